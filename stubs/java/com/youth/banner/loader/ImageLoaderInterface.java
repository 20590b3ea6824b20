/* Stand-in for youth Banner's image loader contract (com.youth.banner, 1.4 API), not served. */
package com.youth.banner.loader;

import android.content.Context;
import android.view.View;

public interface ImageLoaderInterface<T extends View> {
    void displayImage(Context context, Object path, T imageView);

    T createImageView(Context context);
}
