/*
 * Checks the singing page at pager index 0. It covers the swipeable card deck, the record, play
 * and pause cycle of the record button, the sex and age pickers, the jump to the SingingInfo
 * result page, and the dialog shown after permissions are refused. Microphone permission is
 * granted before the activity is created. Swipes are built from raw MotionEvents, and playback
 * goes through Robolectric's ShadowMediaPlayer with a fixed clip length.
 */
package com.example.wx100_3.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.example.wx100_3.AppTestHelper;
import com.example.wx100_3.BuildConfig;
import com.example.wx100_3.R;
import com.example.wx100_3.activity.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SingingFragmentTest {
    private MainActivity activity;
    private SingingFragment singing;

    @Before
    public void setUp() throws Exception {
        AppTestHelper.pointAtStandIns();
        // The microphone is allowed: the storage request is then the only one, and its answer reaches the fragment.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        singing = AppTestHelper.showPage(activity, 0, SingingFragment.class);
    }

    /**
     * The deck's last child is taken as the top card, since later children draw over earlier ones.
     */
    private String topCard() {
        RecyclerView deck = singing.card;
        View top = deck.getChildAt(deck.getChildCount() - 1);
        return ((TextView) top.findViewById(R.id.title)).getText().toString();
    }

    private void swipeTopCard() {
        RecyclerView deck = singing.card;
        View top = deck.getChildAt(deck.getChildCount() - 1);
        // The gesture starts at the card's centre, moves 50 px right every 10 ms for 10 steps,
        // then lifts at 500 px right at 110 ms.
        float x = top.getX() + top.getWidth() / 2f;
        float y = top.getY() + top.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        deck.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            deck.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x + i * 50, y, 0));
        }
        deck.dispatchTouchEvent(MotionEvent.obtain(t, t + 110, MotionEvent.ACTION_UP, x + 500, y, 0));
        // Two seconds of looper time let the swipe settle before the next read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    /**
     * Returns the resource id the drawable was created from, so images compare as ids.
     */
    private int image(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void swipedTopCardGoesToTheBottomOfTheDeck() {
        assertEquals("《七里香》", topCard());
        swipeTopCard();
        assertEquals("《过火》", topCard());
        // Six more swipes make seven in all, and the first card comes back on top, so the deck
        // rotates through seven cards.
        for (int i = 0; i < 6; i++) {
            swipeTopCard();
        }
        assertEquals("《七里香》", topCard());
    }

    @Test
    public void recordsAtLeastFiveSecondsThenPlaysAndPauses() throws Exception {
        // Every media source reports a length of 3000 ms, so playback ends three seconds after it
        // starts.
        ShadowMediaPlayer.setMediaInfoProvider((DataSource source) -> new ShadowMediaPlayer.MediaInfo(3000, 0));
        singing.recordImg.performClick();
        assertEquals("点击停止", singing.recordPs.getText().toString());
        assertEquals(R.drawable.record, image(singing.recordImg));
        // A stop tap before five seconds is refused with a toast, and recording goes on.
        singing.recordImg.performClick();
        assertEquals("录音时长不能低于5s", ShadowToast.getTextOfLatestToast());
        assertEquals("点击停止", singing.recordPs.getText().toString());

        // waitFor polls, for up to ten seconds, until the elapsed label reads 5s.
        AppTestHelper.waitFor(() -> "5s".equals(singing.recordTime.getText().toString()));
        singing.recordImg.performClick();
        assertEquals("点击播放", singing.recordPs.getText().toString());
        singing.recordImg.performClick();
        assertEquals("点击暂停", singing.recordPs.getText().toString());
        assertEquals(R.drawable.pause, image(singing.recordImg));
        singing.recordImg.performClick();
        assertEquals("点击播放", singing.recordPs.getText().toString());
        singing.recordImg.performClick();
        assertEquals("点击暂停", singing.recordPs.getText().toString());
        // Four seconds of looper time outlast the 3000 ms clip, so the label returns to the play
        // prompt by itself.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals("点击播放", singing.recordPs.getText().toString());
    }

    @Test
    public void sexAndAgeChoicesAndTheResultPage() {
        singing.sex_woman.performClick();
        assertEquals(R.drawable.nv_s, image(singing.sex_woman));
        assertEquals(R.drawable.nan_n, image(singing.sex_man));

        singing.age.performClick();
        ListView ages = (ListView) ShadowDialog.getLatestDialog().findViewById(android.R.id.list);
        // The age list opens with position 1 checked; after 3 is picked, the list reopens with 3
        // checked, so the choice is kept.
        assertEquals(1, ages.getCheckedItemPosition());
        shadowOf(ages).performItemClick(3);
        assertEquals("40以上", singing.age_text.getText().toString());
        singing.age.performClick();
        ListView again = (ListView) ShadowDialog.getLatestDialog().findViewById(android.R.id.list);
        assertEquals(3, again.getCheckedItemPosition());

        // A recording is started before the jump so the test can see that opening the result page
        // resets the record label, and that a tap after returning starts recording again.
        singing.recordImg.performClick();
        singing.btn.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        SingingInfo info = (SingingInfo) activity.getSupportFragmentManager().findFragmentById(R.id.qmuidemo);
        // The value 2 follows from the woman choice made above.
        assertEquals(2, info.sex);
        assertEquals("点击录音", singing.recordPs.getText().toString());
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        singing.recordImg.performClick();
        assertEquals("点击停止", singing.recordPs.getText().toString());
    }

    @Test
    public void refusedPermissionOffersThisAppsSettings() {
        // The permission request made during setup supplies the request code that the answer must
        // carry.
        int requestCode = shadowOf(activity).getLastRequestedPermission().requestCode;
        // The answer grants the first permission and refuses the other two, which is expected to
        // raise the settings dialog.
        activity.onRequestPermissionsResult(requestCode, singing.permissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("已禁用权限，请手动授予", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        Intent settings = shadowOf(activity).getNextStartedActivity();
        // Other activities may have been started earlier, so started intents are skipped until the
        // app-details settings one is found.
        while (!Settings.ACTION_APPLICATION_DETAILS_SETTINGS.equals(settings.getAction())) {
            settings = shadowOf(activity).getNextStartedActivity();
        }
        assertEquals("package:" + BuildConfig.APPLICATION_ID, settings.getDataString());

        dialog.show();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());

        // With the microphone now refused, a record tap shows the dialog again instead of starting
        // a recording.
        shadowOf(activity.getApplication()).denyPermissions(Manifest.permission.RECORD_AUDIO);
        singing.recordImg.performClick();
        assertTrue(dialog.isShowing());
        assertEquals("点击录音", singing.recordPs.getText().toString());
    }
}
