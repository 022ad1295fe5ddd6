/*
 * Checks the account page of the main screen. setUp starts a stub server, signs in, opens the page
 * through its tab and finds the MyAccountFragment among the activity's fragments. One test clicks
 * each row and checks the activity it starts, the bottom sheet it adds or the rating dialog it
 * shows. The other logs out and checks that the stored user is gone and onboarding is started.
 */
package com.cytetec.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.cytetec.AppDriver;
import com.cytetec.R;
import com.cytetec.activities.login.OnBoardingActivity;
import com.cytetec.activities.main.MainActivity;
import com.cytetec.activities.settings.MyCardActivity;
import com.cytetec.activities.settings.MyOrdersActivity;
import com.cytetec.activities.settings.address.MyAdressActivity;
import com.cytetec.tools.S;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

/** The account page (page 4 of MainActivity). */
@RunWith(RobolectricTestRunner.class)
public class MyAccountFragmentTest {
    /**
     * The same application context is used to sign in and to read the stored user back with
     * S.getUser.
     */
    final Context context = RuntimeEnvironment.getApplication();
    StubServer server;
    MainActivity main;
    MyAccountFragment account;

    @Before
    public void setUp() throws Exception {
        server = AppDriver.startServer();
        AppDriver.signIn(context, server, "5321112233");
        main = AppDriver.launch(MainActivity.class);
        main.findViewById(R.id.profiletext).performClick();
        account = (MyAccountFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MyAccountFragment).findFirst().get();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Gives the class name of the activity started most recently; if nothing was started,
     * getComponent on null throws and the test fails.
     */
    String opened() {
        return AppDriver.nextStarted(main).getComponent().getClassName();
    }

    @Test
    public void itsRowsOpenAddressesCardsOrdersTheContactSheetAndTheRating() {
        account.myadressbtn.performClick();
        // Each row is checked straight after its click, so opened() always reads the start made by
        // that row.
        assertEquals(MyAdressActivity.class.getName(), opened());
        account.mycardbutton.performClick();
        assertEquals(MyCardActivity.class.getName(), opened());
        account.myorders.performClick();
        assertEquals(MyOrdersActivity.class.getName(), opened());

        account.reachUs.performClick();
        // The contact sheet is a child fragment added under this tag, and the test waits for it to
        // appear instead of assuming it is there at once.
        AppDriver.await(() -> account.getChildFragmentManager().findFragmentByTag("Bottom Sheet Dialog Fragment") != null);

        account.rateUs.performClick(); // no store here: the thank-you dialog
        assertTrue(AppDriver.dialogText().contains("Uygulamamızı değerlendirdiğiniz için teşekkür ederiz."));
    }

    @Test
    public void logoutClearsTheLoginAndOpensOnboarding() {
        // Asserting a stored user first shows that the null after logout comes from the logout and
        // not from a failed sign-in.
        assertNotNull(S.getUser(context));
        account.logoutbtn.performClick();
        assertNull(S.getUser(context));
        assertEquals(OnBoardingActivity.class.getName(), opened());
    }
}
