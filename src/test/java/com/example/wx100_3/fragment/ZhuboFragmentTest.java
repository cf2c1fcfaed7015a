/*
 * Robolectric tests of ZhuboFragment's search screen. By default it shows a group list. A
 * non-empty keyword search swaps that list for a result list and a row of NiceSpinner filters, and
 * btn brings the groups back. Each test builds MainActivity afresh and gets the fragment from
 * AppTestHelper. The rows and choose helpers drive a spinner through the ListPopupWindow that
 * Robolectric recorded last, so rows must open the intended spinner before choose clicks one of
 * its rows. choose and shownNames idle the main looper so that posted list updates reach the views
 * before they are read.
 */
package com.example.wx100_3.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListPopupWindow;
import android.widget.TextView;

import com.example.wx100_3.AppTestHelper;
import com.example.wx100_3.R;
import com.example.wx100_3.activity.MainActivity;
import com.example.wx100_3.db.ZhuboBean;
import com.example.wx100_3.untils.spinner.NiceSpinner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowListPopupWindow;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ZhuboFragmentTest {
    private ZhuboFragment zhubo;

    @Before
    public void setUp() throws Exception {
        AppTestHelper.pointAtStandIns();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        zhubo = AppTestHelper.showPage(activity, 2, ZhuboFragment.class);
    }

    /**
     * Clicking the spinner opens its ListPopupWindow, and this reads back the item strings of
     * Robolectric's latest recorded popup in row order. The popup is left open, which choose
     * relies on.
     */
    private List<String> rows(NiceSpinner spinner) {
        spinner.performClick();
        ListAdapter adapter = ShadowListPopupWindow.getLatestListPopupWindow().getListView().getAdapter();
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            rows.add(adapter.getItem(i).toString());
        }
        return rows;
    }

    /**
     * Clicks a row of whichever popup was opened last. Idling the main looper afterwards runs any
     * work the selection posted before the caller checks the views.
     */
    private void choose(int row) {
        ListPopupWindow popup = ShadowListPopupWindow.getLatestListPopupWindow();
        popup.performItemClick(row);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Idles first so pending adapter changes are laid out, then reads R.id.name from each child
     * the RecyclerView holds. The result therefore lists laid-out rows, not adapter items.
     */
    private List<String> shownNames() {
        shadowOf(Looper.getMainLooper()).idle();
        List<String> names = new ArrayList<>();
        for (int i = 0; i < zhubo.recyclerview.getChildCount(); i++) {
            names.add(((TextView) zhubo.recyclerview.getChildAt(i).findViewById(R.id.name)).getText().toString());
        }
        return names;
    }

    @Test
    public void searchNarrowedBySpinnersThenBackToTheGroups() {
        // The group list starts with one row per entry of ZhuboBean.getList().
        assertEquals(ZhuboBean.getList().size(), zhubo.recyclerviewtwo.getAdapter().getItemCount());
        zhubo.recyclerviewtwo.getChildAt(0).findViewById(R.id.cli).performClick();
        assertEquals("申请已发送", ShadowToast.getTextOfLatestToast());
        // Rebinding row 0 twice must show the same fensi text each time, so binding a row again
        // must not change what it displays.
        for (int i = 0; i < 2; i++) {
            zhubo.recyclerviewtwo.getAdapter().notifyItemChanged(0);
            shadowOf(Looper.getMainLooper()).idle();
            View row = zhubo.recyclerviewtwo.findViewHolderForAdapterPosition(0).itemView;
            assertEquals("美声唱法交流群", ((TextView) row.findViewById(R.id.fensi)).getText().toString());
        }

        zhubo.etSearch.setText("流行");
        zhubo.tvSearch.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // A non-empty search hides the group list and shows both the result list and the spinner
        // row sp. Exactly two entries match this keyword.
        assertEquals(View.GONE, zhubo.recyclerviewtwo.getVisibility());
        assertEquals(View.VISIBLE, zhubo.recyclerview.getVisibility());
        assertEquals(View.VISIBLE, zhubo.sp.getVisibility());
        assertEquals(Arrays.asList("流行天后", "流行小歌手"), shownNames());

        // rows opens niceSpinnertwo so that choose clicks its first popup row. That sets the
        // spinner text to 高音 and leaves one match.
        rows(zhubo.niceSpinnertwo);
        choose(0);
        assertEquals("高音", zhubo.niceSpinnertwo.getText().toString());
        assertEquals(Arrays.asList("流行小歌手"), shownNames());
        assertEquals("简介：流行 高音 入门", ((TextView) zhubo.recyclerview.getChildAt(0).findViewById(R.id.desc)).getText().toString());
        rows(zhubo.niceSpinnerthree);
        // With the default entry left out, popup row 2 of niceSpinnerthree is 专业 (see the last
        // test). The one remaining entry's desc ends in 入门, so the list becomes empty.
        choose(2);
        assertEquals(Arrays.asList(), shownNames());

        // btn clears the search text and restores the default layout even while filters are set.
        zhubo.btn.performClick();
        assertEquals("", zhubo.etSearch.getText().toString());
        assertEquals(View.GONE, zhubo.recyclerview.getVisibility());
        assertEquals(View.GONE, zhubo.sp.getVisibility());
        assertEquals(View.VISIBLE, zhubo.recyclerviewtwo.getVisibility());
    }

    @Test
    public void emptySearchOnlyWarns() {
        // With etSearch empty, the click only shows a warning toast, and both visibilities keep
        // their default state.
        zhubo.tvSearch.performClick();
        assertEquals("搜索内容不能为空。", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, zhubo.recyclerviewtwo.getVisibility());
        assertEquals(View.GONE, zhubo.sp.getVisibility());
    }

    @Test
    public void spinnerLeavesOutTheSelectedEntryAndMapsRowsAroundIt() {
        NiceSpinner spinner = zhubo.niceSpinnerthree;
        // The popup omits the selected entry, so popup row r maps to index r when r is below the
        // selected index and to r + 1 otherwise. From index 0, row 1 gives 2. With 进阶 omitted, row
        // 2 gives 3. With 专业 omitted, row 1 gives 1 because 1 is below 3. Index 0 holds 不限水平.
        assertEquals(Arrays.asList("入门", "进阶", "专业"), rows(spinner));
        choose(1);
        assertEquals(2, spinner.getSelectedIndex());
        assertEquals(Arrays.asList("不限水平", "入门", "专业"), rows(spinner));
        choose(2);
        assertEquals(3, spinner.getSelectedIndex());
        assertEquals("专业", spinner.getText().toString());
        rows(spinner);
        choose(1);
        assertEquals(1, spinner.getSelectedIndex());
    }
}
