/*
 * Turns a list of converted-file records into RecyclerView rows. Each row shows a radio button, an
 * icon picked from a numeric format code, the decoded file name with its converted extension, the
 * size and the date. The constructor keeps the caller's list object itself, so changes the owner
 * makes to that list appear on the next bind. Three separate optional callbacks receive the
 * adapter position when the radio button, the export view or the row background is tapped. The
 * payload overload can refresh just the checked state (payload 0) or just the name (payload 1).
 */
package telvotra.net.pdf.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

import telvotra.net.pdf.R;
import telvotra.net.pdf.model.FileConvertListModel;
import telvotra.net.pdf.utils.CommonUtils;

public class FileManagerAdapter extends RecyclerView.Adapter<FileManagerAdapter.FileManagerHolder> {
    private Context mContext;
    /**
     * The constructor replaces this empty default with its argument, which must not be null
     * because getItemCount and every bind call size() on it.
     */
    List<FileConvertListModel.ResultBean> mList = new ArrayList<>();
    /**
     * Applied to every row on bind; setShowRb only stores the flag, so rows already on screen keep
     * their old visibility until they are rebound.
     */
    private boolean isShowRb;
    public OnItemClickListener onItemClickListener;
    public OnItemExportListener onItemExportListener;
    public FileManagerAdapter.OnItemClick onItemClick;

    public FileManagerAdapter(Context context, List<FileConvertListModel.ResultBean> list) {
        mContext = context;
        mList = list;
    }

    @NonNull
    @Override
    public FileManagerHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.fragment_file_manager_item, parent, false);
        return new FileManagerHolder(view);
    }

    //局部刷新：0-选中状态 1-文件名
    @Override
    public void onBindViewHolder(@NonNull FileManagerHolder holder, int position, @NonNull List<Object> payloads) {
        // The base RecyclerView implementation performs a full bind, so every call here binds the
        // whole row before the payload branches below run.
        super.onBindViewHolder(holder, position, payloads);
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            if (mList.size() > 0) {
                // Only the first payload is read and it must be an Integer, or the cast throws;
                // any value other than 0 or 1 changes nothing further.
                int payLoad = (int) payloads.get(0);
                switch (payLoad) {
                    case 0:
                        if (mList.get(position).isChoosed()) {
                            holder.rbSelect.setChecked(true);
                        } else {
                            holder.rbSelect.setChecked(false);
                        }
                        break;
                    case 1:
                        // The stored name is URL-encoded, so decoding turns a name of a%20b with
                        // format docx into the label a b.docx.
                        holder.fileName.setText(URLDecoder.decode(mList.get(position).getFileName()) + "." + mList.get(position).getConvertedFormat());
                        break;
                }
            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull final FileManagerHolder holder, final int position) {
        if (isShowRb) {
            holder.rbSelect.setVisibility(View.VISIBLE);
        } else {
            holder.rbSelect.setVisibility(View.GONE);
        }
        if (mList.size() > 0) {
            // The check state is always reset from the model because holders are recycled, so a
            // reused holder would otherwise keep the previous row's check.
            holder.rbSelect.setChecked(mList.get(position).isChoosed());
            holder.fileTime.setText(CommonUtils.timestampToDateWithOutSecond(mList.get(position).getDate()));
            holder.fileName.setText(URLDecoder.decode(mList.get(position).getFileName()) + "." + mList.get(position).getConvertedFormat());
            holder.fileSize.setText(mList.get(position).getSize());

            // Codes 0 to 5 each have their own icon and 6 to 10 share the pdf icon; any other code
            // leaves the icon the recycled holder last showed.
            switch (mList.get(position).getFormatType()) {
                case 0:
                    holder.imgType.setImageResource(R.drawable.word);
                    break;
                case 1:
                    holder.imgType.setImageResource(R.drawable.excel);
                    break;
                case 2:
                    holder.imgType.setImageResource(R.drawable.ppt);
                    break;
                case 3:
                    holder.imgType.setImageResource(R.drawable.txt);
                    break;
                case 4:
                    holder.imgType.setImageResource(R.drawable.html);
                    break;
                case 5:
                    holder.imgType.setImageResource(R.drawable.jpg);
                    break;
                case 6:
                case 7:
                case 8:
                case 9:
                case 10:
                    holder.imgType.setImageResource(R.drawable.pdf);
                    break;
            }

            // The position is captured at bind time, so the callback reports the current index
            // only while the list has not changed since this row was bound.
            holder.rbSelect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(position);
                    }
                }
            });
        }

        //转换导出
        holder.fileExport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemExportListener != null) {
                    onItemExportListener.onExport(position);
                }
            }
        });
        //点击item事件
        holder.rlBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClick != null) {
                    onItemClick.onExport(position);
                }
            }
        });
    }


    @Override
    public int getItemCount() {
        // For any list this returns the same value as mList.size().
        return mList.size() > 0 ? mList.size() : 0;
    }

    public void setShowRb(boolean isShowRb) {
        this.isShowRb = isShowRb;
    }

    /**
     * Looks up the row's child views by id once, when the holder is created, so that binding only
     * sets their contents.
     */
    public class FileManagerHolder extends RecyclerView.ViewHolder {
        RadioButton rbSelect;
        ImageView imgType;
        TextView fileName;
        TextView fileSize;
        TextView fileTime;
        TextView fileExport;
        LinearLayout rlBg;

        public FileManagerHolder(View itemView) {
            super(itemView);
            rbSelect = itemView.findViewById(R.id.file_item_rb);
            imgType = itemView.findViewById(R.id.file_item_iv_type);
            fileName = itemView.findViewById(R.id.file_item_name);
            fileSize = itemView.findViewById(R.id.file_item_size);
            fileTime = itemView.findViewById(R.id.file_item_time);
            fileExport = itemView.findViewById(R.id.file_item_export);
            rlBg = itemView.findViewById(R.id.ll_bg);
        }
    }

    //Item选中事件监听器
    public interface OnItemClickListener {
        void onItemClick(int positon);
    }

    //自定义点击Item监听器方法
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    //导出事件监听器
    public interface OnItemExportListener {
        void onExport(int positon);
    }

    //设置导出监听器方法
    public void setOnItemExportListener(OnItemExportListener onItemExportListener) {
        this.onItemExportListener = onItemExportListener;
    }

    /**
     * A third callback that fires only for taps on the row background, separate from
     * OnItemClickListener, which fires only from the radio button; its method name does not tie it
     * to the export view.
     */
    public interface OnItemClick {
        void onExport(int position);
    }

    //自定义点击Item监听器方法 点击Item事件监听
    public void setOnItemListener(OnItemClick onItemListener) {
        this.onItemClick = onItemListener;
    }
}
