/*
 * Posts membership-plan, order and picture-upload requests as JSON, following the same build-body,
 * register-headers, post and forward sequence as UserImp, and returns each request's Disposable so
 * it can be cancelled. No loading dialog is used, and results go straight to BaseImp callbacks.
 */
package telvotra.net.pdf.Interface;

import com.google.gson.Gson;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.model.ApiResult;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

import telvotra.net.pdf.model.CreateOrderModel;
import telvotra.net.pdf.model.VipModel;
import telvotra.net.pdf.utils.API;
import telvotra.net.pdf.utils.RequestHead;
import telvotra.net.pdf.utils.ToastUtils;

public class VipImp {
    /**
     * 获取会员套餐列表
     */
    public static Disposable getVipList(final BaseImp.DataModel<VipModel> vipImp) {
        //组装请求体
        HashMap<String, Object> params = new HashMap<>();
        // The empty map still yields {}, so the list endpoint receives a JSON object body.
        JSONObject jsonObject = new JSONObject(params);
        //创建请求体
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        //设置请求头
        EasyHttp.getInstance().addCommonHeaders(RequestHead.addHeaders(API.GET_VIP_LIST));
        Disposable disposable = EasyHttp.post(API.GET_VIP_LIST)
                .requestBody(body)
                .execute(new SimpleCallBack<VipModel>() {
                    @Override
                    public void onError(ApiException e) {
                        vipImp.Error(e.getMessage());
                    }

                    @Override
                    public void onSuccess(VipModel s) {
                        vipImp.Success(s);
                    }
                });
        return disposable;
    }

    /**
     * Sends the chosen plan id with paymentType, for example id 3 and paymentType 1 give
     * {"id":3,"paymentType":1}, and hands the parsed CreateOrderModel to orderImp.
     */
    public static Disposable creatOrder(int id,int paymentType,final BaseImp.DataModel<CreateOrderModel> orderImp) {
        //组装请求体
        HashMap<String, Object> params = new HashMap<>();
        params.put("id", id);
        params.put("paymentType", paymentType);
        JSONObject jsonObject = new JSONObject(params);
        //创建请求体
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        //设置请求头
        EasyHttp.getInstance().addCommonHeaders(RequestHead.addHeaders(API.VIP_PAY));
        Disposable disposable = EasyHttp.post(API.VIP_PAY)
                .requestBody(body)
                .execute(new SimpleCallBack<CreateOrderModel>() {
                    @Override
                    public void onError(ApiException e) {
                        orderImp.Error(e.getMessage());
                    }

                    @Override
                    public void onSuccess(CreateOrderModel s) {
                        orderImp.Success(s);
                    }
                });
        return disposable;
    }

    /**
     * Posts text and a list of picture strings under parentId. JSONObject turns picList into a
     * JSON array, so a list of "a" and "b" is sent as "picList":["a","b"]. The reply is checked
     * for its own status, as in deleteOrder.
     */
    public static Disposable upLoadPicList(String content, List<String> picList, int parentId,final BaseImp.DataString upLoadBuildImp) {
        //组装请求体
        HashMap<String, Object> params = new HashMap<>();
        params.put("content", content);
        params.put("picList", picList);
        params.put("parentId", parentId);
        JSONObject jsonObject = new JSONObject(params);
        //创建请求体
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        //设置请求头
        EasyHttp.getInstance().addCommonHeaders(RequestHead.addHeaders(API.UPLOAD_PICS));
        Disposable disposable = EasyHttp.post(API.UPLOAD_PICS)
                .requestBody(body)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        upLoadBuildImp.Error(e.getMessage());
                    }

                    @Override
                    public void onSuccess(String s) {
                        // This runs only for replies that reach onSuccess; failures the library
                        // routes to onError skip both the status check and the toast below.
                        ApiResult apiResult = new Gson().fromJson(s,ApiResult.class);
                        if (apiResult.isOk()) {
                            upLoadBuildImp.Success(s);
                        } else {
                            upLoadBuildImp.Error(apiResult.getMsg());
                        }
                        // The server message is shown as a toast on both OK and non-OK results.
                        ToastUtils.showShortToast(apiResult.getMsg());
                    }
                });
        return disposable;
    }
}
