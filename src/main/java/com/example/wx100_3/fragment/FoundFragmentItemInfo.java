/*
 * Shows one discovery entry in full. The constructor stores the position tapped in FoundFragment,
 * and onCreateView binds the views before initView reloads the FoundMsg singleton list and fills
 * the title, up to three photos and up to three text lines from that entry. Photos and the second
 * and third lines become visible only when their value is not the empty string, while the first
 * line is always shown. The back arrow returns through the activity, and the report label only
 * shows a toast.
 */
package com.example.wx100_3.fragment;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.example.wx100_3.R;
import com.example.wx100_3.activity.MyApplication;
import com.example.wx100_3.base.BaseFragment;

import java.util.ArrayList;

import untils.FoundMsg;
import untils.FoundMsgMode;

/**
 * 发现界面
 * 功能：发现条目的详细页面
 * 逻辑：根据position,通过FoundMsg.getInstance().getList()展示条目信息，内容为空的图片和文字不显示
 */

@SuppressLint("ValidFragment")
public class FoundFragmentItemInfo extends BaseFragment {

    @BindView(R.id.back)
            ImageView back;
    @BindView(R.id.title)
            TextView title;
    // 3张图片
    @BindView(R.id.photo1)
            ImageView photo1;
    @BindView(R.id.photo2)
            ImageView photo2;
    @BindView(R.id.photo3)
            ImageView photo3;
    // 3行文字
    @BindView(R.id.context1)
            TextView context1;
    @BindView(R.id.context2)
            TextView context2;
    @BindView(R.id.context3)
            TextView context3;
    @BindView(R.id.jubao)
            TextView jubao;
    private ArrayList<FoundMsgMode> list = new ArrayList<>();
    private int position;

    /**
     * Lint's check is suppressed because of this argument constructor. position must be a valid
     * index into FoundMsg.getInstance().getList(), or list.get throws in initView.
     */
    public FoundFragmentItemInfo(int position){
        this.position = position;// 获取RecyclerviewItem传递过来的position
    }

    @Override
    protected View onCreateView() {
        View view = View.inflate(getContext(),R.layout.fragment_found_item_info,null);
        ButterKnife.bind(this,view);
        initView();
        return view;
    }

    private void initView() {
        // This is the same list FoundFragment built its adapter from, so position selects the
        // tapped entry.
        list = FoundMsg.getInstance().getList();// 获取数据列表
        // 返回上一页
        back.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Goes through the activity's back handling to return to the previous screen.
                getActivity().onBackPressed();
            }
        });
        // 显示数据
        title.setText(list.get(position).getTitle());
        // Visibility is only ever set to VISIBLE here, so an empty photo keeps the visibility its
        // layout gives it. Glide loads the stored value as the image source.
        if (!list.get(position).getPhoto1().equals("")){
            photo1.setVisibility(View.VISIBLE);
            Glide.with(MyApplication.getContext()).load(list.get(position).getPhoto1()).into(photo1);
        }
        if (!list.get(position).getPhoto2().equals("")){
            photo2.setVisibility(View.VISIBLE);
            Glide.with(MyApplication.getContext()).load(list.get(position).getPhoto2()).into(photo2);
        }
        if (!list.get(position).getPhoto3().equals("")){
            photo3.setVisibility(View.VISIBLE);
            Glide.with(MyApplication.getContext()).load(list.get(position).getPhoto3()).into(photo3);
        }
        context1.setText(list.get(position).getContext1());
        // Shown unconditionally, even when the text is empty.
        context1.setVisibility(View.VISIBLE);

        if (!"".equals(list.get(position).getContext2())) {
            context2.setText(list.get(position).getContext2());
            context2.setVisibility(View.VISIBLE);
        }
        if (!"".equals(list.get(position).getContext3())){
            context3.setText(list.get(position).getContext3());
            context3.setVisibility(View.VISIBLE);
        }

        jubao.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Only a toast; nothing else is called.
                Toast.makeText(MyApplication.getContext(), "举报成功，我们将进行严格审核", Toast.LENGTH_SHORT).show();
            }
        });
    }

}
