/*
 * Wraps three message endpoints as static calls that each build a JSON body from a parameter map,
 * add endpoint-specific common headers to the shared EasyHttp instance, post the body and return
 * the request's Disposable. Results go to the caller's BaseImp callback: typed models go straight
 * to Success, while readMessage receives a raw string and checks it as an ApiResult before
 * choosing Success or Error. The headers are added before the post is built, and they are set on
 * the singleton rather than on this request alone.
 */
package telvotra.net.pdf.Interface;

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

import telvotra.net.pdf.model.MessageModel;
import telvotra.net.pdf.model.MessageStateModel;
import telvotra.net.pdf.utils.API;
import telvotra.net.pdf.utils.RequestHead;

public class MessageImp {

    /**
     * pageNum is sent as given, with no range check, so which page numbers are valid is decided by
     * the server.
     */
    public static Disposable getMessageList(int pageNum, BaseImp.DataModel<MessageModel> msgListImp) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("pageNum", pageNum);

        JSONObject jsonObject = new JSONObject(params);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        // The headers are derived from the same endpoint constant that is posted to, so both uses
        // must change together.
        EasyHttp.getInstance().addCommonHeaders(RequestHead.addHeaders(API.GET_MESSAGE));
        Disposable mSubscribe = EasyHttp.post(API.GET_MESSAGE)
                .requestBody(body)
                .execute(new SimpleCallBack<MessageModel>() {

                    @Override
                    public void onError(ApiException e) {
                        msgListImp.Error(e.getMessage());
                    }

                    @Override
                    public void onSuccess(MessageModel s) {
                        msgListImp.Success(s);
                    }

                });
        // Disposing the returned handle stops the callbacks from reaching msgListImp, for example
        // after the calling screen has closed.
        return mSubscribe;
    }

    public static Disposable getUnReadMessage(BaseImp.DataModel<MessageStateModel> unReadImp) {
        HashMap<String, Object> params = new HashMap<>();

        // The map stays empty, so the request body is the JSON text {} rather than no body at all.
        JSONObject jsonObject = new JSONObject(params);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        EasyHttp.getInstance().addCommonHeaders(RequestHead.addHeaders(API.UNREAD_MESSAGE));
        Disposable mSubscribe = EasyHttp.post(API.UNREAD_MESSAGE)
                .requestBody(body)
                .execute(new SimpleCallBack<MessageStateModel>() {

                    @Override
                    public void onError(ApiException e) {
                        unReadImp.Error(e.getMessage());
                    }

                    @Override
                    public void onSuccess(MessageStateModel s) {
                        unReadImp.Success(s);
                    }

                });
        return mSubscribe;
    }

    /**
     * Marks message id as read; the reply arrives as a string, so Success delivers the server's
     * raw JSON rather than a parsed model.
     */
    public static Disposable readMessage(int id, BaseImp.DataString readImp) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("id", id);

        JSONObject jsonObject = new JSONObject(params);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        EasyHttp.getInstance().addCommonHeaders(RequestHead.addHeaders(API.READ_MESSAGE));
        Disposable mSubscribe = EasyHttp.post(API.READ_MESSAGE)
                .requestBody(body)
                .execute(new SimpleCallBack<String>() {

                    @Override
                    public void onError(ApiException e) {
                        readImp.Error(e.getMessage());
                    }

                    @Override
                    public void onSuccess(String s) {
                        // The text is parsed into ApiResult only to read its ok flag and message;
                        // Success still gets the unparsed string s.
                        ApiResult apiResult = new Gson().fromJson(s, ApiResult.class);
                        // When the result is not ok, Error gets the server's message.
                        if (apiResult.isOk()) {
                            readImp.Success(s);
                        } else {
                            readImp.Error(apiResult.getMsg());
                        }
                    }

                });
        return mSubscribe;
    }
}
