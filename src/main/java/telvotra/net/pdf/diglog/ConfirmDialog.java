/*
 * Reuses CurrencyDialog's layout with fixed agreement text and shows its links row. It adapts a
 * four-callback listener onto the base two-button listener. The right button dismisses and then
 * forwards. The left button only forwards, so the caller decides whether to close. The two link
 * texts call yhxy and ysxy.
 */
package telvotra.net.pdf.diglog;

import android.content.Context;
import android.view.View;

import telvotra.net.pdf.R;

/**
 * 用户协议和隐私政策确认：同意后关闭，不同意由调用方处理，两个协议链接打开对应页面
 */
public class ConfirmDialog extends CurrencyDialog {

    /**
     * Separate from the base interface; the adapter in setClicklistener maps its first two methods
     * onto the base buttons.
     */
    public interface CurrencyDialogListenerInterface {
        void clickRigth();

        void clickLeft();

        void ysxy();

        void yhxy();
    }

    public ConfirmDialog(Context context) {
        super(context, "用户协议和隐私政策",
                "欢迎使用PDF转换器！请您仔细阅读《用户协议》和《隐私政策》，同意后开始使用我们的服务。", "同意", "不同意");
        // The links row is hidden by default in dialog_currency, so it must be made visible here.
        findViewById(R.id.ll_currency_links).setVisibility(View.VISIBLE);
    }

    /**
     * Replaces any base listener already set. clickListener must not be null, because every
     * callback calls it without a check.
     */
    public void setClicklistener(final CurrencyDialogListenerInterface clickListener) {
        setClicklistener(new CurrencyDialog.CurrencyDialogListenerInterface() {
            @Override
            public void clickRigth() {
                dismiss();
                clickListener.clickRigth();
            }

            @Override
            public void clickLeft() {
                clickListener.clickLeft();
            }
        });
        // tv_currency_yhxy goes to yhxy and tv_currency_ysxy to ysxy.
        findViewById(R.id.tv_currency_yhxy).setOnClickListener(v -> clickListener.yhxy());
        findViewById(R.id.tv_currency_ysxy).setOnClickListener(v -> clickListener.ysxy());
    }
}
