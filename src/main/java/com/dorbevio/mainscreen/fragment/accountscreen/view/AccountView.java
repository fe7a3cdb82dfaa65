/*
 * Shows the account menu and chooses between a logged-in and a logged-out layout from values in
 * shared preferences. After inflation, onViewCreated gets the SharedPreferenceHelper, fills the
 * name and number labels, fetches the activity-scoped MainViewModel and attaches listeners. Menu
 * taps are forwarded to the view model's navigation methods. Logout clears the stored preferences,
 * closes the activity stack and starts the splash screen again.
 */
package com.dorbevio.mainscreen.fragment.accountscreen.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.dorbevio.R;
import com.dorbevio.application.BaseApplication;
import com.dorbevio.databinding.FragmentAccountBinding;
import com.dorbevio.mainscreen.viewmodel.MainViewModel;
import com.dorbevio.splashscreen.SplashView;
import com.dorbevio.utilities.sinch.helper.BaseFragment;
import com.dorbevio.utilities.sinch.sharedpreference.SharedPreferenceHelper;

public class AccountView extends BaseFragment {

    private MainViewModel mainViewModel;

    private FragmentAccountBinding binding;
    private SharedPreferenceHelper preferenceHelper;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = FragmentAccountBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Must be assigned before initViews, which reads the stored user data, and before the
        // logout listener can clear it.
        preferenceHelper = SharedPreferenceHelper.getInstance(getContext());

        initViews();
        initViewModel();
        setListeners();
    }

    public static AccountView newInstance() {
        return new AccountView();
    }

    private void initViews() {
        binding.accountToolbar.getRoot().setVisibility(View.GONE);

        // An empty stored name hides the label instead of showing a blank line.
        if (preferenceHelper.getUserName().length() > 0) {
            binding.accountUserName.setVisibility(View.VISIBLE);
            binding.accountUserName.setText(preferenceHelper.getUserName());
        } else {
            binding.accountUserName.setVisibility(View.GONE);
        }

        // Logged-in state depends only on the phone being non-empty. For example, country code 49
        // and phone 1701234 display as "+49 1701234".
        if (preferenceHelper.getUserPhone().length() > 0) {
            String userNumberStr = "+" + preferenceHelper.getUserCountryCode() + " "
                    + preferenceHelper.getUserPhone();
            binding.accountNumber.setText(userNumberStr);

            updateUI(true);

        } else {
            binding.accountNumber.setText("");

            updateUI(false);
        }
    }

    /**
     * Logged in: the profile button is labelled as profile, and wallet, history and logout are
     * shown. Logged out: the same button is labelled as login and the other three are hidden. Its
     * listener still calls openProfileScreen.
     */
    private void updateUI(boolean isLoggedIn) {
        if (isLoggedIn) {
            binding.accountProfile.setText(getString(R.string.account_profile));
            binding.accountMyWallet.setVisibility(View.VISIBLE);
            binding.accountHistory.setVisibility(View.VISIBLE);
            binding.accountLogout.setVisibility(View.VISIBLE);
        } else {
            binding.accountProfile.setText(getString(R.string.login_submit));
            binding.accountMyWallet.setVisibility(View.GONE);
            binding.accountHistory.setVisibility(View.GONE);
            binding.accountLogout.setVisibility(View.GONE);
        }
    }

    private void setListeners() {
        binding.accountProfile.setOnClickListener(view -> mainViewModel.openProfileScreen());
        binding.accountMyWallet.setOnClickListener(view -> mainViewModel.openMyWalletScreen());
        binding.accountHistory.setOnClickListener(view -> mainViewModel.openHistoryScreen());
        binding.accountAbout.setOnClickListener(view -> mainViewModel.openAboutScreen());

        // Preferences are cleared first, so the splash screen starts with no stored user.
        // finishAffinity then closes this activity and those below it in the task. The splash
        // screen is launched with the application context.
        binding.accountLogout.setOnClickListener(view -> {
            preferenceHelper.clear();
            getActivity().finishAffinity();
            startActivity(new Intent(BaseApplication.getContext(), SplashView.class));
        });
    }

    private void initViewModel() {
        if (getActivity() != null) {
            mainViewModel = new ViewModelProvider(getActivity()).get(MainViewModel.class);
        }
    }
}
