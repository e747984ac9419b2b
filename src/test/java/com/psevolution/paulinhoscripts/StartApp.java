/*
 * Builds the main screen against local sync, world and package servers, waits for the script
 * package to load, renders the decor view into a PNG file and prints its size and the package
 * version. The three URLs go into system properties before the activity is built, and the finally
 * block stops every server even when a step fails.
 */
package com.psevolution.paulinhoscripts;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import unnamed.PackageServerStandIn;
import unnamed.SyncServerStandIn;
import unnamed.WorldHostStandIn;

/**
 * Starts the app under Robolectric with the stand-ins from stubs/ on loopback (sync server, script
 * package server, world host) and leaves target/main-screen.png. Run: see README.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class StartApp {
    @Test
    public void start() throws Exception {
        SyncServerStandIn sync = SyncServerStandIn.start();
        WorldHostStandIn world = WorldHostStandIn.start();
        PackageServerStandIn pacote = new PackageServerStandIn();
        // One user script in the package. Its metadata block matches every https page and allows
        // connections to localhost, and its body only logs a line.
        pacote.serve("{\"versao\":\"1.0.0\",\"scripts\":[\"// ==UserScript==\\n// @match https://*/*\\n"
                + "// @connect localhost\\n// ==/UserScript==\\nconsole.log('pacote');\"]}");
        System.setProperty("pls.sync.url", sync.url());
        System.setProperty("pls.mundo.url", world.url());
        System.setProperty("pls.pacote.url", pacote.url());
        try {
            // setup() runs the full create-to-resume lifecycle, which starts the background
            // package fetch.
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            // Polls for up to 50 × 100 ms = 5 s. Each pass idles the main looper so results the
            // loader posts back are delivered.
            for (int i = 0; i < 50 && activity.loader.updateInfo == null; i++) {
                Thread.sleep(100);
                ShadowLooper.idleMainLooper();
            }
            View root = activity.getWindow().getDecorView();
            // The decor view's size follows the w411dp-h891dp-xxhdpi qualifiers. NATIVE graphics
            // mode is what makes draw() produce real pixels in this bitmap.
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            // The path is relative to the working directory of the test run.
            File out = new File("target/main-screen.png");
            try (FileOutputStream stream = new FileOutputStream(out)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
            }
            System.out.println("main screen: " + out.getAbsolutePath() + " (" + root.getWidth() + "x" + root.getHeight()
                    + "), package " + (activity.loader.updateInfo == null ? "not loaded" : activity.loader.updateInfo.version));
        } finally {
            sync.stop();
            world.stop();
            pacote.close();
        }
    }
}
