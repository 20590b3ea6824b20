/*
 * Drives the Imp classes against the test backend and checks the rules their answers follow:
 * one-time codes for registration and password reset, the session token, conversion jobs, the
 * paged file list and refusals. Each call takes a Reply. The test reads it with value(), which
 * fails the test on an error, or with error(), which returns the error text. The static helpers
 * upload and convertedUrl are public so other test classes can use them; convertedUrl chains an
 * upload, a conversion and two status queries into the URL of a finished result.
 */
package telvotra.net.pdf.Interface;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import telvotra.net.pdf.AppTest;
import telvotra.net.pdf.Reply;
import telvotra.net.pdf.model.ConvertModel;
import telvotra.net.pdf.model.FileConvertListModel;
import telvotra.net.pdf.model.LoginModel;
import telvotra.net.pdf.model.OSSModel;
import telvotra.net.pdf.model.QuerryModel;
import telvotra.net.pdf.model.VipStatusModel;
import telvotra.net.pdf.utils.API;
import telvotra.net.pdf.utils.SPManager;

/** The backend's rules as the Imp methods meet them: codes, sessions, files and conversion. */
public class ImpRulesTest extends AppTest {
    /**
     * A plain client, separate from the app's own, used only for the OSS PUT in upload and for
     * fetching a finished result's bytes.
     */
    private static final OkHttpClient client = new OkHttpClient();

    @Test
    public void registrationChecksTheCodeAndThePhone() throws Exception {
        Reply<String> code = new Reply<>();
        LoginImp.getCode("13900000001", 1, code);
        // value() only waits for the code request and fails the test if it was refused; the code
        // itself is read from the backend below.
        code.value();
        Reply<LoginModel> wrong = new Reply<>();
        LoginImp.register("13900000001", "000000x", "secret1", "WanDouJia", wrong);
        assertEquals("验证码错误", wrong.error());

        Reply<LoginModel> right = new Reply<>();
        LoginImp.register("13900000001", backend.code("13900000001"), "secret1", "WanDouJia", right);
        assertNotNull(right.value().getToken());
        assertEquals("13900000001", right.value().getUser().getPhone());

        Reply<String> again = new Reply<>();
        LoginImp.getCode("13900000001", 1, again);
        // The repeated type-1 request is not an Error: it reaches Success with the raw envelope,
        // and only its describe field says the phone is taken.
        assertEquals("该手机号已注册", new JSONObject(again.value()).optString("describe"));
    }

    @Test
    public void forgottenPasswordIsReplacedWithTheCode() throws Exception {
        backend.register("13900000002", "secret1");
        Reply<String> code = new Reply<>();
        LoginImp.getCode("13900000002", 2, code);
        code.value();
        // forgetPsw and userLogin both take an Activity, so a real one is set up in Robolectric.
        Activity activity = Robolectric.setupActivity(Activity.class);
        Reply<LoginModel> forgot = new Reply<>();
        LoginImp.forgetPsw(activity, backend.code("13900000002"), "13900000002", "secret2", forgot);
        assertNotNull(forgot.value().getToken());

        Reply<LoginModel> oldPassword = new Reply<>();
        // These are the same arguments as the password login in NetworkLayerTest; the old password
        // must now be rejected.
        LoginImp.userLogin(activity, "", "", "", "13900000002", "secret1", 2, "WanDouJia", oldPassword);
        assertEquals("密码错误", oldPassword.error());
    }

    @Test
    public void loggingOutEndsTheSession() {
        // Stores the token that signIn returns as the session the vip-status calls run under.
        SPManager.putToken(signIn("13900000003"));
        Reply<VipStatusModel> before = new Reply<>();
        MainImp.getVipStatus(before);
        assertEquals(0, before.value().getVip());

        Reply<String> logout = new Reply<>();
        // Logout gets null for its first argument; after it, the same token no longer gets a vip
        // status.
        MainImp.logOut(null, logout);
        logout.value();
        Reply<VipStatusModel> after = new Reply<>();
        MainImp.getVipStatus(after);
        assertNotNull(after.error());
    }

    @Test
    public void conversionRunsThenHandsOutItsResult() throws Exception {
        signIn("13900000004");
        String source = upload("PDF bytes");
        Reply<ConvertModel> job = new Reply<>();
        ConvertImp.normalConvert(source, "报告", 0, job);
        int id = job.value().getId();

        // Each status query advances the job one state, so the first query shows 1 and the second
        // shows 2.
        assertEquals(1, query(id).getState());
        QuerryModel done = query(id);
        assertEquals(2, done.getState());
        // A type-0 job's result URL ends in .docx, and fetching it returns exactly the uploaded
        // bytes.
        assertEquals(".docx", done.getUrl().substring(done.getUrl().length() - 5));
        try (Response result = client.newCall(new Request.Builder().url(done.getUrl()).build()).execute()) {
            assertEquals("PDF bytes", result.body().string());
        }

        Reply<ConvertModel> unknown = new Reply<>();
        // A source URL with no uploaded object still yields a job id, but its first query reports
        // state 0.
        ConvertImp.normalConvert(backend.url + "oss/none", "无", 0, unknown);
        assertEquals(0, query(unknown.value().getId()).getState());
    }

    @Test
    public void fileListPagesAndFollowsRenameAndDelete() {
        signIn("13900000005");
        // There are twelve type-6 conversions and one type-0 conversion. At ten rows a page, list
        // type 1 holds the twelve as pages of 10 and 2, and list type 0 holds only the single
        // type-0 file.
        for (int i = 0; i < 12; i++) {
            convert("文件" + i, 6);
        }
        convert("文档", 0);
        FileConvertListModel first = list(1, "", 1);
        assertEquals(2, first.getPage().getPages());
        assertEquals(10, first.getResult().size());
        assertEquals(2, list(2, "", 1).getResult().size());
        assertEquals(1, list(1, "", 0).getResult().size());

        int id = first.getResult().get(0).getId();
        Reply<String> rename = new Reply<>();
        FileImp.renameFile(id, "新名字", rename);
        rename.value();
        // Keyword 新名 matches only the renamed file, and the list returns that file's name
        // percent-encoded.
        assertEquals(Arrays.asList("%E6%96%B0%E5%90%8D%E5%AD%97"), names(list(1, "新名", 1)));

        Reply<String> delete = new Reply<>();
        FileImp.deleteFile(new ArrayList<>(Arrays.asList(id, first.getResult().get(1).getId())), delete);
        delete.value();
        // Deleting two of the twelve leaves 10, one full page, and the renamed file is gone from
        // the keyword search.
        assertEquals(10, list(1, "", 1).getResult().size());
        assertArrayEquals(new Object[0], names(list(1, "新名", 1)).toArray());
    }

    @Test
    public void refusalsReachTheCaller() {
        signIn("13900000006");
        Reply<String> feedback = new Reply<>();
        // Blank feedback content is refused with its own message, even though no refuseNext was
        // armed.
        FeedBackImp.upLoadPicList(" ", new ArrayList<>(), -1, feedback);
        assertEquals("内容不可为空", feedback.error());

        // refuseNext is armed for one endpoint before each call. Every Imp method tried here
        // reports the same refusal text through Error, including a delete with an empty id list.
        backend.refuseNext(API.UPLOAD_PICS);
        Reply<String> pictures = new Reply<>();
        VipImp.upLoadPicList("截图", new ArrayList<>(), -1, pictures);
        assertEquals("服务器繁忙", pictures.error());
        backend.refuseNext(API.QUERTION_LINK_JUMP);
        Reply<String> jump = new Reply<>();
        MainImp.linkJumpTo(1, jump);
        assertEquals("服务器繁忙", jump.error());
        backend.refuseNext(API.DELETE_FILE);
        Reply<String> delete = new Reply<>();
        FileImp.deleteFile(new ArrayList<>(), delete);
        assertEquals("服务器繁忙", delete.error());
    }

    /** The result URL of a finished conversion of the given bytes, for the signed-in user. */
    public static String convertedUrl(String name, String content, int type) throws Exception {
        Reply<ConvertModel> job = new Reply<>();
        ConvertImp.normalConvert(upload(content), name, type, job);
        // The first query moves the job to state 1 and its answer is discarded; the second returns
        // the finished job with its result URL.
        query(job.value().getId());
        return query(job.value().getId()).getUrl();
    }

    /**
     * Page, keyword and list type are what the tests vary; the two -1 arguments stay fixed.
     */
    private FileConvertListModel list(int page, String keyword, int type) {
        Reply<FileConvertListModel> list = new Reply<>();
        FileImp.getConvertFileList(page, keyword, -1, -1, type, list);
        return list.value();
    }

    /**
     * Returns the file names of one page in list order, for comparing search results.
     */
    private static List<String> names(FileConvertListModel list) {
        return list.getResult().stream().map(FileConvertListModel.ResultBean::getFileName).collect(Collectors.toList());
    }

    /**
     * Converts a file whose name is also its content. A checked exception from convertedUrl
     * becomes an AssertionError, so the list test's loop needs no throws clause.
     */
    private void convert(String name, int type) {
        try {
            convertedUrl(name, name, type);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Sends the job id as a string with 0 as the second argument; each call advances the job's
     * state, as the conversion test shows.
     */
    private static QuerryModel query(int id) {
        Reply<QuerryModel> state = new Reply<>();
        ConvertImp.querry(String.valueOf(id), 0, state);
        return state.value();
    }

    /** Puts bytes where the OSS credentials point, as the OSS SDK does, and gives their URL. */
    public static String upload(String content) throws Exception {
        // Gets the OSS upload location, object key and file URL. It PUTs the content as
        // application/pdf to location/key and returns fileUrl/key, the address the convert calls
        // take as their source.
        Reply<OSSModel> oss = new Reply<>();
        MainImp.getOSSFile(oss);
        OSSModel model = oss.value();
        Request put = new Request.Builder().url(model.getUploadLocation() + "/" + model.getObjectKey())
                .put(RequestBody.create(MediaType.parse("application/pdf"), content)).build();
        // The response is closed at once and its status is not checked.
        client.newCall(put).execute().close();
        return model.getFileUrl() + "/" + model.getObjectKey();
    }
}
