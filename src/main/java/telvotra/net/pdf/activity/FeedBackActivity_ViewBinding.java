/*
 * Assigns FeedBackActivity's title, list, refresh layout, back icon and bottom add button. The
 * back icon and the add button are routed through debouncing listeners to onViewClicked. Every
 * view is required, so a missing one throws during construction.
 */
package telvotra.net.pdf.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import telvotra.net.pdf.R;

/**
 * Binds the feedback list's views; back and add go to onViewClicked.
 */
public class FeedBackActivity_ViewBinding implements Unbinder {
  private FeedBackActivity target;

  /**
   * Holds the back icon's View, named after the field rather than the id, for listener removal in
   * unbind.
   */
  private View ivTitleBackView;
  private View btBottomAddView;

  @UiThread
  public FeedBackActivity_ViewBinding(FeedBackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedBackActivity_ViewBinding(final FeedBackActivity target, View source) {
    this.target = target;

    View view;
    // The field name and the view id differ here. The error text quotes the field, so a failure
    // still points to ivTitleBack.
    view = Utils.findRequiredView(source, R.id.iv_login_back, "field 'ivTitleBack' and method 'onViewClicked'");
    target.ivTitleBack = Utils.castView(view, R.id.iv_login_back, "field 'ivTitleBack'", ImageView.class);
    ivTitleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvHeader is read from the id header, which is also named differently from the field.
    target.tvHeader = Utils.findRequiredViewAsType(source, R.id.header, "field 'tvHeader'", TextView.class);
    target.feedBackRlv = Utils.findRequiredViewAsType(source, R.id.feedback_rlv, "field 'feedBackRlv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.bt_bottom_add, "field 'btBottomAdd' and method 'onViewClicked'");
    target.btBottomAdd = Utils.castView(view, R.id.bt_bottom_add, "field 'btBottomAdd'", Button.class);
    btBottomAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.feedBackRefreshLayout = Utils.findRequiredViewAsType(source, R.id.feedback_refreshLayout, "field 'feedBackRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedBackActivity target = this.target;
    // A null target means unbind has already run, and a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTitleBack = null;
    target.tvHeader = null;
    target.feedBackRlv = null;
    target.btBottomAdd = null;
    target.feedBackRefreshLayout = null;

    // Listeners are cleared after the activity fields are released, so neither side keeps a
    // reference to the other.
    ivTitleBackView.setOnClickListener(null);
    ivTitleBackView = null;
    btBottomAddView.setOnClickListener(null);
    btBottomAddView = null;
  }
}
