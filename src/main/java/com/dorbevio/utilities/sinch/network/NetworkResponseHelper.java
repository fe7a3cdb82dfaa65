package com.dorbevio.utilities.sinch.network;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;

import com.dorbevio.utilities.sinch.helper.ViewUtils;

/**
 * Network Response Handler
 */
public final class NetworkResponseHelper {

    /**
     * Handle Server Responses
     * @param activity      Activity
     * @param layout        View
     * @param message       String
     * @param responseCode  int
     */
    static void handleResponse(Activity activity, View layout, String message, int responseCode) {
        switch (responseCode) {
            case 222:
                ViewUtils.showAlert(activity, "", message, "Ok",NetworkResponseHelper::dismissDialog,true);
                break;
            case 405:
                ViewUtils.showSnackbar(layout, "Something went wrong");
                break;
            case 403:
                ViewUtils.showToast(activity, "Session Expired");
                break;
            case 440:
                ViewUtils.showToast(activity, "Session Expired");
                break;
            case 500:
                ViewUtils.showSnackbar(layout, "Something went wrong");
                break;
            default:
                ViewUtils.showSnackbar(layout, "Something went wrong");
        }
    }

    /**
     * Dismiss the Dialog
     *
     * @param dialog Interface
     * @param which  integer
     */
    private static void dismissDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /**
     * Dismiss the Dialog on Time Out
     *
     * @param dialog Interface
     * @param which  integer
     */
    private static void dismissDialogOnTimeout(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /**
     * Dismiss the Dialog on Error
     *
     * @param dialog Interface
     * @param which  integer
     */
    private static void dismissDialogOnError(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
