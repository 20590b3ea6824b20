/*
 * Global response check for the HTTP client. isResponseExpired parses each body into ApiResult and
 * returns true for an UNAUTHORIZED code, a "请求未授权" message or a VERSION_NOT_SUPPORTED code.
 * responseExpired then acts on the same stored apiResult. For UNAUTHORIZED it clears isAgainLogin
 * and broadcasts a re-login intent. For a version stop it broadcasts the update URL and
 * description. The two methods share the apiResult field, so responseExpired depends on
 * isResponseExpired having parsed the same body first.
 */
package telvotra.net.pdf.Interceptor;

import android.content.Intent;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.zhouyou.http.interceptor.BaseExpiredInterceptor;
import com.zhouyou.http.model.ApiResult;

import okhttp3.Interceptor;
import okhttp3.Response;

import org.json.JSONObject;

import telvotra.net.pdf.MyApplication;
import telvotra.net.pdf.utils.ToastUtils;

/**
 *
 *desc :      全局拦截器
 *
 */
public class ResultInterceptor  extends BaseExpiredInterceptor {
    /**
     * Holds the most recently parsed body; it is the only link between the check and the handling
     * method.
     */
    private ApiResult apiResult;
    private static final String TAG = "ResultInterceptor";
    /*再次进入登录的标记*/
    public static boolean isAgainLogin = true;

    @Override
    public boolean isResponseExpired(Response response, String bodyString) {
        Log.d(TAG, "isResponseExpired: " + bodyString);
        try {
            try{
                apiResult = new Gson().fromJson(bodyString, ApiResult.class);
                //token失效
                if (apiResult!=null){
                    // Code is tested before message, so an UNAUTHORIZED body never reaches the
                    // toast branch. The message-only case returns true but has no matching case in
                    // responseExpired, so it only shows the toast.
                    if (apiResult.getCode().equals("UNAUTHORIZED")){
                        return true;
                    }else if (apiResult.getMsg().equals("请求未授权")){
                        //token 失效时跳登录
                        ToastUtils.showShortToast("登录已经失效");
                        return true;
                    }else if (apiResult.getCode().equals("VERSION_NOT_SUPPORTED")){//版本强制更新
                        return true;
                    }
                }else {
                    // Gson yields null for an empty body, which is treated as not expired.
                    return false;
                }

            }catch (JsonSyntaxException e){
                // Unparseable bodies are logged and fall through to the false below.
                e.printStackTrace();
            }


            return false;
        } finally {

        }
    }

    @Override
    public Response responseExpired (Interceptor.Chain chain, String bodyString){
        try {
            //根据token失效返回的错误进行相应的处理
            switch (apiResult.getCode()){
                case "UNAUTHORIZED"://token失效
                    isAgainLogin = false; //   this flag is used to mark that whether user has logined or not
                    Intent intentLogin = new Intent();
                    intentLogin.setAction("again.login.invest.user.broadcastreceiver");
                    //发送广播
                    MyApplication.getContext().sendBroadcast(intentLogin);
                    break;
                case "VERSION_NOT_SUPPORTED"://不支持当前版本更新
                    // Expects versionUpdateUrl inside the data object and describe at the top
                    // level; a missing key throws JSONException, which is caught below, and then
                    // no broadcast is sent.
                    JSONObject jsonObject = new JSONObject(bodyString);
                    String url = jsonObject.getJSONObject("data").getString("versionUpdateUrl");
                    String describe = jsonObject.getString("describe");
                    Intent intentDialog = new Intent();
                    intentDialog.putExtra("url",url);
                    intentDialog.putExtra("describe",describe);
                    intentDialog.setAction("dialog.invest.user.broadcastreceiver");
                    MyApplication.getContext().sendBroadcast(intentDialog);
                    break;
            }


        }catch (Exception e){
            e.printStackTrace();
        }

        // Always returns null, whichever branch ran.
        return null;
    }
}
