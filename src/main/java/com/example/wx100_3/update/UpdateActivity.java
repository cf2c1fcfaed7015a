/*
 * Shows an update prompt: jump puts the title, description, download address, color and image into
 * an Intent, and onCreate reads the same five extras back. It colors the layout, loads the image
 * with Glide, fills both texts and makes the button open the address in an app the system picks.
 */
package com.example.wx100_3.update;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.wx100_3.R;

/**
 * 更新界面
 * 功能：在服务器给的颜色和图片上显示更新标题和说明，按钮打开下载地址
 */
public class UpdateActivity extends AppCompatActivity {

    public static void jump(Context context, String title, String description, String downloadUrl, String color, String img) {
        Intent intent = new Intent(context, UpdateActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("description", description);
        intent.putExtra("downloadUrl", downloadUrl);
        intent.putExtra("color", color);
        intent.putExtra("img", img);
        // NEW_TASK allows jump to be called with a Context that is not an Activity, such as the
        // application one.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update);
        final Intent intent = getIntent();
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so color
        // must take a form such as #RRGGBB.
        findViewById(R.id.update_layout).setBackgroundColor(Color.parseColor(intent.getStringExtra("color")));
        Glide.with(this).load(intent.getStringExtra("img")).into((ImageView) findViewById(R.id.update_image));
        ((TextView) findViewById(R.id.update_title)).setText(intent.getStringExtra("title"));
        ((TextView) findViewById(R.id.update_description)).setText(intent.getStringExtra("description"));
        findViewById(R.id.update_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The address is read from the final Intent when the button is clicked;
                // ACTION_VIEW leaves the choice of app to the system.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(intent.getStringExtra("downloadUrl"))));
            }
        });
    }
}
