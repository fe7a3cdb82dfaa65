/*
 * Holds the navigation and refresh signals exchanged between the activity and its fragments: each
 * trigger method stores a new Event in a MutableLiveData, and the matching getter exposes it
 * read-only as LiveData for observers. Because WalletDetailView obtains this model from its
 * activity, every fragment scoped the same way posts to the same instance; the wallet screen's
 * back button calls backPressed and its submit button calls openTopUpScreen. Payloads are a flag,
 * a number, a string or an Object[], and isFetchingUser is the one field holding a plain value
 * rather than an Event.
 */
package com.dorbevio.mainscreen.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.dorbevio.utilities.sinch.livedatawrapper.Event;

public class MainViewModel extends ViewModel {

    /**
     * Every field is created eagerly, so getters never return null, though each LiveData holds no
     * value until its first setValue.
     */
    private MutableLiveData<Event<Boolean>> backPressed = new MutableLiveData<>();

    private MutableLiveData<Event<Boolean>> openLoginSelection = new MutableLiveData<>();
    private MutableLiveData<Event<Boolean>> openLogin = new MutableLiveData<>();
    /**
     * Object[] payloads have no fixed shape here; the order and types of their entries are a
     * contract between the code that posts and the code that observes.
     */
    private MutableLiveData<Event<Object[]>> openLoginOtp = new MutableLiveData<>();
    private MutableLiveData<Event<Boolean>> loginSuccess = new MutableLiveData<>();
    private MutableLiveData<Event<Boolean>> openHoroscopeScreen = new MutableLiveData<>();

    private MutableLiveData<Event<Object[]>> openProductParentScreen = new MutableLiveData<>();
    private MutableLiveData<Event<Object[]>> openProductScreen = new MutableLiveData<>();
    private MutableLiveData<Event<Object[]>> openProductDetailScreen = new MutableLiveData<>();
    private MutableLiveData<Event<Integer>> refreshProduct = new MutableLiveData<>();
    private MutableLiveData<Event<Boolean>> refreshBalance = new MutableLiveData<>();

    private MutableLiveData<Event<Boolean>> openMyWalletScreen = new MutableLiveData<>();
    private MutableLiveData<Event<Double>> openTopUpScreen = new MutableLiveData<>();

    private MutableLiveData<Event<Boolean>> openHistoryScreen = new MutableLiveData<>();

    private MutableLiveData<Event<Boolean>> openAccountScreen = new MutableLiveData<>();
    private MutableLiveData<Event<Boolean>> openProfileScreen = new MutableLiveData<>();
    private MutableLiveData<Event<Boolean>> openAboutScreen = new MutableLiveData<>();
    private MutableLiveData<Event<Boolean>> openRegisterScreen = new MutableLiveData<>();

    private MutableLiveData<Event<Object[]>> openCallBottomSheet = new MutableLiveData<>();

    private MutableLiveData<Event<Boolean>> fetchUser = new MutableLiveData<>();
    /**
     * Plain Boolean state rather than an Event: it tells whether a user fetch is in progress, and
     * an observer added later receives the latest value.
     */
    private MutableLiveData<Boolean> isFetchingUser = new MutableLiveData<>();

    private MutableLiveData<Event<String>> changeLanguage = new MutableLiveData<>();

    public void backPressed() {
        // setValue must run on the main thread and notifies active observers synchronously; a new
        // Event is built on each call, so repeated back presses each post a distinct object.
        backPressed.setValue(new Event<>(true));
    }

    public LiveData<Event<Boolean>> getBackPressedEvent() {
        return backPressed;
    }

    public void openLoginSelection() {
        openLoginSelection.setValue(new Event<>(true));
    }

    public void openLogin() {
        openLogin.setValue(new Event<>(true));
    }

    public void openLoginOtp(Object[] params) {
        openLoginOtp.setValue(new Event<>(params));
    }

    public void loginSuccess() {
        loginSuccess.setValue(new Event<>(true));
    }

    public LiveData<Event<Boolean>> getOpenLoginSelectionEvent() {
        return openLoginSelection;
    }

    public LiveData<Event<Boolean>> getOpenLoginEvent() {
        return openLogin;
    }

    public LiveData<Event<Object[]>> getOpenLoginOtpEvent() {
        return openLoginOtp;
    }

    public LiveData<Event<Boolean>> getLoginSuccessEvent() {
        return loginSuccess;
    }

    public void openHoroscopeScreen() {
        openHoroscopeScreen.setValue(new Event<>(true));
    }

    public LiveData<Event<Boolean>> getOpenHoroscopeScreenEvent() {
        return openHoroscopeScreen;
    }

    /**
     * Varargs form: callers can pass items directly, e.g. openProductParentScreen(a, b) posts the
     * array {a, b}, and a call with no arguments posts an empty array.
     */
    public void openProductParentScreen(Object... params) {
        openProductParentScreen.setValue(new Event<>(params));
    }

    public void openProductScreen(Object... params) {
        openProductScreen.setValue(new Event<>(params));
    }

    /**
     * Takes an explicit array, unlike the two varargs methods above, so callers must build the
     * Object[] themselves.
     */
    public void openProductDetailScreen(Object[] params) {
        openProductDetailScreen.setValue(new Event<>(params));
    }

    /**
     * The int is autoboxed into the Integer payload; what the number identifies is left to
     * observers.
     */
    public void refreshProduct(int value) {
        refreshProduct.setValue(new Event<>(value));
    }

    public void refreshBalance() {
        refreshBalance.setValue(new Event<>(true));
    }

    public LiveData<Event<Object[]>> getOpenProductParentScreenEvent() {
        return openProductParentScreen;
    }

    public LiveData<Event<Object[]>> getOpenProductScreenEvent() {
        return openProductScreen;
    }

    public LiveData<Event<Object[]>> getOpenProductDetailScreenEvent() {
        return openProductDetailScreen;
    }

    public LiveData<Event<Integer>> getRefreshProductEvent() {
        return refreshProduct;
    }

    public LiveData<Event<Boolean>> getRefreshBalanceEvent() {
        return refreshBalance;
    }

    public void openMyWalletScreen() {
        openMyWalletScreen.setValue(new Event<>(true));
    }

    /**
     * WalletDetailView passes a primitive double that it has already checked against its minimum,
     * so a value posted from that path is at least 1.
     */
    public void openTopUpScreen(Double topUpAmount) {
        openTopUpScreen.setValue(new Event<>(topUpAmount));
    }

    public LiveData<Event<Boolean>> getOpenMyWalletScreenEvent() {
        return openMyWalletScreen;
    }

    public LiveData<Event<Double>> getOpenTopUpScreenEvent() {
        return openTopUpScreen;
    }

    public void openHistoryScreen() {
        openHistoryScreen.setValue(new Event<>(true));
    }

    public LiveData<Event<Boolean>> getOpenHistoryScreenEvent() {
        return openHistoryScreen;
    }

    public void openAccountScreen() {
        openAccountScreen.setValue(new Event<>(true));
    }

    public void openProfileScreen() {
        openProfileScreen.setValue(new Event<>(true));
    }

    public LiveData<Event<Boolean>> getOpenAccountScreenEvent() {
        return openAccountScreen;
    }

    public LiveData<Event<Boolean>> getOpenProfileScreenEvent() {
        return openProfileScreen;
    }

    public void openAboutScreen() {
        openAboutScreen.setValue(new Event<>(true));
    }

    public LiveData<Event<Boolean>> getOpenAboutScreenEvent() {
        return openAboutScreen;
    }

    public void openRegisterScreen() {
        openRegisterScreen.setValue(new Event<>(true));
    }

    public LiveData<Event<Boolean>> getOpenRegisterScreenEvent() {
        return openRegisterScreen;
    }

    public void openCallBottomSheet(Object[] params) {
        openCallBottomSheet.setValue(new Event<>(params));
    }

    public LiveData<Event<Object[]>> getOpenCallBottomSheetEvent() {
        return openCallBottomSheet;
    }

    public void fetchUser() {
        fetchUser.setValue(new Event<>(true));
    }

    public void setFetchingUser(boolean fetching) {
        // Setting the same value again still notifies observers, because LiveData does not compare
        // a new value with the previous one.
        isFetchingUser.setValue(fetching);
    }

    public LiveData<Event<Boolean>> getFetchUserEvent() {
        return fetchUser;
    }

    public LiveData<Boolean> isFetchingUser() {
        return isFetchingUser;
    }

    /**
     * The string is passed through unchanged; its format is agreed between the caller and the
     * observer.
     */
    public void changeLanguage(String value) {
        changeLanguage.setValue(new Event<>(value));
    }

    public LiveData<Event<String>> getLanguageChangeEvent() {
        return changeLanguage;
    }

}
