/*
 * Robolectric tests of the app's version check. When the installed version is older, setting up an
 * activity starts UpdateActivity with FLAG_ACTIVITY_NEW_TASK. That screen shows the release's
 * title, description and colour, and its button opens the download address through ACTION_VIEW.
 * When the versionName is 1.0.2, or when the check URL points at a loopback port, no
 * UpdateActivity may start. The positive test waits for the start with AppTestHelper.waitFor. The
 * negative one idles the main looper for two seconds and then drains the recorded starts.
 */
package com.example.wx100_3.update;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.widget.TextView;

import com.example.wx100_3.AppTestHelper;
import com.example.wx100_3.R;
import com.example.wx100_3.activity.MainActivity;
import com.example.wx100_3.activity.RegisterActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UpdateActivityTest {
    private Application app;

    @Before
    public void setUp() throws Exception {
        AppTestHelper.pointAtStandIns();
        app = RuntimeEnvironment.getApplication();
    }

    @Test
    public void olderVersionOpensTheUpdateScreen() throws Exception {
        Robolectric.buildActivity(RegisterActivity.class).setup();
        // Waits until some activity start is recorded, peeking without consuming it, so that the
        // next line can take that intent.
        AppTestHelper.waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(UpdateActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

        // The recorded intent is fed into a real UpdateActivity so its screen and button can be
        // checked.
        UpdateActivity update = Robolectric.buildActivity(UpdateActivity.class, intent).setup().get();
        assertEquals("发现新版本 1.0.2", ((TextView) update.findViewById(R.id.update_title)).getText().toString());
        assertEquals("新增约唱匹配，修复录音问题", ((TextView) update.findViewById(R.id.update_description)).getText().toString());
        // The expected texts and colour equal the release entry in StubServers.RELEASES.
        // 0xFF3D8BFF is that entry's #3D8BFF with an alpha of FF.
        assertEquals(0xFF3D8BFF, ((ColorDrawable) update.findViewById(R.id.update_layout).getBackground()).getColor());
        update.findViewById(R.id.update_btn).performClick();
        Intent download = shadowOf(update).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertEquals("https://download.update-check.example/app-1.0.2.apk", download.getDataString());
    }

    @Test
    public void latestVersionOrNoServerOpensNothing() throws Exception {
        // Sets the installed versionName to 1.0.2, the version the update screen above names, so
        // the check finds nothing newer.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "1.0.2";
        Robolectric.buildActivity(MainActivity.class).setup();
        assertNoUpdateScreenWithin2s();
        // Points the check at loopback port 9. The versionName of 1.0.2 set above still applies to
        // this second launch.
        AppTestHelper.setMetaData("UPDATE_URL", "http://127.0.0.1:9/checkAppVersion");
        Robolectric.buildActivity(RegisterActivity.class).setup();
        assertNoUpdateScreenWithin2s();
    }

    private void assertNoUpdateScreenWithin2s() throws InterruptedException {
        // An absence cannot be waited for, so the main looper is idled every 50 ms for a fixed two
        // seconds of wall time. This gives any posted launch time to happen.
        long end = System.currentTimeMillis() + 2000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        // Each getNextStartedActivity call removes the intent it returns, so the loop drains the
        // queue, and the second call in the test sees only starts made after the first. An intent
        // with no component compares as null and passes.
        for (Intent started; (started = shadowOf(app).getNextStartedActivity()) != null; ) {
            assertNotEquals(UpdateActivity.class.getName(), started.getComponent() == null ? null : started.getComponent().getClassName());
        }
    }
}
