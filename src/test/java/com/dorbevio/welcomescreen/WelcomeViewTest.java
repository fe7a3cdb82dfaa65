/*
 * Checks the welcome screen that a user with no stored country sees. Its country picker refuses
 * code 355 and accepts 357, which is stored and leads on to MainView. Its language switch redraws
 * the screen's texts in place between Greek and English.
 */
package com.dorbevio.welcomescreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.dorbevio.AppTest;
import com.dorbevio.R;
import com.dorbevio.mainscreen.view.MainView;
import com.dorbevio.start.Host;
import com.hbb20.CountryCodePicker;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class WelcomeViewTest extends AppTest {

    private static String text(int id) {
        return ((TextView) Host.current().findViewById(id)).getText().toString();
    }

    @Test
    public void aNewUserGoesFromSplashToWelcome() throws Exception {
        // No stored country and no phone send the splash screen to WelcomeView.
        assertTrue(start("", "") instanceof WelcomeView);
        assertEquals("", preferences().getUserCountryCode());
    }

    @Test
    public void onlyAListedCountryLeadsOnAndIsStored() throws Exception {
        start("", "");
        CountryCodePicker picker = Host.current().findViewById(R.id.welcome_ccp);
        // 355 is refused: the alert toast shows, the screen stays, and nothing is stored.
        picker.setCountryForPhoneCode(355);
        Host.current().findViewById(R.id.welcome_button).performClick();
        Host.settle(1);
        assertEquals(Host.current().getString(R.string.login_phone_alert_3), ShadowToast.getTextOfLatestToast());
        assertTrue(Host.current() instanceof WelcomeView);
        assertEquals("", preferences().getUserCountryCode());

        // 357 is accepted, stored and leads on to MainView.
        picker.setCountryForPhoneCode(357);
        Host.current().findViewById(R.id.welcome_button).performClick();
        Host.settle(2);
        assertTrue(Host.current() instanceof MainView);
        assertEquals("357", preferences().getUserCountryCode());
    }

    @Test
    public void theLanguageSwitchTurnsTheTextsBetweenGreekAndEnglish() throws Exception {
        start("", "");
        // The screen opens in Greek, and the switch always names the other language.
        assertEquals("Επιλέξτε τη χώρα σας", text(R.id.welcome_title));
        Host.tap("English");
        assertEquals("Select your country", text(R.id.welcome_title));
        assertEquals("Continue", text(R.id.welcome_button));
        assertEquals("Ελληνικά", text(R.id.language_switch));
        Host.tap("Ελληνικά");
        assertEquals("Επιλέξτε τη χώρα σας", text(R.id.welcome_title));
        assertEquals("Συνέχεια", text(R.id.welcome_button));
        assertEquals("English", text(R.id.language_switch));
    }
}
