/*
 * Launches the app through AppRunner with the default data and runs it from the splash to the main
 * screen, checking its classes and news. It also checks that back is ignored on the splash and
 * covers the update check. The same version, or no answer, goes straight on to the main screen. A
 * newer version shows a dialog whose positive button opens the download URL and whose negative
 * button opens the main screen.
 */
package com.dt.news.tv.rmrb.mobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.widget.ListView;

import com.dt.news.tv.rmrb.start.AppRunner;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

public class AppStartTest extends AppTestBase {

    @Test
    public void splashOpensMainScreenWithTheServersClassesAndNews() {
        DtMainActivity main = AppRunner.startToMain();

        ListView classes = main.findViewById(R.id.main_list);
        assertEquals(3, classes.getAdapter().getCount());
        assertEquals("要闻", main.getClassName(0));
        assertEquals("体育", main.getClassName(2));
        assertEquals(0, DtGlobal.getCurClassIndex());
        // Thirty news items of the first class are loaded; its first title is checked next.
        assertEquals(30, main.getMediaListCount());
        assertEquals("要闻 第33条", main.getMediaListItemTitle(0));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void backOnTheSplashIsIgnored() {
        Activity splash = AppRunner.launch();
        press(splash, KeyEvent.KEYCODE_BACK);
        assertFalse(splash.isFinishing());
    }

    @Test
    public void theSameVersionOrNoAnswerGoesOnToTheMainScreen() throws Exception {
        // The server now reports the app's own DtGlobal.VERSION, so no dialog should appear.
        AppRunner.serve(dataWith("update\t1.0.1", "update\t" + DtGlobal.VERSION));
        Activity splash = AppRunner.launch();
        AppRunner.passTimeUntil(() -> shadowOf(splash).peekNextStartedActivity() != null);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(DtMainActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());

        // With the server stopped the update check gets no answer, and the splash still opens the
        // main screen.
        AppRunner.stopServer();
        Activity unanswered = AppRunner.launch();
        AppRunner.passTimeUntil(() -> shadowOf(unanswered).peekNextStartedActivity() != null);
        assertEquals(DtMainActivity.class.getName(),
                shadowOf(unanswered).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void newerVersionAsksConfirmOpensTheUpdateCancelOpensMain() throws Exception {
        // Only the version field changes, so the download URL still names 1.0.1, as checked below.
        AppRunner.serve(dataWith("update\t1.0.1", "update\t1.0.10"));

        Activity splash = AppRunner.launch();
        AppRunner.passTimeUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        // Moves the clock 3 s on; while the dialog shows, the splash starts nothing.
        idleFor(3000);
        assertNull("the splash waits for an answer", shadowOf(splash).peekNextStartedActivity());
        click(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
        Intent view = shadowOf(splash).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("http://downloads.example/news-tv-1.0.1.apk", view.getDataString());

        // Clears the first launch's dialog so that the wait below sees only the second launch's
        // dialog.
        ShadowAlertDialog.reset();
        Activity second = AppRunner.launch();
        AppRunner.passTimeUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE));
        assertEquals(DtMainActivity.class.getName(),
                shadowOf(second).getNextStartedActivity().getComponent().getClassName());
        // Choosing the negative button also finishes the splash.
        assertTrue(second.isFinishing());
    }
}
