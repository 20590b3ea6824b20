/*
 * Fills ConverActivity's back icon, title, list, search box, refresh layout and add button from
 * the decor view or from a given root. Clicks on the back icon and the add button reach
 * onViewClicked through debouncing listeners. Every lookup is required, so a layout missing any of
 * these ids throws in the constructor. unbind sets the fields to null, detaches both listeners,
 * and throws if it is called twice.
 */
package telvotra.net.pdf.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import telvotra.net.pdf.R;

/**
 * Binds the file chooser's views; back and the add button go to onViewClicked.
 */
public class ConverActivity_ViewBinding implements Unbinder {
  private ConverActivity target;

  /**
   * These are kept only so unbind can remove the listeners; the typed fields on the activity are
   * cleared separately.
   */
  private View ivGraBackView;
  private View converAddView;

  @UiThread
  public ConverActivity_ViewBinding(ConverActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConverActivity_ViewBinding(final ConverActivity target, View source) {
    this.target = target;

    View view;
    // The message names both the field and the click method, so a missing id reports which binding
    // failed.
    view = Utils.findRequiredView(source, R.id.iv_gra_back, "field 'ivGraBack' and method 'onViewClicked'");
    target.ivGraBack = Utils.castView(view, R.id.iv_gra_back, "field 'ivGraBack'", ImageView.class);
    ivGraBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvGraTitle = Utils.findRequiredViewAsType(source, R.id.tv_gra_title, "field 'tvGraTitle'", TextView.class);
    target.rvMain = Utils.findRequiredViewAsType(source, R.id.rv_main, "field 'rvMain'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.conver_add, "field 'converAdd' and method 'onViewClicked'");
    target.converAdd = Utils.castView(view, R.id.conver_add, "field 'converAdd'", TextView.class);
    converAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views such as the search box and the refresh layout are found and type-checked
    // in one call, and no listener is attached.
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    target.fileRefreshLayout = Utils.findRequiredViewAsType(source, R.id.file_refreshLayout, "field 'fileRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConverActivity target = this.target;
    // target doubles as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivGraBack = null;
    target.tvGraTitle = null;
    target.rvMain = null;
    target.converAdd = null;
    target.et_search = null;
    target.fileRefreshLayout = null;

    ivGraBackView.setOnClickListener(null);
    ivGraBackView = null;
    converAddView.setOnClickListener(null);
    converAddView = null;
  }
}
