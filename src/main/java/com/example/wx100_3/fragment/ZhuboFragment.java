/*
 * Builds the learning screen: a ThreeAdapter list shown by default, a name search box, and three
 * spinners that narrow the search results by tag. Pressing search fills searchList with the
 * entries whose name contains the text, swaps the default list for the results list and the
 * spinner row, and runs filter. Any later spinner change runs filter again over the same
 * searchList. filter keeps the entries that pass all three spinners and gives them to
 * zhuBoAdapter, and the floating button clears the box and shows the default list again.
 */
package com.example.wx100_3.fragment;

import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.wx100_3.R;
import com.example.wx100_3.activity.MyApplication;
import com.example.wx100_3.adapter.ThreeAdapter;
import com.example.wx100_3.adapter.ZhuBoAdapter;
import com.example.wx100_3.base.BaseFragment;
import com.example.wx100_3.db.ZhuboBean;
import com.example.wx100_3.untils.spinner.NiceSpinner;
import com.qmuiteam.qmui.widget.QMUIAppBarLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 学习界面
 * 功能：展示交流群列表，按名字搜索主播，用唱法、音色、水平筛选搜索结果
 */
public class ZhuboFragment extends BaseFragment {
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.card_view)
    LinearLayout cardView;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.layout_author)
    RelativeLayout layoutAuthor;
    @BindView(R.id.nice_spinnerone)
    NiceSpinner niceSpinnerone;
    @BindView(R.id.nice_spinnertwo)
    NiceSpinner niceSpinnertwo;
    @BindView(R.id.nice_spinnerthree)
    NiceSpinner niceSpinnerthree;
    @BindView(R.id.appbar)
    QMUIAppBarLayout appbar;
    @BindView(R.id.recyclerviewtwo)
    RecyclerView recyclerviewtwo;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.btn)
    FloatingActionButton btn;
    @BindView(R.id.sp)
    LinearLayout sp;

    /**
     * Fixed source for both the default list and every search, built once for each fragment
     * instance.
     */
    private ArrayList<ZhuboBean> list = ZhuboBean.getList();
    private ArrayList<ZhuboBean> searchList = new ArrayList<>();// 按名字搜索到的主播
    private ZhuBoAdapter zhuBoAdapter;
    /**
     * Index 0 of each list is the unrestricted choice, and the other words are matched as
     * substrings of idd; the same list must go to the spinner and to matches, because matches
     * looks up the spinner's selected index in it.
     */
    final List<String> one = Arrays.asList("不限唱法", "美声", "民族", "流行");
    final List<String> two = Arrays.asList("不限音色", "高音", "中音", "低音");
    final List<String> three = Arrays.asList("不限水平", "入门", "进阶", "专业");

    @Override
    protected View onCreateView() {
        View view = View.inflate(getActivity(), R.layout.fragment_zhubo, null);
        // Binding has to happen before initView, which reads every @BindView field.
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView() {
        // 交流群列表
        ThreeAdapter threeAdapter = new ThreeAdapter(list);
        // A click on any child view of a row only shows a toast.
        threeAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Toast.makeText(MyApplication.getContext(), "申请已发送", Toast.LENGTH_SHORT).show();
            }
        });
        recyclerviewtwo.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerviewtwo.setAdapter(threeAdapter);
        // 搜索结果列表
        zhuBoAdapter = new ZhuBoAdapter(null);
        recyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerview.setAdapter(zhuBoAdapter);

        // Attaching data sets each spinner to index 0; the listeners are added afterward and
        // setSelectedIndex never calls them, so no filter runs here.
        niceSpinnerone.attachDataSource(one);
        niceSpinnertwo.attachDataSource(two);
        niceSpinnerthree.attachDataSource(three);
        // One listener shared by all three spinners: every choice runs filter again over the
        // current searchList, which is empty before the first search, so the results then stay
        // empty.
        AdapterView.OnItemSelectedListener listener = new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                filter();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        };
        niceSpinnerone.setOnItemSelectedListener(listener);
        niceSpinnertwo.setOnItemSelectedListener(listener);
        niceSpinnerthree.setOnItemSelectedListener(listener);

        tvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = etSearch.getText().toString().trim();
                // Empty or whitespace-only input stops here with a toast and leaves the earlier
                // results untouched.
                if (text.isEmpty()) {
                    Toast.makeText(MyApplication.getContext(), "搜索内容不能为空。", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Clearing first keeps each search separate; any part of a name matches, so 歌手
                // finds 流行小歌手, 快乐歌手 and 新人歌手.
                searchList.clear();
                for (ZhuboBean bean : list) {
                    if (bean.getName().contains(text)) {
                        searchList.add(bean);
                    }
                }
                recyclerviewtwo.setVisibility(View.GONE);
                recyclerview.setVisibility(View.VISIBLE);
                sp.setVisibility(View.VISIBLE);
                // Spinner choices made before this search still apply, so the new name matches are
                // narrowed by them straight away.
                filter();
            }
        });
        // 返回交流群列表
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Resets only the text and which views are visible; searchList and the spinner
                // choices remain, so the next search reuses those spinner settings.
                etSearch.setText("");
                recyclerview.setVisibility(View.GONE);
                sp.setVisibility(View.GONE);
                recyclerviewtwo.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * 三个筛选条件同时生效，第一项“不限”不筛选，其他项保留简介中含有它的主播
     */
    private void filter() {
        // With the spinners on 流行, 高音 and 不限水平 and a search for 歌手, only 流行小歌手 (流行 高音 入门) passes,
        // because 快乐歌手 has 低音 and 新人歌手 has no tags.
        ArrayList<ZhuboBean> result = new ArrayList<>();
        for (ZhuboBean bean : searchList) {
            if (matches(bean, niceSpinnerone, one) && matches(bean, niceSpinnertwo, two)
                    && matches(bean, niceSpinnerthree, three)) {
                result.add(bean);
            }
        }
        // Each run hands the adapter a fresh list, so searchList itself never becomes adapter
        // data.
        zhuBoAdapter.setNewData(result);
    }

    private boolean matches(ZhuboBean bean, NiceSpinner spinner, List<String> items) {
        // Index 0 returns true without reading items; any other index needs its word inside idd,
        // so 中音 matches 流行 中音 专业.
        return spinner.getSelectedIndex() == 0 || bean.getIdd().contains(items.get(spinner.getSelectedIndex()));
    }
}
