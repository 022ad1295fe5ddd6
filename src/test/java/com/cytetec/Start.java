package com.cytetec;

import android.app.Activity;
import android.content.Intent;

import com.cytetec.activities.SplashScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/**
 * The launcher: starts the stand-in server, then the app as a phone does (SplashScreen, and each
 * screen it goes on to), and prints what the screen it reaches shows. Not part of the test run;
 * the README gives its command.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void start() throws Exception {
        StubServer server = AppDriver.startServer();
        Activity screen = AppDriver.launch(SplashScreen.class);
        AppDriver.pass(1500);
        for (Intent next; (next = AppDriver.nextStarted(screen)) != null; AppDriver.pass(1500))
            screen = AppDriver.follow(next);
        System.out.println("Screen: " + screen.getClass().getSimpleName());
        for (String text : AppDriver.texts(screen.getWindow().getDecorView()))
            System.out.println("  " + text);
        server.stop();
    }
}
