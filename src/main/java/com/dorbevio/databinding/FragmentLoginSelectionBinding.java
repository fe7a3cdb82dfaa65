/*
 * Gives typed access to the login selection screen: two horizontal guidelines, a row for page
 * indicator dots, the recycler list, sign-in and skip header texts, the sign-up button and the
 * title. The inflate overloads produce a detached root and pass it to bind. bind resolves each
 * child by id in turn and builds the binding only when all eight are present; otherwise it throws
 * with the name of the first missing id. The root ConstraintLayout is reachable only through
 * getRoot, not through a separate public field.
 */
package com.dorbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorbevio.R;

/**
 * A view binding class for the {@code fragment_login_selection.xml} layout file.
 */
public final class FragmentLoginSelectionBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot; it is the view given to bind, after the cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Required guideline found by id in bind; the field is final and never reassigned.
   */
  @NonNull
  public final Guideline loginSelectionHorizontalGuideline1;

  @NonNull
  public final Guideline loginSelectionHorizontalGuideline2;

  /**
   * Shows how many recycler list views there are and the highlight one that's
   * visible on the screen.
   */
  @NonNull
  public final LinearLayout loginSelectionListDots;

  /**
   * Shows a list of multiple views containing description of the app.
   */
  @NonNull
  public final RecyclerView loginSelectionRecycler;

  /**
   * Header button to sign in.
   */
  @NonNull
  public final TextView loginSelectionSignIn;

  /**
   * Button at the bottom of the LoginSelectionFragment to sign up.
   */
  @NonNull
  public final Button loginSelectionSignUp;

  /**
   * Header button to skip the login.
   */
  @NonNull
  public final TextView loginSelectionSkip;

  /**
   * Tells the user what the activity is about.
   */
  @NonNull
  public final TextView loginSelectionTitle;

  /**
   * Reached only from bind, after every lookup has returned non-null. Three arguments are
   * TextViews and two are Guidelines, so their order must match the call in bind, or widgets land
   * in the wrong fields without a compile error.
   */
  private FragmentLoginSelectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline loginSelectionHorizontalGuideline1,
      @NonNull Guideline loginSelectionHorizontalGuideline2,
      @NonNull LinearLayout loginSelectionListDots, @NonNull RecyclerView loginSelectionRecycler,
      @NonNull TextView loginSelectionSignIn, @NonNull Button loginSelectionSignUp,
      @NonNull TextView loginSelectionSkip, @NonNull TextView loginSelectionTitle) {
    this.rootView = rootView;
    this.loginSelectionHorizontalGuideline1 = loginSelectionHorizontalGuideline1;
    this.loginSelectionHorizontalGuideline2 = loginSelectionHorizontalGuideline2;
    this.loginSelectionListDots = loginSelectionListDots;
    this.loginSelectionRecycler = loginSelectionRecycler;
    this.loginSelectionSignIn = loginSelectionSignIn;
    this.loginSelectionSignUp = loginSelectionSignUp;
    this.loginSelectionSkip = loginSelectionSkip;
    this.loginSelectionTitle = loginSelectionTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no layout params come from a container and nothing is attached.
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, since addView is called on it.
   */
  @NonNull
  public static FragmentLoginSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the return value; with true the inflater would
    // return parent, and bind would search from the wrong view.
    View root = inflater.inflate(R.layout.fragment_login_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order and stop at the first null; rootView must be a ConstraintLayout
   * because the constructor call casts it.
   */
  @NonNull
  public static FragmentLoginSelectionBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id".
    int id;
    // A layout lacking login_selection_recycler exits after the fourth check with id equal to
    // R.id.login_selection_recycler, so the code after the block reports that name.
    missingId: {
      id = R.id.login_selection_horizontal_guideline_1;
      Guideline loginSelectionHorizontalGuideline1 = ViewBindings.findChildViewById(rootView, id);
      if (loginSelectionHorizontalGuideline1 == null) {
        break missingId;
      }

      id = R.id.login_selection_horizontal_guideline_2;
      Guideline loginSelectionHorizontalGuideline2 = ViewBindings.findChildViewById(rootView, id);
      if (loginSelectionHorizontalGuideline2 == null) {
        break missingId;
      }

      id = R.id.login_selection_list_dots;
      LinearLayout loginSelectionListDots = ViewBindings.findChildViewById(rootView, id);
      if (loginSelectionListDots == null) {
        break missingId;
      }

      id = R.id.login_selection_recycler;
      RecyclerView loginSelectionRecycler = ViewBindings.findChildViewById(rootView, id);
      if (loginSelectionRecycler == null) {
        break missingId;
      }

      id = R.id.login_selection_sign_in;
      TextView loginSelectionSignIn = ViewBindings.findChildViewById(rootView, id);
      if (loginSelectionSignIn == null) {
        break missingId;
      }

      id = R.id.login_selection_sign_up;
      Button loginSelectionSignUp = ViewBindings.findChildViewById(rootView, id);
      if (loginSelectionSignUp == null) {
        break missingId;
      }

      id = R.id.login_selection_skip;
      TextView loginSelectionSkip = ViewBindings.findChildViewById(rootView, id);
      if (loginSelectionSkip == null) {
        break missingId;
      }

      id = R.id.login_selection_title;
      TextView loginSelectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (loginSelectionTitle == null) {
        break missingId;
      }

      // The cast happens only here, after all eight children were found, so a root of another type
      // fails with ClassCastException rather than the missing-view message.
      return new FragmentLoginSelectionBinding((ConstraintLayout) rootView,
          loginSelectionHorizontalGuideline1, loginSelectionHorizontalGuideline2,
          loginSelectionListDots, loginSelectionRecycler, loginSelectionSignIn,
          loginSelectionSignUp, loginSelectionSkip, loginSelectionTitle);
    }
    // Turns the failing numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
