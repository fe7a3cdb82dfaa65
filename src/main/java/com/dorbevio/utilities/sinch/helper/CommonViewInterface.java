package com.dorbevio.utilities.sinch.helper;

/**
 * What a screen offers its helpers for showing progress and messages.
 */
public interface CommonViewInterface {

    void showHideProgress(boolean showFlag);

    void showToastMessage(String message);

    void showSnackBar(String snackbarMessage, String snackBarActionOption, boolean optionFlag);

    void showDialog(String title, String message, boolean type);
}
