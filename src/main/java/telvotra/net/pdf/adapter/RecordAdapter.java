/*
 * Shows consumption records, one per row, with the membership name, the price and the creation
 * time formatted without seconds. A tap reports the row position to an optional listener. The
 * constructor keeps the caller's list itself, so it must not be null and later edits appear on
 * rebind.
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
import telvotra.net.pdf.model.RecordModel;
import telvotra.net.pdf.utils.CommonUtils;

public class RecordAdapter extends RecyclerView.Adapter<RecordAdapter.MyHolder> {
    private Context mContext;
    private List<RecordModel.RecordBean> recordList = new ArrayList<>();

    public RecordAdapter(Context context, List<RecordModel.RecordBean> list) {
        mContext = context;
        recordList = list;
    }

    @Override
    @NonNull
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.consume_record_item, parent, false);
        return new MyHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, final int position) {
        if (recordList.size() > 0) {
            holder.itemLevel.setText(recordList.get(position).getVipName());
            // String.valueOf turns the price into text, so a numeric value is never passed to the
            // setText overload that treats an int as a resource id.
            holder.itemMoney.setText(String.valueOf(recordList.get(position).getPrice()));
            // The timestamp is formatted by the same helper the file list uses, without seconds.
            holder.itemTime.setText(CommonUtils.timestampToDateWithOutSecond(recordList.get(position).getCreateTime()));

            // Set on each bind because holders are recycled; the position is captured at bind
            // time.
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
        // Equivalent to recordList.size().
        return recordList.size() > 0 ? recordList.size() : 0;
    }


    /**
     * Caches the three text views once per holder so binding only sets text.
     */
    public class MyHolder extends RecyclerView.ViewHolder {
        private TextView itemLevel;
        private TextView itemTime;
        private TextView itemMoney;

        public MyHolder(View itemView) {
            super(itemView);
            itemLevel = itemView.findViewById(R.id.record_item_level);
            itemTime = itemView.findViewById(R.id.record_item_time);
            itemMoney = itemView.findViewById(R.id.record_item_money);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int positon);
    }

    public OnItemClickListener onItemClickListener;

    //设置监听
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        // Only one listener is kept; a later call overwrites the earlier one.
        this.onItemClickListener = onItemClickListener;
    }

}
