/*
 * Handles the result of a WeChat authorization that the SDK routes here. The launching intent, or
 * a later one when the activity is reused, goes to handleIntent, and the SDK then calls onResp.
 * onResp reports the result to the registered listener and closes the screen.
 */
package telvotra.net.newpdf1.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信登录回调：授权成功把 code 交给登录页设置的监听，否则通知失败
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    /**
     * Static, so a login screen can register it before this activity exists. Only one listener is
     * held, and each call to the setter replaces the previous one.
     */
    private static WxLoginSuccesslister loginSuccesslister;
    private IWXAPI api;

    public interface WxLoginSuccesslister {
        void loginSuccess(String code);

        void loginFailed();
    }

    public static void setLoginSuccesslister(WxLoginSuccesslister lister) {
        loginSuccesslister = lister;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // With no listener set, the response is dropped, but finish still runs. A response that is
        // not a SendAuth response, or has any non-zero error code, counts as a failure.
        if (loginSuccesslister != null) {
            if (resp instanceof SendAuth.Resp && resp.errCode == BaseResp.ErrCode.ERR_OK) {
                loginSuccesslister.loginSuccess(((SendAuth.Resp) resp).code);
            } else {
                loginSuccesslister.loginFailed();
            }
        }
        finish();
    }
}
