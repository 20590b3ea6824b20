/*
 * Static request helpers for the list of converted files: a paged and filtered listing, deletion
 * by ids and renaming. Each builds a JSON body from a map, adds endpoint headers on the shared
 * EasyHttp instance, posts, and returns the Disposable. Results are handled differently per call.
 * The listing is parsed into FileConvertListModel. Deletion parses ApiResult and routes a result
 * that is not ok to Error. Renaming passes the raw body to Success without any status check.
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

import telvotra.net.pdf.model.FileConvertListModel;
import telvotra.net.pdf.utils.API;
import telvotra.net.pdf.utils.RequestHead;

public class FileImp {

    /**
     * @param start   起始时间
     * @param end     结束时间
     * @param keyword 查询关键字，字母、汉字、数字
     * @param pageNum 当前页码
     * @param type    文档类型 -1-全部 1-word  2-pdf  3-image  4-ppt  5-excel 6-其它
     */

    public static Disposable getConvertFileList(int pageNum, String keyword, long start,
                                                long end, int type, BaseImp.DataModel<FileConvertListModel>fileListImp) {

        HashMap<String, Object> map = new HashMap<>();
        // pageNum is sent as given; paging starts from whatever number the caller uses.
        map.put("pageNum", pageNum);
        map.put("keyword", keyword);
        // start and end are longs, as the javadoc's time range bounds; the type code -1 asks for
        // all kinds.
        map.put("start", start);
        map.put("end", end);
        map.put("type", type);

        JSONObject jsonObject = new JSONObject(map);
        RequestBody requestBody = RequestBody.create
                (MediaType.parse("application/json"), jsonObject.toString());
        //获取共有构造参数
        EasyHttp.getInstance().addCommonHeaders(RequestHead.addHeaders(API.GET_CONVERT_FILE_LIST));
        Disposable disposable = EasyHttp.post(API.GET_CONVERT_FILE_LIST).requestBody(requestBody)
                .execute(new SimpleCallBack<FileConvertListModel>() {
                    @Override
                    public void onError(ApiException e) {
                        fileListImp.Error(e.getMessage());
                    }

                    @Override
                    public void onSuccess(FileConvertListModel data) {
                        // The whole parsed page goes to the caller, which is responsible for
                        // merging pages.
                        fileListImp.Success(data);
                    }
                });
        return disposable;
    }

    /**
     * @param idList 筛选id数组
     *
     * int类型数组
     */
    public static Disposable deleteFile(List<Integer> idList,
                                                BaseImp.DataString deleteImp) {
        HashMap<String, Object> map = new HashMap<>();
        // Several ids go under the single key id as a JSON array, e.g. [3, 7] deletes two files in
        // one request.
        map.put("id", idList);

        JSONObject jsonObject = new JSONObject(map);

        RequestBody requestBody = RequestBody.create
                (MediaType.parse("application/json"), jsonObject.toString());
        //获取共有构造参数
        EasyHttp.getInstance().addCommonHeaders(RequestHead.addHeaders(API.DELETE_FILE));
        // The body is requested as a String so that the ok check can be made below.
        Disposable disposable = EasyHttp.post(API.DELETE_FILE).requestBody(requestBody)
                .execute(new SimpleCallBack<String>() {

                    @Override
                    public void onError(ApiException e) {
                        deleteImp.Error(e.getMessage());
                    }

                    @Override
                    public void onSuccess(String data) {
                        // Like upload, a parsed non-ok result goes to Error with the server's
                        // message.
                        ApiResult result = new Gson().fromJson(data, ApiResult.class);
                        if (result.isOk()) {
                            deleteImp.Success(data);
                        } else {
                            deleteImp.Error(result.getMsg());
                        }

                    }
                });
        return disposable;
    }

    /* @param newName 新名称
    * @param id 文件id*/
    public static Disposable renameFile(int id, String newName,
                                        BaseImp.DataString renameImp) {
        HashMap<String, Object> map = new HashMap<>();
        // The id is an int here, unlike the String id used by ConvertImp.querry.
        map.put("id", id);
        map.put("newName", newName);

        JSONObject jsonObject = new JSONObject(map);

        RequestBody requestBody = RequestBody.create
                (MediaType.parse("application/json"), jsonObject.toString());
        //获取共有构造参数
        EasyHttp.getInstance().addCommonHeaders(RequestHead.addHeaders(API.RENAME_FILE));
        // Posts to the rename endpoint with the id and newName body.
        Disposable disposable = EasyHttp.post(API.RENAME_FILE).requestBody(requestBody)
                .execute(new SimpleCallBack<String>() {

                    @Override
                    public void onError(ApiException e) {
                        renameImp.Error(e.getMessage());
                    }

                    @Override
                    public void onSuccess(String data) {
                        // Unlike deleteFile there is no isOk check, so a failure reported in the
                        // body still reaches Success and the caller must read data itself.
                        renameImp.Success(data);
                    }
                });
        return disposable;
    }

}
