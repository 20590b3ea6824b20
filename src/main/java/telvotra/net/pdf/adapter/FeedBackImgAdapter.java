/*
 * Shows a list of image paths or URLs, loading each one with Glide into the HalfRoundImageView of
 * a feedback_detail_img_item row. A tap on an image hands the tapped view, the whole path list and
 * the bound position to an optional listener. FeedBackReplyAdapter uses that listener to open its
 * gallery.
 */
package telvotra.net.pdf.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import telvotra.net.pdf.R;
import telvotra.net.pdf.customView.HalfRoundImageView;

public class FeedBackImgAdapter extends RecyclerView.Adapter<FeedBackImgAdapter.ImgHolder> {
    private List<String> mDefaultList = new ArrayList<>();
    private Context mContext;
    private LayoutInflater mLayoutInflater;
    /**
     * The list is held by reference, so the listener receives the same list object this adapter
     * reads its items from.
     */
    public FeedBackImgAdapter(Context context, List<String> defaultList) {
        mContext = context;
        mDefaultList = defaultList;
        mLayoutInflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public ImgHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ImgHolder(mLayoutInflater.inflate(R.layout.feedback_detail_img_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ImgHolder holder, final int position) {
        Log.i("23423423","imagSie=="+mDefaultList.size());
        // Calling into() on a recycled view replaces any earlier pending load for that view, so a
        // fast scroll does not leave an old picture in the row.
        Glide.with(mContext).load(mDefaultList.get(position)).into(holder.materilImg);
        holder.materilImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(holder.materilImg, mDefaultList, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDefaultList.size();
    }

    public class ImgHolder extends RecyclerView.ViewHolder  {
        private HalfRoundImageView materilImg;

        public ImgHolder(View itemView) {
            super(itemView);
            materilImg = itemView.findViewById(R.id.item_materil_img);
        }
    }

    public OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, List<String> list, int position);
    }
}
