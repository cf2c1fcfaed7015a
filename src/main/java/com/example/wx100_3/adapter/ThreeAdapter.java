/*
 * Shows ZhuboBean rows in fensi_layout. Each row gets one of four fixed group names, chosen by its
 * position, and an image loaded from the item's hobby field. The R.id.cli view is registered for
 * the base adapter's child-click listener.
 */
package com.example.wx100_3.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.wx100_3.R;
import com.example.wx100_3.activity.MyApplication;
import com.example.wx100_3.db.ZhuboBean;

import java.util.List;

public class ThreeAdapter extends BaseQuickAdapter<ZhuboBean, BaseViewHolder> {

    private String[] itemStr={"美声唱法交流群","民族唱法交流群","流行音乐全掌握群","KTV一哥叫你唱群"};
    /**
     * Holds only the most recently computed index and is overwritten on every bind.
     */
    private int index=0;

    public ThreeAdapter(@Nullable List<ZhuboBean> data) {
        super(R.layout.fensi_layout,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final ZhuboBean item) {
        // The group name follows the row's position, so a rebound row keeps its name
        index=helper.getLayoutPosition()%itemStr.length;
        helper.setText(R.id.fensi,itemStr[index])
                .addOnClickListener(R.id.cli);
        Glide.with(MyApplication.getContext()).load(item.getHobby()).into((ImageView) helper.getView(R.id.cimage));
    }
}
