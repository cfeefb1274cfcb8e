/*
 * Starts NewsServer on the port and data file named by system properties, then runs the app
 * through AppRunner from the launcher past the splash to the main screen. It prints the class list
 * with the current class marked and the texts of each grid cell laid out on screen, then draws the
 * whole window into a bitmap and writes it as a PNG. Activities are destroyed before the server
 * stops.
 */
package com.dt.news.tv.rmrb.start;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.dt.news.tv.rmrb.mobile.DtGlobal;
import com.dt.news.tv.rmrb.mobile.DtMainActivity;
import com.dt.news.tv.rmrb.mobile.R;

import java.io.File;
import java.io.FileOutputStream;

import newsstub.NewsServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start command (see README): starts the news-server stand-in (-Dstart.port, -Dstart.data),
 * then the app as Android would, prints what its main screen shows and saves a picture of it
 * (-Dstart.png). Screen and native graphics: src/test/resources/robolectric.properties.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void run() throws Exception {
        // With the default of 0, serve keeps whatever port the started server reports.
        AppRunner.usePort(Integer.getInteger("start.port", 0));
        // serve stops any earlier server and sets rmrb.server.url to this one's URL, so it must
        // run before the app is launched.
        NewsServer server = AppRunner.serve(new File(System.getProperty("start.data", NewsServer.DEFAULT_DATA)));
        System.out.println("News-server stand-in: " + server.getUrl());
        DtMainActivity main = AppRunner.startToMain();
        View root = main.getWindow().getDecorView();
        AdapterView<?> classes = main.findViewById(R.id.main_list);
        AdapterView<?> grid = main.findViewById(R.id.main_grid);
        // Let the visible pictures arrive before the picture is taken.
        Thread.sleep(500);
        // The condition is already true, so this only runs the main looper once, delivering what
        // arrived during the sleep.
        AppRunner.waitUntil(() -> true);

        System.out.println("Classes:");
        for (int i = 0; i < main.getClassCount(); i++) {
            System.out.println((DtGlobal.getCurClassIndex() == i ? "  * " : "    ")
                    + main.getClassName(i));
        }
        // The adapter counts every loaded news item, while the child count covers only the cells
        // laid out on screen.
        System.out.println("News in the grid (" + grid.getAdapter().getCount() + "):");
        for (int i = 0; i < grid.getChildCount(); i++) {
            View cell = grid.getChildAt(i);
            System.out.println("  " + text(cell, R.id.txt_title) + " | " + text(cell, R.id.txt_date) + " "
                    + text(cell, R.id.txt_time) + " | " + text(cell, R.id.txt_news_time));
        }
        System.out.println("  (" + grid.getChildCount() + " cells on screen; classes list shows "
                + classes.getChildCount() + " rows)");

        // createBitmap rejects a zero width or height, so the decor view must already have been
        // laid out.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File(System.getProperty("start.png", "target/main-screen.png"));
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality value of 100 is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Main screen saved to " + png.getAbsolutePath());
        AppRunner.finishAll();
        AppRunner.stopServer();
    }

    private static CharSequence text(View cell, int id) {
        // Assumes every cell holds a TextView with this id; any other view throws here.
        return ((TextView) cell.findViewById(id)).getText();
    }
}
