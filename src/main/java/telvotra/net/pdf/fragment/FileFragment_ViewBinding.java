/*
 * Gives FileFragment the same field and click wiring. Each required view is found in the root view
 * by id, checked for type, and stored on the fragment. The five clickable views also get debounced
 * listeners that call onViewClicked, and the binding keeps them. unbind works once: it nulls the
 * fragment's fields, then detaches and forgets those listeners.
 */
package telvotra.net.pdf.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import telvotra.net.pdf.R;

/**
 * Binds the files tab's views; the tabs, search, manage and date range go to onViewClicked.
 */
public class FileFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null is what blocks a second unbind.
   */
  private FileFragment target;

  /**
   * Stored separately so listeners can still be removed after the fragment's fields have been
   * cleared.
   */
  private View filePDFToOthersView;
  private View fileOthersToPDFView;
  private View imgSearchView;
  private View tvRightView;
  private View tvFileTermView;

  /**
   * Call on the UI thread. Every lookup is required, so a layout without one of these ids or with
   * a different view type throws, and the quoted description names the field.
   */
  @UiThread
  public FileFragment_ViewBinding(final FileFragment target, View source) {
    this.target = target;

    View view;
    target.fileManagerRlv = Utils.findRequiredViewAsType(source, R.id.fileManager_recyclerView, "field 'fileManagerRlv'", RecyclerView.class);
    target.fragmentFileManager = Utils.findRequiredViewAsType(source, R.id.fragment_fileManager, "field 'fragmentFileManager'", RelativeLayout.class);
    // Found as a plain View first so the same object is cast into the field, given the listener,
    // and stored for unbind.
    view = Utils.findRequiredView(source, R.id.file_PDFToOthers, "field 'filePDFToOthers' and method 'onViewClicked'");
    target.filePDFToOthers = Utils.castView(view, R.id.file_PDFToOthers, "field 'filePDFToOthers'", TextView.class);
    filePDFToOthersView = view;
    // Debouncing blocks repeat clicks across all debounced views until its re-enable is posted
    // back on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // One handler serves every clickable view, so onViewClicked must branch on the view it
        // receives.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.file_othersToPDF, "field 'fileOthersToPDF' and method 'onViewClicked'");
    target.fileOthersToPDF = Utils.castView(view, R.id.file_othersToPDF, "field 'fileOthersToPDF'", TextView.class);
    fileOthersToPDFView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgSearch, "field 'imgSearch' and method 'onViewClicked'");
    target.imgSearch = Utils.castView(view, R.id.imgSearch, "field 'imgSearch'", ImageView.class);
    imgSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Plain typed lookups; these views get no listener.
    target.fileRefreshLayout = Utils.findRequiredViewAsType(source, R.id.file_refreshLayout, "field 'fileRefreshLayout'", SmartRefreshLayout.class);
    target.tvSavePath = Utils.findRequiredViewAsType(source, R.id.tv_save_path, "field 'tvSavePath'", TextView.class);
    target.rlTopTitle = Utils.findRequiredViewAsType(source, R.id.rl_top_title, "field 'rlTopTitle'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivGraBack = Utils.findRequiredViewAsType(source, R.id.iv_gra_back, "field 'ivGraBack'", ImageView.class);
    // The field header is bound to tv_gra_title, not to an id named header.
    target.header = Utils.findRequiredViewAsType(source, R.id.tv_gra_title, "field 'header'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_file_term, "field 'tvFileTerm' and method 'onViewClicked'");
    target.tvFileTerm = Utils.castView(view, R.id.tv_file_term, "field 'tvFileTerm'", TextView.class);
    tvFileTermView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etFileKeyWord = Utils.findRequiredViewAsType(source, R.id.et_file_key_word, "field 'etFileKeyWord'", EditText.class);
  }

  /**
   * Throws IllegalStateException if called again after the bindings are cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    FileFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work, so a repeated call fails at the check above.
    this.target = null;

    // Releases view references so the fragment does not keep the destroyed view tree.
    target.fileManagerRlv = null;
    target.fragmentFileManager = null;
    target.filePDFToOthers = null;
    target.fileOthersToPDF = null;
    target.imgSearch = null;
    target.fileRefreshLayout = null;
    target.tvSavePath = null;
    target.rlTopTitle = null;
    target.tvRight = null;
    target.ivGraBack = null;
    target.header = null;
    target.tvFileTerm = null;
    target.etFileKeyWord = null;

    // Detaching the listeners also drops their reference to the fragment.
    filePDFToOthersView.setOnClickListener(null);
    filePDFToOthersView = null;
    fileOthersToPDFView.setOnClickListener(null);
    fileOthersToPDFView = null;
    imgSearchView.setOnClickListener(null);
    imgSearchView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    tvFileTermView.setOnClickListener(null);
    tvFileTermView = null;
  }
}
