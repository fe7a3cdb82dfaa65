/*
 * Binds the item_horoscope layout's ConstraintLayout root, image and two text views to final
 * fields. inflate expands the layout and passes the root to bind, which requires all three child
 * ids in turn and throws a NullPointerException naming the first one missing.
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

public final class ItemHoroscopeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView itemHoroscopeDescription;

    @NonNull
    public final ImageView itemHoroscopeImage;

    @NonNull
    public final TextView itemHoroscopeTitle;

    private ItemHoroscopeBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull TextView itemHoroscopeDescription,
            @NonNull ImageView itemHoroscopeImage,
            @NonNull TextView itemHoroscopeTitle
    ) {
        this.rootView = rootView;
        this.itemHoroscopeDescription = itemHoroscopeDescription;
        this.itemHoroscopeImage = itemHoroscopeImage;
        this.itemHoroscopeTitle = itemHoroscopeTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHoroscopeBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the root gets no container layout params and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHoroscopeBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // parent only supplies layout params; the addView step below does the attaching, and
        // passing true with a null parent throws NullPointerException there.
        View view = inflater.inflate(R.layout.item_horoscope, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ItemHoroscopeBinding bind(@NonNull View view) {
        // viewId tracks the current lookup; e.g. a missing image leaves it at
        // R.id.item_horoscope_image for the message.
        int viewId = R.id.item_horoscope_description;
        TextView itemHoroscopeDescription = ViewBindings.findChildViewById(view, R.id.item_horoscope_description);
        if (itemHoroscopeDescription != null) {
            viewId = R.id.item_horoscope_image;
            ImageView itemHoroscopeImage = ViewBindings.findChildViewById(view, R.id.item_horoscope_image);
            if (itemHoroscopeImage != null) {
                viewId = R.id.item_horoscope_title;
                TextView itemHoroscopeTitle = ViewBindings.findChildViewById(view, R.id.item_horoscope_title);
                if (itemHoroscopeTitle != null) {
                    // The root is cast inline, so a non-ConstraintLayout root throws
                    // ClassCastException only after all three children were found.
                    return new ItemHoroscopeBinding(
                            (ConstraintLayout) view,
                            itemHoroscopeDescription,
                            itemHoroscopeImage,
                            itemHoroscopeTitle
                    );
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName gives the "package:id/name"
        // form of viewId.
        throw new NullPointerException(
                "Missing required view with ID: "
                        .concat(view.getResources().getResourceName(viewId))
        );
    }
}
