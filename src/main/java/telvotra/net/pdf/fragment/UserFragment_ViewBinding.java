/*
 * Binds each @BindView field of UserFragment to the view with its id in the given root, checking
 * the view's type. unbind sets all those fields to null and forgets the target, so the fragment's
 * null checks on getView() guard against using them afterwards. No click listeners are bound here;
 * UserFragment registers itself as listener in initView.
 */
package telvotra.net.pdf.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import telvotra.net.pdf.R;
import telvotra.net.pdf.customView.HalfRoundImageView;
import telvotra.net.pdf.customView.TenctCircleImageView;

public class UserFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and set to null by unbind; null means the bindings are already cleared.
   */
  private UserFragment target;

  @UiThread
  public UserFragment_ViewBinding(UserFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view is not the expected type, and
    // puts the quoted field description in the error.
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", TextView.class);
    target.mineNickName = Utils.findRequiredViewAsType(source, R.id.mine_nick_name, "field 'mineNickName'", TextView.class);
    target.mineHeadImg = Utils.findRequiredViewAsType(source, R.id.mine_head_img, "field 'mineHeadImg'", TenctCircleImageView.class);
    target.rlAboutUs = Utils.findRequiredViewAsType(source, R.id.rl_about_us, "field 'rlAboutUs'", RelativeLayout.class);
    target.rlShare = Utils.findRequiredViewAsType(source, R.id.rl_share, "field 'rlShare'", RelativeLayout.class);
    target.ivMineAd = Utils.findRequiredViewAsType(source, R.id.iv_mine_ad, "field 'ivMineAd'", HalfRoundImageView.class);
    target.rlTopTitle = Utils.findRequiredViewAsType(source, R.id.top_title_view, "field 'rlTopTitle'", RelativeLayout.class);
    target.rlRecord = Utils.findRequiredViewAsType(source, R.id.rl_record, "field 'rlRecord'", RelativeLayout.class);
    target.rlFeedBack = Utils.findRequiredViewAsType(source, R.id.rl_feedBack, "field 'rlFeedBack'", RelativeLayout.class);
    target.rlVip = Utils.findRequiredViewAsType(source, R.id.rl_vip, "field 'rlVip'", RelativeLayout.class);
    target.rlNeedHelp = Utils.findRequiredViewAsType(source, R.id.rl_need_help, "field 'rlNeedHelp'", RelativeLayout.class);
    target.ivMessage = Utils.findRequiredViewAsType(source, R.id.iv_message, "field 'ivMessage'", ImageView.class);
    target.ivSetUp = Utils.findRequiredViewAsType(source, R.id.iv_setUp, "field 'ivSetUp'", ImageView.class);
    target.ivMineVipStatus = Utils.findRequiredViewAsType(source, R.id.iv_mine_vipStatus, "field 'ivMineVipStatus'", ImageView.class);
    target.mineUserId = Utils.findRequiredViewAsType(source, R.id.mine_userId, "field 'mineUserId'", TextView.class);
    target.ivNewMessage = Utils.findRequiredViewAsType(source, R.id.iv_new_message, "field 'ivNewMessage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserFragment target = this.target;
    // A second unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before its fields are cleared, so this binding no longer holds the
    // fragment.
    this.target = null;

    target.header = null;
    target.mineNickName = null;
    target.mineHeadImg = null;
    target.rlAboutUs = null;
    target.rlShare = null;
    target.ivMineAd = null;
    target.rlTopTitle = null;
    target.rlRecord = null;
    target.rlFeedBack = null;
    target.rlVip = null;
    target.rlNeedHelp = null;
    target.ivMessage = null;
    target.ivSetUp = null;
    target.ivMineVipStatus = null;
    target.mineUserId = null;
    target.ivNewMessage = null;
  }
}
