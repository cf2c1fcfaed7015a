/*
 * Checks the found page, which is the second page of the main screen's pager. It covers the page's
 * title, its rows built from FoundMsg's entries, and the detail fragment that a tapped row puts in
 * the activity's qmuidemo container. The detail is compared field by field with the FoundMsg entry
 * at the same position. The tests also check which photo and text views stay hidden, and that
 * going back, by the detail's button or by the activity, restores MainFragment.
 */
package com.example.wx100_3.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.example.wx100_3.AppTestHelper;
import com.example.wx100_3.R;
import com.example.wx100_3.activity.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import untils.FoundMsg;
import untils.FoundMsgMode;

@RunWith(RobolectricTestRunner.class)
public class FoundFragmentTest {
    private MainActivity activity;
    private FoundFragment found;

    @Before
    public void setUp() throws Exception {
        AppTestHelper.pointAtStandIns();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Index 1 of the pager holds FoundFragment, and showPage idles the looper so the rows are
        // laid out.
        found = AppTestHelper.showPage(activity, 1, FoundFragment.class);
    }

    /**
     * Clicks the row view at that child index, runs the resulting transaction and returns whatever
     * now sits in qmuidemo, cast to the detail type. Child index equals list position only while
     * the list is unscrolled.
     */
    private FoundFragmentItemInfo tapRow(int position) {
        found.recyclerView.getChildAt(position).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return (FoundFragmentItemInfo) activity.getSupportFragmentManager().findFragmentById(R.id.qmuidemo);
    }

    @Test
    public void rowOpensItsDetailPageAndBackReturns() {
        assertEquals("发现", found.topBar.getText().toString());
        assertEquals(1, found.recyclerView.getItemDecorationCount());
        FoundMsgMode entry = FoundMsg.getInstance().getList().get(1);
        assertEquals(entry.getTitle(), ((TextView) found.recyclerView.getChildAt(1).findViewById(R.id.name)).getText().toString());

        FoundFragmentItemInfo info = tapRow(1);
        assertEquals(entry.getTitle(), info.title.getText().toString());
        assertEquals(entry.getContext1(), info.context1.getText().toString());
        assertEquals(entry.getContext2(), info.context2.getText().toString());
        info.jubao.performClick();
        assertEquals("举报成功，我们将进行严格审核", ShadowToast.getTextOfLatestToast());

        info.back.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.qmuidemo) instanceof MainFragment);
        assertTrue(found.isVisible());
    }

    @Test
    public void emptyPhotosAndTextsStayHidden() {
        // Entry 2 is expected to set only its first text, so its other texts and all three photos
        // stay GONE. Entry 1, checked below, has one photo and two texts.
        FoundFragmentItemInfo info = tapRow(2);
        assertEquals(View.GONE, info.photo1.getVisibility());
        assertEquals(View.GONE, info.photo2.getVisibility());
        assertEquals(View.GONE, info.photo3.getVisibility());
        assertEquals(View.VISIBLE, info.context1.getVisibility());
        assertEquals(View.GONE, info.context2.getVisibility());
        assertEquals(View.GONE, info.context3.getVisibility());

        // Going back to the list before the next tap means the container holds only one detail at
        // a time.
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        info = tapRow(1);
        assertEquals(View.VISIBLE, info.photo1.getVisibility());
        assertEquals(View.GONE, info.photo2.getVisibility());
        assertEquals(View.VISIBLE, info.context2.getVisibility());
        assertEquals(View.GONE, info.context3.getVisibility());
    }
}
