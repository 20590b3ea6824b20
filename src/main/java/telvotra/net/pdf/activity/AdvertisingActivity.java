/*
 * Advertisement screen shown after login. initData reads the ad image, link and duration saved in
 * shared preferences, loads the image with Glide and starts a countdown shown on the skip label.
 * Tapping the image cancels the countdown and opens the link in BaseWebViewActivtiy without a
 * header. Tapping skip, or letting the countdown end, opens MainActivity and finishes this screen.
 * The timer is held in a field so every exit path can cancel it.
 */
package telvotra.net.pdf.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import telvotra.net.pdf.Base.BaseActivity;
import telvotra.net.pdf.Base.BaseWebViewActivtiy;
import telvotra.net.pdf.MainActivity;
import telvotra.net.pdf.R;
import telvotra.net.pdf.utils.SPManager;
import telvotra.net.pdf.utils.SPUtils;
import telvotra.net.pdf.utils.newutil.LocalStatusBarUtil;

public class AdvertisingActivity extends BaseActivity {

    @BindView(R.id.iv_advtising_img)
    ImageView ivAdvtisingImg;
    @BindView(R.id.tv_advtising_skip)
    TextView tvAdvtisingSkip;
    /**
     * Null until initData starts the countdown, hence the null checks before each cancel.
     */
    private CountDownTimer downTimer;
    private String pageHref;

    @Override
    public int getLayoutId() {
        return R.layout.activity_advertising;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        LocalStatusBarUtil.setStatusBar(this,false,false);
        tvAdvtisingSkip.setOnClickListener(this);
        ivAdvtisingImg.setOnClickListener(this);
    }

    @Override
    protected void initNet() {

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_advtising_img:
                // Once the timer is cancelled here, only the skip label leads on to MainActivity
                // when the user comes back from the web page.
                if (downTimer != null) {
                    downTimer.cancel();
                }
                Intent webIntent = new Intent(this, BaseWebViewActivtiy.class);
                webIntent.putExtra("url", pageHref);
                webIntent.putExtra("needHeader", false);
                webIntent.putExtra("fromSource", "advertise");
                startActivity(webIntent);
                break;
            case R.id.tv_advtising_skip:
                goActivity();
                break;
        }
    }

    private void skipCountDown(Integer time) {
        Log.i("launcher", "开始计时  time == " + time);
        // The extra 50 ms keeps millisUntilFinished / 1000 from landing a second short when a tick
        // runs late: for time = 5 the total is 5050 ms, so the ticks show 5, 4, 3, 2, 1 before
        // onFinish.
        downTimer = new CountDownTimer(time * 1000 + 50, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tvAdvtisingSkip.setText("跳过(" + millisUntilFinished / 1000 + "秒)");
            }

            @Override
            public void onFinish() {
                goActivity();
            }
        }.start();
    }

    private void goActivity() {
        // Cancelling here stops onFinish from launching MainActivity a second time after a skip
        // tap.
        if (downTimer != null) {
            downTimer.cancel();
        }
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    protected void initData() {
        String advImg = SPUtils.getString(this, SPManager.SP_FILE_NAME, "advImg", "");
        pageHref = SPUtils.getString(this, SPManager.SP_FILE_NAME, "advLink", "");
        String advTime = SPUtils.getString(this, SPManager.SP_FILE_NAME, "advTime", "");
        Glide.with(this).load(advImg).into(ivAdvtisingImg);
        // advTime must hold a whole number of seconds; ChooseLoginActivity stores it only when it
        // finds the link, image and duration all present.
        skipCountDown(Integer.parseInt(advTime));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (downTimer != null) {
            downTimer.cancel();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
