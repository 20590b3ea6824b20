/*
 * Connects SetUpActivity's header, four settings rows, two buttons and back icon to the inflated
 * layout. Every view except the header sends its clicks to one onViewClicked, which must branch on
 * view id. Each clickable view is found once, cast into the activity field, kept in a private
 * field and given a debounced listener. unbind nulls the activity fields and then uses the kept
 * views to remove each listener.
 */
package telvotra.net.pdf.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import telvotra.net.pdf.R;

/**
 * Binds the settings rows and buttons; their clicks go to onViewClicked.
 */
public class SetUpActivity_ViewBinding implements Unbinder {
  private SetUpActivity target;

  /**
   * Private copies of the clickable views; after unbind has nulled the activity's fields, only
   * these can still reach the views to detach their listeners.
   */
  private View rlChangePswView;
  private View rlUserXyView;
  private View rlUserPrivateView;
  private View rlCheckUpdateView;
  private View btExitView;
  private View ivLoginBackView;
  private View bt_unAccountView;

  @UiThread
  public SetUpActivity_ViewBinding(SetUpActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because each anonymous listener captures it to call onViewClicked.
   */
  @UiThread
  public SetUpActivity_ViewBinding(final SetUpActivity target, View source) {
    this.target = target;

    View view;
    // The header only displays text, so it is bound without a listener and without a private copy.
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", TextView.class);
    // A missing id throws here with this description, so every clickable row must exist in the
    // layout.
    view = Utils.findRequiredView(source, R.id.rl_change_psw, "field 'rlChangePsw' and method 'onViewClicked'");
    target.rlChangePsw = Utils.castView(view, R.id.rl_change_psw, "field 'rlChangePsw'", RelativeLayout.class);
    rlChangePswView = view;
    // Debouncing drops a second tap that arrives before the first one has been handled, so a
    // screen is not opened twice from one quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_user_xy, "field 'rlUserXy' and method 'onViewClicked'");
    target.rlUserXy = Utils.castView(view, R.id.rl_user_xy, "field 'rlUserXy'", RelativeLayout.class);
    rlUserXyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_user_private, "field 'rlUserPrivate' and method 'onViewClicked'");
    target.rlUserPrivate = Utils.castView(view, R.id.rl_user_private, "field 'rlUserPrivate'", RelativeLayout.class);
    rlUserPrivateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_check_update, "field 'rlCheckUpdate' and method 'onViewClicked'");
    target.rlCheckUpdate = Utils.castView(view, R.id.rl_check_update, "field 'rlCheckUpdate'", RelativeLayout.class);
    rlCheckUpdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_exit, "field 'btExit' and method 'onViewClicked'");
    target.btExit = Utils.castView(view, R.id.bt_exit, "field 'btExit'", Button.class);
    btExitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back icon is also routed to onViewClicked rather than to a separate handler, so that
    // method has to handle closing the screen.
    view = Utils.findRequiredView(source, R.id.iv_login_back, "field 'ivLoginBack' and method 'onViewClicked'");
    target.ivLoginBack = Utils.castView(view, R.id.iv_login_back, "field 'ivLoginBack'", ImageView.class);
    ivLoginBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // bt_unAccount keeps its name as written, both in the activity field and in this binding's
    // private copy.
    view = Utils.findRequiredView(source, R.id.bt_unAccount, "field 'bt_unAccount' and method 'onViewClicked'");
    target.bt_unAccount = Utils.castView(view, R.id.bt_unAccount, "field 'bt_unAccount'", Button.class);
    bt_unAccountView = view;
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
    SetUpActivity target = this.target;
    // Since target is nulled right after this check, a second unbind throws instead of touching
    // already-cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.header = null;
    target.rlChangePsw = null;
    target.rlUserXy = null;
    target.rlUserPrivate = null;
    target.rlCheckUpdate = null;
    target.btExit = null;
    target.ivLoginBack = null;
    target.bt_unAccount = null;

    // Setting each listener to null releases the closure that holds the old target, and the stored
    // view is then dropped as well.
    rlChangePswView.setOnClickListener(null);
    rlChangePswView = null;
    rlUserXyView.setOnClickListener(null);
    rlUserXyView = null;
    rlUserPrivateView.setOnClickListener(null);
    rlUserPrivateView = null;
    rlCheckUpdateView.setOnClickListener(null);
    rlCheckUpdateView = null;
    btExitView.setOnClickListener(null);
    btExitView = null;
    ivLoginBackView.setOnClickListener(null);
    ivLoginBackView = null;
    bt_unAccountView.setOnClickListener(null);
    bt_unAccountView = null;
  }
}
