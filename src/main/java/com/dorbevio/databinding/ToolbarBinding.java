/*
 * Binds the toolbar layout's two image views and two text views to typed final fields. It works
 * like the popup binding: inflate inflates the layout and passes the root to bind, which looks up
 * each child by ID and casts the root to ConstraintLayout. The popup binding also calls bind
 * directly on the toolbar view it finds inside its own layout.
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

public final class ToolbarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView toolbarBack;

  @NonNull
  public final ImageView toolbarEnd;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView toolbarTitle2;

  private ToolbarBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView toolbarBack,
      @NonNull ImageView toolbarEnd, @NonNull TextView toolbarTitle,
      @NonNull TextView toolbarTitle2) {
    this.rootView = rootView;
    this.toolbarBack = toolbarBack;
    this.toolbarEnd = toolbarEnd;
    this.toolbarTitle = toolbarTitle;
    this.toolbarTitle2 = toolbarTitle2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false so the returned view is the toolbar root, which addView then
    // attaches when requested.
    View root = inflater.inflate(R.layout.toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is updated before each lookup, so on a miss it holds the failing ID. Children are checked
    // in the order back, end, title, second title, stopping at the first one missing.
    missingId: {
      id = R.id.toolbar_back;
      ImageView toolbarBack = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBack == null) {
        break missingId;
      }

      id = R.id.toolbar_end;
      ImageView toolbarEnd = ViewBindings.findChildViewById(rootView, id);
      if (toolbarEnd == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.toolbar_title2;
      TextView toolbarTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle2 == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a ConstraintLayout throws
      // ClassCastException.
      return new ToolbarBinding((ConstraintLayout) rootView, toolbarBack, toolbarEnd, toolbarTitle,
          toolbarTitle2);
    }
    // The message carries the full resource name of the missing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
