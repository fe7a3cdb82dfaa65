/*
 * Checks favourites using ProductParentViewTest's helpers. Marking an astrologer fills the heart
 * and lists them under Favourites. Unmarking there empties that list and clears the heart on the
 * astrologers screen. After device turns, Favourites keeps its title and list, and a reopened
 * detail sheet closes. Unmarking from a fresh sheet empties the list, while Call now still names
 * that astrologer.
 */
package com.dorbevio.mainscreen.fragment.productscreen.view;

import static com.dorbevio.mainscreen.fragment.productscreen.view.ProductParentViewTest.openAstrologers;
import static com.dorbevio.mainscreen.fragment.productscreen.view.ProductParentViewTest.page;
import static com.dorbevio.mainscreen.fragment.productscreen.view.ProductParentViewTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorbevio.AppTest;
import com.dorbevio.R;
import com.dorbevio.start.Host;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.util.List;

@Config(qualifiers = "w360dp-h1600dp")
public class ProductViewTest extends AppTest {

    /**
     * Robolectric's drawable shadow records the resource a drawable was created from, which tells
     * the active and inactive hearts apart.
     */
    private static int heart(View row) {
        return shadowOf(((ImageView) row.findViewById(R.id.item_product_favourite)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void markedAstrologerIsAFavouriteUntilUnmarkedThere() throws Exception {
        language("en");
        start("357", "99470301");
        openAstrologers();
        // Marking is done through the row's favourite helper view; the heart image is only read
        // back.
        row(page(), "Nikos").findViewById(R.id.item_product_favourite_helper_view).performClick();
        Host.settle(0.5);
        assertEquals(R.drawable.ic_favourite_active, heart(row(page(), "Nikos")));

        Host.tap("Favourites");
        Host.settle(1);
        RecyclerView favourites = Host.current().findViewById(R.id.product_recycler);
        assertEquals(List.of("Nikos Tarot | Tarot | Greek, English | €2.14 per minute"), rows(favourites));
        row(favourites, "Nikos").findViewById(R.id.item_product_favourite_helper_view).performClick();
        Host.settle(1);
        // The same RecyclerView object is read again, so the unmarked row must leave the list
        // without the page being rebuilt.
        assertEquals(List.of(), rows(favourites));

        openAstrologers();
        assertEquals(R.drawable.ic_favourite_inactive, heart(row(page(), "Nikos")));
    }

    @Test
    public void favouritesKeepTheirPageWhenTheDeviceTurnsAndTheSheetCallsTheAstrologerItUnmarks() throws Exception {
        language("en");
        start("357", "99470302");
        openAstrologers();
        row(page(), "Nikos").findViewById(R.id.item_product_favourite_helper_view).performClick();
        Host.tap("Favourites");
        Host.settle(1);
        turnTheDevice();
        assertEquals("Favourites", shown(R.id.toolbar_title));
        RecyclerView favourites = Host.current().findViewById(R.id.product_recycler);
        assertEquals(List.of("Nikos Tarot | Tarot | Greek, English | €2.14 per minute"), rows(favourites));

        // The sheet the system recreates closes: its caller's callback is gone.
        Host.tap("Nikos Tarot");
        Host.settle(1);
        turnTheDevice();
        assertNull(shown(R.id.product_detail_call_helper_view));
        Host.tap("Nikos Tarot");
        Host.settle(1);
        // findFirst().get() throws if the sheet's favourite helper view is not visible, so this
        // step also checks that the sheet opened.
        Host.visibleViews().stream().filter(view -> view.getId() == R.id.product_detail_favourite_helper_view).findFirst().get().performClick();
        Host.settle(1);
        // The Favourites list must be empty after unmarking from the sheet, while the sheet stays
        // open for the call.
        assertEquals(List.of(), rows(Host.current().findViewById(R.id.product_recycler)));
        Host.tap("Call now");
        Host.settle(1);
        assertTrue(shown(R.id.call_detail_bottomsheet_description_3).contains("Nikos Tarot"));
    }
}
