/*
 * Goes from a start without a user, past the login choice, to the account tab and the About
 * screen, and turns the device. It then fires the privacy link's click itself and checks that a
 * dialog opens with a WebView loading the privacy policy PDF.
 */
package com.dorbevio.mainscreen.fragment.aboutscreen;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.webkit.WebView;
import android.widget.TextView;

import com.dorbevio.AppTest;
import com.dorbevio.R;
import com.dorbevio.start.Host;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class AboutViewTest extends AppTest {

    @Test
    public void thePrivacyLinkOpensThePolicyInAPopup() throws Exception {
        start("357", "");
        Host.tap(Host.current().getString(R.string.login_selection_skip));
        Host.settle(1);
        Host.tap(Host.current().getString(R.string.bottom_nav_account));
        Host.settle(1);
        Host.tap(Host.current().getString(R.string.nav_about));
        Host.settle(1);
        turnTheDevice();
        // The link is a ClickableSpan over the whole text, which a tap on the text reaches.
        TextView link = Host.current().findViewById(R.id.about_privacy_policy);
        ((Spanned) link.getText()).getSpans(0, link.length(), ClickableSpan.class)[0].onClick(link);
        Host.settle(1);
        // ShadowDialog.getLatestDialog returns the last dialog shown, so the link's popup must be
        // the newest one.
        Dialog popup = ShadowDialog.getLatestDialog();
        assertTrue(popup.isShowing());
        WebView web = popup.findViewById(R.id.payment_web);
        assertNotNull(web);
        // Robolectric's WebView draws nothing; its shadow records the loaded URL, so only the
        // URL's ending can be checked.
        assertTrue(shadowOf(web).getLastLoadedUrl().endsWith("App_Privacy_Policy.pdf"));
    }
}
