/*
 * ButterKnife binding for BaseWebViewActivtiy. It looks up four required views by id under a
 * source view and stores them in the activity's fields. unbind clears those fields again and can
 * run only once per binding.
 */
package telvotra.net.pdf.Base;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import telvotra.net.pdf.R;

public class BaseWebViewActivtiy_ViewBinding implements Unbinder {
  private BaseWebViewActivtiy target;

  @UiThread
  public BaseWebViewActivtiy_ViewBinding(BaseWebViewActivtiy target) {
    // With no explicit source, views are searched under the window's decor view, that is, the
    // whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseWebViewActivtiy_ViewBinding(BaseWebViewActivtiy target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent or the view has the wrong type; the quoted
    // field name is used in that error.
    target.webView = Utils.findRequiredViewAsType(source, R.id.base_webview, "field 'webView'", WebView.class);
    target.ivGraBack = Utils.findRequiredViewAsType(source, R.id.iv_gra_back, "field 'ivGraBack'", ImageView.class);
    target.tvGraTitle = Utils.findRequiredViewAsType(source, R.id.tv_gra_title, "field 'tvGraTitle'", TextView.class);
    target.ivShare = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'ivShare'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseWebViewActivtiy target = this.target;
    // target is nulled on the first unbind, so a second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.ivGraBack = null;
    target.tvGraTitle = null;
    target.ivShare = null;
  }
}
