/*
 * Checks the account tab's menu in three cases. For a signed-in user, each entry opens its own
 * fragment with the bottom navigation hidden, and back returns to the account screen. Without a
 * user, the balance and the login button lead to login and the user-only rows are hidden. Logout
 * wipes the stored phone and country code, then restarts through the splash to the welcome screen.
 */
package com.dorbevio.mainscreen.fragment.accountscreen.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.dorbevio.AppTest;
import com.dorbevio.R;
import com.dorbevio.mainscreen.view.MainView;
import com.dorbevio.splashscreen.SplashView;
import com.dorbevio.start.Host;
import com.dorbevio.welcomescreen.WelcomeView;

import org.junit.Test;

public class AccountViewTest extends AppTest {

    private static MainView main() {
        return (MainView) Host.current();
    }

    /**
     * The label is looked up as a string resource, so the tap matches the text in the current
     * language; the settle after it lets the next step see the opened screen.
     */
    private static void tap(int text) throws Exception {
        Host.tap(Host.current().getString(text));
        Host.settle(1);
    }

    @Test
    public void eachEntryOpensItsScreenForASignedInUser() throws Exception {
        start("357", "99000001");
        tap(R.string.bottom_nav_account);
        // entries and tags are parallel: entries[i] is the label tapped and tags[i] the fragment
        // tag it must show, so both arrays must keep the same order and length.
        int[] entries = {R.string.account_profile, R.string.my_wallet_title, R.string.account_history, R.string.nav_about};
        String[] tags = {"profile_fragment_tag", "wallet_detail_fragment_tag", "history_fragment_tag", "about_fragment_tag"};
        for (int i = 0; i < entries.length; i++) {
            tap(entries[i]);
            assertTrue(tags[i], main().checkFragmentVisible(tags[i]));
            assertEquals(View.GONE, main().findViewById(R.id.main_bottom_navigation).getVisibility());
            main().onBackPressed();
            Host.settle(1);
            assertTrue(main().checkFragmentVisible("account_fragment_tag"));
        }
    }

    @Test
    public void withoutASignedInUserProfileAndWalletOpenLogin() throws Exception {
        start("357", "");
        tap(R.string.login_selection_skip);
        // Without a user, tapping the €0.00 balance must open login rather than the wallet.
        Host.tap("€0.00");
        Host.settle(1);
        assertTrue(main().checkFragmentVisible("login_fragment_tag"));
        main().onBackPressed();
        Host.settle(1);
        tap(R.string.bottom_nav_account);
        for (int entry : new int[]{R.id.account_my_wallet, R.id.account_history, R.id.account_logout}) {
            assertEquals(View.GONE, main().findViewById(entry).getVisibility());
        }
        tap(R.string.login_submit);
        assertTrue(main().checkFragmentVisible("login_fragment_tag"));
        assertFalse(main().checkFragmentVisible("profile_fragment_tag"));
    }

    @Test
    public void logoutClearsTheUserAndRestartsAtSplash() throws Exception {
        start("357", "99000001");
        // The activity is kept before logout so it can be checked as destroyed afterwards.
        Activity main = Host.current();
        tap(R.string.bottom_nav_account);
        Host.tap(main.getString(R.string.account_logout));
        // A half settle is short enough to still catch the splash screen; the later settle(2) lets
        // it hand over to the welcome screen.
        Host.settle(0.5);
        assertTrue(main.isDestroyed());
        assertTrue(Host.current() instanceof SplashView);
        assertEquals("", preferences().getUserPhone());
        assertEquals("", preferences().getUserCountryCode());
        Host.settle(2);
        assertTrue(Host.current() instanceof WelcomeView);
    }
}
