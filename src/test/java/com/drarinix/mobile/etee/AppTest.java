package com.drarinix.mobile.etee;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.drarinix.mobile.etee.app.ActivityManager;
import com.drarinix.mobile.etee.app.EteeApplication;
import com.drarinix.mobile.etee.network.http.EteeHttp;
import com.drarinix.mobile.etee.proto.Data;
import com.drarinix.mobile.etee.utils.cache.ACacheHelper;
import com.nostra13.universalimageloader.core.ImageLoader;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;
import java.util.function.BooleanSupplier;

import apiserver.ApiServer;
import apiserver.Users;

/**
 * Base of the tests that run the app as a user would: the API server stand-in answers on this machine, and the
 * activities the app starts are started in turn, as Android would, with results handed back to their callers.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected static ApiServer server;

    /** The open screens, the front one first. */
    private final Deque<Screen> mScreens = new ArrayDeque<>();
    /** The front screen when last seen. */
    private Activity mLast;
    /** Intents for other apps (dialler, installer, camera, browser). */
    protected final List<Intent> external = new ArrayList<>();

    private static class Screen {
        ActivityController<? extends Activity> controller;
        int requestCode = -1;
    }

    @BeforeClass
    public static void startServer() throws Exception {
        if (server == null) {
            server = new ApiServer().start();
        }
    }

    /** With -Detee.argLine=-Detee.log=true, the app's log goes to the test output. */
    @org.junit.Before
    public void debugLog() {
        if (Boolean.getBoolean("etee.log")) org.robolectric.shadows.ShadowLog.stream = System.out;
    }

    @After
    public void resetStatics() throws Exception {
        // pending main-looper work, such as ButterKnife's re-enabling of clicks, runs before the next test
        shadowOf(Looper.getMainLooper()).idle();
        dropStatics();
    }

    /** The statics that outlive a test in the sandbox: the open screens, the request queue, the image loader. */
    private static void dropStatics() throws Exception {
        ActivityManager.getInstance().finishAllActivity();
        Field queue = EteeHttp.class.getDeclaredField("mRequestQueue");
        queue.setAccessible(true);
        queue.set(null, null);
        ImageLoader.getInstance().destroy();
    }

    /**
     * A new start of the app's process: the screens close, the statics go, and a new EteeApplication is created on
     * the same files and runs its onCreate.
     */
    public static EteeApplication restartApp() throws Exception {
        dropStatics();
        EteeApplication app = new EteeApplication();
        Method attach = ContextWrapper.class.getDeclaredMethod("attachBaseContext", Context.class);
        attach.setAccessible(true);
        attach.invoke(app, RuntimeEnvironment.getApplication().getBaseContext());
        app.onCreate();
        return app;
    }

    /** Launches the screen, as the launcher or another app would, and follows what it starts. */
    protected <T extends Activity> T launch(Class<T> cls, Intent intent) {
        Screen screen = new Screen();
        screen.controller = Robolectric.buildActivity(cls, intent == null ? new Intent() : intent).setup();
        mScreens.push(screen);
        settle();
        return cls.cast(screen.controller.get());
    }

    /** The front screen is made again with its saved state, as Android may do while another app is in front. */
    protected void recreate() {
        mScreens.peek().controller.recreate();
        settle();
    }

    /** The screen in front. */
    protected Activity front() {
        return mScreens.isEmpty() ? null : mScreens.peek().controller.get();
    }

    /** Runs the main looper (and the clock by step), starting the screens that were asked for and closing the finished ones. */
    protected void settle() {
        for (int round = 0; round < 50; round++) {
            shadowOf(Looper.getMainLooper()).idle();
            boolean changed = false;
            if (front() != null) {
                mLast = front();
            }
            // every context's starts land in one record, which any activity's shadow reads
            ShadowActivity.IntentForResult next = mLast == null ? null : shadowOf(mLast).getNextStartedActivityForResult();
            if (next != null) {
                start(next.intent, next.requestCode);
                changed = true;
            }
            for (Screen screen : new ArrayList<>(mScreens)) {
                if (screen.controller.get().isFinishing()) {
                    close(screen);
                    changed = true;
                }
            }
            if (!changed) {
                return;
            }
        }
    }

    private void start(Intent intent, int requestCode) {
        String name = intent.getComponent() == null ? null : intent.getComponent().getClassName();
        Class<? extends Activity> cls;
        try {
            cls = name == null ? null : Class.forName(name).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            cls = null;
        }
        if (cls == null) {
            external.add(intent);
            return;
        }
        for (Screen screen : mScreens) {
            if (screen.controller.get().getClass() == cls && launchMode(intent) == ActivityInfo.LAUNCH_SINGLE_TASK) {
                while (mScreens.peek() != screen) {
                    mScreens.peek().controller.get().finish();
                    close(mScreens.peek());
                }
                screen.controller.newIntent(intent);
                return;
            }
        }
        Activity top = front();
        if (top != null) {
            mScreens.peek().controller.pause().stop();
        }
        Screen screen = new Screen();
        screen.requestCode = requestCode;
        screen.controller = Robolectric.buildActivity(cls, intent).setup();
        mScreens.push(screen);
    }

    private static int launchMode(Intent intent) {
        try {
            return RuntimeEnvironment.getApplication().getPackageManager()
                    .getActivityInfo(intent.getComponent(), 0).launchMode;
        } catch (Exception e) {
            return ActivityInfo.LAUNCH_MULTIPLE;
        }
    }

    private void close(Screen screen) {
        boolean wasFront = mScreens.peek() == screen;
        Activity activity = screen.controller.get();
        mScreens.remove(screen);
        screen.controller.pause().stop().destroy();
        Screen caller = mScreens.peek();
        if (wasFront && caller != null) {
            if (screen.requestCode >= 0) {
                shadowOf(caller.controller.get()).callOnActivityResult(screen.requestCode,
                        shadowOf(activity).getResultCode(), shadowOf(activity).getResultIntent());
            }
            caller.controller.restart().resume();
        }
    }

    /** Waits, running the main looper, until the condition holds (the server answers on worker threads). */
    protected void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            settle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        fail("timed out waiting for " + what);
    }

    /** Moves the main looper's clock on, running what falls due. */
    protected void advance(long millis) {
        ShadowLooper.idleMainLooper(millis, java.util.concurrent.TimeUnit.MILLISECONDS);
        settle();
    }

    /** A finger swipes leftwards across the view, and the looper's clock moves on past the page's scroll. */
    protected void swipeLeft(View view) {
        long t = android.os.SystemClock.uptimeMillis();
        int y = view.getHeight() / 2;
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 600, y, 0));
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_MOVE, 350, y, 0));
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 100, android.view.MotionEvent.ACTION_UP, 100, y, 0));
        advance(1000);
    }

    protected String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The dialog shown last, or null. */
    protected AlertDialog lastAlert() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog instanceof AlertDialog && dialog.isShowing() ? (AlertDialog) dialog : null;
    }

    protected <V extends View> V view(int id) {
        V view = front().findViewById(id);
        assertNotNull("view " + id, view);
        return view;
    }

    /** Types into a field as a user does: the field takes the focus first. */
    protected void type(int id, String text) {
        view(id).requestFocus();
        ((TextView) view(id)).setText(text);
    }

    protected void click(int id) {
        view(id).performClick();
        settle();
    }

    /** Logs a new user in as the login screen would leave the app: the server's client cached and held. */
    protected Data.MessageClient login(String mobile, String password) {
        Users.User user = server.users.user(mobile);
        if (user == null) {
            user = server.users.addUser(mobile, password);
        }
        Users.Client client = server.users.client(user);
        Data.MessageClient message = Data.MessageClient.newBuilder().setClientKey(client.key)
                .setClientSecret(client.secret).setAccessToken(client.token).setAccessTokenSecret(client.tokenSecret)
                .setUser(Data.MessageUser.newBuilder().setId(user.id).setMobile(user.mobile)).build();
        new ACacheHelper(RuntimeEnvironment.getApplication()).putClient(message);
        return message;
    }

    protected EteeApplication app() {
        return EteeApplication.getInstance();
    }
}
