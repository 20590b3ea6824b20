/*
 * Adds nothing to ViewPager except the two-argument constructor used when it is inflated from XML.
 */
package telvotra.net.pdf.customView;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * 首页转换分类的ViewPager
 */
public class MyCutomViewPager extends ViewPager {

    public MyCutomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
