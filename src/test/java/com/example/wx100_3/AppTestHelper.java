package com.example.wx100_3;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;

import com.sun.net.httpserver.HttpServer;

import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.concurrent.Callable;

import stubserver.StubServers;

/** Starts the stand-in servers once and points the app's server-address settings at them. */
public class AppTestHelper {
    private static HttpServer server;

    public static String serverUrl() throws IOException {
        if (server == null) {
            // Port 0 lets the OS pick a free port. The server starts once and is reused by every
            // later test in the same JVM.
            server = StubServers.start(0);
        }
        // The trailing slash matters because the app appends paths such as sendCode directly.
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** Sets a manifest meta-data value as the app reads it. */
    public static void setMetaData(String name, String value) {
        Application app = RuntimeEnvironment.getApplication();
        // This writes into the package info Robolectric returns when the app asks for
        // GET_META_DATA.
        Bundle metaData = shadowOf(app.getPackageManager())
                .getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData;
        metaData.putString(name, value);
    }

    public static void pointAtStandIns() throws IOException {
        // Call this before building an activity, so the values are present when the app reads
        // them.
        setMetaData("UPDATE_URL", serverUrl() + "checkAppVersion");
        setMetaData("SMS_SERVER_URL", serverUrl());
    }

    /** Shows the main screen's page at that position and returns its fragment. */
    public static <T extends Fragment> T showPage(FragmentActivity activity, int position, Class<T> page) {
        ((ViewPager) activity.findViewById(R.id.viewpager)).setCurrentItem(position, false);
        // Drains the main looper so the page switch and fragment attach finish before the search.
        shadowOf(Looper.getMainLooper()).idle();
        // Pages are child fragments of the MainFragment tag, not of the activity.
        Fragment main = activity.getSupportFragmentManager().findFragmentByTag("MainFragment");
        for (Fragment fragment : main.getChildFragmentManager().getFragments()) {
            if (page.isInstance(fragment)) {
                return page.cast(fragment);
            }
        }
        throw new AssertionError(page.getSimpleName() + " is not shown");
    }

    /** Runs the main looper until the condition holds, for at most ten seconds. */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        // A wall-clock deadline is used because HTTP callbacks run on real threads that idle()
        // does not advance.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in time");
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }
}
