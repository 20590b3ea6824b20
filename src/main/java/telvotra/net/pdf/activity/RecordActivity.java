/*
 * Shows the user's consumption records in a list, together with a record count and a total amount.
 * initView sets up the title bar and an adapter over recordList. initNet then requests the
 * records, appends them and writes the count and money values into the two summary TextViews.
 * initNet relies on recordAdapter already existing, so initView has to run before it. The back
 * icon is handled through an annotated click method.
 */
package telvotra.net.pdf.activity;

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
import butterknife.OnClick;

import telvotra.net.pdf.Base.BaseActivity;
import telvotra.net.pdf.Interface.BaseImp;
import telvotra.net.pdf.Interface.UserImp;
import telvotra.net.pdf.R;
import telvotra.net.pdf.adapter.RecordAdapter;
import telvotra.net.pdf.model.RecordModel;
import telvotra.net.pdf.utils.StatusBarUtil;
import telvotra.net.pdf.utils.ToastUtils;

/**
 * 消费记录：记录列表，消费笔数和总金额
 */
public class RecordActivity extends BaseActivity {

    @BindView(R.id.iv_login_back)
    ImageView ivTitleBack;
    @BindView(R.id.header)
    TextView tvHeader;
    @BindView(R.id.record_rlv)
    RecyclerView recordRlv;
    @BindView(R.id.record_consume_number)
    TextView recordConsumeNumber;
    @BindView(R.id.record_consume_money)
    TextView recordConsumeMoney;

    /**
     * The adapter holds this exact list, so it is filled in place instead of being replaced.
     */
    private final List<RecordModel.RecordBean> recordList = new ArrayList<>();
    private RecordAdapter recordAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_consume_record;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        StatusBarUtil.setStatusTextColor(true, this);
        tvHeader.setText("消费记录");
        ivTitleBack.setVisibility(View.VISIBLE);
        recordRlv.setLayoutManager(new LinearLayoutManager(this));
        recordAdapter = new RecordAdapter(this, recordList);
        recordRlv.setAdapter(recordAdapter);
    }

    @Override
    protected void initNet() {
        // On failure the list stays empty, the summary texts keep their layout defaults, and only
        // a toast reports the error.
        UserImp.getRecordList(new BaseImp.DataModel<RecordModel>() {
            @Override
            public void Success(RecordModel model) {
                // Appending means a repeated successful request would duplicate the rows.
                recordList.addAll(model.getRecords());
                recordAdapter.notifyDataSetChanged();
                // Count and money are written with String.valueOf, so money appears in its raw
                // numeric form, with no currency symbol or fixed decimals.
                recordConsumeNumber.setText(String.valueOf(model.getCount()));
                recordConsumeMoney.setText(String.valueOf(model.getMoney()));
            }

            @Override
            public void Error(String error) {
                ToastUtils.showShortToast(error);
            }
        });
    }

    /**
     * Only one id is bound here, so the view argument is never inspected.
     */
    @OnClick({R.id.iv_login_back})
    public void onViewClicked(View view) {
        finish();
    }
}
