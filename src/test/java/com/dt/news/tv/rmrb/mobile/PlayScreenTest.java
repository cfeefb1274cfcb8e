/*
 * Opens the play screen by clicking a grid cell and following the activity that the click starts.
 * The tests then check the article the screen shows, its refresh after a failed load, key control
 * of playback, moving on when an item ends, audio focus and play calls outside the list. Playback
 * state is read from the global queue player. Waits poll that player because several mode changes
 * and loads land after the call that triggers them.
 */
package com.dt.news.tv.rmrb.mobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.dt.media.framework.EDtControlMode;
import com.dt.media.framework.EDtPlayerError;
import com.dt.media.framework.EDtPlayerMode;
import com.dt.media.listener.IDtOnPlayerChangeListener;
import com.dt.media.player.DtQueuePlayer;
import com.dt.news.tv.rmrb.start.AppRunner;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import newsstub.NewsServer;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.util.DataSource;

public class PlayScreenTest extends AppTestBase {
    private DtMainActivity main;
    private GridView grid;

    @Before
    public void openMainScreen() {
        main = AppRunner.startToMain();
        grid = main.findViewById(R.id.main_grid);
    }

    /** A click on the grid cell, then the play screen that it opens. */
    private DtPlayActivity play(int position) {
        grid.performItemClick(null, position, position);
        return (DtPlayActivity) AppRunner.follow(main);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Polls rather than asserting at once, since the player reaches a mode after the call that
     * causes it.
     */
    private static void waitForMode(EDtPlayerMode mode) {
        AppRunner.waitUntil(() -> DtGlobal.getQueuePlayer().getPlayerMode() == mode);
    }

    @Test
    public void playScreenShowsThePlayingItemsArticle() {
        DtPlayActivity play = play(1);
        // Cell 1 holds the first class's second item, whose article fills the title, source and
        // body once it has loaded.
        AppRunner.waitUntil(() -> "要闻 第32条".equals(text(play, R.id.txt_title)));
        assertEquals("本报记者", text(play, R.id.txt_from));
        assertEquals("这是要闻第32条新闻的正文。", text(play, R.id.txt_content));
        assertEquals(View.INVISIBLE, play.findViewById(R.id.bg_view).getVisibility());
        AppRunner.waitUntil(() -> pixel(play.findViewById(R.id.img_news)) == 0xffe53935);
    }

    @Test
    public void failedArticleOffersARefreshThatLoadsItAgain() throws Exception {
        // Stopping the server first makes the article request fail, which leaves the refresh
        // button visible.
        AppRunner.stopServer();
        DtPlayActivity play = play(0);
        AppRunner.waitUntil(() -> "加载失败！点击重新加载！".equals(text(play, R.id.txt_loading)));
        View refresh = play.findViewById(R.id.btn_refresh);
        assertEquals(View.VISIBLE, refresh.getVisibility());

        // With the default data served again, the refresh reloads item 0's article and hides the
        // button.
        AppRunner.serve(new File(NewsServer.DEFAULT_DATA));
        click(refresh);
        AppRunner.waitUntil(() -> "要闻 第33条".equals(text(play, R.id.txt_title)));
        assertEquals(View.INVISIBLE, refresh.getVisibility());
        assertEquals(View.VISIBLE, play.findViewById(R.id.txt_content).getVisibility());
    }

    @Test
    public void rightLeftAndCentreKeysSteerPlaybackAndTheArticleFollows() {
        DtPlayActivity play = play(0);
        waitForMode(EDtPlayerMode.Started);

        // Right moves the play index from 0 to 1 and hands item 1's URL to the player as its
        // newest source; left goes back to item 0.
        press(play, KeyEvent.KEYCODE_DPAD_RIGHT);
        AppRunner.waitUntil(() -> "要闻 第32条".equals(text(play, R.id.txt_title)));
        assertEquals(1, DtGlobal.getCurPlayIndex());
        assertEquals(DataSource.toDataSource(main.getMediaListItemNewsUrl(1)), audioSources.get(audioSources.size() - 1));

        press(play, KeyEvent.KEYCODE_DPAD_LEFT);
        AppRunner.waitUntil(() -> "要闻 第33条".equals(text(play, R.id.txt_title)));
        waitForMode(EDtPlayerMode.Started);

        // Centre toggles between pause and play. The mode is checked with no wait, so each press
        // takes effect before it returns.
        press(play, KeyEvent.KEYCODE_DPAD_CENTER);
        assertEquals(EDtPlayerMode.Paused, DtGlobal.getQueuePlayer().getPlayerMode());
        assertFalse(DtGlobal.getQueuePlayer().isPlaying());
        press(play, KeyEvent.KEYCODE_DPAD_CENTER);
        assertEquals(EDtPlayerMode.Started, DtGlobal.getQueuePlayer().getPlayerMode());
        assertTrue(DtGlobal.getQueuePlayer().isPlaying());
    }

    @Test
    public void anEndedItemPlaysTheNextUntilTheLast() throws Exception {
        ListView classes = main.findViewById(R.id.main_list);
        // The second class has 4 items, so starting at item 2 leaves one next item, item 3, before
        // the end.
        classes.performItemClick(classes.getChildAt(1), 1, 1);
        AppRunner.waitUntil(() -> main.getMediaListCount() == 4);
        DtPlayActivity play = play(2);
        waitForMode(EDtPlayerMode.Started);

        // Idling for the audio length lets item 2 end, which starts item 3 and shows its article.
        idleFor(AUDIO_MS);
        AppRunner.waitUntil(() -> "国际 第34条".equals(text(play, R.id.txt_title)));
        assertEquals(3, DtGlobal.getCurPlayIndex());
        waitForMode(EDtPlayerMode.Started);

        // When the last item ends, the player stays Completed on index 3 and takes no new source,
        // so the count of sources must not grow.
        int played = audioSources.size();
        idleFor(AUDIO_MS);
        settle();
        assertEquals(EDtPlayerMode.Completed, DtGlobal.getQueuePlayer().getPlayerMode());
        assertEquals(3, DtGlobal.getCurPlayIndex());
        assertEquals(played, audioSources.size());
    }

    @Test
    public void losingTheAudioFocusPausesAndRegainingItResumes() {
        play(0);
        waitForMode(EDtPlayerMode.Started);
        AudioManager audio = (AudioManager) RuntimeEnvironment.getApplication().getSystemService(Context.AUDIO_SERVICE);
        // The latest focus request on the shadow AudioManager carries the app's focus listener,
        // which the test then calls directly.
        AudioManager.OnAudioFocusChangeListener focus = shadowOf(audio).getLastAudioFocusRequest().listener;

        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT);
        assertEquals(EDtPlayerMode.Paused, DtGlobal.getQueuePlayer().getPlayerMode());
        assertFalse(DtGlobal.getQueuePlayer().isPlaying());
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN);
        assertEquals(EDtPlayerMode.Started, DtGlobal.getQueuePlayer().getPlayerMode());
        assertTrue(DtGlobal.getQueuePlayer().isPlaying());
    }

    @Test
    public void playingOutsideTheListReportsAControlErrorAndPlaysNothing() {
        List<EDtControlMode> errors = new ArrayList<>();
        DtQueuePlayer player = DtGlobal.getQueuePlayer();
        player.setOnPlayerChangeListener(new IDtOnPlayerChangeListener() {
            public void onPlayerModeChanged(EDtPlayerMode playerMode) {
            }

            public void onControlError(EDtPlayerMode playerMode, EDtControlMode controlMode) {
                errors.add(controlMode);
            }

            public void onError(EDtPlayerError errorModel, String data) {
            }
        });
        // Loads the first class's current list into the player, so the calls below have a list to
        // fall outside of.
        DtGlobal.setPlayList(DtGlobal.getCurClass(), DtGlobal.getCurMediaList());

        // Index 30 is one past the last of the 30 items, and -1 lies before the first. Each call
        // gives one play control error, hands no source to the player and leaves the play index at
        // -1.
        player.play(30);
        player.play(-1);
        assertEquals(List.of(EDtControlMode.play, EDtControlMode.play), errors);
        assertTrue(audioSources.isEmpty());
        assertEquals(-1, DtGlobal.getCurPlayIndex());
    }
}
