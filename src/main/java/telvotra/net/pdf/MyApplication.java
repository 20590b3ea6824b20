package telvotra.net.pdf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;

import com.zhouyou.http.EasyHttp;

import telvotra.net.pdf.Base.ActivityCollector;
import telvotra.net.pdf.Interceptor.ResultInterceptor;
import telvotra.net.pdf.activity.ChooseLoginActivity;
import telvotra.net.pdf.utils.SPManager;
import telvotra.net.pdf.utils.SPUtils;
import telvotra.net.pdf.utils.ToastUtils;

/**
 * 全局Application：网络请求的基础配置，以及全局拦截器发出的广播
 */
public class MyApplication extends Application {

    private static Context context;

    public static Context getContext() {
        return context;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The application context is kept so static callers never hold an activity.
        context = getApplicationContext();
        //网络请求：后台地址来自配置 base_url，全局拦截器处理登录失效和强制更新
        EasyHttp.init(this);
        EasyHttp.getInstance()
                .setBaseUrl(getString(R.string.base_url))
                .addInterceptor(new ResultInterceptor());
        // Registered on the application, these receivers live as long as the process. The action
        // strings must match the broadcasts sent to them.
        registerReceiver(againLoginReceiver, new IntentFilter("again.login.invest.user.broadcastreceiver"));
        registerReceiver(updateReceiver, new IntentFilter("dialog.invest.user.broadcastreceiver"));
    }

    //登录失效：清空用户数据，重新登录
    private final BroadcastReceiver againLoginReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // User data is cleared before the screens close, so nothing reads the old login
            // afterwards.
            SPUtils.clearAll(context, SPManager.SP_FILE_NAME);
            ActivityCollector.getAcitivityCollector().finishAll();
            Intent login = new Intent(context, ChooseLoginActivity.class);
            // NEW_TASK is needed because an application context, not an activity, starts this
            // screen.
            login.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(login);
        }
    };

    //版本不再支持：提示并打开新版本的下载地址
    private final BroadcastReceiver updateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            ToastUtils.showLongToast(intent.getStringExtra("describe"));
            Intent download = new Intent(Intent.ACTION_VIEW, Uri.parse(intent.getStringExtra("url")));
            // NEW_TASK is needed here as well, since the download link is opened from the
            // application context.
            download.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(download);
        }
    };
}
