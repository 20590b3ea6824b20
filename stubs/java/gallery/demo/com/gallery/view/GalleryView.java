/*
 * Stand-in for the gallery module's GalleryView (gallery.demo.com.gallery), whose view the first
 * commit does not hold: it shows the photos full size in a pager, starting at the tapped one, and
 * a tap on a photo closes it.
 */
package gallery.demo.com.gallery.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;

import gallery.demo.com.gallery.model.GalleryPhotoModel;

import java.util.List;

public class GalleryView extends RelativeLayout {
    private final ViewPager pager;

    public GalleryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        pager.setId(View.generateViewId());
        pager.setBackgroundColor(Color.BLACK);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void showPhotoGallery(int index, final List<GalleryPhotoModel> photos, ImageView clickedView) {
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return photos.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView photo = new ImageView(getContext());
                Object source = photos.get(position).photoSource;
                if (source instanceof Integer) {
                    photo.setImageResource((Integer) source);
                } else if (source instanceof Bitmap) {
                    photo.setImageBitmap((Bitmap) source);
                } else {
                    Glide.with(getContext()).load(source).into(photo);
                }
                photo.setOnClickListener(v -> setVisibility(GONE));
                container.addView(photo);
                return photo;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        pager.setCurrentItem(index, false);
        setVisibility(VISIBLE);
    }
}
