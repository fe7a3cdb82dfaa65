package com.dorbevio.loginscreen.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dorbevio.AppTest;
import com.dorbevio.R;
import com.dorbevio.start.Host;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/**
 * Phone sign-in from the app's start: the first screen's Sign up, the number with its country
 * picked in the picker, then the code the sign-in stand-in "sent" by SMS.
 */
public class LoginViewTest extends AppTest {

    @Before
    public void openLogin() throws Exception {
        // Must come before start, since the Retrofit clients keep the address they first use.
        ownBackend();
        language("en");
        // An empty phone means no stored user, so the routing stops on the first screen.
        start("30", "");
        Host.tap("Sign up");
        Host.settle(1);
    }

    /**
     * Taps the shown country label such as "GR  +30", types the name into the picker's field, then
     * taps the entry labelled like "Cyprus (CY)".
     */
    private static void pickCountry(String shown, String name, String code) throws Exception {
        Host.tap(shown);
        Host.settle(0.5);
        Host.type(name);
        Host.settle(0.5);
        Host.tap(name + " (" + code + ")");
        Host.settle(0.5);
    }

    /**
     * Host.type fills the focused field, else the first empty one, so which field gets the text
     * depends on focus.
     */
    private static void submit(String button, String text) throws Exception {
        Host.type(text);
        Host.tap(button);
        Host.settle(1);
    }

    private static void openCodeScreen() throws Exception {
        pickCountry("GR  +30", "Cyprus", "CY");
        submit("Sign in", "99000001");
        // The code screen shows the country code joined to the number: 357 and 99000001 give
        // 35799000001.
        assertTrue(shows("Enter the 6-digit code we sent to 35799000001"));
    }

    @Test
    public void signsInWithTheCodeSentBySms() throws Exception {
        openCodeScreen();
        // The user taps the code field (the number field keeps the focus otherwise).
        Host.current().findViewById(R.id.login_otp).requestFocus();
        submit("Verify", Host.lastSmsCode());
        assertEquals("357", preferences().getUserCountryCode());
        assertEquals("99000001", preferences().getUserPhone());
        await("Aries");
        assertFalse(shows("Verify your number") || shows("Sign in with your phone"));
        // Waits at most 20 × 0.5 s = 10 s for the user name to arrive.
        for (int i = 0; i < 20 && preferences().getUserName().isEmpty(); i++) {
            Host.settle(0.5);
        }
        assertEquals("Sample User", preferences().getUserName());
    }

    @Test
    public void keepsTheNumberWhenTheDeviceTurnsOnTheCodeScreen() throws Exception {
        turnTheDevice();
        openCodeScreen();
        turnTheDevice();
        assertTrue(shows("Enter the 6-digit code we sent to 35799000001"));
        Host.current().findViewById(R.id.login_otp).requestFocus();
        submit("Verify", Host.lastSmsCode());
        assertEquals("99000001", preferences().getUserPhone());
    }

    @Test
    public void refusesNumbersItCannotSignInAndSendsTheTestNumberACode() throws Exception {
        submit("Sign in", "");
        assertEquals("Please enter your phone number", ShadowToast.getTextOfLatestToast());
        submit("Sign in", "99000001");
        assertEquals("Please enter a valid phone number", ShadowToast.getTextOfLatestToast());
        pickCountry("GR  +30", "Portugal", "PT");
        submit("Sign in", "912345678");
        assertEquals("This service is not available in your country yet", ShadowToast.getTextOfLatestToast());
        assertEquals("", Host.lastSmsCode());

        pickCountry("PT  +351", "Cyprus", "CY");
        // The number field still holds the last number, so only focus makes type choose it.
        Host.current().findViewById(R.id.login_phone).requestFocus();
        submit("Sign in", "99999999");
        assertTrue(shows("Enter the 6-digit code we sent to 35799999999"));
        assertFalse(Host.lastSmsCode().isEmpty());
        // The number is stored only once the code is verified.
        assertEquals("", preferences().getUserPhone());
    }

    @Test
    public void refusesAnEmptyShortOrWrongCode() throws Exception {
        openCodeScreen();
        submit("Verify", "");
        assertEquals("Please enter the code", ShadowToast.getTextOfLatestToast());
        submit("Verify", "123");
        assertEquals("The code must have 6 digits", ShadowToast.getTextOfLatestToast());
        String code = Host.lastSmsCode();
        // Changes only the last digit, wrapping 9 to 0: 123459 becomes 123450.
        submit("Verify", code.substring(0, 5) + (char) ('0' + (code.charAt(5) - '0' + 1) % 10));
        assertEquals("Verification Failed, Invalid credentials", ShadowToast.getTextOfLatestToast());
        assertEquals("", preferences().getUserPhone());
        assertTrue(shows("Verify your number"));
    }
}
