/*
 * Connects MessageActivity's back icon, header, message RecyclerView and SmartRefreshLayout to
 * views found by id, and clears those fields again in unbind. The one-argument constructor
 * searches the window's decor view, and the two-argument one searches any root it is given.
 * Because each lookup is required, binding must run after the layout has been set.
 */
package telvotra.net.pdf.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import telvotra.net.pdf.R;

/**
 * Binds the message list's views.
 */
public class MessageActivity_ViewBinding implements Unbinder {
  private MessageActivity target;

  @UiThread
  public MessageActivity_ViewBinding(MessageActivity target) {
    // Searching from the decor view reaches the whole content tree once the content view exists.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageActivity_ViewBinding(MessageActivity target, View source) {
    this.target = target;

    target.ivTitleBack = Utils.findRequiredViewAsType(source, R.id.iv_login_back, "field 'ivTitleBack'", ImageView.class);
    target.tvHeader = Utils.findRequiredViewAsType(source, R.id.header, "field 'tvHeader'", TextView.class);
    target.messageRlv = Utils.findRequiredViewAsType(source, R.id.message_rlv, "field 'messageRlv'", RecyclerView.class);
    target.messageRefreshLayout = Utils.findRequiredViewAsType(source, R.id.message_refreshLayout, "field 'messageRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageActivity target = this.target;
    // Unbinding works only once; a second call throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTitleBack = null;
    target.tvHeader = null;
    target.messageRlv = null;
    target.messageRefreshLayout = null;
  }
}
