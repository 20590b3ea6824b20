/*
 * Builds the page from intent extras and sends the header back icon and the system back key
 * through the same onBackPressed, so both behave alike. Back first steps through the WebView's own
 * history. Only when that history is empty does it take the advertise route or fall back to a
 * normal finish.
 */
package telvotra.net.pdf.Base;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import telvotra.net.pdf.MainActivity;
import telvotra.net.pdf.R;

/**
 * 网页：busType 为 1 时显示 htmlData（协议、关于我们等），否则加载 url（广告等）；
 * needHeader 为 false 时不显示标题栏；从广告页进入（fromSource "advertise"）时返回进入首页
 */
public class BaseWebViewActivtiy extends BaseActivity {

    @BindView(R.id.base_webview)
    WebView webView;
    @BindView(R.id.iv_gra_back)
    ImageView ivGraBack;
    @BindView(R.id.tv_gra_title)
    TextView tvGraTitle;
    @BindView(R.id.iv_share)
    ImageView ivShare;

    private String fromSource;

    @Override
    public int getLayoutId() {
        return R.layout.activity_base_webview;
    }

    @Override
    protected void initData() {
        fromSource = getIntent().getStringExtra("fromSource");
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        Intent intent = getIntent();
        tvGraTitle.setText(intent.getStringExtra("headerTitle"));
        if (!intent.getBooleanExtra("needHeader", true)) {
            findViewById(R.id.rl_web_header).setVisibility(View.GONE);
        }
        ivGraBack.setOnClickListener(this);
        // A plain WebViewClient keeps followed links inside this WebView instead of handing them
        // to a browser app. Those page loads build the history that canGoBack and goBack walk.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        if (intent.getIntExtra("busType", 0) == 1) {
            webView.loadDataWithBaseURL(null, intent.getStringExtra("htmlData"), "text/html", "utf-8", null);
        } else {
            webView.loadUrl(intent.getStringExtra("url"));
        }
    }

    @Override
    protected void initNet() {
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.iv_gra_back) {
            onBackPressed();
        }
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else if ("advertise".equals(fromSource)) {
            //广告页已停止倒计时，返回时直接进入首页
            startActivity(new Intent(this, MainActivity.class));
            // The MainActivity just requested has not been created yet at this point, so it is not
            // in the collector's list and survives finishAll. The screens already listed, this one
            // included, are finished.
            ActivityCollector.getAcitivityCollector().finishAll();
        } else {
            super.onBackPressed();
        }
    }
}
