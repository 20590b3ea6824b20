/*
 * Fills HomeFragment's banner, header, tab and pager fields from a root view. Only the two tab
 * views get debounced listeners, both calling target.onViewClicked. The binding keeps those two
 * views so unbind can detach their listeners after it nulls the fragment's fields. unbind runs
 * once; a second call throws.
 */
package telvotra.net.pdf.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.bingoogolapple.bgabanner.BGABanner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import telvotra.net.pdf.R;
import telvotra.net.pdf.customView.MyCutomViewPager;

/**
 * Binds the home tab's banner, tabs and pager; the two tabs go to onViewClicked.
 */
public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  /**
   * Kept so unbind can remove listeners after the fragment fields are nulled.
   */
  private View PDFToOthersView;
  private View othersToPDFView;

  /**
   * Runs on the UI thread. Each lookup is required, so a missing id or wrong view type throws.
   */
  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    target.homeBanner = Utils.findRequiredViewAsType(source, R.id.home_banner, "field 'homeBanner'", BGABanner.class);
    target.rlBanner = Utils.findRequiredViewAsType(source, R.id.rl_banner, "field 'rlBanner'", RelativeLayout.class);
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", TextView.class);
    // The id home_PDFToOthers is bound to the field PDFToOthers; the field names drop the home_
    // prefix.
    view = Utils.findRequiredView(source, R.id.home_PDFToOthers, "field 'PDFToOthers' and method 'onViewClicked'");
    target.PDFToOthers = Utils.castView(view, R.id.home_PDFToOthers, "field 'PDFToOthers'", TextView.class);
    PDFToOthersView = view;
    // The debounced listener lets one click through and then ignores further debounced clicks
    // until the next main-thread pass.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_othersToPDF, "field 'othersToPDF' and method 'onViewClicked'");
    target.othersToPDF = Utils.castView(view, R.id.home_othersToPDF, "field 'othersToPDF'", TextView.class);
    othersToPDFView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The pager field is typed as the app's own MyCutomViewPager, so the layout must use that
    // class.
    target.homeViewPager = Utils.findRequiredViewAsType(source, R.id.home_view_pager, "field 'homeViewPager'", MyCutomViewPager.class);
    target.view3 = Utils.findRequiredViewAsType(source, R.id.view3, "field 'view3'", View.class);
    // The field rlTopTitle is bound to top_title_view.
    target.rlTopTitle = Utils.findRequiredViewAsType(source, R.id.top_title_view, "field 'rlTopTitle'", RelativeLayout.class);
  }

  /**
   * Single use; target being null means the bindings were already cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.homeBanner = null;
    target.rlBanner = null;
    target.header = null;
    target.PDFToOthers = null;
    target.othersToPDF = null;
    target.homeViewPager = null;
    target.view3 = null;
    target.rlTopTitle = null;

    // Removing the listeners drops their hold on the fragment.
    PDFToOthersView.setOnClickListener(null);
    PDFToOthersView = null;
    othersToPDFView.setOnClickListener(null);
    othersToPDFView = null;
  }
}
