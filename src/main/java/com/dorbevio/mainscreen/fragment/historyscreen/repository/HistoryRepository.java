/*
 * Fetches the call history from the server through a lazily built Retrofit service and hands the
 * outcome back as LiveData. getInstance keeps one shared repository. Each getUserHistory call
 * builds its own LiveData, enqueues the request and returns at once. The callback later sets a
 * single ApiResponse: the body on success, or an error flag with code and message.
 */
package com.dorbevio.mainscreen.fragment.historyscreen.repository;

import androidx.lifecycle.MutableLiveData;

import com.dorbevio.model.HistoryResponseModel;
import com.dorbevio.utilities.sinch.network.ApiResponse;
import com.dorbevio.utilities.sinch.network.RetrofitClient;
import com.dorbevio.utilities.sinch.network.RetrofitService;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HistoryRepository {
    private static HistoryRepository historyRepository;
    private RetrofitService retrofitService;

    public static HistoryRepository getInstance() {
        if (historyRepository == null) {
            synchronized (HistoryRepository.class) {
                if (historyRepository == null) {
                    historyRepository = new HistoryRepository();
                }
            }
        }
        return historyRepository;
    }

    /**
     * Builds the service on first use only, so the same instance serves every later request.
     */
    private void initRetrofitService() {
        if (retrofitService == null) {
            retrofitService = RetrofitClient.getRetrofitClient().getApiObject();
        }
    }

    public MutableLiveData<ApiResponse> getUserHistory(String phone) {
        initRetrofitService();
        final MutableLiveData<ApiResponse> responseLiveData = new MutableLiveData<>();
        Call<HistoryResponseModel> call = retrofitService.getUserHistoryCall();
        call.enqueue(new Callback<HistoryResponseModel>() {
            @Override
            public void onResponse(Call<HistoryResponseModel> call, Response<HistoryResponseModel> response) {
                // A non-2xx status becomes an error carrying the HTTP code and message.
                if (response.isSuccessful()) {
                    // setValue is used here because Retrofit on Android runs these callbacks on
                    // the main thread.
                    responseLiveData.setValue(new ApiResponse(response.body()));
                } else {
                    responseLiveData.setValue(new ApiResponse(true, response.code(), response.message()));
                }
            }

            @Override
            public void onFailure(Call<HistoryResponseModel> call, Throwable t) {
                // A transport failure has no HTTP status, so it is reported with code 0 and the
                // exception text as the message.
                responseLiveData.setValue(new ApiResponse(true, 0, t.getMessage()));
                t.printStackTrace();
            }
        });
        return responseLiveData;
    }
}
