package com.dorbevio;

import android.app.Activity;

import com.dorbevio.splashscreen.SplashView;
import com.dorbevio.start.Host;
import com.dorbevio.utilities.sinch.helper.LocaleHelper;
import com.dorbevio.utilities.sinch.sharedpreference.SharedPreferenceHelper;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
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
     * Stores the language (en or el) as the welcome screen does.
     */
    protected static void language(String language) {
        preferences().setTempLanguage(language);
        LocaleHelper.setLocale(RuntimeEnvironment.getApplication(), language);
    }

    /**
     * Whether a visible view shows the text.
     */
    protected static boolean shows(String text) {
        return Host.visibleViews().stream().anyMatch(view -> Host.textOf(view).equals(text));
    }

    /**
     * Lets time pass until a visible view shows the text (at most 10 s).
     */
    protected static void waitFor(String text) throws Exception {
        for (int i = 0; i < 20 && !shows(text); i++) {
            Host.settle(0.5);
        }
        if (!shows(text)) {
            throw new AssertionError("No visible view shows \"" + text + "\"");
        }
    }

    /**
     * The data rows of a sheet as the backend the app uses serves it, each keyed by the header.
     */
    protected static List<Map<String, String>> serverSheet(String name) throws Exception {
        try (InputStream in = new URL(System.getProperty("backend.url") + "/v4/spreadsheets/sheet/values/" + name).openStream()) {
            List<List<String>> values = new Gson().fromJson(JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8))
                    .getAsJsonObject().get("values"), new TypeToken<List<List<String>>>() {
            }.getType());
            List<Map<String, String>> rows = new ArrayList<>();
            for (List<String> cells : values.subList(1, values.size())) {
                Map<String, String> row = new HashMap<>();
                for (int i = 0; i < values.get(0).size(); i++) {
                    row.put(values.get(0).get(i), i < cells.size() ? cells.get(i) : "");
                }
                rows.add(row);
            }
            return rows;
        }
    }
}
