/*
 * Shows a bottom popup of share-style grid cells that does no sharing itself: a tap hands the
 * position, a fixed platform list and a caller-supplied map to a listener. Constructing it builds
 * and displays the window and dims the host activity, and dismissing restores full opacity. setMap
 * and setOnExportListener should be called right after construction, before the user can tap a
 * cell.
 */
package telvotra.net.pdf.diglog;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.Map;

import telvotra.net.pdf.R;
import telvotra.net.pdf.newproject.GridAdapterShare;
import telvotra.net.pdf.utils.StringUtil;

public class ExportDialog extends PopupWindow {
    /**
     * The host activity's own window attributes: the same object is set to 0.7 alpha on show and
     * back to 1 on dismiss, and written back each time.
     */
    WindowManager.LayoutParams params;
    private Activity activity;
    private Map<String, Object> map;
    private String mBusType;
    public OnExportListener onExportListener;
    /**
     * The listener gets this list, and its index matches the grid position, so position 0 is QQ
     * and position 3 is WEIXIN_CIRCLE.
     */
    private ArrayList<SHARE_MEDIA> list = new ArrayList<>();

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
    public ExportDialog(Activity activity, View parentView) {
        super(activity);

        this.activity = activity;

        // initPop shows the window before the list is filled, which is harmless because the list
        // is read only when a cell is tapped.
        initPop(parentView);
        setExportPlatForm();
    }

    public void setMap(Map<String, Object> map) {
        this.map = map;
    }

    /**
     * Appends rather than replaces, so a second call would leave eight entries, with positions 4
     * to 7 repeating the first four.
     */
    public void setExportPlatForm() {
        list.add(SHARE_MEDIA.QQ);
        list.add(SHARE_MEDIA.QZONE);
        list.add(SHARE_MEDIA.WEIXIN);
        list.add(SHARE_MEDIA.WEIXIN_CIRCLE);
    }

    /**
     * 初始化popwindow
     */
    private void initPop(View parentView) {
        View view = View.inflate(activity, R.layout.popup_window_share, null);
        setContentView(view);
        // -1 is MATCH_PARENT for the full screen width, and -2 is WRAP_CONTENT, so the height
        // follows the layout.
        setWidth(-1);
        setHeight(-2);
        setFocusable(true);
        // 设置弹窗动画
        setAnimationStyle(R.style.PopupWindowAnimations);
        // 点击外部隐藏弹框
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        // This call runs inside the constructor, so creating the object is enough to put the popup
        // on screen.
        showAtLocation(parentView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);


        // 设置背景颜色变暗
        params = activity.getWindow().getAttributes();
        params.alpha = 0.7f;
        activity.getWindow().setAttributes(params);

        // 弹出框关闭时的事件，恢复原来的透明度
        this.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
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
        LinearLayout llShare = (LinearLayout) view.findViewById(R.id.ll_Share);//点击的阴影区域
        Button btCancel = (Button) view.findViewById(R.id.bt_cancel);
        btCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        GridView glShare = (GridView) view.findViewById(R.id.share_grid);
        TextView tvTitle = (TextView) view.findViewById(R.id.tv_dialog_title);
        if (StringUtil.isEqual(mBusType, "share")) {
            tvTitle.setVisibility(View.VISIBLE);
        } else {
            tvTitle.setVisibility(View.GONE);
        }
        // The adapter decides how many cells exist, so if it shows more than four cells the
        // listener can get positions past the end of the list.
        GridAdapterShare adapter = new GridAdapterShare(activity, mBusType);
        glShare.setAdapter(adapter);
        glShare.setGravity(Gravity.CENTER);
        glShare.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // With no listener set, a tap only closes the popup.
                if (onExportListener != null) {
                    onExportListener.onExport(position, list, map, view);
                }
                dismiss();
            }
        });

    }

    public void setOnExportListener(OnExportListener onExportListener) {
        this.onExportListener = onExportListener;
    }

    /**
     * Gets this popup's own list and map references, not copies, so any change the listener makes
     * also shows up in these fields.
     */
    public interface OnExportListener {
        void onExport(int position, ArrayList<SHARE_MEDIA> list, Map<String, Object> map, View view);
    }
}
