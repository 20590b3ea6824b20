/*
 * Connects LoginActivity's annotated view fields to the views of its layout and later releases
 * them. The one-argument constructor passes the activity's decor view to the two-argument one.
 * That constructor looks up each id in the source view and casts it to the field's type, failing
 * if a view is absent or of another type. unbind nulls every field and the stored target, and a
 * second call throws IllegalStateException.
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

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are bound. It is null after unbind, which is how a repeated unbind
   * is detected.
   */
  private LoginActivity target;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the whole window's decor view as the root, so every id must exist somewhere in the
    // activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    // Each string names the field in the error raised when that lookup fails.
    target.ivLoginBack = Utils.findRequiredViewAsType(source, R.id.iv_login_back, "field 'ivLoginBack'", ImageView.class);
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", TextView.class);
    target.tv_right = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tv_right'", TextView.class);
    target.tvLoginText = Utils.findRequiredViewAsType(source, R.id.tv_login_text, "field 'tvLoginText'", TextView.class);
    target.etLoginAccount = Utils.findRequiredViewAsType(source, R.id.et_login_Account, "field 'etLoginAccount'", EditText.class);
    target.cbGetCode = Utils.findRequiredViewAsType(source, R.id.cb_getCode, "field 'cbGetCode'", CodeButton.class);
    target.etLoginCode = Utils.findRequiredViewAsType(source, R.id.et_login_code, "field 'etLoginCode'", EditText.class);
    target.tvLoginPsw = Utils.findRequiredViewAsType(source, R.id.tv_login_psw, "field 'tvLoginPsw'", TextView.class);
    target.etLoginPsw = Utils.findRequiredViewAsType(source, R.id.et_login_psw, "field 'etLoginPsw'", EditText.class);
    target.tvBottomLogin = Utils.findRequiredViewAsType(source, R.id.tv_bottom_login, "field 'tvBottomLogin'", Button.class);
    target.rlLoginCode = Utils.findRequiredViewAsType(source, R.id.rl_login_code, "field 'rlLoginCode'", RelativeLayout.class);
    target.tvLoginForgetPsw = Utils.findRequiredViewAsType(source, R.id.tv_login_forget_psw, "field 'tvLoginForgetPsw'", TextView.class);
    target.tvFastLogin = Utils.findRequiredViewAsType(source, R.id.login_fast_phoneLogin, "field 'tvFastLogin'", TextView.class);
    target.tvLoginAgreeMent = Utils.findRequiredViewAsType(source, R.id.tv_login_agreeMent, "field 'tvLoginAgreeMent'", TextView.class);
    target.tv_login_privateMent = Utils.findRequiredViewAsType(source, R.id.tv_login_privateMent, "field 'tv_login_privateMent'", TextView.class);
    target.ivLoginWeChat = Utils.findRequiredViewAsType(source, R.id.iv_login_weChat, "field 'ivLoginWeChat'", ImageView.class);
    target.ivLoginQQ = Utils.findRequiredViewAsType(source, R.id.iv_login_qq, "field 'ivLoginQQ'", ImageView.class);
    target.tvLoginCode = Utils.findRequiredViewAsType(source, R.id.tv_login_Code, "field 'tvLoginCode'", TextView.class);
    target.rlLoginPsw = Utils.findRequiredViewAsType(source, R.id.rl_login_psw, "field 'rlLoginPsw'", RelativeLayout.class);
    target.text1 = Utils.findRequiredViewAsType(source, R.id.text1, "field 'text1'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // Clearing target right after the check means this unbinder can run only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views, so any later use of these
    // fields sees null.
    target.ivLoginBack = null;
    target.header = null;
    target.tv_right = null;
    target.tvLoginText = null;
    target.etLoginAccount = null;
    target.cbGetCode = null;
    target.etLoginCode = null;
    target.tvLoginPsw = null;
    target.etLoginPsw = null;
    target.tvBottomLogin = null;
    target.rlLoginCode = null;
    target.tvLoginForgetPsw = null;
    target.tvFastLogin = null;
    target.tvLoginAgreeMent = null;
    target.tv_login_privateMent = null;
    target.ivLoginWeChat = null;
    target.ivLoginQQ = null;
    target.tvLoginCode = null;
    target.rlLoginPsw = null;
    target.text1 = null;
  }
}
