package com.dorbevio.mainscreen.view;

import static org.junit.Assert.assertFalse;

import com.dorbevio.AppTest;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * No update prompt when the served config requires none, even for another version (see
 * UpdatePromptTest for the order of the fetch and the check).
 */
public class NoUpdatePromptTest extends AppTest {

    @BeforeClass
    public static void serveAnUpdateNotRequired() throws Exception {
        classBackend("remote-config.json", "{\"force_update_required\": \"false\", \"force_update_current_version\": \"1.7.0\"}");
    }

    @Test
    public void noPromptWhenTheUpdateIsNotRequired() throws Exception {
        language("en");
        start("357", "99000001");
        UpdatePromptTest.startAgainOnceFetched();
        assertFalse(shows("Update available"));
    }
}
