/*
 * Wraps report, order, payment-result and share endpoints as static calls that each build a JSON
 * body from a parameter map, add endpoint-specific common headers to the shared EasyHttp instance,
 * post, and return the request's Disposable. The first six methods pass a ProgressDialogCallBack
 * whose IProgressDialog builds an MProgressDialog loading dialog from the caller's Context, and
 * their error handlers call super.onError before forwarding the message. The last two use a plain
 * SimpleCallBack and build no dialog. Typed models go straight to the callback's Success, while
 * deleteOrder gets a raw string, checks it as an ApiResult, and on failure both toasts the
 * server's message and passes it to Error.
 */
package telvotra.net.pdf.Interface;

import android.app.Dialog;
import android.content.Context;

import com.google.gson.Gson;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.ProgressDialogCallBack;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.model.ApiResult;
import com.zhouyou.http.subsciber.IProgressDialog;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

import telvotra.net.pdf.customView.MProgressDialog;
import telvotra.net.pdf.model.AuthoriZationModel;
import telvotra.net.pdf.model.ContinueOrderInfoModel;
import telvotra.net.pdf.model.ContinuePayOrderModel;
import telvotra.net.pdf.model.CreateOrderModel;
import telvotra.net.pdf.model.FastQuerryModel;
import telvotra.net.pdf.model.PayResultModel;
import telvotra.net.pdf.model.ShareInfoModel;
import telvotra.net.pdf.utils.API;
import telvotra.net.pdf.utils.Encryption;
import telvotra.net.pdf.utils.RequestHead;
import telvotra.net.pdf.utils.ToastUtils;

public class ReportImp {
    public static Disposable fastQuerry(final Context context, String name, String idCard, String phone,String key, BaseImp.DataModel<FastQuerryModel> querryImp) {
        // getDialog creates a new MProgressDialog on each call, bound to context, which the
        // anonymous class captures; that capture is why the parameter is declared final.
        IProgressDialog progressDialog = new IProgressDialog() {

            @Override
            public Dialog getDialog() {
                return new MProgressDialog(context).createLoadingDialog("请稍等......");
            }
        };
        HashMap<String, Object> params = new HashMap<>();
        params.put("name", name);
        params.put("idCard", idCard);
        params.put("phone", phone);
        // name, idCard and phone are sent unchanged, but key passes through Encryption.getBase64
        // first, so callers hand in the value before that conversion.
        params.put("key", Encryption.getBase64(key));

        JSONObject jsonObject = new JSONObject(params);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        EasyHttp.getInstance().addCommonHeaders(RequestHead.addHeaders(API.REPORT_FAST_QUERRY));
        Disposable mSubscribe = EasyHttp.post(API.REPORT_FAST_QUERRY)
                .requestBody(body)
                .execute(new ProgressDialogCallBack<FastQuerryModel>(progressDialog, true, true) {

                    @Override
                    public void onError(ApiException e) {
                        // super.onError runs first so the base callback completes its own error
                        // handling before querryImp.Error receives the message; dropping it would
                        // skip that handling.
                        super.onError(e);
                        querryImp.Error(e.getMessage());
                    }

                    @Override
                    public void onSuccess(FastQuerryModel s) {
                        querryImp.Success(s);
                    }

                });
        return mSubscribe;
    }


    /**
     * paymentType and mealId are sent as ints beside the identity fields; neither is checked here,
     * so the accepted values are whatever the server defines.
     */
    public static Disposable createOrder(final Context context, String name, String idCard, String phone,
                                         int paymentType, int mealId, BaseImp.DataModel<CreateOrderModel> createOrderImp) {
        IProgressDialog progressDialog = new IProgressDialog() {

            @Override
            public Dialog getDialog() {
                return new MProgressDialog(context).createLoadingDialog("请稍等......");
            }
        };
        HashMap<String, Object> params = new HashMap<>();
        params.put("name", name);
        params.put("idCard", idCard);
        params.put("phone", phone);
        params.put("paymentType", paymentType);
        params.put("mealId", mealId);

        JSONObject jsonObject = new JSONObject(params);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        EasyHttp.getInstance().addCommonHeaders(RequestHead.addHeaders(API.REPORT_CREATE_ORDER));
        Disposable mSubscribe = EasyHttp.post(API.REPORT_CREATE_ORDER)
                .requestBody(body)
                .execute(new ProgressDialogCallBack<CreateOrderModel>(progressDialog, true, true) {
                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
                        createOrderImp.Error(e.getMessage());
                    }

                    @Override
                    public void onSuccess(CreateOrderModel s) {
                        createOrderImp.Success(s);
                    }

                });
        return mSubscribe;
    }

    /**
     * Works from an existing orderId and the chosen paymentType, with no identity fields, and the
     * reply is a ContinuePayOrderModel rather than the CreateOrderModel that createOrder returns.
     */
    public static Disposable continueCreateOrder(final Context context, String orderId,
                                         int paymentType, BaseImp.DataModel<ContinuePayOrderModel> createOrderImp) {
        IProgressDialog progressDialog = new IProgressDialog() {

            @Override
            public Dialog getDialog() {
                return new MProgressDialog(context).createLoadingDialog("请稍等......");
            }
        };
        HashMap<String, Object> params = new HashMap<>();
        params.put("orderId", orderId);
        params.put("paymentType", paymentType);

        JSONObject jsonObject = new JSONObject(params);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        EasyHttp.getInstance().addCommonHeaders(RequestHead.addHeaders(API.CONTINUE_CREATE_ORDER));
        Disposable mSubscribe = EasyHttp.post(API.CONTINUE_CREATE_ORDER)
                .requestBody(body)
                .execute(new ProgressDialogCallBack<ContinuePayOrderModel>(progressDialog, true, true) {
                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
                        createOrderImp.Error(e.getMessage());
                    }

                    @Override
                    public void onSuccess(ContinuePayOrderModel s) {
                        createOrderImp.Success(s);
                    }

                });
        return mSubscribe;
    }

    /**
     * Looks up an order by orderId alone; the callback is named continueOrderImp here and in
     * getReportQuerry, although the two deliver different models.
     */
    public static Disposable getContinueOrderInfo(final Context context, String orderId, BaseImp.DataModel<ContinueOrderInfoModel> continueOrderImp) {
        IProgressDialog progressDialog = new IProgressDialog() {

            @Override
            public Dialog getDialog() {
                return new MProgressDialog(context).createLoadingDialog("请稍等......");
            }
        };

        HashMap<String, Object> params = new HashMap<>();
        params.put("orderId", orderId);

        JSONObject jsonObject = new JSONObject(params);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        EasyHttp.getInstance().addCommonHeaders(RequestHead.addHeaders(API.CONTINUE_ORDER_INFO));
        Disposable mSubscribe = EasyHttp.post(API.CONTINUE_ORDER_INFO)
                .requestBody(body)
                .execute(new ProgressDialogCallBack<ContinueOrderInfoModel>(progressDialog, true, true) {
                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
                        continueOrderImp.Error(e.getMessage());
                    }

                    @Override
                    public void onSuccess(ContinueOrderInfoModel s) {
                        continueOrderImp.Success(s);
                    }

                });
        return mSubscribe;
    }

    /**
     * Posts an empty map, so the body is {}; the target is API.PERSONAL_CERTIFICATE and the
     * callback receives an AuthoriZationModel.
     */
    public static Disposable getReportQuerry(final Context context, BaseImp.DataModel<AuthoriZationModel> continueOrderImp) {
        IProgressDialog progressDialog = new IProgressDialog() {

            @Override
            public Dialog getDialog() {
                return new MProgressDialog(context).createLoadingDialog("请稍等......");
            }
        };

        HashMap<String, Object> params = new HashMap<>();

        JSONObject jsonObject = new JSONObject(params);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        EasyHttp.getInstance().addCommonHeaders(RequestHead.addHeaders(API.PERSONAL_CERTIFICATE));
        Disposable mSubscribe = EasyHttp.post(API.PERSONAL_CERTIFICATE)
                .requestBody(body)
                .execute(new ProgressDialogCallBack<AuthoriZationModel>(progressDialog, true, true) {
                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
                        continueOrderImp.Error(e.getMessage());
                    }

                    @Override
                    public void onSuccess(AuthoriZationModel s) {
                        continueOrderImp.Success(s);
                    }

                });
        return mSubscribe;
    }

    /**
     * Server-side failures already show a toast in this method, so callers that also toast the
     * Error text would show the same message twice.
     */
    public static Disposable deleteOrder(final Context context, String orderId, BaseImp.DataString deleteOrderImp) {
        IProgressDialog progressDialog = new IProgressDialog() {

            @Override
            public Dialog getDialog() {
                return new MProgressDialog(context).createLoadingDialog("请稍等......");
            }
        };

        HashMap<String, Object> params = new HashMap<>();
        params.put("orderId", orderId);

        JSONObject jsonObject = new JSONObject(params);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        EasyHttp.getInstance().addCommonHeaders(RequestHead.addHeaders(API.DELETE_ORDER));
        Disposable mSubscribe = EasyHttp.post(API.DELETE_ORDER)
                .requestBody(body)
                .execute(new ProgressDialogCallBack<String>(progressDialog, true, true) {
                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
                        deleteOrderImp.Error(e.getMessage());
                    }

                    @Override
                    public void onSuccess(String s) {
                        // Parses s again as ApiResult only for its status and message; when the
                        // status is ok, Success receives the original unparsed string.
                        ApiResult apiResult = new Gson().fromJson(s, ApiResult.class);
                        if (apiResult.isOk()) {
                            deleteOrderImp.Success(s);
                        } else {
                            // A failure message from the server is shown as a toast and handed
                            // to Error.
                            ToastUtils.showShortToast(apiResult.getMsg());
                            deleteOrderImp.Error(apiResult.getMsg());
                        }
                    }

                });
        return mSubscribe;
    }

    /**
     * Sends orderId and delivers a PayResultModel through a SimpleCallBack, so unlike the methods
     * above it builds no loading dialog and its onError has no super call.
     */
    public static Disposable getPayResultInfo(final Context context, String orderId, BaseImp.DataModel<PayResultModel> payResultImp) {

        HashMap<String, Object> params = new HashMap<>();
        params.put("orderId", orderId);

        JSONObject jsonObject = new JSONObject(params);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        EasyHttp.getInstance().addCommonHeaders(RequestHead.addHeaders(API.PAY_RESULT_INFO));
        Disposable mSubscribe = EasyHttp.post(API.PAY_RESULT_INFO)
                .requestBody(body)
                .execute(new SimpleCallBack<PayResultModel>() {
                    @Override
                    public void onError(ApiException e) {

                        payResultImp.Error(e.getMessage());

                    }

                    @Override
                    public void onSuccess(PayResultModel s) {

                        payResultImp.Success(s);
                    }

                });
        return mSubscribe;
    }

    /**
     * Posts an empty JSON object to USER_SHARE_INFO and passes either the ShareInfoModel or the
     * error message to getShareInfoImp, with no loading dialog.
     */
    public static Disposable getReportShareInfo(final Context context, BaseImp.DataModel<ShareInfoModel> getShareInfoImp) {

        HashMap<String, Object> params = new HashMap<>();

        JSONObject jsonObject = new JSONObject(params);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        EasyHttp.getInstance().addCommonHeaders(RequestHead.addHeaders(API.USER_SHARE_INFO));
        Disposable mSubscribe = EasyHttp.post(API.USER_SHARE_INFO)
                .requestBody(body)
                .execute(new SimpleCallBack<ShareInfoModel>() {
                    @Override
                    public void onError(ApiException e) {

                        getShareInfoImp.Error(e.getMessage());

                    }

                    @Override
                    public void onSuccess(ShareInfoModel s) {

                        getShareInfoImp.Success(s);
                    }

                });
        // The caller owns this Disposable; disposing it stops getShareInfoImp from being called
        // after the caller is gone.
        return mSubscribe;
    }
}
