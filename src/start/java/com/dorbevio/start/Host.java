package com.dorbevio.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;

import com.dorbevio.utilities.SinchService;
import com.google.firebase.FirebaseApp;
import com.google.firebase.provider.FirebaseInitProvider;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import backend.BackendServer;

/**
 * What a device does for the app and Robolectric, its host here, does not: a fresh process for
 * each run, the manifest's Firebase init provider, and SinchService connected when the app binds
 * it. The app's servers are the backend stand-in, which the system property backend.url names.
 */
public final class Host {

    private static BackendServer backend;

    private Host() {
    }

    /**
     * Starts the backend stand-in on a free port, once, and points backend.url at it. Runs before
     * the application is created (from a @BeforeClass), since BaseApplication fetches at once.
     */
    public static synchronized String startBackend() {
        if (backend == null) {
            backend = BackendServer.start(0);
        }
        System.setProperty("backend.url", backend.url());
        return backend.url();
    }

    /**
     * Runs once the application is created, before the first activity.
     */
    public static void prepare() {
        Application app = RuntimeEnvironment.getApplication();
        // Static state left by an earlier run in this JVM; a device starts each process empty.
        for (String[] field : new String[][]{
                {"com.dorbevio.utilities.sinch.sharedpreference.SharedPreferenceHelper", "instance"},
                {"com.dorbevio.utilities.sinch.dbhelper.DBHelper", "db"},
                {"com.dorbevio.utilities.sinch.network.RetrofitClient", "retrofitClient"},
                {"com.dorbevio.utilities.sinch.network.RetrofitClient", "retrofitWithCacheClient"},
                {"com.dorbevio.mainscreen.fragment.productscreen.repository.ProductRepository", "productRepository"},
                {"com.dorbevio.mainscreen.fragment.historyscreen.repository.HistoryRepository", "historyRepository"},
                {"com.dorbevio.mainscreen.fragment.historyscreen.repository.TopUpHistoryRepository", "historyRepository"},
                {"com.dorbevio.mainscreen.fragment.horoscopescreen.repository.HoroscopeRepository", "horoscopeRepository"}}) {
            ReflectionHelpers.setStaticField(ReflectionHelpers.loadClass(Host.class.getClassLoader(), field[0]), field[1], null);
        }
        FirebaseApp.clearInstancesForTest();
        Robolectric.setupContentProvider(FirebaseInitProvider.class, app.getPackageName() + ".firebaseinitprovider");
        SinchService service = Robolectric.setupService(SinchService.class);
        Intent intent = new Intent(app, SinchService.class);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent,
                new ComponentName(app, SinchService.class), service.onBind(intent));
    }
}
