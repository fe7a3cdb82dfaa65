/*
 * Hosts the app's single-activity shell. It swaps screen fragments in one container in answer to
 * MainViewModel events, and keeps the bottom navigation in step with the visible fragment. A paid
 * top-up goes from the card popup through an optional Stripe customer step and a client-secret
 * request to payment confirmation; the result returns in onActivityResult and is recorded by
 * postPayment. A call goes from the bottom sheet through a calling-mode request, a permission
 * check and the Sinch client start to makeCall; SinchCallListener and a one-second timer then cap
 * the call by the balance and post its history when it ends. User data fetched at start is cached
 * in SharedPreferenceHelper, which most steps read, and it triggers free top-ups that are posted
 * one at a time.
 */
package com.dorbevio.mainscreen.view;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.SQLException;
import android.graphics.Color;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.Size;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorbevio.R;
import com.dorbevio.application.BaseApplication;
import com.dorbevio.loginscreen.view.LoginOtpView;
import com.dorbevio.loginscreen.view.LoginSelectionView;
import com.dorbevio.loginscreen.view.LoginView;
import com.dorbevio.mainscreen.adapter.NavigationDrawerRecyclerAdapter;
import com.dorbevio.mainscreen.fragment.aboutscreen.AboutView;
import com.dorbevio.mainscreen.fragment.accountscreen.view.AccountView;
import com.dorbevio.mainscreen.fragment.historyscreen.view.HistoryView;
import com.dorbevio.mainscreen.fragment.historyscreen.viewmodel.TopUpHistoryViewModel;
import com.dorbevio.mainscreen.fragment.horoscopescreen.view.HoroscopeView;
import com.dorbevio.mainscreen.fragment.productscreen.bottomsheet.CallDetailBottomSheet;
import com.dorbevio.mainscreen.fragment.productscreen.view.ProductParentView;
import com.dorbevio.mainscreen.fragment.productscreen.view.ProductView;
import com.dorbevio.mainscreen.fragment.productscreen.viewmodel.ProductViewModel;
import com.dorbevio.mainscreen.fragment.profilescreen.ProfileView;
import com.dorbevio.mainscreen.fragment.view.ProductDetailView;
import com.dorbevio.mainscreen.fragment.walletscreen.WalletDetailView;
import com.dorbevio.mainscreen.viewmodel.MainViewModel;
import com.dorbevio.model.CallModeResponseModel;
import com.dorbevio.model.ClientSecretResponseModel;
import com.dorbevio.model.FreeTopUpModel;
import com.dorbevio.model.FreeTopUpResponseModel;
import com.dorbevio.model.NavigationDrawerModel;
import com.dorbevio.model.ProductModel;
import com.dorbevio.model.TopUpHistoryModel;
import com.dorbevio.model.UserCallHistoryModel;
import com.dorbevio.model.UserModel;
import com.dorbevio.model.UserResponseModel;
import com.dorbevio.utilities.AudioPlayer;
import com.dorbevio.utilities.SinchService;
import com.dorbevio.utilities.sinch.dbhelper.DBHelper;
import com.dorbevio.utilities.sinch.helper.CommonViewInterface;
import com.dorbevio.utilities.sinch.helper.ForceUpdateChecker;
import com.dorbevio.utilities.sinch.helper.LocaleHelper;
import com.dorbevio.utilities.sinch.helper.NetworkUtil;
import com.dorbevio.utilities.sinch.helper.Utils;
import com.dorbevio.utilities.sinch.helper.ViewUtils;
import com.dorbevio.utilities.sinch.network.ApiResponse;
import com.dorbevio.utilities.sinch.network.ErrorResponseHelper;
import com.dorbevio.utilities.sinch.network.Urls;
import com.dorbevio.utilities.sinch.sharedpreference.SharedPreferenceHelper;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.Gson;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.sinch.android.rtc.PushPair;
import com.sinch.android.rtc.SinchError;
import com.sinch.android.rtc.calling.Call;
import com.sinch.android.rtc.calling.CallEndCause;
import com.sinch.android.rtc.calling.CallListener;
import com.stripe.Stripe;
import com.stripe.android.ApiResultCallback;
import com.stripe.android.CustomerSession;
import com.stripe.android.EphemeralKeyProvider;
import com.stripe.android.EphemeralKeyUpdateListener;
import com.stripe.android.PaymentIntentResult;
import com.stripe.android.PaymentSession;
import com.stripe.android.PaymentSessionConfig;
import com.stripe.android.PaymentSessionData;
import com.stripe.android.model.ConfirmPaymentIntentParams;
import com.stripe.android.model.PaymentIntent;
import com.stripe.android.model.PaymentMethod;
import com.stripe.android.model.PaymentMethodCreateParams;
import com.stripe.android.model.StripeIntent;
import com.stripe.android.view.CardInputWidget;
import com.stripe.exception.StripeException;
import com.stripe.model.Customer;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class MainView extends BaseActivity implements CommonViewInterface, SinchService.StartFailedListener, ForceUpdateChecker.OnUpdateNeededListener, BottomNavigationView.OnNavigationItemSelectedListener {

    /**
     * Tags for the first element of the Object[] handed to CallDetailBottomSheet. postPayment and
     * postFreePayment pass the PAYMENT and FREE_PAYMENT forms, each followed by amount, balance
     * after the top-up and record id.
     */
    public static final String BOTTOMSHEET_TYPE_CALL = "CALL";
    public static final String BOTTOMSHEET_TYPE_REGISTER = "REGISTER";
    public static final String BOTTOMSHEET_TYPE_PAYMENT = "PAYMENT";
    public static final String BOTTOMSHEET_TYPE_FREE_PAYMENT = "FREE_PAYMENT";
    @BindView(R.id.main_progress)
    ProgressBar progressBar;
    @BindView(R.id.main_view_group)
    ConstraintLayout viewGroup;
    @BindView(R.id.main_call_bottom_bar)
    ConstraintLayout callLayout;
    @BindView(R.id.end_call)
    LinearLayout callEnd;
    @BindView(R.id.mute)
    LinearLayout callMuteLayout;
    @BindView(R.id.muteIcon)
    ImageView callMute;
    @BindView(R.id.speaker)
    LinearLayout callSpeakerLayout;
    @BindView(R.id.speakerIcon)
    ImageView callSpeaker;
    @BindView(R.id.popup_call_name)
    TextView callName;
    @BindView(R.id.popup_call_duration)
    TextView callDuration;
    @BindView(R.id.main_bottom_navigation)
    BottomNavigationView bottomNavigation;
    private MainViewModel mainViewModel;
    private ProductViewModel productViewModel;
    private TopUpHistoryViewModel topUpHistoryViewModel;
    private SharedPreferenceHelper preferenceHelper;
    private DBHelper dbHelper;
    /**
     * callId holds the Sinch id of the call in progress and is "" when there is none; initCall,
     * onResume and onPause all compare it with "". environment is sent with every client-secret
     * request.
     */
    private String callId = "", environment = "production";
    private ProductModel productModel;
    private AudioPlayer mAudioPlayer;
    /**
     * isOnGoingCall is set while a user-info request is pending, not during a call. The user-info
     * observer clears it, and until then the wallet and profile screens stay closed.
     * isCallAttempted records that initCall had to bind the Sinch service first, so that
     * onServiceConnected can resume the call.
     */
    private boolean doubleBackPressed = false, isOnGoingCall, isSpeakerOn, isMuteOn, isCallAttempted;
    /**
     * Unclaimed free top-ups parsed from the server's rows. The head entry is the one being
     * posted; the add-top-up observer removes it and posts the next.
     */
    private ArrayList<FreeTopUpModel> freeTopUpList = new ArrayList<>();
    /**
     * Set just before free top-ups are requested, so the getUserFreeTopUp observer acts only on
     * the answer to that request.
     */
    private boolean isFreeTopUpRequested;
    private ArrayList<NavigationDrawerModel> navigationDrawerList = new ArrayList<>();
    private NavigationDrawerRecyclerAdapter navigationDrawerRecyclerAdapter;
    private UpdateCallDurationTask mDurationTask;
    private Timer mTimer;
    /**
     * startBalance is the cached balance read when the call timer starts, and it limits how long a
     * call may run. amount is the top-up chosen in the popup, kept for the asynchronous Stripe
     * steps and for PaymentResultCallback.
     */
    private double startBalance, amount;
    private PaymentMethodCreateParams methodParams;
    private PaymentSession paymentSession;
    /**
     * Filled from the client-secret response and read by payWithStripe and
     * ExampleEphemeralKeyProvider, so both must be set before payWithStripe runs.
     */
    private String clientSecret = "", ephemeralKey = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order of these steps matters. Views must be bound before listeners and observers
        // touch them. View models must exist before setBottomNavigationView, because its item
        // selection already calls into mainViewModel to show the first screen.
        super.onCreate(savedInstanceState);
        // Applies the stored language before the layout is inflated, so the views pick up the
        // right strings.
        LocaleHelper.setLocale(this, LocaleHelper.getLanguage(this));
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // If an update is needed, ForceUpdateChecker calls back onUpdateNeeded, which opens the
        // update dialog built in showDialog.
        ForceUpdateChecker.with(this).onUpdateNeeded(this).check();
        environment = "production";
        // The Stripe server-side library uses this key for Customer.create in createCustomer.
        Stripe.apiKey = getString(R.string.stripe_secret_live_key);
        preferenceHelper = SharedPreferenceHelper.getInstance(this);
        initDBHelper();
        initViews();
        updateMetrics();
        setListeners();
        initViewModels();
        setBottomNavigationView();
        observeViewModel();
        // Runs after the view models exist, because it may post openProductParentScreen.
        routeNotification();
        FirebaseMessaging.getInstance().subscribeToTopic("general_notification");
        // A stored phone marks a signed-in user. Their data is fetched now, and the fetch is
        // marked pending so that wallet and profile stay closed until it returns.
        if (!preferenceHelper.getUserPhone().equals("")) {
            isOnGoingCall = true;
            productViewModel.requestUserInfo(viewGroup, preferenceHelper.getUserCountryCode() + preferenceHelper.getUserPhone(), preferenceHelper.getUserCountryCode(), preferenceHelper.getUserID());
        }
    }

    @Override
    protected void attachBaseContext(Context base) {
        // Wraps the base context so resources resolve in the language LocaleHelper stored, before
        // any view inflates.
        super.attachBaseContext(LocaleHelper.onAttach(base));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A non-empty callId means a call is still running at resume, so the duration timer
        // restarts; startTimer rereads startBalance from the cached balance.
        if (!callId.equals("")) {
            startTimer();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Leaving the screen stops the duration timer and hangs up any call in progress. The
        // hang-up in turn runs SinchCallListener.onCallEnded.
        stopTimer();
        if (getSinchServiceInterface() != null) {
            if (!callId.equals("")) {
                getSinchServiceInterface().getCall(callId).hangup();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        closeDB();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Hides the keyboard when a touch ends or moves outside the focused EditText. The raw
        // screen point is moved into the field's parent coordinates by adding getLeft/getTop and
        // subtracting the field's screen position. For example, a field at screen x 100 with left
        // 20, touched at raw x 90, gives x 10; that is left of 20, so the keyboard hides.
        View v = getCurrentFocus();
        if (v instanceof EditText) {
            if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_MOVE) {
                int scrCoordinates[] = new int[2];
                v.getLocationOnScreen(scrCoordinates);
                float x = event.getRawX() + v.getLeft() - scrCoordinates[0];
                float y = event.getRawY() + v.getTop() - scrCoordinates[1];
                if (x < v.getLeft() || x > v.getRight() || y < v.getTop() || y > v.getBottom())
                    ViewUtils.hideKeyBoard(this, viewGroup);
            }
        }
        // The event is always passed on, so hiding the keyboard never swallows the touch.
        return super.dispatchTouchEvent(event);
    }

    @Override
    public void onBackPressed() {
        // With one back-stack entry left, the first press only warns and arms doubleBackPressed
        // for 2000 ms. A second press inside that window finishes the activity.
        if (getSupportFragmentManager().getBackStackEntryCount() == 1) {
            if (doubleBackPressed) {
                finish();
            }
            doubleBackPressed = true;
            showToastMessage(getString(R.string.app_close_alert_title));
            // Handler() here uses the main looper of this thread, so the flag resets on the UI
            // thread two seconds later.
            new Handler().postDelayed(() -> doubleBackPressed = false, 2000);
        } else {
            // handleBackStack returns false, so the default back handling pops the fragment stack.
            // The navigation bar is then matched to whatever fragment is now visible.
            if (!handleBackStack()) {
                super.onBackPressed();
            }
            updateBottomNavigation();
        }
    }

    @Override
    protected void onServiceConnected() {
        // Called once the Sinch service binds. Registering the start listener makes onStarted fire
        // when a client start completes.
        getSinchServiceInterface().setStartListener(this);
        // Resumes a call that initCall put off because the service was not yet bound. A client
        // running under a different user name is stopped first, so it restarts for the stored
        // phone; onStarted then places the call.
        if (isCallAttempted) {
            isCallAttempted = false;
            if (!preferenceHelper.getUserPhone().equals(getSinchServiceInterface().getUserName())) {
                getSinchServiceInterface().stopClient();
            }
            if (!getSinchServiceInterface().isStarted()) {
                getSinchServiceInterface().startClient(preferenceHelper.getUserPhone());
            } else {
                makeCall();
            }
        }
    }

    @Override
    public void onStarted() {
        // The client start has finished, so the pending call goes out for the product chosen in
        // the bottom sheet.
        makeCall();
    }

    @Override
    public void onStartFailed(SinchError error) {
        // no code required
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        // Each tab opens its screen only when that screen isn't already visible, so tapping the
        // current tab pushes no duplicate onto the back stack. The horoscope tab goes through
        // initDefaultFragment, which may show login selection instead. Returning true keeps the
        // tapped item checked.
        switch (item.getItemId()) {
            case R.id.bottom_nav_horoscope:
                initDefaultFragment();
                break;
            case R.id.bottom_nav_astrologers:
                if (!checkFragmentVisible("product_parent_fragment_tag"))
                    mainViewModel.openProductParentScreen();
                break;
            case R.id.bottom_nav_favourite:
                if (!checkFragmentVisible("product_fragment_tag")) {
                    mainViewModel.openProductScreen("Favourite");
                }
                break;
            case R.id.bottom_nav_account:
                if (!checkFragmentVisible("account_fragment_tag"))
                    mainViewModel.openAccountScreen();
                break;
        }
        return true;
    }

    @Override
    public void showHideProgress(boolean show) {
        if (show) {
            progressBar.setVisibility(View.VISIBLE);
        } else {
            progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void showSnackBar(String message, String actionMessage, boolean status) {
        // no code required
    }

    @Override
    public void showToastMessage(String message) {
        ViewUtils.showToast(this, message);
    }

    @Override
    public void showDialog(String title, String message, boolean showDialog) {
        // The update dialog is recognised by its title. Update opens the store URL from remote
        // config, and No thanks closes every activity of the task. Any other title with showDialog
        // true gets Yes and Not Now buttons that only dismiss. showDialog false gives a single Ok
        // alert.
        if (showDialog) {
            if (title.equals(getString(R.string.update_alert_title))) {
                ViewUtils.showAlertWithOptions(this, title, message, "Update", "No, thanks", (dialogInterface, i) -> {
                    dialogInterface.dismiss();
                    redirectStore(BaseApplication.getFirebaseRemoteConfig().getString("force_update_store_url"));
                }, (dialogInterface, i) -> {
                    dialogInterface.dismiss();
                    finishAffinity();
                }, false);
            } else {
                ViewUtils.showAlertWithOptions(this, title, message, "Yes", "Not Now", (dialogInterface, i) -> dialogInterface.dismiss(), (dialogInterface, i) -> dialogInterface.dismiss(), true);
            }
        } else {
            ViewUtils.showAlert(this, title, message, "Ok", (dialogInterface, i) -> dialogInterface.dismiss(), false);
        }
    }

    @Override
    public void onUpdateNeeded(final String updateUrl) {
        // Shows the update dialog; showDialog matches its title to offer the store redirect.
        showDialog(getString(R.string.update_alert_title), getString(R.string.update_alert_message), true);
    }

    private void initViews() {
        // The audio player owns the progress tone, which SinchCallListener starts while ringing
        // and stops on connect or end.
        mAudioPlayer = new AudioPlayer(this);
    }

    private void updateMetrics() {
        // Stores the screen size in pixels in preferences for other screens to read.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        preferenceHelper.setDisplayHeight(displayMetrics.heightPixels);
        preferenceHelper.setDisplayWidth(displayMetrics.widthPixels);
    }

    private void setListeners() {
        // The speaker and mute buttons flip their flag, their icon and the Sinch audio route
        // together, which keeps the flag and the icon in step. These buttons sit on the call bar
        // that onCallProgressing shows.
        callSpeakerLayout.setOnClickListener(v -> {
            if (isSpeakerOn) {
                isSpeakerOn = false;
                getSinchServiceInterface().getAudioController().disableSpeaker();
                callSpeaker.setImageResource(R.drawable.icon_speaker_off);
            } else {
                isSpeakerOn = true;
                callSpeaker.setImageResource(R.drawable.icon_speaker_active);
                getSinchServiceInterface().getAudioController().enableSpeaker();
            }
        });
        callMuteLayout.setOnClickListener(v -> {
            if (isMuteOn) {
                isMuteOn = false;
                getSinchServiceInterface().getAudioController().unmute();
                callMute.setImageResource(R.drawable.icon_mute_off);
            } else {
                isMuteOn = true;
                callMute.setImageResource(R.drawable.icon_mute_on);
                getSinchServiceInterface().getAudioController().mute();
            }
        });
        callEnd.setOnClickListener(v -> {
            // Hangs up through the service; onCallEnded then clears callId and hides the bar.
            if (getSinchServiceInterface() != null) {
                getSinchServiceInterface().getCall(callId).hangup();
            }
        });
    }

    private void initViewModels() {
        // All three view models are scoped to this activity, so any fragment that asks the
        // activity's provider gets the same instances. Each observer below acts only when
        // getContentIfNotHandled gives non-null content. Most of them turn a navigation event into
        // openFragment with a fixed tag, and later back-stack and visibility checks rely on those
        // tags.
        mainViewModel = new ViewModelProvider(this).get(MainViewModel.class);
        productViewModel = new ViewModelProvider(this).get(ProductViewModel.class);
        topUpHistoryViewModel = new ViewModelProvider(this).get(TopUpHistoryViewModel.class);
        mainViewModel.getBackPressedEvent().observe(this, event -> {
            if (event.getContentIfNotHandled() != null) {
                onBackPressed();
            }
        });
        mainViewModel.getOpenLoginSelectionEvent().observe(this, event -> {
            if (event.getContentIfNotHandled() != null) {
                openFragment(LoginSelectionView.newInstance(), "login_selection_fragment_tag");
            }
        });
        mainViewModel.getOpenLoginEvent().observe(this, event -> {
            if (event.getContentIfNotHandled() != null) {
                openFragment(LoginView.newInstance(), "login_fragment_tag");
            }
        });
        mainViewModel.getOpenLoginOtpEvent().observe(this, event -> {
            Object[] data = event.getContentIfNotHandled();
            if (data != null) {
                openFragment(LoginOtpView.newInstance(data), "login_otp_fragment_tag");
            }
        });
        mainViewModel.getLoginSuccessEvent().observe(this, event -> {
            if (event.getContentIfNotHandled() != null) {
                // After login, both login entries are popped by name with
                // POP_BACK_STACK_INCLUSIVE, which removes them and anything above them. The
                // initial flag is cleared so initDefaultFragment shows the horoscope from now on,
                // and the user record is fetched.
                preferenceHelper.setInitialFlag(false);
                getSupportFragmentManager().popBackStack("login_fragment_tag", FragmentManager.POP_BACK_STACK_INCLUSIVE);
                getSupportFragmentManager().popBackStack("login_selection_fragment_tag", FragmentManager.POP_BACK_STACK_INCLUSIVE);
                mainViewModel.openHoroscopeScreen();
                mainViewModel.fetchUser();
                bottomNavigation.setSelectedItemId(R.id.bottom_nav_horoscope);
            }
        });
        mainViewModel.getOpenHoroscopeScreenEvent().observe(this, event -> {
            if (event.getContentIfNotHandled() != null) {
                openFragment(HoroscopeView.newInstance(), "horoscope_fragment_tag");
            }
        });
        mainViewModel.getOpenProductParentScreenEvent().observe(this, event -> {
            Object[] data = event.getContentIfNotHandled();
            if (data != null) {
                openFragment(ProductParentView.newInstance(data), "product_parent_fragment_tag");
            }
        });
        mainViewModel.getOpenProductScreenEvent().observe(this, event -> {
            Object[] data = event.getContentIfNotHandled();
            if (data != null) {
                openFragment(ProductView.newInstance(data), "product_fragment_tag");
            }
        });
        mainViewModel.getOpenProductDetailScreenEvent().observe(this, event -> {
            Object[] data = event.getContentIfNotHandled();
            if (data != null) {
                openFragment(ProductDetailView.newInstance(data), "product_detail_fragment_tag");
            }
        });
        mainViewModel.getOpenCallBottomSheetEvent().observe(this, event -> {
            Object[] data = event.getContentIfNotHandled();
            if (data != null) {
                // Users without a stored phone are sent to login instead of the call sheet. The
                // same check guards top-up, wallet and profile below.
                if (preferenceHelper.getUserPhone().equals("")) {
                    mainViewModel.openRegisterScreen();
                } else {
                    initCallDetailBottomSheet(data);
                }
            }
        });
        mainViewModel.getOpenMyWalletScreenEvent().observe(this, event -> {
            if (event.getContentIfNotHandled() != null) {
                if (preferenceHelper.getUserPhone().equals("")) {
                    mainViewModel.openRegisterScreen();
                } else if (!isOnGoingCall) {
                    openFragment(WalletDetailView.newInstance(), "wallet_detail_fragment_tag");
                } else {
                    showToastMessage(getString(R.string.fetching_balance_alert));
                }
            }
        });
        mainViewModel.getOpenTopUpScreenEvent().observe(this, event -> {
            // The event carries the top-up amount chosen on the wallet screen.
            Double data = event.getContentIfNotHandled();
            if (data != null) {
                if (preferenceHelper.getUserPhone().equals("")) {
                    mainViewModel.openRegisterScreen();
                } else {
                    showTopUp(data);
                }
            }
        });
        mainViewModel.getOpenHistoryScreenEvent().observe(this, event -> {
            if (event.getContentIfNotHandled() != null) {
                openFragment(HistoryView.newInstance(), "history_fragment_tag");
            }
        });
        mainViewModel.getOpenAccountScreenEvent().observe(this, event -> {
            if (event.getContentIfNotHandled() != null) {
                openFragment(AccountView.newInstance(), "account_fragment_tag");
            }
        });
        mainViewModel.getOpenProfileScreenEvent().observe(this, event -> {
            if (event.getContentIfNotHandled() != null) {
                if (preferenceHelper.getUserPhone().equals("")) {
                    mainViewModel.openRegisterScreen();
                } else if (!isOnGoingCall) {
                    openFragment(ProfileView.newInstance(), "profile_fragment_tag");
                } else {
                    showToastMessage(getString(R.string.fetching_balance_alert));
                }
            }
        });
        mainViewModel.getOpenAboutScreenEvent().observe(this, event -> {
            if (event.getContentIfNotHandled() != null) {
                openFragment(AboutView.newInstance(), "about_fragment_tag");
            }
        });
        mainViewModel.getOpenRegisterScreenEvent().observe(this, event -> {
            if (event.getContentIfNotHandled() != null) {
                // Register requests go to the login flow.
                mainViewModel.openLogin();
            }
        });
        mainViewModel.getFetchUserEvent().observe(this, event -> {
            if (event.getContentIfNotHandled() != null) {
                if (preferenceHelper.getUserPhone().equals("")) {
                    mainViewModel.openRegisterScreen();
                } else {
                    // Refetches the user data. The fetch is marked pending here and in
                    // mainViewModel; the user-info observer clears both marks.
                    isOnGoingCall = true;
                    mainViewModel.setFetchingUser(true);
                    productViewModel.requestUserInfo(viewGroup, preferenceHelper.getUserCountryCode() + preferenceHelper.getUserPhone(), preferenceHelper.getUserCountryCode(), preferenceHelper.getUserID());
                }
            }
        });
        mainViewModel.getLanguageChangeEvent().observe(this, event -> {
            String data = event.getContentIfNotHandled();
            if (data != null) {
                // Applies the new language and retitles the tabs, whose titles were set from
                // resources in the previous language.
                LocaleHelper.setLocale(this, data);
                updateBottomNavigationViewLocale();
            }
        });
    }

    private void observeViewModel() {
        // User info arrives here from both onCreate and fetch events. On success the profile is
        // cached in preferences, the FCM token is sent again and free top-ups are requested. The
        // user ID is only overwritten when the server sends a non-empty one, so an empty server
        // value never clears a stored ID.
        productViewModel.getUserInfo().observe(this, event -> {
            ApiResponse data = event.getContentIfNotHandled();
            if (data != null) {
                isOnGoingCall = false;
                progressBar.setVisibility(View.GONE);
                if (data.isError()) {
                    // A failed fetch ends the fetching state in mainViewModel and hands the error
                    // to ErrorResponseHelper.
                    mainViewModel.setFetchingUser(false);
                    ErrorResponseHelper.handleError(this, viewGroup, data.getMessage(), data.getCode());
                } else {
                    if (data.getResponse() != null) {
                        UserModel userModel = ((UserResponseModel) data.getResponse()).getUserModel();
                        preferenceHelper.setUserSinchID(userModel.getSinchUserID());
                        preferenceHelper.setUserSinchPass(userModel.getSinchUserPassword());
                        preferenceHelper.setUserRegTime(userModel.getRegistrationDateTime());
                        preferenceHelper.setUserBalance(userModel.getUserBalance());
                        preferenceHelper.setCallCount(userModel.getCallCount());
                        preferenceHelper.setCallDuration(userModel.getTotalCallDuration());
                        preferenceHelper.setUserName(userModel.getUserName());
                        if (!userModel.getUserID().equals("")) {
                            preferenceHelper.setUserID(userModel.getUserID());
                        }
                        updateFcmToken();
                        isFreeTopUpRequested = true;
                        topUpHistoryViewModel.requestUserFreeTopUp(viewGroup, preferenceHelper.getUserCountryCode() + preferenceHelper.getUserPhone());
                    }
                }
            }
        });
        // Receives the answers to addTopUp, both paid and free. Whenever the free list is
        // non-empty, its head is taken as the one just posted: it is removed and the next one is
        // posted. Free top-ups therefore go out one after another, each waiting for the previous
        // answer. Once the list is empty, the fetching flag in mainViewModel is cleared.
        productViewModel.getAddTopUpResponse().observe(this, event -> {
            ApiResponse data = event.getContentIfNotHandled();
            if (data != null) {
                showHideProgress(false);
                if (data.isError()) {
                    mainViewModel.setFetchingUser(false);
                    ErrorResponseHelper.handleError(this, viewGroup, data.getMessage(), data.getCode());
                } else {
                    if (data.getResponse() != null) {
                        UserModel userModel = ((UserResponseModel) data.getResponse()).getUserModel();
                        preferenceHelper.setUserSinchID(userModel.getSinchUserID());
                        preferenceHelper.setUserSinchPass(userModel.getSinchUserPassword());
                        preferenceHelper.setUserRegTime(userModel.getRegistrationDateTime());
                        preferenceHelper.setUserBalance(userModel.getUserBalance());
                        preferenceHelper.setCallCount(userModel.getCallCount());
                        preferenceHelper.setCallDuration(userModel.getTotalCallDuration());
                        if (freeTopUpList.size() > 0) {
                            freeTopUpList.remove(0);
                            if (freeTopUpList.size() > 0) {
                                postFreePayment(freeTopUpList.get(0).getFreeTopUpAmount(), freeTopUpList.get(0).getRowID());
                            } else {
                                mainViewModel.setFetchingUser(false);
                            }
                        } else {
                            mainViewModel.setFetchingUser(false);
                        }
                    }
                }
            }
        });
        // Receives the answer to addCallLog from postCallHistory. The server's balance and totals
        // replace the cached ones, so startTimer reads the charged balance for the next call.
        productViewModel.getAddCallLogResponse().observe(this, event -> {
            ApiResponse data = event.getContentIfNotHandled();
            if (data != null) {
                showHideProgress(false);
                if (data.isError()) {
                    ErrorResponseHelper.handleError(this, viewGroup, data.getMessage(), data.getCode());
                } else {
                    if (data.getResponse() != null) {
                        UserModel userModel = ((UserResponseModel) data.getResponse()).getUserModel();
                        preferenceHelper.setUserSinchID(userModel.getSinchUserID());
                        preferenceHelper.setUserSinchPass(userModel.getSinchUserPassword());
                        preferenceHelper.setUserRegTime(userModel.getRegistrationDateTime());
                        preferenceHelper.setUserBalance(userModel.getUserBalance());
                        preferenceHelper.setCallCount(userModel.getCallCount());
                        preferenceHelper.setCallDuration(userModel.getTotalCallDuration());
                    }
                }
            }
        });
        topUpHistoryViewModel.getUserFreeTopUp().observe(this, response -> {
            // The view model hands its last answer to the activity the system recreates too; only
            // the answer to this activity's own request is acted on.
            if (!isFreeTopUpRequested) {
                return;
            }
            isFreeTopUpRequested = false;
            if (response.isError()) {
                showHideProgress(false);
                ErrorResponseHelper.handleError(this, viewGroup, response.getMessage(), response.getCode());
            } else {
                if (response.getResponse() != null) {
                    FreeTopUpResponseModel freeTopUpModel = (FreeTopUpResponseModel) response.getResponse();
                    // Rows are read this way: column 1 is the phone, column 2 the amount, column 3
                    // the status. A row for this phone with no status, or too short to have one,
                    // counts as unclaimed. row starts at 1 for the header, so the first data row
                    // gets ID 2, and that number goes back with the free top-up through setRowID.
                    String phone = preferenceHelper.getUserCountryCode() + preferenceHelper.getUserPhone();
                    // the first row is a header and is skipped
                    boolean isHeaderSkipped = false;
                    int row = 1;
                    for (ArrayList<String> list : freeTopUpModel.getFreeTopUpList()) {
                        if (isHeaderSkipped) {
                            if (phone.equals(list.get(1))) {
                                String status = "";
                                try {
                                    // A row with only three columns throws here. status then stays
                                    // "" and the row counts as unclaimed.
                                    status = list.get(3);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                if (status.equals("")) {
                                    try {
                                        // A non-numeric amount skips just that row.
                                        double amount = Double.parseDouble(list.get(2));
                                        FreeTopUpModel model = new FreeTopUpModel();
                                        model.setFreeTopUpAmount(amount);
                                        model.setRowID(row);
                                        freeTopUpList.add(model);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        } else {
                            isHeaderSkipped = true;
                        }
                        row++;
                    }
                    // Starts the chain with the first unclaimed top-up, and the add-top-up
                    // observer posts the rest. With none found, the user fetch is done.
                    if (freeTopUpList.size() > 0) {
                        postFreePayment(freeTopUpList.get(0).getFreeTopUpAmount(), freeTopUpList.get(0).getRowID());
                    } else {
                        mainViewModel.setFetchingUser(false);
                    }
                }
            }
        });
        topUpHistoryViewModel.getClientSecret().observe(this, event -> {
            ApiResponse data = event.getContentIfNotHandled();
            if (data != null) {
                // On failure the payment step is skipped and postPayment shows the failed-payment
                // sheet. On success the secret is stored, along with the ephemeral key turned back
                // into JSON for ExampleEphemeralKeyProvider, and the card payment is confirmed.
                if (data.isError()) {
                    postPayment("", amount, "");
                } else {
                    ClientSecretResponseModel clientSecretModel = (ClientSecretResponseModel) data.getResponse();
                    clientSecret = clientSecretModel.getData().getClientSecret();
                    ephemeralKey = new Gson().toJson(clientSecretModel.getData().getEphemeralKeyModel());
                    payWithStripe();
                }
            }
        });
        // This is step two of the call flow, after the bottom sheet set productModel. Only the
        // first cell of the first row becomes the calling mode. Even on error the call goes ahead
        // with the mode stored earlier, after the microphone and phone-state permissions are
        // checked.
        productViewModel.getCallingMode().observe(this, event -> {
            ApiResponse data = event.getContentIfNotHandled();
            if (data != null) {
                showHideProgress(false);
                if (!data.isError()) {
                    if (data.getResponse() != null) {
                        CallModeResponseModel callModeResponseModel = (CallModeResponseModel) data.getResponse();
                        if (callModeResponseModel.getCallModeList().size() > 0) {
                            ArrayList<String> callModeList = callModeResponseModel.getCallModeList().get(0);
                            if (callModeList.size() > 0) {
                                preferenceHelper.setCallingMode(callModeList.get(0));
                            }
                        }
                    }
                }
                if (checkPermissionForSinch()) {
                    initCall();
                } else {
                    ViewUtils.showAlertWithOptions(MainView.this, getString(R.string.permission_title), getString(R.string.permission_description), getString(R.string.permission_accept), getString(R.string.permission_deny), (dialog, which) -> requestPermissionForSinch(), (dialog, which) -> dialog.dismiss(), true);
                }
            }
        });
    }

    private void setBottomNavigationView() {
        bottomNavigation.setOnNavigationItemSelectedListener(this);
        // Selecting the item after the listener is attached fires onNavigationItemSelected, which
        // shows the first screen through initDefaultFragment.
        bottomNavigation.setSelectedItemId(R.id.bottom_nav_horoscope);
    }

    private void setBottomNavigationVisibility(boolean show) {
        if (show) {
            bottomNavigation.setVisibility(View.VISIBLE);
        } else {
            bottomNavigation.setVisibility(View.GONE);
        }
    }

    private void updateBottomNavigation() {
        // Full-screen screens hide the bar. Otherwise the tab of the visible screen is checked by
        // menu position: 0 to 3 for horoscope, astrologers, favourite and account. The menu
        // resource must keep that order.
        if (checkFragmentVisible("login_selection_fragment_tag") || checkFragmentVisible("login_fragment_tag") || checkFragmentVisible("login_otp_fragment_tag") || checkFragmentVisible("wallet_detail_fragment_tag") || checkFragmentVisible("profile_fragment_tag") || checkFragmentVisible("about_fragment_tag") || checkFragmentVisible("history_fragment_tag")) {
            setBottomNavigationVisibility(false);
        } else {
            if (checkFragmentVisible("horoscope_fragment_tag")) {
                bottomNavigation.getMenu().getItem(0).setChecked(true);
            } else if (checkFragmentVisible("product_parent_fragment_tag")) {
                bottomNavigation.getMenu().getItem(1).setChecked(true);
            } else if (checkFragmentVisible("product_fragment_tag")) {
                bottomNavigation.getMenu().getItem(2).setChecked(true);
            } else if (checkFragmentVisible("account_fragment_tag")) {
                bottomNavigation.getMenu().getItem(3).setChecked(true);
            }
            setBottomNavigationVisibility(true);
        }
    }

    private void updateBottomNavigationViewLocale() {
        Menu bottomNavigationViewMenu = bottomNavigation.getMenu();
        bottomNavigationViewMenu.findItem(R.id.bottom_nav_horoscope).setTitle(getString(R.string.bottom_navigation_horoscope));
        bottomNavigationViewMenu.findItem(R.id.bottom_nav_astrologers).setTitle(getString(R.string.bottom_nav_astrologers));
        bottomNavigationViewMenu.findItem(R.id.bottom_nav_favourite).setTitle(getString(R.string.bottom_nav_favourite));
        bottomNavigationViewMenu.findItem(R.id.bottom_nav_account).setTitle(getString(R.string.bottom_nav_account));
    }

    private void updateFcmToken() {
        try {
            // Fetches the current FCM token asynchronously. On success it is stored and sent to
            // the server with the user's full phone; on failure only a warning is logged.
            FirebaseMessaging.getInstance().getToken().addOnCompleteListener(task -> {
                if (!task.isSuccessful()) {
                    Log.w(MainView.class.getName(), "getInstanceId failed", task.getException());
                    return;
                }
                String refreshedToken = task.getResult();
                Log.d("hula", "FCMToken received");
                preferenceHelper.setFcmToken(refreshedToken);
                productViewModel.updateFcmToken(viewGroup, preferenceHelper.getUserCountryCode() + preferenceHelper.getUserPhone(), preferenceHelper.getFcmToken());
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initDefaultFragment() {
        // First-run users, marked by the initial flag, see login selection. After that the
        // horoscope screen opens unless it is already visible.
        if (preferenceHelper.isInitialFlag()) {
            mainViewModel.openLoginSelection();
        } else {
            if (!checkFragmentVisible("horoscope_fragment_tag")) {
                mainViewModel.openHoroscopeScreen();
            }
        }
    }

    private void openFragment(Fragment fragment, String tag) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        setFragmentTransactionAnimation(transaction, tag);
        // Login, wallet, about and history screens are added over the current fragment, which
        // stays in the container beneath them. Profile replaces the current fragment. Both kinds
        // hide the bar. Every other screen replaces the current one and shows the bar.
        if (tag.equalsIgnoreCase("login_selection_fragment_tag") || tag.equalsIgnoreCase("login_fragment_tag") || tag.equalsIgnoreCase("login_otp_fragment_tag") || tag.equalsIgnoreCase("wallet_detail_fragment_tag") || tag.equalsIgnoreCase("about_fragment_tag") || tag.equalsIgnoreCase("history_fragment_tag")) {
            transaction.add(R.id.main_container, fragment, tag);
            setBottomNavigationVisibility(false);
        } else if (tag.equalsIgnoreCase("profile_fragment_tag")) {
            transaction.replace(R.id.main_container, fragment, tag);
            setBottomNavigationVisibility(false);
        } else {
            transaction.replace(R.id.main_container, fragment, tag);
            setBottomNavigationVisibility(true);
        }
        // Each transaction is pushed under its tag, which popBackStack by name and
        // checkFragmentVisible depend on.
        transaction.addToBackStack(tag);
        transaction.commit();
    }

    private void setFragmentTransactionAnimation(FragmentTransaction transaction, String tag) {
        // Every transaction slides in from the right on enter and does the reverse on pop.
        transaction.setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left, R.anim.enter_from_left, R.anim.exit_to_right);
    }

    public boolean checkFragmentVisible(String tag) {
        // True only when a fragment with this tag exists and is visible right now; an unknown tag
        // gives false.
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(tag);
        return fragment != null && fragment.isVisible();
    }

    /*
    Top Up Methods
     */

    private void showTopUp(double amount) {
        // Builds the card popup. The Next button is gated only by its alpha: the card callback
        // sets 1.0 for a valid card and 0.5 otherwise, and the click handler checks for exactly 1.
        // On a valid tap the amount and card params are stored. Then either a Stripe customer is
        // created first, when no user ID is stored, or a client secret is requested at once.
        ViewUtils.showPopup(this, viewGroup, R.layout.popup_top_up, R.id.topup_view_group, (view, dialog) -> {
            ConstraintLayout topUpViewGroup = view.findViewById(R.id.topup_view_group);
            ImageView toolbarBack = view.findViewById(R.id.toolbar_back);
            ConstraintLayout toolbar = view.findViewById(R.id.topup_toolbar);
            TextView toolbarTitle = view.findViewById(R.id.toolbar_title);
            TextView balance = view.findViewById(R.id.topup_balance);
            TextView note = view.findViewById(R.id.topup_note);
            CardInputWidget card = view.findViewById(R.id.topup_card);
            Button next = view.findViewById(R.id.topup_next);
            toolbarBack.setVisibility(View.VISIBLE);
            toolbarBack.setOnClickListener(v -> dialog.dismiss());
            toolbarTitle.setText(getString(R.string.top_up_title));
            toolbarTitle.setTextAlignment(TextView.TEXT_ALIGNMENT_CENTER);
            Utils.setMargin(toolbarTitle, 0, 0, 0, 0);
            // Pins the title to both toolbar edges, so the centred text is centred across the
            // whole toolbar.
            ConstraintSet set = new ConstraintSet();
            set.clone(toolbar);
            set.connect(toolbarTitle.getId(), ConstraintSet.START, toolbar.getId(), ConstraintSet.START, 0);
            set.connect(toolbarTitle.getId(), ConstraintSet.END, toolbar.getId(), ConstraintSet.END, 0);
            set.applyTo(toolbar);
            card.setPostalCodeEnabled(false);
            card.setCardValidCallback((isValid, invalidFields) -> {
                if (isValid) {
                    next.setAlpha(1.0f);
                } else {
                    next.setAlpha(0.5f);
                }
            });
            balance.setText(getString(R.string.euro_symbol) + Utils.getFormattedPrice(amount));
            note.setText(formatText(note));
            next.setOnClickListener(v -> {
                if (next.getAlpha() != 1f) {
                    showToastMessage("Enter valid card details");
                } else {
                    ViewUtils.hideKeyBoard(this, view);
                    dialog.dismiss();
                    this.amount = amount;
                    methodParams = card.getPaymentMethodCreateParams();
                    if (preferenceHelper.getUserID().equals("")) {
                        createCustomer();
                    } else {
                        showHideProgress(true);
                        // The amount is sent in minor units: 12.5 becomes 1250.
                        long topUpAmount = (long) (this.amount * 100);
                        topUpHistoryViewModel.requestClientSecret(viewGroup, topUpAmount, preferenceHelper.getUserID(), "2020-08-27", environment);
                    }
                }
            });
        }, 1, true);
    }

    private SpannableString formatText(TextView textView) {
        // Makes part of the payment note clickable so that it opens the Stripe page. The span
        // covers characters 34 to 40 of the English text and 38 to 44 otherwise, so these offsets
        // must move whenever the payment_note wording changes.
        String message = getResources().getString(R.string.payment_note);
        SpannableString spString = new SpannableString(message);
        ClickableSpan termsAndConditions = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                showStripeWeb();
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(true);
                ds.setColor(ContextCompat.getColor(MainView.this, R.color.colorPrimaryDark));
                ds.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
            }
        };
        if (LocaleHelper.getLanguage(this).equals("en")) {
            spString.setSpan(termsAndConditions, 34, 40, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            spString.setSpan(termsAndConditions, 38, 44, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // LinkMovementMethod is needed for the span to receive clicks. The transparent highlight
        // hides the press colour.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setHighlightColor(Color.TRANSPARENT);
        return spString;
    }

    private void showStripeWeb() {
        // Shows Urls.STRIPE_URL in a popup web view with JavaScript on. MyWebViewClient shows the
        // popup's progress bar until the page finishes loading.
        ViewUtils.showPopup(this, viewGroup, R.layout.popup_payment, R.id.payment_view_group, (view, dialog) -> {
            WebView stripeWeb = view.findViewById(R.id.payment_web);
            ProgressBar progress = view.findViewById(R.id.payment_progress);
            stripeWeb.getSettings().setJavaScriptEnabled(true);
            stripeWeb.setWebViewClient(new MyWebViewClient(progress));
            stripeWeb.getSettings().setLoadsImagesAutomatically(true);
            stripeWeb.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
            stripeWeb.loadUrl(Urls.STRIPE_URL);
        }, 2, true);
    }

    private void postPayment(String status, double amount, String id) {
        // Only the status "success" records a top-up. The new balance is the cached balance plus
        // the amount, so 3.25 plus 10 gives 13.25. The record is saved to the local database, sent
        // to the server and shown in the payment sheet. Any other status shows the sheet with a
        // zero balance and an empty id.
        if (status.equals("success")) {
            showHideProgress(true);
            SimpleDateFormat sdfTime = new SimpleDateFormat("dd/MM/yyyy, HH:mm:ss", Locale.UK);
            double newBalance = preferenceHelper.getUserBalance() + amount;
            TopUpHistoryModel model = new TopUpHistoryModel();
            model.setId(id);
            model.setDate(sdfTime.format(Calendar.getInstance().getTime()));
            model.setPhone(preferenceHelper.getUserCountryCode() + preferenceHelper.getUserPhone());
            model.setTopUpType("Paid");
            model.setAmount(amount);
            // Balances go through Utils.getFormattedPrice with 4 and are parsed back to double, so
            // the stored values keep that fixed precision.
            model.setPreviousBalance(Double.parseDouble(Utils.getFormattedPrice(preferenceHelper.getUserBalance(), 4)));
            model.setAfterBalance(Double.parseDouble(Utils.getFormattedPrice(newBalance, 4)));
            model.setPaymentReferenceNo("");
            model.setReference("");
            dbHelper.addTopUpHistoryData(model);
            productViewModel.addTopUp(viewGroup, model);
            initCallDetailBottomSheet(new Object[]{BOTTOMSHEET_TYPE_PAYMENT, amount, model.getAfterBalance(), model.getId()});
        } else {
            showHideProgress(false);
            initCallDetailBottomSheet(new Object[]{BOTTOMSHEET_TYPE_PAYMENT, amount, 0d, ""});
        }
    }

    private void postFreePayment(double amount, int rowId) {
        // Records one free top-up the same way as a paid one, but with the type Free, a generated
        // id of "Free_" plus phone plus timestamp, and the row number it came from. Its answer
        // arrives in the add-top-up observer, which moves the chain on.
        SimpleDateFormat sdfTime = new SimpleDateFormat("dd/MM/yyyy, HH:mm:ss", Locale.UK);
        double newBalance = preferenceHelper.getUserBalance() + amount;
        String phone = preferenceHelper.getUserCountryCode() + preferenceHelper.getUserPhone();
        String dateTime = sdfTime.format(Calendar.getInstance().getTime());
        String id = "Free_" + phone + "_" + dateTime;
        TopUpHistoryModel model = new TopUpHistoryModel();
        model.setId(id);
        model.setDate(dateTime);
        model.setPhone(phone);
        model.setTopUpType("Free");
        model.setAmount(amount);
        model.setPreviousBalance(Double.parseDouble(Utils.getFormattedPrice(preferenceHelper.getUserBalance(), 4)));
        model.setAfterBalance(Double.parseDouble(Utils.getFormattedPrice(newBalance, 4)));
        model.setPaymentReferenceNo("");
        model.setReference("");
        model.setRowID(rowId);
        dbHelper.addTopUpHistoryData(model);
        productViewModel.addTopUp(viewGroup, model);
        initCallDetailBottomSheet(new Object[]{BOTTOMSHEET_TYPE_FREE_PAYMENT, amount, model.getAfterBalance(), model.getId()});
    }

    /*
    Sinch Methods
     */

    private void initCall() {
        // For one fixed user phone, the product number is replaced with a fixed number before the
        // call.
        if (preferenceHelper.getUserPhone().equals("99999999")) {
            productModel.setProductNumber("+46000000000");
        }
        // Only one call runs at a time: a non-empty callId just shows the on-going-call toast. If
        // no service is bound yet, the attempt is remembered and the service is bound, and
        // onServiceConnected carries on. Otherwise a client owned by another user is stopped, the
        // client is started if needed (onStarted then calls makeCall), or the call goes out at
        // once.
        if (callId.equals("")) {
            try {
                if (getSinchServiceInterface() == null) {
                    isCallAttempted = true;
                    bindService();
                } else {
                    if (!preferenceHelper.getUserPhone().equals(getSinchServiceInterface().getUserName())) {
                        getSinchServiceInterface().stopClient();
                    }
                    if (!getSinchServiceInterface().isStarted()) {
                        getSinchServiceInterface().startClient(preferenceHelper.getUserPhone());
                    } else {
                        makeCall();
                    }
                }
            } catch (Exception e) {
                // Any exception while reaching the service becomes a service-error toast, and
                // callId stays "".
                showToastMessage(getString(R.string.sinch_service_error_alert));
            }
        } else {
            showToastMessage(getString(R.string.on_going_call_alert_title));
        }
    }

    private void makeCall() {
        // Products whose call centre is App are reached as Sinch users after a Firebase
        // availability check. All others are dialled as phone numbers, with a Custom header of
        // phone, date and time joined by underscores.
        if (productModel.getProductCallCenter().equalsIgnoreCase("App")) {
            checkAstrologerAvailability(productModel.getProductNumber());
        } else {
            SimpleDateFormat sdfDate = new SimpleDateFormat("dd/MM/yyyy", Locale.UK);
            SimpleDateFormat sdfTime = new SimpleDateFormat("HH:mm:ss", Locale.UK);
            Calendar calendar = Calendar.getInstance();
            Map<String, String> map = new HashMap<>();
            map.put("Custom", preferenceHelper.getUserCountryCode() + preferenceHelper.getUserPhone() + "_" + sdfDate.format(calendar.getTime()) + "_" + sdfTime.format(calendar.getTime()));
            String phone;
            // Calling mode "2" dials the user's own full phone followed by the product's SIP
            // suffix, instead of the product number.
            if (preferenceHelper.getCallingMode().equals("2")) {
                phone = preferenceHelper.getUserCountryCode() + preferenceHelper.getUserPhone() + productModel.getPhoneNumberSIP();
            } else {
                phone = productModel.getProductNumber();
            }
            Call call = getSinchServiceInterface().callPhoneNumber(phone, map);
            // A null call gets the on-going-call toast. Otherwise the listener is attached and
            // callId is stored, which marks the call as active for every other check.
            if (call == null) {
                showToastMessage(getString(R.string.on_going_call_alert_title));
            } else {
                call.addCallListener(new SinchCallListener());
                callId = call.getCallId();
                progressBar.setVisibility(View.VISIBLE);
            }
        }
    }

    private String formatTimeSpan(int duration) {
        // Turns seconds into mm:ss: 125 gives 2 minutes and 5 seconds, "02:05". Minutes are not
        // capped, so 3725 gives "62:05".
        long minute = duration / 60;
        long second = duration % 60;
        String format = "%02d:%02d";
        return String.format(Locale.US, format, minute, second);
    }

    private void updateCallDuration() {
        // Runs once a second on the UI thread. The allowed length is startBalance divided by the
        // per-second charge that Utils derives from the charge per minute and the VAT rate, cut to
        // whole seconds: a balance of 10 at 0.05 per second allows 200 s.
        try {
            Call call = getSinchServiceInterface().getCall(callId);
            if (call != null) {
                double chargePerSec = Utils.getTotalChargePerSec(productModel.getChargePerMinute(), productModel.getVatRate());
                int totalCallTime = (int) (startBalance / chargePerSec);
                // Below the limit, the display shows the elapsed duration. At or past it,
                // startBalance is zeroed and the call is hung up.
                if (totalCallTime > call.getDetails().getDuration()) {
                    callDuration.setText(formatTimeSpan(call.getDetails().getDuration()));
                } else {
                    if (getSinchServiceInterface() != null) {
                        startBalance = 0;
                        getSinchServiceInterface().getCall(callId).hangup();
                    }
                }
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    private void startTimer() {
        // Each start reads the cached balance as the budget for the call. It creates a new Timer
        // and task, which run at once and then every 1000 ms.
        startBalance = preferenceHelper.getUserBalance();
        mTimer = new Timer();
        mDurationTask = new UpdateCallDurationTask();
        mTimer.schedule(mDurationTask, 0, 1000);
    }

    private void stopTimer() {
        // Cancels both the task and the timer; either may still be null if no call has started
        // yet.
        if (mDurationTask != null) {
            mDurationTask.cancel();
        }
        if (mTimer != null) {
            mTimer.cancel();
        }
    }

    private void postCallHistory(int duration, String sinchCallId) {
        // Builds the record of the finished call. The calendar is moved back by the duration, so
        // the date and time mark the start of the call.
        UserCallHistoryModel model = new UserCallHistoryModel();
        SimpleDateFormat callDate = new SimpleDateFormat("dd/MM/yyyy", Locale.UK);
        SimpleDateFormat callTime = new SimpleDateFormat("HH:mm:ss", Locale.UK);
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(calendar.getTimeInMillis() - (duration * 1000));
        // The cost uses the cost per minute divided by 60. The charge uses the offer price when
        // there is one, per second: at 1.20 per minute, 90 s gives 1.80 before tax.
        // totalChargeAmount adds VAT through Utils, and the VAT amount is the difference.
        // endBalance subtracts that total from startBalance.
        double productChargePerSec = productModel.getCostPerMinute() / 60;
        double productCostAmount = productChargePerSec * duration;
        double actualSingleCharge = Utils.getOfferPriceIfAvailable(productModel.getChargePerMinute(), productModel.getProductOffer());
        double chargePerSec = actualSingleCharge / 60;
        double callChargeAmount = chargePerSec * duration;
        double chargePerSecWithTax = Utils.getTotalChargePerSec(actualSingleCharge, productModel.getVatRate());
        double totalChargeAmount = chargePerSecWithTax * duration;
        double endBalance = startBalance - totalChargeAmount;
        model.setPhone(preferenceHelper.getUserCountryCode() + preferenceHelper.getUserPhone());
        model.setProductID(productModel.getProductID());
        model.setProductName(productModel.getProductName());
        model.setCallDate(callDate.format(calendar.getTime()));
        model.setCallTime(callTime.format(calendar.getTime()));
        model.setDestination(productModel.getProductNumber());
        model.setDurationSecs(duration);
        model.setChargePerMinute(productModel.getChargePerMinute());
        model.setVatRate(productModel.getVatRate());
        model.setCallChargeAmount(Utils.getFormattedPrice(callChargeAmount, 4));
        model.setVatAmount(Utils.getFormattedPrice(totalChargeAmount - callChargeAmount, 4));
        model.setStartBalance(Utils.getFormattedPrice(startBalance, 4));
        model.setEndBalance(Utils.getFormattedPrice(endBalance, 4));
        model.setProductCostPerMinute(productModel.getCostPerMinute());
        model.setProductCostAmount(Utils.getFormattedPrice(productCostAmount, 4));
        model.setSinchCallID(sinchCallId);
        // The record is saved to the local database and also sent to the server, whose answer
        // updates the cached balance.
        dbHelper.addCallHistoryData(model);
        productViewModel.addCallLog(viewGroup, model);
    }

    /*
    Database Methods
     */

    private void initDBHelper() {
        // Creates the helper once and opens its database if it is closed. An SQLException on open
        // is only logged, which leaves the helper closed.
        if (dbHelper == null) {
            dbHelper = new DBHelper(this);
        }
        openDB();
    }

    private void openDB() {
        if (!dbHelper.isDBOpen()) {
            try {
                dbHelper.openDataBase();
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
    }

    private void closeDB() {
        // Called from onDestroy; close errors are logged and then ignored.
        if (dbHelper != null) {
            try {
                dbHelper.close();
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
    }

    /*
    Call Detail Bottom Sheet
     */

    private void initCallDetailBottomSheet(Object[] objects) {
        // Shows the bottom sheet with the given arguments and routes what the user picks. call
        // stores the chosen product and starts the call flow by requesting the calling mode.
        // top_up and re_pay open the wallet, and register opens login. Other names are ignored.
        CallDetailBottomSheet.newInstance(objects, (itemName, data) -> {
            switch (itemName) {
                case "call":
                    productModel = (ProductModel) data[0];
                    productViewModel.requestCallingMode(viewGroup);
                    break;
                case "top_up":
                    mainViewModel.openMyWalletScreen();
                    break;
                case "register":
                    mainViewModel.openLogin();
                    break;
                case "re_pay":
                    mainViewModel.openMyWalletScreen();
                    break;
            }
        }).show(getSupportFragmentManager(), "CallDetailBottomSheet");
    }

    /*
    Permission Methods
     */

    private boolean checkPermissionForSinch() {
        // Both RECORD_AUDIO and READ_PHONE_STATE must be granted before a call starts.
        return (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) && (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED);
    }

    private void requestPermissionForSinch() {
        // Asks for both permissions through Dexter. A full grant goes straight to initCall. Any
        // denial shows the explanation again, and its accept button repeats this request. The
        // rationale callback just continues the request.
        Dexter.withActivity(this).withPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_PHONE_STATE).withListener(new MultiplePermissionsListener() {
            @Override
            public void onPermissionsChecked(MultiplePermissionsReport report) {
                if (report.areAllPermissionsGranted()) {
                    initCall();
                } else {
                    ViewUtils.showAlertWithOptions(MainView.this, getString(R.string.permission_title), getString(R.string.permission_description), getString(R.string.permission_accept), getString(R.string.permission_deny), (dialog, which) -> requestPermissionForSinch(), (dialog, which) -> dialog.dismiss(), true);
                }
            }

            @Override
            public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                token.continuePermissionRequest();
            }
        }).check();
    }

    /**
     * productId receives the product number. The method reads astrologers/<number>/status once.
     * Status 1 places a Sinch user call to the product number, with the user's name as the Custom
     * header. Status 2 reports busy. Status 0, a missing node or any other value reports offline.
     * Without a database reference nothing happens, and a cancelled read is ignored.
     */
    private void checkAstrologerAvailability(String productId) {
        DatabaseReference databaseReference = BaseApplication.getContext().getDatabaseReference();
        if (databaseReference != null) {
            databaseReference.child("astrologers").child(productId).child("status").addListenerForSingleValueEvent(new ValueEventListener() {
                @Override
                public void onDataChange(@NonNull DataSnapshot snapshot) {
                    // An astrologer with no status node counts as offline.
                    int currentStatus = snapshot.getValue() == null ? 0 : (int) (long) snapshot.getValue();
                    switch (currentStatus) {
                        case 0:
                        default:
                            showToastMessage("Astrologer is Offline");
                            break;
                        case 1:
                            Map<String, String> map = new HashMap<>();
                            map.put("Custom", preferenceHelper.getUserName());
                            Call userCall = getSinchServiceInterface().callUser(productModel.getProductNumber(), map);
                            // A null call means Sinch refused it, shown with the on-going-call
                            // toast. Otherwise callId is set just as in makeCall.
                            if (userCall == null) {
                                showToastMessage(getString(R.string.on_going_call_alert_title));
                            } else {
                                userCall.addCallListener(new SinchCallListener());
                                callId = userCall.getCallId();
                                progressBar.setVisibility(View.VISIBLE);
                            }
                            break;
                        case 2:
                            showToastMessage("Astrologer is currently busy in another call");
                    }
                }

                @Override
                public void onCancelled(@NonNull DatabaseError error) {

                }
            });
        }
    }

    /*
    Sinch Listener Classes
     */

    private class SinchCallListener implements CallListener {

        @Override
        public void onCallEnded(Call call) {
            // The order matters here. The local timer stops before the service's timer, and
            // history is posted while productModel and startBalance still hold this call's values.
            // Only after that is callId cleared, so a new call may start.
            stopTimer();
            getSinchServiceInterface().stopTimer(callId, productModel);
            postCallHistory(call.getDetails().getDuration(), call.getCallId());
            callId = "";
            callLayout.setVisibility(View.GONE);
            CallEndCause cause = call.getDetails().getEndCause();
            // The end cause is only logged; every ending gets the same call-ended toast.
            Log.d(MainView.class.getName(), "Call ended. Reason: " + cause.toString());
            mAudioPlayer.stopProgressTone();
            setVolumeControlStream(AudioManager.USE_DEFAULT_STREAM_TYPE);
            showToastMessage(getString(R.string.call_end_alert_title));
        }

        @Override
        public void onCallEstablished(Call call) {
            Log.d(MainView.class.getName(), "Call established");
            // On connect the budget timer starts from the cached balance and the service's timer
            // starts too. The audio then switches to the in-call stream with the speaker off.
            startTimer();
            getSinchServiceInterface().startTimer(call.getCallId(), productModel);
            mAudioPlayer.stopProgressTone();
            setVolumeControlStream(AudioManager.STREAM_VOICE_CALL);
            getSinchServiceInterface().getAudioController().disableSpeaker();
        }

        @Override
        public void onCallProgressing(Call call) {
            // While ringing, the call bar shows the product name (or Unknown), the progress tone
            // plays and the status reads connecting until the call is established.
            Log.d(MainView.class.getName(), "Call progressing");
            if (productModel != null) {
                callName.setText(productModel.getProductName());
            } else {
                callName.setText("Unknown");
            }
            mAudioPlayer.playProgressTone();
            progressBar.setVisibility(View.GONE);
            callLayout.setVisibility(View.VISIBLE);
            callDuration.setText(R.string.call_status_connecting);
        }

        @Override
        public void onShouldSendPushNotification(Call call, List<PushPair> pushPairs) {
        }

    }

    /*
    Sinch Timer Task Classes
     */

    private class UpdateCallDurationTask extends TimerTask {

        @Override
        public void run() {
            // A TimerTask runs on the Timer's own thread, so the update moves to the UI thread
            // before it touches any views.
            MainView.this.runOnUiThread(MainView.this::updateCallDuration);
        }
    }

    /*
    Web View
     */

    public static class MyWebViewClient extends WebViewClient {
        /**
         * The progress bar shows from construction until the first page finishes loading.
         */
        private ProgressBar progressBar;

        MyWebViewClient(ProgressBar progressBar) {
            this.progressBar = progressBar;
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            progressBar.setVisibility(View.GONE);
        }

    }

    /*
    Stripe
     */

    private void payWithStripe() {
        // Needs clientSecret, ephemeralKey and methodParams to be set already. The customer
        // session gets its key from ExampleEphemeralKeyProvider. The payment session allows cards
        // only, with no shipping and no Google Pay. Then the intent is confirmed with the card
        // params, and Stripe returns the outcome through onActivityResult. Without a network a
        // dialog is shown and no confirmation is sent.
        if (NetworkUtil.isNetworkAvailable(this)) {
            CustomerSession.initCustomerSession(this, new ExampleEphemeralKeyProvider());
            PaymentSessionConfig config = createPaymentSessionConfig();
            paymentSession = new PaymentSession(this, config);
            paymentSession.init(new MyPaymentSessionListener());
            ConfirmPaymentIntentParams confirmParams = ConfirmPaymentIntentParams.createWithPaymentMethodCreateParams(methodParams, clientSecret, "");
            BaseApplication.getStripe().confirmPayment(this, confirmParams);
        } else {
            showDialog("No Network", "No internet connection", true);
        }
    }

    private void createCustomer() {
        // Creates the Stripe customer off the main thread because Customer.create makes a blocking
        // network call, and stores its id as the user ID. Whether or not that succeeded, the main
        // thread then requests a client secret for amount in minor units.
        new Thread(() -> {
            Map<String, Object> customerParams = new HashMap<>();
            customerParams.put("phone", preferenceHelper.getUserCountryCode() + preferenceHelper.getUserPhone());
            try {
                final Customer customer = Customer.create(customerParams);
                preferenceHelper.setUserID(customer.getId());
            } catch (StripeException e) {
                e.printStackTrace();
            }
            new Handler(Looper.getMainLooper()).post(() -> {
                showHideProgress(true);
                long topUpAmount = (long) (amount * 100);
                topUpHistoryViewModel.requestClientSecret(viewGroup, topUpAmount, preferenceHelper.getUserID(), "2020-08-27", environment);
            });
        }).start();
    }

    private PaymentSessionConfig createPaymentSessionConfig() {
        return new PaymentSessionConfig.Builder().setShippingInfoRequired(false).setShippingMethodsRequired(false).setPaymentMethodTypes(Arrays.asList(PaymentMethod.Type.Card)).setShouldShowGooglePay(false).build();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results without data are dropped. Otherwise Stripe matches the request code and reports
        // through PaymentResultCallback.
        if (data != null) {
            BaseApplication.getStripe().onPaymentResult(requestCode, data, new PaymentResultCallback(this));
        }
    }

    /**
     * Required by PaymentSession.init; none of its callbacks do anything.
     */
    class MyPaymentSessionListener implements PaymentSession.PaymentSessionListener {
        @Override
        public void onCommunicatingStateChanged(boolean isCommunicating) {

        }

        @Override
        public void onError(int errorCode, @NonNull String errorMessage) {

        }

        @Override
        public void onPaymentSessionDataChanged(@NonNull PaymentSessionData data) {

        }
    }

    /**
     * Hands Stripe the ephemeral key JSON saved from the client-secret response, whatever API
     * version is requested.
     */
    public class ExampleEphemeralKeyProvider implements EphemeralKeyProvider {

        @Override
        public void createEphemeralKey(@NonNull @Size(min = 4) String apiVersion, @NonNull EphemeralKeyUpdateListener keyUpdateListener) {
            keyUpdateListener.onKeyUpdate(ephemeralKey);
        }
    }

    /**
     * Holds the activity weakly, so a result that arrives after the activity is gone is dropped.
     * Succeeded records the top-up. RequiresPaymentMethod and onError show the failed sheet. Other
     * statuses do nothing. Each result moves to the UI thread before postPayment touches views.
     */
    private static final class PaymentResultCallback implements ApiResultCallback<PaymentIntentResult> {
        @NonNull
        private final WeakReference<MainView> activityRef;

        PaymentResultCallback(@NonNull MainView activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void onSuccess(@NonNull PaymentIntentResult result) {
            final MainView activity = activityRef.get();
            if (activity == null) {
                return;
            }

            final PaymentIntent paymentIntent = result.getIntent();
            final StripeIntent.Status status = paymentIntent.getStatus();
            if (status == StripeIntent.Status.Succeeded) {
                // Payment completed successfully
                activity.runOnUiThread(() -> {
                    activity.postPayment("success", activity.amount, paymentIntent.getId());
                });
            } else if (status == StripeIntent.Status.RequiresPaymentMethod) {
                // Payment failed - allow retrying using a different payment method
                activity.runOnUiThread(() -> {
                    activity.postPayment("", activity.amount, paymentIntent.getId());
                });
            } else if (status == StripeIntent.Status.RequiresConfirmation) {
                // Confirm the PaymentIntent to finish payment
            }
        }

        @Override
        public void onError(@NonNull Exception e) {
            final MainView activity = activityRef.get();
            if (activity == null) {
                return;
            }
            // Payment request failed - allow retrying using the same payment method
            activity.runOnUiThread(() -> {
                activity.postPayment("", activity.amount, "");
            });
        }
    }

    private void redirectStore(String updateUrl) {
        // Opens the store URL in a new task, in whatever app handles ACTION_VIEW.
        final Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(updateUrl));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    private void routeNotification() {
        // A notification that opens the app puts a data_map string in the intent. The default
        // screen opens first. Then the type offers checks the astrologers tab and opens the
        // product parent screen with offers; any other type stops at the default screen. Parse
        // errors are logged.
        try {
            Intent intent = getIntent();
            if (intent.getStringExtra("data_map") != null) {
                initDefaultFragment();
                Map<String, String> data = Utils.convertWithGuava(intent.getStringExtra("data_map"));
                String type = data.containsKey("type") ? data.get("type") : "";
                if ("offers".equalsIgnoreCase(type)) {
                    bottomNavigation.getMenu().getItem(1).setChecked(true);
                    mainViewModel.openProductParentScreen("offers");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private boolean handleBackStack() {
        // Returning false hands every back press made with more than one entry to the default
        // handling.
        return false;
    }
}
