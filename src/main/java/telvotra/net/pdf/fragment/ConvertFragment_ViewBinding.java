/*
 * Connects ConvertFragment to its layout for ButterKnife: the constructor finds the view with id
 * conver_recyclerView in the inflated layout and stores it in the fragment's field. unbind clears
 * that field and this binder's own reference, so the binder can be used only once.
 */
package telvotra.net.pdf.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import telvotra.net.pdf.R;

public class ConvertFragment_ViewBinding implements Unbinder {
  private ConvertFragment target;

  @UiThread
  public ConvertFragment_ViewBinding(ConvertFragment target, View source) {
    this.target = target;

    // The description string names the field in the error raised when the view is missing or has
    // the wrong type.
    target.converRecyclerView = Utils.findRequiredViewAsType(source, R.id.conver_recyclerView, "field 'converRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConvertFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.converRecyclerView = null;
  }
}
