/*
 * Shows a list of help questions and opens a tapped question's answer page in a web view screen.
 * initView builds the adapter over helpList, and initNet fills that same list from page 1 of the
 * help request and then refreshes the adapter. initNet uses needHelpAdapter, so it depends on
 * initView having run first. A tap first sends the question's id through linkJumpTo, and the
 * answer page opens only if that call succeeds.
 */
package telvotra.net.pdf.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;

import telvotra.net.pdf.Base.BaseActivity;
import telvotra.net.pdf.Base.BaseWebViewActivtiy;
import telvotra.net.pdf.Interface.BaseImp;
import telvotra.net.pdf.Interface.MainImp;
import telvotra.net.pdf.Interface.UserImp;
import telvotra.net.pdf.R;
import telvotra.net.pdf.adapter.NeedHelpAdapter;
import telvotra.net.pdf.model.NeedHelpInfoModel;
import telvotra.net.pdf.utils.StatusBarUtil;
import telvotra.net.pdf.utils.ToastUtils;

/**
 * 帮助：问题列表，点击问题打开它的解答页面
 */
public class NeedHelpActivity extends BaseActivity {

    @BindView(R.id.iv_login_back)
    ImageView ivTitleBack;
    @BindView(R.id.header)
    TextView tvHeader;
    @BindView(R.id.help_rlv)
    RecyclerView helpRlv;

    /**
     * Shared by the adapter and the network callback, so each change to it must be followed by
     * notifyDataSetChanged.
     */
    private final List<NeedHelpInfoModel.ResultModel> helpList = new ArrayList<>();
    private NeedHelpAdapter needHelpAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_need_help;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        StatusBarUtil.setStatusTextColor(true, this);
        tvHeader.setText("帮助");
        ivTitleBack.setVisibility(View.VISIBLE);
        ivTitleBack.setOnClickListener(this);
        helpRlv.setLayoutManager(new LinearLayoutManager(this));
        needHelpAdapter = new NeedHelpAdapter(this, helpList);
        helpRlv.setAdapter(needHelpAdapter);
        // The position indexes helpList directly, so the adapter must show items in list order.
        needHelpAdapter.setOnItemClickListener(position -> {
            final NeedHelpInfoModel.ResultModel help = helpList.get(position);
            // The link and title are taken from the captured item; the String passed to Success is
            // not used.
            MainImp.linkJumpTo(help.getId(), new BaseImp.DataModel<String>() {
                @Override
                public void Success(String s) {
                    Intent intent = new Intent(NeedHelpActivity.this, BaseWebViewActivtiy.class);
                    intent.putExtra("url", help.getLink());
                    intent.putExtra("headerTitle", help.getTitle());
                    startActivity(intent);
                }

                // If linkJumpTo fails, the user stays on the list and sees no message.
                @Override
                public void Error(String error) {
                }
            });
        });
    }

    @Override
    protected void initNet() {
        UserImp.getNeedHelpInfo(1, new BaseImp.DataModel<NeedHelpInfoModel>() {
            @Override
            public void Success(NeedHelpInfoModel model) {
                // Results are appended rather than replacing the list, so running this load twice
                // would show each entry twice.
                helpList.addAll(model.getResult());
                needHelpAdapter.notifyDataSetChanged();
            }

            @Override
            public void Error(String error) {
                ToastUtils.showShortToast(error);
            }
        });
    }

    @Override
    public void onClick(View view) {
        // Only the back icon has this activity registered as its click listener, so checking its
        // id is enough.
        if (view.getId() == R.id.iv_login_back) {
            finish();
        }
    }
}
