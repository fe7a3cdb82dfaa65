/*
 * Wraps the fragment_product_parent layout in typed, final view references. inflate expands the
 * layout and passes the root to bind, which looks up the progress bar, tab layout, included
 * toolbar and view pager in a fixed order and then calls the private constructor. If an id is not
 * found, bind throws and names that id instead of returning a partial holder. The root
 * ConstraintLayout is stored twice, as rootView for getRoot() and as productParentViewGroup, so
 * both fields point to one object.
 */
package com.dorbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.dorbevio.R;
import com.google.android.material.tabs.TabLayout;

public final class FragmentProductParentBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ProgressBar productParentProgress;

    @NonNull
    public final TabLayout productParentTabLayout;

    /**
     * Holds the nested binding built by ToolbarBinding.bind, so callers reach the toolbar's own
     * children through it rather than through a raw View.
     */
    @NonNull
    public final ToolbarBinding productParentToolbar;

    /**
     * Not found by id: bind casts the root view itself and passes it for both this field and
     * rootView.
     */
    @NonNull
    public final ConstraintLayout productParentViewGroup;

    @NonNull
    public final ViewPager2 productParentViewPager;

    private FragmentProductParentBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ProgressBar productParentProgress,
            @NonNull TabLayout productParentTabLayout,
            @NonNull ToolbarBinding productParentToolbar,
            @NonNull ConstraintLayout productParentViewGroup,
            @NonNull ViewPager2 productParentViewPager
    ) {
        this.rootView = rootView;
        this.productParentProgress = productParentProgress;
        this.productParentTabLayout = productParentTabLayout;
        this.productParentToolbar = productParentToolbar;
        this.productParentViewGroup = productParentViewGroup;
        this.productParentViewPager = productParentViewPager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentProductParentBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the inflated root gets no layout params from a container and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentProductParentBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // parent is passed only so the inflater can create matching layout params; attaching is
        // always left to the addView step below.
        View view = inflater.inflate(R.layout.fragment_product_parent, parent, false);
        // attachToParent true with a null parent makes addView throw NullPointerException, so
        // callers passing true must supply a container.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static FragmentProductParentBinding bind(@NonNull View view) {
        // viewId is set before each lookup so that, when the chain falls through, the exception
        // names the id that was missing; e.g. a missing tab layout leaves viewId at
        // R.id.product_parent_tab_layout.
        int viewId = R.id.product_parent_progress;
        ProgressBar productParentProgress = ViewBindings.findChildViewById(view, R.id.product_parent_progress);
        if (productParentProgress != null) {
            viewId = R.id.product_parent_tab_layout;
            TabLayout productParentTabLayout = ViewBindings.findChildViewById(view, R.id.product_parent_tab_layout);
            if (productParentTabLayout != null) {
                viewId = R.id.product_parent_toolbar;
                View productParentToolbarView = ViewBindings.findChildViewById(view, R.id.product_parent_toolbar);
                if (productParentToolbarView != null) {
                    // Only the include's root is fetched here; ToolbarBinding.bind resolves the
                    // toolbar's children, and anything it throws surfaces before the view pager is
                    // checked.
                    ToolbarBinding productParentToolbar = ToolbarBinding.bind(productParentToolbarView);
                    // The cast runs before the pager lookup, so a root that is not a
                    // ConstraintLayout fails with ClassCastException even when the pager is also
                    // missing.
                    ConstraintLayout productParentViewGroup = (ConstraintLayout) view;
                    viewId = R.id.product_parent_view_pager;
                    ViewPager2 productParentViewPager = ViewBindings.findChildViewById(view, R.id.product_parent_view_pager);
                    if (productParentViewPager != null) {
                        return new FragmentProductParentBinding(
                                productParentViewGroup,
                                productParentProgress,
                                productParentTabLayout,
                                productParentToolbar,
                                productParentViewGroup,
                                productParentViewPager
                        );
                    }
                }
            }
        }
        // Reached only after some lookup returned null; getResourceName turns the int id into a
        // "package:id/name" string for the message.
        throw new NullPointerException(
                "Missing required view with ID: "
                        .concat(view.getResources().getResourceName(viewId))
        );
    }
}
