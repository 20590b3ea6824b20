/*
 * Connects FileManagerFragment to its layout for ButterKnife: the constructor finds the file list,
 * the root LinearLayout and the refresh layout in the inflated view and stores each in its
 * fragment field. unbind sets all three fields to null and drops this binder's reference to the
 * fragment. That makes the binder single-use and lets the fragment's null checks detect a
 * torn-down view.
 */
package telvotra.net.pdf.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import telvotra.net.pdf.R;

public class FileManagerFragment_ViewBinding implements Unbinder {
  private FileManagerFragment target;

  @UiThread
  public FileManagerFragment_ViewBinding(FileManagerFragment target, View source) {
    this.target = target;

    // Each lookup is required: a missing view or one of the wrong type fails at bind time, and the
    // description string names the field in that error.
    target.fileManagerRlv = Utils.findRequiredViewAsType(source, R.id.fileManager_recyclerView, "field 'fileManagerRlv'", RecyclerView.class);
    target.fileManagerFragment = Utils.findRequiredViewAsType(source, R.id.fileManagerFragment, "field 'fileManagerFragment'", LinearLayout.class);
    target.fileRefreshLayout = Utils.findRequiredViewAsType(source, R.id.file_refreshLayout, "field 'fileRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FileManagerFragment target = this.target;
    // A second unbind finds target already null and throws, so the fragment must call it once per
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the fragment's view fields are null until the next bind, which
    // onDestroy relies on when it checks fileRefreshLayout.
    target.fileManagerRlv = null;
    target.fileManagerFragment = null;
    target.fileRefreshLayout = null;
  }
}
