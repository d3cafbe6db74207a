/*
 * Gives each RecyclerView item offsets so that grid, staggered-grid and vertical linear lists get
 * the same gap between items and a fixed margin at the outer edges. On the first getItemOffsets
 * call, the dp sizes are turned into pixels and cached in fields, together with the span count and
 * columnWidth, which is each item's share of horizontal space. Later calls reuse that cache, so a
 * later change of layout manager or span count is not picked up. For every item, a 1-based
 * position from adjustPosition decides its column and whether it sits in the first or last row.
 * Subclasses can override isOffsetSkipped and adjustPosition to change which items get offsets and
 * how positions are counted.
 */
package com.solvatec.speechtotext.speech_to_text_ui.adapter;

import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * 描述:均分间隙的 ItemDecoration
 */
public class AverageGapItemDecoration extends RecyclerView.ItemDecoration {
    //每个item左右偏移之和
    private int columnWidth = -1;
    //横向间隙
    private int horizontalGap = -1;
    //纵向间隙
    private int verticalGap = -1;
    //边缘空余
    private int edgeMargin = -1;
    //行列数
    private int spanCount = -1;
    //横向间隙dp
    private float horizontalGapDp;
    //纵向间隙dp
    private float verticalGapDp;
    //边缘空余dp
    private float edgeMarginDp;

    /**
     * Only stores the dp values, because the pixel conversion needs the parent's display metrics,
     * which getItemOffsets reads later.
     */
    public AverageGapItemDecoration(float horizontalGapDp, float verticalGapDp, float edgeMarginDp) {
        this.horizontalGapDp = horizontalGapDp;
        this.verticalGapDp = verticalGapDp;
        this.edgeMarginDp = edgeMarginDp;
    }


    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager == null || parent.getAdapter() == null) {
            return;
        }
        // The -1 starting values mark the pixel cache as not yet filled; edgeMargin, spanCount and
        // columnWidth are filled at the same time as the two gaps.
        if (horizontalGap < 0 || verticalGap < 0) {
            final DisplayMetrics metrics = new DisplayMetrics();
            parent.getDisplay().getMetrics(metrics);
            // The cast truncates, for example 5dp at density 2.625 is 13.125 and becomes 13 px.
            horizontalGap = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                    horizontalGapDp, metrics);
            verticalGap = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                    verticalGapDp, metrics);
            edgeMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                    edgeMarginDp, metrics);
            // GridLayoutManager is a subclass of LinearLayoutManager, so it must be tested before
            // the linear branch or grids would be handled as linear lists.
            if (layoutManager instanceof GridLayoutManager) { //网格
                spanCount = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
                // The total of two edges and the inner gaps is split equally across the columns.
                // For example, with 3 spans, a 20 px gap and a 30 px edge: (40+60)/3 = 33 after
                // integer division.
                columnWidth = (horizontalGap * (spanCount - 1) + edgeMargin * 2) / spanCount
                ;
            } else if (layoutManager instanceof StaggeredGridLayoutManager) { //错列网格
                StaggeredGridLayoutManager staggeredLayoutManager = (StaggeredGridLayoutManager) parent.getLayoutManager();
                spanCount = staggeredLayoutManager.getSpanCount();
                // Edges are not included here, because for staggered grids they come from the
                // RecyclerView padding set below.
                columnWidth = horizontalGap * (spanCount - 1) / spanCount;
                // Each item has half a gap on its outer side, so the padding adds only what is
                // left to reach edgeMargin. For example, a 30 px edge and a 20 px gap give 20 px
                // of padding plus 10 px of offset; a negative result is clamped to 0.
                int padding = staggeredLayoutManager.getOrientation() == StaggeredGridLayoutManager.VERTICAL ?
                        edgeMargin - horizontalGap / 2 : edgeMargin - verticalGap / 2;
                if (padding < 0) padding = 0;
                // This also sets the RecyclerView's top and bottom padding to 0, replacing any
                // earlier values.
                parent.setPadding(padding, 0, padding, 0);
            } else if (layoutManager instanceof LinearLayoutManager) { //线性
                spanCount = 1;
                // With one span there are no inner gaps, so this is simply the two edges.
                columnWidth = horizontalGap * (spanCount - 1) + edgeMargin * 2;
            } else {
                // Any other kind of LayoutManager fails on the first layout pass.
                throw new RuntimeException("不支持的LayoutManager");
            }
        }

        // If the view has no adapter position (RecyclerView.NO_POSITION, -1), adjustPosition gives
        // 0, which the grid code treats as the last column of the first row.
        int itemPosition = parent.getChildAdapterPosition(view);
        if (isOffsetSkipped(outRect, view, parent, state, itemPosition)) {
            return;
        }

        if (layoutManager instanceof GridLayoutManager) { //网格
            getGridItemOffsets(outRect, view, parent, state, itemPosition);
        } else if (layoutManager instanceof StaggeredGridLayoutManager) { //错列网格
            getStaggeredItemOffsets(((StaggeredGridLayoutManager) layoutManager), outRect, view,
                    parent, state, itemPosition);
        } else if (layoutManager instanceof LinearLayoutManager) { //线性
            // Reset on every call, so the linear path always works with a single span.
            spanCount = 1;
            getLinearItemOffsets(((LinearLayoutManager) layoutManager), outRect, view, parent,
                    state, itemPosition);
        } else {
            throw new RuntimeException("不支持的LayoutManager");
        }
    }

    /**
     * 偏移是否忽略
     *
     * @param outRect         间隔区域
     * @param view            目标view
     * @param parent          绑定的RecyclerView
     * @param state           状态
     * @param itemPosition    view 在 RecyclerView 总的位置
     * @return true则不会给间隔偏移
     */
    protected boolean isOffsetSkipped(@NonNull Rect outRect, @NonNull View view,@NonNull RecyclerView parent,
                                      @NonNull RecyclerView.State state, int itemPosition){
        // Returns false by default, so every item gets offsets; an override that returns true
        // leaves outRect exactly as it was passed in.
        return false;
    }

    /**
     * 是否最后一行
     *
     * @param adjustPosition position
     * @param spanCount span大小(行/列)
     * @param itemCount item大小
     * @return 是否最后一行
     */
    private boolean isInLastRow(int adjustPosition, int spanCount, int itemCount) {
        // Works on 1-based positions. For example, with 7 items and 3 spans the remainder is 1 and
        // lastRow is 6, so only position 7 is in the last row; with 6 items lastRow is 3, so
        // positions 4 to 6 are.
        int resident = itemCount % spanCount;
        int lastRow = itemCount - (resident == 0 ? spanCount : resident);
        return adjustPosition > lastRow;
    }

    /**
     * Linear模式偏移
     */
    private void getLinearItemOffsets(LinearLayoutManager layoutManager, Rect outRect,
                                      View view, RecyclerView parent,
                                      RecyclerView.State state, int itemPosition) {
        // Only vertical lists are supported; a horizontal LinearLayoutManager throws.
        if (layoutManager.getOrientation() == LinearLayoutManager.VERTICAL) {
            int itemCount = parent.getAdapter().getItemCount();
            outRect.top = verticalGap;
            outRect.bottom = 0;
            int adjustPosition = adjustPosition(itemPosition);
            outRect.right = edgeMargin;
            outRect.left = edgeMargin;
            // With one span this is true only for position 1. Because of the else-if, a list with
            // a single item gets the top edge but no bottom edge, and the same holds for grid
            // rows.
            if (adjustPosition - spanCount <= 0) {
                outRect.top = edgeMargin;
            } else if (isInLastRow(adjustPosition, spanCount, itemCount)) {
                outRect.bottom = edgeMargin;
            }
        }else{
            throw new RuntimeException("暂不支持");
        }
    }


    /**
     * StaggeredGrid模式偏移
     */
    private void getStaggeredItemOffsets(StaggeredGridLayoutManager layoutManager, Rect outRect,
                                         View view, RecyclerView parent,
                                         RecyclerView.State state, int itemPosition) {
        //错列网格,只考虑纵向
        if (layoutManager.getOrientation() == StaggeredGridLayoutManager.VERTICAL) {
            int itemCount = parent.getAdapter().getItemCount();
            outRect.top = verticalGap;
            outRect.bottom = 0;
            int adjustPosition = adjustPosition(itemPosition);
            // Each side gets half the gap, so an odd gap loses a pixel: 21 gives 10 + 10.
            outRect.left = outRect.right = horizontalGap / 2;

            // Rows are judged from the adapter position, not from the column the staggered layout
            // actually places the item in.
            if (adjustPosition - spanCount <= 0) {
                outRect.top = edgeMargin;
            } else if (isInLastRow(adjustPosition, spanCount, itemCount)) {
                outRect.bottom = edgeMargin;
            }
        } else {
            throw new RuntimeException("暂不支持");
        }
    }

    /**
     * Grid模式偏移
     */
    private void getGridItemOffsets(Rect outRect, View view, RecyclerView parent,
                                    RecyclerView.State state, int itemPosition) {
        int itemCount = parent.getAdapter().getItemCount();
        // 默认设上间隙
        outRect.top = verticalGap;
        outRect.bottom = 0;
        int adjustPosition = adjustPosition(itemPosition);
        // A remainder of 1 is the first column and 0 is the last; with one span every position has
        // remainder 0, so it gets edgeMargin on both sides.
        if (adjustPosition % spanCount == 1) {
            //最左边一列
            outRect.left = edgeMargin;
            outRect.right = columnWidth - outRect.left;
        } else if (adjustPosition % spanCount == 0) {
            //最右边一列
            outRect.left = columnWidth - edgeMargin;
            outRect.right = edgeMargin;
        } else {
            //中间行列平分
            outRect.left = edgeMargin + (adjustPosition % spanCount - 1) * (horizontalGap - columnWidth);
            outRect.right = columnWidth - outRect.left;
        }

        if (adjustPosition - spanCount <= 0) {
            //第一行
            outRect.top = edgeMargin;
        } else if (isInLastRow(adjustPosition, spanCount, itemCount)) {
            //最后一行
            outRect.bottom = edgeMargin;
        }
    }

    /**
     * 将position值进行调整，最终用于判断位置
     */
    protected int adjustPosition(int position) {
        // Gives 1-based positions, which the remainder tests and the first and last row tests all
        // depend on.
        return position + 1;
    }
}
