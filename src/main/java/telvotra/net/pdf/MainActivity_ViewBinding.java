/*
 * Attaches MainActivity's views to its fields with ButterKnife and wires six of them to
 * MainActivity.onViewClicked through debouncing click listeners. Every lookup is required, so the
 * constructor must run after the activity's layout is in place, or it throws. unbind releases the
 * fields and the listeners, and it may be called only once.
 */
package telvotra.net.pdf;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.BottomNavigationView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import telvotra.net.pdf.R;

/**
 * Binds the tab host, the file-management toolbar and the QR overlay; their clicks go to onViewClicked.
 */
public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind. A null value marks the binding as already released.
   */
  private MainActivity target;

  /**
   * The raw View of each clickable binding is kept here so unbind can detach its listener after
   * the typed field on the activity has been set to null.
   */
  private View llSelectAllView;
  private View llDeleteView;
  private View llRenameView;
  private View fileIvQcCodeView;
  private View tvFileSaveQrcView;
  private View rlFileQrcView;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Uses the window's decor view as the search root, so a view anywhere in the activity's
    // hierarchy can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type. The quoted
    // text names the field in that error.
    target.mainFramelayout = Utils.findRequiredViewAsType(source, R.id.main_framelayout, "field 'mainFramelayout'", FrameLayout.class);
    target.mainBottomNavi = Utils.findRequiredViewAsType(source, R.id.main_bottom_navi, "field 'mainBottomNavi'", BottomNavigationView.class);
    // Clickable views are found untyped first, so the same View can be stored for unbind and given
    // the listener. castView then checks its type before the field is assigned.
    view = Utils.findRequiredView(source, R.id.ll_select_all, "field 'llSelectAll' and method 'onViewClicked'");
    target.llSelectAll = Utils.castView(view, R.id.ll_select_all, "field 'llSelectAll'", LinearLayout.class);
    llSelectAllView = view;
    // Each of the six listeners passes the clicked view to the single onViewClicked, which can
    // tell them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_delete, "field 'llDelete' and method 'onViewClicked'");
    target.llDelete = Utils.castView(view, R.id.ll_delete, "field 'llDelete'", LinearLayout.class);
    llDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_rename, "field 'llRename' and method 'onViewClicked'");
    target.llRename = Utils.castView(view, R.id.ll_rename, "field 'llRename'", LinearLayout.class);
    llRenameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llBottomTools = Utils.findRequiredViewAsType(source, R.id.ll_bottom_tools, "field 'llBottomTools'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.file_iv_qcCode, "field 'fileIvQcCode' and method 'onViewClicked'");
    target.fileIvQcCode = Utils.castView(view, R.id.file_iv_qcCode, "field 'fileIvQcCode'", ImageView.class);
    fileIvQcCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_file_save_qrc, "field 'tvFileSaveQrc' and method 'onViewClicked'");
    target.tvFileSaveQrc = Utils.castView(view, R.id.tv_file_save_qrc, "field 'tvFileSaveQrc'", TextView.class);
    tvFileSaveQrcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_file_qrc, "field 'rlFileQrc' and method 'onViewClicked'");
    target.rlFileQrc = Utils.castView(view, R.id.rl_file_qrc, "field 'rlFileQrc'", RelativeLayout.class);
    rlFileQrcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.fl1 = Utils.findRequiredViewAsType(source, R.id.fl1, "field 'fl1'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind fails here instead of reaching the views below that were already set to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainFramelayout = null;
    target.mainBottomNavi = null;
    target.llSelectAll = null;
    target.llDelete = null;
    target.llRename = null;
    target.llBottomTools = null;
    target.fileIvQcCode = null;
    target.tvFileSaveQrc = null;
    target.rlFileQrc = null;
    target.fl1 = null;

    // Removing the listeners drops the anonymous classes that capture target, so the views no
    // longer keep the activity reachable.
    llSelectAllView.setOnClickListener(null);
    llSelectAllView = null;
    llDeleteView.setOnClickListener(null);
    llDeleteView = null;
    llRenameView.setOnClickListener(null);
    llRenameView = null;
    fileIvQcCodeView.setOnClickListener(null);
    fileIvQcCodeView = null;
    tvFileSaveQrcView.setOnClickListener(null);
    tvFileSaveQrcView = null;
    rlFileQrcView.setOnClickListener(null);
    rlFileQrcView = null;
  }
}
