/*
 * Shows a phone-number login form with a country picker, checks the entry, and starts phone
 * verification with Firebase; outcomes go to the activity-scoped MainViewModel, which handles
 * navigation. When Submit is tapped, the number and country code are saved in fields, and the
 * verification callbacks read those fields later. The verification id arrives in onCodeSent, is
 * stored in a field, and is passed on with the number and country code in an Object array. The
 * callbacks object is built in setListener and is only used when Submit is tapped.
 */
package com.dorbevio.loginscreen.view;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import butterknife.ButterKnife;

import com.dorbevio.R;
import com.dorbevio.databinding.FragmentLoginBinding;
import com.dorbevio.mainscreen.viewmodel.MainViewModel;
import com.dorbevio.utilities.sinch.helper.AnimationUtil;
import com.dorbevio.utilities.sinch.helper.BaseFragment;
import com.dorbevio.utilities.sinch.helper.LocaleHelper;
import com.dorbevio.utilities.sinch.helper.ViewUtils;
import com.dorbevio.utilities.sinch.sharedpreference.SharedPreferenceHelper;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.FirebaseException;
import com.google.firebase.FirebaseTooManyRequestsException;
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException;
import com.google.firebase.auth.PhoneAuthCredential;
import com.google.firebase.auth.PhoneAuthProvider;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class LoginView extends BaseFragment {
    private FragmentLoginBinding binding;
    private PhoneAuthProvider.OnVerificationStateChangedCallbacks callbacks;
    /**
     * Assigned only in onCodeSent, so onVerificationCompleted forwards whatever value is held at
     * that moment, which is null if no code was sent before.
     */
    private String mVerificationId;
    private MainViewModel mainViewModel;
    private SharedPreferenceHelper preferenceHelper;
    /**
     * Copied from the form on each valid submit, so callbacks arriving later forward the number
     * that was submitted rather than whatever the fields hold then.
     */
    private String tempCountryCode;
    private String tempPhone;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FragmentLoginBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        preferenceHelper = SharedPreferenceHelper.getInstance(getContext());
        // initViews needs the binding set up in onCreateView, and the view model is fetched before
        // any click handler can reach it.
        initViews();
        initViewModel();
        setListener();
    }

    public LoginView() {
    }

    public static LoginView newInstance() {
        return new LoginView();
    }

    private void initViews() {
        // Linking the edit text to the picker is what lets isValidFullNumber judge the local
        // digits together with the chosen country.
        binding.loginPhoneCcp.registerCarrierNumberEditText(binding.loginPhone);
        binding.loginSignUp.setText(formatSignUp(binding.loginSignUp));
    }

    private void setListener() {
        binding.loginBack.setOnClickListener(view -> mainViewModel.backPressed());
        binding.loginSubmit.setOnClickListener(view -> {
            if (validateForm()) {
                tempPhone = binding.loginPhone.getText().toString();
                tempCountryCode = binding.loginPhoneCcp.getSelectedCountryCode();
                // A number equal to the test-phone string resource skips SMS verification, is
                // saved to preferences with its country code, and is reported as a successful
                // login at once.
                if (tempPhone.equals(getString(R.string.login_test_phone))) {
                    preferenceHelper.setUserPhone(tempPhone);
                    preferenceHelper.setUserCountryCode(tempCountryCode);
                    mainViewModel.loginSuccess();

                } else {
                    // The full number is the picker code with a plus followed by the local digits,
                    // e.g. "+31" + "612345678"; callbacks run on the main thread with a 60-second
                    // timeout.
                    PhoneAuthProvider.getInstance()
                            .verifyPhoneNumber(binding.loginPhoneCcp.getSelectedCountryCodeWithPlus() + tempPhone,
                                    60,
                                    TimeUnit.SECONDS,
                                    TaskExecutors.MAIN_THREAD,
                                    callbacks);
                    // The progress dialog is opened with true here, and each callback below calls
                    // it again with false.
                    showProgressDialog(getContext(), "", getString(R.string.sending_otp), true);
                }
            }
        });

        // The click handler reads this field only when it runs, so assigning it after the listener
        // is registered still works.
        callbacks = new PhoneAuthProvider.OnVerificationStateChangedCallbacks() {
            // Called with a ready credential instead of a typed code; the fourth array element is
            // true only on this path.
            @Override
            public void onVerificationCompleted(PhoneAuthCredential credential) {
                Log.d(LoginView.class.getName(), "onVerificationCompleted:" + credential);
                showProgressDialog(getContext(), "", getString(R.string.sending_otp), false);
                showToastMessage(getString(R.string.login_otp_alert_5));
                // Array order is verification id, phone, country code, then the flag; the receiver
                // must read it in this order.
                mainViewModel.openLoginOtp(new Object[]{mVerificationId, tempPhone, tempCountryCode, true});
            }

            @Override
            public void onVerificationFailed(FirebaseException e) {
                Log.w(LoginView.class.getName(), "onVerificationFailed", e);
                showProgressDialog(getContext(), "", getString(R.string.sending_otp), false);
                // Only these two exception types show a toast; any other failure just hides the
                // progress dialog and is logged.
                if (e instanceof FirebaseAuthInvalidCredentialsException) {
                    // Invalid request
                    Log.w(LoginView.class.getName(), "INVALID NUMBER", e);
                    showToastMessage(getString(R.string.login_otp_alert_4));
                } else if (e instanceof FirebaseTooManyRequestsException) {
                    // The SMS quota for the project has been exceeded
                    Log.w(LoginView.class.getName(), "SMS QUOTA EXCEED", e);
                    showToastMessage(getString(R.string.login_otp_alert_3));
                }
            }

            @Override
            public void onCodeSent(String verificationId, PhoneAuthProvider.ForceResendingToken token) {
                Log.d(LoginView.class.getName(), "onCodeSent:" + verificationId);
                showProgressDialog(getContext(), "", getString(R.string.sending_otp), false);
                // Stored before forwarding so a later onVerificationCompleted can pass the same
                // id.
                mVerificationId = verificationId;
                mainViewModel.openLoginOtp(new Object[]{mVerificationId, tempPhone, tempCountryCode, false});
            }
        };
    }

    private void initViewModel() {
        // Scoped to the activity, so this fragment gets the same instance as anything else that
        // requests MainViewModel from that activity; with no activity the field stays null.
        if (getActivity() != null) {
            mainViewModel = new ViewModelProvider(getActivity()).get(MainViewModel.class);
        }
    }

    /**
     * Checks run in order and stop at the first failure, which gets a toast, a shake animation and
     * focus on the field at fault; an empty entry is reported before an invalid one.
     */
    private boolean validateForm() {
        boolean valid = true;
        if (binding.loginPhone.getText().toString().equals("")) {
            showToastMessage(getString(R.string.login_phone_alert_1));
            binding.loginPhone.startAnimation(AnimationUtil.getShakeAnimation(getContext()));
            binding.loginPhone.requestFocus();
            valid = false;
        } else if (!binding.loginPhoneCcp.isValidFullNumber()) {
            showToastMessage(getString(R.string.login_phone_alert_2));
            binding.loginPhone.startAnimation(AnimationUtil.getShakeAnimation(getContext()));
            binding.loginPhone.requestFocus();
            valid = false;
        } else if (!isValidCountry(binding.loginPhoneCcp.getSelectedCountryCode())) {
            showToastMessage(getString(R.string.login_phone_alert_3));
            binding.loginPhoneCcp.startAnimation(AnimationUtil.getShakeAnimation(getContext()));
            binding.loginPhoneCcp.requestFocus();
            valid = false;
        }

        return valid;
    }

    /**
     * Codes are stored without the plus, matching getSelectedCountryCode; e.g. "1" returns true
     * and "39" returns false. The list is rebuilt on every call.
     */
    private boolean isValidCountry(String countryCode) {
        List<String> countryCodes = new ArrayList<>();
        countryCodes.add("31"); // Netherland
        countryCodes.add("32"); // Belgium
        countryCodes.add("33"); // France
        countryCodes.add("34"); // Spain
        countryCodes.add("43"); // Austria
        countryCodes.add("46"); // Sweden
        countryCodes.add("49"); // Germany
        countryCodes.add("357"); // Cyprus
        countryCodes.add("30"); // Greece
        countryCodes.add("1"); // USA
        countryCodes.add("7"); // Russia & Kazakhstan
        countryCodes.add("41"); // Switzerland
        countryCodes.add("44"); // UK
        countryCodes.add("61"); // Australia
        countryCodes.add("380"); // Ukraine
        countryCodes.add("91"); // India

        return countryCodes.contains(countryCode);
    }

    /**
     * Besides building the span, this sets a link movement method on the TextView (without it the
     * span cannot be tapped) and makes the tap highlight transparent.
     */
    private SpannableString formatSignUp(TextView txtView) {
        String string = getResources().getString(R.string.login_sign_up);
        SpannableString spannableString = new SpannableString(string);

        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                // Tapping the link does the same as the back button.
                mainViewModel.backPressed();
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(true);
                ds.setColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
                ds.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
            }
        }, 23, string.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        txtView.setMovementMethod(LinkMovementMethod.getInstance());
        txtView.setHighlightColor(Color.TRANSPARENT);
        return spannableString;
    }

    private SpannableString formatText(TextView txtView) {
        String string = getResources().getString(R.string.login_checkbox);
        SpannableString spannableString = new SpannableString(string);

        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View textView) {
                showPrivacyPolicy();
            }

            @Override
            public void updateDrawState(TextPaint textPaint) {
                super.updateDrawState(textPaint);
                textPaint.setUnderlineText(true);
                textPaint.setColor(ContextCompat.getColor(getContext(), R.color.colorPrimaryDark));
                textPaint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
            }
        };

        if (LocaleHelper.getLanguage(getContext()).equals("en")) {
            spannableString.setSpan(clickableSpan, 16, 53, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            spannableString.setSpan(clickableSpan, 32, string.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        txtView.setMovementMethod(LinkMovementMethod.getInstance());
        txtView.setHighlightColor(Color.TRANSPARENT);
        return spannableString;
    }

    private void showPrivacyPolicy() {
        ViewUtils.showPopup(getActivity(), binding.loginViewGroup, R.layout.popup_payment, R.id.payment_view_group,
                (view, popupWindow) -> {
                    WebView webView = view.findViewById(R.id.payment_web);
                    final ProgressBar progressBar = view.findViewById(R.id.payment_progress);
                    webView.getSettings().setJavaScriptEnabled(true);
                    webView.setWebViewClient(new PrivacyPolicyWebViewClient(progressBar));
                    webView.getSettings().setLoadsImagesAutomatically(true);
                    webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
                    String privacyPolicyUrl = "https://docs.google.com/gview?embedded=true&url=" +
                            "http://company.example/wp-content/uploads/App_Privacy_Policy.pdf";
                    webView.loadUrl(privacyPolicyUrl);

                }, 2, true);
    }

    /**
     * Shows the progress bar as soon as it is constructed and hides it with GONE when a page
     * finishes loading.
     */
    public static class PrivacyPolicyWebViewClient extends WebViewClient {
        private ProgressBar progressBar;

        PrivacyPolicyWebViewClient(ProgressBar progressBar) {
            this.progressBar = progressBar;
            this.progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        public void onPageFinished(WebView webView, String url) {
            super.onPageFinished(webView, url);
            this.progressBar.setVisibility(View.GONE);
        }
    }
}
