/*
 * Shows the membership purchase screen, where the user picks a plan and a payment method and then
 * pays. On start, initNet loads the plan list into a RecyclerView through VipAdapter and loads the
 * membership description text. Tapping a plan records its id and marks it as selected. The pay
 * button calls creatOrder, which hands the returned order to Alipay or WeChat. The Alipay result
 * comes back through mHandler message 0. Any RepaySuccessClass event on EventBus, including the
 * one this screen posts after an Alipay success, sends mHandler message 1, which shows a success
 * toast and closes the screen.
 */
package telvotra.net.pdf.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import telvotra.net.pdf.Base.BaseActivity;
import telvotra.net.pdf.Interface.BaseImp;
import telvotra.net.pdf.Interface.MainImp;
import telvotra.net.pdf.Interface.ReportImp;
import telvotra.net.pdf.Interface.VipImp;
import telvotra.net.pdf.MainActivity;
import telvotra.net.pdf.R;
import telvotra.net.pdf.adapter.VipAdapter;
import telvotra.net.pdf.model.CreateOrderModel;
import telvotra.net.pdf.model.PayResultModel;
import telvotra.net.pdf.model.SystemValueModel;
import telvotra.net.pdf.model.VipModel;
import telvotra.net.pdf.newproject.EventClass;
import telvotra.net.pdf.newproject.PayResult;
import telvotra.net.pdf.utils.StatusBarUtil;
import telvotra.net.pdf.utils.StringUtil;
import telvotra.net.pdf.utils.ToastUtils;

public class VipActivity extends BaseActivity {

    @BindView(R.id.iv_gra_back)
    ImageView ivGraBack;
    @BindView(R.id.tv_gra_title)
    TextView tvGraTitle;
    @BindView(R.id.vip_meal_rlv)
    RecyclerView vipMealRlv;
    @BindView(R.id.rl_vip_zfb)
    RelativeLayout rlVipZfb;
    @BindView(R.id.rl_vip_wx)
    RelativeLayout rlVipWx;
    @BindView(R.id.bt_vip_pay)
    Button btVipPay;
    @BindView(R.id.view_zfb)
    ImageView viewZfb;
    @BindView(R.id.view_wx)
    ImageView viewWx;
    @BindView(R.id.vip_intro)
    TextView vipIntro;
    /**
     * Backing list for VipAdapter; each bean's selected flag drives which plan is highlighted.
     */
    List<VipModel.VipBean> vipList = new ArrayList<>();
    /**
     * A value of 100 means no plan has been tapped yet; any other value is the index of the last
     * tapped plan.
     */
    int oldPosition = 100;
    private VipAdapter vipAdapter;
    private int mealId;
    /**
     * Holds ALI_PAY or WECHAT_PAY; it is sent to creatOrder and later picks which payment SDK
     * handles the order.
     */
    private int paymentType;
    private static final int ALI_PAY = 0;
    private static final int WECHAT_PAY = 1;
    /**
     * Both flags must be true before the pay button starts an order.
     */
    private boolean chooseMeal = false;
    private boolean choosePayType = false;
    /**
     * Id of the selected plan, set in onSelected and sent as the order's plan id.
     */
    private int id;
    /**
     * Replaced by the intent extra in initData, which is null when the extra is absent; the value
     * "convert" changes what the back button does.
     */
    private String fromSource = "";

    private void getPayResult() {
        ReportImp.getPayResultInfo(this, String.valueOf(id), new BaseImp.DataModel<PayResultModel>() {
            @Override
            public void Success(PayResultModel data) {
                dismissDialog();
                if (data != null) {
                    backToMain();
                }
            }

            @Override
            public void Error(String info) {
                dismissDialog();
                ToastUtils.showShortToast(info);
                Intent intent = new Intent(VipActivity.this, MainActivity.class);
                intent.putExtra("orderfragment", 1);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void initNet() {
        // The two requests run independently; only getVipInfo's callbacks dismiss the loading
        // dialog.
        getVipMealList();
        getVipInfo();
    }

    private void getVipMealList() {
        VipImp.getVipList(new BaseImp.DataModel<VipModel>() {
            @Override
            public void Success(VipModel data) {
                // A null result or an error leaves the list empty, with no message to the user.
                if (data != null) {
                    addData(data);
                }
            }

            @Override
            public void Error(String info) {

            }
        });
    }

    private void getVipInfo() {
        MainImp.getSystemValue(1, new BaseImp.DataModel<SystemValueModel>() {
            @Override
            public void Success(SystemValueModel s) {
                dismissDialog();
                if (s != null) {
                    vipIntro.setText(s.getMembers_info());
                }
            }

            @Override
            public void Error(String info) {
                dismissDialog();
            }
        });
    }

    @Override
    protected void initData() {
        // Runs before the back button can be pressed, so onClick sees the caller's value.
        fromSource = getIntent().getStringExtra("fromSource");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_vip;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        StatusBarUtil.setStatusTextColor(false, this);
        tvGraTitle.setText("开通会员");
        vipMealRlv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        ivGraBack.setOnClickListener(this);
        btVipPay.setOnClickListener(this);
        rlVipWx.setOnClickListener(this);
        rlVipZfb.setOnClickListener(this);
        // Alipay is preselected, so choosePayType starts out true and the user only has to pick a
        // plan.
        paymentType = 0;
        choosePayType = true;
        viewZfb.setVisibility(View.VISIBLE);
        viewWx.setVisibility(View.GONE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Lets onMessageRead receive RepaySuccessClass events; it must stay paired with the
        // unregister in onDestroy.
        EventBus.getDefault().register(this);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_gra_back:
                // When opened from "convert", MainActivity is started and this screen still
                // finishes; from anywhere else it only finishes.
                if (StringUtil.isEqual(fromSource, "convert")) {
                    backToMain();
                }
                finish();
                break;
            case R.id.bt_vip_pay:
                // Since choosePayType is already true from initView, this check in practice only
                // requires that a plan was tapped.
                if (chooseMeal && choosePayType) {
                    instantPay();
                } else {
                    ToastUtils.showShortToast("请选择套餐或支付方式");
                }
                break;
            case R.id.rl_vip_wx:
                paymentType = WECHAT_PAY;
                viewZfb.setVisibility(View.GONE);
                choosePayType = true;
                viewWx.setVisibility(View.VISIBLE);
                break;
            case R.id.rl_vip_zfb:
                paymentType = ALI_PAY;
                choosePayType = true;
                viewZfb.setVisibility(View.VISIBLE);
                viewWx.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    /**
     * Runs on the main thread for any RepaySuccessClass post; it shows the dialog, and message 1
     * dismisses it about 500 ms later.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageRead(EventClass.RepaySuccessClass repaySuccessClass) {
        showDialog();
        Message message = new Message();
        message.what = 1;
        mHandler.sendMessageDelayed(message, 500);
    }

    private void instantPay() {
        // Uses the plan id and payment type as they are when the button is pressed; a null order
        // matches neither branch and does nothing.
        VipImp.creatOrder(id, paymentType, new BaseImp.DataModel<CreateOrderModel>() {
            @Override
            public void Success(CreateOrderModel data) {
                if (data != null && paymentType == ALI_PAY) {
                    zfbPay(data);
                } else if (data != null && paymentType == WECHAT_PAY) {
                    wxPay(data);
                }
            }

            @Override
            public void Error(String info) {
                ToastUtils.showShortToast(info);
            }
        });
    }

    private void wxPay(CreateOrderModel data) {
        // If WeChat is not installed, only a toast is shown and no order request is sent.
        IWXAPI wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        if (wxApi.isWXAppInstalled()) {

            wxApi.registerApp("YOUR_WECHAT_APP_ID");
            PayReq request = new PayReq();
            request.appId = data.getWechatPay().getAppid();
            request.partnerId = data.getWechatPay().getPartnerid();
            request.prepayId = data.getWechatPay().getPrepayid();
            request.packageValue = data.getWechatPay().getPackageX();
            request.nonceStr = data.getWechatPay().getNoncestr();
            request.timeStamp = data.getWechatPay().getTimestamp();
            request.sign = data.getWechatPay().getSign();
            request.extData = "create";
            wxApi.sendReq(request);
        } else {
            ToastUtils.showShortToast("您尚未安装微信");

        }
    }

    private void zfbPay(CreateOrderModel data) {
        final String aliKey = data.getAlipay();
        // payV2 blocks while the Alipay flow runs, so it runs on a new thread, and its result map
        // goes back to the main thread through mHandler.
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(VipActivity.this);
                Map<String, String> result = alipay.payV2(aliKey, true);
                Log.i("msp", result.toString());

                Message msg = new Message();
                msg.what = 0;
                msg.obj = result;
                // Handled as case 0 about 500 ms later on the thread that owns mHandler.
                mHandler.sendMessageDelayed(msg, 500);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    // msg.obj is the result map from payV2 that was posted in zfbPay.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // resultStatus "9000" means the payment succeeded
                    if (TextUtils.equals(resultStatus, "9000")) {
                        ToastUtils.showShortToast("支付成功");
                        // This activity is still registered, so its own onMessageRead also
                        // receives this event and schedules message 1.
                        EventBus.getDefault().post(new EventClass.RepaySuccessClass());
                        finish();

                    } else {
                        ToastUtils.showShortToast("支付失败");
                    }
                    break;
                // Reached through onMessageRead, either after a WeChat payment or after the Alipay
                // success above.
                case 1:
                    ToastUtils.showLongToast("支付成功");
                    dismissDialog();
                    finish();
                    break;
                default:
            }
        }
    };

    private void addData(VipModel data) {
        // An empty plan list sets no adapter, so nothing can be selected and the pay button keeps
        // showing its prompt.
        if (data.getVip().size() > 0) {
            vipList.addAll(data.getVip());
            vipAdapter = new VipAdapter(this, vipList);
            vipMealRlv.setAdapter(vipAdapter);
            vipAdapter.setOnSelectListener(new VipAdapter.OnSelectListener() {
                @Override
                public void onSelected(int posoition) {
                    id = data.getVip().get(posoition).getId();
                    Log.i("234234", "oldPosition==" + oldPosition + "position==" + posoition);
                    // Example: the first tap at index 2 marks item 2; a later tap at index 0 marks
                    // 0, clears 2 and sets oldPosition to 0. Tapping the same index again changes
                    // no flags.
                    if (oldPosition == 100) {
                        vipList.get(posoition).setSelected(true);
                    } else {
                        if (posoition != oldPosition) {
                            vipList.get(posoition).setSelected(true);
                            vipList.get(oldPosition).setSelected(false);
                        }
                    }
                    vipAdapter.notifyDataSetChanged();
                    oldPosition = posoition;
                    chooseMeal = true;
                }
            });
        }
    }

    /**
     * Starts MainActivity with type "vip" and a slide animation; it does not finish this activity,
     * so the callers do that.
     */
    private void backToMain() {
        Intent intent = new Intent(VipActivity.this, MainActivity.class);
        intent.putExtra("type", "vip");
        startActivity(intent);
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }
}
