/*
 * Feeds a ViewPager one page per entry of the Fragment list it was given. Page position maps
 * straight to the list index, and the page count is the list size.
 */
package telvotra.net.pdf.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * ViewPager 中的 Fragment 页面
 */
public class MyPagerAdapter extends FragmentPagerAdapter {

    /**
     * The list is stored as given, not copied, so changes to the caller's list change getCount;
     * the adapter only learns of them after notifyDataSetChanged.
     */
    private final List<Fragment> fragments;

    public MyPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        // A position outside 0 to size−1 throws IndexOutOfBoundsException from the list.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
