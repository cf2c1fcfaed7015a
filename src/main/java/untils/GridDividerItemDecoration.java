/*
 * Draws dividerSize-pixel lines in the divider color to the right of and below every RecyclerView
 * child, after reserving that space through the item offsets.
 */
package untils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 条目之间的分割线，宽度为 dividerSize 像素
 */
public class GridDividerItemDecoration extends RecyclerView.ItemDecoration {
    private int dividerSize;
    private Paint paint = new Paint();

    public GridDividerItemDecoration(Context context, int dividerSize) {
        this.dividerSize = dividerSize;
        paint.setColor(ContextCompat.getColor(context, com.example.wx100_3.R.color.divider));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Space is reserved only to the right and below, so items get no line on their top or left
        // edge; with size 2, each item gains 2 px to the right and 2 px below.
        outRect.set(0, 0, dividerSize, dividerSize);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // The bottom strip runs dividerSize past the right edge, which also fills the corner
            // square.
            c.drawRect(child.getLeft(), child.getBottom(), child.getRight() + dividerSize, child.getBottom() + dividerSize, paint);
            // The right strip covers only the child's own height, because the bottom strip already
            // filled the corner below it.
            c.drawRect(child.getRight(), child.getTop(), child.getRight() + dividerSize, child.getBottom(), paint);
        }
    }
}
