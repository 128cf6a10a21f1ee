/*
 * Shows one numbered xuanji cell for each entry in videoList, and reads nothing from the entries
 * but their count. Each cell's text is worked out from its position and the pageIndex given to the
 * constructor. There is a single view type, so every cell inflates xuanji_item.
 */
package wd.android.app.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.solnemex.R;

import java.util.List;

import wd.android.app.bean.VodXuanJiVideoListInfo;

public class PlayVideoBottomXunajiAdapter extends
        RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public enum ITEM_TYPE {
        ITEM_TYPE_One
    }

    private LayoutInflater inflater;
    private List<VodXuanJiVideoListInfo> videoList;
    /**
     * With pageIndex 0, the general formula in onBindViewHolder gives the same result as the
     * separate branch: 0 * 10 + position + 1.
     */
    private int pageIndex;
    private Context context;

    public PlayVideoBottomXunajiAdapter(Context context, List<VodXuanJiVideoListInfo> videoList, int pageIndex) {
        super();
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.videoList = videoList;
        this.pageIndex = pageIndex;
    }

    @Override
    public int getItemCount() {
        // The count follows the current size of the held list, so changes to that list show up
        // after the next notify.
        return videoList.size();
    }

    @Override
    public int getItemViewType(int position) {
        return ITEM_TYPE.ITEM_TYPE_One.ordinal();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MyViewHolder1) {
            // Page 0 numbers its cells from 1, and every other page adds pageIndex*10. Example:
            // pageIndex 2, position 0 shows 21, and pageIndex 1 starts at 11.
            if (pageIndex == 0) {
                ((MyViewHolder1) holder).numberView.setText((position + 1) + "");
            } else {
                int a=pageIndex*10;
                int b=position+1;
                int c=a+b;
                ((MyViewHolder1) holder).numberView.setText(c+ "");
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == ITEM_TYPE.ITEM_TYPE_One.ordinal()) {
            return new MyViewHolder1(inflater.inflate(R.layout.xuanji_item, parent, false));
        }
        // Not reached for the only type that getItemViewType returns.
        return null;
    }

    class MyViewHolder1 extends RecyclerView.ViewHolder {
        TextView numberView;

        public MyViewHolder1(View itemView) {
            super(itemView);
            numberView = (TextView) itemView
                    .findViewById(R.id.num);
        }

    }


}
