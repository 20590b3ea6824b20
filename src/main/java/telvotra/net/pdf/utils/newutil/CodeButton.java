/*
 * A verification-code button that counts down after a request: each second it shows the remaining
 * seconds and stays disabled, then on finish it re-enables, recolors and shows a retry label. The
 * two-argument constructor reads the countdown length and auto-start flag through init, and starts
 * the countdown at once when auto-start is set. setAutoCount can start it later. updateCode
 * cancels any running timer before starting a new one.
 */
package telvotra.net.pdf.utils.newutil;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.CountDownTimer;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;

import telvotra.net.pdf.R;

/**
 * 用于登约定获取验证码倒计时/重发按钮
 */
public class CodeButton extends AppCompatButton {

    /**
     * 默认60s
     */
    public static final int DEFAULT_TIME = 60;

    public CodeButton(Context context) {
        super(context);
    }

    public CodeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }
    private boolean canClick = true;
    private CountDownTimer downTimer;

    /**
     * Like the one-argument constructor, this does not call init, so countDownTime stays 0 and a
     * countdown lasts only the 50 ms margin.
     */
    public CodeButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    /**
     * 定义的是几秒可以重新领取
     */
    private long countDownTime;
    /**
     * 是否自动倒数进入倒数时间后进行调用
     * 默认需要进行手动触发
     */
    private boolean isAutoCount;
    public void init(Context context, AttributeSet attrs) {
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.CodeButton);
        // Attributes are read by their index in the CodeButton styleable array. A missing
        // countdown length falls back to DEFAULT_TIME, 60 seconds.
        countDownTime = array.getInteger(2, DEFAULT_TIME);
        isAutoCount = array.getBoolean(0, false);
        // The TypedArray is recycled before any countdown starts, since nothing later reads it.
        array.recycle();
        if(isAutoCount){
            updateCode();
        }
    }

    /**
     * Starts a countdown only when autoCount is true.
     */
    public void setAutoCount(boolean autoCount) {
        isAutoCount = autoCount;
        if (isAutoCount) {
            updateCode();
        }
    }

    /**
     * 倒计时
     */
    public void updateCode() {
        // The extra 50 ms keeps the first tick at the full second count: 60 s gives 60050 ms, and
        // 60050 / 1000 = 60, so the label shows "60秒后重发" rather than 59. A running countdown is
        // cancelled first, so only one timer drives the label.
        if (downTimer != null) {
            downTimer.cancel();
        }
        downTimer = new CountDownTimer((countDownTime * 1000)+50, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Every tick reapplies the disabled state, so a click arriving mid-countdown stays
                // blocked even if something re-enabled the button.
                canClick = false;
                setText((millisUntilFinished / 1000) + "秒后重发");
                setEnabled(false);
            }

            @Override
            public void onFinish() {
                // Finishing restores the clickable state and swaps the label for the retry text.
                downTimer.cancel();
                canClick = true;
                setEnabled(true);
                setTextColor(getResources().getColor(R.color.get_code_color));
                setText("重新获取");
            }
        }.start();
    }

    private IViewClick iViewClick;

    public void setIViewClick(IViewClick iViewClick) {
        this.iViewClick = iViewClick;
    }

    public interface IViewClick{
        void clickCode(String tag);
    }


}
