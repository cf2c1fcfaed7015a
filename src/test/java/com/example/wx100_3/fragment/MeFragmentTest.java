/*
 * Checks the personal page at pager index 3. It covers picking options from the dialogs its rows
 * open, how the voice options depend on the chosen sex, and the match dialog whose timer counts
 * seconds until it closes with a toast. The controller is kept so that a test can destroy the
 * activity mid-count and check that no later toast appears. Time moves only through idleFor on the
 * main looper, so the timer text can be checked at exact seconds.
 */
package com.example.wx100_3.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.example.wx100_3.AppTestHelper;
import com.example.wx100_3.R;
import com.example.wx100_3.activity.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MeFragmentTest {
    private ActivityController<MainActivity> controller;
    private MeFragment me;

    @Before
    public void setUp() throws Exception {
        AppTestHelper.pointAtStandIns();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        me = AppTestHelper.showPage(controller.get(), 3, MeFragment.class);
    }

    /** Opens the row's dialog, picks the option at that index and returns the options it offered. */
    private List<String> choose(View row, int index) {
        row.performClick();
        // The row's dialog is expected to hold its choices in a ListView with the framework list
        // id, as list-style dialogs do.
        ListView options = (ListView) ShadowDialog.getLatestDialog().findViewById(android.R.id.list);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < options.getAdapter().getCount(); i++) {
            texts.add(options.getAdapter().getItem(i).toString());
        }
        // The option texts are collected before the click, because the click may dismiss the
        // dialog.
        shadowOf(options).performItemClick(index);
        return texts;
    }

    private void waitSeconds(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    private String timer() {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.content)).getText().toString();
    }

    @Test
    public void choicesFollowTheSexAndTheMatchTimesOut() {
        assertEquals("个人中心", me.topBar.getText().toString());
        choose(me.xmRly, 2);
        assertEquals("斗歌", me.xm_text.getText().toString());
        choose(me.slRly, 1);
        assertEquals("略有实力", me.sl_text.getText().toString());
        assertEquals(Arrays.asList("正太音", "成熟音", "浑厚音"), choose(me.syRly, 2));
        assertEquals("浑厚音", me.voice_text.getText().toString());
        // Choosing the second sex replaces the voice options and resets the voice text to the
        // first option of the new list.
        choose(me.sexRly, 1);
        assertEquals("女", me.sex_text.getText().toString());
        assertEquals("萝莉音", me.voice_text.getText().toString());
        assertEquals(Arrays.asList("萝莉音", "少女音", "成熟音"), choose(me.syRly, 1));
        assertEquals("少女音", me.voice_text.getText().toString());

        me.btn.performClick();
        waitSeconds(1);
        assertEquals("00:01", timer());
        waitSeconds(1);
        assertEquals("00:02", timer());
        // After 20 seconds in all, the match dialog has closed and the failure toast has appeared.
        waitSeconds(18);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("匹配失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void tapDuringACountStartsNothingNew() {
        me.btn.performClick();
        Dialog first = ShadowDialog.getLatestDialog();
        waitSeconds(5);
        // A tap five seconds in must neither open a new dialog nor restart the count: one second
        // later the timer reads 00:06, not 00:01.
        me.btn.performClick();
        assertSame(first, ShadowDialog.getLatestDialog());
        waitSeconds(1);
        assertEquals("00:06", timer());
        waitSeconds(14);
        assertFalse(first.isShowing());

        me.btn.performClick();
        assertNotSame(first, ShadowDialog.getLatestDialog());
        waitSeconds(1);
        assertEquals("00:01", timer());

        int toasts = ShadowToast.shownToastCount();
        // With the activity destroyed mid-count, 20 more seconds pass without any new toast.
        controller.pause().stop().destroy();
        waitSeconds(20);
        assertEquals(toasts, ShadowToast.shownToastCount());
    }
}
