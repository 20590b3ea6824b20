/*
 * Reuses RenameDialog's input box with a watermark title and hint, and adapts its confirm callback
 * to this class's onConfirm interface.
 */
package telvotra.net.pdf.customView;

import android.content.Context;

/**
 * 添加水印对话框：输入水印文字
 */
public class AddWaterMarkDialog extends RenameDialog {

    public interface onConfirmListener {
        void onConfirm(String title);
    }

    public AddWaterMarkDialog(Context context) {
        super(context, "添加水印", "请输入水印文字");
    }

    public void setOnConfirmListener(final onConfirmListener onConfirmListener) {
        // The cast selects the parent's setter; a bare method reference would match both
        // overloads.
        setOnConfirmListener((RenameDialog.onConfirmListener) onConfirmListener::onConfirm);
    }
}
