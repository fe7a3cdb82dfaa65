/*
 * Pushes data messages through Host.push, which returns the posted Notification. The tests check
 * its text, large icon and big picture, then send its content intent to launch the app. An
 * image_url makes the notice fetch a picture over HTTP, so a loopback server serves a PNG for the
 * one pictured push.
 */
package com.dorbevio.utilities.sinch.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Notification;

import com.dorbevio.AppTest;
import com.dorbevio.R;
import com.dorbevio.mainscreen.view.MainView;
import com.dorbevio.start.Host;
import com.google.android.material.tabs.TabLayout;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;

/**
 * Push notices: a data message, delivered to FirebaseNotification as firebase-messaging hands it
 * on, posts a notification whose tap opens MainView with the message's data.
 */
public class FirebaseNotificationTest extends AppTest {

    /** Taps the notice: its content intent opens the app. */
    private static void tap(Notification notice) throws Exception {
        // A user who has used the app before.
        language("en");
        // Country 357 and a cleared first-run flag let the launch go to MainView rather than to
        // the welcome or login selection screens.
        preferences().setUserCountryCode("357");
        preferences().setInitialFlag(false);
        notice.contentIntent.send();
        Host.settle(3);
    }

    @Test
    public void postsANoticeWhoseTapOpensTheAppWithItsData() throws Exception {
        // Port 0 lets the system pick a free port, which the image URL below reads back.
        HttpServer images = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        // Every path gets the same PNG, with status 200 and its exact length.
        images.createContext("/", exchange -> {
            byte[] png = Files.readAllBytes(Path.of("src/main/res/drawable/ic_aries.png"));
            exchange.sendResponseHeaders(200, png.length);
            exchange.getResponseBody().write(png);
            exchange.close();
        });
        images.start();
        Notification plain = Host.push("title", "Your horoscope", "body", "A bold start");
        String image = "http://127.0.0.1:" + images.getAddress().getPort() + "/aries.png";
        Notification pictured = Host.push("title", "Aries today", "body", "A bold start", "image_url", image);
        // Stopping the server here means the picture must already have been fetched by the time
        // push returned.
        images.stop(0);
        assertEquals("A bold start", plain.extras.getString(Notification.EXTRA_TEXT));
        // A notice without an image_url has no large icon.
        assertNull(plain.getLargeIcon());
        assertEquals("A bold start", pictured.extras.getString(Notification.EXTRA_TEXT));
        assertNotNull(pictured.getLargeIcon());
        assertNotNull(pictured.extras.getParcelable(Notification.EXTRA_PICTURE));

        tap(pictured);
        assertTrue(Host.current() instanceof MainView);
        // The message's data reaches MainView as one string extra, data_map, holding key=value
        // pairs.
        String data = Host.current().getIntent().getStringExtra("data_map");
        assertTrue(data, data.contains("title=Aries today") && data.contains("body=A bold start") && data.contains("image_url=" + image));
        await("Aries");
    }

    @Test
    public void anOffersNoticeOpensTheAstrologersOnTheirOffersTab() throws Exception {
        // The "offers" type sends the tap to the astrologers screen with its Offers tab selected.
        tap(Host.push("title", "20% off", "body", "Talk for less this week", "type", "offers"));
        TabLayout tabs = Host.current().findViewById(R.id.product_parent_tab_layout);
        assertEquals("Offers", tabs.getTabAt(tabs.getSelectedTabPosition()).getText());
        await("Andreas Nomikos 20.0% off");
    }
}
