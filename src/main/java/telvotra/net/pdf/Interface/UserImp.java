/*
 * Wraps a set of JSON POST endpoints behind static methods that all follow one sequence: put the
 * arguments into a map, serialize it to a JSON request body, register headers for that endpoint on
 * the shared EasyHttp instance, post, and forward the outcome to a BaseImp callback. Each method
 * returns the Disposable of its request, which the caller can dispose to cancel it and stop the
 * callbacks. Methods built on ProgressDialogCallBack show a loading dialog from the caller's
 * Context while the request runs; the rest report only through the callback. Because headers go
 * onto the shared client, each method registers them right before its own post.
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
import telvotra.net.pdf.model.FeedBackDetailModel;
import telvotra.net.pdf.model.FeedBackModel;
import telvotra.net.pdf.model.NeedHelpInfoModel;
import telvotra.net.pdf.model.PayResultModel;
import telvotra.net.pdf.model.RecordModel;
import telvotra.net.pdf.model.ShareInfoModel;
import telvotra.net.pdf.model.UserAdModel;
import telvotra.net.pdf.utils.API;
import telvotra.net.pdf.utils.RequestHead;
import telvotra.net.pdf.utils.ToastUtils;

/**
 * Has no fields, so calls share no state inside the class; the only state they touch in common is
 * the headers on the EasyHttp singleton.
 */
public class UserImp {
    /**
     * Requests one page of help entries, sending pageNum unchanged: pageNum 2 gives the body
     * {"pageNum":2}. A parsed NeedHelpInfoModel reaches querryImp.Success, and any library error
     * reaches querryImp.Error.
     */
    public static Disposable getNeedHelpInfo(int pageNum, final BaseImp.DataModel<NeedHelpInfoModel> querryImp) {
        //组装请求体
        HashMap<String, Object> params = new HashMap<>();
        params.put("pageNum", pageNum);
        // The map's entries become the JSON fields one for one, so adding a field means adding a
        // put before this line.
        JSONObject jsonObject = new JSONObject(params);
        //创建请求体
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        //设置请求头
        EasyHttp.getInstance().addCommonHeaders(RequestHead.addHeaders(API.NEED_HELP));
        // Posted only after the headers built from this same API constant are registered; if the
        // constant is changed here, change it in the header call too.
        Disposable disposable = EasyHttp.post(API.NEED_HELP)
                .requestBody(body)
                .execute(new SimpleCallBack<NeedHelpInfoModel>() {
                    @Override
                    public void onError(ApiException e) {
                        // Only the message text is passed on, so the caller cannot tell the
                        // exception's type or code.
                        querryImp.Error(e.getMessage());
                    }

                    @Override
                    public void onSuccess(NeedHelpInfoModel s) {
                        querryImp.Success(s);
                    }
                });
        return disposable;
    }

    /**
     * Same flow as getNeedHelpInfo against the feedback list URL, with the page number as the only
     * field.
     */
    public static Disposable getFeedBackList(int pageNum, final BaseImp.DataModel<FeedBackModel> feedBackImp) {
        //组装请求体
        HashMap<String, Object> params = new HashMap<>();
        params.put("pageNum", pageNum);
        JSONObject jsonObject = new JSONObject(params);
        //创建请求体
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        //设置请求头
        EasyHttp.getInstance().addCommonHeaders(RequestHead.addHeaders(API.GET_FEEDBACK));
        Disposable disposable = EasyHttp.post(API.GET_FEEDBACK)
                .requestBody(body)
                .execute(new SimpleCallBack<FeedBackModel>() {
                    @Override
                    public void onError(ApiException e) {
                        feedBackImp.Error(e.getMessage());
                    }

                    @Override
                    public void onSuccess(FeedBackModel s) {
                        feedBackImp.Success(s);
                    }
                });
        return disposable;
    }

    /**
     * Fetches one feedback entry by its id, sent as {"id":id}; id 15 gives {"id":15}, and the
     * result is delivered as a FeedBackDetailModel.
     */
    public static Disposable getFeedBackListDetail(int id, final BaseImp.DataModel<FeedBackDetailModel> feedBackDetailImp) {
        //组装请求体
        HashMap<String, Object> params = new HashMap<>();
        params.put("id", id);
        JSONObject jsonObject = new JSONObject(params);
        //创建请求体
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        //设置请求头
        EasyHttp.getInstance().addCommonHeaders(RequestHead.addHeaders(API.GET_FEEDBACK_DETAIL));
        Disposable disposable = EasyHttp.post(API.GET_FEEDBACK_DETAIL)
                .requestBody(body)
                .execute(new SimpleCallBack<FeedBackDetailModel>() {
                    @Override
                    public void onError(ApiException e) {
                        feedBackDetailImp.Error(e.getMessage());
                    }

                    @Override
                    public void onSuccess(FeedBackDetailModel s) {
                        feedBackDetailImp.Success(s);
                    }
                });
        return disposable;
    }

    /**
     * Takes no arguments and shows no dialog; the result is delivered as a UserAdModel to the
     * given callback.
     */
    public static Disposable getUserAdPage(final BaseImp.DataModel<UserAdModel> createOrderImp) {
        //组装请求体
        HashMap<String, Object> params = new HashMap<>();
        // An empty map still serializes to {}, so the endpoint receives a JSON object body instead
        // of an empty one.
        JSONObject jsonObject = new JSONObject(params);
        //创建请求体
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        //设置请求头
        EasyHttp.getInstance().addCommonHeaders(RequestHead.addHeaders(API.GET_USER_AD_PAGE));
        Disposable disposable = EasyHttp.post(API.GET_USER_AD_PAGE)
                .requestBody(body)
                .execute(new SimpleCallBack<UserAdModel>() {
                    @Override
                    public void onError(ApiException e) {
                        createOrderImp.Error(e.getMessage());
                    }

                    @Override
                    public void onSuccess(UserAdModel s) {
                        createOrderImp.Success(s);
                    }
                });
        return disposable;
    }

    /**
     * Posts {"phone": phone} and hands the reply to getCode as a String. Unlike deleteOrder, the
     * string is not checked for a server status here, so any reply the library treats as success
     * reaches Success.
     */
    public static Disposable getCode(String phone,final BaseImp.DataString getCode) {
        //组装请求体
        HashMap<String, Object> params = new HashMap<>();
        params.put("phone", phone);
        JSONObject jsonObject = new JSONObject(params);
        //创建请求体
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        //设置请求头
        EasyHttp.getInstance().addCommonHeaders(RequestHead.addHeaders(API.CHANGE_PSW_GET_CODE));
        Disposable disposable = EasyHttp.post(API.CHANGE_PSW_GET_CODE)
                .requestBody(body)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        getCode.Error(e.getMessage());
                    }

                    @Override
                    public void onSuccess(String s) {
                        getCode.Success(s);
                    }
                });
        return disposable;
    }

    /**
     * Posts orderId together with paymentType, for example {"orderId":"A1","paymentType":1},
     * behind a loading dialog, and delivers a ContinuePayOrderModel.
     */
    public static Disposable continueCreateOrder(final Context context, String orderId,int paymentType,final BaseImp.DataModel<ContinuePayOrderModel> createOrderImp) {
        //构造请求弹窗
        IProgressDialog progressDialog = new IProgressDialog() {
            @Override
            public Dialog getDialog() {
                return new MProgressDialog(context).createLoadingDialog("请稍等......");
            }
        };
        //组装请求体
        HashMap<String, Object> params = new HashMap<>();
        params.put("orderId", orderId);
        params.put("paymentType", paymentType);
        JSONObject jsonObject = new JSONObject(params);
        //创建请求体
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        //设置请求头
        EasyHttp.getInstance().addCommonHeaders(RequestHead.addHeaders(API.CONTINUE_CREATE_ORDER));
        // The ProgressDialogCallBack below gets the dialog and two true flags, which switch on
        // showing the dialog and letting the user cancel it, in step with the other dialog-backed
        // calls.
        Disposable disposable = EasyHttp.post(API.CONTINUE_CREATE_ORDER)
                .requestBody(body)
                .execute(new ProgressDialogCallBack<ContinuePayOrderModel>(progressDialog, true, true) {
                    @Override
                    public void onError(ApiException e) {
                        // The base progress callback handles the error first and the caller is
                        // told afterwards; removing the super call would skip the base class's
                        // handling.
                        super.onError(e);
                        createOrderImp.Error(e.getMessage());
                    }

                    @Override
                    public void onSuccess(ContinuePayOrderModel s) {
                        createOrderImp.Success(s);
                    }
                });
        return disposable;
    }

    /**
     * Loads the details of one order by orderId behind the same kind of loading dialog, and
     * delivers a ContinueOrderInfoModel.
     */
    public static Disposable getContinueOrderInfo(final Context context, String orderId,final BaseImp.DataModel<ContinueOrderInfoModel> continueOrderImp) {
        //构造请求弹窗
        IProgressDialog progressDialog = new IProgressDialog() {
            @Override
            public Dialog getDialog() {
                return new MProgressDialog(context).createLoadingDialog("请稍等......");
            }
        };
        //组装请求体
        HashMap<String, Object> params = new HashMap<>();
        params.put("orderId", orderId);
        JSONObject jsonObject = new JSONObject(params);
        //创建请求体
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        //设置请求头
        EasyHttp.getInstance().addCommonHeaders(RequestHead.addHeaders(API.CONTINUE_ORDER_INFO));
        Disposable disposable = EasyHttp.post(API.CONTINUE_ORDER_INFO)
                .requestBody(body)
                .execute(new ProgressDialogCallBack<ContinueOrderInfoModel>(progressDialog, true, true) {
                    @Override
                    public void onError(ApiException e) {
                        // Same order as in continueCreateOrder: base handling first, then the
                        // caller's Error.
                        super.onError(e);
                        continueOrderImp.Error(e.getMessage());
                    }

                    @Override
                    public void onSuccess(ContinueOrderInfoModel s) {
                        continueOrderImp.Success(s);
                    }
                });
        return disposable;
    }

    /**
     * Posts an empty {} body with a loading dialog and delivers the reply parsed as an
     * AuthoriZationModel.
     */
    public static Disposable getReportQuerry(final Context context, final BaseImp.DataModel<AuthoriZationModel> continueOrderImp) {
        //构造请求弹窗
        IProgressDialog progressDialog = new IProgressDialog() {
            @Override
            public Dialog getDialog() {
                return new MProgressDialog(context).createLoadingDialog("请稍等......");
            }
        };
        //组装请求体
        HashMap<String, Object> params = new HashMap<>();
        JSONObject jsonObject = new JSONObject(params);
        //创建请求体
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        //设置请求头
        EasyHttp.getInstance().addCommonHeaders(RequestHead.addHeaders(API.PERSONAL_CERTIFICATE));
        Disposable disposable = EasyHttp.post(API.PERSONAL_CERTIFICATE)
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
        return disposable;
    }

    /**
     * Deletes by orderId behind a loading dialog. The reply is typed as a String and its status is
     * checked here, so a reply the library delivers as a success can still end in Error.
     */
    public static Disposable deleteOrder(final Context context, String orderId,final BaseImp.DataString deleteOrderImp) {
        //构造请求弹窗
        IProgressDialog progressDialog = new IProgressDialog() {
            @Override
            public Dialog getDialog() {
                return new MProgressDialog(context).createLoadingDialog("请稍等......");
            }
        };
        //组装请求体
        HashMap<String, Object> params = new HashMap<>();
        params.put("orderId", orderId);
        JSONObject jsonObject = new JSONObject(params);
        //创建请求体
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        //设置请求头
        EasyHttp.getInstance().addCommonHeaders(RequestHead.addHeaders(API.DELETE_ORDER));
        Disposable disposable = EasyHttp.post(API.DELETE_ORDER)
                .requestBody(body)
                .execute(new ProgressDialogCallBack<String>(progressDialog,true,true) {
                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
                        deleteOrderImp.Error(e.getMessage());
                    }

                    @Override
                    public void onSuccess(String s) {
                        // Gson maps the raw reply onto ApiResult, whose isOk and getMsg supply the
                        // status and the message used below.
                        ApiResult apiResult = new Gson().fromJson(s,ApiResult.class);
                        // Success is reported only when the server marks the result OK. Otherwise
                        // the server message is shown as a toast and handed to Error.
                        if (apiResult.isOk()) {
                            deleteOrderImp.Success(s);
                        }else {
                            ToastUtils.showShortToast(apiResult.getMsg());
                            deleteOrderImp.Error(apiResult.getMsg());
                        }
                    }
                });
        return disposable;
    }

    /**
     * Posts {"orderId": orderId} through a plain SimpleCallBack, so no loading dialog appears, and
     * delivers a PayResultModel.
     */
    public static Disposable getPayResultInfo(final Context context,String orderId, final BaseImp.DataModel<PayResultModel> payResultImp) {
        //组装请求体
        HashMap<String, Object> params = new HashMap<>();
        params.put("orderId", orderId);
        JSONObject jsonObject = new JSONObject(params);
        //创建请求体
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        //设置请求头
        EasyHttp.getInstance().addCommonHeaders(RequestHead.addHeaders(API.PAY_RESULT_INFO));
        Disposable disposable = EasyHttp.post(API.PAY_RESULT_INFO)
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
        return disposable;
    }

    /**
     * Posts an empty {} body with a loading dialog and delivers a ShareInfoModel.
     */
    public static Disposable getShareInfo(final Context context, final BaseImp.DataModel<ShareInfoModel> getShareInfoImp) {
        //构造请求弹窗
        IProgressDialog progressDialog = new IProgressDialog() {
            @Override
            public Dialog getDialog() {
                return new MProgressDialog(context).createLoadingDialog("请稍等......");
            }
        };
        //组装请求体
        HashMap<String, Object> params = new HashMap<>();
        JSONObject jsonObject = new JSONObject(params);
        //创建请求体
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        //设置请求头
        EasyHttp.getInstance().addCommonHeaders(RequestHead.addHeaders(API.USER_SHARE_INFO));
        Disposable disposable = EasyHttp.post(API.USER_SHARE_INFO)
                .requestBody(body)
                .execute(new ProgressDialogCallBack<ShareInfoModel>(progressDialog,true,true) {
                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
                        getShareInfoImp.Error(e.getMessage());
                    }

                    @Override
                    public void onSuccess(ShareInfoModel s) {
                        getShareInfoImp.Success(s);
                    }
                });
        return disposable;
    }

    /**
     * Posts an empty {} body with no dialog; since no paging field is sent, every call makes the
     * same request and gets back a single RecordModel.
     */
    public static Disposable getRecordList(final BaseImp.DataModel<RecordModel> getShareInfoImp) {
        //组装请求体
        HashMap<String, Object> params = new HashMap<>();
        JSONObject jsonObject = new JSONObject(params);
        //创建请求体
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        //设置请求头
        EasyHttp.getInstance().addCommonHeaders(RequestHead.addHeaders(API.GET_RECORD_LIST));
        Disposable disposable = EasyHttp.post(API.GET_RECORD_LIST)
                .requestBody(body)
                .execute(new SimpleCallBack<RecordModel>() {
                    @Override
                    public void onError(ApiException e) {
                        getShareInfoImp.Error(e.getMessage());
                    }

                    @Override
                    public void onSuccess(RecordModel s) {
                        getShareInfoImp.Success(s);
                    }
                });
        return disposable;
    }
}
