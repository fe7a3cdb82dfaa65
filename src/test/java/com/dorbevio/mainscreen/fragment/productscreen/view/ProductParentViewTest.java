/*
 * Checks the astrologers screen: a tab layout over a ViewPager2 whose pages each list astrologers
 * of one category. Its helpers page, row and openAstrologers are also used by ProductViewTest.
 * page() reaches the current page's list through the fragment managers, and row() finds a row by
 * title prefix. The test reads each tab's rows, then checks the struck-through price span and the
 * detail screen of an offer.
 */
package com.dorbevio.mainscreen.fragment.productscreen.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.dorbevio.AppTest;
import com.dorbevio.R;
import com.dorbevio.start.Host;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@Config(qualifiers = "w360dp-h1600dp")
public class ProductParentViewTest extends AppTest {

    /**
     * The list on the page the astrologers screen shows.
     */
    static RecyclerView page() {
        // The lookup relies on child fragments being tagged "f" plus the current item, the tag
        // ViewPager2's FragmentStateAdapter uses with default item ids; any other tag gives null
        // and the chained call throws.
        ViewPager2 pager = Host.current().findViewById(R.id.product_parent_view_pager);
        return ((FragmentActivity) Host.current()).getSupportFragmentManager().findFragmentByTag("product_parent_fragment_tag")
                .getChildFragmentManager().findFragmentByTag("f" + pager.getCurrentItem()).requireView().findViewById(R.id.product_recycler);
    }

    /**
     * The row of the list whose title starts with the name.
     */
    static View row(RecyclerView list, String name) {
        // Only attached children are searched, so a row scrolled out of the list counts as not
        // listed.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (((TextView) list.getChildAt(i).findViewById(R.id.item_product_title)).getText().toString().startsWith(name)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError(name + " is not listed");
    }

    static void openAstrologers() throws Exception {
        Host.tap("Astrologers");
        // Sofia Lunar is the last of the five rows on the All tab, so waiting for it means the
        // first page has been filled.
        await("Sofia Lunar");
        Host.settle(0.5);
    }

    private static List<String> tab(String name) throws Exception {
        TabLayout tabs = Host.current().findViewById(R.id.product_parent_tab_layout);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            // contentEquals compares the tab's CharSequence text directly; a name no tab carries
            // fails the test.
            if (name.contentEquals(tabs.getTabAt(i).getText())) {
                tabs.getTabAt(i).view.performClick();
                Host.settle(1);
                return rows(page());
            }
        }
        throw new AssertionError("No tab " + name);
    }

    @Test
    public void categoryTabsListTheirAstrologersWithPricesIncludingVatAndOffers() throws Exception {
        language("en");
        start("357", "99470201");
        openAstrologers();
        TabLayout tabs = Host.current().findViewById(R.id.product_parent_tab_layout);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            names.add(String.valueOf(tabs.getTabAt(i).getText()));
        }
        assertEquals(List.of("All", "Offers", "Love", "Career", "Tarot", "Numerology"), names);

        // Worked offers: 2.38 less 20% is 1.904, shown as €1.90, and 2.62 less 15% is 2.227, shown
        // as €2.23. Offer rows show both prices, the old one first.
        String maria = "Maria Astra | Love, Tarot | English, Greek | €1.79 per minute";
        String andreas = "Andreas Nomikos 20.0% off | Career | Greek | €2.38 per minute €1.90 per minute";
        String nikos = "Nikos Tarot | Tarot | Greek, English | €2.14 per minute";
        String eleni = "Eleni Stars 15.0% off | Love, Astrology | English | €2.62 per minute €2.23 per minute";
        String sofia = "Sofia Lunar | Numerology | Greek | €1.43 per minute";
        assertEquals(List.of(maria, andreas, nikos, eleni, sofia), tab("All"));
        // Offers lists only the two discounted astrologers, and every category tab keeps the All
        // tab's order.
        assertEquals(List.of(andreas, eleni), tab("Offers"));
        assertEquals(List.of(maria, eleni), tab("Love"));
        assertEquals(List.of(andreas), tab("Career"));
        assertEquals(List.of(maria, nikos), tab("Tarot"));
        assertEquals(List.of(sofia), tab("Numerology"));

        // The price before the offer is struck through, the offer price is not.
        tab("Career");
        Spanned price = (Spanned) ((TextView) row(page(), "Andreas").findViewById(R.id.item_product_price)).getText();
        CharacterStyle[] spans = price.getSpans(0, price.length(), CharacterStyle.class);
        // Exactly one character style may sit on the price text, and it must cover only the price
        // before the offer.
        assertEquals(1, spans.length);
        assertEquals("€2.38 per minute", price.subSequence(price.getSpanStart(spans[0]), price.getSpanEnd(spans[0])).toString());
        // Applying the span to a fresh TextPaint shows its effect without depending on the span's
        // class.
        TextPaint paint = new TextPaint();
        spans[0].updateDrawState(paint);
        assertTrue(paint.isStrikeThruText());

        row(page(), "Andreas").performClick();
        assertEquals(R.id.product_detail_info, await("Career and money questions read from your birth chart.").getId());
        assertEquals("Andreas Nomikos 20.0% off", shown(R.id.product_detail_name));
        assertEquals("€2.38 per minute €1.90 per minute", shown(R.id.product_detail_price));
        assertEquals("Greek", shown(R.id.product_detail_language));
    }
}
