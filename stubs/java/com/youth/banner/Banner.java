/*
 * Stand-in for youth Banner (com.youth.banner, 1.4 API), which no registry serves: a ViewPager of
 * the images, loaded by the given loader, with a row of dots that marks the current page, and an
 * optional auto play.
 */
package com.youth.banner;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.youth.banner.loader.ImageLoaderInterface;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the loader's pages and draws plain square dots only for style 1, leaving out the library's
 * titles and number indicators. Touches do not pause auto play as they do in the library.
 */
public class Banner extends FrameLayout {
    private static final int CIRCLE_INDICATOR = 1;
    private final ViewPager pager;
    private final LinearLayout dots;
    private List<?> images = new ArrayList<>();
    private ImageLoaderInterface loader;
    private int style, delayTime = 2000;
    private boolean autoPlay = true;
    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            if (images.size() > 1) {
                // From the last page it scrolls back across every page to the first, where the
                // library adds edge copies so that it loops seamlessly.
                pager.setCurrentItem((pager.getCurrentItem() + 1) % images.size());
                postDelayed(this, delayTime);
            }
        }
    };

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        pager.setId(View.generateViewId());
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        dots = new LinearLayout(context);
        addView(dots, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                markDot(position);
            }
        });
    }

    public Banner setBannerStyle(int bannerStyle) {
        style = bannerStyle;
        return this;
    }

    /** 5 left, 6 center, 7 right. */
    public Banner setIndicatorGravity(int type) {
        dots.setGravity(type == 5 ? Gravity.START : type == 7 ? Gravity.END : Gravity.CENTER_HORIZONTAL);
        return this;
    }

    public Banner setImages(List<?> imageUrls) {
        images = imageUrls;
        return this;
    }

    public Banner setImageLoader(ImageLoaderInterface imageLoader) {
        loader = imageLoader;
        return this;
    }

    public Banner setOffscreenPageLimit(int limit) {
        pager.setOffscreenPageLimit(limit);
        return this;
    }

    public Banner setBannerAnimation(Class<? extends ViewPager.PageTransformer> transformer) {
        try {
            pager.setPageTransformer(true, transformer.newInstance());
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(e);
        }
        return this;
    }

    public Banner setDelayTime(int delayTime) {
        this.delayTime = delayTime;
        return this;
    }

    public Banner isAutoPlay(boolean isAutoPlay) {
        autoPlay = isAutoPlay;
        return this;
    }

    /**
     * Each call adds another listener to the pager, while the library keeps one listener and
     * replaces it.
     */
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        pager.addOnPageChangeListener(listener);
    }

    /** Builds the pages and the dots from the settings above. */
    @SuppressWarnings("unchecked")
    public Banner start() {
        final List<View> pages = new ArrayList<>();
        dots.removeAllViews();
        for (Object image : images) {
            View page = loader.createImageView(getContext());
            loader.displayImage(getContext(), image, page);
            pages.add(page);
            if (style == CIRCLE_INDICATOR) {
                View dot = new View(getContext());
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(16, 16);
                params.setMargins(8, 8, 8, 24);
                dots.addView(dot, params);
            }
        }
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                container.addView(pages.get(position));
                return pages.get(position);
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        markDot(0);
        removeCallbacks(next);
        if (autoPlay) {
            postDelayed(next, delayTime);
        }
        return this;
    }

    private void markDot(int position) {
        for (int i = 0; i < dots.getChildCount(); i++) {
            dots.getChildAt(i).setBackgroundColor(i == position ? Color.WHITE : Color.GRAY);
        }
    }
}
