/*
 * Serves three repository calls to a screen: a user's top-up history and free top-up, both looked
 * up by phone number, and a client secret for an amount and customer. Each request method follows
 * one pattern. If the network is available, it attaches the repository's LiveData as a source of
 * its own MediatorLiveData; if not, it shows a snackbar whose Retry action reruns the same method
 * with the same arguments. The getters expose those MediatorLiveData objects, which the
 * constructor creates once and which outlive every request.
 */
package com.dorbevio.mainscreen.fragment.historyscreen.viewmodel;

import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.ViewModel;

import com.dorbevio.application.BaseApplication;
import com.dorbevio.mainscreen.fragment.historyscreen.repository.TopUpHistoryRepository;
import com.dorbevio.utilities.sinch.helper.NetworkUtil;
import com.dorbevio.utilities.sinch.helper.ViewUtils;
import com.dorbevio.utilities.sinch.livedatawrapper.Event;
import com.dorbevio.utilities.sinch.network.ApiResponse;

public class TopUpHistoryViewModel extends ViewModel {

    private MediatorLiveData<ApiResponse> userTopUpHistoryLiveData;
    private MediatorLiveData<ApiResponse> userFreeTopUpLiveData;
    /**
     * Holds each client-secret response wrapped in a new Event, unlike the bare ApiResponse values
     * the other two fields hold.
     */
    private MediatorLiveData<Event<ApiResponse>> clientSecretLiveData;
    private TopUpHistoryRepository topUpHistoryRepository;

    public TopUpHistoryViewModel () {
        userTopUpHistoryLiveData = new MediatorLiveData<>();
        userFreeTopUpLiveData = new MediatorLiveData<>();
        clientSecretLiveData = new MediatorLiveData<>();
        topUpHistoryRepository = TopUpHistoryRepository.getInstance();
    }

    public void requestUserTopUpHistory (View view, String phone) {
        if (NetworkUtil.isNetworkAvailable(BaseApplication.getContext())) {
            final LiveData<ApiResponse> observableData = topUpHistoryRepository.getUserTopUpHistory(phone);
            // Repository responses are forwarded as they are. The view and phone passed in are
            // not kept here.
            userTopUpHistoryLiveData.addSource(observableData, userTopUpHistoryApiResponse -> userTopUpHistoryLiveData.setValue(userTopUpHistoryApiResponse));
        } else {
            // The retry lambda captures view and phone, so a tap repeats the network check and, if
            // it passes, sends the same phone again.
            ViewUtils.showSnackbarWithOption(view,
                    "No internet connection. Please check!",
                    "Retry",
                    v -> requestUserTopUpHistory(view, phone));
        }
    }

    public void requestUserFreeTopUp (View view, String phone) {
        if (NetworkUtil.isNetworkAvailable(BaseApplication.getContext())) {
            final LiveData<ApiResponse> observableData = topUpHistoryRepository.getUserFreeTopUp(phone);
            // As with the history request, any earlier source stays attached and keeps updating
            // userFreeTopUpLiveData.
            userFreeTopUpLiveData.addSource(observableData, userFreeTopUpApiResponse -> userFreeTopUpLiveData.setValue(userFreeTopUpApiResponse));
        } else {
            ViewUtils.showSnackbarWithOption(view,
                    "No internet connection. Please check!",
                    "Retry",
                    v -> requestUserFreeTopUp(view, phone));
        }
    }

    /**
     * amount, customerId, apiVersion and environment go to the repository unchanged. Nothing is
     * validated or converted here.
     */
    public void requestClientSecret (View view, long amount, String customerId, String apiVersion, String environment) {
        if (NetworkUtil.isNetworkAvailable(BaseApplication.getContext())) {
            final LiveData<ApiResponse> observableData = topUpHistoryRepository.requestClientSecret(amount, customerId, apiVersion, environment);
            // A new Event is built for every response, so each response reaches observers as a
            // separate object.
            clientSecretLiveData.addSource(observableData, response -> clientSecretLiveData.setValue(new Event<>(response)));
        } else {
            ViewUtils.showSnackbarWithOption(view,
                    "No internet connection. Please check!",
                    "Retry",
                    v -> requestClientSecret(view, amount, customerId, apiVersion, environment));
        }
    }

    public LiveData<ApiResponse> getUserTopUpHistory() {
        return userTopUpHistoryLiveData;
    }

    public LiveData<ApiResponse> getUserFreeTopUp() {
        return userFreeTopUpLiveData;
    }

    /**
     * Observers receive Event wrappers, not ApiResponse values directly.
     */
    public LiveData<Event<ApiResponse>> getClientSecret(){
        return clientSecretLiveData;
    }
}
