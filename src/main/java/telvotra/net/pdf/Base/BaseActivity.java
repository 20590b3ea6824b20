/*
 * Abstract base activity that sets up every screen in a fixed order. onCreate removes the window
 * title, inflates the subclass layout, registers the activity with ActivityCollector, styles the
 * status bar, binds views, forces portrait and keeps the screen on. It then offsets an optional
 * title bar below the status bar or notch, and finally calls initData, initView and initNet in
 * that order. A single loading dialog is shared through showDialog and dismissDialog. onDestroy
 * dismisses that dialog, cancels the subscription in the disposable field and unregisters the
 * activity. onPause and onResume forward to the analytics agent.
 */
package telvotra.net.pdf.Base;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.umeng.analytics.MobclickAgent;
import com.zhouyou.http.EasyHttp;

import io.reactivex.disposables.Disposable;

import telvotra.net.pdf.MyApplication;
import telvotra.net.pdf.R;
import telvotra.net.pdf.customView.MProgressDialog;
import telvotra.net.pdf.utils.LiuHaipingUtils;
import telvotra.net.pdf.utils.StatusBarUtil;

/**
 * desc : Activity 基类
 */

public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener{

    private static final String TAG = "BaseActivity";
    protected Context mContext;
    public FragmentManager mFragmentManager;
    MyApplication myApplication;
    TextView tv_title;
    RelativeLayout rlTitleTop;
    protected MProgressDialog progressDialog;
    // 请求订阅，在onDestroy中取消
    public Disposable disposable;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {

        // Window features can only be requested before content is added, so this must stay ahead
        // of setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        Log.e("BaseActivity进入的>>>", this.getClass().getSimpleName());
        // The layout must be inflated before ButterKnife.bind and findViewById below, or they find
        // no views.
        setContentView(getLayoutId());
        mContext = this;
        // Paired with removeActivty in onDestroy, so each created instance is tracked until it is
        // destroyed.
        ActivityCollector.getAcitivityCollector().addActivty(this);

        //沉浸式状态栏
        StatusBarUtil.setStatusBar(this,false,false);
        //绑定控件
        ButterKnife.bind(this);
        //fragmentManager
        mFragmentManager = getSupportFragmentManager();

        myApplication = (MyApplication) getApplication();

        // Both title views are optional; findViewById returns null when the subclass layout lacks
        // them, hence the null checks.
        tv_title = findViewById(R.id.tv_title);
        rlTitleTop = findViewById(R.id.rl_top_title);

        if (tv_title!=null){
            // getTitle() gives the activity's label, so the header shows the manifest or setTitle
            // text.
            tv_title.setText(this.getTitle());
        }
        //强制竖屏
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        //屏幕常亮
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        //顶部适配刘海屏
        if (rlTitleTop!=null){
            RelaTop(rlTitleTop);
        }
        // Subclasses can rely on initData having run before initView, and on views existing before
        // initNet starts requests.
        initData();
        initView(savedInstanceState);
        initNet();
    }

    //顶部留出状态栏高度的外边距
    public void LineTop(View view) {
        // The cast requires the view's parent to be a LinearLayout, otherwise it throws
        // ClassCastException; the top margin equals Status(this).
        LinearLayout.LayoutParams linearLayout = (LinearLayout.LayoutParams) view.getLayoutParams();
        linearLayout.setMargins(0, Status(this), 0, 0);
        view.setLayoutParams(linearLayout);
    }

    public void RelaTop(View view) {
        // Checks run in a fixed order and the first match wins: vendor feature flag gets a fixed
        // 80 px, then a notch uses its reported size, then a groove screen gets 32 px, and
        // otherwise the status bar height is used. The parent must be a RelativeLayout.
        RelativeLayout.LayoutParams relative = (RelativeLayout.LayoutParams) view.getLayoutParams();
        if (getPackageManager().hasSystemFeature("com.oppo.feature.screen.heteromorphism")) {// 判断是否是OPPO的机型
            relative.setMargins(0, 80, 0, 0);
        } else if (LiuHaipingUtils.hasNotchInScreen(this)) {// 是否刘海屏
            // The top margin is the second element of the array returned by getNotchSize.
            relative.setMargins(0, LiuHaipingUtils.getNotchSize(this)[1], 0, 0);
        } else if (LiuHaipingUtils.isVoioScreenHasGroove(this)) {// 是否水滴屏
            relative.setMargins(0, 32, 0, 0);
        } else {// 不具备
            relative.setMargins(0, Status(this), 0, 0);
        }
        view.setLayoutParams(relative);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // dismissDialog also nulls the field, so nothing holds the dialog after the activity is
        // gone.
        dismissDialog();
        if (disposable != null) {
            // Only the subscription currently stored in the public disposable field is cancelled;
            // subclasses must assign their request's Disposable there for this to apply.
            EasyHttp.cancelSubscription(disposable);
        }
        ActivityCollector.getAcitivityCollector().removeActivty(this);
    }

    //获取控件
    protected abstract void initView(@Nullable Bundle savedInstanceState);

    protected abstract void initData();

    public abstract int getLayoutId();

    protected abstract void initNet();

    /**
     * The dialog is created once and reused, so message only takes effect on creation; a later
     * call with a different text just reshows the existing dialog. The field keeps the instance
     * returned by createLoadingDialog, not the one constructed first.
     */
    public MProgressDialog showDialog(String message) {
        if (progressDialog == null) {
            progressDialog = new MProgressDialog(mContext);
            progressDialog = progressDialog.createLoadingDialog(message);
            progressDialog.show();
        } else {
            if (!progressDialog.isShowing()) {
                progressDialog.show();
            }
        }
        return progressDialog;
    }

    /**
     * Same lazy create-or-reshow logic as showDialog(String), with a fixed default text.
     */
    public MProgressDialog showDialog() {
        if (progressDialog == null) {
            progressDialog = new MProgressDialog(mContext);
            progressDialog = progressDialog.createLoadingDialog("请稍后...");
            progressDialog.show();
        } else {
            if (!progressDialog.isShowing()) {
                progressDialog.show();
            }
        }
        return progressDialog;
    }

    /**
     * Nulling the field makes the next showDialog build a new dialog, which is how a new message
     * can appear.
     */
    public void dismissDialog() {
        if (progressDialog != null) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            progressDialog = null;
        }
    }

    //点击事件
    public void onClick(View view) {

    }

    public int Status(Activity activity) {
        Resources resource = activity.getResources();
        // Looks up the platform's status_bar_height dimension by name; getDimensionPixelSize
        // returns it in pixels, matching setMargins.
        int resourceId = resource.getIdentifier("status_bar_height", "dimen", "android");
        int sbar = resource.getDimensionPixelSize(resourceId);
        Log.i("2342342", sbar + "");
        return sbar;

    }


    @Override
    protected void onPause() {
        super.onPause();
        // onPause and onResume are paired so the analytics agent sees each visible period of every
        // subclass.
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }
}
