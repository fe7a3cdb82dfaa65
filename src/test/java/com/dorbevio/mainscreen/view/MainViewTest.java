/*
 * Checks MainView's navigation: which fragment the first start shows, which fragment each bottom
 * tab opens, that the product detail survives a rotation, and how back steps through the tabs and
 * then exits. Fragments are found by tag through checkFragmentVisible, so the tag strings here
 * must match MainView's.
 */
package com.dorbevio.mainscreen.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.dorbevio.AppTest;
import androidx.lifecycle.ViewModelProvider;

import com.dorbevio.R;
import com.dorbevio.mainscreen.viewmodel.MainViewModel;
import com.dorbevio.model.ProductModel;
import com.dorbevio.start.Host;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class MainViewTest extends AppTest {

    private static MainView main() {
        return (MainView) Host.current();
    }

    /**
     * Taps by string resource, so the taps match in whichever language the app shows; no language
     * is set in this class.
     */
    private static void tap(int text) {
        Host.tap(Host.current().getString(text));
    }

    @Test
    public void theFirstRunOpensLoginSelectionAndSkipShowsTheHoroscopes() throws Exception {
        assertTrue(start("357", "") instanceof MainView);
        assertTrue(main().checkFragmentVisible("login_selection_fragment_tag"));
        tap(R.string.login_selection_skip);
        Host.settle(1);
        assertFalse(main().checkFragmentVisible("login_selection_fragment_tag"));
        assertTrue(main().checkFragmentVisible("horoscope_fragment_tag"));
        assertFalse(preferences().isInitialFlag());
        // The Greek sign name shows that, with no language chosen, the horoscopes appear in Greek.
        assertTrue(Host.visibleViews().stream().anyMatch(view -> Host.textOf(view).equals("Κριός")));
    }

    @Test
    public void eachTabOpensItsScreen() throws Exception {
        start("357", "99000001");
        // A stored phone skips login selection.
        assertTrue(main().checkFragmentVisible("horoscope_fragment_tag"));
        // tabs and tags are parallel arrays: the tab at index i must open the fragment tagged
        // tags[i].
        int[] tabs = {R.string.bottom_nav_astrologers, R.string.bottom_nav_favourite, R.string.bottom_nav_account, R.string.bottom_navigation_horoscope};
        String[] tags = {"product_parent_fragment_tag", "product_fragment_tag", "account_fragment_tag", "horoscope_fragment_tag"};
        for (int i = 0; i < tabs.length; i++) {
            tap(tabs[i]);
            Host.settle(2);
            assertTrue(tags[i], main().checkFragmentVisible(tags[i]));
        }
    }

    @Test
    public void theProductDetailScreenKeepsItsProductWhenTheDeviceTurns() throws Exception {
        start("357", "99000001");
        ProductModel product = new ProductModel();
        product.setProductName("Sofia Lunar");
        // Opens the detail screen through the view model, as a tapped row would, with the product
        // as its only argument.
        new ViewModelProvider(main()).get(MainViewModel.class).openProductDetailScreen(new Object[]{product});
        Host.settle(1);
        turnTheDevice();
        assertEquals("Sofia Lunar", shown(R.id.toolbar_title));
    }

    @Test
    public void backStepsThroughTheTabsThenTwiceWithinTwoSecondsExits() throws Exception {
        start("357", "99000001");
        tap(R.string.bottom_nav_astrologers);
        Host.settle(1);
        main().onBackPressed();
        Host.settle(1);
        assertTrue(main().checkFragmentVisible("horoscope_fragment_tag"));
        // Item 0 of the bottom menu is checked again, so the bar follows the screen back.
        assertTrue(main().bottomNavigation.getMenu().getItem(0).isChecked());
        assertNull(ShadowToast.getTextOfLatestToast());

        main().onBackPressed();
        assertEquals(main().getString(R.string.app_close_alert_title), ShadowToast.getTextOfLatestToast());
        // Waiting 2.5 s lets the two-second window lapse, so the next back shows the alert again
        // instead of exiting.
        Host.settle(2.5);
        main().onBackPressed();
        assertEquals(2, ShadowToast.shownToastCount());
        assertFalse(main().isFinishing());
        // This press comes one second after the last one, inside the window, so the activity
        // finishes.
        Host.settle(1);
        main().onBackPressed();
        assertTrue(main().isFinishing());
    }
}
