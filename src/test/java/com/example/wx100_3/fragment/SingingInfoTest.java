/*
 * Checks the SingingInfo result page reached from the singing page's button. Each shown text must
 * come from the TestResult list for the chosen sex, and the page must survive activity recreation.
 * Back must return to MainFragment, and the number of visible stars must match an entry's rating.
 * Because the result is taken from a list, each text is checked by membership in a set built from
 * the whole list rather than by exact value.
 */
package com.example.wx100_3.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.example.wx100_3.AppTestHelper;
import com.example.wx100_3.R;
import com.example.wx100_3.activity.MainActivity;
import com.example.wx100_3.db.TestResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import untils.TestResultMode;

@RunWith(RobolectricTestRunner.class)
public class SingingInfoTest {
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    private SingingInfo openResult(boolean woman) throws Exception {
        AppTestHelper.pointAtStandIns();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        SingingFragment singing = AppTestHelper.showPage(activity, 0, SingingFragment.class);
        (woman ? singing.sex_woman : singing.sex_man).performClick();
        singing.btn.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return (SingingInfo) activity.getSupportFragmentManager().findFragmentById(R.id.qmuidemo);
    }

    /**
     * Each field is checked on its own, so a page mixing fields from different entries of the list
     * would also pass.
     */
    private void assertTextsFrom(SingingInfo info, ArrayList<TestResultMode> list) {
        Set<String> bzd = new HashSet<>(), sl = new HashSet<>(), ys = new HashSet<>(), xdz = new HashSet<>(), mlz = new HashSet<>();
        for (TestResultMode mode : list) {
            bzd.add(mode.getBzd());
            sl.add(mode.getSl());
            ys.add(mode.getYs());
            xdz.add(mode.getXdz());
            mlz.add(mode.getMlz());
        }
        assertTrue(bzd.contains(info.bzd.getText().toString()));
        assertTrue(sl.contains(info.sl.getText().toString()));
        assertTrue(ys.contains(info.ys.getText().toString()));
        assertTrue(xdz.contains(info.xdz.getText().toString()));
        assertTrue(mlz.contains(info.mlz.getText().toString()));
    }

    @Test
    public void manGetsAResultFromTheBoysListAndBackReturns() throws Exception {
        assertTextsFrom(openResult(false), TestResult.getInstance().getListBoy());
        // Recreating the activity must restore the result page in the container, with its texts
        // still drawn from the boys' list.
        activity = controller.recreate().get();
        shadowOf(Looper.getMainLooper()).idle();
        SingingInfo info = (SingingInfo) activity.getSupportFragmentManager().findFragmentById(R.id.qmuidemo);
        assertTextsFrom(info, TestResult.getInstance().getListBoy());
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.qmuidemo) instanceof MainFragment);
        assertTrue(AppTestHelper.showPage(activity, 0, SingingFragment.class).isVisible());
    }

    @Test
    public void womanGetsAResultFromTheGirlsList() throws Exception {
        assertTextsFrom(openResult(true), TestResult.getInstance().getListGirl());
    }

    @Test
    public void starsFollowTheRating() throws Exception {
        ArrayList<TestResultMode> boys = TestResult.getInstance().getListBoy();
        // TestResult's boys' list is shared state that is changed in place here, so a copy is kept
        // and put back in finally for later tests.
        ArrayList<TestResultMode> saved = new ArrayList<>(boys);
        try {
            for (int i = 0; i < boys.size(); i++) {
                TestResultMode m = boys.get(i);
                // Every entry keeps its texts but gets 2 as its last constructor value. Whichever
                // entry is picked, the page should then show exactly two stars.
                boys.set(i, new TestResultMode(m.getBzd(), m.getSl(), m.getYs(), m.getXdz(), m.getMlz(), 2));
            }
            SingingInfo info = openResult(false);
            int shown = 0;
            for (ImageView star : new ImageView[]{info.s1, info.s2, info.s3, info.s4, info.s5}) {
                shown += star.getVisibility() == View.VISIBLE ? 1 : 0;
            }
            assertEquals(2, shown);
        } finally {
            boys.clear();
            boys.addAll(saved);
        }
    }
}
