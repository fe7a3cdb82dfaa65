/*
 * Checks the horoscope list: twelve signs in order, each with its date range and matching icon. A
 * row that an earlier fetch left in the database must be overwritten by the fetched sheet, and
 * returning to the tab fetches again. Tapping a sign opens its reading with title and dates, also
 * in Greek after the device turns.
 */
package com.dorbevio.mainscreen.fragment.horoscopescreen.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorbevio.AppTest;
import com.dorbevio.R;
import com.dorbevio.model.HoroscopeModel;
import com.dorbevio.start.Host;
import com.dorbevio.utilities.sinch.dbhelper.DBHelper;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

@Config(qualifiers = "w360dp-h1600dp")
public class HoroscopeViewTest extends AppTest {

    /**
     * Icon resources in the order the twelve rows must appear, from Aries to Pisces; entry i is
     * compared with the icon of the list's i-th child.
     */
    private static final int[] ICONS = {R.drawable.ic_aries, R.drawable.ic_taurus, R.drawable.ic_gemini,
            R.drawable.ic_cancer, R.drawable.ic_leo, R.drawable.ic_virgo, R.drawable.ic_libra, R.drawable.ic_scorpio,
            R.drawable.ic_sagittarius, R.drawable.ic_capricorn, R.drawable.ic_aquarius, R.drawable.ic_pisces};

    private static RecyclerView list() {
        return Host.current().findViewById(R.id.horoscope_recycler);
    }

    @Test
    public void sheetFillsTheListWithIconsUpdatingCachedRowsAndOpensTheReading() throws Exception {
        // Aries as an earlier day's fetch left it in the database.
        HoroscopeModel old = new HoroscopeModel(1, "Old Aries", "Κριός", "", "Old reading", "");
        old.setResourceID(R.drawable.ic_leo);
        new DBHelper(RuntimeEnvironment.getApplication()).addHoroscopeData(old);
        language("en");
        start("357", "99470101");
        await("Aries");
        List<String> rows = rows(list());
        assertEquals(12, rows.size());
        assertEquals("Aries | 21 Mar - 19 Apr", rows.get(0));
        assertEquals("Pisces | 19 Feb - 20 Mar", rows.get(11));
        for (int i = 0; i < ICONS.length; i++) {
            // Reading rows by child position works because the tall screen keeps all twelve rows
            // attached.
            ImageView icon = list().getChildAt(i).findViewById(R.id.item_horoscope_image);
            assertEquals(ICONS[i], shadowOf(icon.getDrawable()).getCreatedFromResId());
        }
        // Coming back to the screen fetches the sheet again; its rows replace the stored ones.
        Host.tap("Astrologers");
        Host.settle(2);
        Host.tap("Horoscope");
        Host.settle(2);
        // The second fetch must give the same twelve rows, so stored rows are replaced, not
        // duplicated.
        assertEquals(rows, rows(list()));

        Host.tap("Aries");
        assertEquals(R.id.horoscope_detail_description, await("A bold start: say yes to the plan you keep postponing.").getId());
        assertEquals("Aries", shown(R.id.horoscope_detail_title));
        assertEquals("21 Mar - 19 Apr", shown(R.id.horoscope_detail_date));
    }

    @Test
    public void inGreekTheReadingIsGreek() throws Exception {
        language("el");
        start("357", "99470102");
        await("Ιχθύες");
        Host.tap("Ιχθύες");
        Host.settle(1);
        turnTheDevice();
        assertEquals(R.id.horoscope_detail_description, await("Η δημιουργική δουλειά κυλά εύκολα· βρείτε χρόνο γι' αυτήν.").getId());
        assertEquals("Ιχθύες", shown(R.id.horoscope_detail_title));
    }
}
