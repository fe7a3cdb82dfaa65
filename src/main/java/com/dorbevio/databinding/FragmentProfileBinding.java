/*
 * Gives typed, final references to the views of the fragment_profile layout. inflate expands the
 * layout and passes its root to bind, which looks up twenty-five child ids one after another,
 * including the included toolbar. bind then wraps the toolbar in ToolbarBinding, casts the root to
 * ConstraintLayout and calls the private constructor. The first id that cannot be found stops the
 * chain with a NullPointerException naming it. The root is stored twice, as rootView for getRoot()
 * and as profileViewGroup, and every field is set once and never reassigned.
 */
package com.dorbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorbevio.R;

public final class FragmentProfileBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView profileBalance;

    @NonNull
    public final ConstraintLayout profileBalanceLayout;

    @NonNull
    public final TextView profileBalanceTitle;

    @NonNull
    public final TextView profileCallCount;

    @NonNull
    public final ConstraintLayout profileCallCountLayout;

    @NonNull
    public final TextView profileCallCountTitle;

    @NonNull
    public final TextView profileCallDuration;

    @NonNull
    public final ConstraintLayout profileCallDurationLayout;

    @NonNull
    public final TextView profileCallDurationTitle;

    @NonNull
    public final ImageView profileImage;

    @NonNull
    public final TextView profileLanguage;

    @NonNull
    public final ConstraintLayout profileLanguageLayout;

    @NonNull
    public final Spinner profileLanguageSpinner;

    @NonNull
    public final TextView profileLanguageTitle;

    @NonNull
    public final TextView profileName;

    @NonNull
    public final EditText profileNameEdit;

    @NonNull
    public final ConstraintLayout profileNameLayout;

    @NonNull
    public final TextView profileNameTitle;

    @NonNull
    public final TextView profilePhone;

    @NonNull
    public final ConstraintLayout profilePhoneLayout;

    @NonNull
    public final TextView profilePhoneTitle;

    @NonNull
    public final ConstraintLayout profilePreferenceLayout;

    @NonNull
    public final TextView profilePreferenceTitle;

    @NonNull
    public final ToolbarBinding profileToolbar;

    @NonNull
    public final Button profileUpdate;

    @NonNull
    public final ConstraintLayout profileViewGroup;

    private FragmentProfileBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull TextView profileBalance,
            @NonNull ConstraintLayout profileBalanceLayout,
            @NonNull TextView profileBalanceTitle,
            @NonNull TextView profileCallCount,
            @NonNull ConstraintLayout profileCallCountLayout,
            @NonNull TextView profileCallCountTitle,
            @NonNull TextView profileCallDuration,
            @NonNull ConstraintLayout profileCallDurationLayout,
            @NonNull TextView profileCallDurationTitle,
            @NonNull ImageView profileImage,
            @NonNull TextView profileLanguage,
            @NonNull ConstraintLayout profileLanguageLayout,
            @NonNull Spinner profileLanguageSpinner,
            @NonNull TextView profileLanguageTitle,
            @NonNull TextView profileName,
            @NonNull EditText profileNameEdit,
            @NonNull ConstraintLayout profileNameLayout,
            @NonNull TextView profileNameTitle,
            @NonNull TextView profilePhone,
            @NonNull ConstraintLayout profilePhoneLayout,
            @NonNull TextView profilePhoneTitle,
            @NonNull ConstraintLayout profilePreferenceLayout,
            @NonNull TextView profilePreferenceTitle,
            @NonNull ToolbarBinding profileToolbar,
            @NonNull Button profileUpdate,
            @NonNull ConstraintLayout profileViewGroup
    ) {
        this.rootView = rootView;
        this.profileBalance = profileBalance;
        this.profileBalanceLayout = profileBalanceLayout;
        this.profileBalanceTitle = profileBalanceTitle;
        this.profileCallCount = profileCallCount;
        this.profileCallCountLayout = profileCallCountLayout;
        this.profileCallCountTitle = profileCallCountTitle;
        this.profileCallDuration = profileCallDuration;
        this.profileCallDurationLayout = profileCallDurationLayout;
        this.profileCallDurationTitle = profileCallDurationTitle;
        this.profileImage = profileImage;
        this.profileLanguage = profileLanguage;
        this.profileLanguageLayout = profileLanguageLayout;
        this.profileLanguageSpinner = profileLanguageSpinner;
        this.profileLanguageTitle = profileLanguageTitle;
        this.profileName = profileName;
        this.profileNameEdit = profileNameEdit;
        this.profileNameLayout = profileNameLayout;
        this.profileNameTitle = profileNameTitle;
        this.profilePhone = profilePhone;
        this.profilePhoneLayout = profilePhoneLayout;
        this.profilePhoneTitle = profilePhoneTitle;
        this.profilePreferenceLayout = profilePreferenceLayout;
        this.profilePreferenceTitle = profilePreferenceTitle;
        this.profileToolbar = profileToolbar;
        this.profileUpdate = profileUpdate;
        this.profileViewGroup = profileViewGroup;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentProfileBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // parent only supplies layout params to the inflater; attaching happens in the addView
        // step below.
        View view = inflater.inflate(R.layout.fragment_profile, parent, false);
        // attachToParent true with a null parent throws NullPointerException at addView.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static FragmentProfileBinding bind(@NonNull View view) {
        // Each viewId assignment precedes its lookup so the final exception names the id that
        // failed; e.g. if profile_balance through profile_image are found but profile_language is
        // missing, viewId holds R.id.profile_language when the chain falls through.
        int viewId = R.id.profile_balance;
        // findChildViewById returns the type the variable declares, so the lookup order here fixes
        // which missing id gets reported when several are absent.
        TextView profileBalance = ViewBindings.findChildViewById(view, R.id.profile_balance);
        if (profileBalance != null) {
            viewId = R.id.profile_balance_layout;
            ConstraintLayout profileBalanceLayout = ViewBindings.findChildViewById(view, R.id.profile_balance_layout);
            if (profileBalanceLayout != null) {
                viewId = R.id.profile_balance_title;
                TextView profileBalanceTitle = ViewBindings.findChildViewById(view, R.id.profile_balance_title);
                if (profileBalanceTitle != null) {
                    viewId = R.id.profile_call_count;
                    TextView profileCallCount = ViewBindings.findChildViewById(view, R.id.profile_call_count);
                    if (profileCallCount != null) {
                        viewId = R.id.profile_call_count_layout;
                        ConstraintLayout profileCallCountLayout = ViewBindings.findChildViewById(view, R.id.profile_call_count_layout);
                        if (profileCallCountLayout != null) {
                            viewId = R.id.profile_call_count_title;
                            TextView profileCallCountTitle = ViewBindings.findChildViewById(view, R.id.profile_call_count_title);
                            if (profileCallCountTitle != null) {
                                viewId = R.id.profile_call_duration;
                                TextView profileCallDuration = ViewBindings.findChildViewById(view, R.id.profile_call_duration);
                                if (profileCallDuration != null) {
                                    viewId = R.id.profile_call_duration_layout;
                                    ConstraintLayout profileCallDurationLayout = ViewBindings.findChildViewById(view, R.id.profile_call_duration_layout);
                                    if (profileCallDurationLayout != null) {
                                        viewId = R.id.profile_call_duration_title;
                                        TextView profileCallDurationTitle = ViewBindings.findChildViewById(view, R.id.profile_call_duration_title);
                                        if (profileCallDurationTitle != null) {
                                            viewId = R.id.profile_image;
                                            // A view of another class under profile_image would
                                            // throw ClassCastException here instead of reaching
                                            // the missing-view message.
                                            ImageView profileImage = ViewBindings.findChildViewById(view, R.id.profile_image);
                                            if (profileImage != null) {
                                                viewId = R.id.profile_language;
                                                TextView profileLanguage = ViewBindings.findChildViewById(view, R.id.profile_language);
                                                if (profileLanguage != null) {
                                                    viewId = R.id.profile_language_layout;
                                                    ConstraintLayout profileLanguageLayout = ViewBindings.findChildViewById(view, R.id.profile_language_layout);
                                                    if (profileLanguageLayout != null) {
                                                        viewId = R.id.profile_language_spinner;
                                                        // Checked after the language layout and before the
                                                        // language title, following the declaration order of
                                                        // the fields.
                                                        Spinner profileLanguageSpinner = ViewBindings.findChildViewById(view, R.id.profile_language_spinner);
                                                        if (profileLanguageSpinner != null) {
                                                            viewId = R.id.profile_language_title;
                                                            TextView profileLanguageTitle = ViewBindings.findChildViewById(view, R.id.profile_language_title);
                                                            if (profileLanguageTitle != null) {
                                                                viewId = R.id.profile_name;
                                                                TextView profileName = ViewBindings.findChildViewById(view, R.id.profile_name);
                                                                if (profileName != null) {
                                                                    viewId = R.id.profile_name_edit;
                                                                    // EditText is checked separately from the
                                                                    // profile_name TextView; finding one does not
                                                                    // satisfy the other.
                                                                    EditText profileNameEdit = ViewBindings.findChildViewById(view, R.id.profile_name_edit);
                                                                    if (profileNameEdit != null) {
                                                                        viewId = R.id.profile_name_layout;
                                                                        ConstraintLayout profileNameLayout = ViewBindings.findChildViewById(view, R.id.profile_name_layout);
                                                                        if (profileNameLayout != null) {
                                                                            viewId = R.id.profile_name_title;
                                                                            TextView profileNameTitle = ViewBindings.findChildViewById(view, R.id.profile_name_title);
                                                                            if (profileNameTitle != null) {
                                                                                viewId = R.id.profile_phone;
                                                                                TextView profilePhone = ViewBindings.findChildViewById(view, R.id.profile_phone);
                                                                                if (profilePhone != null) {
                                                                                    viewId = R.id.profile_phone_layout;
                                                                                    ConstraintLayout profilePhoneLayout = ViewBindings.findChildViewById(view, R.id.profile_phone_layout);
                                                                                    if (profilePhoneLayout != null) {
                                                                                        viewId = R.id.profile_phone_title;
                                                                                        TextView profilePhoneTitle = ViewBindings.findChildViewById(view, R.id.profile_phone_title);
                                                                                        if (profilePhoneTitle != null) {
                                                                                            viewId = R.id.profile_preference_layout;
                                                                                            ConstraintLayout profilePreferenceLayout = ViewBindings.findChildViewById(view, R.id.profile_preference_layout);
                                                                                            if (profilePreferenceLayout != null) {
                                                                                                viewId = R.id.profile_preference_title;
                                                                                                TextView profilePreferenceTitle = ViewBindings.findChildViewById(view, R.id.profile_preference_title);
                                                                                                if (profilePreferenceTitle != null) {
                                                                                                    viewId = R.id.profile_toolbar;
                                                                                                    // The include's root is fetched as a plain View
                                                                                                    // because ToolbarBinding.bind, not this method,
                                                                                                    // resolves the toolbar's children.
                                                                                                    View profileToolbarView = ViewBindings.findChildViewById(view, R.id.profile_toolbar);
                                                                                                    if (profileToolbarView != null) {
                                                                                                        // The toolbar binding is built before profile_update
                                                                                                        // is looked up, so an exception from
                                                                                                        // ToolbarBinding.bind surfaces ahead of a missing
                                                                                                        // update button.
                                                                                                        ToolbarBinding profileToolbar = ToolbarBinding.bind(profileToolbarView);
                                                                                                        viewId = R.id.profile_update;
                                                                                                        Button profileUpdate = ViewBindings.findChildViewById(view, R.id.profile_update);
                                                                                                        if (profileUpdate != null) {
                                                                                                            // The cast runs only after every child was found, so
                                                                                                            // a root of the wrong class is reported by
                                                                                                            // ClassCastException only when the layout is
                                                                                                            // otherwise complete.
                                                                                                            ConstraintLayout profileViewGroup = (ConstraintLayout) view;
                                                                                                            // profileViewGroup fills both the rootView and the
                                                                                                            // profileViewGroup parameters, so both fields hold
                                                                                                            // the same object.
                                                                                                            return new FragmentProfileBinding(
                                                                                                                    profileViewGroup,
                                                                                                                    profileBalance,
                                                                                                                    profileBalanceLayout,
                                                                                                                    profileBalanceTitle,
                                                                                                                    profileCallCount,
                                                                                                                    profileCallCountLayout,
                                                                                                                    profileCallCountTitle,
                                                                                                                    profileCallDuration,
                                                                                                                    profileCallDurationLayout,
                                                                                                                    profileCallDurationTitle,
                                                                                                                    profileImage,
                                                                                                                    profileLanguage,
                                                                                                                    profileLanguageLayout,
                                                                                                                    profileLanguageSpinner,
                                                                                                                    profileLanguageTitle,
                                                                                                                    profileName,
                                                                                                                    profileNameEdit,
                                                                                                                    profileNameLayout,
                                                                                                                    profileNameTitle,
                                                                                                                    profilePhone,
                                                                                                                    profilePhoneLayout,
                                                                                                                    profilePhoneTitle,
                                                                                                                    profilePreferenceLayout,
                                                                                                                    profilePreferenceTitle,
                                                                                                                    profileToolbar,
                                                                                                                    profileUpdate,
                                                                                                                    profileViewGroup
                                                                                                            );
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; getResourceName turns viewId into a
        // "package:id/name" string for the message.
        throw new NullPointerException(
                "Missing required view with ID: "
                        .concat(view.getResources().getResourceName(viewId))
        );
    }
}
