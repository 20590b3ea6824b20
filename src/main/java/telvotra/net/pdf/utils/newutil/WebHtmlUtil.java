/*
 * Downloads an HTML page with EasyHttpClient and opens BaseWebViewActivtiy with the page body and
 * title as intent extras. intLoadingHtml must run once before getHtml, because it initializes the
 * client that get uses. Failures are shown as a short toast.
 */
package telvotra.net.pdf.utils.newutil;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.yang.easyhttp.EasyHttpClient;
import com.yang.easyhttp.callback.EasyCallback;

import telvotra.net.pdf.Base.BaseWebViewActivtiy;
import telvotra.net.pdf.utils.StringUtil;
import telvotra.net.pdf.utils.ToastUtils;

public class WebHtmlUtil {
    public static void intLoadingHtml(Context context){
        // The client is initialized here. The download environment value of 2 is passed through
        // unchanged.
        EasyHttpClient.init(context);
        EasyHttpClient.initDownloadEnvironment(2);
    }

    /**
     * 加载html
     */
    public static void getHtml(String htmlUrl, final Activity activity, String title) {
        // A null or empty URL does nothing, with no request and no toast.
        if (StringUtil.isNotNull(htmlUrl)) {

            EasyHttpClient.get(htmlUrl, new EasyCallback<Object>() {
                @Override
                public Object convert(String body) throws Exception {
                    Log.i("32423432", "body==" + body);
                    // The activity is launched from convert with the raw body as soon as it
                    // arrives. onSuccess only receives the returned body and does nothing with it.
                    Intent intent = new Intent(activity, BaseWebViewActivtiy.class);
                    intent.putExtra("headerTitle", title);
                    intent.putExtra("htmlData", body);
                    intent.putExtra("needHeader", false);
                    intent.putExtra("busType", 1);
                    activity.startActivity(intent);
                    return body;
                }

                @Override
                public void onStart() {

                }

                @Override
                public void onFinish() {

                }

                @Override
                public void onSuccess(Object o) {

                }

                // A failure is shown to the user.
                @Override
                public void onFailure(Throwable t, String strMsg) {
                    // strMsg is shown as the failure message.
                    ToastUtils.showShortToast(strMsg);
                }
            });
        }
    }


}
