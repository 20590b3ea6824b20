/*
 * Supplies the feedback screen's layout to BaseActivity; its network, data and view setup hooks
 * are left empty, so the screen loads and wires nothing itself.
 */
package telvotra.net.pdf.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;

import telvotra.net.pdf.Base.BaseActivity;
import telvotra.net.pdf.R;

public class AddFeedBackActivity extends BaseActivity {
    @Override
    protected void initNet() {

    }

    @Override
    protected void initData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_addfeedback;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {

    }
}
