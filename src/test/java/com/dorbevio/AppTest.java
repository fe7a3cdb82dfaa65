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
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.stream.Stream;

import backend.BackendServer;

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
     * Turns the device, then presses back: MainView opens its first screen again whenever it is
     * created, over the screen the user was on.
     */
    protected static void turnTheDevice() throws Exception {
        Host.rotate();
        Host.settle(1);
        Host.current().onBackPressed();
        Host.settle(1);
    }

    private static BackendServer ownBackend;

    /**
     * Starts a backend stand-in on a copy of the sample data, with each given file of it (a path in
     * the data folder) replaced by the text after it.
     */
    protected static BackendServer backendWith(String... fileAndText) throws Exception {
        Path from = Path.of("stubs/java/backend/data");
        Path data = Files.createTempDirectory("backend-data");
        try (Stream<Path> files = Files.walk(from)) {
            for (Path file : (Iterable<Path>) files::iterator) {
                Files.copy(file, data.resolve(from.relativize(file).toString()), StandardCopyOption.REPLACE_EXISTING);
            }
        }
        for (int i = 0; i < fileAndText.length; i += 2) {
            Files.writeString(data.resolve(fileAndText[i]), fileAndText[i + 1]);
        }
        System.setProperty("backend.data", data.toString());
        try {
            return BackendServer.start(0);
        } finally {
            System.clearProperty("backend.data");
        }
    }

    /**
     * Points the app, until the test ends, at a backend stand-in of its own (see backendWith): for
     * a test that needs other data, or changes data that other tests share. Call it before the
     * app's first request (the Retrofit clients keep the address they start with).
     */
    protected static void ownBackend(String... fileAndText) throws Exception {
        ownBackend = backendWith(fileAndText);
        System.setProperty("backend.url", ownBackend.url());
    }

    private static BackendServer classBackend;

    /**
     * For a test class whose data must be served before the application is created (BaseApplication
     * fetches Remote Config in onCreate): call it from the class's @BeforeClass; a backend stand-in
     * (see backendWith) serves the class's tests.
     */
    protected static void classBackend(String... fileAndText) throws Exception {
        classBackend = backendWith(fileAndText);
        System.setProperty("backend.url", classBackend.url());
    }

    @AfterClass
    public static void sharedBackendAgain() throws Exception {
        if (classBackend != null) {
            classBackend.stop();
            classBackend = null;
            Host.startBackend();
            // The config fetched from it must not linger into the next class's app (as it would on a
            // device, where the fetched values are kept).
            Task<Boolean> fetch = FirebaseRemoteConfig.getInstance().fetchAndActivate();
            for (int i = 0; i < 100 && !fetch.isComplete(); i++) {
                Thread.sleep(50);
            }
        }
    }

    @After
    public void sharedBackend() {
        if (ownBackend != null) {
            ownBackend.stop();
            ownBackend = null;
            Host.startBackend();
        }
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

    /**
     * Whether a visible view shows the text.
     */
    protected static boolean shows(String text) {
        return find(text) != null;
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

    /**
     * The data rows of a sheet as the backend stand-in serves them, each keyed by the header.
     */
    protected static List<Map<String, String>> serverSheet(String name) throws Exception {
        JsonArray values = sheet(name);
        JsonArray header = values.get(0).getAsJsonArray();
        List<Map<String, String>> rows = new ArrayList<>();
        for (JsonElement cells : values) {
            Map<String, String> row = new HashMap<>();
            for (int i = 0; i < header.size(); i++) {
                row.put(header.get(i).getAsString(), i < cells.getAsJsonArray().size() ? cells.getAsJsonArray().get(i).getAsString() : "");
            }
            rows.add(row);
        }
        return rows.subList(1, rows.size());
    }
}
