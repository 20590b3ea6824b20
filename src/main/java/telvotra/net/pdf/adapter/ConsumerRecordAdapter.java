/*
 * Feeds a RecyclerView one row per string in the list passed to the constructor, inflating each
 * row from record_item and caching its level, money and time text views in MyHolder. The adapter
 * keeps the caller's list object rather than a copy, so the list's size at each layout pass sets
 * the row count. A position-based click callback can be stored through setOnItemClickListener.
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

public class ConsumerRecordAdapter extends RecyclerView.Adapter<ConsumerRecordAdapter.MyHolder> {
    /**
     * The empty list is replaced by the constructor argument, which must not be null because
     * getItemCount calls size() on it.
     */
    private List<String> mMessageList = new ArrayList<>();
    private Context mContext;

    public ConsumerRecordAdapter(Context context, List<String> vmList) {
        mContext = context;
        mMessageList = vmList;
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false lets the RecyclerView add the row itself while still
        // applying the parent's layout params.
        View view = LayoutInflater.from(mContext).inflate(R.layout.record_item, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        return mMessageList.size() > 0 ? mMessageList.size() : 0;
    }

    public class MyHolder extends RecyclerView.ViewHolder {
        private TextView tvLevel;
        private TextView tvMoney;
        private TextView tvTime;

        public MyHolder(View itemView) {
            super(itemView);
            tvLevel = itemView.findViewById(R.id.record_item_level);
            tvMoney = itemView.findViewById(R.id.record_item_money);
            tvTime = itemView.findViewById(R.id.record_item_time);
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
