/*
 * Makes its parent's rounded clip use half the shorter side for every corner, which turns a square
 * view into a circle.
 */
package telvotra.net.pdf.customView;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 圆形头像
 */
public class TenctCircleImageView extends HalfRoundImageView {

    public TenctCircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected float[] radii(int width, int height) {
        // Recomputed on each draw; a 100 by 60 view gets radius 30, which draws a pill shape
        // rather than a circle.
        float r = Math.min(width, height) / 2f;
        return new float[]{r, r, r, r, r, r, r, r};
    }
}
