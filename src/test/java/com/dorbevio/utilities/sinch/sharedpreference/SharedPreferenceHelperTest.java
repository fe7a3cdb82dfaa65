/*
 * Checks that SharedPreferenceHelper reports a balance change to its callback and that clear
 * resets the stored values.
 */
package com.dorbevio.utilities.sinch.sharedpreference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SharedPreferenceHelperTest {

    @Test
    public void tellsItsCallbackOfABalanceChange() {
        SharedPreferenceHelper helper = SharedPreferenceHelper.getInstance(RuntimeEnvironment.getApplication());
        List<String> changes = new ArrayList<>();
        // The callback receives the changed key: setting the name adds nothing, and only the
        // balance adds KEY_USER_BALANCE.
        helper.setPreferenceCallback(changes::add);
        helper.setUserName("Maria");
        helper.setUserBalance(12.5f);
        assertEquals(List.of(SharedPreferenceHelper.KEY_USER_BALANCE), changes);
        assertEquals(12.5f, helper.getUserBalance(), 0f);
        // Removes the callback so the list gets no changes after this test.
        helper.setPreferenceCallback(null);
    }

    @Test
    public void clearResetsTheFirstRunFlag() {
        SharedPreferenceHelper helper = SharedPreferenceHelper.getInstance(RuntimeEnvironment.getApplication());
        helper.setInitialFlag(false);
        helper.setUserPhone("99999999");
        assertFalse(helper.isInitialFlag());
        // clear sets the first-run flag back to true and the phone back to "".
        helper.clear();
        assertTrue(helper.isInitialFlag());
        assertEquals("", helper.getUserPhone());
    }
}
