/* Stand-in for BRVAH's BaseViewHolder (com.chad.library.adapter.base, 2.x API), not served. */
package com.chad.library.adapter.base;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Finds views anew on each call, while BRVAH caches them by id.
 */
public class BaseViewHolder extends RecyclerView.ViewHolder {
    public BaseViewHolder(View view) {
        super(view);
    }

    public BaseViewHolder setText(int viewId, CharSequence value) {
        ((TextView) itemView.findViewById(viewId)).setText(value);
        return this;
    }

    public BaseViewHolder setImageResource(int viewId, int imageResId) {
        ((ImageView) itemView.findViewById(viewId)).setImageResource(imageResId);
        return this;
    }
}
