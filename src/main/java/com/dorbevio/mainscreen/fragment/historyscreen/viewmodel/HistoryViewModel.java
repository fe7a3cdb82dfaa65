/*
 * Lets a screen ask for a user's history by phone number and watch the answer through one
 * LiveData. requestUserHistory checks the network first. When online, it attaches the repository's
 * LiveData as a source and copies each of its values into userHistoryLiveData, which
 * getUserHistory exposes. When offline, it shows a snackbar whose Retry action calls the same
 * method again with the same view and phone.
 */
package com.dorbevio.mainscreen.fragment.historyscreen.viewmodel;

import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.ViewModel;

import com.dorbevio.application.BaseApplication;
import com.dorbevio.mainscreen.fragment.historyscreen.repository.HistoryRepository;
import com.dorbevio.utilities.sinch.helper.NetworkUtil;
import com.dorbevio.utilities.sinch.helper.ViewUtils;
import com.dorbevio.utilities.sinch.network.ApiResponse;

public class HistoryViewModel extends ViewModel {

    private MediatorLiveData<ApiResponse> userHistoryLiveData;
    private HistoryRepository historyRepository;

    public HistoryViewModel () {
        userHistoryLiveData = new MediatorLiveData<>();
        historyRepository = HistoryRepository.getInstance();
    }

    public void requestUserHistory (View view, String phone) {
        if (NetworkUtil.isNetworkAvailable(BaseApplication.getContext())) {
            final LiveData<ApiResponse> observableData = historyRepository.getUserHistory(phone);
            // Sources from earlier calls are not removed, so each one keeps forwarding into the
            // same LiveData.
            userHistoryLiveData.addSource(observableData, userHistoryApiResponse -> userHistoryLiveData.setValue(userHistoryApiResponse));
        } else {
            ViewUtils.showSnackbarWithOption(view, "No internet connection. Please check!", "Retry", v -> {
                requestUserHistory(view, phone);
            });
        }
    }

    public LiveData<ApiResponse> getUserHistory() {
        return userHistoryLiveData;
    }
}
