/*
 * Holds typed references to the views of the item_nav_drawer layout: two images, a title and the
 * root container. inflate builds the view tree and passes its root to bind. bind looks up the
 * three children in a fixed order and stops at the first one absent; otherwise it returns a holder
 * whose fields never change. The root is both getRoot's result and itemNavDrawerViewGroup, so
 * those two fields are one object.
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

public final class ItemNavDrawerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView itemNavDrawerImage;

  @NonNull
  public final ImageView itemNavDrawerLock;

  @NonNull
  public final TextView itemNavDrawerTitle;

  /**
   * Same object as rootView, exposed publicly under this layout's own field name.
   */
  @NonNull
  public final ConstraintLayout itemNavDrawerViewGroup;

  private ItemNavDrawerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView itemNavDrawerImage, @NonNull ImageView itemNavDrawerLock,
      @NonNull TextView itemNavDrawerTitle, @NonNull ConstraintLayout itemNavDrawerViewGroup) {
    this.rootView = rootView;
    this.itemNavDrawerImage = itemNavDrawerImage;
    this.itemNavDrawerLock = itemNavDrawerLock;
    this.itemNavDrawerTitle = itemNavDrawerTitle;
    this.itemNavDrawerViewGroup = itemNavDrawerViewGroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNavDrawerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNavDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_nav_drawer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: if the lock image is absent, id equals R.id.item_nav_drawer_lock when the break runs,
   * so the exception names that ID even though the first image was found. rootView must also be a
   * ConstraintLayout, or the casts below throw ClassCastException.
   */
  @NonNull
  public static ItemNavDrawerBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.item_nav_drawer_image;
      ImageView itemNavDrawerImage = ViewBindings.findChildViewById(rootView, id);
      if (itemNavDrawerImage == null) {
        break missingId;
      }

      id = R.id.item_nav_drawer_lock;
      ImageView itemNavDrawerLock = ViewBindings.findChildViewById(rootView, id);
      if (itemNavDrawerLock == null) {
        break missingId;
      }

      id = R.id.item_nav_drawer_title;
      TextView itemNavDrawerTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemNavDrawerTitle == null) {
        break missingId;
      }

      // The root is taken as it is rather than looked up, because findChildViewById searches the
      // root's children, not the root itself. It therefore needs no missing-ID check.
      ConstraintLayout itemNavDrawerViewGroup = (ConstraintLayout) rootView;

      return new ItemNavDrawerBinding((ConstraintLayout) rootView, itemNavDrawerImage,
          itemNavDrawerLock, itemNavDrawerTitle, itemNavDrawerViewGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
