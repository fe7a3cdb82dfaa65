/*
 * Binds the product list screen: a progress bar, the recycler of products, an included toolbar
 * wrapped in its own ToolbarBinding, and two vertical guidelines, with the root ConstraintLayout
 * also exposed as productViewGroup. Inflation is always detached, and then bind resolves each
 * child by id and throws with the first missing id's name. The toolbar is found as a plain View
 * and handed to ToolbarBinding.bind, so the nested binding is built inside this one and kept as a
 * field.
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

/**
 * A view binding class for the {@code fragment_product.xml} layout file.
 */
public final class FragmentProductBinding implements ViewBinding {
  /**
   * The root given to bind; productViewGroup refers to the same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ProgressBar that notifies the user that the UI is currently loading or
   * performing an operation in the background.
   */
  @NonNull
  public final ProgressBar productProgress;

  /**
   * Displays a list of products to the user.
   */
  @NonNull
  public final RecyclerView productRecycler;

  /**
   * The toolbar of the fragment.
   */
  @NonNull
  public final ToolbarBinding productToolbar;

  /**
   * It is the base of the ProductFragment where all other elements attach to.
   */
  @NonNull
  public final ConstraintLayout productViewGroup;

  /**
   * Required guideline, found by an id that starts with search_product rather than product.
   */
  @NonNull
  public final Guideline searchProductVerticalGuideline1;

  @NonNull
  public final Guideline searchProductVerticalGuideline2;

  /**
   * Only bind calls this, passing the nested ToolbarBinding rather than the toolbar view itself.
   */
  private FragmentProductBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar productProgress, @NonNull RecyclerView productRecycler,
      @NonNull ToolbarBinding productToolbar, @NonNull ConstraintLayout productViewGroup,
      @NonNull Guideline searchProductVerticalGuideline1,
      @NonNull Guideline searchProductVerticalGuideline2) {
    this.rootView = rootView;
    this.productProgress = productProgress;
    this.productRecycler = productRecycler;
    this.productToolbar = productToolbar;
    this.productViewGroup = productViewGroup;
    this.searchProductVerticalGuideline1 = searchProductVerticalGuideline1;
    this.searchProductVerticalGuideline2 = searchProductVerticalGuideline2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, because addView is called on it.
   */
  @NonNull
  public static FragmentProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated root as the return value, which bind needs; attaching is done by
    // hand afterwards.
    View root = inflater.inflate(R.layout.fragment_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProductBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      id = R.id.product_progress;
      ProgressBar productProgress = ViewBindings.findChildViewById(rootView, id);
      if (productProgress == null) {
        break missingId;
      }

      id = R.id.product_recycler;
      RecyclerView productRecycler = ViewBindings.findChildViewById(rootView, id);
      if (productRecycler == null) {
        break missingId;
      }

      id = R.id.product_toolbar;
      // Looked up as a generic View because it is handed on whole to the nested binding.
      View productToolbar = ViewBindings.findChildViewById(rootView, id);
      if (productToolbar == null) {
        break missingId;
      }
      // Runs only after the null check; anything ToolbarBinding.bind throws propagates unchanged
      // instead of going through the missing-id message below.
      ToolbarBinding binding_productToolbar = ToolbarBinding.bind(productToolbar);

      // This cast runs before the guideline lookups, so a root of another type throws
      // ClassCastException even if a guideline is also missing.
      ConstraintLayout productViewGroup = (ConstraintLayout) rootView;

      id = R.id.search_product_vertical_guideline_1;
      Guideline searchProductVerticalGuideline1 = ViewBindings.findChildViewById(rootView, id);
      if (searchProductVerticalGuideline1 == null) {
        break missingId;
      }

      id = R.id.search_product_vertical_guideline_2;
      Guideline searchProductVerticalGuideline2 = ViewBindings.findChildViewById(rootView, id);
      if (searchProductVerticalGuideline2 == null) {
        break missingId;
      }

      return new FragmentProductBinding((ConstraintLayout) rootView, productProgress,
          productRecycler, binding_productToolbar, productViewGroup, searchProductVerticalGuideline1,
          searchProductVerticalGuideline2);
    }
    // Reached only via break, with id naming the first child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
