package com.dorbevio.utilities.sinch.helper;

import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;

import com.google.common.base.Joiner;
import com.google.common.base.Splitter;

import java.util.Locale;
import java.util.Map;

/**
 * Price, time and layout helpers.
 */
public final class Utils {

    private Utils() {
    }

    /**
     * Two decimals, with a point whatever the locale, since some results are parsed back.
     */
    public static String getFormattedPrice(double price) {
        return getFormattedPrice(price, 2);
    }

    public static String getFormattedPrice(double price, int decimals) {
        return String.format(Locale.US, "%." + decimals + "f", price);
    }

    /**
     * The charge per minute with VAT; vatRate is a percentage.
     */
    public static double getTotalChargePerMinute(double charge, double vatRate) {
        return charge + charge * vatRate / 100;
    }

    public static double getTotalChargePerSec(double charge, double vatRate) {
        return getTotalChargePerMinute(charge, vatRate) / 60;
    }

    public static String getFormattedTotalChargePerMinute(double charge, double vatRate) {
        return getFormattedPrice(getTotalChargePerMinute(charge, vatRate));
    }

    /**
     * The charge less the offer, a percentage; the charge itself when there is no offer.
     */
    public static double getOfferPriceIfAvailable(double charge, double offer) {
        if (offer > 0) {
            return charge - charge * offer / 100;
        }
        return charge;
    }

    /**
     * Hours, minutes and seconds, as "01:05:09".
     */
    public static String getFormattedTime(long millis) {
        return getFormattedTime(millis, false);
    }

    /**
     * As getFormattedTime(millis); with dropEmptyHours, under an hour reads "05:09".
     */
    public static String getFormattedTime(long millis, boolean dropEmptyHours) {
        long seconds = millis / 1000;
        long hours = seconds / 3600;
        if (dropEmptyHours && hours == 0) {
            return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
        }
        return String.format(Locale.US, "%02d:%02d:%02d", hours, seconds % 3600 / 60, seconds % 60);
    }

    public static float convertDpToPixel(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }

    public static void setMargin(View view, int left, int top, int right, int bottom) {
        if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            params.setMargins(left, top, right, bottom);
            view.requestLayout();
        }
    }

    /**
     * A map as "key=value" pairs joined by commas, the form an intent extra carries.
     */
    public static String convertWithGuava(Map<String, String> map) {
        return Joiner.on(",").withKeyValueSeparator("=").useForNull("").join(map);
    }

    public static Map<String, String> convertWithGuava(String text) {
        return Splitter.on(",").omitEmptyStrings().withKeyValueSeparator("=").split(text);
    }
}
