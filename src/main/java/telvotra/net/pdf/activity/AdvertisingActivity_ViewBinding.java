/*
 * ButterKnife binding for AdvertisingActivity: the constructor looks up the ad image and skip
 * label by id in the given view and assigns them to the activity's fields, and unbind clears those
 * fields.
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

public class AdvertisingActivity_ViewBinding implements Unbinder {
  private AdvertisingActivity target;

  @UiThread
  public AdvertisingActivity_ViewBinding(AdvertisingActivity target) {
    // With no explicit root, views are searched in the window's decor view, so the layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdvertisingActivity_ViewBinding(AdvertisingActivity target, View source) {
    this.target = target;

    target.ivAdvtisingImg = Utils.findRequiredViewAsType(source, R.id.iv_advtising_img, "field 'ivAdvtisingImg'", ImageView.class);
    target.tvAdvtisingSkip = Utils.findRequiredViewAsType(source, R.id.tv_advtising_skip, "field 'tvAdvtisingSkip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdvertisingActivity target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAdvtisingImg = null;
    target.tvAdvtisingSkip = null;
  }
}
