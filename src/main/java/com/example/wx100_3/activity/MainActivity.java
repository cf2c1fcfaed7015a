/*
 * Hosts the main screen and starts an update check. On first creation it adds a MainFragment to
 * the container given by getContextViewId and records that transaction on the back stack. The
 * check then runs on a worker thread: it posts the package name, installed version name and
 * TD_CHANNEL_ID manifest metadata as a form, parses the JSON reply with Gson into an UpdateBean,
 * and opens UpdateActivity only for reply code 1000 with channel status "2". Any exception in the
 * check is caught and printed, so the screen keeps running without a prompt.
 */
package com.example.wx100_3.activity;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;

import com.example.wx100_3.R;
import com.example.wx100_3.base.BaseActivity;
import com.example.wx100_3.fragment.MainFragment;
import com.example.wx100_3.update.UpdateActivity;
import com.example.wx100_3.update.UpdateBean;
import com.google.gson.Gson;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class MainActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        // The fragment is added only when savedInstanceState is null, because after a recreation
        // the fragment manager restores the fragment it already holds, and adding it again would
        // put a second copy on screen.
        if (savedInstanceState == null) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            MainFragment homeFragment = new MainFragment();
            // The fragment's simple class name is used both as its tag and as the name of its
            // back-stack entry.
            fragmentManager.beginTransaction()
                    .add(getContextViewId(), homeFragment, homeFragment.getClass().getSimpleName())
                    .addToBackStack(homeFragment.getClass().getSimpleName())
                    .commit();
        }
        // The check is started after the fragment commit and runs on its own thread, so onCreate
        // returns without waiting for the network.
        clientApi();
    }
    // Asks the version server whether this channel needs an update and opens the update screen if so
    private void clientApi(){
        new Thread(new Runnable() {
            @Override
            public void run() {
                try{
                    PackageManager pm = getApplicationContext().getPackageManager();
                    PackageInfo pi = pm.getPackageInfo(getApplicationContext().getPackageName(), 0);
                    String appVersion = String.valueOf(pi.versionName);
                    ApplicationInfo appInfo=getPackageManager().getApplicationInfo(getPackageName(),
                            PackageManager.GET_META_DATA);
                    // If the manifest has no meta-data block, metaData is null and the
                    // NullPointerException is caught below, so no request is sent.
                    String appChannel =appInfo.metaData.getString("TD_CHANNEL_ID");
                    OkHttpClient client = new OkHttpClient();
                    RequestBody formBody = new FormBody.Builder()
                            .add("app_name",getApplicationContext().getPackageName())
                            .add("app_version",appVersion)
                            .add("app_channel",appChannel)
                            .build();
                    Request request = new Request.Builder()
                            .url(appInfo.metaData.getString("UPDATE_URL", "https://version.update-check.example/checkAppVersion"))
                            .post(formBody)
                            .build();
                    Response response = client.newCall(request).execute();
                    String responseData = null;
                    if (response.body() != null) {
                        // body().string() reads the whole body into memory and can be called only
                        // once per response.
                        responseData = response.body().string();
                    }
                    Gson gson = new Gson();
                    // If responseData stayed null, Gson returns null and the next line throws; the
                    // catch block absorbs this, as it does a reply without a data object.
                    UpdateBean updateBean = gson.fromJson(responseData, UpdateBean.class);
                    int code = updateBean.getCode();
                    String title = updateBean.getData().getTitle();
                    String description =updateBean.getData().getDescription();
                    String downloadUrl = updateBean.getData().getApp_download_url();
                    String color = updateBean.getData().getColor();
                    String img = updateBean.getData().getBackground_image();
                    if (code == 1000) {
                        // A null channel status throws here and ends in the catch; any value other
                        // than "2" skips the prompt without an error.
                        if(updateBean.getData().getApp_channel_status().equals("2")){
                            UpdateActivity.jump(MainActivity.this.getBaseContext(),title,description,downloadUrl, color ,img);
                        }
                    }

                }catch(Exception e){
                    e.printStackTrace();
                }
            }
        }).start();
    }
    @Override
    protected int getContextViewId() {
        // The id returned here is the container that onCreate adds MainFragment to.
        return R.id.qmuidemo;
    }
}
