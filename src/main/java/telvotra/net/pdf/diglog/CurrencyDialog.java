/*
 * Shows a title, a message and two buttons, and passes button taps to one listener. Neither button
 * dismisses the dialog, so the listener must close it. Taps before a listener is set are ignored.
 */
package telvotra.net.pdf.diglog;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import telvotra.net.pdf.R;

/**
 * 通用对话框：标题、内容、左右两个按钮，由调用方关闭
 */
public class CurrencyDialog extends Dialog {

    /**
     * Null until setClicklistener is called. The handlers read it at tap time, so it can be set or
     * swapped after construction.
     */
    private CurrencyDialogListenerInterface clickListener;

    public interface CurrencyDialogListenerInterface {
        void clickRigth();

        void clickLeft();
    }

    /**
     * The right-button text comes before the left-button text in the arguments.
     */
    public CurrencyDialog(Context context, String title, String content, String rightText, String leftText) {
        super(context, R.style.CustomDialog);
        setContentView(R.layout.dialog_currency);
        ((TextView) findViewById(R.id.tv_currency_title)).setText(title);
        ((TextView) findViewById(R.id.tv_currency_content)).setText(content);
        TextView right = findViewById(R.id.tv_currency_right);
        TextView left = findViewById(R.id.tv_currency_left);
        right.setText(rightText);
        left.setText(leftText);
        // Only notifies the listener; the dialog stays open unless the listener closes it.
        right.setOnClickListener(v -> {
            if (clickListener != null) {
                clickListener.clickRigth();
            }
        });
        left.setOnClickListener(v -> {
            if (clickListener != null) {
                clickListener.clickLeft();
            }
        });
    }

    public void setClicklistener(CurrencyDialogListenerInterface clickListener) {
        this.clickListener = clickListener;
    }
}
