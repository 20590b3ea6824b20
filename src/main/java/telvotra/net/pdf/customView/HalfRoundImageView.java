/*
 * Draws its image clipped to a rounded rectangle whose corner radii come from radii, so only the
 * top two corners are rounded here. Subclasses change the shape by overriding radii, which
 * receives the current width and height on every draw.
 */
package telvotra.net.pdf.customView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * 上方两角为圆角的ImageView
 */
public class HalfRoundImageView extends AppCompatImageView {

    /**
     * Reused on every draw and reset each time, so no new Path is allocated per frame.
     */
    private final Path path = new Path();

    public HalfRoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    //左上、右上、右下、左下四个角的半径
    protected float[] radii(int width, int height) {
        // Eight dp converted to pixels; at density 2.0 this gives a 16 px radius.
        float r = 8 * getResources().getDisplayMetrics().density;
        // addRoundRect reads x and y pairs, so the first four values round the two top corners and
        // the four zeros leave the bottom corners square.
        return new float[]{r, r, r, r, 0, 0, 0, 0};
    }

    @Override
    protected void onDraw(Canvas canvas) {
        path.reset();
        path.addRoundRect(new RectF(0, 0, getWidth(), getHeight()), radii(getWidth(), getHeight()), Path.Direction.CW);
        // Clipping before super.onDraw makes the bitmap drawn by ImageView stay inside the rounded
        // outline.
        canvas.clipPath(path);
        super.onDraw(canvas);
    }
}
