/*
 * Finds the ten views of ForgetPswActivity's layout and assigns them to its annotated fields. No
 * listeners are attached here, because the activity sets its own. unbind nulls each field and may
 * be called only once.
 */
package telvotra.net.pdf.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import telvotra.net.pdf.R;
import telvotra.net.pdf.utils.newutil.CodeButton;

public class ForgetPswActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind, so a null value marks the bindings as released.
   */
  private ForgetPswActivity target;

  @UiThread
  public ForgetPswActivity_ViewBinding(ForgetPswActivity target) {
    // Searching from the decor view covers the whole window, so setContentView must already have
    // run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetPswActivity_ViewBinding(ForgetPswActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, so the layout must
    // contain all ten views.
    target.etForgetPhone = Utils.findRequiredViewAsType(source, R.id.et_forget_phone, "field 'etForgetPhone'", EditText.class);
    target.etForgetCode = Utils.findRequiredViewAsType(source, R.id.et_forget_code, "field 'etForgetCode'", EditText.class);
    target.cbGetCode = Utils.findRequiredViewAsType(source, R.id.cb_getCode, "field 'cbGetCode'", CodeButton.class);
    target.rlCode = Utils.findRequiredViewAsType(source, R.id.rl_code, "field 'rlCode'", RelativeLayout.class);
    target.etForgetNewPsw = Utils.findRequiredViewAsType(source, R.id.et_forget_new_psw, "field 'etForgetNewPsw'", EditText.class);
    target.tvBottomConfirm = Utils.findRequiredViewAsType(source, R.id.tv_bottom_confirm, "field 'tvBottomConfirm'", Button.class);
    target.rlPhone = Utils.findRequiredViewAsType(source, R.id.rl_phone, "field 'rlPhone'", RelativeLayout.class);
    target.rlNewPsw = Utils.findRequiredViewAsType(source, R.id.rl_new_psw, "field 'rlNewPsw'", RelativeLayout.class);
    target.ivTitleBack = Utils.findRequiredViewAsType(source, R.id.iv_login_back, "field 'ivTitleBack'", ImageView.class);
    target.tvHeader = Utils.findRequiredViewAsType(source, R.id.header, "field 'tvHeader'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgetPswActivity target = this.target;
    // A second call throws instead of touching an activity that was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etForgetPhone = null;
    target.etForgetCode = null;
    target.cbGetCode = null;
    target.rlCode = null;
    target.etForgetNewPsw = null;
    target.tvBottomConfirm = null;
    target.rlPhone = null;
    target.rlNewPsw = null;
    target.ivTitleBack = null;
    target.tvHeader = null;
  }
}
