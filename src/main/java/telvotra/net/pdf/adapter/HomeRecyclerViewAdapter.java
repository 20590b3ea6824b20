/*
 * Fills a grid with knowledge entries, each showing a remotely loaded logo, a name and a synopsis,
 * and passes the position of a tapped entry to one optional listener. The constructor keeps the
 * caller's list itself rather than a copy, so later edits to that list show up once rows are
 * rebound.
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

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import telvotra.net.pdf.R;
import telvotra.net.pdf.model.HomeInfoModel;

public class HomeRecyclerViewAdapter extends RecyclerView.Adapter<HomeRecyclerViewAdapter.MyHolder> {
    private Context mContext;
    List<HomeInfoModel.CreditKnowledgesBean> mList = new ArrayList<>();
    public OnSelectListener onSelectListener;

    public HomeRecyclerViewAdapter(Context context, List<HomeInfoModel.CreditKnowledgesBean> creditKnowledges) {
        mContext = context;
        mList = creditKnowledges;
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.home_grid_layout_item, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyHolder holder, final int position) {
        if (mList.size() > 0) {
            // Glide loads the logo asynchronously, and starting a new load into the same ImageView
            // cancels the earlier request made for a recycled holder.
            Glide.with(mContext).load(mList.get(position).getLogo()).into(holder.homeGridImg);
            holder.homeGridText1.setText(mList.get(position).getName());
            holder.homeGridText2.setText(mList.get(position).getSynopsis());

            // The click handler is attached only when the list has items, and it reports the
            // position captured when this row was bound.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onSelectListener != null) {
                        onSelectListener.onSelected(position);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Equivalent to mList.size(); a null list would throw here.
        return mList.size() > 0 ? mList.size() : 0;
    }


    /**
     * Caches the three child views when the holder is created so each bind only sets content.
     */
    public class MyHolder extends RecyclerView.ViewHolder {
        TextView homeGridText1;
        TextView homeGridText2;
        private ImageView homeGridImg;

        public MyHolder(View itemView) {
            super(itemView);
            homeGridImg = itemView.findViewById(R.id.home_grid_img);
            homeGridText1 = itemView.findViewById(R.id.home_grid_text1);
            homeGridText2 = itemView.findViewById(R.id.home_grid_text2);
        }
    }

    public interface OnSelectListener {
        void onSelected(int position);
    }

    /**
     * Only one listener is kept, so a later call replaces the earlier one, and passing null
     * silences taps.
     */
    public void setOnSelectListener(OnSelectListener listener) {
        this.onSelectListener = listener;
    }
}
