package com.dorbevio.start;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Notification;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dorbevio.splashscreen.SplashView;
import com.dorbevio.utilities.sinch.helper.LocaleHelper;
import com.dorbevio.utilities.sinch.sharedpreference.SharedPreferenceHelper;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.nio.file.Path;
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
 * --wait SECONDS lets time pass; --back presses back; --push "title=..|body=..|type=offers" hands the
 * app a push message; --open-notice taps its notification.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class AppStart {

    private Notification notice;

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
        // What the app would have stored on an earlier run; the other options act once it runs.
        for (int i = 0; i + 1 < args.size(); i++) {
            String value = args.get(i + 1);
            switch (args.get(i)) {
                case "--country":
                    preferences.setUserCountryCode(value);
                    break;
                case "--phone":
                    preferences.setUserPhone(value);
                    break;
                case "--lang":
                    preferences.setTempLanguage(value);
                    LocaleHelper.setLocale(RuntimeEnvironment.getApplication(), value);
                    break;
                default:
                    continue;
            }
            i++;
        }
        Host.launch(SplashView.class, null);
        Host.settle(4);
        for (int i = 0; i < args.size(); i++) {
            String option = args.get(i);
            if (option.matches("--(country|phone|lang)")) {
                i++;
                continue;
            }
            System.out.println("> " + option + (option.matches("--(tap|type|wait|push)") ? " " + args.get(i + 1) : ""));
            switch (option) {
                case "--tap":
                    Host.tap(args.get(++i));
                    break;
                case "--type":
                    Host.type(args.get(++i));
                    break;
                case "--sms":
                    Host.type(Host.lastSmsCode());
                    break;
                case "--grant":
                    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_PHONE_STATE);
                    break;
                case "--wait":
                    Host.settle(Double.parseDouble(args.get(++i)));
                    continue;
                case "--push":
                    notice = Host.push(args.get(++i).split("[|=]"));
                    break;
                case "--open-notice":
                    notice.contentIntent.send();
                    break;
                case "--back":
                    Host.current().onBackPressed();
                    break;
                default:
                    throw new IllegalArgumentException("Unknown option " + option);
            }
            Host.settle(2);
        }
        print();
        Host.save(Path.of("target/start.png"));
    }

    private void print() {
        System.out.println("Screen: " + Host.current().getClass().getSimpleName());
        for (View view : Host.visibleViews()) {
            if (view instanceof EditText && ((EditText) view).length() == 0 && ((EditText) view).getHint() != null) {
                System.out.println("  [" + ((EditText) view).getHint() + "]");
            } else if (view instanceof TextView && !Host.textOf(view).isBlank()) {
                System.out.println("  " + Host.textOf(view).replace('\n', ' '));
            }
        }
        if (ShadowToast.getTextOfLatestToast() != null) {
            System.out.println("  Toast: " + ShadowToast.getTextOfLatestToast());
        }
    }

}
