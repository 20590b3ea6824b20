/*
 * Hosts the app's three bottom-navigation tabs (home, file, user) as fragments that are added to
 * one container and then shown or hidden rather than replaced. FileFragment reports its manage
 * mode through onManager, which swaps the navigation bar for a delete, rename and select-all
 * toolbar whose clicks are sent out as EventBus events. A showImg event carries a URL that becomes
 * a QR bitmap in an overlay, and from there it can be saved to the gallery. In onResume, a "type"
 * extra on the launching intent can jump to the file or user tab.
 */
package telvotra.net.pdf;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.internal.BottomNavigationItemView;
import android.support.design.internal.BottomNavigationMenuView;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import telvotra.net.pdf.Base.BaseActivity;
import telvotra.net.pdf.fragment.FileFragment;
import telvotra.net.pdf.fragment.HomeFragment;
import telvotra.net.pdf.fragment.UserFragment;
import telvotra.net.pdf.newproject.EventClass;
import telvotra.net.pdf.utils.ContantPath;
import telvotra.net.pdf.utils.StringUtil;
import telvotra.net.pdf.utils.ToastUtils;
import telvotra.net.pdf.utils.newutil.FileDownLoadUtil;
import telvotra.net.pdf.utils.newutil.LocalStatusBarUtil;
import telvotra.net.pdf.utils.newutil.QrUtils;

public class MainActivity extends BaseActivity implements FileFragment.OnManagerListener {

    @BindView(R.id.main_framelayout)
    FrameLayout mainFramelayout;
    @BindView(R.id.main_bottom_navi)
    BottomNavigationView mainBottomNavi;
    @BindView(R.id.ll_select_all)
    LinearLayout llSelectAll;
    @BindView(R.id.ll_delete)
    LinearLayout llDelete;
    @BindView(R.id.ll_rename)
    LinearLayout llRename;
    @BindView(R.id.ll_bottom_tools)
    LinearLayout llBottomTools;
    @BindView(R.id.file_iv_qcCode)
    ImageView fileIvQcCode;
    @BindView(R.id.tv_file_save_qrc)
    TextView tvFileSaveQrc;
    @BindView(R.id.rl_file_qrc)
    RelativeLayout rlFileQrc;
    @BindView(R.id.fl1)
    FrameLayout fl1;
    /**
     * Index order 0 home, 1 file, 2 user is what switchFragments and the navigation listener rely
     * on; after a restore the list is taken from the fragment manager instead of being rebuilt.
     */
    List<Fragment> fragmentList = new ArrayList<>();
    /**
     * Time of the last back press that showed the exit hint; it starts at 0, so the first press
     * always shows the hint.
     */
    private long mExitTime;
    /**
     * initView begins one transaction for initFragment to fill, and switchFragments begins a fresh
     * one on every call.
     */
    private FragmentTransaction transaction;
    /**
     * Last QR code generated from a showImg event; saveToGallery does nothing while this is null.
     */
    private Bitmap bitmap;
    /**
     * Set true by the first showImg event and never reset here, so tapping can dismiss the overlay
     * only after it has been shown once.
     */
    private boolean showImg = false;

    @Override
    protected void initNet() {

    }

    @Override
    protected void initData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        mainBottomNavi.setVisibility(View.VISIBLE);
        // A null tint list lets the icons keep their own drawable colours instead of the default
        // tint.
        mainBottomNavi.setItemIconTintList(null);
        mainBottomNavi.setSelectedItemId(0);
        disableShiftMode(mainBottomNavi);
        mainBottomNavi.setOnNavigationItemSelectedListener(mOnNavigationItemSelectedListener);
        // Begun here because initFragment adds to this transaction instead of starting its own.
        transaction = mFragmentManager.beginTransaction();
        // On restore the fragment manager has already re-added the fragments, so creating new ones
        // would stack duplicates in the container.
        if (savedInstanceState != null) {
            fragmentList = mFragmentManager.getFragments();
        } else {
            initFragment();
        }
    }

    private void initFragment() {
        fragmentList.add(new HomeFragment());
        fragmentList.add(new FileFragment());
        fragmentList.add(new UserFragment());
        // Every tab goes into the same container and starts hidden, so later switches only toggle
        // visibility and each fragment keeps its state.
        for (int i = 0; i < fragmentList.size(); i++) {
            transaction.add(R.id.main_framelayout, fragmentList.get(i));
            transaction.hide(fragmentList.get(i));
        }
        transaction.show(fragmentList.get(0));
        transaction.addToBackStack(null);
        transaction.commit();
        LocalStatusBarUtil.setStatusBar(this,false,false);
    }

    //切换 Fragment
    public void switchFragments(int position) {
        int lastItemId = mainBottomNavi.getSelectedItemId();
        transaction = mFragmentManager.beginTransaction();
        // Hides every tab except the target and then shows the target; position must be 0 to 2,
        // the indexes of fragmentList.
        for (int i = 0; i < fragmentList.size(); i++) {
            if (i == position) {
                continue;
            } else {
                transaction.hide(fragmentList.get(i));
            }
        }
        transaction.show(fragmentList.get(position));
        // commitAllowingStateLoss does not throw if the activity state is already saved, but the
        // visibility change may then be lost on restore.
        transaction.commitAllowingStateLoss();
    }

    //底部导航栏点击事件
    private BottomNavigationView.OnNavigationItemSelectedListener mOnNavigationItemSelectedListener
            = new BottomNavigationView.OnNavigationItemSelectedListener() {

        @Override
        public boolean onNavigationItemSelected(@NonNull MenuItem item) {
            boolean isSelected = true;
            switch (item.getItemId()) {
                case R.id.item_home:
                    LocalStatusBarUtil.setStatusBar(MainActivity.this,false,false);
                    switchFragments(0);
                    break;
                case R.id.item_file:
                    LocalStatusBarUtil.setStatusBar(MainActivity.this,false,false);
                    switchFragments(1);
                    break;
                case R.id.item_mine:
                    LocalStatusBarUtil.setStatusBar(MainActivity.this,false,false);
                    switchFragments(2);
                    break;
                default:
                    isSelected = false;
                    break;
            }
            // Returning false for an unknown id tells the view not to mark that item as selected.
            return isSelected;
        }
    };

    @SuppressLint ("RestrictedApi")
    public void disableShiftMode(BottomNavigationView view) {
        // The internal menu view is the first child of the BottomNavigationView; shifting is
        // turned off on it and on each item so all items keep labels and equal widths.
        BottomNavigationMenuView menuView = (BottomNavigationMenuView) view.getChildAt(0);
        try {
            // The private mShiftingMode field is read by reflection; if it is absent, the catch
            // below only logs, the item loop is skipped and items keep shifting.
            Field shiftingMode = menuView.getClass().getDeclaredField("mShiftingMode");
            shiftingMode.setAccessible(true);
            shiftingMode.setBoolean(menuView, false);
            shiftingMode.setAccessible(false);
            for (int i = 0; i < menuView.getChildCount(); i++) {
                BottomNavigationItemView item = (BottomNavigationItemView) menuView.getChildAt(i);
                item.setShiftingMode(false);
                // set once again checked value, so view will be updated
                item.setChecked(item.getItemData().isChecked());
            }

        } catch (NoSuchFieldException e) {
            Log.e("BNVHelper", "Unable to get shift mode field", e);
        } catch (IllegalAccessException e) {
            Log.e("BNVHelper", "Unable to change value of shift mode", e);
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Example: a press at 10000 ms with mExitTime 9000 is 1000 ms later, under 2000, so
            // the process exits; at 12000 ms the gap is 3000, so the hint shows again and
            // mExitTime becomes 12000.
            if ((System.currentTimeMillis() - mExitTime) > 2000) {
                ToastUtils.showShortToast("再按一次退出程序");
                mExitTime = System.currentTimeMillis();
            } else {
                // System.exit ends the whole process, not just this activity.
                System.exit(0);
            }
            // Consuming the back key here means the default back handling never runs for it.
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    //点击 ”管理“ 回调
    @Override
    public void onManager(boolean show) {
        // Exactly one of the two bottom bars is visible: the file tools while managing, the
        // navigation otherwise.
        if (show) {
            llBottomTools.setVisibility(View.VISIBLE);
            mainBottomNavi.setVisibility(View.GONE);
        } else {
            llBottomTools.setVisibility(View.GONE);
            mainBottomNavi.setVisibility(View.VISIBLE);
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Paired with unregister in onDestroy; without it showImg events would not reach
        // onMessageRead.
        EventBus.getDefault().register(this);
    }


    @OnClick({R.id.ll_delete, R.id.ll_rename, R.id.ll_select_all, R.id.rl_file_qrc, R.id.tv_file_save_qrc, R.id
            .file_iv_qcCode})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_delete://删除
                // The toolbar actions only post events and carry no data; this activity keeps no
                // file selection of its own.
                EventBus.getDefault().post(new EventClass.delete());
                break;
            case R.id.ll_rename://重命名
                EventBus.getDefault().post(new EventClass.rename());
                break;
            case R.id.ll_select_all://全选
                EventBus.getDefault().post(new EventClass.selectAll());
                break;
            case R.id.file_iv_qcCode://二维码
                // Tapping the QR image or its overlay hides the overlay, but only once a showImg
                // event has set the flag.
                if (showImg){
                    rlFileQrc.setVisibility(View.GONE);
                }
                break;
            case R.id.rl_file_qrc://二维码
                if (showImg){
                    rlFileQrc.setVisibility(View.GONE);
                }
                break;
            case R.id.tv_file_save_qrc://保存二维码
                // Saving needs external storage; without it a toast reports a memory problem and
                // nothing is written.
                if (FileDownLoadUtil.hasSdcard()) {
                    saveToGallery();
                } else {
                    ToastUtils.showShortToast("手机内存异常");
                }
                break;
        }
    }

    //保存二维码到图库
    private void saveToGallery() {
        // With no QR bitmap yet, the tap does nothing and the overlay stays open.
        if (null != bitmap) {
            FileDownLoadUtil fileDownLoadUtil = new FileDownLoadUtil(this);
            // setFileName gives each save a new timestamped name in the fixed image directory, and
            // the overlay closes after the save call.
            fileDownLoadUtil.saveBitMapToLocal(ContantPath.HAND_IMAGE_PATH, bitmap, setFileName(), MainActivity.this);
            rlFileQrc.setVisibility(View.GONE);
        }

    }

    //创建图片名称
    public String setFileName() {
        // Example: a call at 1000000 ms returns "1000000.jpg"; two calls in the same millisecond
        // would produce the same name.
        String fileName = System.currentTimeMillis() + ".jpg";
        return fileName;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The intent's "type" extra picks the tab: "converSuccess" opens the file tab and "vip"
        // opens the user tab, while any other value leaves the current tab; setSelectedItemId
        // keeps the highlighted navigation item in step.
        if (StringUtil.isEqual(getIntent().getStringExtra("type"), "converSuccess")) {
            switchFragments(1);
            mainBottomNavi.setSelectedItemId(R.id.item_file);
        } else if (StringUtil.isEqual(getIntent().getStringExtra("type"), "vip")) {
            //切换到我的页面
            switchFragments(2);
            mainBottomNavi.setSelectedItemId(R.id.item_mine);
        }
    }

    /**
     * Runs on the main thread because it changes views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageRead(EventClass.showImg isShow) {
        showImg = true;
        rlFileQrc.setVisibility(View.VISIBLE);
        // The overlay is shown even when the URL is empty; the previous bitmap, if any, then stays
        // and is what a save would write.
        if (StringUtil.isNotNull(isShow.getmUrl())) {
            // Generates a 500 by 500 pixel QR code from the URL.
            bitmap = QrUtils.generateBitmap(isShow.getmUrl(), 500, 500);
            fileIvQcCode.setImageBitmap(bitmap);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

}
