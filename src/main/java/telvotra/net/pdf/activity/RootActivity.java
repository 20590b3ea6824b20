/*
 * Supplies empty setup hooks and a layout id of 0 to BaseActivity, so this activity has no layout
 * resource, data or network work of its own.
 */
package telvotra.net.pdf.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;

import telvotra.net.pdf.Base.BaseActivity;

public class RootActivity extends BaseActivity {
    @Override
    protected void initNet() {
    }

    @Override
    protected void initData() {

    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {

    }
}
