/*
 * Stacks RecyclerView items as centered cards, showing only the last MAX_SHOW_COUNT items, with
 * the final adapter item on top. Each layout pass scraps every view, then adds, measures and
 * centers the shown items in position order. Cards behind the top one are narrowed by SCALE_GAP
 * per level and may be shifted down by TRANS_Y_GAP. The three constants are static and shared by
 * all instances.
 */
package untils;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.concurrent.ScheduledExecutorService;

/**
 * Description:卡片式布局
 */

public class SwipeCardLayoutManager extends RecyclerView.LayoutManager {
    public  static float SCALE_GAP = 0.05f;
    /**
     * This is a pixel offset for 20 dp, so a density of 3 gives 60. Each constructor overwrites
     * it, so the most recently built instance sets it for all.
     */
    public static int  TRANS_Y_GAP;
    /**
     * Only this many of the last items are laid out, and it also decides which back cards get a
     * vertical offset.
     */
    public static int MAX_SHOW_COUNT = 2;

    private ScheduledExecutorService executor;

    public SwipeCardLayoutManager(Context context, ScheduledExecutorService executor) {
        this.TRANS_Y_GAP = (int) (20 * context.getResources().getDisplayMetrics().density);
        this.executor = executor;

    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }


    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // All views are scrapped first, so each pass rebuilds the stack from the adapter.
        detachAndScrapAttachedViews(recycler);
        int itemCount = getItemCount();

        if (itemCount < 1) return;
        int beginPos = 0;

        if (itemCount < MAX_SHOW_COUNT) {
            beginPos = 0;
        } else {
            // With 5 items and MAX_SHOW_COUNT 2, beginPos is 3, so only positions 3 and 4 are
            // shown.
            beginPos = itemCount - MAX_SHOW_COUNT;
        }

        for (int position = beginPos; position < itemCount; position++) {
            View view = recycler.getViewForPosition(position);

            // Views are added in position order, so later positions draw above earlier ones and
            // the last item becomes the top card.
            addView(view);
            measureChildWithMargins(view, 0, 0);
            
            //居中
            int dw = (getWidth() - getDecoratedMeasuredWidth(view));
            // If the child is larger than the parent, dw or dh goes negative and the card
            // overflows evenly on both sides.
            int dh = (getHeight() - getDecoratedMeasuredHeight(view));

            int left = dw / 2;
            int top = dh / 2;
            //先布局下来。
            layoutDecoratedWithMargins(view, left, top,
                    left + getDecoratedMeasuredWidth(view),
                    top + getDecoratedMeasuredHeight(view));
            //然后将它缩小

            int level = itemCount - position - 1;

            //只有后面的卡片需要移动和缩放
            if (level > 0) {
                // For level 1 the width becomes 0.95, and for level 2 it becomes 0.90.
                view.setScaleX(1 - SCALE_GAP * level);

                // With MAX_SHOW_COUNT 2 this test only passes for level 0, which is already
                // excluded, so every back card takes the else branch.
                if (level < MAX_SHOW_COUNT - 1) {
                    view.setTranslationY(TRANS_Y_GAP * level);
                    view.setScaleY(1 - SCALE_GAP * level);
                } else {//最后的一个view紧挨着
                    // The deepest card reuses the previous level's offset and height. With
                    // MAX_SHOW_COUNT 2 the level 1 card gets translation 0 and scaleY 1, so only
                    // its width shrinks.
                    view.setTranslationY(TRANS_Y_GAP * (level - 1));
                    view.setScaleY(1 - SCALE_GAP * (level - 1));
                }
            }
        }
    }
}
