/*
 * Wraps the account endpoints (login, password reset, verification codes, registration, splash and
 * advertising images) as static calls that each build a JSON body from a map and post it through
 * the EasyHttp singleton. Every call first sets the headers that RequestHead builds for its own
 * endpoint URL, then posts the body. It hands the parsed model or string to the caller's BaseImp
 * callback through Success or Error. Some calls show a cancellable loading dialog while the
 * request runs; the others run silently. Every request method returns its Disposable so the caller
 * can cancel it, and getApplicationMetadata reads a manifest meta-data value.
 */
package telvotra.net.pdf.Interface;

import android.app.Dialog;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.ProgressDialogCallBack;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.subsciber.IProgressDialog;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

import telvotra.net.pdf.customView.MProgressDialog;
import telvotra.net.pdf.model.LoginModel;
import telvotra.net.pdf.model.login.AdvertisingModel;
import telvotra.net.pdf.model.login.LaunchModel;
import telvotra.net.pdf.utils.API;
import telvotra.net.pdf.utils.RequestHead;

/**
 * 用户接口
 */
public class LoginImp {

    /**
     * Lazily created shared instance; it is static, so once created it lives as long as the class
     * is loaded.
     */
    private static LoginImp mLoginImp;
    /**
     * Context captured by the first getInstance call; the static request methods below take their
     * own Context instead of reading this field.
     */
    private Context mContext;

    /**
     * Private so instances come only from getInstance.
     */
    private LoginImp(Context context) {
        mContext = context;
    }

    /**
     * Synchronized so two threads racing on the first call cannot create two instances; the
     * Context passed on the first call is the one kept, and later arguments are ignored.
     */
    public static synchronized LoginImp getInstance(Context context) {
        if (mLoginImp == null) {
            mLoginImp = new LoginImp(context);
        }
        return mLoginImp;
    }

    /**
     * 方法注释：用户登录
     */
    public static Disposable userLogin(final Context context, String accessToken, String code, String verificationCode, String phone,
                                       String password, int busType, String channelName, final BaseImp.DataModel<LoginModel> login) {
        //进度框
        IProgressDialog progressDialog = new IProgressDialog() {
            @Override
            public Dialog getDialog() {
                // The dialog is built from the Context passed to this method, so that Context must
                // be able to host a dialog.
                return new MProgressDialog(context).createLoadingDialog("请稍等......");
            }
        };
        HashMap<String, Object> params = new HashMap<>();
        // busType picks which credentials go into the body. 0 sends code, 1 sends accessToken, 2
        // sends phone and password, 3 adds verificationCode to those. Any other value sends only
        // type and channelName.
        switch (busType) {
            case 0:
                params.put("code", code);
                break;
            case 1:
                params.put("accessToken", accessToken);
                break;
            case 2://密码登录
                params.put("phone", phone);
                params.put("password", password);
                break;
            case 3://验证码登录
                params.put("phone", phone);
                params.put("password", password);
                params.put("verificationCode", verificationCode);
                break;
        }
        // type is added for every busType so the server can tell which branch filled the body; for
        // example, busType 2 yields the keys phone, password, type=2 and channelName.
        params.put("type", busType);
        params.put("channelName", channelName);
        // The map is turned into a JSON object and sent as the raw application/json request body.
        JSONObject jsonObject = new JSONObject(params);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        // The headers are set on the shared EasyHttp instance, not on this request alone, so this
        // must run before the post below and is repeated in every method for its own URL.
        EasyHttp.getInstance().addCommonHeaders(RequestHead.addHeaders(API.LOGIN));
        // The two true flags ask ProgressDialogCallBack to show the dialog and to let the user
        // cancel it.
        Disposable disposable = EasyHttp.post(API.LOGIN)
                .requestBody(body)
                .execute(new ProgressDialogCallBack<LoginModel>(progressDialog, true, true) {
                    @Override
                    public void onError(ApiException e) {
                        // Calling super lets the base callback close its progress dialog before
                        // the caller hears of the failure.
                        super.onError(e);
                        login.Error(e.getMessage());
                    }

                    @Override
                    public void onSuccess(LoginModel s) {
                        login.Success(s);
                    }
                });
        // Disposing this cancels the request, and neither Success nor Error is then delivered.
        return disposable;
    }

    /**
     * 方法注释：设置密码
     */
    public static Disposable forgetPsw(final Context context, String verifacationCode, String phone, String newPsw, final BaseImp.DataModel<LoginModel> changePswImp) {
        //进度框
        IProgressDialog progressDialog = new IProgressDialog() {
            @Override
            public Dialog getDialog() {
                return new MProgressDialog(context).createLoadingDialog("请稍等......");
            }
        };
        // The body maps the verification code to the key "code" and the new password to
        // "newPassword"; resetPsw sends the password under "password" to a different URL.
        HashMap<String, Object> params = new HashMap<>();
        params.put("phone", phone);
        params.put("code", verifacationCode);
        params.put("newPassword", newPsw);
        JSONObject jsonObject = new JSONObject(params);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        EasyHttp.getInstance().addCommonHeaders(RequestHead.addHeaders(API.FORGET_PSW));
        Disposable disposable = EasyHttp.post(API.FORGET_PSW)
                .requestBody(body)
                .execute(new ProgressDialogCallBack<LoginModel>(progressDialog, true, true) {
                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
                        changePswImp.Error(e.getMessage());
                    }

                    @Override
                    public void onSuccess(LoginModel s) {
                        changePswImp.Success(s);
                    }
                });
        return disposable;
    }

    /**
     * 方法注释：设置密码
     */
    public static Disposable resetPsw(final Context context, String code, String phone, String password, final BaseImp.DataModel<LoginModel> resetPswImp) {
        //进度框
        IProgressDialog progressDialog = new IProgressDialog() {
            @Override
            public Dialog getDialog() {
                return new MProgressDialog(context).createLoadingDialog("请稍等......");
            }
        };
        // Same shape as forgetPsw except that the password key is "password" and the URL is
        // RESET_PSW.
        HashMap<String, Object> params = new HashMap<>();
        params.put("phone", phone);
        params.put("code", code);
        params.put("password", password);
        JSONObject jsonObject = new JSONObject(params);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        EasyHttp.getInstance().addCommonHeaders(RequestHead.addHeaders(API.RESET_PSW));
        Disposable disposable = EasyHttp.post(API.RESET_PSW)
                .requestBody(body)
                .execute(new ProgressDialogCallBack<LoginModel>(progressDialog, true, true) {
                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
                        resetPswImp.Error(e.getMessage());
                    }

                    @Override
                    public void onSuccess(LoginModel s) {
                        resetPswImp.Success(s);
                    }
                });
        return disposable;
    }

    /**
     * Takes no inputs beyond the Context for the dialog; the server decides which launch data to
     * return in LaunchModel.
     */
    public static Disposable getSplashImg(final Context context, final BaseImp.DataModel<LaunchModel> downLoadImp) {
        //进度框
        IProgressDialog progressDialog = new IProgressDialog() {
            @Override
            public Dialog getDialog() {
                return new MProgressDialog(context).createLoadingDialog("请稍等......");
            }
        };
        HashMap<String, Object> params = new HashMap<>();
        // An empty map serialises to "{}", so the request still carries a valid JSON body.
        JSONObject jsonObject = new JSONObject(params);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        EasyHttp.getInstance().addCommonHeaders(RequestHead.addHeaders(API.DOWNLOAD_SPLASH_IMG));
        Disposable disposable = EasyHttp.post(API.DOWNLOAD_SPLASH_IMG)
                .requestBody(body)
                .execute(new ProgressDialogCallBack<LaunchModel>(progressDialog, true, true) {
                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
                        downLoadImp.Error(e.getMessage());
                    }

                    @Override
                    public void onSuccess(LaunchModel s) {
                        downLoadImp.Success(s);
                    }
                });
        return disposable;
    }

    /**
     * Uses SimpleCallBack, so unlike the splash request no loading dialog appears while this runs.
     */
    public static Disposable getAdvertisingImg(final Context context, final BaseImp.DataModel<AdvertisingModel> downLoadImp) {
        HashMap<String, Object> params = new HashMap<>();
        JSONObject jsonObject = new JSONObject(params);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        EasyHttp.getInstance().addCommonHeaders(RequestHead.addHeaders(API.ADVERTISING_PAGE));
        Disposable disposable = EasyHttp.post(API.ADVERTISING_PAGE)
                .requestBody(body)
                .execute(new SimpleCallBack<AdvertisingModel>() {
                    @Override
                    public void onError(ApiException e) {
                        // Only the exception message reaches the caller; the ApiException itself
                        // is not passed on.
                        downLoadImp.Error(e.getMessage());
                    }

                    @Override
                    public void onSuccess(AdvertisingModel s) {
                        downLoadImp.Success(s);
                    }
                });
        return disposable;
    }


    //获取验证码
    public static Disposable getCode(String phone, int type, final BaseImp.DataString downLoadImp) {
        // Needs no Context because it shows no dialog.
        HashMap<String, Object> params = new HashMap<>();
        params.put("phone", phone);
        // type is sent unchanged with the phone; this method puts no limit on its value.
        params.put("type", type);

        JSONObject jsonObject = new JSONObject(params);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        EasyHttp.getInstance().addCommonHeaders(RequestHead.addHeaders(API.GET_CODE));
        Disposable disposable = EasyHttp.post(API.GET_CODE)
                .requestBody(body)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        downLoadImp.Error(e.getMessage());
                    }

                    @Override
                    public void onSuccess(String str) {
                        downLoadImp.Success(str);
                    }
                });
        return disposable;
    }

    //注册
    public static Disposable register(String phone, String code, String passWord,String channelName, final BaseImp.DataModel<LoginModel> registerImp) {

        // Body holds phone, code, password and channelName; runs without a dialog, so the caller
        // must show any waiting state itself.
        HashMap<String, Object> params = new HashMap<>();
        params.put("phone", phone);
        params.put("code", code);
        params.put("password", passWord);
        params.put("channelName",channelName);
        Log.e("RANLEGERAN>>>",phone);
        Log.e("RANLEGERAN>>>渠道号",channelName);
        JSONObject jsonObject = new JSONObject(params);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        // As in the other methods, headers for REGISTER are set globally just before posting.
        EasyHttp.getInstance().addCommonHeaders(RequestHead.addHeaders(API.REGISTER));
        Disposable disposable = EasyHttp.post(API.REGISTER)
                .requestBody(body)
                .execute(new SimpleCallBack<LoginModel>() {
                    @Override
                    public void onError(ApiException e) {

                        Log.e("TAG", e.getMessage());
                        // The caller's Error runs between the two log writes.
                        registerImp.Error(e.getMessage());
                        Log.e("RANLEGERAN>>>Error",e.getMessage());
                    }

                    @Override
                    public void onSuccess(LoginModel str) {
                        registerImp.Success(str);
                        Log.e("RANLEGERAN>>>Success",str.toString());
                    }
                });
        return disposable;
    }

    /**
     * Returns null if the package lookup fails or if the app declares no meta-data at all, since
     * metaData is then null and the get below throws into the catch.
     */
    public static String getApplicationMetadata(Context context, String metaDataKey) {
        String data = null;
        try {
            PackageManager pm = context.getPackageManager();
            ApplicationInfo applicationInfo = pm.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // A key that is absent yields null here.
            Object value = applicationInfo.metaData.get(metaDataKey);
            // String.valueOf on a null Object gives the four-letter text "null", not a null
            // reference, so a missing key and a missing meta-data block return different results.
            data = String.valueOf(value);
        } catch (Exception e) {
            // The failure is only printed; data keeps its initial null.
            e.printStackTrace();
        }
        return data;
    }
}
