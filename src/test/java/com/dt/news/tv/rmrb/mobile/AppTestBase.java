package com.dt.news.tv.rmrb.mobile;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import com.dt.news.tv.rmrb.start.AppRunner;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import newsstub.NewsServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/**
 * The app against the news-server stand-in with its default data; MediaPlayer takes any audio
 * (60 s long) and records what it was given.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected static final int AUDIO_MS = 60000;
    protected final List<DataSource> audioSources = new ArrayList<>();

    @Before
    public void serveAndAcceptAudio() throws IOException {
        AppRunner.serve(new File(NewsServer.DEFAULT_DATA));
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            audioSources.add(source);
            return new ShadowMediaPlayer.MediaInfo(AUDIO_MS, 0);
        });
    }

    @After
    public void finishActivities() {
        AppRunner.finishAll();
    }

    /** The default data with each pair (text, replacement) replaced, as a new file. */
    protected static File dataWith(String... pairs) throws IOException {
        String data = new String(Files.readAllBytes(new File(NewsServer.DEFAULT_DATA).toPath()), StandardCharsets.UTF_8);
        for (int i = 0; i < pairs.length; i += 2) {
            data = data.replace(pairs[i], pairs[i + 1]);
        }
        File file = File.createTempFile("news", ".txt", new File("target"));
        file.deleteOnExit();
        Files.write(file.toPath(), data.getBytes(StandardCharsets.UTF_8));
        return file;
    }

    /** Lets real time pass with the main looper running, for what must not happen. */
    protected static void settle() throws InterruptedException {
        for (int i = 0; i < 30; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    protected static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** A key pressed and let go, as the remote sends it. */
    protected static void press(Activity activity, int keyCode) {
        long now = SystemClock.uptimeMillis();
        activity.dispatchKeyEvent(new KeyEvent(now, now, KeyEvent.ACTION_DOWN, keyCode, 0));
        activity.dispatchKeyEvent(new KeyEvent(now, now, KeyEvent.ACTION_UP, keyCode, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The colour at the picture's corner. */
    protected static int pixel(ImageView view) {
        return ((BitmapDrawable) view.getDrawable()).getBitmap().getPixel(0, 0);
    }
}
