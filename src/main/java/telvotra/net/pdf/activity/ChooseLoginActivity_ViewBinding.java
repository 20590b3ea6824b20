/*
 * ButterKnife binding for ChooseLoginActivity: the constructor finds the six login and agreement
 * views by id in the given view and assigns them to the activity's fields, and unbind resets them
 * to null.
 */
package telvotra.net.pdf.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import telvotra.net.pdf.R;

public class ChooseLoginActivity_ViewBinding implements Unbinder {
  private ChooseLoginActivity target;

  @UiThread
  public ChooseLoginActivity_ViewBinding(ChooseLoginActivity target) {
    // Defaults the search root to the window's decor view, so the content view must be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseLoginActivity_ViewBinding(ChooseLoginActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing from the layout or the view is not of the
    // given class; the quoted field name appears in that error.
    target.tvLoginMainWeChat = Utils.findRequiredViewAsType(source, R.id.tv_login_main_weChat, "field 'tvLoginMainWeChat'", ImageView.class);
    target.tvLoginMainQQ = Utils.findRequiredViewAsType(source, R.id.tv_login_main_qq, "field 'tvLoginMainQQ'", ImageView.class);
    target.tvLoginMainPhone = Utils.findRequiredViewAsType(source, R.id.tv_loginMain_phone, "field 'tvLoginMainPhone'", TextView.class);
    target.tv_login_agreeMent = Utils.findRequiredViewAsType(source, R.id.tv_login_agreeMent, "field 'tv_login_agreeMent'", TextView.class);
    target.tv_login_privateMent = Utils.findRequiredViewAsType(source, R.id.tv_login_privateMent, "field 'tv_login_privateMent'", TextView.class);
    target.tvLoginMainPsw = Utils.findRequiredViewAsType(source, R.id.tv_loginMain_psw, "field 'tvLoginMainPsw'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseLoginActivity target = this.target;
    // Unbinding twice throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLoginMainWeChat = null;
    target.tvLoginMainQQ = null;
    target.tvLoginMainPhone = null;
    target.tv_login_agreeMent = null;
    target.tv_login_privateMent = null;
    target.tvLoginMainPsw = null;
  }
}
