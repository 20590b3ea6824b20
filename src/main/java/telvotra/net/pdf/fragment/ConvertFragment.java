/*
 * Shows a three-column grid of conversion options and opens ConverActivity for the option tapped.
 * The "position" argument read in onCreate picks the option set: 0 gives the six PDF-to-other
 * labels, any other value gives the five other-to-PDF labels. initView copies the label and image
 * arrays into lists, hands the chosen pair to ConvertAdapter and sets the click listener. The
 * RecyclerView is bound in onCreateView, so it must exist before initView runs, and it is unbound
 * in onDestroyView.
 */
package telvotra.net.pdf.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import java.util.ArrayList;
import java.util.List;

import telvotra.net.pdf.Base.LazyLoadFragment;
import telvotra.net.pdf.R;
import telvotra.net.pdf.activity.ConverActivity;
import telvotra.net.pdf.adapter.ConvertAdapter;

public class ConvertFragment extends LazyLoadFragment {
    /**
     * Index 4 of this set is the watermark option, which the click handler sends with converType
     * "water".
     */
    String[] othersToPDF={"Word转PDF","Excel转PDF","PPT转PDF",
    "图片转PDF","PDF加水印"};
    String[] pdfToOthers={"PDF转Word","PDF转Excel","PDF转PPT",
    "PDF转TXT","PDF转HTML","PDF转图片"};
    /**
     * Each image sits at the same index as its label in pdfToOthers, and the adapter pairs them by
     * index, so both arrays must keep the same order and length (six each).
     */
    int[] pdfToOthersImg={
            R.drawable.pdf1,
            R.drawable.pdf2,
            R.drawable.pdf3,
            R.drawable.pdf4,
            R.drawable.pdf5,
            R.drawable.pdf6
    };

    /**
     * Matches othersToPDF index for index (five each).
     */
    int[] othersToPDFImg={
            R.drawable.other1,
            R.drawable.other2,
            R.drawable.other3,
            R.drawable.other4,
            R.drawable.other5
    };

    /**
     * Set back to "normal" on every click and changed to "water" only for index 4 of the
     * other-to-PDF set, so one watermark click never carries over to the next.
     */
    private String converType="normal";
    @BindView(R.id.conver_recyclerView)
    RecyclerView converRecyclerView;
    Unbinder unbinder;
    List<String> pdfList=new ArrayList<>();
    List<String> othersList=new ArrayList<>();
    List<Integer> PDFToOthersImgList=new ArrayList<>();
    List<Integer> othersToPDFImgList=new ArrayList<>();
    private ConvertAdapter converAdapter;
    private int mPosition;

    @Override
    protected int setContentView() {
        return R.layout.fragment_convert;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment must be created with an arguments Bundle holding "position"; the value
        // decides both the grid contents and the extras sent on click.
        mPosition = getArguments().getInt("position");
        Log.i("34234","position=="+mPosition);
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view= super.onCreateView(inflater, container, savedInstanceState);
        unbinder= ButterKnife.bind(this,view);

        return view;
    }

    @Override
    public void initView() {
        super.initView();
        for(int i=0;i<pdfToOthers.length;i++){
            pdfList.add(pdfToOthers[i]);
        }
        for(int j=0;j<othersToPDF.length;j++){
            othersList.add(othersToPDF[j]);
        }
        for(int i=0;i<pdfToOthersImg.length;i++){
            PDFToOthersImgList.add(pdfToOthersImg[i]);
        }
        for(int i=0;i<othersToPDFImg.length;i++){
            othersToPDFImgList.add(othersToPDFImg[i]);
        }
        Log.i("34234",pdfList.size()+"||"+othersList.size());
        // Three columns, so six PDF options fill two rows and five other options leave one empty
        // cell.
        converRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        // Only 0 selects the PDF-to-other set; every other value falls to the else branch.
        if(mPosition==0){
            converAdapter=new ConvertAdapter(getContext(),pdfList,PDFToOthersImgList);
        }else {
            converAdapter=new ConvertAdapter(getContext(),othersList,othersToPDFImgList);
        }

        converRecyclerView.setAdapter(converAdapter);
        converAdapter.notifyDataSetChanged();
        converAdapter.setOnItemClickListener(new ConvertAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                converType="normal";
                Intent intent = new Intent(getContext(), ConverActivity.class);
                if (mPosition == 0) {
                    intent.putExtra("title", pdfList.get(position));
                    // "switch" numbers the options across both sets: PDF-to-other items keep their
                    // index 0 to 5, and other-to-PDF items add 6. For example, the watermark item
                    // at index 4 sends 10, so no two options share a value.
                    intent.putExtra("switch", position);
                    intent.putExtra("position", 0);
                } else {
                    if(position==4){
                        converType="water";
                    }
                    intent.putExtra("title", othersList.get(position));
                    intent.putExtra("switch", position + 6);
                    // "position" is sent as 0 or 1 only, whatever value came in the arguments.
                    intent.putExtra("position", 1);
                }
                intent.putExtra("normalOrWater",converType);
                startActivity(intent);
            }
        });

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound view after the superclass tears down the view, leaving
        // converRecyclerView null until the next onCreateView binds it again.
        unbinder.unbind();
    }
}
