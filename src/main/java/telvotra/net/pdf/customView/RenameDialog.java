/*
 * An input dialog that returns trimmed, non-empty text to its listener. The protected constructor
 * lets subclasses supply their own title and hint, and the hint is also the toast shown for empty
 * input.
 */
package telvotra.net.pdf.customView;

import android.app.Dialog;
import android.content.Context;
import android.widget.EditText;
import android.widget.TextView;

import telvotra.net.pdf.R;
import telvotra.net.pdf.utils.ToastUtils;

/**
 * 重命名对话框：输入新名称，确定后回调并关闭
 */
public class RenameDialog extends Dialog {

    private final EditText etInput;
    /**
     * May stay null; a confirmed entry then simply closes the dialog.
     */
    private onConfirmListener onConfirmListener;

    public interface onConfirmListener {
        void confirm(String name);
    }

    public RenameDialog(Context context) {
        this(context, "重命名", "请输入新的文件名");
    }

    /**
     * Setting the content view here lets the final etInput field be assigned in the constructor.
     */
    protected RenameDialog(Context context, String title, String hint) {
        super(context, R.style.CustomDialog);
        setContentView(R.layout.dialog_input);
        ((TextView) findViewById(R.id.tv_input_title)).setText(title);
        etInput = findViewById(R.id.et_input);
        etInput.setHint(hint);
        findViewById(R.id.tv_input_cancel).setOnClickListener(v -> dismiss());
        findViewById(R.id.tv_input_confirm).setOnClickListener(v -> {
            // Trimming means that input of only spaces counts as empty.
            String text = etInput.getText().toString().trim();
            // Empty input keeps the dialog open and repeats the hint as a toast.
            if (text.length() == 0) {
                ToastUtils.showShortToast(hint);
                return;
            }
            dismiss();
            // The text was copied before this point, so clearing the box does not change what the
            // listener gets, and a reopened dialog starts empty.
            etInput.setText("");
            if (onConfirmListener != null) {
                onConfirmListener.confirm(text);
            }
        });
    }

    public void setOnConfirmListener(onConfirmListener onConfirmListener) {
        this.onConfirmListener = onConfirmListener;
    }
}
