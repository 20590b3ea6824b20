/*
 * The adapter, the paging code and the item click handler all work on one message list. Refresh
 * and load-more set pageNum and call getData, and initNet requests the first page. getData stores
 * the page count, then replaces or extends the list. Tapping a row flips its expanded state at
 * once, and an unread row also asks the server to mark it read; the row updates only after that
 * succeeds.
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

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;

import telvotra.net.pdf.Base.BaseActivity;
import telvotra.net.pdf.Interface.BaseImp;
import telvotra.net.pdf.Interface.MessageImp;
import telvotra.net.pdf.R;
import telvotra.net.pdf.adapter.MessageAdapter;
import telvotra.net.pdf.model.MessageModel;
import telvotra.net.pdf.utils.StatusBarUtil;
import telvotra.net.pdf.utils.ToastUtils;

/**
 * 消息列表：分页加载，点击展开或收起内容，未读消息点击后标为已读
 */
public class MessageActivity extends BaseActivity {

    @BindView(R.id.iv_login_back)
    ImageView ivTitleBack;
    @BindView(R.id.header)
    TextView tvHeader;
    @BindView(R.id.message_rlv)
    RecyclerView messageRlv;
    @BindView(R.id.message_refreshLayout)
    SmartRefreshLayout messageRefreshLayout;

    /**
     * The adapter is given this same list instance, so changes made here appear after a notify
     * call.
     */
    private final List<MessageModel.ResultBean> messageList = new ArrayList<>();
    private MessageAdapter messageAdapter;
    /**
     * pageNum is 1-based and names the page being requested. totalPages starts at 1, so load-more
     * stops until the first response reports the real count.
     */
    int pageNum = 1;
    int totalPages = 1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_message;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        StatusBarUtil.setStatusTextColor(true, this);
        tvHeader.setText("消息");
        ivTitleBack.setVisibility(View.VISIBLE);
        ivTitleBack.setOnClickListener(this);
        messageRlv.setLayoutManager(new LinearLayoutManager(this));
        messageAdapter = new MessageAdapter(this, messageList);
        messageRlv.setAdapter(messageAdapter);
        messageAdapter.setOnItemClickListener(position -> {
            MessageModel.ResultBean message = messageList.get(position);
            // The row is expanded or collapsed locally before any network call, so it toggles even
            // if marking it read fails.
            message.setExtend(!message.isExtend());
            messageAdapter.notifyItemChanged(position);
            // A read value of 0 marks an unread message; any other value skips the request.
            if (message.getRead() == 0) {
                readMessage(message);
            }
        });
        messageRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh always restarts at page 1, which makes getData clear the list before
                // adding the new results.
                pageNum = 1;
                getData(refreshLayout);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Example: with totalPages 3, two load-mores fetch pages 2 and 3. A third finds
                // pageNum 3, which is not below 3, so it marks no more data instead of sending a
                // request.
                if (pageNum < totalPages) {
                    pageNum++;
                    getData(refreshLayout);
                } else {
                    refreshLayout.setNoMoreData(true);
                    refreshLayout.finishLoadMore();
                }
            }
        });
    }

    @Override
    protected void initNet() {
        getData(messageRefreshLayout);
    }

    private void getData(RefreshLayout refreshLayout) {
        MessageImp.getMessageList(pageNum, new BaseImp.DataModel<MessageModel>() {
            @Override
            public void Success(MessageModel model) {
                totalPages = model.getPage().getPages();
                // Page 1 replaces the list so a refresh does not duplicate rows; later pages
                // append to it.
                if (pageNum == 1) {
                    messageList.clear();
                }
                messageList.addAll(model.getResult());
                messageAdapter.notifyDataSetChanged();
                // Both spinners are stopped whichever gesture started the call, because the same
                // method serves refresh and load-more.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }

            @Override
            public void Error(String error) {
                ToastUtils.showShortToast(error);
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
        });
    }

    private void readMessage(final MessageModel.ResultBean message) {
        MessageImp.readMessage(message.getId(), new BaseImp.DataString() {
            @Override
            public void Success(String result) {
                message.setRead(1);
                messageAdapter.notifyItemChanged(messageList.indexOf(message));
            }

            @Override
            public void Error(String error) {
                ToastUtils.showShortToast(error);
            }
        });
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.iv_login_back) {
            finish();
        }
    }
}
