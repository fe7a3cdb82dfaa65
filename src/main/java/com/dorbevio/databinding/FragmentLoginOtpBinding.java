/*
 * Wraps the inflated OTP login screen so callers get typed, non-null references to its pin entry
 * field, back arrow and its larger touch area, three text views, submit button, four guidelines
 * and an inner linear layout. Both inflate overloads inflate the layout detached and then hand the
 * root to bind. bind looks up every required child by id in a fixed order, and either builds the
 * binding or throws naming the first id it could not find. An instance only holds the references
 * set once in the private constructor; it stores and changes nothing else.
 */
package com.dorbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alimuzaffar.lib.pin.PinEntryEditText;
import com.dorbevio.R;

/**
 * A view binding class for the {@code fragment_login_otp.xml} layout file.
 */
public final class FragmentLoginOtpBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to ConstraintLayout; getRoot returns this same object, and
   * loginOtpViewGroup points at it too.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the code entered by the user.
   */
  @NonNull
  public final PinEntryEditText loginOtp;

  /**
   * Takes the user back to the previous screen.
   */
  @NonNull
  public final ImageView loginOtpBack;

  /**
   * Helper view to click the back button by adapting a large area.
   */
  @NonNull
  public final View loginOtpBackHelperView;

  /**
   * Tells the user that an OTP has been sent.
   */
  @NonNull
  public final TextView loginOtpDescription;

  /**
   * Required guideline; like every field here it is final and set once, from the lookup in bind.
   */
  @NonNull
  public final Guideline loginOtpHorizontalGuideline1;

  @NonNull
  public final Guideline loginOtpHorizontalGuideline2;

  /**
   * Required LinearLayout looked up by id like the other children, so bind fails if the layout
   * lacks it.
   */
  @NonNull
  public final LinearLayout loginOtpLayout;

  /**
   * Lets the user have the OTP sent again.
   */
  @NonNull
  public final TextView loginOtpResend;

  /**
   * Submits the code entered by the user.
   */
  @NonNull
  public final Button loginOtpSubmit;

  /**
   * Tells the user the current phase in the login process.
   */
  @NonNull
  public final TextView loginOtpTitle;

  @NonNull
  public final Guideline loginOtpVerticalGuideline1;

  @NonNull
  public final Guideline loginOtpVerticalGuideline2;

  /**
   * It is the base of the LoginOtpFragment where all other elements attach to.
   */
  @NonNull
  public final ConstraintLayout loginOtpViewGroup;

  /**
   * Private so that instances come only from bind, which has already checked each argument for
   * null. The parameter order must match the call in bind, since three arguments are TextViews and
   * four are Guidelines, and a swap among them would still compile.
   */
  private FragmentLoginOtpBinding(@NonNull ConstraintLayout rootView,
      @NonNull PinEntryEditText loginOtp, @NonNull ImageView loginOtpBack,
      @NonNull View loginOtpBackHelperView, @NonNull TextView loginOtpDescription,
      @NonNull Guideline loginOtpHorizontalGuideline1,
      @NonNull Guideline loginOtpHorizontalGuideline2, @NonNull LinearLayout loginOtpLayout,
      @NonNull TextView loginOtpResend, @NonNull Button loginOtpSubmit,
      @NonNull TextView loginOtpTitle, @NonNull Guideline loginOtpVerticalGuideline1,
      @NonNull Guideline loginOtpVerticalGuideline2,
      @NonNull ConstraintLayout loginOtpViewGroup) {
    this.rootView = rootView;
    this.loginOtp = loginOtp;
    this.loginOtpBack = loginOtpBack;
    this.loginOtpBackHelperView = loginOtpBackHelperView;
    this.loginOtpDescription = loginOtpDescription;
    this.loginOtpHorizontalGuideline1 = loginOtpHorizontalGuideline1;
    this.loginOtpHorizontalGuideline2 = loginOtpHorizontalGuideline2;
    this.loginOtpLayout = loginOtpLayout;
    this.loginOtpResend = loginOtpResend;
    this.loginOtpSubmit = loginOtpSubmit;
    this.loginOtpTitle = loginOtpTitle;
    this.loginOtpVerticalGuideline1 = loginOtpVerticalGuideline1;
    this.loginOtpVerticalGuideline2 = loginOtpVerticalGuideline2;
    this.loginOtpViewGroup = loginOtpViewGroup;
  }

  /**
   * Returns the ConstraintLayout that was given to bind, without a new lookup.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent: the root gets no layout params from a container and is attached
   * nowhere.
   */
  @NonNull
  public static FragmentLoginOtpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, because addView is called
   * on it directly.
   */
  @NonNull
  public static FragmentLoginOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params for parent while still
    // returning the layout's own root; with true it would return parent instead, and bind would
    // search from the wrong view.
    View root = inflater.inflate(R.layout.fragment_login_otp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also accepts a root inflated elsewhere; it must be a ConstraintLayout, or the casts below
   * throw ClassCastException after all lookups have succeeded.
   */
  @NonNull
  public static FragmentLoginOtpBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id".
    int id;
    // The only normal exit is the return at the end of the block. For example, if login_otp is
    // found but login_otp_back is not, the second check breaks out with id still equal to
    // R.id.login_otp_back.
    missingId: {
      id = R.id.login_otp;
      PinEntryEditText loginOtp = ViewBindings.findChildViewById(rootView, id);
      if (loginOtp == null) {
        break missingId;
      }

      id = R.id.login_otp_back;
      ImageView loginOtpBack = ViewBindings.findChildViewById(rootView, id);
      if (loginOtpBack == null) {
        break missingId;
      }

      id = R.id.login_otp_back_helper_View;
      View loginOtpBackHelperView = ViewBindings.findChildViewById(rootView, id);
      if (loginOtpBackHelperView == null) {
        break missingId;
      }

      id = R.id.login_otp_description;
      TextView loginOtpDescription = ViewBindings.findChildViewById(rootView, id);
      if (loginOtpDescription == null) {
        break missingId;
      }

      id = R.id.login_otp_horizontal_guideline_1;
      Guideline loginOtpHorizontalGuideline1 = ViewBindings.findChildViewById(rootView, id);
      if (loginOtpHorizontalGuideline1 == null) {
        break missingId;
      }

      id = R.id.login_otp_horizontal_guideline_2;
      Guideline loginOtpHorizontalGuideline2 = ViewBindings.findChildViewById(rootView, id);
      if (loginOtpHorizontalGuideline2 == null) {
        break missingId;
      }

      id = R.id.login_otp_layout;
      LinearLayout loginOtpLayout = ViewBindings.findChildViewById(rootView, id);
      if (loginOtpLayout == null) {
        break missingId;
      }

      id = R.id.login_otp_resend;
      TextView loginOtpResend = ViewBindings.findChildViewById(rootView, id);
      if (loginOtpResend == null) {
        break missingId;
      }

      id = R.id.login_otp_submit;
      Button loginOtpSubmit = ViewBindings.findChildViewById(rootView, id);
      if (loginOtpSubmit == null) {
        break missingId;
      }

      id = R.id.login_otp_title;
      TextView loginOtpTitle = ViewBindings.findChildViewById(rootView, id);
      if (loginOtpTitle == null) {
        break missingId;
      }

      id = R.id.login_otp_vertical_guideline_1;
      Guideline loginOtpVerticalGuideline1 = ViewBindings.findChildViewById(rootView, id);
      if (loginOtpVerticalGuideline1 == null) {
        break missingId;
      }

      id = R.id.login_otp_vertical_guideline_2;
      Guideline loginOtpVerticalGuideline2 = ViewBindings.findChildViewById(rootView, id);
      if (loginOtpVerticalGuideline2 == null) {
        break missingId;
      }

      // The view group needs no lookup because it is the root itself, so loginOtpViewGroup and
      // rootView end up as the same object.
      ConstraintLayout loginOtpViewGroup = (ConstraintLayout) rootView;

      return new FragmentLoginOtpBinding((ConstraintLayout) rootView, loginOtp, loginOtpBack,
          loginOtpBackHelperView, loginOtpDescription, loginOtpHorizontalGuideline1,
          loginOtpHorizontalGuideline2, loginOtpLayout, loginOtpResend, loginOtpSubmit,
          loginOtpTitle, loginOtpVerticalGuideline1, loginOtpVerticalGuideline2,
          loginOtpViewGroup);
    }
    // Reached only through a break; getResourceName turns the numeric id into a name of the form
    // package:id/entry, such as com.dorbevio:id/login_otp_submit when the submit button is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id is reported, even if later ones are missing too, because the
    // checks stop at the first failure.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
