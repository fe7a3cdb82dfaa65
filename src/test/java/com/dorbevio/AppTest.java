package com.dorbevio;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorbevio.splashscreen.SplashView;
import com.dorbevio.start.Host;
import com.dorbevio.utilities.sinch.helper.LocaleHelper;
import com.dorbevio.utilities.sinch.sharedpreference.SharedPreferenceHelper;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Runs each test on a fresh app in its host, with the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    @BeforeClass
    public static void startBackend() {
        Host.startBackend();
    }

    @Before
    public void prepareHost() {
        Host.prepare();
    }

    protected static SharedPreferenceHelper preferences() {
        return SharedPreferenceHelper.getInstance(RuntimeEnvironment.getApplication());
    }

    /**
     * Starts the app from its launcher with a stored country code and phone ("" for none) and
     * follows its routing; returns the screen reached.
     */
    protected static Activity start(String countryCode, String phone) throws Exception {
        preferences().setUserCountryCode(countryCode);
        preferences().setUserPhone(phone);
        Host.launch(SplashView.class, null);
        Host.settle(4);
        return Host.current();
    }

    /**
     * Stores the language ("en" or "el") as the welcome screen and the profile do.
     */
    protected static void language(String language) {
        preferences().setTempLanguage(language);
        LocaleHelper.setLocale(RuntimeEnvironment.getApplication(), language);
    }

    /**
     * Lets time pass until the condition holds, at most 10 s.
     */
    protected static void await(BooleanSupplier condition) throws Exception {
        for (int i = 0; i < 50 && !condition.getAsBoolean(); i++) {
            Host.settle(0.2);
        }
    }

    /**
     * Lets time pass until a visible view shows the text, at most 10 s; returns that view.
     */
    protected static View await(String text) throws Exception {
        await(() -> find(text) != null);
        if (find(text) == null) {
            throw new AssertionError("No visible view shows \"" + text + "\"");
        }
        return find(text);
    }

    private static View find(String text) {
        for (View view : Host.visibleViews()) {
            if (Host.textOf(view).equals(text)) {
                return view;
            }
        }
        return null;
    }

    /**
     * The text of the topmost visible view with the id, or null when none is visible.
     */
    protected static String shown(int id) {
        String text = null;
        for (View view : Host.visibleViews()) {
            if (view.getId() == id) {
                text = Host.textOf(view);
            }
        }
        return text;
    }

    /**
     * The texts each row of the list shows, in order, joined by " | ".
     */
    protected static List<String> rows(RecyclerView list) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            List<String> texts = new ArrayList<>();
            collectTexts(list.getChildAt(i), texts);
            rows.add(String.join(" | ", texts));
        }
        return rows;
    }

    private static void collectTexts(View view, List<String> into) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).length() > 0) {
            into.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), into);
            }
        }
    }

    /**
     * Sends an Apps Script action to the backend stand-in, as the app's servers get it: fields are
     * name, value pairs. Returns the JSON answer.
     */
    protected static JsonObject post(String... fields) throws Exception {
        StringBuilder body = new StringBuilder();
        for (int i = 0; i < fields.length; i += 2) {
            body.append(i > 0 ? "&" : "").append(fields[i]).append('=').append(URLEncoder.encode(fields[i + 1], StandardCharsets.UTF_8));
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(System.getProperty("backend.url") + "/macros/s/test/exec").openConnection();
        connection.setDoOutput(true);
        connection.getOutputStream().write(body.toString().getBytes(StandardCharsets.UTF_8));
        return JsonParser.parseReader(new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    /**
     * A sheet's rows as the backend stand-in serves them, the header first.
     */
    protected static JsonArray sheet(String name) throws Exception {
        URL url = new URL(System.getProperty("backend.url") + "/v4/spreadsheets/test/values/" + name);
        return JsonParser.parseReader(new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)).getAsJsonObject().getAsJsonArray("values");
    }
}
