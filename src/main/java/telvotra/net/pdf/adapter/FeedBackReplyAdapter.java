/*
 * Lists the replies to one feedback entry. Each row shows a reply's text with a prefix naming the
 * sender. If the reply has pictures, the row also shows a nested three-column grid backed by a
 * fresh FeedBackImgAdapter. Tapping a picture turns that reply's path list into GalleryPhotoModel
 * objects and asks the shared GalleryView to show them from the tapped index, passing the tapped
 * ImageView along.
 */
package telvotra.net.pdf.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import gallery.demo.com.gallery.model.GalleryPhotoModel;
import gallery.demo.com.gallery.view.GalleryView;

import java.util.ArrayList;
import java.util.List;

import telvotra.net.pdf.R;
import telvotra.net.pdf.model.FeedBackDetailModel;

public class FeedBackReplyAdapter extends RecyclerView.Adapter<FeedBackReplyAdapter.ReplyHolder> {
    private List<FeedBackDetailModel.ResultBean> mList = new ArrayList<>();
    private Context mContext;
    private LayoutInflater mLayoutInflater;
    private GalleryView mGalleryView;
    /**
     * One list is shared by all rows. Each picture tap clears and refills it, so the gallery
     * receives the pictures of the reply tapped last.
     */
    private List<GalleryPhotoModel> mClickList = new ArrayList<>();

    public FeedBackReplyAdapter(Context context, List<FeedBackDetailModel.ResultBean> list, GalleryView galleryView) {
        mContext = context;
        mList = list;
        mGalleryView = galleryView;
        mLayoutInflater = LayoutInflater.from(context);
    }

    @Override
    public ReplyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ReplyHolder(mLayoutInflater.inflate(R.layout.feedback_detail_reply_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ReplyHolder holder, int position) {
        if (mList.size() > 0) {
            // Sender 0 marks a reply sent from the app ("APP reply:"). Any other value is labelled
            // as a back-office reply ("后台回复").
            if (mList.get(position).getSender() == 0) {
                holder.itemContent.setText("APP回复: " + mList.get(position).getContent());
            } else {
                holder.itemContent.setText("后台回复: " + mList.get(position).getContent());
            }

            // A new layout manager, and below it a new image adapter, are created on every bind.
            // This way a recycled row never keeps the grid of the reply it showed before.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3);
            holder.itemRlv.setLayoutManager(gridLayoutManager);
            holder.itemRlv.setHasFixedSize(true);
            if (mList.get(position).getPics().size() > 0) {
                holder.itemRlv.setVisibility(View.VISIBLE);
                FeedBackImgAdapter feedBackImgAdapter = new FeedBackImgAdapter(mContext, mList.get(position).getPics());
                holder.itemRlv.setAdapter(feedBackImgAdapter);
                feedBackImgAdapter.setOnItemClickListener(new FeedBackImgAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, List<String> mDefaultList, int posoition) {
                        // With no OnItemClickListener set, picture taps do nothing. The listener
                        // is only checked for null here; it is not invoked.
                        if (onItemClickListener != null) {
                            mClickList.clear();
                            for (int i = 0; i < mDefaultList.size(); i++) {
                                mClickList.add(new GalleryPhotoModel(mDefaultList.get(i)));
                            }
                            // The cast succeeds only while the view passed in by
                            // FeedBackImgAdapter is an ImageView.
                            mGalleryView.showPhotoGallery(posoition, mClickList, (ImageView) view);
                        }
                    }
                });
            } else {
                holder.itemRlv.setVisibility(View.GONE);
            }
        }

    }


    @Override
    public int getItemCount() {
        return mList.size();
    }

    public class ReplyHolder extends RecyclerView.ViewHolder {
        TextView itemContent;
        RecyclerView itemRlv;

        public ReplyHolder(View itemView) {
            super(itemView);
            itemContent = itemView.findViewById(R.id.feedback_reply_item_content);
            itemRlv = itemView.findViewById(R.id.feedback_reply_item_rlv);
        }
    }

    public OnItemClickListener onItemClickListener;
    public OnItemAddListener onItemAddListener;
    public OnItemDeleteListener onItemDeleteListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public void setOnItemDeleteListener(OnItemDeleteListener listener) {
        onItemDeleteListener = listener;
    }

    public void setOnItemAddListener(OnItemAddListener listener) {
        onItemAddListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, List<String> list, int position);
    }

    public interface OnItemAddListener {
        void onItemAdd(ImageView imageView, List<String> list, int position);
    }

    public interface OnItemDeleteListener {
        void onItemDelete(ImageView imageView, List<String> list, int position);
    }
}
