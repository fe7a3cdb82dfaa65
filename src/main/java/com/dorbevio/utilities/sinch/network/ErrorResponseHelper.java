package com.dorbevio.utilities.sinch.network;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;

import com.dorbevio.utilities.sinch.helper.ViewUtils;

/**
 * Network Error Response Handler
 */
public final class ErrorResponseHelper {

    /**
     * Handle Server Errors
     *
     * @param activity    Activity
     * @param layout      View
     * @param message     String
     * @param errorCode   int
     */
    public static void handleError(Activity activity, View layout, String message, int errorCode) {
        if (errorCode == 0) {
            ViewUtils.showSnackbar(layout, "Something went wrong");
        } else {
            NetworkResponseHelper.handleResponse(activity, layout, message, errorCode);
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
}
