/*
 * Checks where the splash screen sends the app: it builds and runs the splash, lets a second of
 * main-looper time pass, and reads the class of the activity it started. Both tests share
 * openedAfterSplash and differ only in whether signIn() ran first.
 */
package com.selmenia.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.selmenia.android.screen.activity.homehistory.HomeHistoryActivity;
import com.selmenia.android.screen.activity.login.LoginActivity;
import com.selmenia.android.screen.activity.splash.SplashActivity;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class LaunchTest extends AppHarness {

    private static String openedAfterSplash() {
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        // The main looper is advanced one second so that work the splash posts within that time,
        // such as its navigation, has run before the started intent is read.
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        Intent next = nextStarted(controller.get());
        // The splash must also finish itself, so Back cannot return to it.
        assertTrue(controller.get().isFinishing());
        return next.getComponent().getClassName();
    }

    @Test
    public void splashOpensLoginWhenLoggedOut() {
        assertEquals(LoginActivity.class.getName(), openedAfterSplash());
    }

    @Test
    public void splashOpensHomeWhenLoggedIn() {
        signIn();
        assertEquals(HomeHistoryActivity.class.getName(), openedAfterSplash());
    }
}
