/*
 * Binds the horoscope-detail bottom sheet, a scrolling root holding a close icon, an image, title,
 * date and description texts, and two guidelines. inflate creates the layout and hands it to bind.
 * bind finds each child by id in a fixed order and throws, naming the first id it cannot find. The
 * resulting object keeps non-null references. Its root is exposed both by getRoot and by
 * horoscopeDetailViewGroup.
 */
package com.dorbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorbevio.R;

public final class BottomsheetHoroscopeDetailBinding implements ViewBinding {
  /**
   * Scrolling root returned by getRoot; it is the same object as horoscopeDetailViewGroup.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView horoscopeDetailClose;

  @NonNull
  public final TextView horoscopeDetailDate;

  @NonNull
  public final TextView horoscopeDetailDescription;

  @NonNull
  public final ImageView horoscopeDetailImage;

  @NonNull
  public final TextView horoscopeDetailTitle;

  /**
   * Guidelines are looked up like any other child, so the layout must contain both or bind throws.
   */
  @NonNull
  public final Guideline horoscopeDetailVerticalGuideline1;

  @NonNull
  public final Guideline horoscopeDetailVerticalGuideline2;

  @NonNull
  public final NestedScrollView horoscopeDetailViewGroup;

  /**
   * Called only from bind once all seven child lookups have succeeded.
   */
  private BottomsheetHoroscopeDetailBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageView horoscopeDetailClose, @NonNull TextView horoscopeDetailDate,
      @NonNull TextView horoscopeDetailDescription, @NonNull ImageView horoscopeDetailImage,
      @NonNull TextView horoscopeDetailTitle, @NonNull Guideline horoscopeDetailVerticalGuideline1,
      @NonNull Guideline horoscopeDetailVerticalGuideline2,
      @NonNull NestedScrollView horoscopeDetailViewGroup) {
    this.rootView = rootView;
    this.horoscopeDetailClose = horoscopeDetailClose;
    this.horoscopeDetailDate = horoscopeDetailDate;
    this.horoscopeDetailDescription = horoscopeDetailDescription;
    this.horoscopeDetailImage = horoscopeDetailImage;
    this.horoscopeDetailTitle = horoscopeDetailTitle;
    this.horoscopeDetailVerticalGuideline1 = horoscopeDetailVerticalGuideline1;
    this.horoscopeDetailVerticalGuideline2 = horoscopeDetailVerticalGuideline2;
    this.horoscopeDetailViewGroup = horoscopeDetailViewGroup;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetHoroscopeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetHoroscopeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottomsheet_horoscope_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetHoroscopeDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.horoscope_detail_close;
      ImageView horoscopeDetailClose = ViewBindings.findChildViewById(rootView, id);
      if (horoscopeDetailClose == null) {
        break missingId;
      }

      id = R.id.horoscope_detail_date;
      TextView horoscopeDetailDate = ViewBindings.findChildViewById(rootView, id);
      if (horoscopeDetailDate == null) {
        break missingId;
      }

      id = R.id.horoscope_detail_description;
      TextView horoscopeDetailDescription = ViewBindings.findChildViewById(rootView, id);
      if (horoscopeDetailDescription == null) {
        break missingId;
      }

      id = R.id.horoscope_detail_image;
      ImageView horoscopeDetailImage = ViewBindings.findChildViewById(rootView, id);
      if (horoscopeDetailImage == null) {
        break missingId;
      }

      id = R.id.horoscope_detail_title;
      TextView horoscopeDetailTitle = ViewBindings.findChildViewById(rootView, id);
      if (horoscopeDetailTitle == null) {
        break missingId;
      }

      id = R.id.horoscope_detail_vertical_guideline_1;
      Guideline horoscopeDetailVerticalGuideline1 = ViewBindings.findChildViewById(rootView, id);
      if (horoscopeDetailVerticalGuideline1 == null) {
        break missingId;
      }

      id = R.id.horoscope_detail_vertical_guideline_2;
      Guideline horoscopeDetailVerticalGuideline2 = ViewBindings.findChildViewById(rootView, id);
      if (horoscopeDetailVerticalGuideline2 == null) {
        break missingId;
      }

      // Casting the root means bind accepts only a NestedScrollView root; any other root type
      // throws ClassCastException at this point.
      NestedScrollView horoscopeDetailViewGroup = (NestedScrollView) rootView;

      return new BottomsheetHoroscopeDetailBinding((NestedScrollView) rootView, horoscopeDetailClose,
          horoscopeDetailDate, horoscopeDetailDescription, horoscopeDetailImage,
          horoscopeDetailTitle, horoscopeDetailVerticalGuideline1, horoscopeDetailVerticalGuideline2,
          horoscopeDetailViewGroup);
    }
    // Converts the id left by the break into its resource name for the message; the normal path
    // returns before reaching this line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
