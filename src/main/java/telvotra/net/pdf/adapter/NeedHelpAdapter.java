/*
 * Lists help topics, one title per row, and reports the position of a tapped row to an optional
 * listener. The constructor keeps the caller's list itself, which must not be null.
 */
package telvotra.net.pdf.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import telvotra.net.pdf.R;
import telvotra.net.pdf.model.NeedHelpInfoModel;

public class NeedHelpAdapter extends RecyclerView.Adapter<NeedHelpAdapter.MyHolder> {
    private Context mContext;
    private List<NeedHelpInfoModel.ResultModel> mNeedHelpList = new ArrayList<>();

    public NeedHelpAdapter(Context context, List<NeedHelpInfoModel.ResultModel> list) {
        mContext = context;
        mNeedHelpList = list;
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.need_help_item, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, final int position) {

        // The title is set only when the list has items, but since getItemCount returns 0 for an
        // empty list, a bind only happens when this holds.
        if (mNeedHelpList.size() > 0) {
            holder.itemTitle.setText(mNeedHelpList.get(position).getTitle());
        }

        // Attached outside the size check, so a bound row always gets a handler; the position is
        // the one captured at bind time.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Equivalent to the list's size.
        return mNeedHelpList.size() > 0 ? mNeedHelpList.size() : 0;
    }

    public class MyHolder extends RecyclerView.ViewHolder {
        private TextView itemTitle;

        public MyHolder(View itemView) {
            super(itemView);

            itemTitle = itemView.findViewById(R.id.help_item_title);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int positon);
    }

    public OnItemClickListener onItemClickListener;

    //设置监听
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        // Replaces any earlier listener; null makes taps do nothing.
        this.onItemClickListener = onItemClickListener;
    }

}
