package com.dorbevio.utilities.sinch.helper;

import android.app.ProgressDialog;
import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;

/**
 * Progress and toast helpers shared by the app's fragments.
 */
public class BaseFragment extends Fragment {

    /**
     * The dialog last shown by showProgressDialog, so a later call with show false can close it.
     */
    private ProgressDialog progressDialog;

    public void showHideProgress(ProgressBar progressBar, boolean show) {
        progressBar.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void showProgressDialog(Context context, String title, String message, boolean show) {
        if (show) {
            progressDialog = ProgressDialog.show(context, title, message);
        } else if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    public void showToastMessage(String message) {
        ViewUtils.showToast(getContext(), message);
    }
}
