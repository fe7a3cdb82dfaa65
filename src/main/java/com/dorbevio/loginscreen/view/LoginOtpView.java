/*
 * Fragment that takes a six-digit SMS code and signs the user in with Firebase phone
 * authentication. newInstance receives the verification ID, phone, country code and a verified
 * flag and stores them in the arguments, and onCreate reads them back. Once the view exists, the
 * activity-scoped MainViewModel is fetched before initViews and setListener, because both may call
 * it. A submit click validates the code and starts sign-in; on success the phone and country code
 * are saved and the view model is told that login succeeded.
 */
package com.dorbevio.loginscreen.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import butterknife.ButterKnife;

import com.dorbevio.R;
import com.dorbevio.databinding.FragmentLoginOtpBinding;
import com.dorbevio.mainscreen.viewmodel.MainViewModel;
import com.dorbevio.utilities.sinch.helper.AnimationUtil;
import com.dorbevio.utilities.sinch.helper.CommonViewInterface;
import com.dorbevio.utilities.sinch.helper.ViewUtils;
import com.dorbevio.utilities.sinch.sharedpreference.SharedPreferenceHelper;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException;
import com.google.firebase.auth.PhoneAuthCredential;
import com.google.firebase.auth.PhoneAuthProvider;

public class LoginOtpView extends Fragment implements CommonViewInterface {
    private FragmentLoginOtpBinding binding;
    private MainViewModel mainViewModel;
    private FirebaseAuth mAuth;
    private String mVerificationId, tempCountryCode, tempPhone;
    private SharedPreferenceHelper preferenceHelper;
    private boolean isVerifying = false;
    private boolean isVerified;

    public LoginOtpView() {
    }

    /**
     * Expects this order: verification ID, phone and country code as strings, then the verified
     * flag as a Boolean. A shorter array throws ArrayIndexOutOfBoundsException, and other types
     * throw ClassCastException.
     */
    private LoginOtpView(Object[] objects) {
        mVerificationId = (String) objects[0];
        tempPhone = (String) objects[1];
        tempCountryCode = (String) objects[2];
        isVerified = (boolean) objects[3];
        // The arguments keep the values for the fragment the system recreates.
        Bundle arguments = new Bundle();
        arguments.putString("verification_id", mVerificationId);
        arguments.putString("phone", tempPhone);
        arguments.putString("country_code", tempCountryCode);
        arguments.putBoolean("is_verified", isVerified);
        setArguments(arguments);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null when the public no-argument constructor was used without
        // setArguments; the fields then keep their defaults.
        if (getArguments() != null) {
            mVerificationId = getArguments().getString("verification_id");
            tempPhone = getArguments().getString("phone");
            tempCountryCode = getArguments().getString("country_code");
            isVerified = getArguments().getBoolean("is_verified");
        }
    }

    public static LoginOtpView newInstance(Object[] object) {
        return new LoginOtpView(object);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentLoginOtpBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);

        preferenceHelper = SharedPreferenceHelper.getInstance(getContext());

        initViewModel();
        initViews();
        setListener();
    }

    @Override
    public void showHideProgress(boolean status) {

    }

    @Override
    public void showToastMessage(String msg) {
        ViewUtils.showToast(getContext(), msg, Toast.LENGTH_SHORT);
    }

    @Override
    public void showSnackBar(String msg, String option, boolean enableOption) {
        if(enableOption)
            ViewUtils.showSnackbarWithOption(binding.loginOtpBackHelperView, msg, option, v -> {

            });
        else ViewUtils.showSnackbar(binding.loginOtpBackHelperView, msg);
    }

    @Override
    public void showDialog(String message, String title, boolean enableOption) {

    }

    private void initViews() {
        mAuth = FirebaseAuth.getInstance();
        // Country code and phone are joined with no separator. For example, code +44 and phone
        // 7000 give +447000 after the description text and a space.
        String temp = getString(R.string.login_otp_description) + " " + tempCountryCode + tempPhone;
        binding.loginOtpDescription.setText(temp);

        // A fragment created with the verified flag set completes login straight away, without
        // asking for a code.
        if (isVerified) {
            preferenceHelper.setUserPhone(tempPhone);
            preferenceHelper.setUserCountryCode(tempCountryCode);
            mainViewModel.loginSuccess();
        }
    }

    private void setListener() {
        binding.loginOtpSubmit.setOnClickListener(v -> {
            if (validateForm()) verifyUser();
        });
    }

    private void initViewModel() {
        if (getActivity() != null)
            mainViewModel = new ViewModelProvider(getActivity()).get(MainViewModel.class);
    }

    private boolean validateForm() {
        boolean isValid = false;

        // Empty input is checked first so it gets its own alert. Any other length than six, such
        // as five digits, gets the second alert.
        if (binding.loginOtp.getText().toString().equals("")) {
            showToastMessage(getString(R.string.login_otp_alert_1));
            binding.loginOtp.startAnimation(AnimationUtil.getShakeAnimation(getContext()));
            binding.loginOtp.requestFocus();
        } else if (binding.loginOtp.length() != 6) {
            showToastMessage(getString(R.string.login_otp_alert_2));
            binding.loginOtp.startAnimation(AnimationUtil.getShakeAnimation(getContext()));
            binding.loginOtp.requestFocus();
        } else isValid = true;

        return isValid;
    }

    private void verifyUser() {
        // The flag blocks a second sign-in while one is pending. It is reset when the task
        // completes or when starting the sign-in throws.
        if (!isVerifying) {
            isVerifying = true;
            try {
                String smsCode = binding.loginOtp.getText().toString();
                PhoneAuthCredential credential = PhoneAuthProvider.getCredential(mVerificationId, smsCode);

                // Passing the activity scopes the listener to it, so the Task API removes the
                // listener when the activity stops.
                mAuth.signInWithCredential(credential).addOnCompleteListener(getActivity(), task -> {
                    isVerifying = false;
                    // The verified check stops a second success from saving and reporting login
                    // again. Such a success falls to the else branch and shows nothing, since
                    // neither failure test matches.
                    if (task.isSuccessful() && !isVerified) {
                        isVerified = true;
                        preferenceHelper.setUserPhone(tempPhone);
                        preferenceHelper.setUserCountryCode(tempCountryCode);
                        mainViewModel.loginSuccess();
                    } else {
                        // Invalid credentials have their own message; other failed tasks show the
                        // general one.
                        if (task.getException() instanceof FirebaseAuthInvalidCredentialsException) {
                            showToastMessage("Verification Failed, Invalid credentials");
                        } else if (!task.isSuccessful()) {
                            showToastMessage("Verification Failed");
                        }
                    }
                });
            } catch (Exception ex) {
                isVerifying = false;
                showToastMessage("Verification Failed");
            }
        } else showToastMessage("Verifying User. Please wait");
    }
}
