/*
 * Displays one image under a title bar. The title and the image location arrive as the intent
 * extras "title" and "htmlData", and the back icon closes the screen.
 */
package telvotra.net.pdf.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import butterknife.BindView;

import telvotra.net.pdf.Base.BaseActivity;
import telvotra.net.pdf.R;

/**
 * 图片查看：title 为文件名，htmlData 为图片地址
 */
public class PictureActivity extends BaseActivity {

    @BindView(R.id.iv_gra_back)
    ImageView ivGraBack;
    @BindView(R.id.tv_gra_title)
    TextView tvGraTitle;
    @BindView(R.id.iv_picture)
    ImageView ivPicture;

    @Override
    public int getLayoutId() {
        return R.layout.activity_picture;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        // A missing "title" extra yields null, and the title is then shown empty.
        tvGraTitle.setText(getIntent().getStringExtra("title"));
        ivGraBack.setOnClickListener(this);
        // Glide loads the image off the main thread and ties the request to this activity's
        // lifecycle, so it is dropped if the screen closes first.
        Glide.with(this).load(getIntent().getStringExtra("htmlData")).into(ivPicture);
    }

    @Override
    protected void initNet() {
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.iv_gra_back) {
            finish();
        }
    }
}
