/*
 * Lists unit test entries in a RecyclerView as buttons labelled with each entry's item name. Each
 * bind attaches a UnitTestItemClickListener to the row layout and a
 * UnitTestItemSecondClickListener to the button, both built from this adapter and the bound
 * position. The UnitTestItemListAdapterListern given to the constructor is held in a field that is
 * not private.
 */
package wd.android.app.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import cn.solnemex.R;

import java.util.List;

import wd.android.app.bean.UnitTestInfo;

/**
 * 单元测试列表适配器
 */
public class UnitTestItemListAdapter extends RecyclerView.Adapter<UnitTestItemListAdapter.MyViewHolder> {
    private Context context;
    List<UnitTestInfo> data;
    /**
     * May be null; the constructor stores whatever it is given.
     */
    UnitTestItemListAdapterListern listener;

    public interface UnitTestItemListAdapterListern {
        void onClickTestItem(UnitTestInfo obj);
    }

    public UnitTestItemListAdapter(Context context, List<UnitTestInfo> data, UnitTestItemListAdapterListern listern) {
        super();
        this.context = context;
        this.data = data;
        this.listener = listern;
    }



    @Override
    public int getItemCount() {
        return data != null ? data.size() : 0;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int i) {
        holder.itemButton.setText(data.get(i).getItemName());
        // Both listeners keep the position from this bind, so after the list changes the rows must
        // be rebound to stay correct.
        holder.rootLayout.setOnClickListener(new UnitTestItemClickListener(this, i));
        holder.itemButton.setOnClickListener(new UnitTestItemSecondClickListener(this, i));
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // A null root drops the XML layout params, hence the explicit MATCH_PARENT width and
        // WRAP_CONTENT height on the next line.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.unit_test_list_item, null);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new MyViewHolder(view);
    }




    public class MyViewHolder extends RecyclerView.ViewHolder {
        LinearLayout rootLayout;
        Button itemButton;


        public MyViewHolder(View view) {
            super(view);
            rootLayout = (LinearLayout) view.findViewById(R.id.unitTestListRoot);
            itemButton = (Button) view.findViewById(R.id.itemName);

        }
    }

    public class ViewHolder {

    }

    /**
     * Replaces the reference only, so notify the adapter afterwards. A null list gives zero items.
     */
    public void setListData(List<UnitTestInfo> tempList) {
        this.data = tempList;
    }

}
