/*
 * Binds the history screen layout to typed final references: a list, a progress bar, two text
 * views and the included toolbar's nested binding. inflate creates the tree and passes it to bind.
 * bind resolves each child by id in a fixed order, wraps the toolbar, and only then calls the
 * private constructor, so a finished binding never holds a null view.
 */
package com.dorbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorbevio.R;

public final class FragmentHistoryBinding implements ViewBinding {
  /**
   * Returned by getRoot and also stored as historyViewGroup; both fields point to one object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView historyEmptyDescription;

  @NonNull
  public final TextView historyEmptyTitle;

  @NonNull
  public final ProgressBar historyProgress;

  @NonNull
  public final RecyclerView historyRecycler;

  /**
   * Holds the nested ToolbarBinding made from the history_toolbar view, not that view itself.
   */
  @NonNull
  public final ToolbarBinding historyToolbar;

  @NonNull
  public final ConstraintLayout historyViewGroup;

  private FragmentHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView historyEmptyDescription, @NonNull TextView historyEmptyTitle,
      @NonNull ProgressBar historyProgress, @NonNull RecyclerView historyRecycler,
      @NonNull ToolbarBinding historyToolbar, @NonNull ConstraintLayout historyViewGroup) {
    this.rootView = rootView;
    this.historyEmptyDescription = historyEmptyDescription;
    this.historyEmptyTitle = historyEmptyTitle;
    this.historyProgress = historyProgress;
    this.historyRecycler = historyRecycler;
    this.historyToolbar = historyToolbar;
    this.historyViewGroup = historyViewGroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only for layout params. It is attached afterwards only when
    // attachToParent is true, and that case requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHistoryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break from this block means a lookup returned null; id is left at that lookup's resource
    // id for the message below.
    missingId: {
      id = R.id.history_empty_description;
      TextView historyEmptyDescription = ViewBindings.findChildViewById(rootView, id);
      if (historyEmptyDescription == null) {
        break missingId;
      }

      id = R.id.history_empty_title;
      TextView historyEmptyTitle = ViewBindings.findChildViewById(rootView, id);
      if (historyEmptyTitle == null) {
        break missingId;
      }

      id = R.id.history_progress;
      ProgressBar historyProgress = ViewBindings.findChildViewById(rootView, id);
      if (historyProgress == null) {
        break missingId;
      }

      id = R.id.history_recycler;
      // The generic lookup casts to the assigned type, so a view with this id that is not a
      // RecyclerView raises ClassCastException rather than being treated as missing.
      RecyclerView historyRecycler = ViewBindings.findChildViewById(rootView, id);
      if (historyRecycler == null) {
        break missingId;
      }

      id = R.id.history_toolbar;
      View historyToolbar = ViewBindings.findChildViewById(rootView, id);
      if (historyToolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_historyToolbar = ToolbarBinding.bind(historyToolbar);

      // The root is cast rather than found, since the child search does not consider the root
      // itself.
      ConstraintLayout historyViewGroup = (ConstraintLayout) rootView;

      return new FragmentHistoryBinding((ConstraintLayout) rootView, historyEmptyDescription,
          historyEmptyTitle, historyProgress, historyRecycler, binding_historyToolbar,
          historyViewGroup);
    }
    // getResourceName turns the numeric id back into its package:type/entry name, for example an
    // entry of history_progress when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
