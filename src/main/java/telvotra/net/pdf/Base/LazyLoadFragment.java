/*
 * Base fragment that inflates a subclass layout and calls lazyLoad at most once per created view,
 * and only when the view exists and the fragment is visible. onViewCreated and setUserVisibleHint
 * both call tryLazyLoad, so whichever comes last triggers the load. The dialog helpers cast the
 * host to BaseActivity, so the host must be one.
 */
package telvotra.net.pdf.Base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import telvotra.net.pdf.customView.MProgressDialog;

/**
 * Fragment 基类：子类给出布局，视图绑定后执行 initView，可见时加载一次数据（lazyLoad）
 */
public abstract class LazyLoadFragment extends Fragment {

    private boolean isLoaded = false;

    protected abstract int setContentView();

    protected abstract void lazyLoad();

    public void initView() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(setContentView(), container, false);
    }

    //子类的 onCreateView 已返回，控件已绑定
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        // Resetting the flag lets a recreated view load its data again rather than stay empty.
        isLoaded = false;
        tryLazyLoad();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        tryLazyLoad();
    }

    private void tryLazyLoad() {
        // Example: in a pager, a visible hint that arrives before the view exists does nothing;
        // onViewCreated then finds both conditions true and loads.
        if (!isLoaded && getView() != null && getUserVisibleHint()) {
            isLoaded = true;
            lazyLoad();
        }
    }

    //顶部适配刘海屏，与所在Activity一致
    public void RelaTop(View view) {
        ((BaseActivity) getActivity()).RelaTop(view);
    }

    public MProgressDialog showDialog(String message) {
        return ((BaseActivity) getActivity()).showDialog(message);
    }

    public MProgressDialog showDialog() {
        return ((BaseActivity) getActivity()).showDialog();
    }

    public void dismissDialog() {
        if (getActivity() != null) {
            ((BaseActivity) getActivity()).dismissDialog();
        }
    }
}
