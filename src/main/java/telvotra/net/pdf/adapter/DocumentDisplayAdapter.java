/*
 * Binds DocumentDisplayBean items into item_files rows through BaseQuickAdapter, showing each
 * item's name beside one icon that the constructor picks from its type argument.
 */
package telvotra.net.pdf.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import telvotra.net.pdf.Bean.DocumentDisplayBean;
import telvotra.net.pdf.R;

public class DocumentDisplayAdapter extends BaseQuickAdapter<DocumentDisplayBean, BaseViewHolder> {
    int type;
    public DocumentDisplayAdapter(@Nullable List<DocumentDisplayBean> data, int type) {
        super(R.layout.item_files, data);
        // Types above 6 map to an icon index by subtracting 6, so type 8 gives index 2 (other3).
        // Any type of 6 or less falls back to index 4 (pdf1).
        this.type=type>6?type-6:4;
    }
    int[] imgs={R.drawable.other1,R.drawable.other2,R.drawable.other3,R.drawable.other4,R.drawable.pdf1};
    @Override
    protected void convert(BaseViewHolder helper, DocumentDisplayBean item) {
            helper.setImageResource(R.id.img_logo, imgs[type]);
            helper.setText(R.id.tv_name, item.getName());
    }
}
