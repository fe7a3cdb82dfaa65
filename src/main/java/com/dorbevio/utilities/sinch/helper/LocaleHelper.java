package com.dorbevio.utilities.sinch.helper;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

/**
 * Keeps the chosen language ("en" or "el") and makes a context's string resources follow it.
 * The language is kept in its own preferences file, so clearing the user's data leaves it.
 */
public class LocaleHelper {

    private static final String PREFERENCE_NAME = "locale_helper";
    private static final String KEY_LANGUAGE = "selected_language";
    /**
     * The language until one is chosen; WelcomeView also sets it on the first run.
     */
    private static final String DEFAULT_LANGUAGE = "el";

    /**
     * For attachBaseContext: applies the kept language to the new base context.
     */
    public static Context onAttach(Context context) {
        return setLocale(context, getLanguage(context));
    }

    public static String getLanguage(Context context) {
        return context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE)
                .getString(KEY_LANGUAGE, DEFAULT_LANGUAGE);
    }

    /**
     * Keeps the language and updates the given context's resources in place, so strings read
     * from it afterwards are in that language.
     */
    public static Context setLocale(Context context, String language) {
        context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE)
                .edit().putString(KEY_LANGUAGE, language).apply();
        Locale locale = new Locale(language);
        Locale.setDefault(locale);
        Resources resources = context.getResources();
        Configuration configuration = new Configuration(resources.getConfiguration());
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        return context;
    }
}
