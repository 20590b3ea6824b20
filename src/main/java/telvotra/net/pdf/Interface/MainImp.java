/*
 * Wraps the main-screen endpoints (banner, credit web info, profile, about-us, orders, logout,
 * account cancellation, system values, update check, channel check, VIP status, link jump, OSS
 * data) as static calls with no state of their own. Each method puts its few parameters, or none,
 * in a map and serialises that map as a JSON body. It sets the endpoint's headers from RequestHead
 * on the shared EasyHttp instance, posts, and forwards the result to the caller's BaseImp
 * callback. No method shows a dialog. Only linkJumpTo inspects the response itself, unpacking the
 * reply as an ApiResult before choosing Success or Error.
 */
package telvotra.net.pdf.Interface;

import android.content.Context;

import com.google.gson.Gson;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.model.ApiResult;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

import telvotra.net.pdf.model.ChannelModel;
import telvotra.net.pdf.model.HomeBannerModel;
import telvotra.net.pdf.model.HomeCreditInfoModel;
import telvotra.net.pdf.model.MineAboutUsModel;
import telvotra.net.pdf.model.MineInfoModel;
import telvotra.net.pdf.model.OSSModel;
import telvotra.net.pdf.model.OrderModel;
import telvotra.net.pdf.model.SystemValueModel;
import telvotra.net.pdf.model.UpdateModel;
import telvotra.net.pdf.model.VipStatusModel;
import telvotra.net.pdf.utils.API;
import telvotra.net.pdf.utils.RequestHead;

/**
 * 主界面的接口
 */
public class MainImp {
    /**
     * Takes only the callback; the banner data comes back parsed as HomeBannerModel.
     */
    public static Disposable getHomeBanner(final BaseImp.DataModel<HomeBannerModel> homeInfoImp) {

        HashMap<String, Object> params = new HashMap<>();
        // An empty map gives the body "{}", so even parameterless calls post valid JSON.
        JSONObject jsonObject = new JSONObject(params);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        // The headers go on the EasyHttp singleton, so each call must reset them for its own URL
        // before its post; skipping this would send whatever headers the previous request left.
        EasyHttp.getInstance().addCommonHeaders(RequestHead.addHeaders(API.HOME_BANNER));
        // The returned Disposable is the only handle for cancelling; once it is disposed, no
        // callback fires.
        Disposable disposable = EasyHttp.post(API.HOME_BANNER)
                .requestBody(body)
                .execute(new SimpleCallBack<HomeBannerModel>() {
                    @Override
                    public void onError(ApiException e) {
                        homeInfoImp.Error(e.getMessage());
                    }

                    @Override
                    public void onSuccess(HomeBannerModel s) {
                        homeInfoImp.Success(s);
                    }
                });
        return disposable;
    }

    //首页webView
    public static Disposable getHomeCreditWebInfo(Context context, int id, final BaseImp.DataModel<HomeCreditInfoModel> webInfoImp) {

        HashMap<String, Object> params = new HashMap<>();
        // id is sent unchanged as the only body field and selects which credit item's web info the
        // reply describes.
        params.put("id", id);
        JSONObject jsonObject = new JSONObject(params);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        EasyHttp.getInstance().addCommonHeaders(RequestHead.addHeaders(API.HOME_CREDIT_INFO));
        Disposable disposable = EasyHttp.post(API.HOME_CREDIT_INFO)
                .requestBody(body)
                .execute(new SimpleCallBack<HomeCreditInfoModel>() {
                    @Override
                    public void onError(ApiException e) {
                        // Failures reach the caller only as the exception message.
                        webInfoImp.Error(e.getMessage());
                    }

                    @Override
                    public void onSuccess(HomeCreditInfoModel s) {
                        webInfoImp.Success(s);
                    }
                });
        return disposable;
    }


    /**
     * No request fields are sent; the server answers from the common headers alone.
     */
    public static Disposable getMineInfo(Context context, final BaseImp.DataModel<MineInfoModel> mineInfoImp) {

        HashMap<String, Object> params = new HashMap<>();
        JSONObject jsonObject = new JSONObject(params);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        EasyHttp.getInstance().addCommonHeaders(RequestHead.addHeaders(API.MINE));
        Disposable disposable = EasyHttp.post(API.MINE)
                .requestBody(body)
                .execute(new SimpleCallBack<MineInfoModel>() {
                    @Override
                    public void onError(ApiException e) {
                        // The callback receives only the message string, so it cannot tell a
                        // network failure from a server-side rejection.
                        mineInfoImp.Error(e.getMessage());
                    }

                    @Override
                    public void onSuccess(MineInfoModel s) {
                        mineInfoImp.Success(s);
                    }
                });
        return disposable;
    }


    //获取关于我们的信息
    public static Disposable getMineAboutUs(Context context, final BaseImp.DataModel<MineAboutUsModel> mineADImp) {

        // Same empty-body pattern as getMineInfo, aimed at MINE_ABOUT_US.
        HashMap<String, Object> params = new HashMap<>();
        JSONObject jsonObject = new JSONObject(params);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        EasyHttp.getInstance().addCommonHeaders(RequestHead.addHeaders(API.MINE_ABOUT_US));
        Disposable disposable = EasyHttp.post(API.MINE_ABOUT_US)
                .requestBody(body)
                .execute(new SimpleCallBack<MineAboutUsModel>() {
                    @Override
                    public void onError(ApiException e) {
                        mineADImp.Error(e.getMessage());
                    }

                    @Override
                    public void onSuccess(MineAboutUsModel s) {
                        mineADImp.Success(s);
                    }
                });
        return disposable;
    }

    //获取订单信息
    public static Disposable getOrderInfo(Context context, int pageNum, final BaseImp.DataModel<OrderModel> orderImp) {

        HashMap<String, Object> params = new HashMap<>();
        // pageNum is sent unchanged; this method does no bounds check, so the caller keeps track
        // of which page comes next.
        params.put("pageNum", pageNum);
        JSONObject jsonObject = new JSONObject(params);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        EasyHttp.getInstance().addCommonHeaders(RequestHead.addHeaders(API.ORDER_ALL));
        Disposable disposable = EasyHttp.post(API.ORDER_ALL)
                .requestBody(body)
                .execute(new SimpleCallBack<OrderModel>() {
                    @Override
                    public void onError(ApiException e) {
                        orderImp.Error(e.getMessage());
                    }

                    @Override
                    public void onSuccess(OrderModel s) {
                        orderImp.Success(s);
                    }
                });
        return disposable;
    }

    //退出登录
    public static Disposable logOut(Context context, final BaseImp.DataString orderImp) {

        // The reply is handed over as a raw String through DataString rather than a model.
        HashMap<String, Object> params = new HashMap<>();
        JSONObject jsonObject = new JSONObject(params);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        // Headers for MINE_LOGOUT are set just before the post, following the same order as every
        // other call.
        EasyHttp.getInstance().addCommonHeaders(RequestHead.addHeaders(API.MINE_LOGOUT));
        Disposable disposable = EasyHttp.post(API.MINE_LOGOUT)
                .requestBody(body)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        orderImp.Error(e.getMessage());
                    }

                    @Override
                    public void onSuccess(String s) {
                        orderImp.Success(s);
                    }
                });
        return disposable;
    }

    //注销账号
    public static Disposable logUnAccount(Context context, final BaseImp.DataString orderImp) {

        // Same shape as logOut but aimed at MINE_UNACCOUNT; the reply is also passed through as a
        // String.
        HashMap<String, Object> params = new HashMap<>();
        JSONObject jsonObject = new JSONObject(params);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        EasyHttp.getInstance().addCommonHeaders(RequestHead.addHeaders(API.MINE_UNACCOUNT));
        Disposable disposable = EasyHttp.post(API.MINE_UNACCOUNT)
                .requestBody(body)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        orderImp.Error(e.getMessage());
                    }

                    @Override
                    public void onSuccess(String s) {
                        orderImp.Success(s);
                    }
                });
        return disposable;
    }

    //查询系统变量
    public static Disposable getSystemValue(int type, final BaseImp.DataModel<SystemValueModel> getValue) {
        HashMap<String, Object> params = new HashMap<>();
        // type is the only body field; it picks which system value the reply in SystemValueModel
        // carries.
        params.put("type", type);
        JSONObject jsonObject = new JSONObject(params);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        EasyHttp.getInstance().addCommonHeaders(RequestHead.addHeaders(API.GET_SYESTEM_VALUE));
        Disposable disposable = EasyHttp.post(API.GET_SYESTEM_VALUE)
                .requestBody(body)
                .execute(new SimpleCallBack<SystemValueModel>() {
                    @Override
                    public void onError(ApiException e) {
                        // Only the message reaches the caller; the error code inside the
                        // ApiException is dropped here.
                        getValue.Error(e.getMessage());
                    }

                    @Override
                    public void onSuccess(SystemValueModel s) {
                        getValue.Success(s);
                    }
                });
        return disposable;
    }


    //获取更新信息
    public static Disposable checkUpdate(final BaseImp.DataModel<UpdateModel> checkUpdate) {
        // Takes only the callback; the update details come back as UpdateModel with an empty "{}"
        // request body.
        HashMap<String, Object> params = new HashMap<>();
        JSONObject jsonObject = new JSONObject(params);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        EasyHttp.getInstance().addCommonHeaders(RequestHead.addHeaders(API.CHECK_UPDATE));
        Disposable disposable = EasyHttp.post(API.CHECK_UPDATE)
                .requestBody(body)
                .execute(new SimpleCallBack<UpdateModel>() {
                    @Override
                    public void onError(ApiException e) {
                        // On failure the caller gets only the message text.
                        checkUpdate.Error(e.getMessage());
                    }

                    @Override
                    public void onSuccess(UpdateModel updateModel) {
                        checkUpdate.Success(updateModel);
                    }
                });
        return disposable;
    }


    //校验渠道号
    public static Disposable channelCheck(final BaseImp.DataModel<ChannelModel> channelImp) {
        // Posts "{}" to the channel-check URL and returns the result as ChannelModel.
        HashMap<String, Object> params = new HashMap<>();
        JSONObject jsonObject = new JSONObject(params);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        EasyHttp.getInstance().addCommonHeaders(RequestHead.addHeaders(API.GET_ChANNEL_CHECK));
        Disposable disposable = EasyHttp.post(API.GET_ChANNEL_CHECK)
                .requestBody(body)
                .execute(new SimpleCallBack<ChannelModel>() {
                    @Override
                    public void onError(ApiException e) {
                        // A failed check reaches the caller only through Error with the message.
                        channelImp.Error(e.getMessage());
                    }

                    @Override
                    public void onSuccess(ChannelModel channelModel) {
                        channelImp.Success(channelModel);
                    }
                });
        return disposable;
    }


    //获取VIP状态
    public static Disposable getVipStatus(final BaseImp.DataModel<VipStatusModel> vipImp) {
        // Empty-body request to GET_VIP_STATUS, parsed into VipStatusModel.
        HashMap<String, Object> params = new HashMap<>();
        JSONObject jsonObject = new JSONObject(params);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        EasyHttp.getInstance().addCommonHeaders(RequestHead.addHeaders(API.GET_VIP_STATUS));
        Disposable disposable = EasyHttp.post(API.GET_VIP_STATUS)
                .requestBody(body)
                .execute(new SimpleCallBack<VipStatusModel>() {
                    @Override
                    public void onError(ApiException e) {
                        // Errors reach the caller only as the exception message.
                        vipImp.Error(e.getMessage());
                    }

                    @Override
                    public void onSuccess(VipStatusModel vipStatusModel) {
                        vipImp.Success(vipStatusModel);
                    }
                });
        return disposable;
    }


    //问题跳转
    public static Disposable linkJumpTo(int id, final BaseImp.DataModel<String> jumpImp) {
        // id is the only body field; unlike the other methods this one reads the reply as a String
        // so it can check the result envelope itself.
        HashMap<String, Object> params = new HashMap<>();
        params.put("id", id);
        JSONObject jsonObject = new JSONObject(params);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        EasyHttp.getInstance().addCommonHeaders(RequestHead.addHeaders(API.QUERTION_LINK_JUMP));
        Disposable disposable = EasyHttp.post(API.QUERTION_LINK_JUMP)
                .requestBody(body)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        jumpImp.Error(e.getMessage());
                    }

                    @Override
                    public void onSuccess(String s) {
                        // The reply text is parsed again with Gson into ApiResult so its ok flag
                        // and message can be read.
                        ApiResult apiResult = new Gson().fromJson(s, ApiResult.class);
                        // When the status is not ok, Error gets the server's message.
                        if (apiResult.isOk()) {
                            // On success the whole reply string, not just a data field, goes to
                            // the caller, who must parse any content out of it.
                            jumpImp.Success(s);
                        } else {
                            jumpImp.Error(apiResult.getMsg());
                        }
                    }
                });
        return disposable;
    }


    //获取OSS文件
    public static Disposable getOSSFile(final BaseImp.DataModel<OSSModel> OSSImp) {
        // Posts "{}" to GET_OSS_File and returns the result as OSSModel, the same model type
        // getOSS uses.
        HashMap<String, Object> params = new HashMap<>();
        JSONObject jsonObject = new JSONObject(params);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        EasyHttp.getInstance().addCommonHeaders(RequestHead.addHeaders(API.GET_OSS_File));
        Disposable disposable = EasyHttp.post(API.GET_OSS_File)
                .requestBody(body)
                .execute(new SimpleCallBack<OSSModel>() {
                    @Override
                    public void onError(ApiException e) {
                        // On failure the caller gets only the message text.
                        OSSImp.Error(e.getMessage());
                    }

                    @Override
                    public void onSuccess(OSSModel s) {
                        OSSImp.Success(s);
                    }
                });
        return disposable;
    }


    //获取OSS
    public static Disposable getOSS(final BaseImp.DataModel<OSSModel> ossImp) {
        // Same model type as getOSSFile but a different URL, so the two share one OSSModel
        // callback shape.
        HashMap<String, Object> params = new HashMap<>();
        JSONObject jsonObject = new JSONObject(params);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        EasyHttp.getInstance().addCommonHeaders(RequestHead.addHeaders(API.GET_OSS));
        Disposable disposable = EasyHttp.post(API.GET_OSS)
                .requestBody(body)
                .execute(new SimpleCallBack<OSSModel>() {
                    @Override
                    public void onError(ApiException e) {
                        // A failed request reaches the caller only through Error with the message.
                        ossImp.Error(e.getMessage());
                    }

                    @Override
                    public void onSuccess(OSSModel oss) {
                        ossImp.Success(oss);
                    }
                });
        // Returned so the caller can cancel the request, for example when its screen goes away.
        return disposable;
    }

}
