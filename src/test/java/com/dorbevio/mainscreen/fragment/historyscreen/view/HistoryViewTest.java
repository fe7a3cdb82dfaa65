/*
 * Seeds the test server with a user, two top-ups and one call, then opens History and checks the
 * rows are merged newest first, each with its running balance. Reopening the screen shows the same
 * rows even after a new top-up is posted. The toolbar's end action fetches again and puts that
 * top-up on top. A second test checks that a new user gets the empty state with the list hidden.
 */
package com.dorbevio.mainscreen.fragment.historyscreen.view;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dorbevio.AppTest;
import com.dorbevio.R;
import com.dorbevio.start.Host;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.util.List;

/**
 * A tall screen lets every history row be laid out at once as a child of the list.
 */
@Config(qualifiers = "w360dp-h1600dp")
public class HistoryViewTest extends AppTest {

    private static RecyclerView list() {
        return Host.current().findViewById(R.id.history_recycler);
    }

    /**
     * Scoping the lookup to history_view_group picks this screen's button, as the toolbar ids
     * recur in other toolbars.
     */
    private static void historyAction(int id) throws Exception {
        Host.current().findViewById(R.id.history_view_group).findViewById(id).performClick();
        Host.settle(2);
    }

    private static void topUp(String phone, String id, String dateTime, String amount) throws Exception {
        post("action", "add_top_up", "phone", phone, "top_up_id", id, "date_time", dateTime, "top_up_type", "Paid", "amount", amount);
    }

    @Test
    public void callsAndTopUpsMergeNewestFirstFromTheServerThenTheDatabaseAndTheServerOnRefresh() throws Exception {
        String phone = "35799470601";
        post("action", "get_user", "phone", phone, "country_code", "357");
        topUp(phone, "pi_t4_470601_1", "01/03/2025, 10:00:00", "10");
        post("action", "add_call_log", "phone", phone, "product_id", "1", "product_name", "Maria Astra", "call_date", "02/03/2025",
                "call_time", "09:30:00", "duration_secs", "75", "call_charge_amount", "1.875", "vat_amount", "0.35625", "sinch_call_id", "t4-470601");
        topUp(phone, "pi_t4_470601_2", "03/03/2025, 08:00:00", "20");
        language("en");
        start("357", "99470601");
        Host.tap("Account");
        Host.settle(0.5);
        Host.tap("History");
        await("03/03/2025, 08:00:00");
        turnTheDevice();
        // Worked balances: 10 after the first top-up. The call costs 1.875 plus 0.35625 VAT, which
        // is 2.23125, shown as €2.23 and leaving 7.76875 (€7.77). The €20 top-up then gives
        // 27.76875 (€27.77). The call's 75 seconds show as 1 min 15 sec.
        List<String> rows = List.of(
                "Amount: €20.00 | Balance: €27.77 | Reference: pi_t4_470601_2 | 03/03/2025, 08:00:00",
                "Maria Astra | Duration: 1 min 15 sec | Price: €2.23 | Balance: €7.77 | 02/03/2025, 09:30:00",
                "Amount: €10.00 | Balance: €10.00 | Reference: pi_t4_470601_1 | 01/03/2025, 10:00:00");
        assertEquals(rows, rows(list()));

        // Opened again it lists what it stored; a refresh asks the server again.
        topUp(phone, "pi_t4_470601_3", "04/03/2025, 12:00:00", "5");
        historyAction(R.id.toolbar_back);
        Host.tap("History");
        Host.settle(2);
        assertEquals(rows, rows(list()));
        historyAction(R.id.toolbar_end);
        await("04/03/2025, 12:00:00");
        // 27.76875 + 5 = 32.76875, shown as €32.77, and this newest row comes first.
        assertEquals("Amount: €5.00 | Balance: €32.77 | Reference: pi_t4_470601_3 | 04/03/2025, 12:00:00", rows(list()).get(0));
        assertEquals(rows, rows(list()).subList(1, 4));
    }

    @Test
    public void newUserSeesTheEmptyState() throws Exception {
        language("en");
        start("357", "99470602");
        Host.tap("Account");
        Host.settle(0.5);
        Host.tap("History");
        await("No history yet");
        await("Your calls and top-ups will appear here.");
        assertEquals(View.GONE, list().getVisibility());
    }
}
