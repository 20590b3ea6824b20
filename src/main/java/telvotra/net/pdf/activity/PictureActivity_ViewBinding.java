/*
 * Connects PictureActivity's back icon, title text and image view to views found by id, and nulls
 * them again in unbind. The activity registers its own click listener on the back icon, so this
 * binding attaches no listeners.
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

/**
 * Binds the picture viewer's title bar and image.
 */
public class PictureActivity_ViewBinding implements Unbinder {
  private PictureActivity target;

  @UiThread
  public PictureActivity_ViewBinding(PictureActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * If any id is missing or has the wrong view type, the lookup throws with the quoted field
   * description.
   */
  @UiThread
  public PictureActivity_ViewBinding(PictureActivity target, View source) {
    this.target = target;

    target.ivGraBack = Utils.findRequiredViewAsType(source, R.id.iv_gra_back, "field 'ivGraBack'", ImageView.class);
    target.tvGraTitle = Utils.findRequiredViewAsType(source, R.id.tv_gra_title, "field 'tvGraTitle'", TextView.class);
    target.ivPicture = Utils.findRequiredViewAsType(source, R.id.iv_picture, "field 'ivPicture'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PictureActivity target = this.target;
    // Clearing target before the fields makes any later unbind call fail fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivGraBack = null;
    target.tvGraTitle = null;
    target.ivPicture = null;
  }
}
