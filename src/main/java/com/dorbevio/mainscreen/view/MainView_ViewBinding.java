/*
 * Looks up each view of MainView by its resource id and stores it in the matching field of that
 * activity, then clears those fields again on unbind. Binding happens once, in the constructor,
 * and unbind may run only once afterwards, because the target reference it nulls is what marks the
 * bindings as live.
 */
package com.dorbevio.mainscreen.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorbevio.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public class MainView_ViewBinding implements Unbinder {
  private MainView target;

  public MainView_ViewBinding(MainView target) {
    // With no explicit source view, the window's decor view is searched, so every id below must be
    // present in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  public MainView_ViewBinding(MainView target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the given class; the quoted
    // field description appears in that error message.
    target.viewGroup = Utils.findRequiredViewAsType(source, R.id.main_view_group, "field 'viewGroup'", ConstraintLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.main_progress, "field 'progressBar'", ProgressBar.class);
    target.callLayout = Utils.findRequiredViewAsType(source, R.id.main_call_bottom_bar, "field 'callLayout'", ConstraintLayout.class);
    target.callSpeakerLayout = Utils.findRequiredViewAsType(source, R.id.speaker, "field 'callSpeakerLayout'", LinearLayout.class);
    target.callSpeaker = Utils.findRequiredViewAsType(source, R.id.speakerIcon, "field 'callSpeaker'", ImageView.class);
    target.callMuteLayout = Utils.findRequiredViewAsType(source, R.id.mute, "field 'callMuteLayout'", LinearLayout.class);
    target.callMute = Utils.findRequiredViewAsType(source, R.id.muteIcon, "field 'callMute'", ImageView.class);
    target.callName = Utils.findRequiredViewAsType(source, R.id.popup_call_name, "field 'callName'", TextView.class);
    target.callDuration = Utils.findRequiredViewAsType(source, R.id.popup_call_duration, "field 'callDuration'", TextView.class);
    target.callEnd = Utils.findRequiredViewAsType(source, R.id.end_call, "field 'callEnd'", LinearLayout.class);
    target.bottomNavigation = Utils.findRequiredViewAsType(source, R.id.main_bottom_navigation, "field 'bottomNavigation'", BottomNavigationView.class);
  }

  @Override
  public void unbind() {
    MainView target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewGroup = null;
    target.progressBar = null;
    target.callLayout = null;
    target.callSpeakerLayout = null;
    target.callSpeaker = null;
    target.callMuteLayout = null;
    target.callMute = null;
    target.callName = null;
    target.callDuration = null;
    target.callEnd = null;
    target.bottomNavigation = null;
  }
}
