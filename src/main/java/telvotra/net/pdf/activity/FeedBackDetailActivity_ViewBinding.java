/*
 * Binds FeedBackDetailActivity's views to its fields and sends taps on the back image and the
 * bottom submit button to the activity's onViewClicked. unbind reverses this. The one-argument
 * constructor searches from the window's decor view, so the activity's content must already be
 * set. The two-argument form accepts any root view. unbind may run once: it clears target first,
 * then nulls every field and detaches both click listeners.
 */
package telvotra.net.pdf.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import gallery.demo.com.gallery.view.GalleryView;

import telvotra.net.pdf.R;

public class FeedBackDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first in unbind, so a null here means the bindings are
   * already gone.
   */
  private FeedBackDetailActivity target;

  /**
   * Kept so unbind can remove the back image's click listener after the activity field has been
   * nulled.
   */
  private View view2131230980;

  /**
   * Kept for the same reason for the bottom submit button.
   */
  private View view2131230789;

  @UiThread
  public FeedBackDetailActivity_ViewBinding(FeedBackDetailActivity target) {
    // The decor view is the window's top view, so every id in the activity layout can be found
    // from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedBackDetailActivity_ViewBinding(final FeedBackDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent. The message names both the field and the
    // method, so the error shows what needed the view.
    view = Utils.findRequiredView(source, R.id.iv_login_back, "field 'ivLoginBack' and method 'onViewClicked'");
    // castView checks the type. A view with this id that is not an ImageView fails here rather
    // than later in the activity.
    target.ivLoginBack = Utils.castView(view, R.id.iv_login_back, "field 'ivLoginBack'", ImageView.class);
    view2131230980 = view;
    // The debouncing listener drops a tap that arrives before the previous tap has been handled,
    // which guards against double submits.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both clickable views call the same method, which must tell them apart by the view it
        // receives.
        target.onViewClicked(p0);
      }
    });
    // The remaining views are bound without listeners. Each throws if its id is missing or has the
    // wrong type.
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", TextView.class);
    target.feedBackOldQuestion = Utils.findRequiredViewAsType(source, R.id.feedBack_old_question, "field 'feedBackOldQuestion'", TextView.class);
    target.rlvFeedBackImg = Utils.findRequiredViewAsType(source, R.id.rlv_feed_back_img, "field 'rlvFeedBackImg'", RecyclerView.class);
    target.rlvFeedBackReply = Utils.findRequiredViewAsType(source, R.id.rlv_feed_back_reply, "field 'rlvFeedBackReply'", RecyclerView.class);
    target.etSubmitQuestion = Utils.findRequiredViewAsType(source, R.id.et_submit_question, "field 'etSubmitQuestion'", EditText.class);
    target.rlvFeedBackSubmit = Utils.findRequiredViewAsType(source, R.id.rlv_feed_back_submit, "field 'rlvFeedBackSubmit'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.bt_bottom_submit, "field 'btBottomSubmit' and method 'onViewClicked'");
    target.btBottomSubmit = Utils.castView(view, R.id.bt_bottom_submit, "field 'btBottomSubmit'", Button.class);
    view2131230789 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.feedbackRefreshLayout = Utils.findRequiredViewAsType(source, R.id.feedback_refreshLayout, "field 'feedbackRefreshLayout'", SmartRefreshLayout.class);
    target.feedbackGalleryView = Utils.findRequiredViewAsType(source, R.id.feedback_gallery_view, "field 'feedbackGalleryView'", GalleryView.class);
    target.feedbackRootView = Utils.findRequiredViewAsType(source, R.id.feedback_root_view, "field 'feedbackRootView'", RelativeLayout.class);
    target.feedbackGridView = Utils.findRequiredViewAsType(source, R.id.feedback_grid_view, "field 'feedbackGridView'", GridView.class);
    target.llFeedBack = Utils.findRequiredViewAsType(source, R.id.ll_feed_back, "field 'llFeedBack'", LinearLayout.class);
    target.llReply = Utils.findRequiredViewAsType(source, R.id.ll_reply, "field 'llReply'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedBackDetailActivity target = this.target;
    // A second unbind call fails loudly instead of silently nulling the fields of a released
    // activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLoginBack = null;
    target.header = null;
    target.feedBackOldQuestion = null;
    target.rlvFeedBackImg = null;
    target.rlvFeedBackReply = null;
    target.etSubmitQuestion = null;
    target.rlvFeedBackSubmit = null;
    target.btBottomSubmit = null;
    target.feedbackRefreshLayout = null;
    target.feedbackGalleryView = null;
    target.feedbackRootView = null;
    target.feedbackGridView = null;
    target.llFeedBack = null;
    target.llReply = null;

    // The saved view references are used here because the activity's own fields were nulled above.
    view2131230980.setOnClickListener(null);
    view2131230980 = null;
    view2131230789.setOnClickListener(null);
    view2131230789 = null;
  }
}
