/*
 * Runs a countdown on a TextView that shows the remaining seconds and blocks clicks until the
 * countdown ends.
 */
package untils;

import android.os.CountDownTimer;
import android.widget.TextView;

public class TimerUtils {

    /**
     * 在 TextView 上倒计时（59s、58s...），期间不可点击，结束后恢复原文字
     */
    public static void setTimerToTextView(final TextView textView, long millis) {
        // The original text is captured before any tick so onFinish can put it back.
        final CharSequence text = textView.getText();
        textView.setClickable(false);
        new CountDownTimer(millis, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division rounds down: for millis 60000 the first tick arrives with
                // slightly under 60000 left and shows 59s.
                textView.setText(millisUntilFinished / 1000 + "s");
            }

            @Override
            public void onFinish() {
                textView.setText(text);
                textView.setClickable(true);
            }
        }.start();
    }
}
