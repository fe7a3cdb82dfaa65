/*
 * Holds the horoscope request state for the fragment in a MediatorLiveData that forwards each
 * ApiResponse from HoroscopeRepository. requestHoroscopeList starts a request only when the
 * network is available. Otherwise it shows a snackbar whose Retry action calls the method again
 * with the same view.
 */
package com.dorbevio.mainscreen.fragment.horoscopescreen.viewmodel;

import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.ViewModel;

import com.dorbevio.application.BaseApplication;
import com.dorbevio.mainscreen.fragment.horoscopescreen.repository.HoroscopeRepository;
import com.dorbevio.utilities.sinch.helper.NetworkUtil;
import com.dorbevio.utilities.sinch.helper.ViewUtils;
import com.dorbevio.utilities.sinch.network.ApiResponse;

public class HoroscopeViewModel extends ViewModel {

    private MediatorLiveData<ApiResponse> horoscopeResponseLiveData = new MediatorLiveData<>();
    private HoroscopeRepository horoscopeRepository = HoroscopeRepository.getInstance();

    public HoroscopeViewModel() {
    }

    public void requestHoroscopeList(View view) {
        if (NetworkUtil.isNetworkAvailable(BaseApplication.getContext())) {
            // Each call adds the repository's new LiveData as a source and copies its value into
            // horoscopeResponseLiveData, which observers keep watching across requests.
            horoscopeResponseLiveData.addSource(horoscopeRepository.getHoroscopeList(), apiResponse -> horoscopeResponseLiveData.setValue(apiResponse));
        } else {
            ViewUtils.showSnackbarWithOption(view, "No internet connection. Please check!", "Retry", v -> requestHoroscopeList(view));
        }
    }

    public LiveData<ApiResponse> getHoroscopeList() {
        return horoscopeResponseLiveData;
    }
}
