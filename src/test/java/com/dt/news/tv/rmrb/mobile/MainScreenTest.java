/*
 * Drives the main screen, with its class list and news grid, against the news server that
 * AppRunner serves; each test starts at the main activity. Helpers reach grid cells by adapter
 * position and click class rows. Tests poll with AppRunner.waitUntil wherever a load runs in the
 * background. To prove that a step sends no request, a test stops the server first: any request
 * would then fail and show an overlay or a toast.
 */
package com.dt.news.tv.rmrb.mobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.dt.media.framework.EDtPlayerMode;
import com.dt.news.tv.rmrb.start.AppRunner;

import java.io.File;

import newsstub.NewsServer;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

public class MainScreenTest extends AppTestBase {
    private DtMainActivity main;
    private ListView classes;
    private GridView grid;

    @Before
    public void openMainScreen() {
        main = AppRunner.startToMain();
        classes = main.findViewById(R.id.main_list);
        grid = main.findViewById(R.id.main_grid);
    }

    /**
     * The grid holds children only for visible cells, so the adapter position minus the first
     * visible position gives the child index.
     */
    private View cell(int position) {
        idleFor(50);
        return grid.getChildAt(position - grid.getFirstVisiblePosition());
    }

    private static TextView text(View item, int id) {
        return item.findViewById(id);
    }

    private void clickClass(int row) {
        // Passes the row's own view, with the row as both position and id, as a real tap would.
        classes.performItemClick(classes.getChildAt(row), row, row);
    }

    @Test
    public void firstClassIsCheckedAndItsNewsFillTheGrid() {
        View cell = cell(0);
        // The expected text comes from the default data: the first class is checked at start, so
        // its first news item fills cell 0.
        assertEquals("要闻 第33条", text(cell, R.id.txt_title).getText().toString());
        assertEquals("11-09", text(cell, R.id.txt_date).getText().toString());
        assertEquals("07:51", text(cell, R.id.txt_time).getText().toString());
        assertEquals("4:21", text(cell, R.id.txt_news_time).getText().toString());
        idleFor(50);
        // The checked class row has a white title and the others a black one; the hidden bg_view
        // shows that no loading or failure overlay remains.
        assertEquals(Color.WHITE, text(classes.getChildAt(0), R.id.txt_title).getCurrentTextColor());
        assertEquals(Color.BLACK, text(classes.getChildAt(1), R.id.txt_title).getCurrentTextColor());
        assertEquals(View.INVISIBLE, main.findViewById(R.id.bg_view).getVisibility());
    }

    @Test
    public void failedNewsListShowsTheFailureOverlay() throws Exception {
        // The data set altered by dataWith makes the second class's news request fail.
        AppRunner.serve(dataWith("1′55″\t36840", "1′55″\tabc"));
        clickClass(1);
        TextView message = main.findViewById(R.id.txt_loading);
        // The failure text appears only after the background request ends, so the test polls for
        // it.
        AppRunner.waitUntil(() -> "加载失败！请重新加载！".equals(message.getText().toString()));
        assertEquals(View.VISIBLE, main.findViewById(R.id.bg_view).getVisibility());
        assertEquals(View.VISIBLE, message.getVisibility());
    }

    @Test
    public void switchingClassShowsItsNewsAndHeldNewsAgainWithoutRequest() throws Exception {
        clickClass(1);
        AppRunner.waitUntil(() -> main.getMediaListCount() == 4);
        assertEquals("国际 第37条", text(cell(0), R.id.txt_title).getText().toString());
        assertEquals(Color.WHITE, text(classes.getChildAt(1), R.id.txt_title).getCurrentTextColor());
        assertEquals(Color.BLACK, text(classes.getChildAt(0), R.id.txt_title).getCurrentTextColor());

        // With the server down, any request would fail and show the overlay. The 30 items coming
        // back with bg_view hidden prove that the first class's held list was reused.
        AppRunner.stopServer();
        clickClass(0);
        settle();
        assertEquals(30, main.getMediaListCount());
        assertEquals("要闻 第33条", text(cell(0), R.id.txt_title).getText().toString());
        assertEquals("no request went out", View.INVISIBLE, main.findViewById(R.id.bg_view).getVisibility());
    }

    @Test
    public void selectingALastRowLoadsTheNextPageUntilAShortPage() throws Exception {
        // Selecting item 27 of 30, in the grid's last row, asks for the next page. That page
        // brings 3 items, taking the count from 30 to 33, and being short it sets hasMore to
        // false.
        grid.getOnItemSelectedListener().onItemSelected(grid, null, 27, 27);
        AppRunner.waitUntil(() -> main.getMediaListCount() == 33);
        assertEquals("要闻 第3条", main.getMediaListItemTitle(30));
        assertEquals("要闻 第1条", main.getMediaListItemTitle(32));
        assertFalse(DtGlobal.getCurClassMediaListHasMore());

        // With hasMore false and the server down, selecting item 29 must send nothing: the count
        // stays at 33 and no failure toast shows.
        AppRunner.stopServer();
        grid.getOnItemSelectedListener().onItemSelected(grid, null, 29, 29);
        settle();
        assertEquals(33, main.getMediaListCount());
        assertNull("no request went out", ShadowToast.getLatestToast());
    }

    @Test
    public void lastItemStartingToPlayLoadsTheNextPage() {
        // Starting the last of the 30 items, here with no view, also loads the next page.
        grid.performItemClick(null, 29, 29);
        AppRunner.waitUntil(() -> main.getMediaListCount() == 33);
    }

    @Test
    public void clickingANewsItemPlaysItMarksItAndOpensThePlayScreen() {
        // The click hands item 2's audio URL to the player, marks its cell with a blue background
        // and starts DtPlayActivity.
        grid.performItemClick(cell(2), 2, 2);

        String url = main.getMediaListItemNewsUrl(2);
        assertTrue(url.endsWith("/audio/31.mp3"));
        assertTrue(audioSources.contains(DataSource.toDataSource(url)));
        AppRunner.waitUntil(() -> DtGlobal.getQueuePlayer().getPlayerMode() == EDtPlayerMode.Started);
        assertEquals(2, main.getCurMediaListSelectedIndex());
        View marked = cell(2).findViewById(R.id.lay_full);
        assertEquals(Color.BLUE, ((ColorDrawable) marked.getBackground()).getColor());
        assertEquals(DtPlayActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void menuKeyToastsWithNothingPlayedThenOpensPlayScreenAndBackLeaves() {
        press(main, KeyEvent.KEYCODE_MENU);
        assertEquals("没有播放内容", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());

        grid.performItemClick(null, 0, 0);
        // Consumes the play screen that the click started, so the check below sees only what the
        // menu key starts.
        shadowOf(main).getNextStartedActivity();
        press(main, KeyEvent.KEYCODE_MENU);
        assertEquals(DtPlayActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        press(main, KeyEvent.KEYCODE_BACK);
        assertTrue(main.isFinishing());
    }

    @Test
    public void picturesLoadFromTheirUrlsWithFixedAndPlaceholderPictures() {
        // The third class's 3 items cover the picture cases. Cell 2 has a served picture; cell 0
        // has an empty URL whose fixed picture shows at once; cell 1 has a URL whose picture can't
        // be had, so it ends on the placeholder. The class icons repeat the served and empty
        // cases.
        clickClass(2);
        AppRunner.waitUntil(() -> main.getMediaListCount() == 3);
        ImageView served = cell(2).findViewById(R.id.img_news);
        AppRunner.waitUntil(() -> pixel(served) == 0xffe53935);
        assertEquals("empty URL", 0xffbdbdbd, pixel(cell(0).findViewById(R.id.img_news)));
        ImageView missing = cell(1).findViewById(R.id.img_news);
        AppRunner.waitUntil(() -> pixel(missing) == 0xff78909c);

        ImageView classIcon = classes.getChildAt(0).findViewById(R.id.img_class);
        AppRunner.waitUntil(() -> pixel(classIcon) == 0xff1e88e5);
        assertEquals("empty URL", 0xff43a047, pixel(classes.getChildAt(2).findViewById(R.id.img_class)));
    }
}
