package com.dorbevio.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.dorbevio.utilities.SinchService;
import com.google.firebase.FirebaseApp;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.provider.FirebaseInitProvider;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import backend.BackendServer;

/**
 * What a device does for the app and Robolectric, its host here, does not: a fresh process for
 * each run, the manifest's Firebase init provider, and SinchService connected when the app binds
 * it. The app's servers are the backend stand-in, which the system property backend.url names.
 */
public final class Host {

    private static BackendServer backend;
    private static final List<ActivityController<? extends Activity>> controllers = new ArrayList<>();
    private static Activity current;
    // An activity started for a result -> the activity that started it and the intent it used.
    private static final Map<Activity, Object[]> resultTo = new HashMap<>();

    private Host() {
    }

    /**
     * Starts the backend stand-in afresh from its data on a free port, and points backend.url at
     * it. Runs before the application is created (from a @BeforeClass), since BaseApplication
     * fetches at once.
     */
    public static synchronized String startBackend() {
        if (backend != null) {
            backend.stop();
        }
        backend = BackendServer.start(0);
        System.setProperty("backend.url", backend.url());
        return backend.url();
    }

    /**
     * Runs once the application is created, before the first activity.
     */
    public static void prepare() {
        Application app = RuntimeEnvironment.getApplication();
        controllers.clear();
        resultTo.clear();
        current = null;
        // Static state left by an earlier run in this JVM; a device starts each process empty.
        for (String[] field : new String[][]{
                {"com.dorbevio.utilities.sinch.sharedpreference.SharedPreferenceHelper", "instance"},
                {"com.dorbevio.utilities.sinch.dbhelper.DBHelper", "db"},
                {"com.dorbevio.utilities.sinch.network.RetrofitClient", "retrofitClient"},
                {"com.dorbevio.utilities.sinch.network.RetrofitClient", "retrofitWithCacheClient"},
                {"com.dorbevio.mainscreen.fragment.productscreen.repository.ProductRepository", "productRepository"},
                {"com.dorbevio.mainscreen.fragment.historyscreen.repository.HistoryRepository", "historyRepository"},
                {"com.dorbevio.mainscreen.fragment.historyscreen.repository.TopUpHistoryRepository", "topUpHistoryRepository"},
                {"com.dorbevio.mainscreen.fragment.horoscopescreen.repository.HoroscopeRepository", "horoscopeRepository"},
                // Else a snackbar left showing by an earlier run holds back every new one.
                {"com.google.android.material.snackbar.SnackbarManager", "snackbarManager"}}) {
            ReflectionHelpers.setStaticField(ReflectionHelpers.loadClass(Host.class.getClassLoader(), field[0]), field[1], null);
        }
        FirebaseApp.clearInstancesForTest();
        Robolectric.setupContentProvider(FirebaseInitProvider.class, app.getPackageName() + ".firebaseinitprovider");
        SinchService service = Robolectric.setupService(SinchService.class);
        Intent intent = new Intent(app, SinchService.class);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent,
                new ComponentName(app, SinchService.class), service.onBind(intent));
    }

    /**
     * Lets time pass on the main looper while the network and the stand-ins answer in real time,
     * and follows each activity the app starts (handing a result back to the activity that started it
     * for one).
     */
    public static void settle(double seconds) throws Exception {
        for (int tick = 0; tick < seconds * 10; tick++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(30);
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null) {
                ShadowActivity.IntentForResult forResult = current == null ? null : shadowOf(current).getNextStartedActivityForResult();
                Activity starter = current;
                if (next.getComponent() != null) {
                    // As on a device, an activity the manifest does not register does not start.
                    if (RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(next, 0) == null) {
                        throw new IllegalStateException("The manifest registers no " + next.getComponent().getClassName());
                    }
                    System.out.println("Opens " + next.getComponent().getShortClassName());
                    // CLEAR_TOP: the system finishes the activity's running instance and those above it.
                    for (int i = 0; (next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0 && i < controllers.size(); i++) {
                        if (controllers.get(i).get().getClass().getName().equals(next.getComponent().getClassName())) {
                            controllers.subList(i, controllers.size()).forEach(controller -> controller.get().finish());
                            break;
                        }
                    }
                    launch(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next);
                    if (forResult != null && forResult.requestCode >= 0) {
                        resultTo.put(current, new Object[]{starter, next});
                    }
                } else {
                    System.out.println("Opens " + next.getAction() + " " + next.getData());
                }
            }
        }
        // A finished activity's window goes, as on a device.
        for (ActivityController<? extends Activity> controller : new ArrayList<>(controllers)) {
            if (controller.get().isFinishing()) {
                controller.pause().stop().destroy();
                controllers.remove(controller);
                // Its result goes back to the activity that started it for one.
                Object[] to = resultTo.remove(controller.get());
                if (to != null) {
                    shadowOf((Activity) to[0]).receiveResult((Intent) to[1],
                            shadowOf(controller.get()).getResultCode(), shadowOf(controller.get()).getResultIntent());
                }
            }
        }
        if (controllers.isEmpty()) {
            System.out.println("The app closed");
        } else {
            current = controllers.get(controllers.size() - 1).get();
        }
    }

    /**
     * Hands a push message with the data (key, value pairs) to the service the manifest registers
     * for it, as the system and firebase-messaging do; returns the notification the app posted.
     */
    public static Notification push(String... data) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent message = new Intent("com.google.android.c2dm.intent.RECEIVE").putExtra("google.message_id", "m" + System.nanoTime());
        for (int i = 0; i + 1 < data.length; i += 2) {
            message.putExtra(data[i], data[i + 1]);
        }
        String service = app.getPackageManager().queryIntentServices(
                new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.getPackageName()), 0).get(0).serviceInfo.name;
        List<Notification> before = shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications();
        ((FirebaseMessagingService) Robolectric.setupService(Class.forName(service).asSubclass(Service.class))).handleIntent(message);
        for (Notification notification : shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications()) {
            if (!before.contains(notification)) {
                return notification;
            }
        }
        return null;
    }

    /**
     * Creates, starts and resumes the activity, as the system does for the intent.
     */
    public static Activity launch(Class<? extends Activity> activity, Intent intent) {
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(activity, intent).setup();
        controllers.add(controller);
        current = controller.get();
        return current;
    }

    /**
     * Turns the device: the system recreates the activity the user sees from its saved state.
     */
    public static void rotate() {
        ActivityController<? extends Activity> controller = controllers.get(controllers.size() - 1);
        controller.recreate();
        current = controller.get();
    }

    /**
     * The activity the user sees.
     */
    public static Activity current() {
        return current;
    }

    private static List<View> windows() {
        List<View> views = new ArrayList<>();
        for (View view : ReflectionHelpers.<List<View>>getField(android.view.WindowManagerGlobal.getInstance(), "mViews")) {
            if (view.isShown()) {
                views.add(view);
            }
        }
        return views;
    }

    private static void collect(View view, List<View> into) {
        if (!view.isShown()) {
            return;
        }
        into.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), into);
            }
        }
    }

    public static List<View> visibleViews() {
        List<View> views = new ArrayList<>();
        for (View window : windows()) {
            collect(window, views);
        }
        return views;
    }

    public static String textOf(View view) {
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            return ((TextView) view).getText().toString();
        }
        return view.getContentDescription() != null ? view.getContentDescription().toString() : "";
    }

    /**
     * Taps the topmost view showing the text, or the view that holds it.
     */
    public static void tap(String text) {
        List<View> views = visibleViews();
        for (int i = views.size() - 1; i >= 0; i--) {
            if (textOf(views.get(i)).trim().equalsIgnoreCase(text)) {
                View view = views.get(i);
                while (!view.isClickable() && view.getParent() instanceof View) {
                    view = (View) view.getParent();
                }
                view.performClick();
                return;
            }
        }
        throw new IllegalArgumentException("No visible view shows \"" + text + "\"");
    }

    /**
     * Types into the focused field, or the first empty one, of the topmost window that has fields:
     * a dialog over the activity has the keyboard, as on a device.
     */
    public static void type(String text) {
        EditText target = null;
        List<View> windows = windows();
        for (int window = windows.size() - 1; window >= 0 && target == null; window--) {
            List<View> views = new ArrayList<>();
            collect(windows.get(window), views);
            for (View view : views) {
                if (view instanceof EditText && (view.hasFocus() || target == null && ((EditText) view).length() == 0)) {
                    target = (EditText) view;
                }
            }
        }
        if (target == null) {
            throw new IllegalArgumentException("No field to type into");
        }
        target.requestFocus();
        target.setText(text);
    }

    public static String lastSmsCode() {
        String code = "";
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            if (item.msg != null && item.msg.matches("SMS code for .*: \\d{6}")) {
                code = item.msg.substring(item.msg.length() - 6);
            }
        }
        return code;
    }

    /**
     * Draws every visible window, dialogs over the activity, into one picture.
     */
    public static void save(Path file) throws Exception {
        View decor = current.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(decor.getWidth(), 1), Math.max(decor.getHeight(), 1), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        for (View window : windows()) {
            int[] location = new int[2];
            window.getLocationOnScreen(location);
            canvas.save();
            canvas.translate(location[0], location[1]);
            window.draw(canvas);
            canvas.restore();
        }
        Files.createDirectories(file.getParent());
        try (FileOutputStream out = new FileOutputStream(file.toFile())) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved " + file.toAbsolutePath());
    }
}
