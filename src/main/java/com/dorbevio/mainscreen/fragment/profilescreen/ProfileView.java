/*
 * Shows the user's stored profile (name, phone, balance, call count and call time), all read from
 * shared preferences. It also lets the user set a name and switch the app language between "en"
 * and "el". onViewCreated runs setup in a fixed order: texts, view models, spinner position,
 * listeners, then the observer. The toolbar's second title is an Edit/Cancel toggle that shows the
 * name field and update button. The update button sends the name through ProductViewModel, and the
 * observed result saves it to preferences and redraws the screen through initViews, while the
 * activity-scoped MainViewModel handles back navigation and language changes.
 */
package com.dorbevio.mainscreen.fragment.profilescreen;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.lifecycle.ViewModelProvider;

import com.dorbevio.R;
import com.dorbevio.databinding.FragmentProfileBinding;
import com.dorbevio.mainscreen.fragment.productscreen.viewmodel.ProductViewModel;
import com.dorbevio.mainscreen.viewmodel.MainViewModel;
import com.dorbevio.utilities.sinch.helper.AnimationUtil;
import com.dorbevio.utilities.sinch.helper.BaseFragment;
import com.dorbevio.utilities.sinch.helper.LocaleHelper;
import com.dorbevio.utilities.sinch.helper.Utils;
import com.dorbevio.utilities.sinch.livedatawrapper.Event;
import com.dorbevio.utilities.sinch.network.ApiResponse;
import com.dorbevio.utilities.sinch.network.DefaultResponseModel;
import com.dorbevio.utilities.sinch.network.ErrorResponseHelper;
import com.dorbevio.utilities.sinch.sharedpreference.SharedPreferenceHelper;

public class ProfileView extends BaseFragment {

    private FragmentProfileBinding binding;

    private MainViewModel mainViewModel;

    private ProductViewModel productViewModel;

    private SharedPreferenceHelper preferenceHelper;

    /**
     * Starts false and turns true on the spinner's first selection callback; nothing here resets
     * it, so every later selection changes the language.
     */
    private boolean isSkipped = false;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentProfileBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Must be set before initViews, which reads every displayed value from it.
        preferenceHelper = SharedPreferenceHelper.getInstance(getContext());

        // initViewModel must run before observeViewModel, which subscribes to productViewModel;
        // the click listeners read mainViewModel only when clicked.
        initViews();
        initViewModel();
        // The selection is set before setListeners attaches the item listener, and the listener's
        // first callback is then dropped through isSkipped.
        updateSpinner();
        setListeners();
        observeViewModel();

    }

    /**
     * Public and empty, so the system can recreate the fragment; the app creates it through
     * newInstance.
     */
    public ProfileView() {
    }

    public static ProfileView newInstance() {
        return new ProfileView();
    }

    /**
     * Fills every text from preferences and string resources. It runs again after a language
     * change and after a successful name update, so each call overwrites everything it sets.
     */
    private void initViews() {
        binding.profileToolbar.toolbarBack.setVisibility(View.VISIBLE);

        binding.profileToolbar.toolbarTitle.setText(getContext().getString(R.string.nav_profile));
        binding.profileToolbar.toolbarTitle.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        // With zero margins, and start and end tied to the toolbar edges by updateTitleConstraint,
        // the centered text sits in the middle of the toolbar.
        Utils.setMargin(binding.profileToolbar.toolbarTitle, 0, 0, 0, 0);
        updateTitleConstraint();

        // Clears any drawables on the second title so it shows as plain text.
        binding.profileToolbar.toolbarTitle2.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);

        // With a stored name, the Edit toggle is hidden and the name is shown; with an empty name
        // only the toggle appears, so editing is offered only while no name is stored.
        if (preferenceHelper.getUserName().length() > 0) {
            binding.profileToolbar.toolbarTitle2.setVisibility(View.GONE);
            binding.profileName.setText(preferenceHelper.getUserName());
            binding.profileNameTitle.setText(getContext().getString(R.string.profile_name_title));
        } else {
            binding.profileToolbar.toolbarTitle2.setVisibility(View.VISIBLE);
            binding.profileToolbar.toolbarTitle2.setText(getContext().getString(R.string.profile_edit));
        }

        // Country code 30 and phone 123 display as "+30 123".
        String phone = "+" + preferenceHelper.getUserCountryCode() + " " + preferenceHelper.getUserPhone();
        binding.profilePhone.setText(phone);
        binding.profilePhoneTitle.setText(getContext().getString(R.string.profile_phone_title));

        String balance = getString(R.string.euro_symbol) + Utils.getFormattedPrice(preferenceHelper.getUserBalance());
        binding.profileBalance.setText(balance);
        binding.profileBalanceTitle.setText(getContext().getString(R.string.profile_balance_title));

        binding.profileCallCount.setText(String.valueOf(preferenceHelper.getCallCount()));
        binding.profileCallCountTitle.setText(getContext().getString(R.string.profile_call_count_title));

        // The stored duration is multiplied by 1000 before formatting, so a stored 90 is passed as
        // 90000.
        binding.profileCallDuration.setText(Utils.getFormattedTime(preferenceHelper.getCallDuration() * 1000));
        binding.profileCallDurationTitle.setText(getContext().getString(R.string.profile_call_duration_title));

        binding.profilePreferenceTitle.setText(getContext().getString(R.string.profile_preference_title));
        binding.profileLanguageTitle.setText(getContext().getString(R.string.profile_language_title));

    }

    private void updateSpinner() {
        // Any language other than "en" selects position 1, which the listener maps to "el", so the
        // spinner's entries are expected in that order.
        if (LocaleHelper.getLanguage(getContext()).equals("en")) {
            binding.profileLanguageSpinner.setSelection(0);
        } else {
            binding.profileLanguageSpinner.setSelection(1);
        }
    }

    private void setListeners() {

        binding.profileToolbar.toolbarBack.setOnClickListener(v -> mainViewModel.backPressed());

        binding.profileToolbar.toolbarTitle2.setOnClickListener(view -> {

            // The toggle's current label is its state. Matching the Edit string (ignoring case)
            // means the form is closed and gets opened; any other text closes it.
            if (binding.profileToolbar.toolbarTitle2.getText().toString().equalsIgnoreCase(getString(R.string.profile_edit))) {
                binding.profileToolbar.toolbarTitle2.setText(getString(R.string.profile_cancel));

                binding.profileNameEdit.setVisibility(View.VISIBLE);
                binding.profileUpdate.setVisibility(View.VISIBLE);
            } else {
                binding.profileToolbar.toolbarTitle2.setText(getString(R.string.profile_edit));

                binding.profileNameEdit.setVisibility(View.GONE);
                binding.profileUpdate.setVisibility(View.GONE);
            }

        });

        binding.profileLanguageSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // the first callback comes from the initial selection and is ignored
                if (isSkipped) {
                    // Position 0 maps to "en" and 1 to "el", and any other position is ignored;
                    // initViews is re-run so the displayed texts are set again.
                    if (position == 0) {
                        mainViewModel.changeLanguage("en");
                        initViews();
                    } else if (position == 1) {
                        mainViewModel.changeLanguage("el");
                        initViews();
                    }
                } else {
                    isSkipped = true;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        binding.profileUpdate.setOnClickListener((view -> {
            // An empty field blocks the request: the field shows an error, shakes and takes focus
            // instead.
            if (binding.profileNameEdit.getText().length() > 0) {
                binding.profileNameEdit.setError(null);

                // The dialog opened here with true is called again with false in the response
                // observer.
                showProgressDialog(getContext(),"","Updating...",true);

                // The phone is sent as country code and number joined with no plus or space,
                // unlike the displayed form, so code 30 and number 123 give "30123".
                productViewModel.updateUserInfo(binding.profileViewGroup,
                        preferenceHelper.getUserCountryCode()+preferenceHelper.getUserPhone(),
                        binding.profileNameEdit.getText().toString());
            } else {
                binding.profileNameEdit.setError(getString(R.string.profile_name_edit));
                binding.profileNameEdit.startAnimation((AnimationUtil.getShakeAnimation(getContext())));
                binding.profileNameEdit.requestFocus();
            }
        }));

    }

    private void initViewModel() {
        // Taken from the activity's store so this screen shares the instance the activity holds;
        // without an activity it stays unset.
        if (getActivity() != null)
            mainViewModel = new ViewModelProvider(getActivity()).get(MainViewModel.class);

        // Scoped to this fragment, so the update request and its response live with this screen.
        productViewModel = new ViewModelProvider(this).get(ProductViewModel.class);
    }

    private void observeViewModel() {
        // The observer is tied to the view lifecycle, so it stops when the view is destroyed; the
        // null check skips events whose content was already taken.
        productViewModel.getUpdateUserInfoResponse().observe(getViewLifecycleOwner(), (Event<ApiResponse<DefaultResponseModel>> reposResponse) -> {
            ApiResponse<DefaultResponseModel> response = reposResponse.getContentIfNotHandled();
            if (response != null) {
                showProgressDialog(getContext(),"","Updating...",false);

                // Errors go to ErrorResponseHelper with the message and code, while a reply that
                // reports no success only shows the default error toast.
                if (response.isError()) {
                    ErrorResponseHelper.handleError(getActivity(), binding.profileViewGroup, response.getMessage(), response.getCode());
                } else {
                    if (response.getResponse().isSuccess()) {
                        binding.profileToolbar.toolbarTitle2.setText(getString(R.string.profile_edit));

                        binding.profileNameEdit.setVisibility(View.GONE);
                        binding.profileUpdate.setVisibility(View.GONE);

                        // The name saved is read from the edit field as it stands when the
                        // response arrives. initViews then sees a non-empty name and hides the
                        // Edit toggle.
                        preferenceHelper.setUserName(binding.profileNameEdit.getText().toString());

                        initViews();
                    }else{
                        showToastMessage(getString(R.string.default_error));
                    }

                }
            }
        });
    }

    /**
     * Clones the toolbar's current constraints, ties the title's start and end to the toolbar's
     * own start and end with no margin, and applies the result, so only those two constraints
     * change.
     */
    private void updateTitleConstraint() {
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(binding.profileToolbar.getRoot());
        constraintSet.connect(binding.profileToolbar.toolbarTitle.getId(), ConstraintSet.START, binding.profileToolbar.getRoot().getId(), ConstraintSet.START, 0);
        constraintSet.connect(binding.profileToolbar.toolbarTitle.getId(), ConstraintSet.END, binding.profileToolbar.getRoot().getId(), ConstraintSet.END, 0);
        constraintSet.applyTo(binding.profileToolbar.getRoot());
    }

}
