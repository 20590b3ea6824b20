/*
 * Shows guide images in a Banner that the user pages through by hand. The images come from the
 * SystemValueModel passed in the "guideModel" extra. The go button appears only on the last page,
 * or at once when there is a single image. Tapping it opens ChooseLoginActivity and closes the
 * guide. initView reads guideModel, so initData must run first.
 */
package telvotra.net.pdf.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import telvotra.net.pdf.Base.BaseActivity;
import telvotra.net.pdf.R;
import telvotra.net.pdf.model.SystemValueModel;
import telvotra.net.pdf.utils.newutil.LocalStatusBarUtil;

public class GuideActivity extends BaseActivity implements View.OnClickListener {

    Banner banner_home;
    private TextView tvGo;
    private SystemValueModel guideModel;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LocalStatusBarUtil.setStatusBar(this,false,false);
    }

    @Override
    protected void initNet() {

    }

    @Override
    protected void initData() {
        guideModel = (SystemValueModel) getIntent().getSerializableExtra("guideModel");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_guide;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        banner_home = (Banner) findViewById(R.id.banner_home);
        tvGo = (TextView) findViewById(R.id.guide_btGo);
        tvGo.setOnClickListener(this);
        // guide_figure supplies one path per banner page.
        initBanner(banner_home, guideModel.getGuide_figure());
    }
    private void initBanner(Banner banner, final List<String> s) {
        // With one image no page change ever fires, so the button must be shown here.
        if (s.size()==1) tvGo.setVisibility(View.VISIBLE);
        else tvGo.setVisibility(View.GONE);
        // The paths are copied into a new list, and the banner receives the copy.
        List<String> list_path = new ArrayList<String>();
        for (int i=0;i<s.size();i++){
            list_path.add(s.get(i));
        }
        //设置显示样式
        banner.setBannerStyle(1);
        //设置指示器位置
        banner.setIndicatorGravity(6);
        //设置图片资源
        banner.setImages(list_path);
        //设置Banner图片加载类
        banner.setImageLoader(new MyLoader());
        //设置预加载页数
        banner.setOffscreenPageLimit(s.size());
        //设置轮播图动画
        banner.setBannerAnimation(Transformer.Default);
        //设置轮播的持续时间
        banner.setDelayTime(3000);
        //是否自动轮播。默认为true
        banner.isAutoPlay(false);
        //设置指示器的位置
        banner.setIndicatorGravity(6);
        //启动以上配置
        banner.start();

        // Button visibility follows the selected page. For example, with 3 images, positions 0 and
        // 1 hide it and position 2 shows it.
        banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // The single-image case is checked first, so the button stays visible.
                if (s.size()==1) tvGo.setVisibility(View.VISIBLE);
                else if(position==s.size()-1){
                    tvGo.setVisibility(View.VISIBLE);
                }else {
                    tvGo.setVisibility(View.GONE);
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * Glide loads each page's path into the banner's ImageView.
     */
    private class MyLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            Glide.with(context).load(path).into(imageView);
        }
    }

    @Override
    public void onClick(View v) {
        // CLEAR_TOP removes any activities above an existing ChooseLoginActivity in the task.
        // finish then removes the guide as well.
        Intent intent = new Intent(this, ChooseLoginActivity.class);
        //清除其上层的Activity
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }
}
