/*
 * Runs the home tab: a two-page pager of ConvertFragment pages under two tab labels, and an image
 * banner filled from the network. ButterKnife binds the views in onCreateView and unbinds them in
 * onDestroyView. Both paging and label clicks go through changeTextView, so the highlighted label
 * follows the pager. Each time the fragment is shown again, initNet fetches banner data.
 * initBanner copies the picture URLs into bannerList and keeps the response in homeBannerModel. A
 * banner click looks up the same position in homeBannerModel to find the ad's id and link.
 */
package telvotra.net.pdf.fragment;

import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.bumptech.glide.Glide;
import com.yang.easyhttp.EasyHttpClient;

import java.util.ArrayList;
import java.util.List;

import telvotra.net.pdf.Base.LazyLoadFragment;
import telvotra.net.pdf.Interface.BaseImp;
import telvotra.net.pdf.Interface.MainImp;
import telvotra.net.pdf.R;
import telvotra.net.pdf.adapter.MyPagerAdapter;
import telvotra.net.pdf.customView.MyCutomViewPager;
import telvotra.net.pdf.model.HomeBannerModel;
import telvotra.net.pdf.utils.StatusBarUtil;

public class HomeFragment extends LazyLoadFragment implements BGABanner.Adapter<ImageView, String>,
        BGABanner.Delegate<ImageView, String> {
    /**
     * Pager pages in display order; initPages fills it and hands it to MyPagerAdapter.
     */
    List<Fragment> fragments = new ArrayList<>();
    @BindView(R.id.home_banner)
    BGABanner homeBanner;
    @BindView(R.id.rl_banner)
    RelativeLayout rlBanner;
    @BindView(R.id.header)
    TextView header;
    @BindView(R.id.home_PDFToOthers)
    TextView PDFToOthers;
    @BindView(R.id.home_othersToPDF)
    TextView othersToPDF;
    @BindView(R.id.home_view_pager)
    MyCutomViewPager homeViewPager;
    Unbinder unbinder;
    @BindView(R.id.view3)
    View view3;
    @BindView(R.id.top_title_view)
    RelativeLayout rlTopTitle;
    /**
     * Picture URLs in the same order as the ads in homeBannerModel, so banner position i refers to
     * ad i when clicked.
     */
    List<String> bannerList = new ArrayList<>();
    private int id;
    /**
     * Last banner response with at least one ad; onBannerItemClick reads the clicked ad's id and
     * link from it.
     */
    private HomeBannerModel homeBannerModel;
    String titleName;
    LinearLayout llYangMao;

    @Override
    protected int setContentView() {
        return R.layout.fragment_home;
    }

    /**
     * Sets up the header and status bar, builds the pager pages, then ties label styling to pager
     * scrolling.
     */
    @Override
    public void initView() {
        super.initView();
        header.setText("首页");
        header.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        rlTopTitle.setBackgroundResource(R.color.app_bg_gray);
        StatusBarUtil.setStatusBar(getActivity(), false, false);
        StatusBarUtil.setStatusTextColor(true, getActivity());
        if (rlTopTitle != null) {
            RelaTop(rlTopTitle);
        }
        initPages();
        // onPageScrolled fires over and over during a drag, with position set to the leftmost
        // visible page. Dragging from page 0 to page 1 keeps position 0 until page 1 has fully
        // settled, and only then is the second label highlighted.
        homeViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                changeTextView(position);
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * The title list only sets the page count: two ConvertFragment pages, each given its index (0
     * or 1) under the "position" argument.
     */
    private void initPages() {
        List<String> titleList = new ArrayList<>();
        titleList.add("PDF转其他");
        titleList.add("其他转PDF");
        for (int i = 0; i < titleList.size(); i++) {
            Fragment fragment = new ConvertFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("position", i);
            fragment.setArguments(bundle);
            fragments.add(fragment);
        }
        // A limit of 2 covers both pages, so the hidden page is kept alive while the other is
        // shown.
        homeViewPager.setOffscreenPageLimit(2);
        // The child fragment manager is used because the pages are nested inside this fragment.
        homeViewPager.setAdapter(new MyPagerAdapter(getChildFragmentManager(), fragments));
        homeViewPager.setCurrentItem(0);
    }

    /**
     * Index 0 makes the first label bold and darker and the second normal and lighter; index 1
     * does the reverse; any other index changes nothing.
     */
    public void changeTextView(int i) {
        switch (i) {
            case 0:
                PDFToOthers.setTextColor(ContextCompat.getColor(getContext(), R.color.color_333333));
                PDFToOthers.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                othersToPDF.setTextColor(ContextCompat.getColor(getContext(), R.color.color_5C5C5C));
                othersToPDF.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                break;
            case 1:
                othersToPDF.setTextColor(ContextCompat.getColor(getContext(), R.color.color_333333));
                othersToPDF.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                PDFToOthers.setTextColor(ContextCompat.getColor(getContext(), R.color.color_5C5C5C));
                PDFToOthers.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                break;
        }
    }


    @Override
    protected void lazyLoad() {

    }

    /**
     * Android calls this only when show/hide changes the hidden state, so the banner reloads each
     * time the tab is shown again.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        if (!hidden) {
            initNet();
        }
    }

    private void initNet() {
        MainImp.getHomeBanner(new BaseImp.DataModel<HomeBannerModel>() {
            @Override
            public void Error(String s) {
                // After onDestroyView the unbinder has cleared the bound fields, so a late error
                // must not touch rlBanner.
                if (getView() != null) {
                    rlBanner.setVisibility(View.GONE);
                }
            }

            @Override
            public void Success(HomeBannerModel data) {
                // A late answer after the view is gone has no views to update.
                if (getView() == null) {
                    return;
                }
                // An empty ad list hides the whole banner area instead of showing an empty banner.
                if (data.getAds().size() > 0) {
                    homeBannerModel = data;
                    Log.i("dataAds", data.getAds().toString());
                    rlBanner.setVisibility(View.VISIBLE);
                    initBanner(data);
                    // With one ad, auto-play is stopped so the single image does not cycle; with
                    // two or more it runs.
                    if (data.getAds().size() == 1) {
                        homeBanner.stopAutoPlay();
                    } else {
                        homeBanner.startAutoPlay();
                    }
                } else {
                    rlBanner.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Rebuilds bannerList from scratch so a repeated load does not add URLs twice, then registers
     * this fragment as adapter and click delegate before handing over the data.
     */
    private void initBanner(HomeBannerModel s) {
        bannerList.clear();
        for (int i = 0; i < s.getAds().size(); i++) {
            bannerList.add(s.getAds().get(i).getPic());
        }
        homeBanner.setAdapter(this);
        homeBanner.setDelegate(this);
        homeBanner.setAllowUserScrollable(true);
        homeBanner.setData(bannerList, null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, rootView);
        EasyHttpClient.init(getContext());
        EasyHttpClient.initDownloadEnvironment(2);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }


    /**
     * Called by the banner for each item; Glide loads the URL into the item view, centre-cropped,
     * without a fade.
     */
    @Override
    public void fillBannerItem(BGABanner banner, ImageView itemView, @Nullable String model, int position) {
        Glide.with(getActivity())
                .load(model)
                .centerCrop()
                .dontAnimate()
                .into(itemView);
    }

    /**
     * The ad at the clicked position is sent to linkJumpTo first. Only on success is its link
     * opened with a VIEW intent; the success string is not used and errors are ignored.
     */
    @Override
    public void onBannerItemClick(BGABanner banner, ImageView itemView, @Nullable String model, int position) {
        MainImp.linkJumpTo(homeBannerModel.getAds().get(position).getId(), new BaseImp.DataModel<String>() {
            @Override
            public void Error(String s) {

            }

            @Override
            public void Success(String data) {
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                Uri content_url = Uri.parse(homeBannerModel.getAds().get(position).getLink());
                intent.setData(content_url);
                startActivity(intent);
            }
        });
    }

    /**
     * Restyles the labels at once and jumps without animation; the pager's scroll callback then
     * applies the same styling again.
     */
    @OnClick({R.id.home_PDFToOthers, R.id.home_othersToPDF})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.home_PDFToOthers:
                changeTextView(0);
                homeViewPager.setCurrentItem(0, false);
                break;
            case R.id.home_othersToPDF:
                changeTextView(1);
                homeViewPager.setCurrentItem(1, false);
                break;
        }
    }

    /**
     * Auto-play restarts only after a later banner load that returns two or more ads.
     */
    @Override
    public void onStop() {
        super.onStop();
        homeBanner.stopAutoPlay();
    }
}
