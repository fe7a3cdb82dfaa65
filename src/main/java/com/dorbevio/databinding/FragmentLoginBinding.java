/*
 * Binds the login screen layout to typed final references for its inputs, texts, guidelines and
 * nested layout. inflate creates the tree and defers to bind. bind resolves sixteen children by id
 * in a fixed order and passes them, with the root, to the private constructor; the first absent
 * child ends the search with a NullPointerException naming it. Construction only follows a full
 * set of successful lookups, so each public field is non-null, and callers reach views without
 * their own findViewById calls or casts.
 */
package com.dorbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorbevio.R;
import com.hbb20.CountryCodePicker;

public final class FragmentLoginBinding implements ViewBinding {
  /**
   * The inflated root, returned by getRoot; loginViewGroup refers to the same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView loginBack;

  @NonNull
  public final View loginBackHelperView;

  @NonNull
  public final CheckBox loginCheckbox;

  @NonNull
  public final TextView loginCheckboxText;

  @NonNull
  public final TextView loginDescription;

  @NonNull
  public final TextView loginDescription2;

  @NonNull
  public final Guideline loginHorizontalGuideline1;

  @NonNull
  public final Guideline loginHorizontalGuideline2;

  @NonNull
  public final EditText loginPhone;

  /**
   * A view type from the com.hbb20 library; the same generic lookup handles it like any platform
   * widget.
   */
  @NonNull
  public final CountryCodePicker loginPhoneCcp;

  /**
   * A ConstraintLayout found by id below the root, so it is a separate object from rootView and
   * loginViewGroup.
   */
  @NonNull
  public final ConstraintLayout loginPhoneLayout;

  @NonNull
  public final TextView loginSignUp;

  @NonNull
  public final Button loginSubmit;

  @NonNull
  public final TextView loginTitle;

  @NonNull
  public final Guideline loginVerticalGuideline1;

  @NonNull
  public final Guideline loginVerticalGuideline2;

  /**
   * Same object as rootView, obtained by casting the root in bind.
   */
  @NonNull
  public final ConstraintLayout loginViewGroup;

  /**
   * Private: only bind creates instances, after every argument has passed its null check.
   */
  private FragmentLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView loginBack, @NonNull View loginBackHelperView,
      @NonNull CheckBox loginCheckbox, @NonNull TextView loginCheckboxText,
      @NonNull TextView loginDescription, @NonNull TextView loginDescription2,
      @NonNull Guideline loginHorizontalGuideline1,
      @NonNull Guideline loginHorizontalGuideline2, @NonNull EditText loginPhone,
      @NonNull CountryCodePicker loginPhoneCcp, @NonNull ConstraintLayout loginPhoneLayout,
      @NonNull TextView loginSignUp, @NonNull Button loginSubmit, @NonNull TextView loginTitle,
      @NonNull Guideline loginVerticalGuideline1,
      @NonNull Guideline loginVerticalGuideline2,
      @NonNull ConstraintLayout loginViewGroup) {
    this.rootView = rootView;
    this.loginBack = loginBack;
    this.loginBackHelperView = loginBackHelperView;
    this.loginCheckbox = loginCheckbox;
    this.loginCheckboxText = loginCheckboxText;
    this.loginDescription = loginDescription;
    this.loginDescription2 = loginDescription2;
    this.loginHorizontalGuideline1 = loginHorizontalGuideline1;
    this.loginHorizontalGuideline2 = loginHorizontalGuideline2;
    this.loginPhone = loginPhone;
    this.loginPhoneCcp = loginPhoneCcp;
    this.loginPhoneLayout = loginPhoneLayout;
    this.loginSignUp = loginSignUp;
    this.loginSubmit = loginSubmit;
    this.loginTitle = loginTitle;
    this.loginVerticalGuideline1 = loginVerticalGuideline1;
    this.loginVerticalGuideline2 = loginVerticalGuideline2;
    this.loginViewGroup = loginViewGroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so the root gets no parent layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given, so the parent supplies layout params
    // while attaching happens only in the branch below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind checks the freshly inflated tree; a layout missing any required id throws here.
    return bind(root);
  }

  @NonNull
  public static FragmentLoginBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Breaking out of this labeled block skips the return and reaches the throw, with id holding
    // the last id tried, which is the one that was not found.
    missingId: {
      id = R.id.login_back;
      ImageView loginBack = ViewBindings.findChildViewById(rootView, id);
      if (loginBack == null) {
        break missingId;
      }

      // The id name is used exactly as declared, mixed case included, and must match the layout's
      // id.
      id = R.id.login_back_helper_View;
      View loginBackHelperView = ViewBindings.findChildViewById(rootView, id);
      if (loginBackHelperView == null) {
        break missingId;
      }

      id = R.id.login_checkbox;
      CheckBox loginCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (loginCheckbox == null) {
        break missingId;
      }

      id = R.id.login_checkbox_text;
      TextView loginCheckboxText = ViewBindings.findChildViewById(rootView, id);
      if (loginCheckboxText == null) {
        break missingId;
      }

      id = R.id.login_description;
      TextView loginDescription = ViewBindings.findChildViewById(rootView, id);
      if (loginDescription == null) {
        break missingId;
      }

      id = R.id.login_description_2;
      TextView loginDescription2 = ViewBindings.findChildViewById(rootView, id);
      if (loginDescription2 == null) {
        break missingId;
      }

      id = R.id.login_horizontal_guideline_1;
      Guideline loginHorizontalGuideline1 = ViewBindings.findChildViewById(rootView, id);
      if (loginHorizontalGuideline1 == null) {
        break missingId;
      }

      id = R.id.login_horizontal_guideline_2;
      Guideline loginHorizontalGuideline2 = ViewBindings.findChildViewById(rootView, id);
      if (loginHorizontalGuideline2 == null) {
        break missingId;
      }

      id = R.id.login_phone;
      // The lookup's generic result is cast to the assigned type, so a view with this id of an
      // incompatible class throws ClassCastException instead of counting as missing.
      EditText loginPhone = ViewBindings.findChildViewById(rootView, id);
      if (loginPhone == null) {
        break missingId;
      }

      id = R.id.login_phone_ccp;
      CountryCodePicker loginPhoneCcp = ViewBindings.findChildViewById(rootView, id);
      if (loginPhoneCcp == null) {
        break missingId;
      }

      id = R.id.login_phone_layout;
      ConstraintLayout loginPhoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (loginPhoneLayout == null) {
        break missingId;
      }

      id = R.id.login_sign_up;
      TextView loginSignUp = ViewBindings.findChildViewById(rootView, id);
      if (loginSignUp == null) {
        break missingId;
      }

      id = R.id.login_submit;
      Button loginSubmit = ViewBindings.findChildViewById(rootView, id);
      if (loginSubmit == null) {
        break missingId;
      }

      id = R.id.login_title;
      TextView loginTitle = ViewBindings.findChildViewById(rootView, id);
      if (loginTitle == null) {
        break missingId;
      }

      id = R.id.login_vertical_guideline_1;
      Guideline loginVerticalGuideline1 = ViewBindings.findChildViewById(rootView, id);
      if (loginVerticalGuideline1 == null) {
        break missingId;
      }

      id = R.id.login_vertical_guideline_2;
      Guideline loginVerticalGuideline2 = ViewBindings.findChildViewById(rootView, id);
      if (loginVerticalGuideline2 == null) {
        break missingId;
      }

      // The root is cast rather than searched for, since the child search covers only descendants;
      // a root that is not a ConstraintLayout throws ClassCastException.
      ConstraintLayout loginViewGroup = (ConstraintLayout) rootView;

      return new FragmentLoginBinding((ConstraintLayout) rootView, loginBack, loginBackHelperView,
          loginCheckbox, loginCheckboxText, loginDescription, loginDescription2,
          loginHorizontalGuideline1, loginHorizontalGuideline2, loginPhone, loginPhoneCcp,
          loginPhoneLayout, loginSignUp, loginSubmit, loginTitle, loginVerticalGuideline1,
          loginVerticalGuideline2, loginViewGroup);
    }
    // Example: with login_title absent, the thirteen earlier lookups succeed, id holds
    // R.id.login_title, and the message reads "Missing required view with ID: " followed by a name
    // ending in id/login_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
