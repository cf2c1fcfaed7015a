/*
 * Lets the user pick match preferences and run a timed match. Each row opens a single-choice
 * dialog that writes the chosen label into the row's text. Choosing a sex sets dfSex, which
 * decides whether the voice row offers the male or the female list. The match button starts a
 * MyRunnable that reposts itself every second, updating a CommomDialog with the elapsed time until
 * the 20th tick closes it with a failure toast. A null myRunnable means no match is running.
 */
package com.example.wx100_3.fragment;

import android.content.DialogInterface;
import android.os.Handler;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.wx100_3.R;
import com.example.wx100_3.base.BaseFragment;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

import untils.CommomDialog;

/**
 * “我的”界面
 * 功能：设置匹配对象的性别、声音、类型
 * 逻辑：点击匹配，会弹出计时对话框，20秒后关闭并提示匹配失败
 */
public class MeFragment extends BaseFragment {
    @BindView(R.id.topBar)
    QMUITopBar topBar;

    @BindView(R.id.xm)
            RelativeLayout xmRly;

    @BindView(R.id.xm_text)
            TextView xm_text;

    @BindView(R.id.sex)
            RelativeLayout sexRly;

    @BindView(R.id.sex_text)
            TextView sex_text;

    @BindView(R.id.sl)
            RelativeLayout slRly;

    @BindView(R.id.sl_text)
            TextView sl_text;

    @BindView(R.id.sy)
            RelativeLayout syRly;

    @BindView(R.id.voice_text)
            TextView voice_text;

    @BindView(R.id.btn)
            TextView btn;// 匹配按钮

    CommomDialog dialog;// 自定义对话框

    final String[] xm = new String[]{"对唱","合唱","斗歌"};// 类型

    final String[] sex = new String[]{"男","女"};// 性别

    final String[] sl = new String[]{"萌新玩家","略有实力","职业选手"};// 实力

    final String[] men = new String[]{"正太音","成熟音","浑厚音"};// 男

    final String[] women = new String[]{"萝莉音","少女音","成熟音"};// 女

    /**
     * 1 selects the men voice list and 2 the women list; the value starts at 1.
     */
    private int dfSex = 1;

    private MyRunnable myRunnable;

    /**
     * Elapsed milliseconds. It grows by 1000 per tick and stopTime resets it to 0.
     */
    private long mtime = 0;// 用来计时

    /**
     * Ticks are posted to the looper of the thread that constructed the fragment.
     */
    Handler handler = new Handler();// 定时器

    @Override
    protected View onCreateView() {
        View view = View.inflate(getActivity(), R.layout.fragment_me,null);
        ButterKnife.bind(this,view);
        topBar.setTitle("个人中心");
        initView();
        return view;
    }

    private void initView() {
        // 设置type点击事件
        xmRly.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                showSingleChoiceDialog(xm_text,xm);// 显示对话框
            }
        });
        // 设置sex点击事件
        sexRly.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                showSingleChoiceDialog(sex_text,sex);
            }
        });
        // 设置sl点击事件
        slRly.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                showSingleChoiceDialog(sl_text,sl);
            }
        });
        // 设置sy点击事件
        syRly.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                String[] ss;
                // dfSex is read at click time, so the list follows the latest sex choice.
                if (1 == dfSex){
                    ss = men;
                }else {
                    ss = women;
                }
                showSingleChoiceDialog(voice_text,ss);

            }
        });
        // 设置“匹配”按钮点击事件
        btn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // A tap while a match is running does nothing, so only one timer can exist.
                if (null == myRunnable){
                    myRunnable = new MyRunnable();
                    // 启动定时器
                    handler.postDelayed(myRunnable, 1000);
                    // 自定义计时对话框
                    dialog = new CommomDialog(getContext(), R.style.dialog, "");
                    dialog.show();
                }
            }
        });
    }

    private void showSingleChoiceDialog(final TextView itemView, final String[] items){
        // The first item always appears checked, whatever the row currently shows.
        new QMUIDialog.CheckableDialogBuilder(getActivity())
                .setCheckedIndex(0)
                .addItems(items, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                            itemView.setText(items[which]);
                            // Picking 女 also resets the voice text to the first female voice, so
                            // it matches the list the voice row will now offer.
                            if ("女".equals(items[which])){
                                dfSex = 2;
                                voice_text.setText("萝莉音");
                            }else if (items == sex) {
                                // 只有性别选择才改变声音列表
                                dfSex = 1;
                            }
                        dialog.dismiss();
                    }
                })
                .create(R.style.QMUI_Dialog).show();
    }

    // runnable子类对象
    private class MyRunnable implements Runnable{
        @Override
        public void run() {
            // Because the time is added before the check, the first tick, one second after the
            // tap, shows 00:01.
            mtime = mtime + 1000;
            // Reposting happens before the check, so the 20th tick has already queued another
            // tick, which stopTime then removes.
            handler.postDelayed(this, 1000);// 每隔一秒执行一次自身

            // Equality holds because mtime steps from 0 in exact 1000 ms increments, so the 20th
            // tick, about 20 s after the tap, hits 20000.
            if (mtime == 20000){
                // 暂停计时器
                stopTime();
                dialog.dismiss();
                Toast.makeText(getContext(),"匹配失败",Toast.LENGTH_SHORT).show();
            }else {
                // 更新对话框显示的时间
                dialog.setContentTxt(getFormatHMS(mtime));
            }
        }
    }
    /**
     * Cancelling here keeps a pending tick from running after the fragment is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // 界面销毁时结束匹配计时
        stopTime();
    }

    // 结束定时器
    private void stopTime(){
        // Removes the pending tick. Nulling myRunnable re-enables the match button, and zeroing
        // mtime makes the next match count from 00:00.
        handler.removeCallbacks(myRunnable);
        myRunnable = null;
        mtime = 0;
    }
    /**
     * 将毫秒格式化成05:20
     */
    public static String getFormatHMS(long time) {
        // Integer division drops leftover milliseconds. For example, 320000 gives 320 s, so s =
        // 20, m = 5 and the result is "05:20". Minutes are not wrapped at 60, so 3600000 gives
        // "60:00".
        time = time / 1000;// 总秒数
        int s = (int) (time % 60);// 秒
        int m = (int) (time / 60);// 分

        return String.format("%02d:%02d", m, s);
    }
}
