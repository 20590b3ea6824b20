/*
 * Looks up FileDisplayActivity's back icon, title and content as required, type-checked views and
 * assigns them to its fields. No listener is attached, because the activity sets its own click
 * handler. unbind only sets the three fields to null.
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
 * Binds the document viewer's title bar and content.
 */
public class FileDisplayActivity_ViewBinding implements Unbinder {
  private FileDisplayActivity target;

  @UiThread
  public FileDisplayActivity_ViewBinding(FileDisplayActivity target) {
    // Searches from the window's decor view, so the views must already be part of the activity's
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FileDisplayActivity_ViewBinding(FileDisplayActivity target, View source) {
    this.target = target;

    target.ivGraBack = Utils.findRequiredViewAsType(source, R.id.iv_gra_back, "field 'ivGraBack'", ImageView.class);
    target.tvGraTitle = Utils.findRequiredViewAsType(source, R.id.tv_gra_title, "field 'tvGraTitle'", TextView.class);
    target.tvFileContent = Utils.findRequiredViewAsType(source, R.id.tv_file_content, "field 'tvFileContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FileDisplayActivity target = this.target;
    // Rejects a second unbind once target is null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivGraBack = null;
    target.tvGraTitle = null;
    target.tvFileContent = null;
  }
}
