/*
 * Binds the horoscope screen layout to typed final references: a progress bar, a list, two
 * vertical guidelines and the included toolbar's nested binding. Either inflate overload builds
 * the tree and defers to bind. bind resolves children by id, stops at the first one that is
 * absent, and only then creates the instance, so every public field is non-null once a binding
 * exists.
 */
package com.dorbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorbevio.R;

public final class FragmentHoroscopeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar horoscopeProgress;

  @NonNull
  public final RecyclerView horoscopeRecycler;

  /**
   * Nested binding made in bind from the horoscope_toolbar view.
   */
  @NonNull
  public final ToolbarBinding horoscopeToolbar;

  /**
   * Guidelines are views too, so they are found and checked like the others; a layout without them
   * cannot be bound.
   */
  @NonNull
  public final Guideline horoscopeVerticalGuideline1;

  @NonNull
  public final Guideline horoscopeVerticalGuideline2;

  /**
   * Alias of rootView, set by casting the root in bind.
   */
  @NonNull
  public final ConstraintLayout horoscopeViewGroup;

  private FragmentHoroscopeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar horoscopeProgress, @NonNull RecyclerView horoscopeRecycler,
      @NonNull ToolbarBinding horoscopeToolbar,
      @NonNull Guideline horoscopeVerticalGuideline1,
      @NonNull Guideline horoscopeVerticalGuideline2,
      @NonNull ConstraintLayout horoscopeViewGroup) {
    this.rootView = rootView;
    this.horoscopeProgress = horoscopeProgress;
    this.horoscopeRecycler = horoscopeRecycler;
    this.horoscopeToolbar = horoscopeToolbar;
    this.horoscopeVerticalGuideline1 = horoscopeVerticalGuideline1;
    this.horoscopeVerticalGuideline2 = horoscopeVerticalGuideline2;
    this.horoscopeViewGroup = horoscopeViewGroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHoroscopeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no container, so no parent layout params and no
    // attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHoroscopeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_horoscope, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHoroscopeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in the order below, and the first null breaks out to the throw; later views are
    // not searched.
    missingId: {
      id = R.id.horoscope_progress;
      ProgressBar horoscopeProgress = ViewBindings.findChildViewById(rootView, id);
      if (horoscopeProgress == null) {
        break missingId;
      }

      id = R.id.horoscope_recycler;
      RecyclerView horoscopeRecycler = ViewBindings.findChildViewById(rootView, id);
      if (horoscopeRecycler == null) {
        break missingId;
      }

      id = R.id.horoscope_toolbar;
      View horoscopeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (horoscopeToolbar == null) {
        break missingId;
      }
      // The toolbar binding is created here, before the guideline lookups, so it is built even
      // when a guideline then turns out to be absent and the call throws.
      ToolbarBinding binding_horoscopeToolbar = ToolbarBinding.bind(horoscopeToolbar);

      id = R.id.horoscope_vertical_guideline_1;
      Guideline horoscopeVerticalGuideline1 = ViewBindings.findChildViewById(rootView, id);
      if (horoscopeVerticalGuideline1 == null) {
        break missingId;
      }

      id = R.id.horoscope_vertical_guideline_2;
      Guideline horoscopeVerticalGuideline2 = ViewBindings.findChildViewById(rootView, id);
      if (horoscopeVerticalGuideline2 == null) {
        break missingId;
      }

      // Cast rather than looked up, because the child search excludes the root; a root of another
      // type throws ClassCastException.
      ConstraintLayout horoscopeViewGroup = (ConstraintLayout) rootView;

      return new FragmentHoroscopeBinding((ConstraintLayout) rootView, horoscopeProgress,
          horoscopeRecycler, binding_horoscopeToolbar, horoscopeVerticalGuideline1,
          horoscopeVerticalGuideline2, horoscopeViewGroup);
    }
    // Example: with both guidelines absent, only the first is reported, since id holds
    // R.id.horoscope_vertical_guideline_1 when the block is left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
