/*
 * Checks that the onboarding screen's two buttons start the login and registration activities,
 * reading each started intent's target class right after its click.
 */
package com.cytetec.activities.login;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.cytetec.AppDriver;
import com.cytetec.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OnBoardingActivityTest {

    /** The two buttons open login and registration. */
    @Test
    public void buttonsOpenLoginAndRegister() {
        // No server is needed; only the intents started by the clicks are inspected.
        Activity onboarding = AppDriver.launch(OnBoardingActivity.class);
        onboarding.findViewById(R.id.button2).performClick();
        assertEquals(LoginActivity.class.getName(), AppDriver.nextStarted(onboarding).getComponent().getClassName());
        onboarding.findViewById(R.id.regbtn).performClick();
        assertEquals(RegisterActivity.class.getName(), AppDriver.nextStarted(onboarding).getComponent().getClassName());
    }
}
