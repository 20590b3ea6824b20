/*
 * Shows a list of convert options, each row pairing a label from one list with a drawable resource
 * id from a second list at the same index. Rows are inflated from fragment_convert_item and filled
 * in onBindViewHolder. A tap on a row reports that row's position to an optional
 * OnItemClickListener. The row count comes from the label list alone.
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

public class ConvertAdapter extends RecyclerView.Adapter<ConvertAdapter.ConvertHolder> {

    private Context mContext;

    List<String> mList = new ArrayList<>();
    /**
     * Drawable resource ids matched to mList by index. It must hold at least as many entries as
     * mList, or binding the last rows throws.
     */
    List<Integer> mImageList = new ArrayList<>();

    public ConvertAdapter(Context context, List<String> list, List<Integer> imgList) {
        mContext = context;
        mList = list;
        mImageList = imgList;
    }

    @Override
    public ConvertHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.fragment_convert_item, parent, false);
        return new ConvertHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ConvertHolder holder, int position) {
        holder.itemName.setText(mList.get(position));
        holder.itemImg.setImageResource(mImageList.get(position));
        // The listener field is read when the tap happens, not at bind time, so a listener set
        // after the rows are shown still gets clicks. The position it receives is the one captured
        // when the row was bound.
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
        return mList.size();
    }

    public class ConvertHolder extends RecyclerView.ViewHolder {

        ImageView itemImg;
        TextView itemName;

        public ConvertHolder(View itemView) {
            super(itemView);
            itemName = itemView.findViewById(R.id.conver_item_name);
            itemImg = itemView.findViewById(R.id.conver_item_img);
        }
    }

    public OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
