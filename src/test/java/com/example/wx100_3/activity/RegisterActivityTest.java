/*
 * Drives RegisterActivity through its phone-and-code registration against the stub SMS server:
 * requesting a code, registering with it, a rejected code, the number that needs no code, an
 * invalid number, and a second launch after registration. Each test builds a fresh activity with
 * start(), fills fields with type() and presses buttons with click(). It reads the outcome from
 * toasts, dialogs, the next started intent and the "register" shared preferences.
 * StubServers.CODES records the code issued per phone number, which is how a test learns what to
 * type.
 */
package com.example.wx100_3.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.example.wx100_3.AppTestHelper;
import com.example.wx100_3.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import stubserver.StubServers;
import untils.CustomProgressDlg;

@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest {
    private RegisterActivity activity;

    @Before
    public void setUp() throws Exception {
        AppTestHelper.pointAtStandIns();
    }

    private void start() {
        activity = Robolectric.buildActivity(RegisterActivity.class).setup().get();
    }

    private void type(int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
    }

    /**
     * Reads the isRegister flag, which defaults to false when it was never written.
     */
    private boolean registered() {
        return activity.getSharedPreferences("register", Context.MODE_PRIVATE).getBoolean("isRegister", false);
    }

    /**
     * Success requires all three at once: MainActivity is the next started activity, the flag is
     * true, and the register screen is finishing.
     */
    private void assertOpenedMainScreen() {
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(registered());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void registersWithTheCodeTheServerSent() throws Exception {
        start();
        type(R.id.phone, "13812345678");
        click(R.id.getCode);
        // Drains main-looper work queued by the click so the countdown's first label is in place
        // before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        TextView getCode = activity.findViewById(R.id.getCode);
        assertEquals("60s", getCode.getText().toString());
        assertFalse(getCode.isClickable());
        // The toast depends on the stub server's reply, so waitFor keeps idling the looper in real
        // time, for up to ten seconds, instead of asserting at once.
        AppTestHelper.waitFor(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        // A null here would mean no code request reached the stub server for this number.
        String code = StubServers.CODES.get("13812345678");
        assertNotNull(code);

        type(R.id.code, code);
        click(R.id.btn_register);
        // The progress dialog must already be showing right after the click, before the reply is
        // handled.
        assertTrue(ShadowDialog.getLatestDialog() instanceof CustomProgressDlg);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        AppTestHelper.waitFor(() -> activity.isFinishing());
        assertOpenedMainScreen();
        AppTestHelper.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());

        // Advancing the looper clock by 60 seconds runs the countdown out, so the button gets back
        // its first label and becomes clickable again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals("获取验证码", getCode.getText().toString());
        assertTrue(getCode.isClickable());
    }

    @Test
    public void wrongCodeShowsTheServersMessageAndStays() throws Exception {
        start();
        type(R.id.phone, "13700000001");
        // No code was requested for this number, so registration is expected to fail with the
        // server's message, leaving the screen open and the flag false.
        type(R.id.code, "123456");
        click(R.id.btn_register);
        AppTestHelper.waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());
        assertFalse(registered());
    }

    @Test
    public void testAccountNeedsNoCode() {
        start();
        // This number gets its toast at once, with no looper idling and no countdown, and it
        // registers without a code.
        type(R.id.phone, "13900000000");
        click(R.id.getCode);
        assertEquals("测试账户无需获取验证码", ShadowToast.getTextOfLatestToast());
        assertEquals("获取验证码", ((TextView) activity.findViewById(R.id.getCode)).getText().toString());
        click(R.id.btn_register);
        assertOpenedMainScreen();
    }

    @Test
    public void notAMobileNumberStartsNoCountdown() {
        start();
        type(R.id.phone, "12345");
        click(R.id.getCode);
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        assertEquals("获取验证码", ((TextView) activity.findViewById(R.id.getCode)).getText().toString());
        assertFalse(StubServers.CODES.containsKey("12345"));
    }

    @Test
    public void registeredUserGoesStraightToTheMainScreen() {
        start();
        type(R.id.phone, "13900000000");
        click(R.id.btn_register);

        // A second activity built after a successful registration is expected to skip its layout,
        // so the phone field is absent, and to open the main screen straight away.
        activity = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        assertNull(activity.findViewById(R.id.phone));
        assertOpenedMainScreen();
    }
}
