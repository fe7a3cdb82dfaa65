/*
 * Starts the network calls for the product screen and exposes their results as LiveData. Each
 * request method first checks connectivity. When online, it attaches the repository's LiveData as
 * a source of a MediatorLiveData and copies every emitted response into it, mostly wrapped in an
 * Event, while category and product list responses are stored as they are. When offline, it shows
 * a snackbar whose Retry action calls the same method again with the same arguments. The getters
 * hand out the mediators typed as LiveData.
 */
package com.dorbevio.mainscreen.fragment.productscreen.viewmodel;

import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.ViewModel;

import com.dorbevio.application.BaseApplication;
import com.dorbevio.mainscreen.fragment.productscreen.repository.ProductRepository;
import com.dorbevio.model.TopUpHistoryModel;
import com.dorbevio.model.UserCallHistoryModel;
import com.dorbevio.utilities.sinch.helper.NetworkUtil;
import com.dorbevio.utilities.sinch.helper.ViewUtils;
import com.dorbevio.utilities.sinch.livedatawrapper.Event;
import com.dorbevio.utilities.sinch.network.ApiResponse;
import com.dorbevio.utilities.sinch.network.DefaultResponseModel;

public class ProductViewModel extends ViewModel {

    /**
     * Event-wrapped mediators let observers tell a result they have already handled from a new
     * one, even though LiveData delivers the last value again to a new observer.
     */
    private MediatorLiveData<Event<ApiResponse>> callModeLiveData = new MediatorLiveData<>();
    /**
     * Stored without an Event wrapper, so every observer, including one attached later, reads the
     * latest list response directly.
     */
    private MediatorLiveData<ApiResponse> productCategoryResponseLiveData = new MediatorLiveData<>();
    private MediatorLiveData<ApiResponse> productResponseLiveData = new MediatorLiveData<>();
    private MediatorLiveData<Event<ApiResponse>> userResponseLiveData = new MediatorLiveData<>();
    private MediatorLiveData<Event<ApiResponse<DefaultResponseModel>>> updateUserResponseLiveData = new MediatorLiveData<>();
    private MediatorLiveData<Event<ApiResponse>> addTopUpLiveData = new MediatorLiveData<>();
    private MediatorLiveData<Event<ApiResponse>> addCallLogLiveData = new MediatorLiveData<>();
    private MediatorLiveData<Event<ApiResponse>> updateFcmTokenResponseLiveData = new MediatorLiveData<>();
    private MediatorLiveData<Event<ApiResponse>> checkAstrologerAppStatusLiveData = new MediatorLiveData<>();

    private ProductRepository productRepository;

    public ProductViewModel() {
        // The repository comes from its getInstance accessor once per view model.
        productRepository = ProductRepository.getInstance();
    }


    public void requestCallingMode(View view) {
        if (NetworkUtil.isNetworkAvailable(BaseApplication.getContext())) {
            // Each call adds the LiveData returned by the repository as a source, and the mediator
            // forwards its values only while the mediator has active observers.
            callModeLiveData.addSource(productRepository.getCallingMode(), apiResponse -> {
                callModeLiveData.setValue(new Event<>(apiResponse));
            });
        } else {
            // Retry repeats the whole check, so it shows the snackbar again if the device is still
            // offline.
            ViewUtils.showSnackbarWithOption(view, "No internet connection. Please check!", "Retry", v -> requestCallingMode(view));
        }
    }

    public void requestProductCategoryList(View view) {
        if (NetworkUtil.isNetworkAvailable(BaseApplication.getContext())) {
            productCategoryResponseLiveData.addSource(productRepository.getProductCategoryList(), apiResponse -> {
                productCategoryResponseLiveData.setValue(apiResponse);
            });
        } else {
            ViewUtils.showSnackbarWithOption(view, "No internet connection. Please check!", "Retry", v -> requestProductCategoryList(view));
        }
    }

    public void requestProductList(View view) {
        if (NetworkUtil.isNetworkAvailable(BaseApplication.getContext())) {
            productResponseLiveData.addSource(productRepository.getProductList(), apiResponse -> {
                productResponseLiveData.setValue(apiResponse);
            });
        } else {
            ViewUtils.showSnackbarWithOption(view, "No internet connection. Please check!", "Retry", v -> requestProductList(view));
        }
    }


    /**
     * Phone, country code and user id are forwarded to the repository unchanged.
     */
    public void requestUserInfo(View view, String phone, String countryCode, String userId) {
        if (NetworkUtil.isNetworkAvailable(BaseApplication.getContext())) {
            userResponseLiveData.addSource(productRepository.getUserInfo(phone, countryCode, userId), apiResponse -> {
                userResponseLiveData.setValue(new Event<>(apiResponse));
            });
        } else {
            ViewUtils.showSnackbarWithOption(view, "No internet connection. Please check!", "Retry", v -> requestUserInfo(view, phone, countryCode, userId));
        }

    }

    public void updateUserInfo(View view, String phone, String userName) {
        if (NetworkUtil.isNetworkAvailable(BaseApplication.getContext())) {
            // Unlike the other mediators, this one carries a typed ApiResponse of
            // DefaultResponseModel.
            updateUserResponseLiveData.addSource(productRepository.updateUserInfo(phone, userName), apiResponse -> {
                updateUserResponseLiveData.setValue(new Event<>(apiResponse));
            });
        } else {
            ViewUtils.showSnackbarWithOption(view, "No internet connection. Please check!", "Retry", v -> updateUserInfo(view, phone, userName));
        }
    }

    /**
     * The top-up model is passed through to the repository as given and is also captured by the
     * Retry action.
     */
    public void addTopUp(View view, TopUpHistoryModel topUpHistoryModel) {
        if (NetworkUtil.isNetworkAvailable(BaseApplication.getContext())) {
            addTopUpLiveData.addSource(productRepository.getAddTopUpResponse(topUpHistoryModel), apiResponse -> {
                addTopUpLiveData.setValue(new Event<>(apiResponse));
            });
        } else {
            ViewUtils.showSnackbarWithOption(view, "No internet connection. Please check!", "Retry", v -> addTopUp(view, topUpHistoryModel));
        }
    }

    public void addCallLog(View view, UserCallHistoryModel userCallHistoryModel) {
        if (NetworkUtil.isNetworkAvailable(BaseApplication.getContext())) {
            addCallLogLiveData.addSource(productRepository.getAddCallLogResponse(userCallHistoryModel), apiResponse -> {
                addCallLogLiveData.setValue(new Event<>(apiResponse));
            });
        } else {
            ViewUtils.showSnackbarWithOption(view, "No internet connection. Please check!", "Retry", v -> addCallLog(view, userCallHistoryModel));
        }
    }

    public void updateFcmToken(View view, String phone, String fcmToken) {
        if (NetworkUtil.isNetworkAvailable(BaseApplication.getContext())) {
            updateFcmTokenResponseLiveData.addSource(productRepository.updateFcmToken(phone, fcmToken), apiResponse -> {
                updateFcmTokenResponseLiveData.setValue(new Event<>(apiResponse));
            });
        } else {
            ViewUtils.showSnackbarWithOption(view, "No internet connection. Please check!", "Retry", v -> updateFcmToken(view, phone, fcmToken));
        }
    }

    /**
     * The data array is passed through to the repository unchanged; its layout is set by the
     * repository method.
     */
    public void checkAstrologerAppStatus(View view, Object[] data) {
        if (NetworkUtil.isNetworkAvailable(BaseApplication.getContext())) {
            checkAstrologerAppStatusLiveData.addSource(productRepository.getAstrologerAppStatus(data), apiResponse -> {
                checkAstrologerAppStatusLiveData.setValue(new Event<>(apiResponse));
            });
        } else {
            ViewUtils.showSnackbarWithOption(view, "No internet connection. Please check!", "Retry", v -> checkAstrologerAppStatus(view, data));
        }
    }


    /**
     * Returned as LiveData so that callers can observe but cannot set values.
     */
    public LiveData<Event<ApiResponse>> getCallingMode() {
        return callModeLiveData;
    }

    public LiveData<ApiResponse> getProductCategoryList() {
        return productCategoryResponseLiveData;
    }

    public LiveData<ApiResponse> getProductList() {
        return productResponseLiveData;
    }

    public LiveData<Event<ApiResponse>> getUserInfo() {
        return userResponseLiveData;
    }

    public LiveData<Event<ApiResponse<DefaultResponseModel>>> getUpdateUserInfoResponse() {
        return updateUserResponseLiveData;
    }

    public LiveData<Event<ApiResponse>> getAddTopUpResponse() {
        return addTopUpLiveData;
    }

    public LiveData<Event<ApiResponse>> getAddCallLogResponse() {
        return addCallLogLiveData;
    }

    public LiveData<Event<ApiResponse>> getUpdateFcmTokenResponse() {
        return updateFcmTokenResponseLiveData;
    }

    public LiveData<Event<ApiResponse>> getCheckAstrologerAppStatusResponse() {
        return checkAstrologerAppStatusLiveData;
    }

}
