/*
 * Checks that the package manager's launch intent for the app names RegisterActivity. It then
 * builds that activity from the intent and checks that its phone and code fields exist and that
 * both buttons carry the expected labels.
 */
package com.example.wx100_3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.example.wx100_3.activity.RegisterActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {

    @Test
    public void launcherShowsTheRegistrationScreen() throws Exception {
        // Points the update and SMS server meta-data at the local stub servers before any activity
        // exists.
        AppTestHelper.pointAtStandIns();
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(BuildConfig.APPLICATION_ID);
        // Only the component name is compared here; the activity is then built from its class,
        // with the launch intent attached.
        assertEquals(RegisterActivity.class.getName(), launch.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(RegisterActivity.class, launch).setup().get();
        assertNotNull(activity.findViewById(R.id.phone));
        assertNotNull(activity.findViewById(R.id.code));
        assertEquals("获取验证码", ((TextView) activity.findViewById(R.id.getCode)).getText().toString());
        assertEquals("注册", ((TextView) activity.findViewById(R.id.btn_register)).getText().toString());
    }
}
