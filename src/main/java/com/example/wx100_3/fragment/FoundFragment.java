/*
 * Shows the discovery list. onCreateView inflates the layout, binds views with ButterKnife, titles
 * the top bar and then fills the RecyclerView from the shared FoundMsg singleton list. Tapping an
 * item opens FoundFragmentItemInfo with the tapped position, which reads the same singleton list,
 * so both screens rely on that list keeping its order.
 */
package com.example.wx100_3.fragment;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.wx100_3.R;
import com.example.wx100_3.activity.MyApplication;
import com.example.wx100_3.adapter.FoundRvAdpater;
import com.example.wx100_3.base.BaseFragment;
import com.qmuiteam.qmui.widget.QMUITopBar;

import java.util.ArrayList;

import untils.FoundMsg;
import untils.FoundMsgMode;
import untils.GridDividerItemDecoration;

/**
 * 发现界面
 * 功能：展示发现列表
 * 逻辑：通过getInstance().getList()获取数据，使用StaggeredGridLayoutManager，
 *      adpater.setOnItemClikListener()建立点击事件监听
 */
public class FoundFragment extends BaseFragment {
    private FoundRvAdpater adpater;// 适配器
    private ArrayList<FoundMsgMode> list = new ArrayList<>();
    @BindView(R.id.recyclerview)
            RecyclerView recyclerView;
    @BindView(R.id.topBar)
            QMUITopBar topBar;
    @Override
    protected View onCreateView() {
        View view = View.inflate(getActivity(), R.layout.fragment_found,null);
        // Binding must come before setTitle and initView, because both use bound fields that stay
        // null until then.
        ButterKnife.bind(this,view);
        topBar.setTitle("发现");
        initView();
        return view;
    }

    private void initView() {
        // Replaces the empty list made at the field, so the adapter and the detail page read one
        // shared list.
        list = FoundMsg.getInstance().getList();
        adpater = new FoundRvAdpater(list);
        // 添加分割线
        recyclerView.addItemDecoration(new GridDividerItemDecoration(MyApplication.getContext(),1));
        // One span in a vertical staggered layout gives a single column.
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(1,StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adpater);
        // 设置点击事件，打开详情页面
        adpater.setOnItemClikListener(new FoundRvAdpater.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Only the index is passed, and the detail page looks the item up again by
                // position.
                FoundFragmentItemInfo foundFragmentItemInfo = new FoundFragmentItemInfo(position);
                startFragment(foundFragmentItemInfo);
            }
        });
    }

}
