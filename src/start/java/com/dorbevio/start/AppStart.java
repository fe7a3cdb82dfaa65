package com.dorbevio.start;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.dorbevio.splashscreen.SplashView;
import com.dorbevio.utilities.sinch.helper.LocaleHelper;
import com.dorbevio.utilities.sinch.sharedpreference.SharedPreferenceHelper;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The app's start in its host, Robolectric: launches SplashView and follows the app's own routing,
 * then does what the options say as a user would, prints the visible texts of the screen it
 * reaches and saves it as target/start.png. The ./start script writes the options, one a line, to
 * target/start-args:
 * --country CODE and --phone NUMBER store a country and a signed-in phone, as the app would have;
 * --lang en|el stores the language; --tap TEXT taps the view showing TEXT (a tab, a button, a
 * list row); --type TEXT types into the focused field, or the first empty one; --sms types the
 * code the sign-in stand-in sent; --grant grants the microphone and phone permissions;
 * --wait SECONDS lets time pass; --back presses back.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    private Activity current;
    private final List<ActivityController<? extends Activity>> controllers = new ArrayList<>();

    @BeforeClass
    public static void startBackend() {
        if (System.getProperty("backend.url") == null) {
            System.out.println("Backend stand-in at " + Host.startBackend());
        }
    }

    @Test
    public void start() throws Exception {
        Host.prepare();
        Path argsFile = Path.of("target/start-args");
        List<String> args = new ArrayList<>(Files.exists(argsFile) ? Files.readAllLines(argsFile) : List.of());
        args.removeIf(String::isEmpty);
        SharedPreferenceHelper preferences = SharedPreferenceHelper.getInstance(RuntimeEnvironment.getApplication());
        for (int i = 0; i + 1 < args.size(); i += 2) {
            switch (args.get(i)) {
                case "--country":
                    preferences.setUserCountryCode(args.get(i + 1));
                    break;
                case "--phone":
                    preferences.setUserPhone(args.get(i + 1));
                    break;
                case "--lang":
                    preferences.setTempLanguage(args.get(i + 1));
                    LocaleHelper.setLocale(RuntimeEnvironment.getApplication(), args.get(i + 1));
                    break;
                default:
                    i--;
            }
        }
        open(SplashView.class, null);
        settle(4);
        for (int i = 0; i < args.size(); i++) {
            String option = args.get(i);
            if (option.matches("--(country|phone|lang)")) {
                i++;
                continue;
            }
            System.out.println("> " + option + (option.matches("--(tap|type|wait)") ? " " + args.get(i + 1) : ""));
            switch (option) {
                case "--tap":
                    tap(args.get(++i));
                    break;
                case "--type":
                    type(args.get(++i));
                    break;
                case "--sms":
                    type(lastSmsCode());
                    break;
                case "--grant":
                    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_PHONE_STATE);
                    break;
                case "--wait":
                    settle(Double.parseDouble(args.get(++i)));
                    continue;
                case "--back":
                    current.onBackPressed();
                    break;
                default:
                    throw new IllegalArgumentException("Unknown option " + option);
            }
            settle(2);
        }
        print();
        save(Path.of("target/start.png"));
    }

    /**
     * Lets time pass on the main looper while the network and the stand-ins answer in real time,
     * and follows each activity the app starts.
     */
    private void settle(double seconds) throws Exception {
        for (int tick = 0; tick < seconds * 10; tick++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(30);
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null) {
                if (next.getComponent() != null) {
                    System.out.println("Opens " + next.getComponent().getShortClassName());
                    open(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next);
                } else {
                    System.out.println("Opens " + next.getAction() + " " + next.getData());
                }
            }
        }
        // A finished activity's window goes, as on a device.
        for (ActivityController<? extends Activity> controller : new ArrayList<>(controllers)) {
            if (controller.get().isFinishing()) {
                controller.pause().stop().destroy();
                controllers.remove(controller);
            }
        }
        if (controllers.isEmpty()) {
            System.out.println("The app closed");
        }
    }

    private void open(Class<? extends Activity> activity, Intent intent) {
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(activity, intent).setup();
        controllers.add(controller);
        current = controller.get();
    }

    private static List<View> windows() {
        List<View> views = new ArrayList<>();
        for (View view : ReflectionHelpers.<List<View>>getField(android.view.WindowManagerGlobal.getInstance(), "mViews")) {
            if (view.isShown()) {
                views.add(view);
            }
        }
        return views;
    }

    private static void collect(View view, List<View> into) {
        if (!view.isShown()) {
            return;
        }
        into.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), into);
            }
        }
    }

    private static List<View> visibleViews() {
        List<View> views = new ArrayList<>();
        for (View window : windows()) {
            collect(window, views);
        }
        return views;
    }

    private static String textOf(View view) {
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            return ((TextView) view).getText().toString();
        }
        return view.getContentDescription() != null ? view.getContentDescription().toString() : "";
    }

    /**
     * Taps the topmost view showing the text, or the view that holds it.
     */
    private static void tap(String text) {
        List<View> views = visibleViews();
        for (int i = views.size() - 1; i >= 0; i--) {
            if (textOf(views.get(i)).trim().equalsIgnoreCase(text)) {
                View view = views.get(i);
                while (!view.isClickable() && view.getParent() instanceof View) {
                    view = (View) view.getParent();
                }
                view.performClick();
                return;
            }
        }
        throw new IllegalArgumentException("No visible view shows \"" + text + "\"");
    }

    private static void type(String text) {
        EditText target = null;
        for (View view : visibleViews()) {
            if (view instanceof EditText && (view.hasFocus() || target == null && ((EditText) view).length() == 0)) {
                target = (EditText) view;
            }
        }
        if (target == null) {
            throw new IllegalArgumentException("No field to type into");
        }
        target.requestFocus();
        target.setText(text);
    }

    private static String lastSmsCode() {
        String code = "";
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            if (item.msg != null && item.msg.matches("SMS code for .*: \\d{6}")) {
                code = item.msg.substring(item.msg.length() - 6);
            }
        }
        return code;
    }

    private void print() {
        System.out.println("Screen: " + current.getClass().getSimpleName());
        for (View view : visibleViews()) {
            if (view instanceof EditText && ((EditText) view).length() == 0 && ((EditText) view).getHint() != null) {
                System.out.println("  [" + ((EditText) view).getHint() + "]");
            } else if (view instanceof TextView && !textOf(view).isBlank()) {
                System.out.println("  " + textOf(view).replace('\n', ' '));
            }
        }
        if (ShadowToast.getTextOfLatestToast() != null) {
            System.out.println("  Toast: " + ShadowToast.getTextOfLatestToast());
        }
    }

    /**
     * Draws every visible window, dialogs over the activity, into one picture.
     */
    private void save(Path file) throws Exception {
        View decor = current.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(decor.getWidth(), 1), Math.max(decor.getHeight(), 1), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        for (View window : windows()) {
            int[] location = new int[2];
            window.getLocationOnScreen(location);
            canvas.save();
            canvas.translate(location[0], location[1]);
            window.draw(canvas);
            canvas.restore();
        }
        Files.createDirectories(file.getParent());
        try (FileOutputStream out = new FileOutputStream(file.toFile())) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved " + file.toAbsolutePath());
    }
}
