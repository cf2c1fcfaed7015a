/*
 * A dialog whose layout is set in the constructor, where the caller also decides whether back can
 * cancel it.
 */
package untils;

import android.app.Activity;
import android.app.Dialog;

import com.example.wx100_3.R;

/**
 * 验证验证码时的等待对话框
 */
public class CustomProgressDlg extends Dialog {

    public CustomProgressDlg(Activity activity, int theme, boolean cancelable) {
        super(activity, theme);
        setContentView(R.layout.dialog_progress);
        setCancelable(cancelable);
    }
}
