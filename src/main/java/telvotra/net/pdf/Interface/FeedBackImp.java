/*
 * Posts a feedback entry, made of its text, a list of picture storage paths and a parent id, as
 * JSON. The success payload comes back as a raw String, which is parsed into ApiResult so that a
 * body that is not ok is routed to Error with the server message. Returns the Disposable so the
 * caller can cancel the request.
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

import telvotra.net.pdf.utils.API;
import telvotra.net.pdf.utils.RequestHead;

public class FeedBackImp{

    /*
    * content	String	问题描述，必填
    * pics	List <String>	图片OSS路径数组，选填,
    * parentId	问题ID(父级为0,nul)
    *
    * */
    /*问题上传 名称：内容全部通过json拼接*/
    public static Disposable upLoadPicList(String content, List<String> imgs, int parentId,
                                          BaseImp.DataString upLoadBuildImp) {

        HashMap<String, Object> map = new HashMap<>();
        map.put("content", content);
        // The picture path list is serialized as a JSON array inside the body.
        map.put("pics", imgs);
        // parentId is an int, so a top-level entry is sent as 0.
        map.put("parentId", parentId);

        JSONObject jsonObject = new JSONObject(map);

        RequestBody requestBody = RequestBody.create
                (MediaType.parse("application/json"), jsonObject.toString());
        //获取共有构造参数
        EasyHttp.getInstance().addCommonHeaders(RequestHead.addHeaders(API.UPLOAD_PICS));
        Disposable disposable = EasyHttp.post(API.UPLOAD_PICS).requestBody(requestBody)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        upLoadBuildImp.Error(e.getMessage());

                    }

                    @Override
                    public void onSuccess(String data) {
                        // Success fires only when the parsed result isOk; otherwise Error gets the
                        // server's message.
                        ApiResult result = new Gson().fromJson(data, ApiResult.class);
                        if (result.isOk()) {
                            upLoadBuildImp.Success(data);
                        } else {
                            upLoadBuildImp.Error(result.getMsg());
                        }
                    }
                });
        // Returned for the caller to cancel.
        return disposable;
    }
}
