/*
 * Picks the screen to open at startup and delays it. On Android 6.0+ with all six permissions
 * granted and a network, it fetches splash config 3. From that config it either navigates at once,
 * shows a remote image for a set number of seconds, or waits one second. In every other case it
 * waits one second and then navigates. The first launch leads to guide pictures (config 4). Later
 * launches go to login choice, the ad page or MainActivity. In those later launches, initNet
 * fetches the ad asynchronously, and its callback fills adPageExits and advertisingModel, which
 * navigation reads whenever it runs.
 */
package telvotra.net.pdf.activity;

import android.Manifest;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.IBinder;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import java.util.List;

import kr.co.namee.permissiongen.PermissionFail;
import kr.co.namee.permissiongen.PermissionGen;

import telvotra.net.pdf.Base.BaseActivity;
import telvotra.net.pdf.Interface.BaseImp;
import telvotra.net.pdf.Interface.LoginImp;
import telvotra.net.pdf.Interface.MainImp;
import telvotra.net.pdf.MainActivity;
import telvotra.net.pdf.R;
import telvotra.net.pdf.model.SystemValueModel;
import telvotra.net.pdf.model.login.AdvertisingModel;
import telvotra.net.pdf.utils.CommonUtils;
import telvotra.net.pdf.utils.PageJump;
import telvotra.net.pdf.utils.SPManager;
import telvotra.net.pdf.utils.SPUtils;
import telvotra.net.pdf.utils.StringUtil;
import telvotra.net.pdf.utils.ToastUtils;
import telvotra.net.pdf.utils.newutil.LocalStatusBarUtil;

/**
 * 启动页
 */
public class SplashActivtiy extends BaseActivity {

    /**
     * Filled by SplashActivtiy_ViewBinding through ButterKnife.bind in onCreate; getSplashBg loads
     * the remote start figure into it.
     */
    @BindView(R.id.splash_img_bg)
    ImageView mImgSplashBg;

    /**
     * Kept in a field so onFinish and onDestroy can cancel it; each skipCountDown call replaces
     * it.
     */
    private CountDownTimer downTimer;
    final int REQUEST_PERMISS = 200;
    /**
     * Becomes true only in getAd's callback, when the response has an ad with at least one of
     * link, pic or duration non-null.
     */
    private boolean adPageExits = false;

    /**
     * Assigned only together with a non-null ad, so when adPageExits is true its getAd() is
     * non-null.
     */
    AdvertisingModel advertisingModel;

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills mImgSplashBg; the view must already be in the content view, or the required-view
        // lookup fails.
        ButterKnife.bind(this);
    }

    @Override
    protected void initNet() {
        // The ad is fetched only after the first launch, because the first launch goes to the
        // guide pages instead.
        if (!SPManager.getFirst()) {
            getAd();
        }
        // Stores the initial false; getAd's response stores its result over it.
        SPUtils.putBoolean(this, SPManager.SP_FILE_NAME, "hasAd", adPageExits);
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        LocalStatusBarUtil.setStatusBar(SplashActivtiy.this, false, false);
        // Below API 23 no runtime check runs; splash config is skipped and navigation follows a
        // one-second wait.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Log.i("launcher", "SDK版本>=6.0");
            //如果有权限
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                    checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED && checkSelfPermission(Manifest.permission.INTERNET) ==
                    PackageManager.PERMISSION_GRANTED &&
                    checkSelfPermission(Manifest.permission.READ_PHONE_STATE) ==
                            PackageManager.PERMISSION_GRANTED &&
                    checkSelfPermission(Manifest.permission.ACCESS_WIFI_STATE) ==
                            PackageManager.PERMISSION_GRANTED &&
                    checkSelfPermission(Manifest.permission.ACCESS_NETWORK_STATE) ==
                            PackageManager.PERMISSION_GRANTED) {
                Log.i("launcher", "已获取");
                // With no network the splash config is not requested; navigation follows a fixed
                // one-second wait.
                boolean isNetworkOk = CommonUtils.isNetworkAvailable(this);

                if (isNetworkOk) {
                    getSplashBg();
                } else {
                    skipCountDown(1);
                }
            } else {
                Log.i("launcher", "未获取权限");
                //如果没有权限，申请权限。
                PermissionGen.with(this).addRequestCode(REQUEST_PERMISS).permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.ACCESS_WIFI_STATE, Manifest
                                .permission.ACCESS_NETWORK_STATE,
                        Manifest.permission.READ_PHONE_STATE, Manifest.permission.INTERNET).request();
            }
        } else {
            Log.i("launcher", "SDK版本<6.0");
            skipCountDown(1);
        }
    }

    private void getSplashBg() {

        // Requests system value 3; the callback routes at once, shows an image for a configured
        // time, or falls back to one second.
        MainImp.getSystemValue(3, new BaseImp.DataModel<SystemValueModel>() {
            @Override
            public void Error(String message) {
                // Without the splash config, navigation runs after a one-second wait, as without
                // network.
                skipCountDown(1);
            }

            @Override
            public void Success(SystemValueModel data) {
                if (data != null) {
                    // Status 0 means no image: routing happens immediately, using the same rules
                    // as the countdown's onFinish.
                    if (StringUtil.isNotNull(String.valueOf(data.getStart_figure_status())) && data.getStart_figure_status() == 0) {
                        if (SPManager.getFirst()) {
                            //第一次打开启动页
                            getGuidePictures();
                        } else {
                            Intent intent = new Intent();
                            Log.i("222222", SPManager.getTokenValue() + "||" + SPManager.getHasLogin());
                            Log.i("222222", "adPageExits==" + adPageExits);
                            // Login choice wins over the ad. For example, a logged-in user whose
                            // token is not "1" and who has adPageExits true goes to
                            // AdvertisingActivity; with token "1" they go to ChooseLoginActivity.
                            if (StringUtil.isEqual(SPManager.getTokenValue(), "1") || !SPManager.getHasLogin()) {
                                intent.setClass(SplashActivtiy.this, ChooseLoginActivity.class);
                            } else if (adPageExits) {
                                intent.setClass(SplashActivtiy.this, AdvertisingActivity.class);
                                // The ad fields are saved before startActivity, so they are stored
                                // by the time the ad page opens.
                                SPUtils.putString("advImg", advertisingModel.getAd().getPic());
                                SPUtils.putString("advLink", advertisingModel.getAd().getLink());
                                SPUtils.putString("advTime", advertisingModel.getAd().getTimeDuration());
                                Log.e("TAG","Pic"+advertisingModel.getAd().getPic());
                                Log.e("TAG","Link"+advertisingModel.getAd().getLink());
                                Log.e("TAG","Time"+advertisingModel.getAd().getTimeDuration());
                            } else {
                                intent.setClass(SplashActivtiy.this, MainActivity.class);
                            }
                            startActivity(intent);
                            finish();
                        }
                    } else if (StringUtil.isNotNull(String.valueOf(data.getStart_figure_time())) && StringUtil.isNotNull(data.getStart_figure())) {
                        Glide.with(SplashActivtiy.this).load(data.getStart_figure()).into(mImgSplashBg);
                        Log.e("TAG","sl:"+data.getStart_figure());
                        skipCountDown(data.getStart_figure_time());
                    } else {
                        skipCountDown(1);
                    }
                } else {
                    skipCountDown(1);
                }
            }
        });
    }

    /**
     * 开始计时，跳转
     *
     * @param time 计时秒数
     */
    private void skipCountDown(Integer time) {
        Log.i("launcher", "开始计时  time == " + time);
        // Runs time * 1000 ms with 1000 ms ticks; for example, 1 gives 1000 ms. onTick does
        // nothing, so only onFinish matters.
        downTimer = new CountDownTimer(time * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                downTimer.cancel();
                // A first launch goes to the guide flow instead of the login/ad/main routing
                // below.
                if (SPManager.getFirst()) {
                    getGuidePictures();
                } else {
                    Intent intent = new Intent();
                    Log.i("222222", SPManager.getTokenValue() + "||" + SPManager.getHasLogin());
                    Log.i("222222", "adPageExits==" + adPageExits);
                    if (StringUtil.isEqual(SPManager.getTokenValue(), "1") || !SPManager.getHasLogin()) {
                        intent.setClass(SplashActivtiy.this, ChooseLoginActivity.class);
                    } else if (adPageExits) {
                        intent.setClass(SplashActivtiy.this, AdvertisingActivity.class);
                        SPUtils.putString("advImg", advertisingModel.getAd().getPic());
                        SPUtils.putString("advLink", advertisingModel.getAd().getLink());
                        SPUtils.putString("advTime", advertisingModel.getAd().getTimeDuration());
                        Log.e("TAG","Pic"+advertisingModel.getAd().getPic());
                        Log.e("TAG","Link"+advertisingModel.getAd().getLink());
                        Log.e("TAG","Time"+advertisingModel.getAd().getTimeDuration());
                    } else {
                        intent.setClass(SplashActivtiy.this, MainActivity.class);
                    }
                    startActivity(intent);
                    finish();
                }
            }
        }.start();
    }

    private void getGuidePictures() {
        // Requests system value 4. A non-empty guide_figure list opens GuideActivity, and an empty
        // list opens ChooseLoginActivity; either way the splash finishes.
        MainImp.getSystemValue(4, new BaseImp.DataModel<SystemValueModel>() {
            @Override
            public void Error(String message) {
                // Like Success, this path finishes the splash activity.
                PageJump.startActivity(SplashActivtiy.this, ChooseLoginActivity.class);
                finish();
            }

            @Override
            public void Success(SystemValueModel data) {
                // Only a non-null response starts a screen and finishes the splash.
                if (data != null) {
                    List<String> guide_figure = data.getGuide_figure();
                    Intent intent = new Intent(SplashActivtiy.this, GuideActivity.class);
                    if (guide_figure.size() > 0) {
                        intent.setClass(SplashActivtiy.this, GuideActivity.class);
                        // The whole model goes along as the "guideModel" extra, which this
                        // putExtra overload allows only for Serializable or Parcelable values.
                        intent.putExtra("guideModel", data);
                    } else {
                        intent.setClass(SplashActivtiy.this, ChooseLoginActivity.class);
                    }
                    startActivity(intent);
                    finish();
                }
            }
        });
    }

    private void getAd() {
        // The flag is written before the request, so it is set even if the request fails.
        SPUtils.putBoolean(this, SPManager.SP_FILE_NAME, "hasRequestAdbg", true);
        LoginImp.getAdvertisingImg(this, new BaseImp.DataModel<AdvertisingModel>() {
            @Override
            public void Error(String message) {
                // On error only a toast appears; adPageExits stays false.
                ToastUtils.showShortToast(message);
            }

            @Override
            public void Success(AdvertisingModel data) {
                // A null ad leaves both advertisingModel and adPageExits unchanged. Otherwise the
                // ad counts as present unless link, pic and duration are all null.
                if (data.getAd() != null) {
                    advertisingModel = data;
                    if (StringUtil.isNull(data.getAd().getLink()) && StringUtil.isNull(data.getAd().getPic()) && StringUtil.isNull(data.getAd().getTimeDuration())) {
                        adPageExits = false;
                    } else {
                        adPageExits = true;
                    }
                }
                // Stores the final result under "hasAd", over the value written in initNet.
                SPUtils.putBoolean(SplashActivtiy.this, SPManager.SP_FILE_NAME, "hasAd", adPageExits);

            }
        });
    }

    @Override
    protected void initData() {

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops a pending countdown so onFinish cannot start another screen after this activity is
        // destroyed.
        if (downTimer != null)
            downTimer.cancel();
    }

    /**
     * Handler tied to REQUEST_PERMISS; it only shows a toast and does not change navigation.
     */
    @PermissionFail(requestCode = REQUEST_PERMISS)
    public void requestPhotoFail() {
        ToastUtils.showShortToast("授权失败");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Runs for any request code and grant result, and skips the network check done in
        // initView.
        getSplashBg();
    }

    /**
     * Both callbacks are empty, so connecting or disconnecting has no effect here.
     */
    public ServiceConnection mServiceConnection = new ServiceConnection() {

        public void onServiceConnected(ComponentName name, IBinder service) {
            // Service connected
        }

        public void onServiceDisconnected(ComponentName name) {
            // Service disconnected
        }
    };

}
