/*
 * Runs a page that shows a swipeable stack of song cards, lets the user pick a sex and an age
 * range, and records, plays and pauses one voice clip. A single int, recordState, drives the
 * record button: idle 0 goes to RECORDING, then RECORDEND, then moves among PLAYING, PAUSE and
 * PLAYEND, and each click reads it to choose the next step. While recording, a Timer task counts
 * seconds off the UI thread and hands each count to myHandler, which writes it to recordTime.
 * Permissions are checked when the view is created and again just before a recording starts.
 */
package com.example.wx100_3.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.wx100_3.R;
import com.example.wx100_3.activity.MyApplication;
import com.example.wx100_3.adapter.DeliverVoiceCardAdapter;
import com.example.wx100_3.adapter.DeliverVoiceCardEntity;
import com.example.wx100_3.base.BaseFragment;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import untils.CardConfig;
import untils.SwipeCardCallBack;
import untils.SwipeCardLayoutManager;

public class SingingFragment extends BaseFragment {

    /**
     * The view fields below are filled by ButterKnife.bind in onCreateView, so they are null until
     * that call.
     */
    @BindView(R.id.topBar)
    QMUITopBar topBar;
    @BindView(R.id.recyclerview)
    RecyclerView card;
    @BindView(R.id.sex_man)
    ImageView sex_man;
    @BindView(R.id.sex_woman)
    ImageView sex_woman;
    @BindView(R.id.age)
    LinearLayout age;
    @BindView(R.id.age_text)
    TextView age_text;
    @BindView(R.id.btn)
    TextView btn;
    @BindView(R.id.recordTime)
    TextView recordTime;
    @BindView(R.id.recordPs)
    TextView recordPs;
    @BindView(R.id.recordImg)
    ImageView recordImg;

    /**
     * Backing list for the card adapter; the swipe callback gets the same list, so both work on
     * one set of cards.
     */
    private ArrayList<DeliverVoiceCardEntity> arrayList = new ArrayList<>();
    /**
     * Seven card entities that initView fills with a title and lyric and adds to arrayList in this
     * order.
     */
    DeliverVoiceCardEntity voiceCardEntity = new DeliverVoiceCardEntity();
    DeliverVoiceCardEntity voiceCardEntity2 = new DeliverVoiceCardEntity();
    DeliverVoiceCardEntity voiceCardEntity3 = new DeliverVoiceCardEntity();
    DeliverVoiceCardEntity voiceCardEntity4 = new DeliverVoiceCardEntity();
    DeliverVoiceCardEntity voiceCardEntity5 = new DeliverVoiceCardEntity();
    DeliverVoiceCardEntity voiceCardEntity6 = new DeliverVoiceCardEntity();
    DeliverVoiceCardEntity voiceCardEntity7 = new DeliverVoiceCardEntity();

    /**
     * Age ranges offered in the single-choice dialog; the picked text is copied into age_text.
     */
    final String[] nld = {"10~16","16~22","22~30","40以上"};
    /**
     * Index into nld that the dialog opens checked on; it starts at 1, so "16~22" is preselected,
     * and it is updated to the last pick.
     */
    private int checked = 1;
    private int sex = 1; //返回类型给约唱信息填充 男 1 女 2
    /**
     * Seconds recorded so far. Starting at -1 lets the first timer tick, which fires at once, show
     * 0s; it goes back to -1 whenever recording stops.
     */
    private int timeCount = -1;
    /**
     * Message code that myHandler matches to recognise a time update.
     */
    private final int TIME_COUNT = 257;
    /**
     * Thread that only schedules the timer task and then ends; the counting itself runs on the
     * timer's own thread.
     */
    Thread timeThread;
    public MediaPlayer mediaPlayer;
    /**
     * Daemon timer, so it does not keep the process alive; it is cancelled when a recording stops
     * and set to null when leaving the page, so that starTimeCount builds a new one.
     */
    Timer timer = new Timer(true);

    /**
     * 0 means idle with no recording yet; the other values are the constants below.
     */
    private int recordState = 0; //录音状态
    private  int RECORDING = 1; //录音状态命令
    private  int RECORDEND = 2;
    private  int PLAYING= 3; //播放状态命令
    private  int PAUSE = 4;
    private  int PLAYEND = 5;
    private String TAG = "SingFragment";


    /**
     * Non-null only between a successful start in starRecord and its release in stopRecord, in the
     * leave-page click or after a failed start.
     */
    MediaRecorder mr = null;
    File dir = new File(Environment.getExternalStorageDirectory(), "sounds");
    /**
     * The name is fixed when the fragment is built, so each recording in one fragment instance
     * overwrites the same file, and doPlay always plays that file.
     */
    File soundFile = new File(dir, System.currentTimeMillis() + ".amr"); //录音文件

    //刷新录音时间
    Handler myHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == TIME_COUNT){
                // obj carries the boxed timeCount value sent by the timer task.
                int time = (int) msg.obj;
                recordTime.setText(String.valueOf(time) + "s");
            }
        }
    };


    @Override
    protected View onCreateView() {
        // Inflate, then bind, then use the views: topBar and the other fields are null before
        // ButterKnife.bind.
        View view = View.inflate(getActivity(), R.layout.fragment_singing, null);
        ButterKnife.bind(this,view);
        topBar.setTitle("约唱");
        //动态录音权限
        verifyAudioPermissions(getActivity());
        //动态申请其他权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
            // Runtime permission prompts exist only from Android 6.0 (M) on; below it, manifest
            // permissions are granted at install.
            initPermission();
        }
        // initView wires listeners to the bound views, so it has to run after bind.
        initView();
        return view;
    }



    private static final int GET_RECODE_AUDIO = 1;

    private static String[] PERMISSION_AUDIO = {
            Manifest.permission.RECORD_AUDIO
    };

    /**
     * Asks the activity for microphone permission with request code 1 when it is not granted; that
     * answer is delivered to the activity, while this fragment's onRequestPermissionsResult
     * handles only code 100.
     */
    public static void verifyAudioPermissions(Activity activity) {
        // Check if we have record audio permission
        int permission = ActivityCompat.checkSelfPermission(activity, Manifest.permission.RECORD_AUDIO);
        if (permission != PackageManager.PERMISSION_GRANTED) {
            // We don't have permission so prompt the user
            ActivityCompat.requestPermissions(
                    activity,
                    PERMISSION_AUDIO,
                    GET_RECODE_AUDIO
            );
        }
    }


    /**
     * Fills the card list, attaches the swipe layout and touch callback to the RecyclerView, and
     * hooks up click handlers for sex, age, leaving the page and the record button.
     */
    private void initView(){
        //初始化卡片
        voiceCardEntity.setTitle("《情非得已》");
        voiceCardEntity.setContent("只怕我自己会爱上你，不敢让自己靠的太近，怕我没什么能够给你，爱你也需要很大的勇气");
        voiceCardEntity2.setTitle("《可惜不是你》");
        voiceCardEntity2.setContent("可惜不是你，陪我到最后，曾一起走却走失那路口，感谢那是你，牵过我的手，还能感受那温柔");
        voiceCardEntity3.setTitle("《月半小夜曲》");
        voiceCardEntity3.setContent("但我的心每分每刻，仍然被她占有，她似这月儿，仍然是不开口，提琴独奏独奏着，明月半倚深秋，我的牵挂，我的渴望，直至以后");
        voiceCardEntity4.setTitle("《水手》");
        voiceCardEntity4.setContent("他说风雨中这点痛算什么，擦干泪不要怕，至少我们还有梦，他说风雨中这点痛算什么，擦干泪不要问，为什么");
        voiceCardEntity5.setTitle("《梦醒时分》");
        voiceCardEntity5.setContent("早知道伤心总是难免的，你又何苦一往情深，因为爱情总是难舍难分，何必在意那一点点温存");
        voiceCardEntity6.setTitle("《过火》");
        voiceCardEntity6.setContent("怎么忍心怪你犯了错，是我给你自由过了火，让你更寂寞，才会陷入感情漩涡");
        voiceCardEntity7.setTitle("《七里香》");
        voiceCardEntity7.setContent("雨下整夜我的爱溢出就像雨水，窗台蝴蝶，像诗里纷飞的美丽章节，我接着写，把永远爱你写进诗的结尾，你是我唯一想要的了解");

        arrayList.add(voiceCardEntity);
        arrayList.add(voiceCardEntity2);
        arrayList.add(voiceCardEntity3);
        arrayList.add(voiceCardEntity4);
        arrayList.add(voiceCardEntity5);
        arrayList.add(voiceCardEntity6);
        arrayList.add(voiceCardEntity7);
        DeliverVoiceCardAdapter adapter = new DeliverVoiceCardAdapter(getContext(),arrayList);
        SwipeCardLayoutManager cardLayoutManager = new SwipeCardLayoutManager(MyApplication.getContext(), null);
        card.setLayoutManager(cardLayoutManager);
        card.setAdapter(adapter);
        CardConfig.initConfig(MyApplication.getContext());
        // The swipe callback gets the list, the adapter and the RecyclerView, so a swiped card is
        // handled on the same data the adapter shows.
        SwipeCardCallBack callBack = new SwipeCardCallBack(arrayList, adapter, card);
        // ItemTouchHelper turns drag and swipe gestures on the cards into calls on callBack.
        ItemTouchHelper helper = new ItemTouchHelper(callBack);
        helper.attachToRecyclerView(card);


        //性别选择
        sex_man.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Swaps both icons so that only the chosen sex shows its selected drawable.
                sex_man.setImageResource(R.drawable.nan_s);
                sex_woman.setImageResource(R.drawable.nv_n);
                sex = 1;
            }
        });

        sex_woman.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sex_man.setImageResource(R.drawable.nan_n);
                sex_woman.setImageResource(R.drawable.nv_s);
                sex = 2;
            }
        });

        age.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the current checked index so the dialog reopens on the last choice.
                showSingleChoiceDialog(age_text,nld,checked);
            }
        });

        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Passes the chosen sex (1 man, 2 woman) to the next page. A running recording is
                // released with its timer, and the recording UI and state go back to idle so the
                // page opens fresh on return.
                SingingInfo info = new SingingInfo(sex);
                if (recordState == RECORDING) {
                    mr.release();
                    mr = null;
                    timer.cancel();
                    timeCount = -1;
                }
                recordState = 0;
                recordPs.setText("点击录音");
                recordImg.setImageResource(R.drawable.none);
                recordTime.setText("0s");
                // Dropping the timer makes starTimeCount create a fresh one when the next
                // recording starts, since a cancelled java.util.Timer cannot schedule again.
                timer = null;
                startFragment(info);
            }
        });

        recordImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click's meaning follows recordState: pause while playing; play after a
                // recording, a pause or a finished playback; stop while recording; start when
                // idle.
                if (recordState == PLAYING){
                    Log.e(TAG, "onClick: 暂停");
                    doPause();
                }else if (recordState == PLAYEND || recordState == PAUSE || recordState == RECORDEND){
                    Log.e(TAG, "onClick: 播放");
                    doPlay(soundFile);

                }else if (recordState == RECORDING){
                    // Stopping is refused below 5 counted seconds. For example, 3 seconds after
                    // the start timeCount is 3 and only the toast shows; at timeCount 5 the
                    // recording stops.
                    if (timeCount < 5) {
                        Log.e(TAG, "onClick: 提示");
                        Toast.makeText(getContext(), "录音时长不能低于5s", Toast.LENGTH_SHORT).show();
                    } else {
                        Log.e(TAG, "onClick: 停止录音");
                        stopRecord();
                    }

                }else if (recordState == 0){
                    Log.e(TAG, "onClick: 开始录音");
                    starRecord();
                }

            }
        });

    }

    /**
     * Shows a checkable list opened at the given index; a pick writes the item to itemView, stores
     * its index in the field checked and closes the dialog. The parameter checked hides the field,
     * hence SingingFragment.this.
     */
    private void showSingleChoiceDialog(TextView itemView,final String[] items, int checked) {
        new QMUIDialog.CheckableDialogBuilder(getActivity())
                .setCheckedIndex(checked)
                .addItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        itemView.setText(items[which]);
                        SingingFragment.this.checked = which;
                        dialog.dismiss();
                    }
                })
                .create(R.style.QMUI_Dialog).show();
    }

    /**
     *开始录音
     */
    private void starRecord(){
        // 没有录音权限时提示去设置中授予
        if (ContextCompat.checkSelfPermission(MyApplication.getContext(), Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            showPermissionDialog();
            return;
        }
        // Starts only when no recorder exists, so a second call during a recording does nothing.
        if (mr == null) {
            if (!dir.exists()) {
                dir.mkdirs();// 创建文件夹
            }
            // A failed create is only printed; setOutputFile below still points at the same path.
            if (!soundFile.exists()) {
                try {
                    soundFile.createNewFile();// 创建文件
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            // Audio source, output format, encoder and output file are set in the order
            // MediaRecorder requires, all before prepare.
            mr = new MediaRecorder();
            mr.setAudioSource(MediaRecorder.AudioSource.MIC); // 设置麦克风
            // THREE_GPP(3gp格式，H263视频/ARM音频编码),MPEG_4(mp4),RAW_AMR(只支持音频且音频编码要求为AMR_NB)
            mr.setOutputFormat(MediaRecorder.OutputFormat.RAW_AMR);
            mr.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            mr.setOutputFile(soundFile.getAbsolutePath());
            try {
                mr.prepare();
                mr.start();
                // The timer starts only after start has succeeded, so a failed start leaves no
                // counter running.
                timeThread = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        starTimeCount();
                    }
                });
                timeThread.start();
            } catch (Exception e) {
                // If prepare or start fails, the recorder is released and the state stays idle.
                e.printStackTrace();
                mr.release();
                mr = null;
                Toast.makeText(getContext(), "录音失败", Toast.LENGTH_SHORT).show();
                return;
            }
            // UI and state change only on success, because the failure path returns before this
            // point.
            recordPs.setText("点击停止");
            recordState = RECORDING;
            recordImg.setImageResource(R.drawable.record);
        }
    }

    /**
     * 停止录音
     */
    private void stopRecord (){
        // stop comes before release; the null check lets stopRecord still reset the UI when no
        // recorder exists.
        if (mr != null) {
            mr.stop();
            mr.release();
            mr = null;
        }
        // Cancelling the timer halts the seconds display, and timeCount goes back to -1 for the
        // next recording.
        timer.cancel();
        timeCount = -1;
        recordPs.setText("点击播放");
        recordImg.setImageResource(R.drawable.play);
        recordState = RECORDEND;
    }


    /**
     * 时间计时器
     */
    private void starTimeCount(){
        // Reuses the field timer when there is one; after the leave-page click it is null and a
        // new daemon timer is made.
        if (timer == null) {
            timer = new Timer(true);
        }
        // Runs on the timer's thread: it increments timeCount and posts the value, leaving the
        // TextView update to myHandler.
        TimerTask task = new TimerTask() {
            public void run() {
                timeCount++;

                Message msg = Message.obtain();
                msg.what = TIME_COUNT;
                msg.obj = timeCount;
                myHandler.sendMessage(msg);
            }
        };
        // With delay 0 and period 1000 ms, ticks land at 0s, 1s, 2s and so on, so after five
        // seconds timeCount reads 5.
        timer.schedule(task, 0, 1000);      //每秒钟刷新一次
    }


    /**
     * 播放录音
     */
    public void doPlay(File soundFile){
        // After a finished recording or playback, a new player is built from soundFile; after a
        // pause, the existing player resumes. Both paths then set the listeners again and switch
        // the button to its pause face with state PLAYING.
        try {
            if (recordState == RECORDEND || recordState == PLAYEND){
                // Frees the old player's resources before the field is overwritten by a new
                // instance.
                if (mediaPlayer != null) {
                    mediaPlayer.release();
                }
                mediaPlayer = new MediaPlayer();
                mediaPlayer.setDataSource(soundFile.getAbsolutePath());
                mediaPlayer.setVolume(1, 1);
                mediaPlayer.setLooping(false);
                mediaPlayer.prepare();
                mediaPlayer.start();
            }else{
                // Reached from the PAUSE state, where mediaPlayer was set by an earlier play.
                mediaPlayer.start();
            }
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    // Completion gives the button back its play face, so the next click builds a
                    // new player and replays from the start.
                    recordState = PLAYEND;
                    recordImg.setImageResource(R.drawable.play);
                    recordPs.setText("点击播放");
                }
            });
            // 如果播放过程发生错误
            mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    // Returning false makes MediaPlayer go on to call the completion listener, which
                    // puts the state back to PLAYEND.
                    return false;
                }
            });
            recordImg.setImageResource(R.drawable.pause);
            recordPs.setText("点击暂停");
            recordState = PLAYING;
        } catch (Exception e) {
            // Any failure in setup or start is only logged and recordState is left as it was, so
            // the button keeps its previous face.
            e.printStackTrace();
            Log.e(TAG, "播放录音" + e.toString());
        }
    }

    /**
     * 暂停播放
     */
    public void doPause(){
        // isPlaying stops a click from pausing a player that has finished or never started; in
        // that case nothing changes.
        if (mediaPlayer != null && mediaPlayer.isPlaying()){
            mediaPlayer.pause();
            recordState = PAUSE;
            recordImg.setImageResource(R.drawable.play);
            recordPs.setText("点击播放");
        }
    }



    /**
     * 动态获取权限，Android 6.0 新特性，一些保护权限，除了要在AndroidManifest中设置一下，
     * 还要按照需求动态申请权限
     */
    String[] permissions = new String[]{
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    /**
     * Refilled by each initPermission call; only its size is used to decide whether to ask.
     */
    List<String> mPermissionList = new ArrayList<>();
    private final int mRequestCode = 100;//权限请求码
    /**
     * Collects the permissions still missing into mPermissionList. If any are missing, the
     * fragment's requestPermissions asks for the whole permissions array with code 100, and the
     * answer arrives in onRequestPermissionsResult.
     */
    private void initPermission(){
        mPermissionList.clear();//清空没有通过的权限

        //逐个判断你要的权限是否已经通过
        for(int i=0;i<permissions.length;i++){
            if(ContextCompat.checkSelfPermission(MyApplication.getContext(),permissions[i])!= PackageManager.PERMISSION_GRANTED){
                mPermissionList.add(permissions[i]);//添加还未授予的权限
            }
        }

        //申请权限
        if(mPermissionList.size()>0){//有权限没有通过，需要申请
            requestPermissions(permissions,mRequestCode);
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only answers to code 100 are handled, and a single denied entry among the results is
        // enough to show the settings dialog.
        if(mRequestCode==requestCode){
            boolean b = false;
            for(int i = 0; i<grantResults.length; ++i){
                if(grantResults[i]==PackageManager.PERMISSION_DENIED){//如果有没有被允许的权限
                    b = true;
                }
            }
            if(b){
                //发生权限冲突，再次弹出提示框
                showPermissionDialog();
            }
        }
    }

    /**
     * Read once from the application context when the fragment is built and used to form the
     * package: URI for the app details screen.
     */
    String mPackName = MyApplication.getContext().getPackageName();
    AlertDialog mPermissionDialog;
    //提示已禁用权限对话框提示
    private void showPermissionDialog(){
        // Built once and then reused, so repeated denials show the same dialog instead of stacking
        // new ones.
        if (mPermissionDialog == null) {
            mPermissionDialog = new AlertDialog.Builder(getActivity())
                    .setMessage("已禁用权限，请手动授予")
                    .setPositiveButton("设置", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            cancelPermissionDialog();
                            // Opens the system app-details settings page for this package, where
                            // the user can grant permissions by hand.
                            Uri packageURI = Uri.parse("package:" + mPackName);
                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
                            startActivity(intent);
                        }
                    })
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            cancelPermissionDialog();
                        }
                    })
                    .create();
        }
        mPermissionDialog.show();
    }


    //关闭权限提示窗口
    private void cancelPermissionDialog(){
        // Expects the dialog to exist; it is called only from that dialog's own buttons.
        mPermissionDialog.cancel();
    }
}
