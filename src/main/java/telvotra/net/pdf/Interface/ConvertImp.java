/*
 * Static request helpers for document conversion, conversion status polling and PDF watermarking.
 * Each one puts its parameters in a map, turns it into a JSON body and adds per-endpoint headers
 * from RequestHead to the shared EasyHttp instance. It then posts to the endpoint and relays the
 * parsed model or the error message to the callback. The returned Disposable lets the caller
 * cancel, for example through BaseActivity's disposable field. The headers are added to the global
 * client rather than to the single request, so they depend on which endpoint was called last.
 */
package telvotra.net.pdf.Interface;

import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

import telvotra.net.pdf.model.ConvertModel;
import telvotra.net.pdf.model.QuerryModel;
import telvotra.net.pdf.utils.API;
import telvotra.net.pdf.utils.RequestHead;

/*docx、doc、xls、xlsx、ppt、pptx、pdf转pdf*/
public class ConvertImp  {


    /**
     * ppt、pptx、xls、xlsx、doc、docx、pdf
     *
     * @param urlStr       文件在服务器路径
     * @param fileNameStr  文件名
     * @param type    :  1. word、2.pdf  3.图片 4.ppt、5、xls
     */
    public static Disposable normalConvert(String urlStr, String fileNameStr, int type,
                                    BaseImp.DataModel<ConvertModel> convertImp) {

        // Map keys are the server's field names; type uses the numeric codes from the javadoc,
        // e.g. 2 for pdf.
        HashMap<String, Object> map = new HashMap<>();
        map.put("fileUrl", urlStr);
        map.put("type", type);
        map.put("fileName", fileNameStr);

        // JSONObject serializes the map into the request body text.
        JSONObject jsonObject = new JSONObject(map);
        RequestBody requestBody = RequestBody.create
                (MediaType.parse("application/json"), jsonObject.toString());

        //获取共有构造参数
        EasyHttp.getInstance().addCommonHeaders(RequestHead.addHeaders(API.CONVERT));
        Disposable disposable = EasyHttp.post(API.CONVERT).requestBody(requestBody)
                .execute(new SimpleCallBack<ConvertModel>() {

                    @Override
                    public void onError(ApiException e) {
                        // Only the exception message reaches the caller; the ApiException itself
                        // is dropped.
                        convertImp.Error(e.getMessage());
                    }

                    @Override
                    public void onSuccess(ConvertModel data) {
                        convertImp.Success(data);
                    }
                });
        // Callers keep this to cancel the request if the screen goes away.
        return disposable;
    }

    /**
     * @param id       文件ID
     * @param type     :  1. word、2.pdf  3.图片4.ppt5、xls
     * 查询转换状态
     */
    public static Disposable querry(String id, int type, BaseImp.DataModel<QuerryModel> querryImp) {

        // Here the file id is sent as a String, unlike the int ids used by FileImp.
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("type", type);

        JSONObject jsonObject = new JSONObject(map);

        RequestBody requestBody = RequestBody.create
                (MediaType.parse("application/json"), jsonObject.toString());
        //获取公共参数
        EasyHttp.getInstance().addCommonHeaders(RequestHead.addHeaders(API.CONVERT_QUERRY));
        Disposable disposable = EasyHttp.post(API.CONVERT_QUERRY).requestBody(requestBody)
                .execute(new SimpleCallBack<QuerryModel>() {

                    @Override
                    public void onError(ApiException e) {
                        querryImp.Error(e.getMessage());
                    }

                    @Override
                    public void onSuccess(QuerryModel data) {
                        // A successful call delivers a QuerryModel, which the caller inspects to
                        // learn the conversion state.
                        querryImp.Success(data);
                    }

                });

        return disposable;
    }

    /**
     *
     * @param fileName : 文件名称
     * @param fileUrl : 文件路径
     * @param txt :  水印文字
     * @param addImp: 添加水印的接口
     */
    public static Disposable PDFAddWaterMark(String fileName, String fileUrl,String txt, BaseImp.DataModel<ConvertModel>addImp){
        // Sends the watermark text under key txt together with the file's server URL and name.
        HashMap<String ,Object> map = new HashMap<>();
        map.put("fileUrl", fileUrl);
        map.put("txt", txt);
        map.put("fileName", fileName);

        JSONObject jsonObject = new JSONObject(map);

        RequestBody requestBody = RequestBody.create
                (MediaType.parse("application/json"), jsonObject.toString());

        //获取共有构造参数
        EasyHttp.getInstance().addCommonHeaders(RequestHead.addHeaders(API.ADD_WATER_MARK));
        // The watermark result is parsed into the same ConvertModel used by normalConvert.
        Disposable disposable = EasyHttp.post(API.ADD_WATER_MARK).requestBody(requestBody)
                .execute(new SimpleCallBack<ConvertModel>() {

                    @Override
                    public void onError(ApiException e) {
                        addImp.Error(e.getMessage());
                    }

                    @Override
                    public void onSuccess(ConvertModel data) {
                        addImp.Success(data);
                    }
                });
        return disposable;
    }

}
