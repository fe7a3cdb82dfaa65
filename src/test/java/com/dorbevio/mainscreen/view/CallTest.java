/*
 * Drives whole calls through the running app. openCallSheet goes from the astrologers tab to a
 * product's call sheet, and call() presses Call now a second time to dial. The assertions then
 * read what the app did from three places: the dial log lines that called() parses, the last row
 * of the server's RichReachCallRecords sheet, and the local call history in DBHelper. Each test
 * sets its backend data, permissions and stored phone before start, because the app reads them
 * when it launches.
 */
package com.dorbevio.mainscreen.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorbevio.AppTest;
import com.dorbevio.R;
import com.dorbevio.model.UserCallHistoryModel;
import com.dorbevio.start.Host;
import com.dorbevio.utilities.SinchService;
import com.dorbevio.utilities.sinch.dbhelper.DBHelper;
import com.google.android.material.tabs.TabLayout;
import com.sinch.android.rtc.AudioController;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Calling an astrologer: a row of the astrologers list, the call button of its sheet, the call
 * sheet's Call now; MainView then places the call through SinchService and the calling stand-in,
 * and posts its log when it ends.
 */
public class CallTest extends AppTest {

    @Before
    public void english() {
        // English texts make the strings passed to shows, tap and the toast checks below match.
        language("en");
    }

    /**
     * With both permissions already granted the app dials straight away; the last test leaves this
     * out so that it reaches the permission prompt.
     */
    private static void grantAudio() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_PHONE_STATE);
    }

    /** From the astrologers' tab to the call sheet of the product in the row. */
    private static void openCallSheet(String tab, String row) throws Exception {
        // A null tab layout means the astrologers screen is not open yet, so its bottom tab is
        // tapped first and the lookup is repeated.
        TabLayout tabs = Host.current().findViewById(R.id.product_parent_tab_layout);
        if (tabs == null) {
            Host.tap("Astrologers");
            Host.settle(2);
            tabs = Host.current().findViewById(R.id.product_parent_tab_layout);
        }
        // The tab itself (a row may show the same text).
        for (int i = 0; i < tabs.getTabCount(); i++) {
            if (tab.equals(String.valueOf(tabs.getTabAt(i).getText()))) {
                tabs.getTabAt(i).view.performClick();
            }
        }
        // The row is awaited before it is tapped, since the list under the newly chosen tab may
        // not be drawn yet.
        await(row);
        Host.tap(row);
        Host.settle(1);
        // This first Call now is on the row's sheet and opens the call sheet; call() taps the
        // second one, which dials.
        Host.tap("Call now");
        Host.settle(1);
    }

    private static void call(String tab, String row) throws Exception {
        openCallSheet(tab, row);
        Host.tap("Call now");
        Host.settle(3);
    }

    /** Whom the calling stand-in was last asked to call ("" for no one). */
    private static String called() {
        // The loop overwrites on each match, so the last "Calling " line wins. The number 8 is the
        // length of "Calling ", so "Calling phone number +35722000105 with headers …" yields
        // "phone number +35722000105". With no such line the result stays "".
        String called = "";
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("SinchStandIn")) {
            if (item.msg.startsWith("Calling ")) {
                called = item.msg.substring(8, item.msg.indexOf(" with headers"));
            }
        }
        return called;
    }

    private static String text(int id) {
        return ((TextView) Host.current().findViewById(id)).getText().toString();
    }

    private static int icon(int id) {
        // Compares by the resource id that Robolectric's shadow records the drawable was created
        // from, not by pixels.
        return shadowOf(((ImageView) Host.current().findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    private static Map<String, String> lastServerCall() throws Exception {
        List<Map<String, String>> calls = serverSheet("RichReachCallRecords");
        // The newest row is the call that just ended; an empty sheet would throw here.
        return calls.get(calls.size() - 1);
    }

    @Test
    public void callsAnAstrologerByNumberAndPostsTheCallsLog() throws Exception {
        ownBackend();
        grantAudio();
        start("357", "99000001");
        // The calling mode is the one the CountryCodes sheet names (1), not the one stored.
        preferences().setCallingMode("2");
        openCallSheet("Numerology", "Sofia Lunar");
        // Worked: 5.27 / 1.43 = 3.685 minutes, about 221 s, which the sheet shows as 03:41.
        assertTrue(shows("Your balance: €5.27"));
        assertTrue(shows("Price: €1.43 per minute incl. VAT"));
        assertTrue(shows("With this balance you can talk to Sofia Lunar for up to 03:41."));

        Host.tap("Call now");
        // Eight seconds lets the call connect and its counter pass 00:00; the regex below accepts
        // only 00:01 to 00:09.
        Host.settle(8);
        assertEquals("phone number +35722000105", called());
        View bar = Host.current().findViewById(R.id.main_call_bottom_bar);
        assertEquals(View.VISIBLE, bar.getVisibility());
        assertEquals("Sofia Lunar", text(R.id.popup_call_name));
        assertTrue(text(R.id.popup_call_duration), text(R.id.popup_call_duration).matches("00:0[1-9]"));
        // The audio controller is fetched from MainView's getSinchServiceInterface by reflection,
        // so mute and speaker are checked on the controller itself and not only on the icons.
        AudioController audio = ReflectionHelpers.<SinchService.SinchServiceInterface>callInstanceMethod(
                Host.current(), "getSinchServiceInterface").getAudioController();
        // Each button toggles: these taps turn both on, and the second pair of taps below turns
        // both off again.
        Host.tap("Mute");
        Host.tap("Speaker");
        assertTrue(audio.isMuted() && audio.isSpeakerOn());
        assertEquals(R.drawable.icon_mute_on, icon(R.id.muteIcon));
        assertEquals(R.drawable.icon_speaker_active, icon(R.id.speakerIcon));
        Host.tap("Mute");
        Host.tap("Speaker");
        assertFalse(audio.isMuted() || audio.isSpeakerOn());
        assertEquals(R.drawable.icon_mute_off, icon(R.id.muteIcon));
        assertEquals(R.drawable.icon_speaker_off, icon(R.id.speakerIcon));

        Host.tap("End call");
        Host.settle(2);
        assertEquals("Call ended", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, bar.getVisibility());
        Map<String, String> logged = lastServerCall();
        // The logged number joins the country code 357 with the stored phone 99000001.
        assertEquals("35799000001", logged.get("MobileNumber"));
        assertEquals("Sofia Lunar", logged.get("ProductName"));
        assertTrue(Integer.parseInt(logged.get("DurationSecs")) > 0);
        // The same call is also saved locally, and its Sinch call id and duration must match the
        // posted row.
        List<UserCallHistoryModel> stored = new DBHelper(Host.current()).getAllCallHistoryData();
        assertEquals(logged.get("SinchCallID"), stored.get(stored.size() - 1).getSinchCallID());
        assertEquals(logged.get("DurationSecs"), String.valueOf(stored.get(stored.size() - 1).getDurationSecs()));
        // The balance the server returns reaches the toolbar.
        await(String.format(Locale.US, "€%.2f", Double.parseDouble(logged.get("EndBalance"))));
    }

    @Test
    public void dialsTheSipAddressInMode2AndAnAppAstrologerOnlyWhenOnline() throws Exception {
        // The CountryCodes sheet's first row sets calling mode 2 and lists only Cyprus;
        // database.json gives three astrologer ids the statuses 1, 2 and 0.
        ownBackend("sheets/CountryCodes.csv", "2,Calling mode\nCountryCode,Country\n357,Cyprus\n",
                "database.json", "{\"astrologers\": {\"1001\": {\"status\": 1}, \"1002\": {\"status\": 2}, \"1003\": {\"status\": 0}}}");
        grantAudio();
        start("357", "99000001");
        call("Numerology", "Sofia Lunar");
        // In mode 2 the dialed address is the caller's full number, a star and a code, here
        // 35799000001*2105, instead of the +357 number dialed in mode 1.
        assertEquals("phone number 35799000001*2105", called());
        Host.tap("End call");
        Host.settle(1);

        call("Offers", "Love, Astrology");
        assertEquals("Astrologer is Offline", ShadowToast.getTextOfLatestToast());
        call("Tarot", "Nikos Tarot");
        assertEquals("Astrologer is currently busy in another call", ShadowToast.getTextOfLatestToast());
        // This is still the first call's address, so neither refused call reached the dialer.
        assertEquals("phone number 35799000001*2105", called());
        call("All", "Maria Astra");
        // Maria Astra is dialed as app user 1001, whose status in database.json is 1.
        assertEquals("user 1001", called());
        assertEquals("Maria Astra", text(R.id.popup_call_name));
        Host.tap("End call");
        Host.settle(1);
        assertEquals("Call ended", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theCallSheetClosesWhenTheDeviceTurnsAndAnAstrologerWithNoStatusIsOffline() throws Exception {
        // An empty astrologers map leaves Maria Astra with no status at all.
        ownBackend("database.json", "{\"astrologers\": {}}");
        grantAudio();
        start("357", "99000001");
        openCallSheet("All", "Maria Astra");
        // The sheet the system recreates closes: its caller's callback is gone.
        turnTheDevice();
        // The sheet's description view is no longer shown after the turn.
        assertNull(shown(R.id.call_detail_bottomsheet_description_3));
        call("All", "Maria Astra");
        assertEquals("Astrologer is Offline", ShadowToast.getTextOfLatestToast());
        assertEquals("", called());
    }

    @Test
    public void sendsASignedOutUserToSignInAndRefusesACallWithNoBalance() throws Exception {
        ownBackend();
        grantAudio();
        // An empty phone starts the app signed out.
        start("357", "");
        Host.tap("Skip");
        Host.settle(1);
        openCallSheet("All", "Maria Astra");
        assertTrue(shows("Sign in with your phone"));

        // The listed test number signs in with its code, as a new user with no balance.
        Host.tap("GR  +30");
        Host.settle(0.5);
        Host.type("Cyprus");
        Host.settle(0.5);
        Host.tap("Cyprus (CY)");
        Host.type("99999999");
        Host.tap("Sign in");
        Host.settle(1);
        // Focus moves to the code field so that Host.type fills it and not the phone field.
        Host.current().findViewById(R.id.login_otp).requestFocus();
        Host.type(Host.lastSmsCode());
        Host.tap("Verify");
        Host.settle(2);
        call("All", "Maria Astra");
        // The call sheet still opens and shows the zero balance; only pressing Call now is
        // refused, and nothing is dialed.
        assertTrue(shows("Your balance: €0.00"));
        assertEquals("Your balance is too low for this call. Please add money first.", ShadowToast.getTextOfLatestToast());
        assertEquals("", called());
    }

    @Test
    public void asksForTheAudioPermissionsAndHangsUpWhenTheBalanceRunsOut() throws Exception {
        // The added users.csv row appends user 35799000009, with a balance of 0.1, to the rows
        // already in the file.
        ownBackend("users.csv", Files.readString(Path.of("stubs/java/backend/data/users.csv"))
                + "35799000009,357,sinch_Low,LowPassword,\"01/02/2025, 09:55:00\",0.1,0,0,,Low Balance,,ANDROID,1.6.3\n");
        // No grantAudio here, so the call first meets the app's permission prompt.
        start("357", "99000009");
        call("Numerology", "Sofia Lunar");
        assertTrue(shows("Permissions needed"));
        assertEquals("", called());
        Host.tap("Allow");
        Host.settle(1);
        // Dexter asks the system; the user grants.
        Activity asking = Host.current();
        // Robolectric records a permission request but never answers it, so the test grants the
        // permissions and delivers the result itself, using the request code the app chose.
        ShadowActivity.PermissionsRequest request = shadowOf(asking).getLastRequestedPermission();
        grantAudio();
        asking.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        Host.settle(3);
        assertEquals("phone number +35722000105", called());
        // 0.1 lasts 4 s at 1.428 a minute.
        Host.settle(15);
        assertEquals("Call ended", ShadowToast.getTextOfLatestToast());
        int duration = Integer.parseInt(lastServerCall().get("DurationSecs"));
        // The lower bound is the 4 s the balance buys; staying under 15 shows the app hung up on
        // its own before the wait was over.
        assertTrue(String.valueOf(duration), duration >= 4 && duration < 15);
    }
}
