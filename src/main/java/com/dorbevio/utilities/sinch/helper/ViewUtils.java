/*
 * Static helpers that show toasts, snackbars, alert dialogs and bottom or full-screen popups, and
 * hide the soft keyboard. Each method builds and shows its view at once, and none keeps state
 * between calls. The toast, snackbar and keyboard helpers do nothing when their context or view is
 * null, while the alert and popup helpers need a live activity.
 */
package com.dorbevio.utilities.sinch.helper;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.snackbar.Snackbar;

/**
 * Toasts, snackbars, alerts and popups.
 */
public final class ViewUtils {

    /**
     * A popup that fills the screen, for pages; any other type sits at the bottom, for forms.
     */
    public static final int POPUP_FULL_SCREEN = 2;

    private ViewUtils() {
    }

    public interface PopupCallback {
        /**
         * The popup's inflated view, to fill in, and the dialog that shows it, to dismiss.
         */
        void onShow(View view, Dialog dialog);
    }

    public static void showToast(Context context, String message) {
        showToast(context, message, Toast.LENGTH_SHORT);
    }

    public static void showToast(Context context, String message, int length) {
        // A null context, as a detached fragment's getContext() gives, shows nothing.
        if (context != null) {
            Toast.makeText(context, message, length).show();
        }
    }

    public static void showSnackbar(View view, String message) {
        if (view != null) {
            // LENGTH_LONG lets the bar hide itself, unlike the option form below.
            Snackbar.make(view, message, Snackbar.LENGTH_LONG).show();
        }
    }

    public static void showSnackbarWithOption(View view, String message, String action, View.OnClickListener listener) {
        if (view != null) {
            // LENGTH_INDEFINITE keeps the bar up until its action is tapped or it is dismissed
            // some other way.
            Snackbar.make(view, message, Snackbar.LENGTH_INDEFINITE).setAction(action, listener).show();
        }
    }

    public static void showAlert(Activity activity, String title, String message, String button,
                                 DialogInterface.OnClickListener listener, boolean cancelable) {
        // With cancelable false, neither back nor a tap outside closes the dialog, so the button
        // is the only way out.
        new AlertDialog.Builder(activity).setTitle(title).setMessage(message)
                .setPositiveButton(button, listener).setCancelable(cancelable).show();
    }

    public static void showAlertWithOptions(Activity activity, String title, String message, String yes, String no,
                                            DialogInterface.OnClickListener yesListener,
                                            DialogInterface.OnClickListener noListener, boolean cancelable) {
        new AlertDialog.Builder(activity).setTitle(title).setMessage(message)
                .setPositiveButton(yes, yesListener).setNegativeButton(no, noListener)
                .setCancelable(cancelable).show();
    }

    /**
     * Inflates layoutId, whose root is viewGroupId, into a dialog over the parent's screen and
     * hands it to the callback.
     */
    public static void showPopup(Activity activity, View parent, int layoutId, int viewGroupId,
                                 PopupCallback callback, int type, boolean cancelable) {
        Dialog dialog = new Dialog(activity);
        // This must come before setContentView, or the window feature request fails.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The root view is passed only so the layout's own params are read, and attachToRoot false
        // keeps the view out of that hierarchy.
        View view = activity.getLayoutInflater().inflate(layoutId, (ViewGroup) parent.getRootView(), false);
        dialog.setContentView(view);
        dialog.setCancelable(cancelable);
        Window window = dialog.getWindow();
        if (window != null) {
            // Type POPUP_FULL_SCREEN (2) fills the height, while type 0 or 1 wraps the content
            // and, with the bottom gravity, sits at the bottom edge.
            int height = type == POPUP_FULL_SCREEN ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, height);
            window.setGravity(Gravity.BOTTOM);
        }
        // The view is filled in before show, so the popup appears complete, and the callback keeps
        // the dialog to dismiss it later.
        callback.onShow(view, dialog);
        dialog.show();
    }

    public static void hideKeyBoard(Activity activity, View view) {
        InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Without a view there is no window token to close the keyboard against.
        if (manager != null && view != null) {
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
