/*
 * Gives callers typed access to the image and text views of the item_login_image layout, so they
 * need not look them up again. Either inflate overload creates the view tree and hands its root to
 * bind. bind finds each child by ID, stops at the first one missing, and otherwise builds a holder
 * whose fields never change. bind can also be called on a root inflated elsewhere. getRoot returns
 * the ConstraintLayout that bind requires as the top view.
 */
package com.dorbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorbevio.R;

public final class ItemLoginImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView itemLoginImage;

  @NonNull
  public final TextView itemLoginText;

  private ItemLoginImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView itemLoginImage, @NonNull TextView itemLoginText) {
    this.rootView = rootView;
    this.itemLoginImage = itemLoginImage;
    this.itemLoginText = itemLoginText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLoginImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating against parent with attachment off lets the inflater build layout parameters from
   * parent without adding the view yet. The view is added afterwards only when attachToParent is
   * true, and that case needs a non-null parent.
   */
  @NonNull
  public static ItemLoginImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_login_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLoginImageBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.item_login_image;
      ImageView itemLoginImage = ViewBindings.findChildViewById(rootView, id);
      if (itemLoginImage == null) {
        break missingId;
      }

      id = R.id.item_login_text;
      TextView itemLoginText = ViewBindings.findChildViewById(rootView, id);
      if (itemLoginText == null) {
        break missingId;
      }

      return new ItemLoginImageBinding((ConstraintLayout) rootView, itemLoginImage, itemLoginText);
    }
    // Reached only through a break, so id still holds the first ID whose lookup returned null.
    // getResourceName turns that number into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
