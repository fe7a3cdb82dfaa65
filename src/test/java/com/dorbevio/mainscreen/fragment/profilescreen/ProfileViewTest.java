/*
 * Opens My profile, turns the device, and saves an empty name to get the field's error. It then
 * saves a typed name and checks that the name is shown, the second toolbar title is hidden, and
 * the server's user record holds the name.
 */
package com.dorbevio.mainscreen.fragment.profilescreen;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;

import com.dorbevio.AppTest;
import com.dorbevio.R;
import com.dorbevio.start.Host;

import org.junit.Test;

public class ProfileViewTest extends AppTest {

    private static String nameOnServer() throws Exception {
        // The get_user post for the phone returns the user record, from which user_info.user_name
        // is read.
        return post("action", "get_user", "phone", "35799470701").getAsJsonObject("user_info").get("user_name").getAsString();
    }

    @Test
    public void emptyNameIsRefusedAndASavedNameIsShown() throws Exception {
        language("en");
        start("357", "99470701");
        Host.tap("Account");
        Host.settle(0.5);
        Host.tap("My profile");
        Host.settle(1);
        turnTheDevice();
        Host.tap("Edit");
        Host.tap("Save");
        Host.settle(1);
        EditText name = Host.current().findViewById(R.id.profile_name_edit);
        assertEquals("Please enter your name", String.valueOf(name.getError()));

        Host.type("Ann Lee");
        Host.tap("Save");
        // Saving reaches the server, so the test waits for the shown name to change rather than
        // settling a fixed time.
        await(() -> "Ann Lee".equals(shown(R.id.profile_name)));
        assertEquals("Ann Lee", shown(R.id.profile_name));
        assertEquals(View.GONE, Host.current().findViewById(R.id.profile_toolbar).findViewById(R.id.toolbar_title2).getVisibility());
        assertEquals("Ann Lee", nameOnServer());
    }
}
