/*
 * Drives a list with a fixed shape. Position 0 inflates a toast layout, position 1 a title layout,
 * and every later position a result layout. The string list only supplies the row count: the
 * constructor seeds three entries, giving one toast, one title and one item. onBindViewHolder puts
 * no data into the views.
 */
package wd.android.app.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;

import cn.solnemex.R;

import java.util.List;

import wd.android.util.util.ObjectUtil;

public class SearchNoDataFragmetAdpter extends RecyclerView.Adapter<SearchNoDataFragmetAdpter.SearchNoDataViewHolder> {

    /**
     * These ids are returned by getItemViewType and compared in onCreateViewHolder, so the two
     * methods must use the same values.
     */
    private static int viewTypeToast=0;
    private static int viewTypeTitle=1;
    private static int viewTypeItem=2;

    private Context context;
    private List<String> data = ObjectUtil.newArrayList();
    public SearchNoDataFragmetAdpter(Context context) {
        this.context = context;
        data.add("1");
        data.add("2");
        data.add("3");
    }

    @Override
    public SearchNoDataViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // 根据viewType确定载入的item
        View view = null;
        // Any view type other than 0 or 1 falls through to the result layout.
        if(viewType==viewTypeToast) {
            // Inflating with a null root leaves the view without layout params, which is why they
            // are set right after.
            view = View.inflate(parent.getContext(), R.layout.search_no_result_toast_layout, null);
        }else if (viewType==viewTypeTitle){
            view = View.inflate(parent.getContext(), R.layout.search_retsult_fragment_item_title, null);
        }else{
            view = View.inflate(parent.getContext(), R.layout.search_result_fragment, null);
        }
        // MATCH_PARENT width makes every row span the list, and WRAP_CONTENT lets its height
        // follow its content.
        view.setLayoutParams(new LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        SearchNoDataViewHolder viewHolder = new SearchNoDataViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(SearchNoDataViewHolder holder, int position) {



    }

    @Override
    public int getItemViewType(int position) {
        // The type depends only on position, never on the contents of data.
        if(position==0) {
            return viewTypeToast;
        }else if(position==1) {
            return viewTypeTitle;
        }else
            return viewTypeItem;
    }

    @Override
    public int getItemCount() {
        // The three seeded entries make the count 3 until setData replaces the list.
        return data.size();
    }

    class SearchNoDataViewHolder extends RecyclerView.ViewHolder{

        public SearchNoDataViewHolder(View itemView) {
            super(itemView);
        }
    }


    public void setData(List<String> data){
        // No notify call is made here, so the list shows the new size only after the caller
        // notifies the adapter.
        this.data=data;
    }



}
