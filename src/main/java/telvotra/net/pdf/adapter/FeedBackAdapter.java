/*
 * Lists feedback entries, one feedback_item row per FeedBackModel.ResultBean, showing a read
 * marker, the content text and the creation time formatted by CommonUtils.timestampToDate. The
 * caller's list is kept by reference, so after changing it the caller must notify the adapter
 * before rows update. Tapping a row passes its bound position to an optional OnItemClickListener.
 */
package telvotra.net.pdf.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import telvotra.net.pdf.R;
import telvotra.net.pdf.model.FeedBackModel;
import telvotra.net.pdf.utils.CommonUtils;

public class FeedBackAdapter extends RecyclerView.Adapter<FeedBackAdapter.MyHolder> {
    private List<FeedBackModel.ResultBean> mFeedBackList = new ArrayList<>();
    private Context mContext;

    public FeedBackAdapter(Context context, List<FeedBackModel.ResultBean> list) {
        mContext = context;
        mFeedBackList = list;
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.feedback_item, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(MyHolder holder, final int position) {
        if (mFeedBackList.size() > 0) {
            // Both branches set visibility because holders are recycled; without the else branch,
            // a marker from an earlier row would stay on an unread one. A read value above zero
            // shows the marker. Zero or less hides it with INVISIBLE, so the row keeps its layout
            // space.
            if (mFeedBackList.get(position).getRead() > 0) {
                holder.ivRead.setVisibility(View.VISIBLE);
            } else {
                holder.ivRead.setVisibility(View.INVISIBLE);
            }
            holder.tvContent.setText(mFeedBackList.get(position).getContent());
            holder.tvTime.setText(CommonUtils.timestampToDate(mFeedBackList.get(position).getCreateTime()));
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is looked up at tap time, so it may be registered after
                    // binding. The position passed is the one captured when this row was bound.
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(position);
                    }
                }
            });
        }
    }


    @Override
    public int getItemCount() {
        return mFeedBackList.size() > 0 ? mFeedBackList.size() : 0;
    }

    public class MyHolder extends RecyclerView.ViewHolder {
        private ImageView ivRead;
        private TextView tvContent;
        private TextView tvTime;

        public MyHolder(View itemView) {
            super(itemView);
            ivRead = itemView.findViewById(R.id.feedback_item_read);
            tvContent = itemView.findViewById(R.id.feedback_item_content);
            tvTime = itemView.findViewById(R.id.feedback_item_time);
        }
    }

    public OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
