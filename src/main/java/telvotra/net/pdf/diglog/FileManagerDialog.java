/*
 * Shows a content-sized popup from the dialog_file_manager layout at the bottom of the screen and
 * dims the host activity's window while it is open. The constructor builds and displays it in one
 * step, and the dismiss listener sets the activity's alpha back to 1.
 */
package telvotra.net.pdf.diglog;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import telvotra.net.pdf.R;

public class FileManagerDialog extends PopupWindow {
    private Activity activity;
    /**
     * The host window's own attribute object: it is written with 0.7 alpha on show and with 1 on
     * dismiss.
     */
    WindowManager.LayoutParams params;

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                activity.getWindow().setAttributes(params);
            } else if (msg.what == 1) {
                activity.getWindow().setAttributes(params);
            }

        }
    };

    /**
     * 构造器
     *
     * @param parentView popwindow的parent  LayoutInflater.from(this).inflate(R.layout.activity_main, null)
     */
    public FileManagerDialog(Activity activity, View parentView) {
        super(activity);

        this.activity = activity;

        initPop(parentView);
    }

    /**
     * 初始化popwindow
     */
    private void initPop(View parentView) {
        View view = View.inflate(activity, R.layout.dialog_file_manager, null);
        setContentView(view);
        // -2 is WRAP_CONTENT in both directions, unlike the share popups, which span the full
        // screen width.
        setWidth(-2);
        setHeight(-2);
        setFocusable(true);
        // 设置弹窗动画
        setAnimationStyle(R.style.PopupWindowAnimations);
        // 点击外部隐藏弹框
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        // Called from the constructor, so the popup appears as soon as the object is created.
        showAtLocation(parentView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);


        // 设置背景颜色变暗
        params = activity.getWindow().getAttributes();
        params.alpha = 0.7f;
        activity.getWindow().setAttributes(params);

        // 弹出框关闭时的事件，恢复原来的透明度
        this.setOnDismissListener(new OnDismissListener() {

            @Override
            public void onDismiss() {
                // Alpha 1 is fully opaque, which undoes the 0.7 dim applied in initPop.
                params.alpha = 1f;
                activity.getWindow().setAttributes(params);
            }
        });

        /**
         * 初始化窗体控件
         */
        initView(view);
    }

    /**
     * 初始化窗体控件
     */

    private void initView(View view) {
        LinearLayout llSelectAll = (LinearLayout) view.findViewById(R.id.ll_select_all);
        LinearLayout llRename = (LinearLayout) view.findViewById(R.id.ll_rename);
        LinearLayout llDelete = (LinearLayout)view.findViewById(R.id.ll_delete);


    }
}
