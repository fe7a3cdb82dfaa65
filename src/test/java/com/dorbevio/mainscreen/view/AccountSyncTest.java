/*
 * Checks how the main screen syncs the account with the backend. Balance, call count and call time
 * are checked at start and after a History refresh. A free top-up must be credited once, surviving
 * both a device turn and a restart in a fresh process. The app's error must show when the backend
 * cannot be reached, and a Retry when offline. rowsOf reads server sheets; restart closes the
 * activity before a new start.
 */
package com.dorbevio.mainscreen.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.recyclerview.widget.RecyclerView;

import com.dorbevio.AppTest;
import com.dorbevio.R;
import com.dorbevio.splashscreen.SplashView;
import com.dorbevio.start.Host;
import com.dorbevio.utilities.sinch.dbhelper.DBHelper;
import com.google.gson.JsonElement;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;

public class AccountSyncTest extends AppTest {

    /**
     * The rows of the server's sheet with a cell holding the phone.
     */
    private static List<List<String>> rowsOf(String sheet, String phone) throws Exception {
        List<List<String>> rows = new ArrayList<>();
        for (JsonElement row : sheet(sheet)) {
            List<String> cells = new ArrayList<>();
            // Each cell is read as a string, and a row is kept when any cell equals the phone
            // exactly, whatever its column.
            row.getAsJsonArray().forEach(cell -> cells.add(cell.getAsString()));
            if (cells.contains(phone)) {
                rows.add(cells);
            }
        }
        return rows;
    }

    /**
     * Lets the app start again in a fresh process.
     */
    private static void restart() throws Exception {
        // The old activity is finished and allowed to close before Host.prepare, so the next start
        // does not find it on screen.
        Host.current().finish();
        Host.settle(0.5);
        Host.prepare();
    }

    @Test
    public void balanceCallsAndDurationSyncAtStartAndOnRefreshWithoutAnFcmToken() throws Exception {
        String phone = "35799470401";
        post("action", "get_user", "phone", phone, "country_code", "357");
        post("action", "add_top_up", "phone", phone, "top_up_id", "pi_t4_470401_1", "top_up_type", "Paid", "amount", "12.5");
        post("action", "add_call_log", "phone", phone, "duration_secs", "95", "call_charge_amount", "2", "vat_amount", "0.38", "sinch_call_id", "t4-470401");
        language("en");
        start("357", "99470401");
        // Worked balance: the 12.5 top-up less a call costing 2 plus 0.38 VAT leaves 10.12, shown
        // in the toolbar's second title.
        assertEquals(R.id.toolbar_title2, await("€10.12").getId());

        post("action", "add_top_up", "phone", phone, "top_up_id", "pi_t4_470401_2", "top_up_type", "Paid", "amount", "5");
        Host.tap("Account");
        Host.settle(0.5);
        Host.tap("History");
        Host.settle(1);
        Host.current().findViewById(R.id.history_view_group).findViewById(R.id.toolbar_end).performClick();
        // The wait ends when the stored balance passes 15, which only the second top-up can bring
        // about: 10.12 + 5 = 15.12.
        await(() -> preferences().getUserBalance() > 15);
        Host.current().findViewById(R.id.history_view_group).findViewById(R.id.toolbar_back).performClick();
        Host.settle(0.5);
        Host.tap("My profile");
        Host.settle(1);
        assertEquals("€15.12", shown(R.id.profile_balance));
        assertEquals("1", shown(R.id.profile_call_count));
        // One logged call of 95 seconds gives a count of 1 and a duration of 00:01:35.
        assertEquals("00:01:35", shown(R.id.profile_call_duration));

        // Without Google Play services Firebase gives no token: none is kept, so none is sent.
        assertEquals("", preferences().getFcmToken());
        assertTrue(ShadowLog.getLogsForTag(MainView.class.getName()).stream().anyMatch(log -> log.msg.equals("getInstanceId failed")));
    }

    @Test
    public void freeTopUpIsCreditedOnceOnly() throws Exception {
        language("en");
        start("357", "99470501");
        await("Congratulations!");
        await("You received a free top-up of €4.00.");
        assertEquals(R.id.toolbar_title2, await("€4.00").getId());
        // The free top-up row for the phone must read Used in its fourth cell once credited.
        assertEquals("Used", rowsOf("FreeTopUps", "35799470501").get(0).get(3));
        // Turned, the device neither credits it again nor stores it twice.
        Host.rotate();
        Host.settle(2);
        assertFalse("credited again", shows("Congratulations!"));
        // A single stored top-up after the rotation shows the credit was saved once, not again
        // when the screen was recreated.
        assertEquals(1, new DBHelper(Host.current()).getAllTopUpHistoryData().size());

        restart();
        start("357", "99470501");
        assertEquals(R.id.toolbar_title2, await("€4.00").getId());
        Host.settle(1);
        assertFalse("credited again", Host.visibleViews().stream().anyMatch(view -> Host.textOf(view).equals("Congratulations!")));
        // After the restart, the server still holds one TopUps row for the phone.
        assertEquals(1, rowsOf("TopUps", "35799470501").size());
    }

    @Test
    public void unreachableServerShowsTheAppsError() throws Exception {
        String url = System.getProperty("backend.url");
        int closed;
        // A ServerSocket on port 0 takes a free port from the system; closing it at once leaves a
        // port nothing listens on, so requests to it are refused.
        try (ServerSocket socket = new ServerSocket(0)) {
            closed = socket.getLocalPort();
        }
        // backend.url is put back in finally so later tests reach the usual backend even if this
        // one fails.
        try {
            System.setProperty("backend.url", "http://127.0.0.1:" + closed);
            preferences().setUserCountryCode("357");
            preferences().setUserPhone("99470402");
            Host.launch(SplashView.class, null);
            await("Something went wrong");
            // The app must end on MainView showing its error, not stay on the splash.
            assertEquals(MainView.class, Host.current().getClass());

            restart();
            // The second run clears backend.url entirely and expects the same error on MainView.
            System.clearProperty("backend.url");
            Host.launch(SplashView.class, null);
            await("Something went wrong");
            assertEquals(MainView.class, Host.current().getClass());
        } finally {
            System.setProperty("backend.url", url);
        }
    }

    @Test
    public void offlineOffersRetry() throws Exception {
        ConnectivityManager manager = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // The live network info is saved before a disconnected Wi-Fi network is faked, so it can
        // be restored to let Retry succeed.
        NetworkInfo online = manager.getActiveNetworkInfo();
        shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, false, NetworkInfo.State.DISCONNECTED));
        language("en");
        start("357", "99470403");
        await("No internet connection. Please check!");
        RecyclerView horoscopes = Host.current().findViewById(R.id.horoscope_recycler);
        // While offline, no horoscope rows may load; after the network is restored, Retry fills
        // the list.
        assertEquals(0, horoscopes.getChildCount());

        shadowOf(manager).setActiveNetworkInfo(online);
        Host.tap("Retry");
        await("Aries");
    }
}
