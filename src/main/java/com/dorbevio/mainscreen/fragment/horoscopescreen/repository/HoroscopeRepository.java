/*
 * Fetches the horoscope list over the network and hands the outcome to callers as LiveData
 * carrying an ApiResponse. getInstance hands out one shared instance, and its two Retrofit service
 * objects are created lazily on the first getHoroscopeList call. Each call sends a new
 * asynchronous request through the caching client and returns a fresh LiveData. That LiveData
 * receives one value: the parsed body on success, or an error ApiResponse on an HTTP error or a
 * transport failure.
 */
package com.dorbevio.mainscreen.fragment.horoscopescreen.repository;

import androidx.lifecycle.MutableLiveData;

import com.dorbevio.model.HoroscopeResponseModel;
import com.dorbevio.utilities.sinch.network.ApiResponse;
import com.dorbevio.utilities.sinch.network.RetrofitClient;
import com.dorbevio.utilities.sinch.network.RetrofitService;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HoroscopeRepository {

    private static HoroscopeRepository horoscopeRepository;
    private RetrofitService retrofitService;
    private RetrofitService retrofitWithCacheService;

    public static HoroscopeRepository getInstance() {
        // The outer null check skips the lock once an instance exists; the inner check under the
        // lock stops two threads that both saw null from each creating an instance.
        if (horoscopeRepository == null) {
            // if there is no instance available... create new one
            synchronized (HoroscopeRepository.class) {
                if (horoscopeRepository == null) {
                    horoscopeRepository = new HoroscopeRepository();
                }
            }
        }

        return horoscopeRepository;
    }

    private void initRetrofitService() {
        if (retrofitService == null) {
            retrofitService = RetrofitClient.getRetrofitClient().getApiObject();
        }
        if (retrofitWithCacheService == null) {
            retrofitWithCacheService = RetrofitClient.getRetrofitWithCacheClient().getApiObject();
        }
    }

    /**
     * Returns at once with an empty LiveData whose value arrives later from the enqueued callback,
     * so callers must observe it rather than read it.
     */
    public MutableLiveData<ApiResponse> getHoroscopeList() {
        initRetrofitService();
        MutableLiveData<ApiResponse> responseLiveData = new MutableLiveData<>();
        retrofitWithCacheService.getHoroscopeListCall().enqueue(new Callback<HoroscopeResponseModel>() {
            @Override
            public void onResponse(Call<HoroscopeResponseModel> call, Response<HoroscopeResponseModel> response) {
                if (response.isSuccessful()) {
                    // Retrofit delivers callbacks on the Android main thread by default, which
                    // setValue requires.
                    responseLiveData.setValue(new ApiResponse(response.body()));
                } else {
                    responseLiveData.setValue(new ApiResponse(true, response.code(), response.message()));
                }
            }

            @Override
            public void onFailure(Call<HoroscopeResponseModel> call, Throwable t) {
                // A transport failure carries no HTTP status, so the error is reported with code 0
                // and the throwable's message.
                responseLiveData.setValue(new ApiResponse(true, 0, t.getMessage()));
                t.printStackTrace();
            }
        });

        return responseLiveData;
    }

}
