package com.dorbevio;

import android.app.Activity;

import com.dorbevio.splashscreen.SplashView;
import com.dorbevio.start.Host;
import com.dorbevio.utilities.sinch.sharedpreference.SharedPreferenceHelper;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Runs each test on a fresh app in its host, with the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    @BeforeClass
    public static void startBackend() {
        Host.startBackend();
    }

    @Before
    public void prepareHost() {
        Host.prepare();
    }

    protected static SharedPreferenceHelper preferences() {
        return SharedPreferenceHelper.getInstance(RuntimeEnvironment.getApplication());
    }

    /**
     * Starts the app from its launcher with a stored country code and phone ("" for none) and
     * follows its routing; returns the screen reached.
     */
    protected static Activity start(String countryCode, String phone) throws Exception {
        preferences().setUserCountryCode(countryCode);
        preferences().setUserPhone(phone);
        Host.launch(SplashView.class, null);
        Host.settle(4);
        return Host.current();
    }
}
