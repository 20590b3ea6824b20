/*
 * Adds a fixed gap, in pixels, to the left, right and bottom of every list item, and none above
 * it.
 */
package telvotra.net.pdf.customView;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 列表项之间的间距（像素）
 */
public class SpacesItemDecoration extends RecyclerView.ItemDecoration {

    private final int space;

    public SpacesItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // With space 10, each item gets 10 px on the left, right and bottom; stacked rows end up
        // 10 px apart, not 20, because no top offset is added.
        outRect.left = space;
        outRect.right = space;
        outRect.bottom = space;
    }
}
