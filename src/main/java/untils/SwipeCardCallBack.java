/*
 * ItemTouchHelper callback for a card stack: dragging to reorder is off and swiping in any of four
 * directions is on. A swipe moves the card's item to the front of the shared list and refreshes
 * the adapter. During a drag, onChildDraw scales the cards beneath the moving one using
 * CardConfig.
 */
package untils;

import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;

import java.util.List;

/**
 * 滑走最上面的卡片后把它放到最底下，卡片循环显示
 */
public class SwipeCardCallBack<T> extends ItemTouchHelper.SimpleCallback {
    private List<T> mList;
    private RecyclerView.Adapter mAdapter;

    public SwipeCardCallBack(List<T> list, RecyclerView.Adapter adapter, RecyclerView rv) {
        // 0 drag flags turn reordering off, and the swipe flags allow all four directions.
        super(0, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT | ItemTouchHelper.UP | ItemTouchHelper.DOWN);
        mList = list;
        mAdapter = adapter;
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        return false;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        // 最上面的卡片是列表的最后一项，移到列表开头就是最底下
        T remove = mList.remove(viewHolder.getLayoutPosition());
        // The adapter must be showing mList, since only this full notifyDataSetChanged tells it
        // about the move.
        mList.add(0, remove);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        // 上面的卡片滑得越远，下面的卡片越接近上一层的大小和位置
        double fraction = Math.min(1, Math.sqrt(dX * dX + dY * dY) / (recyclerView.getWidth() * 0.5f));
        int childCount = recyclerView.getChildCount();
        // Stops before the last child, the top card being dragged, so only the cards beneath it
        // change.
        for (int i = 0; i < childCount - 1; i++) {
            View child = recyclerView.getChildAt(i);
            // level counts down from the top: with three children, child 0 is level 2 and child 1
            // is level 1.
            int level = childCount - i - 1;
            // With SCALE_GAP 0.05 and fraction 0.6, a level 1 card scales to 1 - 0.05 × 0.4 =
            // 0.98.
            child.setScaleX((float) (1 - CardConfig.SCALE_GAP * (level - fraction)));
            if (level < CardConfig.MAX_SHOW_COUNT - 1) {
                child.setScaleY((float) (1 - CardConfig.SCALE_GAP * (level - fraction)));
                child.setTranslationY((float) (CardConfig.TRANS_Y_GAP * (level - fraction)));
            }
        }
    }
}
