/*
 * Drives DtAudioPlayer, DtMediaOnPlayer and DtQueuePlayer under Robolectric's ShadowMediaPlayer,
 * which records each data source and reports it as 1000 ms of audio. The listeners attached by
 * listen write player modes, refused controls, errors and status callbacks into one list, heard,
 * and notifyInto writes queue notifications into a list of its own. Each test calls the player,
 * moves the main looper's clock so that preparation and completion happen, and then compares those
 * lists against the exact order expected.
 */
package com.dt.media.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.dt.media.framework.EDtControlMode;
import com.dt.media.framework.EDtMediaFormat;
import com.dt.media.framework.EDtMediaTypeMode;
import com.dt.media.framework.EDtPlayerError;
import com.dt.media.framework.EDtPlayerMode;
import com.dt.media.listener.IDtOnPlayerChangeListener;
import com.dt.media.listener.IDtOnPlayerStatusListener;
import com.dt.media.listener.IDtOnQueuePlayerNotifyListener;
import com.dt.media.model.IDtMedia;
import com.dt.news.tv.rmrb.model.DtMedia;
import com.dt.news.tv.rmrb.model.DtMediaList;

import java.io.File;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class MediaLibraryTest {
    /**
     * Every source reports this length, so moving the clock by this much lets a started item
     * complete.
     */
    private static final int AUDIO_MS = 1000;
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * The sources passed to MediaPlayer, in order; tests read these to learn which file or URL was
     * played.
     */
    private final List<DataSource> sources = new ArrayList<>();
    /** What the listeners heard: modes, "error pause" and the like, "prepared", "completed". */
    private final List<String> heard = new ArrayList<>();

    @Before
    public void acceptAudio() {
        // The provider accepts any source, so preparation succeeds unless an exception was
        // registered for that source with addException.
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            sources.add(source);
            return new ShadowMediaPlayer.MediaInfo(AUDIO_MS, 0);
        });
    }

    /**
     * Modes go in by name, for example Started, and refused controls and errors go in as "error "
     * plus the name, for example "error pause" or "error DataSource". Status callbacks are lower
     * case, so prepared and completed stay distinct from the Prepared and Completed modes.
     */
    private void listen(ADtPlayer player) {
        player.setOnPlayerChangeListener(new IDtOnPlayerChangeListener() {
            public void onPlayerModeChanged(EDtPlayerMode playerMode) {
                heard.add(playerMode.name());
            }

            public void onControlError(EDtPlayerMode playerMode, EDtControlMode controlMode) {
                heard.add("error " + controlMode);
            }

            public void onError(EDtPlayerError errorModel, String data) {
                heard.add("error " + errorModel);
            }
        });
        player.setOnPlayerStatusListener(new IDtOnPlayerStatusListener() {
            public void onBufferingUpdate(ADtPlayer p, int percent) {
            }

            public void onPrepared(ADtPlayer p) {
                heard.add("prepared");
            }

            public void onCompletion(ADtPlayer p) {
                heard.add("completed");
            }

            public boolean onError(ADtPlayer p, int what, int extra) {
                return false;
            }

            public boolean onInfo(ADtPlayer p, int what, int extra) {
                return false;
            }
        });
    }

    /**
     * Index notifications carry the index, for example "index 2"; the other three become fixed
     * strings.
     */
    private static IDtOnQueuePlayerNotifyListener notifyInto(List<String> told) {
        return new IDtOnQueuePlayerNotifyListener() {
            public void curPlayIndex(int index) {
                told.add("index " + index);
            }

            public void playLastMedia() {
                told.add("last");
            }

            public void nextLastMedia() {
                told.add("next at end");
            }

            public void prevFirstMedia() {
                told.add("prev at start");
            }
        };
    }

    private static IDtMedia fileMedia(File file) {
        return media(EDtMediaFormat.File, file, 0);
    }

    /**
     * The URL is always null and the type is always Audio; rav is only meaningful when the format
     * is Rav.
     */
    private static IDtMedia media(EDtMediaFormat format, File file, int rav) {
        return new IDtMedia() {
            public EDtMediaFormat getMediaFormat() {
                return format;
            }

            public String getURL() {
                return null;
            }

            public File getFile() {
                return file;
            }

            public int getRav() {
                return rav;
            }

            public EDtMediaTypeMode isMediaType() {
                return EDtMediaTypeMode.Audio;
            }
        };
    }

    /**
     * Runs the tasks that come due while the clock moves on by millis; idle(0) runs only the tasks
     * that are already due.
     */
    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void audioPlayerPlaysAFileWithItsControlsModesAndErrors() throws Exception {
        DtAudioPlayer player = new DtAudioPlayer(context);
        listen(player);
        File file = File.createTempFile("news", ".mp3");
        file.deleteOnExit();
        IDtMedia media = fileMedia(file);

        // A pause before anything has played is refused, so "error pause" is the first entry
        // heard.
        player.pause();
        player.play(media);
        idle(0);
        // Exactly one source has been recorded, and it is the temporary file's path.
        assertEquals(List.of(DataSource.toDataSource(file.getPath())), sources);
        assertSame(media, player.getRunMedia());
        assertTrue(player.isPlaying());
        player.pause();
        assertFalse(player.isPlaying());
        player.replay();
        player.stop();
        player.replay();
        // The player reports the Prepared and Started modes before the prepared status. After a
        // stop, replay is refused rather than restarting.
        assertEquals(List.of("error pause", "Prepared", "Started", "prepared", "Paused", "Started", "Stopped",
                "error replay"), heard);

        heard.clear();
        player.play(media);
        // Moving the clock by the full 1000 ms plays the item through, giving the Completed mode
        // and then the completed status.
        idle(AUDIO_MS);
        assertEquals(List.of("Prepared", "Started", "prepared", "Completed", "completed"), heard);

        heard.clear();
        // A Rav media with no file is given a drawable resource id instead, and it plays through
        // the same three steps.
        player.play(media(EDtMediaFormat.Rav, null, R.drawable.laugh));
        idle(0);
        assertEquals(List.of("Prepared", "Started", "prepared"), heard);

        heard.clear();
        File gone = new File(file.getPath() + ".gone");
        // Makes setting this path as the data source throw an IOException. The expected order is
        // Stopped for the earlier item, the DataSource error and the Error mode, and no prepared
        // at all.
        ShadowMediaPlayer.addException(DataSource.toDataSource(gone.getPath()), new IOException("gone"));
        player.play(fileMedia(gone));
        player.replay();
        assertEquals(List.of("Stopped", "error DataSource", "Error", "error replay"), heard);
    }

    @Test
    public void mediaOnPlayerRunsItsInnerPlayerAndTakesItsModes() {
        DtMediaOnPlayer player = new DtMediaOnPlayer(context);
        listen(player);
        // Three checks follow: the media is kept as the running media, pause and replay toggle
        // isPlaying, and seekTo adds nothing to heard.
        DtMedia media = new DtMedia().setAudio("http://audio.example/1.mp3");

        player.play(media);
        idle(0);
        assertSame(media, player.getRunMedia());
        player.pause();
        assertFalse(player.isPlaying());
        player.replay();
        assertTrue(player.isPlaying());
        player.seekTo(200);
        player.stop();
        assertFalse(player.isPlaying());
        assertEquals(List.of("Prepared", "Started", "prepared", "Paused", "Started", "Stopped"), heard);

        heard.clear();
        // This media reports the Video type. It is played and then replaced at once by the audio
        // media, before the looper runs. The expected list has Idle and Prepared twice but only
        // one Started and one prepared.
        player.play(new DtMedia() {
            @Override
            public EDtMediaTypeMode isMediaType() {
                return EDtMediaTypeMode.Video;
            }
        }.setAudio("http://audio.example/2.mp4"));
        player.play(media);
        idle(0);
        assertTrue("audio plays again after a switch of type", player.isPlaying());
        assertEquals(List.of("Idle", "Prepared", "Prepared", "Started", "prepared"), heard);
    }

    @Test
    public void playersWithoutListenersOrAListTellOnlyTheNotifyListener() {
        DtMediaOnPlayer onPlayer = new DtMediaOnPlayer(context);
        assertFalse(onPlayer.isPlaying());
        onPlayer.play(new DtMedia().setAudio("http://audio.example/1.mp3"));
        idle(0);
        assertTrue(onPlayer.isPlaying());

        DtQueuePlayer queue = new DtQueuePlayer(new DtAudioPlayer(context));
        List<String> told = new ArrayList<>();
        queue.setOnNotifyListener(notifyInto(told));
        // With no list, play and next report nothing, and prev reports only "prev at start".
        queue.play(0);
        queue.next();
        queue.prev();
        assertEquals(List.of("prev at start"), told);
    }

    @Test
    public void queuePlayerWalksItsListAndTellsWhereItStands() {
        DtMediaList list = new DtMediaList();
        // Three items whose URLs differ only in their index.
        for (int i = 0; i < 3; i++) {
            list.add(new DtMedia().setAudio("http://audio.example/" + i + ".mp3"));
        }
        DtQueuePlayer player = new DtQueuePlayer(new DtAudioPlayer(context));
        listen(player);
        List<String> told = new ArrayList<>();
        player.setOnNotifyListener(notifyInto(told));

        player.play(list, 0);
        idle(0);
        assertEquals(EDtPlayerMode.Started, player.getPlayerMode());
        // pauseAndReplay toggles between Started and Paused according to the current mode.
        player.pauseAndReplay();
        assertEquals(EDtPlayerMode.Paused, player.getPlayerMode());
        player.pauseAndReplay();
        assertEquals(EDtPlayerMode.Started, player.getPlayerMode());
        player.next();
        player.next();
        player.next();
        player.prev();
        player.prev();
        player.prev();
        // play reports index 0 once, and each later step reports its new index twice. "last" and
        // "next at end" come after index 2, and a step back past index 0 reports only "prev at
        // start".
        assertEquals(List.of("index 0", "index 1", "index 1", "index 2", "index 2", "last", "next at end",
                "index 1", "index 1", "index 0", "index 0", "prev at start"), told);
        // Steps past either end also reach the change listener as refused next and prev controls.
        assertTrue(heard.contains("error next"));
        assertTrue(heard.contains("error prev"));

        told.clear();
        // Runs what is already due, so that told afterwards holds only what completion causes.
        idle(0);
        idle(AUDIO_MS);
        // Completion of the item at index 0 moves the queue to index 1, and the newest recorded
        // source is that item's URL.
        assertEquals("completion plays the next", List.of("index 1", "index 1"), told);
        assertEquals(DataSource.toDataSource("http://audio.example/1.mp3"), sources.get(sources.size() - 1));
    }
}
