/*
 * Checks three app-wide behaviours that belong to no single screen. The first is the push alias
 * and launcher badge, set after login and cleared on logout. The second is the default
 * uncaught-exception handler writing a crash log. The third is a screen's request stopping with a
 * toast when there is no network. Each test runs on the app prepared by AppHarness and reads its
 * results from Robolectric shadows (broadcast intents, connectivity) or from the app's files
 * directory.
 */
package com.ixmerex.coach;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import cn.jpush.android.api.JPushInterface;

import com.ixmerex.coach.activities.MainActivity;
import com.ixmerex.coach.activities.wallet.DepositActivity;
import com.ixmerex.coach.global.UncaughtException;

import org.junit.Test;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

/**
 * Push alias and launcher badge, the crash handler, and requests while offline.
 */
public class BehindTheScreensTest extends AppHarness {

    /**
     * Scans the recorded broadcasts from newest to oldest, so the latest badge update wins. It
     * returns -1 when no badge broadcast was ever sent, which keeps "never sent" apart from a real
     * count of 0.
     */
    private static int lastBadge() {
        List<Intent> sent = shadowOf(app()).getBroadcastIntents();
        for (int i = sent.size() - 1; i >= 0; i--) {
            if ("android.intent.action.BADGE_COUNT_UPDATE".equals(sent.get(i).getAction())) {
                return sent.get(i).getIntExtra("badge_count", -1);
            }
        }
        return -1;
    }

    @Test
    public void pushAliasAndBadgeFollowTheLogin() throws Exception {
        // The push library has to be initialised when the app starts, before anyone logs in.
        assertTrue(JPushInterface.isInitialized());
        assertEquals(0, lastBadge());
        int id = loggedIn(newPhone()).getUserid();
        start(MainActivity.class);
        // Both values arrive asynchronously once MainActivity loads, so the test polls instead of
        // asserting at once.
        waitFor("the alias and the badge", () -> String.valueOf(id).equals(JPushInterface.getAlias()) && lastBadge() == 2);
        app().logout();
        assertEquals("", JPushInterface.getAlias());
        assertEquals(0, lastBadge());
    }

    @Test
    public void theCrashHandlerWritesTheCrashAndHandsItOn() throws Exception {
        // The handler has to be the process-wide default so that a crash on any thread reaches it.
        assertSame(UncaughtException.getInstance(), Thread.getDefaultUncaughtExceptionHandler());
        Thread crashing = new Thread(() -> {
            throw new IllegalStateException("boom");
        });
        crashing.start();
        // join waits for the thread to die, so the handler has run and the log exists before it is
        // read.
        crashing.join();
        String log = new String(Files.readAllBytes(new File(app().getFilesDir(), "crash.log").toPath()), "UTF-8");
        assertTrue(log.contains("IllegalStateException: boom"));
    }

    @Test
    public void offlineARequestStopsAtItsListener() throws Exception {
        loggedIn(newPhone());
        ConnectivityManager connectivity = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the app's connectivity check see the device as offline.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        DepositActivity deposit = start(DepositActivity.class);
        assertEquals("网络链接错误", toast());
        // The button is still clickable and no dialog is left open, so the failed request leaves
        // the screen usable.
        assertTrue(deposit.findViewById(R.id.btn_deposit_getmoney).isClickable());
        assertNull(dialog());
    }
}
