/*
 * Binds each ZhuboBean to a zhubo_item row: the name as text, a description line built from
 * getIdd, and an image loaded with Glide from getHobby.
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

public class ZhuBoAdapter extends BaseQuickAdapter<ZhuboBean, BaseViewHolder> {

    public ZhuBoAdapter(@Nullable List<ZhuboBean> data) {
        super(R.layout.zhubo_item,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final ZhuboBean item) {
        helper.setText(R.id.name,item.getName());
        String desc = "简介：";
        // An empty idd gives "简介：暂无". Otherwise the idd text follows the prefix, so idd "abc"
        // gives "简介：abc".
        if(item.getIdd().isEmpty())
            desc +="暂无";
        else desc += item.getIdd();
        helper.setText(R.id.desc,desc);
        Glide.with(MyApplication.getContext()).load(item.getHobby()).into((ImageView) helper.getView(R.id.ci));
    }
}
