/*
 * Checks that MainFragment's four tabs and its ViewPager stay in step both ways: a tab click moves
 * the pager, and a pager move restyles the tabs. A selected tab shows its _s icon and colour
 * 0xFFFF6A77, while an unselected tab shows its _n icon in gray.
 */
package com.example.wx100_3.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.example.wx100_3.AppTestHelper;
import com.example.wx100_3.R;
import com.example.wx100_3.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainFragmentTest {

    /**
     * The icon is the top compound drawable (index 1 of left, top, right, bottom), identified by
     * the resource id it was created from.
     */
    private void assertTab(TextView tab, int icon, int color) {
        assertEquals(icon, shadowOf(tab.getCompoundDrawables()[1]).getCreatedFromResId());
        assertEquals(color, tab.getCurrentTextColor());
    }

    @Test
    public void tabsFollowThePagerAndMoveIt() throws Exception {
        AppTestHelper.pointAtStandIns();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        MainFragment main = (MainFragment) activity.getSupportFragmentManager().findFragmentByTag("MainFragment");
        String[] titles = {"约唱", "发现", "学习", "我的"};
        for (int i = 0; i < 4; i++) {
            assertEquals(titles[i], ((TextView) main.tabSegment.getChildAt(i)).getText().toString());
        }
        assertTab((TextView) main.tabSegment.getChildAt(0), R.mipmap.yue_s, 0xFFFF6A77);
        assertTab((TextView) main.tabSegment.getChildAt(2), R.mipmap.xuexi_n, android.graphics.Color.GRAY);

        main.tabSegment.getChildAt(2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ViewPager pager = main.viewPager;
        assertEquals(2, pager.getCurrentItem());
        assertTab((TextView) main.tabSegment.getChildAt(2), R.mipmap.xuexi_s, 0xFFFF6A77);
        assertTab((TextView) main.tabSegment.getChildAt(0), R.mipmap.yue_n, android.graphics.Color.GRAY);
        // showPage sets the pager to index 2, which it already shows here, and confirms that the
        // page there is a visible ZhuboFragment.
        assertTrue(AppTestHelper.showPage(activity, 2, ZhuboFragment.class).isVisible());

        // Moving the pager alone, with no tab click, must still select the matching tab.
        AppTestHelper.showPage(activity, 3, MeFragment.class);
        assertTab((TextView) main.tabSegment.getChildAt(3), R.mipmap.me_s, 0xFFFF6A77);
        assertTrue(AppTestHelper.showPage(activity, 1, FoundFragment.class).isVisible());
        assertTrue(AppTestHelper.showPage(activity, 0, SingingFragment.class).isVisible());
    }
}
