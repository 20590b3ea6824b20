/*
 * Renders message rows with an unread dot, a title, a timestamp and a body that is shown or hidden
 * by the model's extend flag. A tap reports the row position to an optional listener. The adapter
 * only reads the read and extend state. To toggle a row, the caller must change the model's flag
 * and rebind that row, because no view state is changed here outside a bind.
 */
package telvotra.net.pdf.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import telvotra.net.pdf.R;
import telvotra.net.pdf.model.MessageModel;
import telvotra.net.pdf.utils.CommonUtils;

public class MessageAdapter extends RecyclerView.Adapter<MessageAdapter.MyHolder> {
    private Context mContext;
    /**
     * Replaced by the constructor argument, which is kept by reference and must not be null.
     */
    private List<MessageModel.ResultBean> mMessageList = new ArrayList<>();

    public MessageAdapter(Context context, List<MessageModel.ResultBean> list) {
        mContext = context;
        mMessageList = list;
    }
    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.message_item, parent, false);
        MyHolder myHolder = new MyHolder(inflate);
        return myHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull final MyHolder holder, final int position) {
        if (mMessageList.size() > 0) {
            // A read value of 0 shows the dot and any other value hides it; INVISIBLE keeps the
            // dot's space so the title does not shift between read and unread rows.
            if (mMessageList.get(position).getRead() == 0) {
                holder.ivRead.setVisibility(View.VISIBLE);
            } else {
                //已读隐藏红点
                holder.ivRead.setVisibility(View.INVISIBLE);
            }
            // An extended row offers the collapse label and the hold icon with the body visible; a
            // collapsed row offers the expand label and the extend icon, and GONE removes the body
            // so the row shrinks.
            if (mMessageList.get(position).isExtend()) {
                holder.tvExtend.setText("收起");
                holder.ivExtend.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.hold));
                holder.tvContent.setVisibility(View.VISIBLE);
            } else {
                holder.tvExtend.setText("展开");
                holder.ivExtend.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.extend));
                holder.tvContent.setVisibility(View.GONE);
            }

            holder.tvTitle.setText(mMessageList.get(position).getTitle());
            holder.tvTime.setText(CommonUtils.timestampToDate(mMessageList.get(position).getCreateTime()));
            // The body text is set even while hidden, so it is already current when the row is
            // rebound in its expanded state.
            holder.tvContent.setText(mMessageList.get(position).getContent());

            // The position is captured at bind time; the listener decides what a tap does, for
            // example flipping the extend flag.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(position);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return mMessageList.size() > 0 ? mMessageList.size() : 0;
    }


    public class MyHolder extends RecyclerView.ViewHolder {
        private ImageView ivRead;
        private TextView tvTitle;
        private TextView tvExtend;
        private ImageView ivExtend;
        private TextView tvTime;
        private TextView tvContent;

        public MyHolder(View itemView) {
            super(itemView);
            ivRead = itemView.findViewById(R.id.message_detail_read);
            ivExtend = itemView.findViewById(R.id.message_iv_detail_extend);

            tvTitle = itemView.findViewById(R.id.message_detail_title);
            tvExtend = itemView.findViewById(R.id.message_tv_detail_extend);
            tvTime = itemView.findViewById(R.id.message_detail_time);
            tvContent = itemView.findViewById(R.id.message_detail_content);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int positon);
    }

    /**
     * Public and nullable; every tap checks it before calling, so taps do nothing until
     * setOnItemClickListener supplies one.
     */
    public OnItemClickListener onItemClickListener;

    //设置监听
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
