/*
 * Shows a bottom popup whose grid cells either share a web link through a Umeng platform or copy
 * that link to the clipboard. The busType string picks the platform order and decides whether the
 * title is shown. The constructor first shows the popup and dims the activity, then fills the
 * platform list. On a tap, shareProject reads the link data from the map given to setMap, and the
 * popup then closes, which restores the window's opacity.
 */
package telvotra.net.pdf.diglog;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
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

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.ArrayList;
import java.util.Map;

import telvotra.net.pdf.R;
import telvotra.net.pdf.newproject.GridAdapterShare;
import telvotra.net.pdf.utils.StringUtil;
import telvotra.net.pdf.utils.ToastUtils;

public class SharePopupWindow extends PopupWindow {
    WindowManager.LayoutParams params;
    private Activity activity;
    /**
     * Only "share" and "export" change anything: they pick the platform order, and "share" also
     * makes the title visible.
     */
    private String mBusType;
    private Map<String, Object> map;
    /**
     * Maps grid position to platform: for "export" position 0 is QQ, and for "share" it is WEIXIN.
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
    public SharePopupWindow(Activity activity, View parentView, String busType) {
        super(activity);

        this.activity = activity;
        this.mBusType = busType;
        initPop(parentView);
        // Any other busType leaves the list empty, so every tap goes to the clipboard branch of
        // shareProject.
        if (StringUtil.isEqual(busType, "export")) {
            setExportPlatForm();
        } else if (StringUtil.isEqual(busType, "share")) {
            setSharePlatForm();
        }
    }

    public void setMap(Map<String, Object> map) {
        this.map = map;
    }

    public void setSharePlatForm() {
        list.add(SHARE_MEDIA.WEIXIN);
        list.add(SHARE_MEDIA.WEIXIN_CIRCLE);
        list.add(SHARE_MEDIA.QQ);
        list.add(SHARE_MEDIA.QZONE);
    }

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
        // MATCH_PARENT width and WRAP_CONTENT height.
        setWidth(-1);
        setHeight(-2);
        setFocusable(true);
        // 设置弹窗动画
        setAnimationStyle(R.style.PopupWindowAnimations);
        // 点击外部隐藏弹框
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        showAtLocation(parentView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

        // 设置背景颜色变暗
        params = activity.getWindow().getAttributes();
        params.alpha = 0.7f;
        activity.getWindow().setAttributes(params);

        // 弹出框关闭时的事件，恢复原来的透明度
        this.setOnDismissListener(new OnDismissListener() {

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
        // The adapter gets the same busType and sets the number of cells, so it decides which
        // positions reach the clipboard branch.
        GridAdapterShare adapter = new GridAdapterShare(activity, mBusType);
        glShare.setAdapter(adapter);
        glShare.setGravity(Gravity.CENTER);
        glShare.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // setMap must be called before any tap, because shareProject reads from the map
                // without a null check.
                shareProject(position, map);
                dismiss();
            }
        });

    }

    /**
     * 分享项目
     */
    private void shareProject(int index, Map<String, Object> map) {
        // A missing key gives null, and a value of the wrong type throws ClassCastException at its
        // cast.
        String shareContent = (String) map.get("shareContent");
        String shareTitle = (String) map.get("shareTitle");
        String shareUrl = (String) map.get("shareUrl");
        Bitmap bitmap = (Bitmap) map.get("shareImage");
        // Positions within the platform list share through that platform. Any other position
        // copies the URL to the clipboard instead.
        if (index < list.size()) {
            // With busType "share", position 1 shares to WEIXIN_CIRCLE; with the four-entry list,
            // position 4 takes the else branch below.
            SHARE_MEDIA type = list.get(index);
            UMImage umImage = new UMImage(activity, bitmap);
            // With no URL, nothing is shared and no message is shown, so the image is never sent
            // by itself.
            if (!StringUtil.isNull(shareUrl)) {
                UMWeb web = new UMWeb(shareUrl);
                web.setTitle(shareTitle);//标题
                // Only SINA gets the URL appended to its description, so content "Doc" with URL
                // "u" gives "Docu"; other platforms carry the URL only as the link target.
                if (type == SHARE_MEDIA.SINA) {
                    web.setDescription(shareContent + shareUrl);//描述
                } else {
                    web.setDescription(shareContent);//描述
                }
                web.setThumb(umImage);  //缩略图
                // The outcome comes back through shareListener, whose callbacks take no action, so
                // nothing here reacts to success or failure.
                new ShareAction(activity).withMedia(web)
                        .setPlatform(type)
                        .setCallback(shareListener)
                        .share();
            }
        } else {
            ClipboardManager cmb = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
            // Copies shareUrl as plain text labelled "URI", then confirms the copy with the
            // copy_success toast.
            ClipData clip = ClipData.newPlainText("URI", shareUrl);
            cmb.setPrimaryClip(clip);
            ToastUtils.showShortToast(activity.getResources().getString(R.string.copy_success));
        }
    }

    /**
     * Passed to every ShareAction built in shareProject; Umeng calls it with the platform on
     * start, result, error or cancel.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {

        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
        }
    };


}
