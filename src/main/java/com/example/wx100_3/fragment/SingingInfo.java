/*
 * Shows a randomly assembled profile for one sex code. The constructor stores the code in the
 * arguments, and onCreateView inflates the layout, binds the views through
 * SingingInfo_ViewBinding, reads the code back and calls initView. initView takes the boy or girl
 * list from the TestResult singleton and loads a random head image from hdm or hdw. It fills five
 * text views and a row of one to five stars from entries picked at random.
 */
package com.example.wx100_3.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.example.wx100_3.R;
import com.example.wx100_3.activity.MyApplication;
import com.example.wx100_3.base.BaseFragment;
import com.example.wx100_3.db.TestResult;

import java.util.ArrayList;
import java.util.Random;

import untils.TestResultMode;

/**
 * The sex code also goes into the arguments, so a fragment rebuilt by the system after a process
 * restart reads it back.
 */
@SuppressLint("ValidFragment")
public class SingingInfo extends BaseFragment {


    /**
     * These fields are assigned directly by SingingInfo_ViewBinding in the same package, so they
     * cannot be private and must keep these exact names.
     */
    @BindView(R.id.head)
    ImageView head;
    @BindView(R.id.bzd)
    TextView bzd;
    @BindView(R.id.sl)
    TextView sl;
    @BindView(R.id.ys)
    TextView ys;
    @BindView(R.id.xdz)
    TextView xdz;
    @BindView(R.id.mlz)
    TextView mlz;
    /**
     * s1 to s5 form the star row, and initView shows the first N of them.
     */
    @BindView(R.id.s1)
    ImageView s1;
    @BindView(R.id.s2)
    ImageView s2;
    @BindView(R.id.s3)
    ImageView s3;
    @BindView(R.id.s4)
    ImageView s4;
    @BindView(R.id.s5)
    ImageView s5;

    /**
     * initView replaces this empty list with a TestResult list before reading from it.
     */
    private ArrayList<TestResultMode> list = new ArrayList<>();
    /**
     * These are head images for sex code 1. randHeadNum returns 0 to 2, so this array must keep at
     * least three entries.
     */
    String[] hdm = {"http://files.example/pack/upload/100-3/15644770003413010.jpeg", "http://files.example/pack/upload/100-3/15644770003674945.jpeg", "http://files.example/pack/upload/100-3/15644770003921049.jpeg"};
    /**
     * These are head images for every sex code other than 1. This array also needs at least three
     * entries for randHeadNum.
     */
    String[] hdw = {"http://files.example/pack/upload/100-3/15644770004151222.jpeg", "http://files.example/pack/upload/100-3/15644770004393849.jpeg", "http://files.example/pack/upload/100-3/15644770004631240.png"};

    /**
     * A value of 1 selects the boy list and hdm; any other value selects the girl list and hdw.
     */
    int sex;

    /**
     * When the system recreates the fragment it uses this constructor, so sex is restored only
     * from the arguments in onCreateView.
     */
    public SingingInfo() {
    }

    public SingingInfo(int sex) {
        this.sex = sex;
        Bundle bundle = new Bundle();
        bundle.putInt("sex", sex);
        setArguments(bundle);
    }

    @Override
    protected View onCreateView() {
        View view = View.inflate(getContext(), R.layout.fragment_singing_info, null);

        // Binding has to happen before initView, because initView writes to the bound views.
        ButterKnife.bind(this, view);

        // The fragment must carry arguments, as set by the int constructor, or getArguments
        // returns null here.
        sex = getArguments().getInt("sex");
        initView();

        return view;
    }


    private void initView() {
        if (sex == 1) {
            list = TestResult.getInstance().getListBoy();

            Glide.with(MyApplication.getContext()).load(hdm[randHeadNum()]).into(head);
        } else {
            list = TestResult.getInstance().getListGirl();

            Glide.with(MyApplication.getContext()).load(hdw[randHeadNum()]).into(head);
        }

        // Each randNum call draws a new index from 0 to 9, so the list needs at least ten entries.
        // The fields can come from different entries, for example bzd from entry 3 and sl from
        // entry 7.
        bzd.setText(list.get(randNum()).getBzd());
        sl.setText(list.get(randNum()).getSl());
        ys.setText(list.get(randNum()).getYs());
        xdz.setText(list.get(randNum()).getXdz());
        mlz.setText(list.get(randNum()).getMlz());
        // show as many stars as the rating (1 to 5)
        switch (list.get(randNum()).getZhzs()){
            case 1:
                s1.setVisibility(View.VISIBLE);
                s2.setVisibility(View.GONE);
                s3.setVisibility(View.GONE);
                s4.setVisibility(View.GONE);
                s5.setVisibility(View.GONE);
                break;
            case 2:
                s1.setVisibility(View.VISIBLE);
                s2.setVisibility(View.VISIBLE);
                s3.setVisibility(View.GONE);
                s4.setVisibility(View.GONE);
                s5.setVisibility(View.GONE);
                break;
            case 3:
                s1.setVisibility(View.VISIBLE);
                s2.setVisibility(View.VISIBLE);
                s3.setVisibility(View.VISIBLE);
                s4.setVisibility(View.GONE);
                s5.setVisibility(View.GONE);
                break;
            case 4:
                s1.setVisibility(View.VISIBLE);
                s2.setVisibility(View.VISIBLE);
                s3.setVisibility(View.VISIBLE);
                s4.setVisibility(View.VISIBLE);
                s5.setVisibility(View.GONE);
                break;
            case 5:
                s1.setVisibility(View.VISIBLE);
                s2.setVisibility(View.VISIBLE);
                s3.setVisibility(View.VISIBLE);
                s4.setVisibility(View.VISIBLE);
                s5.setVisibility(View.VISIBLE);
                break;
            // A rating outside 1 to 5 leaves the stars as the layout inflated them.
            default:
                break;
        }
    }

    /**
     * A new Random is made on every call, and the bound of 3 matches the length of hdm and hdw.
     */
    private int randHeadNum() {
        return new Random().nextInt(3);
    }

    /**
     * The bound of 10 fixes the minimum list size that initView relies on.
     */
    private int randNum() {
        return new Random().nextInt(10);
    }
}
