package com.dt.news.tv.rmrb.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.dt.news.tv.rmrb.mobile.DtMainActivity;

import java.io.File;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import newsstub.NewsServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Runs the app under Robolectric as Android would: the launcher activity from the manifest, then
 * each activity that the one before starts, against the news-server stand-in.
 */
public final class AppRunner {
    private static NewsServer sServer;
    private static int sPort;
    private static final List<ActivityController<? extends Activity>> CONTROLLERS = new ArrayList<>();

    private AppRunner() {
    }

    /**
     * Serves the data file through the stand-in, always at the address that the app was first
     * pointed at (setting rmrb.server.url).
     */
    public static NewsServer serve(File data) throws IOException {
        stopServer();
        sServer = new NewsServer(sPort, data);
        sPort = sServer.getPort();
        System.setProperty("rmrb.server.url", sServer.getUrl());
        return sServer;
    }

    public static void usePort(int port) {
        sPort = port;
    }

    public static void stopServer() {
        if (sServer != null) {
            sServer.stop();
            sServer = null;
        }
    }

    /** Runs the main looper until the condition holds; fails after 10 s. */
    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Like waitUntil, moving the clock on 100 ms at each step, so that timers come due. */
    public static void passTimeUntil(BooleanSupplier condition) {
        waitUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return condition.getAsBoolean();
        });
    }

    /** Starts the manifest's launcher activity. */
    public static Activity launch() {
        Context context = RuntimeEnvironment.getApplication();
        return start(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
    }

    /** Starts the activity that the intent names. */
    public static Activity start(Intent intent) {
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName())
                    .asSubclass(Activity.class);
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
            CONTROLLERS.add(controller);
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Starts the activity that the given one asked for last. */
    public static Activity follow(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null) {
            throw new AssertionError(from.getClass().getSimpleName() + " started nothing");
        }
        return start(next);
    }

    /** Launcher, the splash's time, then the main screen once its grid shows news. */
    public static DtMainActivity startToMain() {
        Activity splash = launch();
        passTimeUntil(() -> shadowOf(splash).peekNextStartedActivity() != null);
        DtMainActivity main = (DtMainActivity) follow(splash);
        waitUntil(() -> main.getMediaListCount() > 0);
        return main;
    }

    /** Destroys every activity started here, so that none of them hears later notifications. */
    public static void finishAll() {
        for (ActivityController<? extends Activity> controller : CONTROLLERS) {
            controller.pause().stop().destroy();
        }
        CONTROLLERS.clear();
    }
}
