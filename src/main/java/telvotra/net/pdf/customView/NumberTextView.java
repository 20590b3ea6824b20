/*
 * Gives RiseNumberTextView an integer-only entry point: rise(start, end) stores the range and
 * rise() runs the animation, so the calls must come in that order.
 */
package telvotra.net.pdf.customView;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 转换进度数字，整数增长
 */
public class NumberTextView extends RiseNumberTextView {

    public NumberTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Only stores the range; nothing animates until rise() is called.
     */
    public void rise(int start, int end) {
        setInteger(start, end);
    }

    public void rise() {
        start();
    }
}
