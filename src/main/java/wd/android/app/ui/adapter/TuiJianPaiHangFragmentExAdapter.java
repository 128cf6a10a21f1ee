/*
 * Shows ranking channel sections as a RecyclerView, one row per AllChannelsInfo with its fragType
 * as the view type, 17 when the list is empty and 16 for an optional footer at the end.
 * onCreateViewHolder builds a TvPaiHangJiemu4ColumnGridListCardViewEx for type 12 and inflates
 * empty_card_view for every other type, storing the type in the holder. onBindViewHolder reads
 * that stored type and passes the channel info and the activity to loadData, but only for types 17
 * and 12. The listener set here is kept and returned, and this adapter passes it to no card.
 */
package wd.android.app.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.solnemex.R;

import java.util.List;

import wd.android.app.bean.AllChannelsInfo;
import wd.android.app.ui.card.LeftTitleAndRightTitleCardView;
import wd.android.app.ui.card.NoDataHintCardViewEx;
import wd.android.app.ui.card.TvPaiHangJiemu4ColumnGridListCardViewEx;
import wd.android.framework.ui.FragmentHelper;

public class TuiJianPaiHangFragmentExAdapter extends RecyclerView.Adapter<TuiJianPaiHangFragmentExAdapter.SubFragmentRecyleViewHolder> {
    /**
     * When true, one trailing footer row is added; it is false by default and set through
     * setIsEnableAddFoot.
     */
    private boolean                                       enableAddFoot                    = false;           // 是否需要有footer的标志位
    private Context                                       context;
    private List<AllChannelsInfo>                         channelsInfoList;
    private LeftTitleAndRightTitleCardView.LeftTitleAndRightTitleCardViewListern listener;
    private FragmentHelper                                fragmentHelper;
    private Activity                                      activity;

    /**
     * 构造方法
     */
    public TuiJianPaiHangFragmentExAdapter(Context context, Activity activity, List<AllChannelsInfo> channelsInfoList, FragmentHelper fragmentHelper) {
        this.context = context;
        this.channelsInfoList = channelsInfoList;
        this.fragmentHelper = fragmentHelper;
        this.activity = activity;
    }

    //是否是空
    private boolean isEmpty(int position) {
        // The position is ignored; only the list's null or empty state matters.
        return (channelsInfoList == null || channelsInfoList.size() == 0);
    }

    //判断是否是最后一个
    private boolean isFooterPosition(int position) {
        // With 3 channels and the footer on, row 3 is the footer.
        return (channelsInfoList != null && enableAddFoot && position == channelsInfoList.size());
    }

    @Override
    public int getItemCount() {
        Log.e("lmf", "mAllChannelsInfoList.size() = " + (channelsInfoList != null ? channelsInfoList.size() : 0));
        // 3 channels give 3 rows, or 4 with the footer; a null list gives 0 whatever the footer
        // flag.
        return (channelsInfoList != null) ? (enableAddFoot) ? (channelsInfoList.size() + 1) : channelsInfoList.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        Log.e("lmf", "position = " + position);
        // Checked before the footer, so an empty list with the footer enabled yields one row of
        // type 17.
        if (isEmpty(position)) {
            return 17;
        }
        if (isFooterPosition(position)) {
            return 16;
        }
        // Other rows take the channel's fragType; only 12 has a dedicated card.
        return (channelsInfoList != null) ? channelsInfoList.get(position).getFragType() : 0;
    }

    //获取接口
    public LeftTitleAndRightTitleCardView.LeftTitleAndRightTitleCardViewListern getmLeftTitleAndRightTitleCardViewListern() {
        return listener;
    }

    @Override
    public void onBindViewHolder(SubFragmentRecyleViewHolder vh, int position) {
        // Each branch also checks the view class, so an empty_card_view inflated for another type
        // is not bound, and footer type 16 has no branch.
        if (vh.viewType == 17) {
            if (vh.view instanceof NoDataHintCardViewEx) {
                ((NoDataHintCardViewEx) vh.view).loadData(channelsInfoList.get(position), activity);
            }
        }  else if (vh.viewType == 12) {
            if (vh.view instanceof TvPaiHangJiemu4ColumnGridListCardViewEx) {
                ((TvPaiHangJiemu4ColumnGridListCardViewEx) vh.view).loadData(channelsInfoList.get(position), activity);
            }
        }
    }

    @Override
    public SubFragmentRecyleViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Log.e("lmf", "type = " + i);
        View v;
        // The card is built with the adapter's context and sized MATCH_PARENT wide and
        // WRAP_CONTENT tall.
        if (i == 12) {
            v = new TvPaiHangJiemu4ColumnGridListCardViewEx(context);
            ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            v.setLayoutParams(lp);
            return new SubFragmentRecyleViewHolder(v, i);
        }  else {
            // This path covers 16, 17 and any unknown type; the layout is inflated with a null
            // root, so its own root layout params are not applied.
            v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.empty_card_view, null);
            return new SubFragmentRecyleViewHolder(v, i);
        }
    }

    /**
     * 设置LeftTitleAndRightTitleCardView的监听
     */
    public void setmLeftTitleAndRightTitleCardViewListern(LeftTitleAndRightTitleCardView.LeftTitleAndRightTitleCardViewListern listener) {
        this.listener = listener;
    }


    /**
     * Keeps the creation-time type so onBindViewHolder need not recompute it from the position.
     */
    public class SubFragmentRecyleViewHolder extends RecyclerView.ViewHolder {
        int  viewType;
        View view;

        public SubFragmentRecyleViewHolder(View v, int viewType) {
            super(v);
            this.viewType = viewType;
            this.view = v;
        }
    }

    /**
     * 是否添加页脚设置
     */
    public void setIsEnableAddFoot(boolean enable) {
        // Changes both getItemCount and footer detection without notifying the RecyclerView.
        this.enableAddFoot = enable;
    }
}
