/*
 * Lists VIP plans with a logo, the plan name, a struck-through original price and a current price.
 * The plan whose model is marked selected gets a blue background and the others get a gray one. A
 * tap only reports the position to an optional listener, so the caller must move the selected flag
 * in the list and rebind the rows to change the highlight.
 */
package telvotra.net.pdf.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import telvotra.net.pdf.R;
import telvotra.net.pdf.model.VipModel;

public class VipAdapter extends RecyclerView.Adapter<VipAdapter.MyHolder> {
    private Context mContext;
    private List<VipModel.VipBean> mMealList = new ArrayList<>();

    public VipAdapter(Context context, List<VipModel.VipBean> mealList) {
        mContext = context;
        mMealList = mealList;
    }

    @Override
    @NonNull
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.vip_item, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(MyHolder holder, final int position) {
        // Logs the position of every bind at info level.
        Log.i("34234","size2==="+position);
        if (mMealList.size() > 0) {
            Glide.with(mContext).load(mMealList.get(position).getVipLogo()).into(holder.itemImg);
            // A price is written only when nonzero, with a yuan sign prepended, so a cost of 68.0
            // shows as ¥68.0; for a zero price the view is not cleared, so a recycled holder keeps
            // the previous plan's text.
            if (mMealList.get(position).getASvipOriginalCost() != 0.00) {
                holder.itemOriginal.setText("¥" + mMealList.get(position).getASvipOriginalCost());
            }
            if (mMealList.get(position).getVipAndroidCurrentPrice() != 0.00) {
                holder.itemCurrent.setText("¥" + mMealList.get(position).getVipAndroidCurrentPrice());
            }
            holder.itemTerm.setText(mMealList.get(position).getVipName());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onSelectListener != null) {
                        onSelectListener.onSelected(position);
                    }
                }
            });

            //中横线
            holder.itemOriginal.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            // Both branches set a background, so a recycled holder never keeps another plan's
            // highlight; the strike-through set just above replaces every earlier paint flag with
            // only strike-through and anti-aliasing.
            if (mMealList.get(position).isSelected()) {
                holder.rlItem.setBackgroundResource(R.drawable.shape_vip_blue);
            } else {
                holder.rlItem.setBackgroundResource(R.drawable.shape_vip_gray);
            }
        }
    }

    @Override
    public int getItemCount() {
        // Equivalent to mMealList.size().
        return mMealList.size() > 0 ? mMealList.size() : 0;
    }

    public class MyHolder extends RecyclerView.ViewHolder {
        private ImageView itemImg;
        private TextView itemTerm;
        private TextView itemOriginal;
        private TextView itemCurrent;
        private RelativeLayout rlItem;

        public MyHolder(View itemView) {
            super(itemView);
            itemImg = itemView.findViewById(R.id.vip_item_img);
            itemTerm = itemView.findViewById(R.id.vip_item_term);
            itemOriginal = itemView.findViewById(R.id.vip_item_original_price);
            itemCurrent = itemView.findViewById(R.id.vip_item_current_price);
            rlItem = itemView.findViewById(R.id.vip_rl_item);
        }
    }

    //设置接口监听器
    public interface OnSelectListener {
        void onSelected(int position);
    }

    /**
     * Public and nullable; taps check it first and do nothing until setOnSelectListener supplies
     * one.
     */
    public OnSelectListener onSelectListener;

    public void setOnSelectListener(OnSelectListener listener) {
        this.onSelectListener = listener;
    }
}
