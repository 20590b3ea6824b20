/*
 * ButterKnife binding for the splash screen. It looks up splash_img_bg as an ImageView in the
 * given view, or in the activity's decor view by default, and assigns it to mImgSplashBg. unbind
 * nulls both that field and the target, and a second unbind throws IllegalStateException.
 */
package telvotra.net.pdf.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import telvotra.net.pdf.R;

public class SplashActivtiy_ViewBinding implements Unbinder {
  private SplashActivtiy target;

  @UiThread
  public SplashActivtiy_ViewBinding(SplashActivtiy target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SplashActivtiy_ViewBinding(SplashActivtiy target, View source) {
    this.target = target;

    target.mImgSplashBg = Utils.findRequiredViewAsType(source, R.id.splash_img_bg, "field 'mImgSplashBg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SplashActivtiy target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgSplashBg = null;
  }
}
