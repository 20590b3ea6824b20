/*
 * Stand-in for BGABanner (cn.bingoogolapple.bgabanner, 2.x API), which no registry serves: a
 * ViewPager with one ImageView per model, filled by the adapter, with item clicks reported to the
 * delegate and an auto play that steps through the pages.
 */
package cn.bingoogolapple.bgabanner;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Here the banner is itself the ViewPager. The library's BGABanner is a RelativeLayout that holds
 * its own ViewPager.
 */
public class BGABanner extends ViewPager {
    private final List<View> views = new ArrayList<>();
    private List<?> models = new ArrayList<>();
    private Adapter adapter;
    private Delegate delegate;
    private boolean allowUserScrollable = true;
    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            if (views.size() > 1) {
                setCurrentItem((getCurrentItem() + 1) % views.size());
                postDelayed(this, 3000);
            }
        }
    };

    public interface Adapter<V extends View, M> {
        void fillBannerItem(BGABanner banner, V itemView, @Nullable M model, int position);
    }

    public interface Delegate<V extends View, M> {
        void onBannerItemClick(BGABanner banner, V itemView, @Nullable M model, int position);
    }

    public BGABanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(Adapter adapter) {
        this.adapter = adapter;
    }

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    public void setAllowUserScrollable(boolean allowUserScrollable) {
        this.allowUserScrollable = allowUserScrollable;
    }

    /**
     * The tips list is ignored in this stub, unlike the library's BGABanner, which shows each tip
     * as its page's caption.
     */
    @SuppressWarnings("unchecked")
    public void setData(List<?> models, List<String> tips) {
        this.models = models;
        views.clear();
        for (int i = 0; i < models.size(); i++) {
            final int position = i;
            ImageView itemView = new ImageView(getContext());
            itemView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            itemView.setOnClickListener(v -> {
                if (delegate != null) {
                    delegate.onBannerItemClick(this, (ImageView) v, this.models.get(position), position);
                }
            });
            if (adapter != null) {
                adapter.fillBannerItem(this, itemView, models.get(i), i);
            }
            views.add(itemView);
        }
        setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return views.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                container.addView(views.get(position));
                return views.get(position);
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
    }

    public void startAutoPlay() {
        stopAutoPlay();
        postDelayed(next, 3000);
    }

    public void stopAutoPlay() {
        removeCallbacks(next);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return allowUserScrollable && super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return allowUserScrollable && super.onTouchEvent(event);
    }
}
