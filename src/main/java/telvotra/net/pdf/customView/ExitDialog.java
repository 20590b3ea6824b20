/*
 * Asks the user to confirm the action named by title, using CurrencyDialog's two buttons. Both
 * buttons close the dialog, and only clickRigth also calls the listener.
 */
package telvotra.net.pdf.customView;

import android.content.Context;

import telvotra.net.pdf.diglog.CurrencyDialog;

/**
 * 退出登录、注销账号的确认对话框，确定后回调，两个按钮都会关闭对话框
 */
public class ExitDialog extends CurrencyDialog {

    public interface onConfirmListener {
        void onFinished();
    }

    public ExitDialog(Context context, String title) {
        // A title T produces the message 确定要T吗？, with T inserted unchanged.
        super(context, title, "确定要" + title + "吗？", "确定", "取消");
    }

    public void setOnConfirmListener(final onConfirmListener onConfirmListener) {
        setClicklistener(new CurrencyDialogListenerInterface() {
            @Override
            public void clickRigth() {
                // Dismissing before the callback means the listener runs with the dialog already
                // closed.
                dismiss();
                onConfirmListener.onFinished();
            }

            @Override
            public void clickLeft() {
                dismiss();
            }
        });
    }
}
