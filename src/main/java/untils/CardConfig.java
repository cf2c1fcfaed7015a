/*
 * Static settings for the card stack, read by SwipeCardCallBack while a card is dragged.
 */
package untils;

import android.content.Context;
import android.util.TypedValue;

/**
 * 卡片堆叠的参数：显示的层数、每层的缩放和下移距离
 */
public class CardConfig {
    public static int MAX_SHOW_COUNT = 2;
    public static float SCALE_GAP = 0.05f;
    /**
     * Stays 0 until initConfig runs; after that it holds 20 dp in pixels for the current screen,
     * so 60 at a density of 3.
     */
    public static int TRANS_Y_GAP;

    public static void initConfig(Context context) {
        TRANS_Y_GAP = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20,
                context.getResources().getDisplayMetrics());
    }
}
