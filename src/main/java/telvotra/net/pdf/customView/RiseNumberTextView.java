/*
 * Animates its text from a start number to an end number over duration milliseconds, which
 * defaults to 1500. setFloat or setInteger must be called first to choose the range and the
 * format, and start then runs a ValueAnimator that rewrites the text on every frame. stop cancels
 * any run in progress, and an optional listener is told when the shown value reaches the end
 * number.
 */
package telvotra.net.pdf.customView;

import android.animation.ValueAnimator;
import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import telvotra.net.pdf.Interface.RiseNumberListener;

/**
 * 数字从起始值增长到结束值的TextView
 */
public class RiseNumberTextView extends AppCompatTextView implements RiseNumberListener {

    private float fromNumber;
    private float number;
    private boolean isFloat;
    private long duration = 1500;
    /**
     * Kept so that stop, and the next start, can cancel a run that is still in progress.
     */
    private ValueAnimator animator;
    private EndListener endListener;

    public interface EndListener {
        void onEndFinish();
    }

    public RiseNumberTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setFloat(float start, float end) {
        fromNumber = start;
        number = end;
        isFloat = true;
    }

    @Override
    public void setInteger(int start, int end) {
        fromNumber = start;
        number = end;
        isFloat = false;
    }

    @Override
    public void setDuration(long duration) {
        this.duration = duration;
    }

    @Override
    public void start() {
        // Cancelling the previous animator first keeps two runs from writing the text at the same
        // time.
        stop();
        // Uses the range stored when start is called; changing it later does not affect a run
        // already going.
        animator = ValueAnimator.ofFloat(fromNumber, number).setDuration(duration);
        animator.addUpdateListener(animation -> {
            float value = (float) animation.getAnimatedValue();
            // Float mode shows two decimals, so 3.14159 appears as "3.14"; integer mode truncates
            // toward zero, so 41.9 appears as 41.
            setText(isFloat ? String.format("%.2f", value) : String.valueOf((int) value));
            // The listener fires only on a frame whose value equals number exactly, and not when
            // stop cancels the run.
            if (value == number && endListener != null) {
                endListener.onEndFinish();
            }
        });
        animator.start();
    }

    @Override
    public void stop() {
        if (animator != null) {
            animator.cancel();
        }
    }

    @Override
    public void setOnEndListener(EndListener endListener) {
        this.endListener = endListener;
    }
}
