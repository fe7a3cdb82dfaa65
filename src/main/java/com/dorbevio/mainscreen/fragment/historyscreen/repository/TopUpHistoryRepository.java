/*
 * Wraps three server calls behind one shared, lazily built Retrofit service: top-up history, free
 * top-up and a client-secret request. Each call returns LiveData that receives a single
 * ApiResponse when the request finishes. Nothing is cached, so every call starts a fresh request
 * and returns a new LiveData. The methods differ in how they decide success. The history call
 * accepts any 2xx status, the client-secret call accepts only 200, and the free top-up call passes
 * every HTTP reply through as a non-error result.
 */
package com.dorbevio.mainscreen.fragment.historyscreen.repository;

import androidx.lifecycle.MutableLiveData;

import com.dorbevio.model.ClientSecretResponseModel;
import com.dorbevio.model.FreeTopUpResponseModel;
import com.dorbevio.model.TopUpHistoryResponseModel;
import com.dorbevio.utilities.sinch.network.ApiResponse;
import com.dorbevio.utilities.sinch.network.RetrofitClient;
import com.dorbevio.utilities.sinch.network.RetrofitService;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TopUpHistoryRepository {
    private static TopUpHistoryRepository topUpHistoryRepository;
    private RetrofitService retrofitService;

    /**
     * The unlocked check skips the class lock once the instance exists. The second check inside
     * the lock stops two threads that both saw null from each creating a repository.
     */
    public static TopUpHistoryRepository getInstance() {
        if (topUpHistoryRepository == null) {
            synchronized (TopUpHistoryRepository.class) {
                if (topUpHistoryRepository == null) {
                    topUpHistoryRepository = new TopUpHistoryRepository();
                }
            }
        }
        return topUpHistoryRepository;
    }

    private void initRetrofitService() {
        if (retrofitService == null) {
            retrofitService = RetrofitClient.getRetrofitClient().getApiObject();
        }
    }

    /**
     * Returns a new LiveData for each call, and it gets one value when the request completes. A
     * non-2xx reply arrives as an error carrying the HTTP code and message.
     */
    public MutableLiveData<ApiResponse> getUserTopUpHistory(String phone) {
        initRetrofitService();
        final MutableLiveData<ApiResponse> responseLiveData = new MutableLiveData<>();
        Call<TopUpHistoryResponseModel> call = retrofitService.getUserTopUpHistoryCall();
        call.enqueue(new Callback<TopUpHistoryResponseModel>() {
            @Override
            public void onResponse(Call<TopUpHistoryResponseModel> call, Response<TopUpHistoryResponseModel> response) {
                if (response.isSuccessful()) {
                    responseLiveData.setValue(new ApiResponse(response.body()));
                } else {
                    responseLiveData.setValue(new ApiResponse(true, response.code(), response.message()));
                }
            }

            @Override
            public void onFailure(Call<TopUpHistoryResponseModel> call, Throwable t) {
                responseLiveData.setValue(new ApiResponse(true, 0, t.getMessage()));
                t.printStackTrace();
            }
        });
        return responseLiveData;
    }

    /**
     * Every HTTP reply, whatever its status, becomes a non-error ApiResponse holding the body.
     * Retrofit leaves the body null for a non-2xx status, so in that case callers see a null
     * response instead of an error flag.
     */
    public MutableLiveData<ApiResponse> getUserFreeTopUp(String phone) {
        initRetrofitService();
        final MutableLiveData<ApiResponse> responseLiveData = new MutableLiveData<>();
        Call<FreeTopUpResponseModel> call = retrofitService.getUserFreeTopUpCall();
        call.enqueue(new Callback<FreeTopUpResponseModel>() {
            @Override
            public void onResponse(Call<FreeTopUpResponseModel> call, Response<FreeTopUpResponseModel> response) {
                responseLiveData.setValue(new ApiResponse(response.body()));
            }

            @Override
            public void onFailure(Call<FreeTopUpResponseModel> call, Throwable t) {
                // Network or conversion failures are reported with code 0 and the exception text.
                responseLiveData.setValue(new ApiResponse(true, 0, t.getMessage()));
                t.printStackTrace();
            }
        });
        return responseLiveData;
    }

    /**
     * The four arguments go straight into the service call. Only a status of exactly 200 counts as
     * success, so a 201 reply, for example, is reported as an error with code 201 and its message.
     */
    public MutableLiveData<ApiResponse> requestClientSecret(long amount, String customerId, String apiVersion, String environment) {
        initRetrofitService();
        final MutableLiveData<ApiResponse> responseLiveData = new MutableLiveData<>();
        Call<ClientSecretResponseModel> call = retrofitService.getClientSecretCall(amount, customerId, apiVersion, environment);
        call.enqueue(new Callback<ClientSecretResponseModel>() {
            @Override
            public void onResponse(Call<ClientSecretResponseModel> call, Response<ClientSecretResponseModel> response) {
                if (response.code() == 200) {
                    responseLiveData.setValue(new ApiResponse(response.body()));
                } else {
                    responseLiveData.setValue(new ApiResponse(true, response.code(), response.message()));
                }
            }

            @Override
            public void onFailure(Call<ClientSecretResponseModel> call, Throwable t) {
                responseLiveData.setValue(new ApiResponse(true, 0, t.getMessage()));
                t.printStackTrace();
            }
        });
        return responseLiveData;
    }

}
