/*
 * Runs the profile tab: the stored nickname, id and avatar, an unread-message badge, VIP state, a
 * tappable ad, and menu rows that open other screens. Each time the fragment resumes or is shown
 * again, initNet sends three separate requests whose answers may arrive in any order. Each answer
 * updates its own views: the message badge, the VIP badge against the VIP row, or the ad image
 * with its id and link. One onClick handles every tap. The share row fetches share info, fills the
 * synchronised map through setShareValue, then hands that map to a SharePopupWindow in showShare.
 */
package telvotra.net.pdf.fragment;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutionException;

import telvotra.net.pdf.Base.BaseWebViewActivtiy;
import telvotra.net.pdf.Base.LazyLoadFragment;
import telvotra.net.pdf.Interface.BaseImp;
import telvotra.net.pdf.Interface.MainImp;
import telvotra.net.pdf.Interface.MessageImp;
import telvotra.net.pdf.Interface.NeedPerMission;
import telvotra.net.pdf.Interface.UserImp;
import telvotra.net.pdf.R;
import telvotra.net.pdf.activity.FeedBackActivity;
import telvotra.net.pdf.activity.MessageActivity;
import telvotra.net.pdf.activity.NeedHelpActivity;
import telvotra.net.pdf.activity.RecordActivity;
import telvotra.net.pdf.activity.SetUpActivity;
import telvotra.net.pdf.activity.VipActivity;
import telvotra.net.pdf.customView.HalfRoundImageView;
import telvotra.net.pdf.customView.TenctCircleImageView;
import telvotra.net.pdf.diglog.SharePopupWindow;
import telvotra.net.pdf.model.MessageStateModel;
import telvotra.net.pdf.model.ShareInfoModel;
import telvotra.net.pdf.model.SystemValueModel;
import telvotra.net.pdf.model.UserAdModel;
import telvotra.net.pdf.model.VipStatusModel;
import telvotra.net.pdf.newproject.PerMissionUtil;
import telvotra.net.pdf.utils.PageJump;
import telvotra.net.pdf.utils.SPManager;
import telvotra.net.pdf.utils.StatusBarUtil;
import telvotra.net.pdf.utils.StringUtil;
import telvotra.net.pdf.utils.newutil.WebHtmlUtil;

public class UserFragment extends LazyLoadFragment implements View.OnClickListener {
    @BindView(R.id.header)
    TextView header;
    @BindView(R.id.iv_message)
    ImageView ivMessage;
    @BindView(R.id.mine_nick_name)
    TextView mineNickName;
    @BindView(R.id.mine_head_img)
    TenctCircleImageView mineHeadImg;
    @BindView(R.id.rl_about_us)
    RelativeLayout rlAboutUs;
    Unbinder unbinder;
    @BindView(R.id.rl_share)
    RelativeLayout rlShare;
    @BindView(R.id.iv_mine_ad)
    HalfRoundImageView ivMineAd;
    @BindView(R.id.top_title_view)
    RelativeLayout rlTopTitle;
    @BindView(R.id.rl_record)
    RelativeLayout rlRecord;
    @BindView(R.id.rl_feedBack)
    RelativeLayout rlFeedBack;
    @BindView(R.id.rl_vip)
    RelativeLayout rlVip;
    @BindView(R.id.rl_need_help)
    RelativeLayout rlNeedHelp;
    @BindView(R.id.iv_setUp)
    ImageView ivSetUp;
    @BindView(R.id.iv_mine_vipStatus)
    ImageView ivMineVipStatus;
    private String adContentUrl;
    /**
     * Id and link of the last ad received; both stay at their defaults (0 and null) until the ad
     * request succeeds.
     */
    private int adID;
    private String adLink;
    @BindView(R.id.mine_userId)
    TextView mineUserId;
    @BindView(R.id.iv_new_message)
    ImageView ivNewMessage;

    /**
     * Share data for SharePopupWindow under the keys shareUrl, shareContent, shareTitle and
     * shareImage.
     */
    private Map<String, Object> map = Collections.synchronizedMap(new HashMap<String, Object>());

    /**
     * Status is refreshed on every resume, and also when the fragment is shown again via
     * onHiddenChanged.
     */
    @Override
    public void onResume() {
        super.onResume();
        initNet();
    }

    @Override
    protected int setContentView() {
        return R.layout.fragment_user;
    }


    /**
     * Fills the profile from values in SPManager; for a user id of 123 the id line reads "ID:123".
     * The avatar is loaded only while getIsShowResetPsw is false.
     */
    @Override
    protected void lazyLoad() {
        String nickName = SPManager.getNickName(getContext());
        String userId = SPManager.getUserId();
        mineNickName.setText(nickName);
        mineUserId.setText(String.format("ID:%s", userId));
        if (!SPManager.getIsShowResetPsw()) {
            Glide.with(getContext()).load(SPManager.getUserHead(getContext())).into(mineHeadImg);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        if (!hidden) {
            initNet();
        }
    }

    /**
     * The three requests do not depend on each other, so one failing leaves the others' views as
     * they were.
     */
    private void initNet() {
        MessageImp.getUnReadMessage(new BaseImp.DataModel<MessageStateModel>() {
            @Override
            public void Error(String s) {

            }

            @Override
            public void Success(MessageStateModel s) {
                // A late answer after the view is gone has no views to update.
                if (getView() == null) {
                    return;
                }
                // A null answer or a count of 0 hides the badge; a count of 3, say, shows it.
                if (s != null && s.getCount() > 0) {
                    ivNewMessage.setVisibility(View.VISIBLE);
                } else {
                    ivNewMessage.setVisibility(View.GONE);
                }
            }
        });
        MainImp.getVipStatus(new BaseImp.DataModel<VipStatusModel>() {
            @Override
            public void Error(String s) {


            }

            @Override
            public void Success(VipStatusModel data) {
                // The getView check skips updates after the view has been destroyed and its fields
                // cleared.
                if (data != null && getView() != null) {
                    // A vip value of 0 hides the VIP badge and shows the VIP row; any other value
                    // does the opposite.
                    if (data.getVip() == 0) {
                        ivMineVipStatus.setVisibility(View.GONE);
                        rlVip.setVisibility(View.VISIBLE);

                    } else {
                        ivMineVipStatus.setVisibility(View.VISIBLE);
                        rlVip.setVisibility(View.GONE);
                    }
                }
            }
        });
        UserImp.getUserAdPage(new BaseImp.DataModel<UserAdModel>() {
            @Override
            public void Error(String s) {


            }

            @Override
            public void Success(UserAdModel data) {
                if (data != null && data.getAd() != null) {
                    // The ad id and link are kept for the ad click. A response without an ad
                    // changes nothing.
                    adID = data.getAd().getId();
                    adLink = data.getAd().getLink();
                    // With no picture the image is hidden, but the id and link above are still
                    // replaced.
                    if (StringUtil.isNotNull(data.getAd().getPic())) {
                        ivMineAd.setVisibility(View.VISIBLE);
                        Glide.with(getContext()).load(data.getAd().getPic()).into(ivMineAd);
                    } else {
                        ivMineAd.setVisibility(View.GONE);
                    }

                }
            }
        });
    }

    /**
     * Url, content and title are written on the caller's thread. The logo is fetched on a new
     * thread because Glide's get() blocks until the 80x80 bitmap is ready. If that load is
     * interrupted or fails, the error is printed and shareImage is not written.
     */
    public void setShareValue(ShareInfoModel data) {
        map.put("shareUrl", data.getShareUrl());
        map.put("shareContent", data.getShareContent());
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Bitmap bitmap = Glide.with(getContext()).asBitmap().load(data.getShareLogo()).into(80, 80).get();
                    // The map is written from this thread and the caller's thread, so it is
                    // synchronised.
                    map.put("shareImage", bitmap);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                } catch (ExecutionException e) {
                    e.printStackTrace();
                }
            }
        }).start();
        map.put("shareTitle", data.getShareTitle());
    }

    /**
     * Shows the message and settings icons and routes every tappable row through onClick.
     */
    @Override
    public void initView() {
        super.initView();
        header.setText("我的");
        ivMessage.setVisibility(View.VISIBLE);
        ivSetUp.setVisibility(View.VISIBLE);
        rlAboutUs.setOnClickListener(this);
        rlShare.setOnClickListener(this);
        ivMineAd.setOnClickListener(this);
        rlFeedBack.setOnClickListener(this);
        rlRecord.setOnClickListener(this);
        rlVip.setOnClickListener(this);
        rlNeedHelp.setOnClickListener(this);
        ivMessage.setOnClickListener(this);
        ivSetUp.setOnClickListener(this);
        StatusBarUtil.setStatusBar(getActivity(), false, false);
        StatusBarUtil.setStatusTextColor(true, getActivity());
        if (rlTopTitle != null) {
            RelaTop(rlTopTitle);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_message:
                PageJump.startActivity(getContext(), MessageActivity.class);
                break;
            // The ad is opened in the web view screen without a header, and only after linkJumpTo
            // reports success, using the adLink stored by the last ad response.
            case R.id.iv_mine_ad:
                MainImp.linkJumpTo(adID, new BaseImp.DataModel<String>() {
                    @Override
                    public void Error(String s) {

                    }

                    @Override
                    public void Success(String s) {
                        Intent intent = new Intent(getContext(), BaseWebViewActivtiy.class);
                        intent.putExtra("url", adLink);
                        intent.putExtra("needHeader", false);
                        startActivity(intent);

                    }
                });
                break;
            case R.id.iv_setUp:
                PageJump.startActivity(getContext(), SetUpActivity.class);
                break;
            case R.id.rl_about_us:
                getValue();
                break;
            // Share runs in order: fetch share info, fill the map, then show the popup; a null
            // answer does nothing.
            case R.id.rl_share:
                UserImp.getShareInfo(getContext(), new BaseImp.DataModel<ShareInfoModel>() {
                    @Override
                    public void Error(String s) {

                    }

                    @Override
                    public void Success(ShareInfoModel data) {
                        if (data != null) {
                            setShareValue(data);
                            showShare();
                        }

                    }
                });

                break;
            case R.id.rl_feedBack:
                PageJump.startActivity(getContext(), FeedBackActivity.class);
                break;
            case R.id.rl_record:
                PageJump.startActivity(getContext(), RecordActivity.class);
                break;
            case R.id.rl_vip:
                PageJump.startActivity(getContext(), VipActivity.class);
                break;
            case R.id.rl_need_help:
                PageJump.startActivity(getContext(), NeedHelpActivity.class);
                break;
        }
    }

    /**
     * The loading dialog is dismissed on both success and error. About-us text is shown only when
     * present and not empty.
     */
    private void getValue() {
        showDialog();
        MainImp.getSystemValue(2, new BaseImp.DataModel<SystemValueModel>() {
            @Override
            public void Error(String s) {
                dismissDialog();

            }

            @Override
            public void Success(SystemValueModel data) {
                dismissDialog();
                if (data != null && StringUtil.isNotNull(data.getAbout_us())) {
                    WebHtmlUtil.getHtml(data.getAbout_us(), getActivity(), "关于我们");
                }
            }
        });
    }

    /**
     * The popup is built only when requestPerMission returns true, and it is anchored to the
     * fragment_mine view found in the activity.
     */
    @NeedPerMission(code = 1, value = Manifest.permission.WRITE_EXTERNAL_STORAGE)
    public void showShare() {
        if (PerMissionUtil.requestPerMission(this)) {
            SharePopupWindow sharePopupWindow = new SharePopupWindow(getActivity(), getActivity().findViewById(R.id.fragment_mine), "share");
            sharePopupWindow.setMap(map);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, rootView);
        // The HTML loading helper is set up when the view is created, before the about-us row can
        // be tapped.
        WebHtmlUtil.intLoadingHtml(getContext());
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
