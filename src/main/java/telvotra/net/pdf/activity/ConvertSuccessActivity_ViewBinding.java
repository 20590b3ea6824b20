/*
 * Connects ConvertSuccessActivity's header, intro block, file name and page count views. Four
 * clickable views each pass the clicked view to onViewClicked through a debouncing listener. The
 * activity's content must already be set, because every id is required and a missing or mistyped
 * view throws. unbind reverses every assignment and rejects a second call.
 */
package telvotra.net.pdf.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import telvotra.net.pdf.R;

/**
 * Binds the result screen's views; back, VIP, open and export go to onViewClicked.
 */
public class ConvertSuccessActivity_ViewBinding implements Unbinder {
  private ConvertSuccessActivity target;

  /**
   * One stored View per clickable binding, four in all, so unbind can clear each listener.
   */
  private View ivGraBackView;
  private View openVipView;
  private View openFileView;
  private View exportFileView;

  @UiThread
  public ConvertSuccessActivity_ViewBinding(ConvertSuccessActivity target) {
    // Delegates with the window's decor view as root, which covers the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConvertSuccessActivity_ViewBinding(final ConvertSuccessActivity target, View source) {
    this.target = target;

    View view;
    // Each clickable view follows this pattern: find it untyped, cast it to the field's type, keep
    // the View, then attach the listener. A TextView at this id would fail the ImageView cast.
    view = Utils.findRequiredView(source, R.id.iv_gra_back, "field 'ivGraBack' and method 'onViewClicked'");
    target.ivGraBack = Utils.castView(view, R.id.iv_gra_back, "field 'ivGraBack'", ImageView.class);
    ivGraBackView = view;
    // The listener hands on the clicked view so the activity can branch on its id. The debouncing
    // base class drops a repeat click that comes before the first has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvGraTitle = Utils.findRequiredViewAsType(source, R.id.tv_gra_title, "field 'tvGraTitle'", TextView.class);
    target.llIntro = Utils.findRequiredViewAsType(source, R.id.ll_intro, "field 'llIntro'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.open_vip, "field 'openVip' and method 'onViewClicked'");
    target.openVip = Utils.castView(view, R.id.open_vip, "field 'openVip'", TextView.class);
    openVipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.open_file, "field 'openFile' and method 'onViewClicked'");
    target.openFile = Utils.castView(view, R.id.open_file, "field 'openFile'", TextView.class);
    openFileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.export_file, "field 'exportFile' and method 'onViewClicked'");
    target.exportFile = Utils.castView(view, R.id.export_file, "field 'exportFile'", TextView.class);
    exportFileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The file name and page count are display-only and get no listener.
    target.tvFileName = Utils.findRequiredViewAsType(source, R.id.tv_file_name, "field 'tvFileName'", TextView.class);
    target.tvConverPageNum = Utils.findRequiredViewAsType(source, R.id.tv_conver_page_num, "field 'tvConverPageNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConvertSuccessActivity target = this.target;
    // Throws on a second call instead of touching views that were already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivGraBack = null;
    target.tvGraTitle = null;
    target.llIntro = null;
    target.openVip = null;
    target.openFile = null;
    target.exportFile = null;
    target.tvFileName = null;
    target.tvConverPageNum = null;

    // Detaching the listeners drops the anonymous classes that capture target, so the views no
    // longer reach the activity.
    ivGraBackView.setOnClickListener(null);
    ivGraBackView = null;
    openVipView.setOnClickListener(null);
    openVipView = null;
    openFileView.setOnClickListener(null);
    openFileView = null;
    exportFileView.setOnClickListener(null);
    exportFileView = null;
  }
}
