/*
 * Binds the views of ConsumerRecordActivity from a root view and releases them again. The
 * one-argument constructor uses the window's decor view as that root. The two-argument constructor
 * looks up each required view by id and stores it in the activity's fields. It also sends clicks
 * on the back image to onViewClicked through a debouncing listener. unbind clears those fields and
 * the listener, and it can succeed only once per binding.
 */
package telvotra.net.pdf.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import telvotra.net.pdf.R;

public class ConsumerRecordActivity_ViewBinding implements Unbinder {
  private ConsumerRecordActivity target;

  /**
   * Holds the clicked view so that unbind can remove the listener it was given.
   */
  private View view7f090104;

  @UiThread
  public ConsumerRecordActivity_ViewBinding(ConsumerRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConsumerRecordActivity_ViewBinding(final ConsumerRecordActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing under source, and the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.iv_login_back, "field 'ivTitleBack' and method 'onViewClicked'");
    target.ivTitleBack = Utils.castView(view, R.id.iv_login_back, "field 'ivTitleBack'", ImageView.class);
    view7f090104 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvHeader = Utils.findRequiredViewAsType(source, R.id.header, "field 'tvHeader'", TextView.class);
    target.messageRefreshLayout = Utils.findRequiredViewAsType(source, R.id.message_refreshLayout, "field 'messageRefreshLayout'", SmartRefreshLayout.class);
    target.messageRlv = Utils.findRequiredViewAsType(source, R.id.message_rlv, "field 'messageRlv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConsumerRecordActivity target = this.target;
    // A second unbind fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTitleBack = null;
    target.tvHeader = null;
    target.messageRefreshLayout = null;
    target.messageRlv = null;

    view7f090104.setOnClickListener(null);
    view7f090104 = null;
  }
}
