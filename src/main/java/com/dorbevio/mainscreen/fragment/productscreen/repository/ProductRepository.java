/*
 * Runs the app's backend requests through two Retrofit service objects, one from the plain client
 * and one from the cache-backed client. Each public method returns a new MutableLiveData that
 * stays empty until its call's callback sets exactly one ApiResponse. Every method first calls
 * initRetrofitService so both services exist, then enqueues its call asynchronously and returns at
 * once. On success the response body is wrapped as it is; on failure the error flag, code 0 and
 * the throwable's message are wrapped instead. Only getProductList checks the HTTP status before
 * wrapping the body.
 */
package com.dorbevio.mainscreen.fragment.productscreen.repository;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.dorbevio.BuildConfig;
import com.dorbevio.application.BaseApplication;
import com.dorbevio.model.CallModeResponseModel;
import com.dorbevio.model.ProductResponseModel;
import com.dorbevio.model.TopUpHistoryModel;
import com.dorbevio.model.UserCallHistoryModel;
import com.dorbevio.model.UserResponseModel;
import com.dorbevio.utilities.sinch.network.ApiResponse;
import com.dorbevio.utilities.sinch.network.DefaultResponseModel;
import com.dorbevio.utilities.sinch.network.RetrofitClient;
import com.dorbevio.utilities.sinch.network.RetrofitService;
import com.dorbevio.utilities.sinch.sharedpreference.SharedPreferenceHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProductRepository {

    /**
     * Single shared instance, built lazily by getInstance; every caller then uses the same pair of
     * service objects.
     */
    private static ProductRepository productRepository;
    private RetrofitService retrofitService;
    private RetrofitService retrofitWithCacheService;

    /**
     * Double-checked locking: the outer null test avoids taking the lock once the instance exists,
     * and the inner test inside the lock stops two threads that both passed the outer test from
     * each creating an instance.
     */
    public static ProductRepository getInstance() {
        if (productRepository == null) {
            synchronized (ProductRepository.class) {
                if (productRepository == null) {
                    productRepository = new ProductRepository();
                }
            }
        }
        return productRepository;
    }

    /**
     * Fetches each service object only while its field is still null, so repeated calls reuse
     * them; every public method calls this before touching either field.
     */
    private void initRetrofitService() {
        if (retrofitService == null) {
            retrofitService = RetrofitClient.getRetrofitClient().getApiObject();
        }

        if (retrofitWithCacheService == null) {
            retrofitWithCacheService = RetrofitClient.getRetrofitWithCacheClient().getApiObject();
        }
    }

    /**
     * Asks for the calling mode through the plain, non-cache service, so each call goes through
     * the client without its cache.
     */
    public MutableLiveData<ApiResponse> getCallingMode() {
        initRetrofitService();
        MutableLiveData<ApiResponse> responseLiveData = new MutableLiveData<>();
        retrofitService.getCallingModeCall().enqueue(new Callback<CallModeResponseModel>() {
            @Override
            public void onResponse(@NonNull final Call<CallModeResponseModel> call, @NonNull final Response<CallModeResponseModel> response) {
                // The body is wrapped without checking response.isSuccessful(), so on a non-2xx
                // reply Retrofit's body() is null and the observer receives an ApiResponse holding
                // null.
                responseLiveData.setValue(new ApiResponse(response.body()));
            }

            @Override
            public void onFailure(@NonNull final Call<CallModeResponseModel> call, @NonNull final Throwable t) {
                // Code 0 stands in for the HTTP status when the request never produced a response;
                // getProductList passes real status codes, so the two cases stay apart. setValue
                // may only be called on the main thread, so this relies on Retrofit delivering
                // callbacks there.
                responseLiveData.setValue(new ApiResponse(true, 0, t.getMessage()));
                t.printStackTrace();
            }
        });
        return responseLiveData;
    }

    /**
     * Loads the "Categories" table through the cache-backed service, so a cached copy may be
     * returned instead of a fresh one.
     */
    public MutableLiveData<ApiResponse> getProductCategoryList() {
        initRetrofitService();
        MutableLiveData<ApiResponse> responseLiveData = new MutableLiveData<>();
        retrofitWithCacheService.getProductListCall("Categories").enqueue(new Callback<ProductResponseModel>() {
            @Override
            public void onResponse(@NonNull final Call<ProductResponseModel> call, @NonNull final Response<ProductResponseModel> response) {
                responseLiveData.setValue(new ApiResponse(response.body()));
            }

            @Override
            public void onFailure(@NonNull final Call<ProductResponseModel> call, @NonNull final Throwable t) {
                responseLiveData.setValue(new ApiResponse(true, 0, t.getMessage()));
                t.printStackTrace();
            }
        });
        return responseLiveData;
    }

    /**
     * Builds the table name from the stored user country code and loads it through the
     * cache-backed service; unlike the other methods, an HTTP error here becomes an error
     * ApiResponse.
     */
    public MutableLiveData<ApiResponse> getProductList() {
        initRetrofitService();
        MutableLiveData<ApiResponse> responseLiveData = new MutableLiveData<>();

        String tableName = "Products";
        SharedPreferenceHelper preferenceHelper = SharedPreferenceHelper.getInstance(BaseApplication.getContext());
        // The stored country code must be non-null, or the equals call below throws before any
        // request is sent.
        String countryCode = preferenceHelper.getUserCountryCode();
        // Code "91" is mapped to the suffix "357"; every other code is appended as it is, so "44"
        // gives "Products44" and "91" gives "Products357".
        if (countryCode.equals("91")) {
            tableName += "357";
        } else {
            tableName += countryCode;
        }

        retrofitWithCacheService.getProductListCall(tableName).enqueue(new Callback<ProductResponseModel>() {
            @Override
            public void onResponse(@NonNull final Call<ProductResponseModel> call, @NonNull final Response<ProductResponseModel> response) {
                // A non-2xx reply becomes an error carrying the real HTTP status code and message,
                // which the observer passes to its error handler.
                if (response.isSuccessful()) {
                    responseLiveData.setValue(new ApiResponse(response.body()));
                } else {
                    responseLiveData.setValue(new ApiResponse(true, response.code(), response.message()));
                }
            }

            @Override
            public void onFailure(@NonNull final Call<ProductResponseModel> call, @NonNull final Throwable t) {
                responseLiveData.setValue(new ApiResponse(true, 0, t.getMessage()));
                t.printStackTrace();
            }
        });
        return responseLiveData;
    }

    /**
     * Sends the "get_user" action with the phone number, country code and Stripe user ID, plus the
     * platform string and the app's version name.
     */
    public MutableLiveData<ApiResponse> getUserInfo(final String phoneNumber, final String countryCode, final String stripeUserId) {
        initRetrofitService();
        MutableLiveData<ApiResponse> responseLiveData = new MutableLiveData<>();
        retrofitService.getUserInfoCall("get_user", phoneNumber, countryCode, stripeUserId, "ANDROID", BuildConfig.VERSION_NAME).enqueue(new Callback<UserResponseModel>() {
            @Override
            public void onResponse(@NonNull final Call<UserResponseModel> call, @NonNull final Response<UserResponseModel> response) {
                responseLiveData.setValue(new ApiResponse(response.body()));
            }

            @Override
            public void onFailure(@NonNull final Call<UserResponseModel> call, @NonNull final Throwable t) {
                responseLiveData.setValue(new ApiResponse(true, 0, t.getMessage()));
                t.printStackTrace();
            }
        });
        return responseLiveData;
    }

    /**
     * Sends the "update_name" action; the reply is a DefaultResponseModel rather than a user
     * model.
     */
    public MutableLiveData<ApiResponse> updateUserInfo(final String phoneNumber, final String name) {
        initRetrofitService();
        MutableLiveData<ApiResponse> responseLiveData = new MutableLiveData<>();
        retrofitService.updateUserInfoCall("update_name", phoneNumber, name).enqueue(new Callback<DefaultResponseModel>() {
            @Override
            public void onResponse(@NonNull final Call<DefaultResponseModel> call, @NonNull final Response<DefaultResponseModel> response) {
                responseLiveData.setValue(new ApiResponse(response.body()));
            }

            @Override
            public void onFailure(@NonNull final Call<DefaultResponseModel> call, @NonNull final Throwable t) {
                responseLiveData.setValue(new ApiResponse(true, 0, t.getMessage()));
                t.printStackTrace();
            }
        });
        return responseLiveData;
    }

    /**
     * Sends the "add_top_up" action built from the model's getters; their order must match the
     * parameter order of RetrofitService.addTopUpCall, because the arguments are positional.
     */
    public MutableLiveData<ApiResponse> getAddTopUpResponse(final TopUpHistoryModel model) {
        initRetrofitService();
        MutableLiveData<ApiResponse> responseLiveData = new MutableLiveData<>();
        retrofitService.addTopUpCall("add_top_up", model.getId(), model.getDate(), model.getPhone(), model.getTopUpType(), model.getAmount(),
                        model.getPreviousBalance(), model.getAfterBalance(), model.getPaymentReferenceNo(), model.getReference(), model.getRowID(),
                        "ANDROID", BuildConfig.VERSION_NAME)
                .enqueue(new Callback<UserResponseModel>() {
                    @Override
                    public void onResponse(@NonNull final Call<UserResponseModel> call, @NonNull final Response<UserResponseModel> response) {
                        responseLiveData.setValue(new ApiResponse(response.body()));
                    }

                    @Override
                    public void onFailure(@NonNull final Call<UserResponseModel> call, @NonNull final Throwable t) {
                        responseLiveData.setValue(new ApiResponse(true, 0, t.getMessage()));
                        t.printStackTrace();
                    }
                });
        return responseLiveData;
    }

    /**
     * Sends the "add_call_log" action with the model's fields in the positional order
     * addCallLogCall expects. The seventh argument is a fixed literal rather than a model value,
     * and the platform string and version name sit between the row ID and the product offer.
     */
    public MutableLiveData<ApiResponse> getAddCallLogResponse(final UserCallHistoryModel model) {
        initRetrofitService();
        MutableLiveData<ApiResponse> responseLiveData = new MutableLiveData<>();
        retrofitService.addCallLogCall("add_call_log", model.getPhone(), model.getProductID(), model.getProductName(), model.getCallDate(),
                        model.getCallTime(), "+440000000000", model.getDestination(), model.getDurationSecs(), model.getChargePerMinute(), model.getVatRate(),
                        model.getCallChargeAmount(), model.getVatAmount(), model.getStartBalance(), model.getEndBalance(), model.getProductCostPerMinute(),
                        model.getProductCostAmount(), model.getSinchCallID(), model.getRowID(), "ANDROID", BuildConfig.VERSION_NAME,
                        model.getProductOffer(), model.getCallType(), model.getIsLastCall())
                .enqueue(new Callback<UserResponseModel>() {
                    @Override
                    public void onResponse(@NonNull final Call<UserResponseModel> call, @NonNull final Response<UserResponseModel> response) {
                        responseLiveData.setValue(new ApiResponse(response.body()));
                    }

                    @Override
                    public void onFailure(@NonNull final Call<UserResponseModel> call, @NonNull final Throwable t) {
                        responseLiveData.setValue(new ApiResponse(true, 0, t.getMessage()));
                        t.printStackTrace();
                    }
                });
        return responseLiveData;
    }

    /**
     * Sends the "update_fcm_token" action, which stores the given token against the phone number.
     */
    public MutableLiveData<ApiResponse> updateFcmToken(final String phoneNumber, final String token) {
        initRetrofitService();
        MutableLiveData<ApiResponse> responseLiveData = new MutableLiveData<>();
        retrofitService.updateFcmTokenCall("update_fcm_token", phoneNumber, token).enqueue(new Callback<DefaultResponseModel>() {
            @Override
            public void onResponse(@NonNull final Call<DefaultResponseModel> call, @NonNull final Response<DefaultResponseModel> response) {
                responseLiveData.setValue(new ApiResponse(response.body()));
            }

            @Override
            public void onFailure(@NonNull final Call<DefaultResponseModel> call, @NonNull final Throwable t) {
                responseLiveData.setValue(new ApiResponse(true, 0, t.getMessage()));
                t.printStackTrace();
            }
        });
        return responseLiveData;
    }

    /**
     * Loads the "Astrologers" table through the plain service, so the result is never served from
     * the cache.
     */
    public MutableLiveData<ApiResponse> getAstrologerAppStatus(final Object[] objects) {
        initRetrofitService();
        MutableLiveData<ApiResponse> responseLiveData = new MutableLiveData<>();
        retrofitService.getProductListCall("Astrologers").enqueue(new Callback<ProductResponseModel>() {
            @Override
            public void onResponse(@NonNull final Call<ProductResponseModel> call, @NonNull final Response<ProductResponseModel> response) {
                // A non-null body has the caller's objects array attached, so the observer gets
                // its own request context back with the data. A null body, from a failed HTTP
                // status, is passed on without the array.
                if (response.body() != null) {
                    response.body().setObjects(objects);
                }
                responseLiveData.setValue(new ApiResponse(response.body()));
            }

            @Override
            public void onFailure(@NonNull final Call<ProductResponseModel> call, @NonNull final Throwable t) {
                responseLiveData.setValue(new ApiResponse(true, 0, t.getMessage()));
                t.printStackTrace();
            }
        });
        return responseLiveData;
    }
}
