/*
 * Shows channel sections as a RecyclerView in which each row's view type is the fragType of the
 * matching AllChannelsInfo, with 17 for an empty list and 16 for an optional trailing footer.
 * onCreateViewHolder builds a card view for types 2, 3, 4, 7, 18, 25, 26 and 27 and inflates
 * empty_card_view for every other type; the holder remembers the type. onBindViewHolder dispatches
 * on that stored type and passes the row's AllChannelsInfo and the activity to the card's
 * loadData. Only type 18 cards receive the listener set through
 * setmLeftTitleAndRightTitleCardViewListern.
 */
package wd.android.app.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.solnemex.R;

import java.util.List;

import wd.android.app.bean.AllChannelsInfo;
import wd.android.app.ui.card.GalleryFourGridListCardViewEx;
import wd.android.app.ui.card.GridListFour16Compare9CardViewEx;
import wd.android.app.ui.card.GridStaggeredCardViewEx;
import wd.android.app.ui.card.LeftBigImageRight4ImageBottom4ImageCardViewEx;
import wd.android.app.ui.card.LeftBigImageRight4ImageCardView;
import wd.android.app.ui.card.LeftBigImageRight8ImageCardViewEx;
import wd.android.app.ui.card.LeftGalleryRight2ImageCardView;
import wd.android.app.ui.card.LeftTitleAndRightTitleCardView;
import wd.android.app.ui.card.NoDataHintCardViewEx;
import wd.android.framework.ui.FragmentHelper;

public class TuiJianJingXuanFragmentExAdapter extends RecyclerView.Adapter<TuiJianJingXuanFragmentExAdapter.SubFragmentRecyleViewHolder> {
    /**
     * When true, one row is added after the last channel; it is false by default and changes only
     * through setIsEnableAddFoot.
     */
    private boolean                                       enableAddFoot                    = false;           // 是否需要有footer的标志位
    private Context                                       context;
    private List<AllChannelsInfo>                         channelsInfoList;
    private LeftTitleAndRightTitleCardView.LeftTitleAndRightTitleCardViewListern listener;
    private FragmentHelper                                fragmentHelper;
    private Activity                                      activity;

    /**
     * The channel list is kept by reference, so later changes to it appear only after the
     * RecyclerView is notified.
     */
    public TuiJianJingXuanFragmentExAdapter(Context context, Activity activity, List<AllChannelsInfo> channelsInfoList, FragmentHelper fragmentHelper) {
        this.context = context;
        this.channelsInfoList = channelsInfoList;
        this.fragmentHelper = fragmentHelper;
        this.activity = activity;
    }

    //是否是空
    private boolean isEmpty(int position) {
        // The position argument is ignored; the result depends only on whether the list is null or
        // empty.
        return (channelsInfoList == null || channelsInfoList.size() == 0);
    }

    //判断是否是最后一个
    private boolean isFooterPosition(int position) {
        // The footer sits at index equal to the list size, e.g. with 4 channels and the footer on,
        // row 4 is the footer.
        return (channelsInfoList != null && enableAddFoot && position == channelsInfoList.size());
    }

    @Override
    public int getItemCount() {
        // The footer adds one row, so 4 channels give 5 rows; a null list gives 0 rows even with
        // the footer on, while an empty list with the footer gives 1 row.
        return (channelsInfoList != null) ? (enableAddFoot) ? (channelsInfoList.size() + 1) : channelsInfoList.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Emptiness is checked before the footer, so with an empty list and the footer enabled the
        // single row reports 17, not 16.
        if (isEmpty(position)) {
            return 17;
        }
        if (isFooterPosition(position)) {
            return 16;
        }
        // Other rows take the channel's fragType as is, so those values must match the codes
        // handled in onCreateViewHolder and onBindViewHolder.
        return (channelsInfoList != null) ? channelsInfoList.get(position).getFragType() : 0;
    }


    public LeftTitleAndRightTitleCardView.LeftTitleAndRightTitleCardViewListern getmLeftTitleAndRightTitleCardViewListern() {
        return listener;
    }

    /**
     * Dispatches on the type stored in the holder rather than recomputing it from the position.
     * Each branch also checks the view class, so an inflated empty_card_view is left untouched,
     * and footer type 16 has no branch at all.
     */
    @Override
    public void onBindViewHolder(SubFragmentRecyleViewHolder vh, int position) {
        if (vh.viewType == 17) {
            if (vh.view instanceof NoDataHintCardViewEx) {
                ((NoDataHintCardViewEx) vh.view).loadData(channelsInfoList.get(position), activity);
            }
        } else if (vh.viewType == 3) {
            if (vh.view instanceof LeftGalleryRight2ImageCardView) {
                ((LeftGalleryRight2ImageCardView) vh.view).loadData(channelsInfoList.get(position), activity);
            }

        } else if (vh.viewType == 2) {
            if (vh.view instanceof LeftBigImageRight8ImageCardViewEx) {
                ((LeftBigImageRight8ImageCardViewEx) vh.view).loadData(channelsInfoList.get(position), activity);
            }
        } else if (vh.viewType == 4) {
            if (vh.view instanceof LeftBigImageRight4ImageCardView) {
                ((LeftBigImageRight4ImageCardView) vh.view).loadData(channelsInfoList.get(position), activity);
            }
        } else if (vh.viewType == 18) {
            // Type 18 is the only card given the listener, so it must be set before these rows
            // bind to take effect.
            if (vh.view instanceof LeftTitleAndRightTitleCardView) {
                ((LeftTitleAndRightTitleCardView) vh.view).loadData(channelsInfoList.get(position), activity, listener);
            }
        } else if (vh.viewType == 7) {
            if (vh.view instanceof GridStaggeredCardViewEx) {
                ((GridStaggeredCardViewEx) vh.view).loadData(channelsInfoList.get(position), activity);
            }
        } else if (vh.viewType == 26) {
            if (vh.view instanceof LeftBigImageRight4ImageBottom4ImageCardViewEx) {
                ((LeftBigImageRight4ImageBottom4ImageCardViewEx) vh.view).loadData(channelsInfoList.get(position), activity);
            }
        } else if (vh.viewType == 27) {
            if (vh.view instanceof GridListFour16Compare9CardViewEx) {
                ((GridListFour16Compare9CardViewEx) vh.view).loadData(channelsInfoList.get(position), activity);
            }
        } else if (vh.viewType == 25) {
            if (vh.view instanceof GalleryFourGridListCardViewEx) {
                ((GalleryFourGridListCardViewEx) vh.view).loadData(channelsInfoList.get(position), activity);
            }
        }
    }

    @Override
    public SubFragmentRecyleViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v;
        // Each card is built with the adapter's context and sized MATCH_PARENT by WRAP_CONTENT;
        // the type is passed into the holder so binding can reuse it.
        if (i == 3) {
            v = new LeftGalleryRight2ImageCardView(context);
            ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            v.setLayoutParams(lp);
            return new SubFragmentRecyleViewHolder(v, i);
        } else if (i == 7) {
            v = new GridStaggeredCardViewEx(context);
            ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            v.setLayoutParams(lp);
            return new SubFragmentRecyleViewHolder(v, i);
        } else if (i == 18) {
            v = new LeftTitleAndRightTitleCardView(context);
            ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            v.setLayoutParams(lp);
            return new SubFragmentRecyleViewHolder(v, i);
        } else if (i == 4) {
            v = new LeftBigImageRight4ImageCardView(context);
            ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            v.setLayoutParams(lp);
            return new SubFragmentRecyleViewHolder(v, i);
        } else if (i == 26) {
            v = new LeftBigImageRight4ImageBottom4ImageCardViewEx(context);
            ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            v.setLayoutParams(lp);
            return new SubFragmentRecyleViewHolder(v, i);
        } else if (i == 27) {
            v = new GridListFour16Compare9CardViewEx(context);
            ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            v.setLayoutParams(lp);
            return new SubFragmentRecyleViewHolder(v, i);
        } else if (i == 2) {
            v = new LeftBigImageRight8ImageCardViewEx(context);
            ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            v.setLayoutParams(lp);
            return new SubFragmentRecyleViewHolder(v, i);
        } else if (i == 25) {
            v = new GalleryFourGridListCardViewEx(context);
            ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            v.setLayoutParams(lp);
            return new SubFragmentRecyleViewHolder(v, i);
        } else {
            // Types without a card, including 16 and 17, get empty_card_view inflated with a null
            // root, so the layout's own root layout params are not applied.
            v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.empty_card_view, null);
            return new SubFragmentRecyleViewHolder(v, i);
        }
    }

    public void setmLeftTitleAndRightTitleCardViewListern(LeftTitleAndRightTitleCardView.LeftTitleAndRightTitleCardViewListern listener) {
        this.listener = listener;
    }

    /**
     * Keeps the view type chosen at creation and the view as a plain View for the instanceof
     * checks in onBindViewHolder.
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
     * Changes both getItemCount and footer detection; no change notification is sent here.
     */
    public void setIsEnableAddFoot(boolean enable) {
        this.enableAddFoot = enable;
    }
}
