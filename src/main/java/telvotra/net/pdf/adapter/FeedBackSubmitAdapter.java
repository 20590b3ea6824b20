/*
 * Drives the picture strip on a feedback submit form. Chosen pictures are shown in
 * feedback_detail_submit_item rows, followed by one add tile from feedback_detail_add_item while
 * fewer than three pictures are present. getItemCount and getItemViewType together decide that
 * layout. onBindViewHolder wires image, delete and add taps to optional listeners, each of which
 * receives the adapter's own path list and the holder's current position. Changes to the list, the
 * delete toggle or the listeners reach rows on screen only after the caller notifies the adapter
 * so the rows are rebound.
 */
package telvotra.net.pdf.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import telvotra.net.pdf.R;
import telvotra.net.pdf.customView.HalfRoundImageView;

/**
 * 提交反馈界面中图片列表的adapter
 */
public class FeedBackSubmitAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static int TYPE_COMMON = 1;//照片
    private static int TYPE_ADD = 0;//添加圈
    private List<String> mDefaultList = new ArrayList<>();
    private List<String> mAddedList = new ArrayList<>();
    /**
     * Decides whether each photo shows its delete badge. It is read only during binding, so
     * toggling it through setShowDelete needs a notify call before rows already on screen change.
     */
    private boolean isShow = false;
    private boolean isShowAdd = false;
    private Context mContext;
    private LayoutInflater mLayoutInflater;

    public FeedBackSubmitAdapter(Context context, List<String> defaultList) {
        mContext = context;
        mDefaultList = defaultList;
        mLayoutInflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return viewType == TYPE_ADD ? new AddHolder(mLayoutInflater.inflate(R.layout.feedback_detail_add_item,
                parent, false)) : new CommonHolder(mLayoutInflater.inflate(R.layout.feedback_detail_submit_item, parent, false));
    }

    public void setShowDelete(boolean isChecked) {
        isShow = isChecked;
    }

    public void setShowAdd(boolean isShowAdd) {
        this.isShowAdd = isShowAdd;
    }

    public void setMaterilAddList(List<String> addList) {
        mAddedList = addList;
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        Log.i("sssss", "mDefaultList.size==" + mDefaultList.size());
        if (holder instanceof CommonHolder) {
            View item = ((CommonHolder) holder).itemView;
            Glide.with(mContext).load(mDefaultList.get(position)).into(((CommonHolder) holder).materilImg);
            if (isShow) {
                ((CommonHolder) holder).materilDelete.setVisibility(View.VISIBLE);
                // The delete click handler is attached only if onItemDeleteListener was set before
                // this row was bound. If the listener is registered later, existing rows have no
                // delete handling until they rebind.
                if (item != null && onItemDeleteListener != null) {
                    ((CommonHolder) holder).materilDelete.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Reading the layout position at tap time keeps the index right after
                            // earlier removals have shifted the rows; the bound position could
                            // point at the wrong picture.
                            int mPosition = holder.getLayoutPosition();
                            onItemDeleteListener.onItemDelete(((CommonHolder) holder).materilDelete, mDefaultList, mPosition);
                        }
                    });
                }
            } else {
                ((CommonHolder) holder).materilDelete.setVisibility(View.GONE);
            }
            ((CommonHolder) holder).materilImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onItemClickListener != null) {
                        // Like delete, this reads the layout position at click time.
                        onItemClickListener.onItemClick(((CommonHolder) holder).materilImg, mDefaultList, holder.getLayoutPosition());
                    }
                }
            });

        } else if (holder instanceof AddHolder) {
            View item = ((AddHolder) holder).itemView;
            // The same rule as delete applies: the add listener must be registered before binding
            // for the tile to react to taps.
            if (item != null && onItemAddListener != null) {
                item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        int mPosition = holder.getLayoutPosition();
                        onItemAddListener.onItemAdd(((AddHolder) holder).ivItemAdd, mDefaultList, mPosition);
                    }
                });
            }
            if (position >= 3) {
                ((AddHolder) holder).itemView.setVisibility(View.INVISIBLE);
            } else {
                ((AddHolder) holder).itemView.setVisibility(View.VISIBLE);
            }
        }

    }

    @Override
    public int getItemViewType(int position) {
        // With an empty list, every position is the add tile. Otherwise the slot just past the
        // last picture is the add tile. For example, with two pictures, positions 0 and 1 are
        // photos and 2 is the add tile.
        return mDefaultList.size() > 0 ? position == mDefaultList.size() ? TYPE_ADD : TYPE_COMMON : TYPE_ADD;
    }

    @Override
    public int getItemCount() {
        // Row count rule: 0 pictures gives 1 row (the add tile alone). 1 or 2 pictures give one
        // extra slot for the add tile. 3 or more give exactly the picture count, so no add tile
        // appears once three are chosen.
        int size = mDefaultList.size() == 0 ? 1 : mDefaultList.size() == 3 ? mDefaultList.size() : mDefaultList.size() > 0 && mDefaultList.size() < 3 ? mDefaultList.size() + 1 : mDefaultList.size();
        return size;
    }

    public class CommonHolder extends RecyclerView.ViewHolder {
        private HalfRoundImageView materilImg;
        private ImageView materilDelete;

        public CommonHolder(View itemView) {
            super(itemView);

            materilImg = itemView.findViewById(R.id.item_materil_img);
            materilDelete = itemView.findViewById(R.id.item_materil_delete);
        }
    }

    public class AddHolder extends RecyclerView.ViewHolder {
        private ImageView ivItemAdd;
        private RelativeLayout rlAdd;

        public AddHolder(View itemView) {
            super(itemView);
            ivItemAdd = (ImageView) itemView.findViewById(R.id.iv_item_add);
            rlAdd = (RelativeLayout) itemView.findViewById(R.id.rl_item_add);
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
        void onItemClick(View view, List<String> list,int position);
    }

    public interface OnItemAddListener {
        void onItemAdd(ImageView imageView, List<String> list,int position);
    }

    public interface OnItemDeleteListener {
        void onItemDelete(ImageView imageView, List<String> list,int position);
    }
}
