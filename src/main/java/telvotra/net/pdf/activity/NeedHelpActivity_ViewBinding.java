/*
 * Connects NeedHelpActivity's back icon, header and help RecyclerView to views found by id, and
 * nulls them in unbind. The lookups are required, so a layout missing one of these ids fails at
 * bind time, not later.
 */
package telvotra.net.pdf.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import telvotra.net.pdf.R;

/**
 * Binds the help list's views.
 */
public class NeedHelpActivity_ViewBinding implements Unbinder {
  private NeedHelpActivity target;

  @UiThread
  public NeedHelpActivity_ViewBinding(NeedHelpActivity target) {
    // The decor view covers the activity's whole inflated layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NeedHelpActivity_ViewBinding(NeedHelpActivity target, View source) {
    this.target = target;

    target.ivTitleBack = Utils.findRequiredViewAsType(source, R.id.iv_login_back, "field 'ivTitleBack'", ImageView.class);
    target.tvHeader = Utils.findRequiredViewAsType(source, R.id.header, "field 'tvHeader'", TextView.class);
    target.helpRlv = Utils.findRequiredViewAsType(source, R.id.help_rlv, "field 'helpRlv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NeedHelpActivity target = this.target;
    // A second unbind throws, which exposes a double teardown instead of hiding it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTitleBack = null;
    target.tvHeader = null;
    target.helpRlv = null;
  }
}
