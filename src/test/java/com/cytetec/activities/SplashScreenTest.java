/*
 * Drives the splash screen against a stub server that is started before each test and stopped
 * after it. Launching the splash must clear the stored cart. After a delay it starts onboarding
 * unless both a token and a signed-in user are stored. In that case it restores the current user
 * and starts the main screen instead.
 */
package com.cytetec.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;

import com.cytetec.AppDriver;
import com.cytetec.activities.login.OnBoardingActivity;
import com.cytetec.activities.main.MainActivity;
import com.cytetec.models.Cart;
import com.cytetec.models.request.User;
import com.cytetec.tools.S;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest {
    private StubServer server;
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        server = AppDriver.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The cart is cleared, and a phone without a stored login goes on to onboarding. */
    @Test
    public void clearsCartAndOpensOnboardingWithoutLogin() {
        // A cart is saved first, so the null read below shows the splash removed it and does not
        // just mean none existed.
        S.saveCart(context, new Cart());
        Activity splash = AppDriver.launch(SplashScreen.class);
        assertNull(context.getSharedPreferences("cart", Context.MODE_PRIVATE).getString("cart", null));
        // Time is advanced so the splash's delayed hand-off runs before the started intent is
        // read.
        AppDriver.pass(500);
        assertEquals(OnBoardingActivity.class.getName(), AppDriver.nextStarted(splash).getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    /** A stored token alone is not a login; token and user together open the main screen. */
    @Test
    public void needsTokenAndUserForMain() {
        // Only a token is stored here, with no user.
        S.saveToken(context, "tok-ayse");
        Activity splash = AppDriver.launch(SplashScreen.class);
        AppDriver.pass(500);
        assertEquals(OnBoardingActivity.class.getName(), AppDriver.nextStarted(splash).getComponent().getClassName());

        User user = AppDriver.signIn(context, server, "5321112233");
        // Clearing the in-memory user makes the splash rebuild it from storage; the phone match
        // below proves it did.
        User.current = null;
        splash = AppDriver.launch(SplashScreen.class);
        assertEquals(user.getPhone(), User.current.getPhone());
        AppDriver.pass(1000);
        assertEquals(MainActivity.class.getName(), AppDriver.nextStarted(splash).getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
