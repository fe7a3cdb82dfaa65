/*
 * Binds the account screen layout to typed, final view references. Either inflate overload builds
 * the view tree and passes it to bind. bind can also be called on a tree inflated elsewhere; it
 * looks up each required child by id in a fixed order, wraps the toolbar view in its own binding,
 * and only then calls the private constructor. A binding therefore exists only when every lookup
 * has succeeded, so each public field is non-null, and the first absent view aborts with a
 * NullPointerException naming its resource.
 */
package com.dorbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorbevio.R;

public final class FragmentAccountBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; accountViewGroup holds this same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView accountAbout;

  @NonNull
  public final Barrier accountBarrier1;

  @NonNull
  public final TextView accountHistory;

  @NonNull
  public final ImageView accountImage;

  @NonNull
  public final TextView accountLogout;

  @NonNull
  public final TextView accountMyWallet;

  @NonNull
  public final TextView accountNumber;

  @NonNull
  public final Button accountProfile;

  /**
   * Typed as ToolbarBinding, not View, because bind wraps the view found under account_toolbar
   * before storing it.
   */
  @NonNull
  public final ToolbarBinding accountToolbar;

  @NonNull
  public final TextView accountUserName;

  @NonNull
  public final View accountView1;

  @NonNull
  public final ConstraintLayout accountViewGroup;

  private FragmentAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView accountAbout, @NonNull Barrier accountBarrier1,
      @NonNull TextView accountHistory, @NonNull ImageView accountImage,
      @NonNull TextView accountLogout, @NonNull TextView accountMyWallet,
      @NonNull TextView accountNumber, @NonNull Button accountProfile,
      @NonNull ToolbarBinding accountToolbar, @NonNull TextView accountUserName,
      @NonNull View accountView1, @NonNull ConstraintLayout accountViewGroup) {
    this.rootView = rootView;
    this.accountAbout = accountAbout;
    this.accountBarrier1 = accountBarrier1;
    this.accountHistory = accountHistory;
    this.accountImage = accountImage;
    this.accountLogout = accountLogout;
    this.accountMyWallet = accountMyWallet;
    this.accountNumber = accountNumber;
    this.accountProfile = accountProfile;
    this.accountToolbar = accountToolbar;
    this.accountUserName = accountUserName;
    this.accountView1 = accountView1;
    this.accountViewGroup = accountViewGroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater build layout params for that
    // parent while attaching stays under this method's control; attachToParent true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break out of this labeled block skips the return and reaches the throw with id still set
    // to the lookup that failed, so lookups run strictly in the order written and stop at the
    // first absent view.
    missingId: {
      id = R.id.account_about;
      TextView accountAbout = ViewBindings.findChildViewById(rootView, id);
      if (accountAbout == null) {
        break missingId;
      }

      id = R.id.account_barrier_1;
      Barrier accountBarrier1 = ViewBindings.findChildViewById(rootView, id);
      if (accountBarrier1 == null) {
        break missingId;
      }

      id = R.id.account_history;
      TextView accountHistory = ViewBindings.findChildViewById(rootView, id);
      if (accountHistory == null) {
        break missingId;
      }

      id = R.id.account_image;
      ImageView accountImage = ViewBindings.findChildViewById(rootView, id);
      if (accountImage == null) {
        break missingId;
      }

      id = R.id.account_logout;
      TextView accountLogout = ViewBindings.findChildViewById(rootView, id);
      if (accountLogout == null) {
        break missingId;
      }

      id = R.id.account_my_wallet;
      TextView accountMyWallet = ViewBindings.findChildViewById(rootView, id);
      if (accountMyWallet == null) {
        break missingId;
      }

      id = R.id.account_number;
      TextView accountNumber = ViewBindings.findChildViewById(rootView, id);
      if (accountNumber == null) {
        break missingId;
      }

      id = R.id.account_profile;
      Button accountProfile = ViewBindings.findChildViewById(rootView, id);
      if (accountProfile == null) {
        break missingId;
      }

      id = R.id.account_toolbar;
      View accountToolbar = ViewBindings.findChildViewById(rootView, id);
      if (accountToolbar == null) {
        break missingId;
      }
      // The toolbar view is wrapped at once, before the account_user_name and account_view_1
      // lookups run.
      ToolbarBinding binding_accountToolbar = ToolbarBinding.bind(accountToolbar);

      id = R.id.account_user_name;
      TextView accountUserName = ViewBindings.findChildViewById(rootView, id);
      if (accountUserName == null) {
        break missingId;
      }

      id = R.id.account_view_1;
      View accountView1 = ViewBindings.findChildViewById(rootView, id);
      if (accountView1 == null) {
        break missingId;
      }

      // findChildViewById searches only below the root, so the root itself is cast instead of
      // looked up; a root that is not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout accountViewGroup = (ConstraintLayout) rootView;

      return new FragmentAccountBinding((ConstraintLayout) rootView, accountAbout,
          accountBarrier1, accountHistory, accountImage, accountLogout, accountMyWallet,
          accountNumber, accountProfile, binding_accountToolbar, accountUserName, accountView1,
          accountViewGroup);
    }
    // Example: if account_about is found but account_barrier_1 is not, id still holds
    // R.id.account_barrier_1, and the message ends with a resource name of the form
    // package:id/account_barrier_1.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
