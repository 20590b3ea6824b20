/*
 * Backs a grid of feedback images. The first time a cell is built, it inflates
 * feedback_detail_img_item and caches its ImageView in a ViewHolder tag. On every bind, Glide
 * loads the string at that position into the cached view. The list passed to the constructor is
 * used directly, so later changes to it show once the adapter is notified.
 */
package telvotra.net.pdf.newproject;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import telvotra.net.pdf.R;

public class FeedBackGridAdapter extends BaseAdapter {
    private Context mContext;
    private LayoutInflater inflater;
    /**
     * The empty ArrayList default is replaced by the constructor argument; a null argument makes
     * getCount throw.
     */
    private List<String> mImgList = new ArrayList<>();
    private String mBustype;

    public FeedBackGridAdapter(Context mContext, List<String> mImgList) {
        this.mContext = mContext;
        this.mImgList = mImgList;
        this.inflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getCount() {
        return mImgList.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the item id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        // Recycled views reuse their tagged holder, skipping inflation and findViewById.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.feedback_detail_img_item, parent, false);
            viewHolder = new ViewHolder();

            viewHolder.itemImg = (ImageView) convertView.findViewById(R.id.item_materil_img);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Runs on every bind, including recycled cells, so the new image replaces whatever that
        // view showed before.
        Glide.with(mContext).load(mImgList.get(position)).into(viewHolder.itemImg);
        return convertView;
    }

    class ViewHolder {
        private ImageView itemImg;
    }
}
