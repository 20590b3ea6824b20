/*
 * Connects a RecordActivity's view fields to views found under a root view and routes taps on the
 * back icon to the activity's onViewClicked. The constructor looks up each required view by id and
 * stores it into the activity. unbind later nulls those fields and detaches the click listener,
 * and works once per binding.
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

import telvotra.net.pdf.R;

public class RecordActivity_ViewBinding implements Unbinder {
  private RecordActivity target;

  private View ivTitleBackView;

  @UiThread
  public RecordActivity_ViewBinding(RecordActivity target) {
    // Uses the window's decor view as the root, so every view in the activity's content can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecordActivity_ViewBinding(final RecordActivity target, View source) {
    this.target = target;

    View view;
    // A missing view makes the lookup throw; the description text only goes into that error
    // message.
    view = Utils.findRequiredView(source, R.id.iv_login_back, "field 'ivTitleBack' and method 'onViewClicked'");
    target.ivTitleBack = Utils.castView(view, R.id.iv_login_back, "field 'ivTitleBack'", ImageView.class);
    // Kept so unbind can remove the click listener from this exact view.
    ivTitleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvHeader = Utils.findRequiredViewAsType(source, R.id.header, "field 'tvHeader'", TextView.class);
    target.recordRlv = Utils.findRequiredViewAsType(source, R.id.record_rlv, "field 'recordRlv'", RecyclerView.class);
    target.recordConsumeNumber = Utils.findRequiredViewAsType(source, R.id.record_consume_number, "field 'recordConsumeNumber'", TextView.class);
    target.recordConsumeMoney = Utils.findRequiredViewAsType(source, R.id.record_consume_money, "field 'recordConsumeMoney'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecordActivity target = this.target;
    // A second unbind finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTitleBack = null;
    target.tvHeader = null;
    target.recordRlv = null;
    target.recordConsumeNumber = null;
    target.recordConsumeMoney = null;

    ivTitleBackView.setOnClickListener(null);
    ivTitleBackView = null;
  }
}
