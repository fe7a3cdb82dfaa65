/*
 * Shows the wallet screen: a toolbar with a back button and a centred title, the stored user
 * balance with a euro sign, and an amount field for topping up. onViewCreated fetches the
 * preference helper first because initViews reads the balance through it, then binds the
 * activity-scoped MainViewModel and wires the listeners. The submit button's alpha doubles as
 * state: the text watcher sets it, and the click handler reads it. The handler then either shakes
 * the field with an error or checks the amount against a minimum before asking the view model to
 * open the top-up screen.
 */
package com.dorbevio.mainscreen.fragment.walletscreen;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintSet;
import androidx.lifecycle.ViewModelProvider;

import com.dorbevio.R;
import com.dorbevio.databinding.FragmentWalletDetailBinding;
import com.dorbevio.mainscreen.viewmodel.MainViewModel;
import com.dorbevio.utilities.sinch.helper.AnimationUtil;
import com.dorbevio.utilities.sinch.helper.BaseFragment;
import com.dorbevio.utilities.sinch.helper.DecimalInputFilter;
import com.dorbevio.utilities.sinch.helper.Utils;
import com.dorbevio.utilities.sinch.helper.ViewUtils;
import com.dorbevio.utilities.sinch.sharedpreference.SharedPreferenceHelper;

public class WalletDetailView extends BaseFragment {

    /**
     * Set in onCreateView and read by every other method, so none of them may run before the view
     * is inflated.
     */
    private FragmentWalletDetailBinding binding;
    private SharedPreferenceHelper preferenceHelper;
    private MainViewModel mainViewModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentWalletDetailBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        preferenceHelper = SharedPreferenceHelper.getInstance(getContext());
        initViews();
        initViewModel();
        setListeners();
    }

    /**
     * The framework recreates fragments through a public no-argument constructor, so this one must
     * stay even though it is empty.
     */
    public WalletDetailView() {
    }

    /**
     * Creates this fragment; it takes no arguments.
     */
    public static WalletDetailView newInstance() {
        return new WalletDetailView();
    }

    private void initViews() {
        binding.walletDetailToolbar.toolbarBack.setVisibility(View.VISIBLE);
        binding.walletDetailToolbar.toolbarTitle.setText(getString(R.string.my_wallet_title));
        binding.walletDetailToolbar.toolbarTitle.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        // Zero margins here, together with the constraints added next, centre the title across the
        // full toolbar width instead of beside the back button.
        Utils.setMargin(binding.walletDetailToolbar.toolbarTitle, 0, 0, 0, 0);
        updateTitleConstraint();
        // The balance text is the euro symbol resource followed by the balance as Utils formats
        // it.
        String balance = getString(R.string.euro_symbol) + Utils.getFormattedPrice(preferenceHelper.getUserBalance());
        binding.walletDetailBalance.setText(balance);
        binding.walletDetailAddMoney.requestFocus();
        binding.walletDetailAddMoney.setFilters(new InputFilter[]{new DecimalInputFilter(9, 2)});
    }

    private void setListeners() {
        binding.walletDetailToolbar.toolbarBack.setOnClickListener(v -> mainViewModel.backPressed());
        binding.walletDetailAddMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty field dims the submit button to 0.5 alpha, and any text restores it to
                // 1.0, which the click handler treats as enabled.
                if (s.length() == 0) {
                    binding.walletDetailAddMoneySubmit.setAlpha(0.5f);
                } else {
                    binding.walletDetailAddMoneySubmit.setAlpha(1.0f);
                }
            }
        });
        binding.walletDetailAddMoneySubmit.setOnClickListener(v -> {
            // Any alpha other than exactly 1.0 counts as an empty field; until the first edit, the
            // alpha is whatever the layout gives the button.
            if (binding.walletDetailAddMoneySubmit.getAlpha() != 1.0f) {
                binding.walletDetailAddMoney.setError(getString(R.string.topup_hint));
                binding.walletDetailAddMoney.startAnimation(AnimationUtil.getShakeAnimation(getContext()));
                binding.walletDetailAddMoney.requestFocus();
            } else {
                double topUpAmount = Double.parseDouble(binding.walletDetailAddMoney.getText().toString());
                // Selected phone numbers may top up from 1, everyone else from 10
                double topUpLimit = preferenceHelper.getUserPhone().equals("55500001") || preferenceHelper.getUserPhone().equals("55500002") ? 1.d : 10.d;
                if (topUpAmount < topUpLimit) {
                    binding.walletDetailAddMoney.setError(getString(R.string.topup_edit_hint));
                    binding.walletDetailAddMoney.startAnimation(AnimationUtil.getShakeAnimation(getContext()));
                    binding.walletDetailAddMoney.requestFocus();
                } else {
                    // Clears any earlier error and hides the keyboard before the parsed amount,
                    // autoboxed to Double, goes to the view model, which emits the top-up event.
                    binding.walletDetailAddMoney.setError(null);
                    ViewUtils.hideKeyBoard(getActivity(), binding.getRoot());
                    mainViewModel.openTopUpScreen(topUpAmount);
                }
            }
        });
    }

    private void initViewModel() {
        // Scoped to the activity, so this fragment shares one MainViewModel instance, and its
        // events, with the activity and other fragments; if there is no activity, the field stays
        // null.
        if (getActivity() != null)
            mainViewModel = new ViewModelProvider(getActivity()).get(MainViewModel.class);
    }

    /**
     * Clones the toolbar root's current constraints, ties the title's start and end to the root's
     * start and end with zero margin, and applies them back; without applyTo the edits would have
     * no effect.
     */
    private void updateTitleConstraint() {
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(binding.walletDetailToolbar.getRoot());
        constraintSet.connect(binding.walletDetailToolbar.toolbarTitle.getId(), ConstraintSet.START, binding.walletDetailToolbar.getRoot().getId(), ConstraintSet.START, 0);
        constraintSet.connect(binding.walletDetailToolbar.toolbarTitle.getId(), ConstraintSet.END, binding.walletDetailToolbar.getRoot().getId(), ConstraintSet.END, 0);
        constraintSet.applyTo(binding.walletDetailToolbar.getRoot());
    }
}
