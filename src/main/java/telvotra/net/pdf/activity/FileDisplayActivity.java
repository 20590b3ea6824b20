/*
 * Opened through show with a single url extra. initData takes the title from the URL's last path
 * segment. initNet fetches the whole file with a Retrofit instance rooted at that URL's scheme and
 * host. A successful call, an HTTP error and a failed call each replace the loading text.
 */
package telvotra.net.pdf.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.IOException;

import butterknife.BindView;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

import telvotra.net.pdf.Base.BaseActivity;
import telvotra.net.pdf.Interface.LoadFileApi;
import telvotra.net.pdf.R;

/**
 * 文档查看：下载转换后的文件，文本和网页显示内容，其它格式显示文件信息
 */
public class FileDisplayActivity extends BaseActivity {

    @BindView(R.id.iv_gra_back)
    ImageView ivGraBack;
    @BindView(R.id.tv_gra_title)
    TextView tvGraTitle;
    @BindView(R.id.tv_file_content)
    TextView tvFileContent;

    private String url;
    private String fileName;

    public static void show(Activity activity, String url) {
        Intent intent = new Intent(activity, FileDisplayActivity.class);
        intent.putExtra("url", url);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_file_display;
    }

    @Override
    protected void initData() {
        url = getIntent().getStringExtra("url");
        // Example: a URL ending in /files/report.pdf gives report.pdf as the title, and that name
        // selects the size view below.
        fileName = Uri.parse(url).getLastPathSegment();
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        tvGraTitle.setText(fileName);
        tvFileContent.setText("正在加载...");
        ivGraBack.setOnClickListener(this);
    }

    @Override
    protected void initNet() {
        Uri uri = Uri.parse(url);
        // Retrofit requires a base URL that ends in a slash. Only the scheme and authority are
        // used here, and the full url is then passed to loadPdfFile.
        new Retrofit.Builder().baseUrl(uri.getScheme() + "://" + uri.getAuthority() + "/").build()
                .create(LoadFileApi.class).loadPdfFile(url).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (!response.isSuccessful()) {
                        // A non-2xx status is turned into an IOException so it shows the same
                        // failure text as a read error.
                        throw new IOException("HTTP " + response.code());
                    }
                    // The branch depends only on the name's ending, and the check is
                    // case-sensitive, so REPORT.TXT takes the size branch.
                    if (fileName.endsWith(".txt") || fileName.endsWith(".html")) {
                        tvFileContent.setText(response.body().string());
                    } else {
                        // The size is the byte count divided by 1024.0, shown with one decimal: a
                        // 2560-byte body shows 2.5KB.
                        tvFileContent.setText(String.format("%s\n大小：%.1fKB", fileName, response.body().bytes().length / 1024.0));
                    }
                } catch (IOException e) {
                    tvFileContent.setText("文件加载失败");
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                tvFileContent.setText("文件加载失败");
            }
        });
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.iv_gra_back) {
            finish();
        }
    }
}
