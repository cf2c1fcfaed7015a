/*
 * A dialog that shows one text in dialog_commom and does not close on outside touches;
 * setContentTxt can change that text before or after the view exists.
 */
package untils;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.example.wx100_3.R;

/**
 * 匹配计时对话框
 */
public class CommomDialog extends Dialog {
    private String content;
    private TextView contentTxt;

    public CommomDialog(Context context, int themeResId, String content) {
        super(context, themeResId);
        this.content = content;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_commom);
        setCanceledOnTouchOutside(false);
        // contentTxt is null until onCreate, which runs when the dialog is first created or shown.
        contentTxt = findViewById(R.id.content);
        contentTxt.setText(content);
    }

    public CommomDialog setContentTxt(String content) {
        this.content = content;
        // Before onCreate only content is stored, and onCreate displays it later; returning this
        // lets calls be chained.
        if (contentTxt != null) {
            contentTxt.setText(content);
        }
        return this;
    }
}
