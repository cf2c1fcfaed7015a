/*
 * Runs phone-number registration by verification code and skips itself once a user has registered.
 * A flag in the "register" preferences sends returning users straight to MainActivity. Otherwise
 * the layout is bound with ButterKnife, the same update check as in MainActivity starts, and the
 * two buttons are wired. Code requests and code checks go through VerificationCodeUtils, which
 * reports back to this activity through onSuccess and onFailure. A passed check opens
 * MainActivity, stores the flag through save and closes this screen, and the test number takes the
 * same path without any network call.
 */
package com.example.wx100_3.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.wx100_3.R;
import com.example.wx100_3.update.UpdateActivity;
import com.example.wx100_3.update.UpdateBean;
import com.google.gson.Gson;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import untils.CustomProgressDlg;
import untils.StringUtil;
import untils.TimerUtils;
import untils.VerificationCodeUtils;

public class RegisterActivity extends AppCompatActivity implements VerificationCodeUtils.CallBackListener {
    /**
     * Outermost activity in the parent chain, used as the owner of the progress dialog.
     */
    private Activity activity;
    @BindView(R.id.phone)
    EditText phone;
    @BindView(R.id.code)
    EditText code;
    @BindView(R.id.getCode)
    TextView getCode;
    @BindView(R.id.btn_register)
    TextView btn_register;
    /**
     * Created on each register click that goes to the server, and cancelled by the callback that
     * ends that code check.
     */
    private CustomProgressDlg progressDlg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 已注册的用户直接进入主界面
        if (getSharedPreferences("register", MODE_PRIVATE).getBoolean("isRegister", false)) {
            startActivity(new Intent(this, MainActivity.class));
            finish();
            // The return stops onCreate from binding views to a layout that was never set.
            return;
        }
        setContentView(R.layout.activity_register);
        ButterKnife.bind(this);
        activity = this;
        // For an activity embedded in a parent, the loop climbs to the outermost one; for a
        // standalone activity it does not run and activity stays this.
        while (activity.getParent() != null) {
            activity = activity.getParent();
        }
        clientApi();
        initView();
    }

    private void initView() {
        getCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The test account skips the verification code
                if (phone.getText().toString().trim().equals("13900000000")) {
                    Toast.makeText(getBaseContext(), "测试账户无需获取验证码", Toast.LENGTH_SHORT).show();
                } else {
                    // The format check runs on the trimmed text before the empty check on the raw
                    // text.
                    if (StringUtil.isMobileNO(phone.getText().toString().trim())) {
                        if (!"".equals(phone.getText().toString())) {
                            // Starts a 60-second countdown (60 × 1000 ms) on the get-code button
                            // before the request is sent.
                            TimerUtils.setTimerToTextView(getCode, 60 * 1000);
                            VerificationCodeUtils.getCode(getBaseContext(), phone.getText().toString().trim());
                            // The listener is registered through a static method after the request
                            // has been issued, and the same registration is repeated for the
                            // register button.
                            VerificationCodeUtils.setOnCallBackListener(RegisterActivity.this);
                        } else {
                            Toast.makeText(getBaseContext(), "请输入手机号", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(getBaseContext(), "请输入正确的手机号", Toast.LENGTH_SHORT).show();
                    }
                }

            }
        });
        btn_register.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (phone.getText().toString().trim().equals("13900000000")) {
                    // The test number registers locally: MainActivity opens and the registered
                    // flag is set without a server call.
                    Intent intent = new Intent(RegisterActivity.this, MainActivity.class);
                    startActivity(intent);
                    save();
                    finish();
                } else {
                    // A new dialog is built and shown on each click, owned by the outermost
                    // activity found in onCreate.
                    progressDlg = new CustomProgressDlg(activity, R.style.DialogStyle, true);
                    progressDlg.show();
                    // Sends the trimmed phone number and code; the result comes back through
                    // onSuccess with getOrValid set to TYPE_VALID.
                    VerificationCodeUtils.codeValid(phone.getText().toString().trim(), code.getText().toString().trim());
                    VerificationCodeUtils.setOnCallBackListener(RegisterActivity.this);
                }
            }
        });
    }


    @Override
    public void onFailure(IOException e, final int type) {
        Log.d("nlf", "onFailure: 失败");
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (type == VerificationCodeUtils.TYPE_VALID) {
                    progressDlg.cancel();
                }
                Toast.makeText(getBaseContext(), "网络连接失败，请稍后重试", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onSuccess(Response response, int type, final String s, int getOrValid) {
        if (type == 0 && getOrValid == VerificationCodeUtils.TYPE_GET) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(getBaseContext(), "验证码已发送", Toast.LENGTH_SHORT).show();
                }
            });
        }
        if (type == 0 && getOrValid == VerificationCodeUtils.TYPE_VALID) {
            // Ends the screen the same way the test-number path does: open MainActivity, set the
            // registered flag, then close this screen.
            progressDlg.cancel();
            Intent intent = new Intent(RegisterActivity.this, MainActivity.class);
            startActivity(intent);
            save();
            finish();
        }
        // For these three codes the dialog is dismissed and the message text s is shown as
        // received, leaving the user on this screen to try again.
        if (type == 1008) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    progressDlg.cancel();
                    Toast.makeText(getBaseContext(), s, Toast.LENGTH_SHORT).show();
                }
            });
        }
        if (type == 1012) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    progressDlg.cancel();
                    Toast.makeText(getBaseContext(), s, Toast.LENGTH_SHORT).show();
                }
            });
        }
        if (type == 1013) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    progressDlg.cancel();
                    Toast.makeText(getBaseContext(), s, Toast.LENGTH_SHORT).show();
                }
            });
        }

    }

    /**
     * Same update check as in MainActivity, run each time this screen is created for a user who
     * has not yet registered.
     */
    private void clientApi() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    PackageManager pm = getApplicationContext().getPackageManager();
                    PackageInfo pi = pm.getPackageInfo(getApplicationContext().getPackageName(), 0);
                    String appVersion = String.valueOf(pi.versionName);
                    ApplicationInfo appInfo = getPackageManager().getApplicationInfo(getPackageName(),
                            PackageManager.GET_META_DATA);
                    String appChannel = appInfo.metaData.getString("TD_CHANNEL_ID");
                    OkHttpClient client = new OkHttpClient();
                    RequestBody formBody = new FormBody.Builder()
                            .add("app_name", getApplicationContext().getPackageName())
                            .add("app_version", appVersion)
                            .add("app_channel", appChannel)
                            .build();
                    Request request = new Request.Builder()
                            .url(appInfo.metaData.getString("UPDATE_URL", "https://version.update-check.example/checkAppVersion"))
                            .post(formBody)
                            .build();
                    Response response = client.newCall(request).execute();
                    String responseData = null;
                    if (response.body() != null) {
                        responseData = response.body().string();
                    }
                    Gson gson = new Gson();
                    UpdateBean updateBean = gson.fromJson(responseData, UpdateBean.class);
                    int code = updateBean.getCode();
                    String title = updateBean.getData().getTitle();
                    String description = updateBean.getData().getDescription();
                    String downloadUrl = updateBean.getData().getApp_download_url();
                    String color = updateBean.getData().getColor();
                    String img = updateBean.getData().getBackground_image();
                    if (code == 1000) {
                        // The prompt opens only for code 1000 with channel status "2"; a missing
                        // body, data object or status ends in the catch below.
                        if (updateBean.getData().getApp_channel_status().equals("2")) {
                            UpdateActivity.jump(getBaseContext(), title, description, downloadUrl, color, img);
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }
    /**
     * Writes the flag that onCreate reads. apply updates memory at once and writes to disk in the
     * background, so a later launch sees the user as registered.
     */
    private void save(){
        SharedPreferences sharedPreferences =getSharedPreferences("register",MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("isRegister",true);
        editor.apply();
    }


}
