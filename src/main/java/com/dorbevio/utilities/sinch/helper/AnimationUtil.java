package com.dorbevio.utilities.sinch.helper;

import android.content.Context;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;

/**
 * Animations built in code, so no anim resource is needed.
 */
public class AnimationUtil {

    /**
     * A short side to side shake, used on a field whose input was refused.
     */
    public static Animation getShakeAnimation(Context context) {
        Animation shake = new TranslateAnimation(0, Utils.convertDpToPixel(8), 0, 0);
        shake.setDuration(500);
        shake.setInterpolator(new CycleInterpolator(4));
        return shake;
    }

    public static Animation getFadeInAnimation(Context context) {
        Animation fadeIn = new AlphaAnimation(0f, 1f);
        fadeIn.setDuration(500);
        return fadeIn;
    }
}
