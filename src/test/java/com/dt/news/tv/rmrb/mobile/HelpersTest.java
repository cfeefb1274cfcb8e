/*
 * Exercises two helpers on their own under Robolectric. The first test covers DtLogic's tag
 * notifications and its test listeners. The second covers the point at which DtListScrollListener
 * asks its load-more listener for the next page.
 */
package com.dt.news.tv.rmrb.mobile;

import static org.junit.Assert.assertEquals;

import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.dt.news.tv.rmrb.mobile.core.DtListScrollListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HelpersTest {
    /**
     * Last visible position that the scroll test's list reports, set by the test instead of by
     * laying out rows.
     */
    private int mLast;

    @Test
    public void logicNotifiesEachListenerOfATagOnceAndTellsTestListeners() {
        DtLogic logic = new DtLogic();
        List<String> heard = new ArrayList<>();
        DtLogic.IDtNotityChangedListener listener = (tag, object) -> heard.add(tag + ":" + object);
        logic.registerNotifty(7, listener);
        // The same listener is registered twice for tag 7, yet the single "7:news" expected below
        // shows it must be told once, and the tag-8 listener must hear nothing of tag 7.
        logic.registerNotifty(7, listener);
        logic.registerNotifty(8, (tag, object) -> heard.add("other"));
        logic.sendNotifty(7, "news");
        // No listener holds tag 9, so this send has to pass without effect or error.
        logic.sendNotifty(9, "nobody listens");
        assertEquals(List.of("7:news"), heard);

        IDtTestListener test = heard::add;
        // The test listener receives the strings "begin" and "remove" from those calls; after
        // removeListener the second begin adds nothing.
        logic.addListener(test);
        logic.begin();
        logic.remove();
        logic.removeListener(test);
        logic.begin();
        assertEquals(List.of("7:news", "begin", "remove"), heard);
    }

    @Test
    public void scrollStopNearTheEndAsksForMoreOnceWhileLoadingAndOnlyWithMore() {
        ListView list = new ListView(RuntimeEnvironment.getApplication()) {
            @Override
            public int getLastVisiblePosition() {
                return mLast;
            }
        };
        list.setAdapter(new ArrayAdapter<>(RuntimeEnvironment.getApplication(), 0, Collections.nCopies(20, "item")));
        // One-element arrays let the anonymous listener change and read values that the test also
        // sets.
        int[] asked = new int[1];
        boolean[] more = { true };
        DtListScrollListener scroll = new DtListScrollListener(list, new DtListScrollListener.IDtOnLoadMoreListener() {
            public void onLoadMore() {
                asked[0]++;
            }

            public boolean hasMore() {
                return more[0];
            }
        });
        int idle = AbsListView.OnScrollListener.SCROLL_STATE_IDLE;

        // Of 20 items, a last visible position of 15 asks for nothing on idle, while 16 asks once;
        // a second idle during that load asks no more.
        mLast = 15;
        scroll.onScroll(list, 6, 10, 20);
        scroll.onScrollStateChanged(list, idle);
        assertEquals(0, asked[0]);
        mLast = 16;
        scroll.onScroll(list, 7, 10, 20);
        scroll.onScrollStateChanged(list, idle);
        scroll.onScrollStateChanged(list, idle);
        assertEquals("once while loading", 1, asked[0]);
        // After stopLoad, a request goes out only while hasMore is true: the idle with false
        // leaves the count at 1, and the next idle with true raises it to 2.
        scroll.stopLoad();
        more[0] = false;
        scroll.onScrollStateChanged(list, idle);
        assertEquals(1, asked[0]);
        more[0] = true;
        scroll.onScrollStateChanged(list, idle);
        assertEquals(2, asked[0]);
    }
}
