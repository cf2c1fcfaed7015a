/*
 * Builds the home screen of four pages under a tab bar. onCreateView inflates and binds the
 * layout. initView then creates a pager adapter that makes each page fragment on demand, fills the
 * QMUITabSegment with four icon tabs and links the segment to the QMUIViewPager. Pages and tabs
 * are paired by index, so the order of the addTab calls decides which label sits over which page.
 */
package com.example.wx100_3.fragment;

import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.wx100_3.R;
import com.example.wx100_3.activity.MyApplication;
import com.example.wx100_3.base.BaseFragment;
import com.qmuiteam.qmui.arch.QMUIFragment;
import com.qmuiteam.qmui.arch.QMUIFragmentPagerAdapter;
import com.qmuiteam.qmui.widget.QMUITabSegment;
import com.qmuiteam.qmui.widget.QMUIViewPager;

/**
 * 主界面
 * 功能：4个fragment的展示
 * 逻辑：tabSegment.reset(),通过QMUITabSegment.Tab添加4个fragment标题和图片，注意点击和未点击的区别
 *      tabSegment.setDefaultSelectedColor(Color.parseColor("#FF6A77"));
 *      viewPager.setAdapter(adapter);
 *      tabSegment.setupWithViewPager(viewPager, false);
 */
public class MainFragment extends BaseFragment {
    @BindView(R.id.viewpager)
    QMUIViewPager viewPager;
    @BindView(R.id.tabSegment)
    QMUITabSegment tabSegment;
    @Override
    protected View onCreateView() {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_main,null);
        ButterKnife.bind(this,view);
        initView();
        return view;
    }

    private void initView() {
        // The child fragment manager keeps the page fragments owned by this fragment rather than
        // by the activity.
        QMUIFragmentPagerAdapter adapter = new QMUIFragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public QMUIFragment createFragment(int position) {
                // Positions 0 to 2 map to explicit pages. Any other position, in practice 3 since
                // getCount returns 4, yields MeFragment.
                switch (position){
                    case 0:
                        return new SingingFragment();
                    case 1:
                        return new FoundFragment();
                    case 2:
                        return new ZhuboFragment();
                }
                return new MeFragment();
            }

            @Override
            public int getCount() {
                return 4;
            }
        };

        // Clears earlier tabs so that calling initView again does not add a second set.
        tabSegment.reset();
        QMUITabSegment.Tab tab      = new QMUITabSegment.Tab(ContextCompat.getDrawable(MyApplication.getContext(),R.mipmap.xuexi_n),ContextCompat.getDrawable(MyApplication.getContext(),R.mipmap.xuexi_s),"学习",false);
        QMUITabSegment.Tab tab1 = new QMUITabSegment.Tab(ContextCompat.getDrawable(MyApplication.getContext(),R.mipmap.found_n),ContextCompat.getDrawable(MyApplication.getContext(),R.mipmap.found_s),"发现",false);
        QMUITabSegment.Tab tab2 = new QMUITabSegment.Tab(ContextCompat.getDrawable(MyApplication.getContext(),R.mipmap.yue_n),ContextCompat.getDrawable(MyApplication.getContext(),R.mipmap.yue_s),"约唱",false);
        QMUITabSegment.Tab tab3 = new QMUITabSegment.Tab(ContextCompat.getDrawable(MyApplication.getContext(),R.mipmap.me_n),ContextCompat.getDrawable(MyApplication.getContext(),R.mipmap.me_s),"我的",false);
        // With this addTab order, index 0 "约唱" pairs with SingingFragment, 1 "发现" with
        // FoundFragment, 2 "学习" with ZhuboFragment and 3 "我的" with MeFragment.
        tabSegment.addTab(tab2);
        tabSegment.addTab(tab1);
        tabSegment.addTab(tab);
        tabSegment.addTab(tab3);
        tabSegment.setDefaultSelectedColor(Color.parseColor("#FF6A77"));
        // Tabs added after reset are drawn only once the segment is told its data changed.
        tabSegment.notifyDataChanged();
        viewPager.setAdapter(adapter);
        // false keeps the tabs added above instead of taking tab titles from the adapter.
        tabSegment.setupWithViewPager(viewPager,false);
    }

}
