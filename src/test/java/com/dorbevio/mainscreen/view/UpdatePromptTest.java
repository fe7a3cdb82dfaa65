package com.dorbevio.mainscreen.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.dorbevio.AppTest;
import com.dorbevio.application.BaseApplication;
import com.dorbevio.splashscreen.SplashView;
import com.dorbevio.start.Host;
import com.dorbevio.utilities.sinch.helper.ForceUpdateChecker;

import org.junit.BeforeClass;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/**
 * The update prompt. The app fetches Remote Config in BaseApplication.onCreate, before any screen,
 * and the fetch completes on its own time; MainView checks the values active when it is created.
 * So the served config is set before the application is created (for the class), and the prompt
 * is read on the start after the app's own fetch has completed: on a device the first start may
 * come before the answer, and the values then count from the next check.
 */
public class UpdatePromptTest extends AppTest {

    private static final String STORE = "https://play.google.com/store/apps/details?id=com.dorbevio&referrer=update";

    @BeforeClass
    public static void serveARequiredUpdate() throws Exception {
        classBackend("remote-config.json", "{\"force_update_required\": \"true\","
                + " \"force_update_current_version\": \"1.7.0\", \"force_update_store_url\": \"" + STORE + "\"}");
    }

    /**
     * Lets the app's own fetch (of version 1.7.0) complete, then the user opens the app again.
     */
    static MainView startAgainOnceFetched() throws Exception {
        for (int i = 0; i < 50 && !BaseApplication.getFirebaseRemoteConfig().getString(ForceUpdateChecker.KEY_CURRENT_VERSION).equals("1.7.0"); i++) {
            Host.settle(0.2);
        }
        return startAgain();
    }

    /** The user opens the app again from the launcher. */
    private static MainView startAgain() throws Exception {
        Host.launch(SplashView.class, null);
        Host.settle(4);
        return (MainView) Host.current();
    }

    @Test
    public void promptsForTheUpdateTheServerRequiresOnceFetched() throws Exception {
        language("en");
        start("357", "99000001");
        MainView main = startAgainOnceFetched();
        assertTrue(shows("Update available"));
        assertTrue(shows("A new version of the app is available. Please update to continue."));
        Host.tap("Update");
        shadowOf(Looper.getMainLooper()).idle();
        Intent store = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(STORE, store.getDataString());
        Host.settle(1);
        assertFalse(main.isFinishing());

        main = startAgain();
        Host.tap("No, thanks");
        Host.settle(1);
        assertTrue(main.isFinishing());
    }
}
