/*
 * Checks that the package's launch intent targets the welcome screen and that the welcome screen's
 * two buttons open the start page and a new estimate.
 */
package com.example.hp.arccalc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class StartTest extends ScreenTest {

    @Test
    public void launchIntentShowsWelcomeScreenThatOpensStartPageAndNewEstimate() {
        Application app = RuntimeEnvironment.getApplication();
        // The launch intent comes from the package manager, so this follows the app's declared
        // launcher entry.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(Welcom_sec.class.getName(), launch.getComponent().getClassName());

        Welcom_sec welcome = start(Welcom_sec.class, launch);
        assertTrue(welcome.findViewById(R.id.btnStartPage).isShown());
        click(welcome, R.id.btnStartPage);
        assertEquals(mainPage.class.getName(), opened(welcome));
        click(welcome, R.id.btnNewEstimate);
        assertEquals(Estimating.class.getName(), opened(welcome));
    }
}
