/*
 * Binds VipActivity's view fields to their layout views by id and clears them again on unbind. The
 * one-argument constructor searches the window's decor view. Each lookup must find a view of the
 * stated type.
 */
package telvotra.net.pdf.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import telvotra.net.pdf.R;

public class VipActivity_ViewBinding implements Unbinder {
  private VipActivity target;

  @UiThread
  public VipActivity_ViewBinding(VipActivity target) {
    // Uses the whole window's view tree, so the activity's content view must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VipActivity_ViewBinding(VipActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // field name only appears in that error.
    target.ivGraBack = Utils.findRequiredViewAsType(source, R.id.iv_gra_back, "field 'ivGraBack'", ImageView.class);
    target.tvGraTitle = Utils.findRequiredViewAsType(source, R.id.tv_gra_title, "field 'tvGraTitle'", TextView.class);
    target.vipMealRlv = Utils.findRequiredViewAsType(source, R.id.vip_meal_rlv, "field 'vipMealRlv'", RecyclerView.class);
    target.rlVipZfb = Utils.findRequiredViewAsType(source, R.id.rl_vip_zfb, "field 'rlVipZfb'", RelativeLayout.class);
    target.rlVipWx = Utils.findRequiredViewAsType(source, R.id.rl_vip_wx, "field 'rlVipWx'", RelativeLayout.class);
    target.btVipPay = Utils.findRequiredViewAsType(source, R.id.bt_vip_pay, "field 'btVipPay'", Button.class);
    target.viewZfb = Utils.findRequiredViewAsType(source, R.id.view_zfb, "field 'viewZfb'", ImageView.class);
    target.viewWx = Utils.findRequiredViewAsType(source, R.id.view_wx, "field 'viewWx'", ImageView.class);
    target.vipIntro = Utils.findRequiredViewAsType(source, R.id.vip_intro, "field 'vipIntro'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VipActivity target = this.target;
    // A second unbind throws, because target is nulled on the first call, before the view fields
    // are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivGraBack = null;
    target.tvGraTitle = null;
    target.vipMealRlv = null;
    target.rlVipZfb = null;
    target.rlVipWx = null;
    target.btVipPay = null;
    target.viewZfb = null;
    target.viewWx = null;
    target.vipIntro = null;
  }
}
