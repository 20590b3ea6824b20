/*
 * Drives the VIP purchase screen and the WeChat pay result screen under Robolectric, and checks
 * toasts, visibility and whether each screen finishes. The two VipActivity tests each sign in with
 * a different phone number. PayTask's status is static, so paidAnswersEndTheScreen sets it to 9000
 * and puts back 4000 in finally, and later tests again get an unpaid answer.
 */
package telvotra.net.pdf.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import telvotra.net.newpdf1.wxapi.WXPayEntryActivity;
import telvotra.net.pdf.AppTest;
import telvotra.net.pdf.Interface.MainImp;
import telvotra.net.pdf.R;
import telvotra.net.pdf.Reply;
import telvotra.net.pdf.model.VipStatusModel;
import telvotra.net.pdf.utils.API;

/** Buying VIP. */
public class VipTest extends AppTest {

    @Test
    public void packagesAreListedAndNeitherPaymentMakesAMember() {
        signIn("12900000001");
        VipActivity vip = Robolectric.setupActivity(VipActivity.class);
        await(() -> vip.vipMealRlv.getAdapter() != null && vip.vipIntro.getText().length() > 0);
        assertEquals(2, vip.vipMealRlv.getAdapter().getItemCount());
        assertEquals("年度会员", ((TextView) row(vip.vipMealRlv, 1).findViewById(R.id.vip_item_term)).getText().toString());
        // Tapping pay before choosing a package and a payment method only shows the prompt toast.
        tap(vip.btVipPay);
        assertEquals("请选择套餐或支付方式", ShadowToast.getTextOfLatestToast());

        tap(row(vip.vipMealRlv, 0));
        tap(vip.rlVipWx);
        assertEquals(View.VISIBLE, vip.viewWx.getVisibility());
        assertEquals(View.GONE, vip.viewZfb.getVisibility());
        // The refused VIP_PAY request shows the server-busy toast. The repeated tap then gets
        // through and stops at the missing WeChat app.
        backend.refuseNext(API.VIP_PAY);
        tap(vip.btVipPay);
        await(() -> "服务器繁忙".equals(ShadowToast.getTextOfLatestToast()));
        tap(vip.btVipPay);
        await(() -> "您尚未安装微信".equals(ShadowToast.getTextOfLatestToast()));

        tap(vip.rlVipZfb);
        tap(vip.btVipPay);
        // The right side runs only while the toast is still missing. tickedForPay advances the
        // clock 500 ms and returns false, so each poll moves time on until the unpaid Alipay
        // answer shows 支付失败.
        await(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()) || tickedForPay());
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        Reply<VipStatusModel> status = new Reply<>();
        // Reading the VIP status back after the failed payment proves the account is still at 0.
        MainImp.getVipStatus(status);
        assertEquals(0, status.value().getVip());
    }

    /** The pay result reaches the screen half a second after the payment answers. */
    private static boolean tickedForPay() {
        tick(500);
        return false;
    }

    @Test
    public void paidAnswersEndTheScreen() {
        signIn("12900000002");
        VipActivity vip = Robolectric.setupActivity(VipActivity.class);
        await(() -> vip.vipMealRlv.getAdapter() != null);
        tap(row(vip.vipMealRlv, 0));
        PayTask.setResultStatus("9000");
        try {
            tap(vip.btVipPay);
            // Polling ends once the screen is finishing, and the clock moves 500 ms on each miss.
            await(() -> vip.isFinishing() || tickedForPay());
            assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        } finally {
            PayTask.setResultStatus("4000");
        }
    }

    @Test
    public void weChatPayResponsesAreToldApart() {
        WXPayEntryActivity entry = Robolectric.setupActivity(WXPayEntryActivity.class);
        PayResp cancelled = new PayResp();
        // In the WeChat SDK, -2 is the user-cancel code and 0 is success. Each of the two answers
        // must also finish its entry screen.
        cancelled.errCode = -2;
        entry.onResp(cancelled);
        assertEquals("支付取消", ShadowToast.getTextOfLatestToast());
        assertTrue(entry.isFinishing());

        WXPayEntryActivity paid = Robolectric.setupActivity(WXPayEntryActivity.class);
        PayResp success = new PayResp();
        success.errCode = 0;
        success.extData = "create";
        paid.onResp(success);
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        assertTrue(paid.isFinishing());
    }
}
