/*
 * Lists the user's feedback entries page by page in a RecyclerView inside a SmartRefreshLayout.
 * onResume and pull-to-refresh reset to page 1. Load-more advances pageNum up to totalPages, which
 * is taken from the last response. getData replaces the list for page 1 and appends for later
 * pages, then refreshes the adapter. Tapping an entry opens FeedBackDetailActivity in "detail"
 * mode with its content and id, and the bottom button opens the same activity in "add" mode.
 */
package telvotra.net.pdf.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import telvotra.net.pdf.Base.BaseActivity;
import telvotra.net.pdf.Interface.BaseImp;
import telvotra.net.pdf.Interface.UserImp;
import telvotra.net.pdf.R;
import telvotra.net.pdf.adapter.FeedBackAdapter;
import telvotra.net.pdf.model.FeedBackModel;
import telvotra.net.pdf.utils.StatusBarUtil;
import telvotra.net.pdf.utils.ToastUtils;

public class FeedBackActivity extends BaseActivity {

    @BindView(R.id.iv_login_back)
    ImageView ivTitleBack;
    @BindView(R.id.header)
    TextView tvHeader;
    @BindView(R.id.feedback_rlv)
    RecyclerView feedBackRlv;
    @BindView(R.id.bt_bottom_add)
    Button btBottomAdd;
    @BindView(R.id.feedback_refreshLayout)
    SmartRefreshLayout feedBackRefreshLayout;

    /**
     * Given to FeedBackAdapter when it is built and afterwards changed only with clear and addAll,
     * followed by notifyDataSetChanged. Item positions from the adapter index into this same list.
     */
    List<FeedBackModel.ResultBean> feedBackInfoList = new ArrayList<>();

    private FeedBackAdapter feedBackAdapter;
    private FeedBackModel feedBackModel;
    /**
     * pageNum is the 1-based page last requested. totalPages starts at 1, so a load-more before
     * any response arrives makes no request.
     */
    int pageNum = 1;
    int totalPages = 1;

    @Override
    protected void initNet() {

    }

    @Override
    protected void initData() {


    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading page 1 in onResume lets an entry added in FeedBackDetailActivity appear on
        // return, and later pages can be loaded again. A null layout means there is no refresh
        // animation to stop.
        pageNum = 1;
        feedBackRefreshLayout.setNoMoreData(false);
        getData(null);
    }

    private void getData(RefreshLayout refreshLayout) {

        UserImp.getFeedBackList(pageNum, new BaseImp.DataModel<FeedBackModel>() {
            @Override
            public void Error(String message) {
                ToastUtils.showShortToast(message);

                // The refresh and load-more spinners are stopped on failure as well, so they do not
                // keep spinning, and a failed page is asked for again by the next load-more.
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
                if (pageNum > 1) {
                    pageNum--;
                }
            }

            @Override
            public void Success(FeedBackModel model) {

                if (model != null) {
                    feedBackModel = model;
                    // Taken from each successful response. If it is 3, load-more may request pages
                    // 2 and 3 and then stops.
                    totalPages = model.getPage().getPages();

                    if (refreshLayout != null) {
                        refreshLayout.finishRefresh();
                    }

                    if (model != null) {
                        // Page 1 replaces the whole list, so entries deleted on the server
                        // disappear. Only the later-page branch ends the load-more spinner; page 1
                        // has already finished the refresh above.
                        if (pageNum == 1) {

                            if (feedBackInfoList.size() > 0) {
                                feedBackInfoList.clear();
                            }

                            feedBackInfoList.addAll(model.getResult());

                        } else {

                            // When a later page arrives while the list is empty, the layout is
                            // marked as having no more data and that page's results are not added.
                            if (feedBackInfoList.size() == 0) {
                                feedBackRefreshLayout.setNoMoreData(true);
                            } else {
                                feedBackInfoList.addAll(model.getResult());
                            }

                            if (refreshLayout != null) {
                                refreshLayout.finishLoadMore();
                            }
                        }

                        feedBackAdapter.notifyDataSetChanged();
                    }

                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {


        StatusBarUtil.setStatusTextColor(true, this);

        ivTitleBack.setVisibility(View.VISIBLE);
        ivTitleBack.setOnClickListener(this);

        tvHeader.setText("问题反馈列表");

        initRefreshLayout();
    }

    private void initRefreshLayout() {
        feedBackRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

                // With totalPages 2, a load-more at pageNum 1 requests page 2. The next load-more
                // sets the no-more-data flag and stops the spinner without a request.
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

                pageNum = 1;
                getData(refreshLayout);

            }
        });

        feedBackRlv.setNestedScrollingEnabled(false);


        feedBackRlv.setLayoutManager(new LinearLayoutManager(this));

        feedBackAdapter = new FeedBackAdapter(this, feedBackInfoList);
        feedBackRlv.setAdapter(feedBackAdapter);

        feedBackAdapter.setOnItemClickListener(new FeedBackAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int posoition) {

                Intent intent = new Intent(FeedBackActivity.this, FeedBackDetailActivity.class);


                // The extras are added only after some response has been stored. Before that, the
                // detail screen opens without content, id or type.
                if (feedBackModel != null) {
                    intent.putExtra("content", feedBackInfoList.get(posoition).getContent());
                    intent.putExtra("id", feedBackInfoList.get(posoition).getId());
                    intent.putExtra("type", "detail");
                }
                startActivity(intent);

            }
        });


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Stops a refresh that may still be running when the screen goes away.
        if (feedBackRefreshLayout != null) {

            feedBackRefreshLayout.finishRefresh();
        }

    }

    @OnClick({R.id.iv_login_back, R.id.bt_bottom_add})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.iv_login_back:

                finish();
                break;
            case R.id.bt_bottom_add:

                Intent intent = new Intent(this, FeedBackDetailActivity.class);
                intent.putExtra("type", "add");
                startActivity(intent);

                break;
        }
    }

}
