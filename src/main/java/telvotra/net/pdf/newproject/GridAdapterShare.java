/*
 * Fills a popup grid of share or export targets from fixed parallel arrays of string and drawable
 * resource ids. The busType given to the constructor picks the mode: "share" selects the four
 * share entries, and any other value selects the seven export entries. getCount and getView test
 * the same condition, so positions passed by the grid stay within the chosen arrays. Each cell
 * inflates popup_window_item_share once and caches its text and image views in a ViewHolder tag.
 */
package telvotra.net.pdf.newproject;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import telvotra.net.pdf.R;
import telvotra.net.pdf.utils.StringUtil;

public class GridAdapterShare extends BaseAdapter {

    private Context context;
    private LayoutInflater inflater;
    /**
     * shareName and shareDraw are parallel: index i gives the label and icon of one entry, so both
     * must keep the same length and order.
     */
    private int[] shareName = new int[]{
            R.string.share_weixin,
            R.string.share_moments,
            R.string.share_qq,
            R.string.share_zone,
    };
    private int[] shareDraw = new int[]{
            R.drawable.share_weixin,
            R.drawable.share_moments,
            R.drawable.share_qq,
            R.drawable.share_zone,
    };
    /**
     * The export order differs from the share order: index 0 is share_qq here but share_weixin in
     * the share arrays, so exportDraw and exportName must be edited together.
     */
    private int[] exportDraw = new int[]{
            R.drawable.share_qq,
            R.drawable.share_zone,
            R.drawable.share_weixin,
            R.drawable.share_moments,
            R.drawable.share_local,
            R.drawable.share_qr,
            R.drawable.share_link,
    };
    private int[] exportName = new int[]{
            R.string.share_qq,
            R.string.share_zone,
            R.string.share_weixin,
            R.string.share_moments,
            R.string.share_local,
            R.string.share_qr,
            R.string.share_link,
    };
    private String mBustype;

    public GridAdapterShare(Context context, String busType) {
        this.context = context;
        this.mBustype = busType;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // Example: busType "share" gives 4 cells, while "export" or any other value gives 7.
        return StringUtil.isEqual(mBustype, "share") ? shareName.length : exportName.length;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A recycled view keeps its holder, and the text and icon are always reset below, so a
        // cell never shows a previous entry.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.popup_window_item_share, parent, false);
            viewHolder = new ViewHolder();

            viewHolder.tvShare = (TextView) convertView.findViewById(R.id.tv_share);
            viewHolder.ivShare = (ImageView) convertView.findViewById(R.id.img_share);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Same test as getCount; for example, position 2 shows share_qq in share mode and
        // share_weixin in export mode.
        if (StringUtil.isEqual(mBustype, "share")) {
            viewHolder.tvShare.setText(context.getResources().getString(shareName[position]));
            viewHolder.ivShare.setImageResource(shareDraw[position]);
        } else {
            viewHolder.tvShare.setText(context.getResources().getString(exportName[position]));
            viewHolder.ivShare.setImageResource(exportDraw[position]);
        }

        return convertView;
    }

    class ViewHolder {
        private TextView tvShare;
        private ImageView ivShare;
    }
}
