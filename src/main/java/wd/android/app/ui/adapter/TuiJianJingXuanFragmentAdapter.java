/*
 * Shows a recommended-selection list as a RecyclerView in which row 0 is reserved for a top card
 * and each later row k shows columnList[k-1], with a card chosen from that column's template type.
 * getItemViewType maps template strings to codes 100–106, onCreateViewHolder builds the matching
 * card view, and the holder exposes it through IDataInfomation. onBindViewHolder either replays
 * cached CardViewInfo for a position or asks the card to request its data, passing this adapter
 * along. setCardInfoMap and setCardLoadingMap fill the two position-keyed maps that decide which
 * path a bind takes.
 */
package wd.android.app.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import wd.android.app.bean.CardViewInfo;
import wd.android.app.bean.ColumnListInfo;
import wd.android.app.bean.TuiJianResponseInfo;
import wd.android.app.ui.card.CardViewLoadType;
import wd.android.app.ui.card.GridListLabelFourCardView;
import wd.android.app.ui.card.GridListSortFourCardView;
import wd.android.app.ui.card.GridStaggeredCardView;
import wd.android.app.ui.card.HorizontalLabelColumnListCardView;
import wd.android.app.ui.card.IDataInfomation;
import wd.android.app.ui.card.LeftBigImageRight4ImageBottom4ImageCardView;
import wd.android.app.ui.card.LeftBigImageRight8ImageCardView;
import wd.android.app.ui.card.LeftGalleryRight2ImageCardView;

/**
 * 推荐-精选模块Adapter
 */
public class TuiJianJingXuanFragmentAdapter extends RecyclerView.Adapter<TuiJianJingXuanFragmentAdapter.TuiJianJingXuanFragmentViewHolder> {

    private Context              context;                              // 此adapter所在的context
    private TuiJianResponseInfo responseInfo;                          // 不为空时第一项显示顶部卡片
    private List<ColumnListInfo> columnList;                            // 栏目信息数据

    /**
     * Both maps are keyed by adapter position, not by column index, so the entry for position k
     * belongs to columnList[k-1]; nothing in this class removes entries, so they last as long as
     * the adapter.
     */
    private Map<Integer, CardViewInfo>     cardInfoMap    = new HashMap<Integer, CardViewInfo>();    // cardview数据缓存
    private Map<Integer, CardViewLoadType> cardLoadingMap = new HashMap<Integer, CardViewLoadType>();// cardview加载状态

    public TuiJianJingXuanFragmentAdapter(Context context) {
        this.context = context;
    }

    /**
     * The list and the response are kept by reference; the one-argument constructor leaves both
     * null, which makes getItemCount return 0.
     */
    public TuiJianJingXuanFragmentAdapter(Context context, List<ColumnListInfo> columnList, TuiJianResponseInfo responseInfo) {
        this.context = context;
        this.columnList = columnList;
        this.responseInfo = responseInfo;
    }

    @Override
    public int getItemCount() {
        // One extra row is reserved ahead of the columns, so 5 columns give 6 rows; a null or
        // empty list gives 0 rows even when responseInfo is set.
        return columnList != null && columnList.size() >= 1 ? columnList.size() + 1 : 0;
    }

    @Override
    public int getItemViewType(int i) {
        // Position 0 becomes the top card (100) only when responseInfo was supplied.
        if (i == 0 && responseInfo != null) {
            return 100;
        }

        if (columnList == null || columnList.size() < 1) {
            return 0;
        }
        // 由于columnList索引起始值是0，所以位置需要减1
        ColumnListInfo currentColumnInfo = columnList.get(i - 1);
        // A null column entry or an empty template type falls back to 0, which onCreateViewHolder
        // turns into the default GridListLabelFourCardView.
        if (currentColumnInfo == null) {
            return 0;
        }
        String sievesId = currentColumnInfo.getTemplateType();

        if (TextUtils.isEmpty(sievesId)) {
            return 0;
        }

        // Templates "1"→104, "3"→103, "5"→105, "6"→106 and "8"→101 each get their own card, while
        // "2", "4" and "7" share 102; any other string returns 0.
        if (sievesId.equals("1")) {
            return 104;
        }
        if (sievesId.equals("2")) {
            return 102;
        }
        if (sievesId.equals("3")) {
            return 103;
        }
        if (sievesId.equals("4")) {
            return 102;
        }
        if (sievesId.equals("5")) {
            return 105;
        }
        if (sievesId.equals("6")) {
            return 106;
        }
        if (sievesId.equals("7")) {
            return 102;
        }
        if (sievesId.equals("8")) {
            return 101;
        }
        return 0;
    }

    /**
     * With no cached CardViewInfo for the position, a request is made only if the loading state is
     * absent or LOADING_END, so a position whose state was set to anything else is not requested
     * again; with cached data the card is filled directly through addData.
     */
    @Override
    public void onBindViewHolder(TuiJianJingXuanFragmentViewHolder vh, int i) {
        /**
         * 如果没有缓存数据，请求数据
         */
        if (cardInfoMap.get(i) == null) {
            /**
             * 如果cardview是loading_end状态或者无状态则重新请求数据
             */
            if (cardLoadingMap.get(i) == null || cardLoadingMap.get(i) == CardViewLoadType.LOADING_END) {
                // The holder leaves cardView null for LeftGalleryRight2ImageCardView, and that
                // type's branch below does nothing, so the top card gets no request from here.
                if (vh.cardView != null) {
                    if (vh.cardView instanceof LeftGalleryRight2ImageCardView) {
                        LeftGalleryRight2ImageCardView currentCardView = (LeftGalleryRight2ImageCardView) vh.cardView;
                    } else {
                        // requestData gets the position and this adapter along with the column at
                        // position-1; the position is the same key that setCardInfoMap and
                        // setCardLoadingMap store under.
                        vh.cardView.requestData(i, this, columnList.get(i - 1));
                    }
                }
            }
        } else {
            // 如果缓存存在，直接addData
            if (vh.cardView instanceof LeftBigImageRight4ImageBottom4ImageCardView) {
                ((LeftBigImageRight4ImageBottom4ImageCardView) vh.cardView).addData(cardInfoMap.get(i));
            } else if (vh.cardView instanceof GridListSortFourCardView) {
                ((GridListSortFourCardView) vh.cardView).addData(cardInfoMap.get(i));
            } else if (vh.cardView instanceof HorizontalLabelColumnListCardView) {
                ((HorizontalLabelColumnListCardView) vh.cardView).addData(cardInfoMap.get(i));
            } else if (vh.cardView instanceof LeftBigImageRight8ImageCardView) {
                ((LeftBigImageRight8ImageCardView) vh.cardView).addData(cardInfoMap.get(i));
            } else if (vh.cardView instanceof GridListLabelFourCardView) {
                ((GridListLabelFourCardView) vh.cardView).addData(cardInfoMap.get(i));
            } else if (vh.cardView instanceof GridStaggeredCardView) {
                ((GridStaggeredCardView) vh.cardView).addData(cardInfoMap.get(i));
            } else if (vh.cardView instanceof LeftGalleryRight2ImageCardView) {
                LeftGalleryRight2ImageCardView currentCardView = (LeftGalleryRight2ImageCardView) vh.cardView;
            }
        }
    }

    /**
     * Builds each card in code from the parent's context and gives it MATCH_PARENT width and
     * WRAP_CONTENT height, so it spans the row and sizes to its content.
     */
    @Override
    public TuiJianJingXuanFragmentViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v;
        Log.e("lmf", "onCreateViewHolder = ");
        // i为getItemViewType的返回值
        switch (i) {
            // These codes must stay in step with getItemViewType; code 0 and any unknown code
            // reach default and get GridListLabelFourCardView, the same card as 102.
            case 100:
                v = new LeftGalleryRight2ImageCardView(viewGroup.getContext());
                break;
            case 101:
                v = new GridStaggeredCardView(viewGroup.getContext());
                break;
            case 102:
                v = new GridListLabelFourCardView(viewGroup.getContext());
                break;
            case 103:
                v = new GridListSortFourCardView(viewGroup.getContext());
                break;
            case 104:
                v = new LeftBigImageRight4ImageBottom4ImageCardView(viewGroup.getContext());
                break;
            case 105:
                v = new LeftBigImageRight8ImageCardView(viewGroup.getContext());
                break;
            case 106:
                v = new HorizontalLabelColumnListCardView(viewGroup.getContext());
                break;
            default:
                v = new GridListLabelFourCardView(viewGroup.getContext());
                break;
        }
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        v.setLayoutParams(lp);
        return new TuiJianJingXuanFragmentViewHolder(v);
    }

    /**
     * Exposes the card through IDataInfomation so onBindViewHolder can call requestData without
     * knowing the concrete class.
     */
    static class TuiJianJingXuanFragmentViewHolder extends RecyclerView.ViewHolder {
        public IDataInfomation cardView;

        public TuiJianJingXuanFragmentViewHolder(View v) {
            super(v);
            // Each listed card class is assigned as it is; LeftGalleryRight2ImageCardView is
            // matched but not assigned, so cardView stays null for that type.
            if (v instanceof LeftBigImageRight4ImageBottom4ImageCardView) {
                cardView = (LeftBigImageRight4ImageBottom4ImageCardView) v;
            } else if (v instanceof GridListSortFourCardView) {
                cardView = (GridListSortFourCardView) v;
            } else if (v instanceof HorizontalLabelColumnListCardView) {
                cardView = (HorizontalLabelColumnListCardView) v;
            } else if (v instanceof GridListLabelFourCardView) {
                cardView = (GridListLabelFourCardView) v;
            } else if (v instanceof LeftBigImageRight8ImageCardView) {
                cardView = (LeftBigImageRight8ImageCardView) v;
            } else if (v instanceof GridStaggeredCardView) {
                cardView = (GridStaggeredCardView) v;
            } else if (v instanceof LeftGalleryRight2ImageCardView) {
                LeftGalleryRight2ImageCardView currentCardView = (LeftGalleryRight2ImageCardView) v;
            }

        }
    }

    /**
     * 设置数据加载缓存
     */
    public void setCardInfoMap(int i, CardViewInfo info) {
        // Storing under a position that already has data replaces it, and from then on a bind of
        // that position takes the addData path instead of requesting.
        if (cardInfoMap != null) {
            cardInfoMap.put(i, info);
        }
    }

    /**
     * 设置数据加载状态
     */
    public void setCardLoadingMap(int i, CardViewLoadType loadType) {
        // Only a null state or LOADING_END lets onBindViewHolder request again, so storing any
        // other state for a position holds off further requests until it changes.
        if (cardLoadingMap != null) {
            cardLoadingMap.put(i, loadType);
        }
    }

}
