/*
 * Binds the call bottom bar, a layout with a duration text, an end-call text and a speaker icon.
 * inflate creates the layout and passes it to bind. bind finds the three children by id and throws
 * with the resource name of the first one it cannot find.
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

public final class CallBottomBarBinding implements ViewBinding {
  /**
   * Root returned by getRoot. Unlike the other bindings here, no separate field aliases it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView callDuration;

  @NonNull
  public final TextView callEnd;

  @NonNull
  public final ImageView callSpeaker;

  /**
   * Called only from bind, after all three lookups succeed.
   */
  private CallBottomBarBinding(@NonNull ConstraintLayout rootView, @NonNull TextView callDuration,
      @NonNull TextView callEnd, @NonNull ImageView callSpeaker) {
    this.rootView = rootView;
    this.callDuration = callDuration;
    this.callEnd = callEnd;
    this.callSpeaker = callSpeaker;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CallBottomBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CallBottomBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.call_bottom_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CallBottomBarBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.call_duration;
      TextView callDuration = ViewBindings.findChildViewById(rootView, id);
      if (callDuration == null) {
        break missingId;
      }

      id = R.id.call_end;
      TextView callEnd = ViewBindings.findChildViewById(rootView, id);
      if (callEnd == null) {
        break missingId;
      }

      id = R.id.call_speaker;
      ImageView callSpeaker = ViewBindings.findChildViewById(rootView, id);
      if (callSpeaker == null) {
        break missingId;
      }

      // The root is cast here. A root that is not a ConstraintLayout fails with ClassCastException
      // rather than the missing-view exception.
      return new CallBottomBarBinding((ConstraintLayout) rootView, callDuration, callEnd,
          callSpeaker);
    }
    // Turns the id left by the break into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
