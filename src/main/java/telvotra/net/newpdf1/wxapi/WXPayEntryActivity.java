/*
 * Receives WeChat SDK callbacks after a share or a payment ends and shows a toast for success or
 * cancel. For a successful payment it also posts an EventBus event chosen by the extData string
 * that the payment was started with. onCreate and onNewIntent both pass the incoming intent to the
 * SDK, which then calls onResp. The activity closes itself in each case except a cancel or success
 * whose type is neither share nor pay.
 */
package telvotra.net.newpdf1.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

import telvotra.net.pdf.newproject.EventClass;
import telvotra.net.pdf.utils.StringUtil;
import telvotra.net.pdf.utils.ToastUtils;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    /**
     * Created in onCreate, and onNewIntent relies on it already being set.
     */
    private IWXAPI api;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent pointing at the newest callback intent, not the one that first
        // launched the activity.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    /**
     * Requests sent from WeChat are ignored.
     */
    @Override
    public void onReq(BaseReq req) {

    }

    @Override
    public void onResp(BaseResp resp) {

        // Only success and user cancel are handled; any other code just closes the activity silently.
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                switch (resp.getType()) {
                    case ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX://用户取消——分享
                        ToastUtils.showShortToast("分享取消");
                        finish();
                        break;
                    case ConstantsAPI.COMMAND_PAY_BY_WX://用户取消——支付
                        ToastUtils.showShortToast("支付取消");
                        finish();
                        break;
                    // A cancel for any other command type leaves the activity open.
                    default:
                        break;
                }
                break;
            case BaseResp.ErrCode.ERR_OK: //成功
                switch (resp.getType()) {
                    case ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX://成功——分享
                        ToastUtils.showShortToast("分享成功");
                        finish();
                        break;
                    case ConstantsAPI.COMMAND_PAY_BY_WX://成功——支付
                        // The cast is only valid because this type is a pay response; extData carries
                        // whatever the caller attached when starting the payment.
                        String exData = ((PayResp) resp).extData;
                        Log.i("wxpau", exData + "");
                        Log.e("TAG", "WxPay" + exData);
                        // Example: extData "create" posts RepaySuccessClass and shows a long
                        // toast, while any other value posts ContinueRepaySuccessClass with no
                        // toast.
                        if (StringUtil.isEqual(exData, "create")) {
                            EventBus.getDefault().post(new EventClass.RepaySuccessClass());
                            ToastUtils.showLongToast("支付成功");
                        }else {
                            EventBus.getDefault().post(new EventClass.ContinueRepaySuccessClass());
                        }
                        finish();
                        break;
                    default:
                        break;
                }
                break;
            default:
                finish();
                break;
        }
    }
}
