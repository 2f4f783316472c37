package com.altevia.utils;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.rules.ExternalResource;

import java.util.function.BooleanSupplier;

import server.StubServer;

/**
 * Runs the backend stand-in on a free port for a test, with the app pointed at it.
 */
public class StubServerRule extends ExternalResource {
    public StubServer server;

    @Override
    protected void before() throws Throwable {
        server = new StubServer("stubs/server/data.json");
        server.start(0);
        System.setProperty("api.url", "http://127.0.0.1:" + server.getPort() + "/");
    }

    @Override
    protected void after() {
        server.stop();
        System.clearProperty("api.url");
    }

    /** Runs the main looper until done holds, for five seconds at most. */
    public static void idleUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
