/*
 * Connects RegisterActivity's form to the inflated layout and routes seven clickable views to the
 * activity's single onViewClicked, which has to tell them apart by view id. For each clickable
 * view the constructor looks the view up once, casts it into the activity field, keeps the raw
 * view in a private field and attaches a debounced listener. The title views and the three
 * EditTexts are bound without listeners. unbind first nulls the activity fields and then detaches
 * every listener through the views it kept.
 */
package telvotra.net.pdf.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import telvotra.net.pdf.R;
import telvotra.net.pdf.utils.newutil.CodeButton;

/**
 * Binds the registration form; its buttons and links go to onViewClicked.
 */
public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  /**
   * These references exist because unbind nulls the activity's fields before it removes the
   * listeners; after that, they are the only way left to reach the views.
   */
  private View btBottomRegisterView;
  private View registerGetCodeView;
  private View tvTitleRightView;
  private View tvRegisterAgreeMentView;
  private View tv_login_privateMentView;
  private View ivRegisterQqView;
  private View ivRegisterWeChatView;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final so that the anonymous listeners below can capture it.
   */
  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description if the id is absent under source, so a layout
    // missing any bound id fails at bind time rather than on the first click.
    view = Utils.findRequiredView(source, R.id.bt_bottom_register, "field 'btBottomRegister' and method 'onViewClicked'");
    // castView checks the found view's class and reports a mismatch with the field description,
    // for example if bt_bottom_register were not a Button.
    target.btBottomRegister = Utils.castView(view, R.id.bt_bottom_register, "field 'btBottomRegister'", Button.class);
    btBottomRegisterView = view;
    // ButterKnife's DebouncingOnClickListener ignores a second click that arrives before the first
    // has been handled, so a double tap does not reach onViewClicked twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.register_getCode, "field 'registerGetCode' and method 'onViewClicked'");
    // The cast only checks that the inflated view really is a CodeButton; setting up its behaviour
    // is left to the activity.
    target.registerGetCode = Utils.castView(view, R.id.register_getCode, "field 'registerGetCode'", CodeButton.class);
    registerGetCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click binding use the one-step find-and-cast, and no private reference is
    // kept for them.
    target.ivTitleBack = Utils.findRequiredViewAsType(source, R.id.iv_login_back, "field 'ivTitleBack'", ImageView.class);
    target.tvHeader = Utils.findRequiredViewAsType(source, R.id.header, "field 'tvHeader'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvTitleRight' and method 'onViewClicked'");
    target.tvTitleRight = Utils.castView(view, R.id.tv_right, "field 'tvTitleRight'", TextView.class);
    tvTitleRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register_agreeMent, "field 'tvRegisterAgreeMent' and method 'onViewClicked'");
    target.tvRegisterAgreeMent = Utils.castView(view, R.id.tv_register_agreeMent, "field 'tvRegisterAgreeMent'", TextView.class);
    tvRegisterAgreeMentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_privateMent, "field 'tv_login_privateMent' and method 'onViewClicked'");
    target.tv_login_privateMent = Utils.castView(view, R.id.tv_login_privateMent, "field 'tv_login_privateMent'", TextView.class);
    tv_login_privateMentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The three input fields are bound only so the activity can read them; nothing listens to them
    // here.
    target.etRegisterCode = Utils.findRequiredViewAsType(source, R.id.et_register_code, "field 'etRegisterCode'", EditText.class);
    target.etRegisterPhone = Utils.findRequiredViewAsType(source, R.id.et_register_phone, "field 'etRegisterPhone'", EditText.class);
    target.etRegisterPsw = Utils.findRequiredViewAsType(source, R.id.et_register_psw, "field 'etRegisterPsw'", EditText.class);
    // ivRegisterQq and ivRegisterWeChat get the same handler as the buttons, so onViewClicked must
    // branch on their ids too.
    view = Utils.findRequiredView(source, R.id.iv_register_qq, "field 'ivRegisterQq' and method 'onViewClicked'");
    target.ivRegisterQq = Utils.castView(view, R.id.iv_register_qq, "field 'ivRegisterQq'", ImageView.class);
    ivRegisterQqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_register_weChat, "field 'ivRegisterWeChat' and method 'onViewClicked'");
    target.ivRegisterWeChat = Utils.castView(view, R.id.iv_register_weChat, "field 'ivRegisterWeChat'", ImageView.class);
    ivRegisterWeChatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterActivity target = this.target;
    // Throwing on a repeat call makes a double unbind visible; the null assignment below is what
    // arms that check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these lets the activity's fields stop pointing at views once the binding is gone.
    target.btBottomRegister = null;
    target.registerGetCode = null;
    target.ivTitleBack = null;
    target.tvHeader = null;
    target.tvTitleRight = null;
    target.tvRegisterAgreeMent = null;
    target.tv_login_privateMent = null;
    target.etRegisterCode = null;
    target.etRegisterPhone = null;
    target.etRegisterPsw = null;
    target.ivRegisterQq = null;
    target.ivRegisterWeChat = null;

    // Removing each listener drops the anonymous DebouncingOnClickListener, which holds the old
    // target, so the view no longer reaches back to the activity; the kept reference is then
    // released as well.
    btBottomRegisterView.setOnClickListener(null);
    btBottomRegisterView = null;
    registerGetCodeView.setOnClickListener(null);
    registerGetCodeView = null;
    tvTitleRightView.setOnClickListener(null);
    tvTitleRightView = null;
    tvRegisterAgreeMentView.setOnClickListener(null);
    tvRegisterAgreeMentView = null;
    tv_login_privateMentView.setOnClickListener(null);
    tv_login_privateMentView = null;
    ivRegisterQqView.setOnClickListener(null);
    ivRegisterQqView = null;
    ivRegisterWeChatView.setOnClickListener(null);
    ivRegisterWeChatView = null;
  }
}
