/*
 * A loading dialog that shows a message in the CustomDialog style, set up by createLoadingDialog.
 */
package telvotra.net.pdf.customView;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import telvotra.net.pdf.R;

/**
 * 加载中对话框
 */
public class MProgressDialog extends Dialog {

    public MProgressDialog(Context context) {
        super(context, R.style.CustomDialog);
    }

    /**
     * Sets the layout again on each call and returns this, so a call such as new
     * MProgressDialog(ctx).createLoadingDialog(msg).show() can be chained; without this call the
     * dialog has no content.
     */
    public MProgressDialog createLoadingDialog(String msg) {
        setContentView(R.layout.dialog_loading);
        ((TextView) findViewById(R.id.tv_loading_msg)).setText(msg);
        return this;
    }
}
