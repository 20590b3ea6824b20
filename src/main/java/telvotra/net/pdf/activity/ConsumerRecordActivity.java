/*
 * Consumption record screen: a RecyclerView inside a SmartRefreshLayout, with a back arrow and a
 * fixed title. Every onResume starts an automatic refresh that calls getData. Load-more increments
 * pageNum and calls getData only while pageNum is below totalPages; otherwise it marks the list as
 * having no more data.
 */
package telvotra.net.pdf.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import telvotra.net.pdf.Base.BaseActivity;
import telvotra.net.pdf.R;
import telvotra.net.pdf.utils.StatusBarUtil;

public class ConsumerRecordActivity extends BaseActivity {
    @BindView(R.id.message_rlv)
    RecyclerView messageRlv;
    @BindView(R.id.message_refreshLayout)
    SmartRefreshLayout messageRefreshLayout;
    @BindView(R.id.iv_login_back)
    ImageView ivTitleBack;
    @BindView(R.id.header)
    TextView tvHeader;
    /**
     * Page counters for load-more; with both starting at 1, the first load-more attempt reports no
     * more data straight away unless totalPages is raised.
     */
    int pageNum = 1;
    int totalPages = 1;
    int clickPosition;

    @Override
    protected void initNet() {
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on each return to the screen, so onRefresh fires again every time the screen comes
        // back into view.
        messageRefreshLayout.autoRefresh();
    }

    private void getData(final RefreshLayout refreshLayout) {
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_record;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        StatusBarUtil.setStatusTextColor(true, this);
        ivTitleBack.setVisibility(View.VISIBLE);
        ivTitleBack.setOnClickListener(this);
        tvHeader.setText("消费记录");
        initRefreshLayout();
    }

    private void initRefreshLayout() {
        messageRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // For example, pageNum 2 with totalPages 3 moves to page 3 and fetches it; at
                // pageNum 3 the footer switches to no-more-data and the load-more animation ends.
                if (pageNum < totalPages) {
                    pageNum++;
                    getData(refreshLayout);
                } else {
                    refreshLayout.setNoMoreData(true);
                    refreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getData(refreshLayout);

            }
        });
        messageRlv.setNestedScrollingEnabled(false);
        // Items are laid out as a vertical list.
        messageRlv.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends any refresh still in progress when the screen is destroyed.
        if (messageRefreshLayout != null) {
            messageRefreshLayout.finishRefresh();
        }
    }

    /**
     * Bound by ButterKnife to the back arrow; tapping it just finishes the screen.
     */
    @OnClick({R.id.iv_login_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_login_back:
                finish();
                break;
        }
    }

}
