package com.health.patient;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import stubs.ToogooServer;

/** Starts the server stand-in once, saves a login as the login would, and waits for replies. */
public class TestSupport {

    public static void startServer() throws IOException {
        if (System.getProperty("toogoo.host") == null) {
            int port = ToogooServer.start(0).getAddress().getPort();
            System.setProperty("toogoo.host", "http://localhost:" + port + "/");
        }
    }

    public static void login() {
        RuntimeEnvironment.getApplication().getSharedPreferences("app", Context.MODE_PRIVATE).edit()
                .putString("uid", "u1").putString("token", "t1").commit();
    }

    /** Clicks and runs the main looper, where ButterKnife's click debouncing re-enables clicks. */
    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds, for five seconds at most. */
    public static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }
}
