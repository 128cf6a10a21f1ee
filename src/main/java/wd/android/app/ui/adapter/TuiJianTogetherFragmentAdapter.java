/*
 * Turns one TuiJianJingXuanInfo into a RecyclerView of template cards, one row per column. setData
 * copies the info's column list into columnList and, when promotion-ad info exists, inserts a
 * synthetic type-29 ad row right after the first type-5 column. Each row's fragType is its view
 * type; a row one past the last column, present only when setIsEnableAddFoot(true) was called,
 * gets type 6. onCreateViewHolder builds a SubViewHolder whose card comes from createCardView.
 * onBindViewHolder casts that card by the holder's stored type and passes it tracking data and the
 * column's data. Binding a type-37 row stores its live list, which notifyAdapterChangeData later
 * updates by position.
 */
package wd.android.app.ui.adapter;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import wd.android.app.bean.JingXuanColumnListInfo;
import wd.android.app.bean.LiveGridListInfo;
import wd.android.app.bean.NormalLiveListInfo;
import wd.android.app.bean.TuiJianJingXuanInfo;
import wd.android.app.global.SecondRequestStatus;
import wd.android.app.player.bean.AdCommonInfo;
import wd.android.app.presenter.TuiJianTogetherFragmentPresenter;
import wd.android.app.tracker.CBoxAgent;
import wd.android.app.tracker.TPage;
import wd.android.app.ui.card.AdTuiGuangCard;
import wd.android.app.ui.card.CardViewFactory;
import wd.android.app.ui.card.InteractLive1HeaderCard;
import wd.android.app.ui.card.JingXuanGalleryHorizontalHeardCard1;
import wd.android.app.ui.card.JingXuanGalleryHorizontalHeardCard2;
import wd.android.app.ui.card.JingXuanGalleryHorizontalHeardCard3;
import wd.android.app.ui.card.MyRecyclerViewHolder;
import wd.android.app.ui.card.TemplateType1Card;
import wd.android.app.ui.card.TemplateType2Card;
import wd.android.app.ui.card.TemplateType3Card;
import wd.android.app.ui.card.TemplateType4Card;
import wd.android.app.ui.card.TemplateType5Card;
import wd.android.app.ui.card.TemplateType6Card;
import wd.android.app.ui.card.TemplateType7Card;
import wd.android.app.ui.card.TemplateType8Card;
import wd.android.app.ui.inteface.OnCardClickListener;
import wd.android.util.util.ObjectUtil;

public class TuiJianTogetherFragmentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Created in the constructor with this adapter and attached to every type-37 card on each
     * bind.
     */
    private JingXuanGalleryHorizontalHeardCard1.OnLiveListHolderListener liveListHolderListener;
    private int defaultViewType = -100;
    private Context context;
    /**
     * Rows actually shown, built by setData; positions index into this list, which can hold one
     * more entry than tuiJianInfo.getColumnList() when the ad row is inserted.
     */
    List<JingXuanColumnListInfo> columnList;
    /**
     * Synthetic type-29 row built from the promotion-ad info; setData places it inside the list
     * after the first type-5 column, not at the trailing extra position.
     */
    JingXuanColumnListInfo footerItem;
    private OnCardClickListener cardClickListener;

    private TuiJianJingXuanInfo tuiJianInfo;
    /**
     * Set only when a type-37 row is bound, so notifyAdapterChangeData needs such a binding first
     * or this is still null.
     */
    private List<NormalLiveListInfo> normalLiveList;

    TuiJianTogetherFragmentPresenter presenter;
    private String crumb;
    private TPage pageInfo;
    /**
     * When true, getItemCount reports one extra trailing position with view type 6.
     */
    private boolean footerEnabled;

    /**
     * The activity is kept as the context that createCardView passes to CardViewFactory.
     */
    public TuiJianTogetherFragmentAdapter(FragmentActivity activity, TuiJianTogetherFragmentPresenter presenter, String crumb, TPage pageInfo) {
        liveListHolderListener = new JingXuanGalleryProgressListener(TuiJianTogetherFragmentAdapter.this);
        this.presenter = presenter;
        this.context = activity;
        this.crumb = crumb;
        this.pageInfo = pageInfo;
    }

    //添加一个额外的尾部索引
    private boolean isFooterPosition(int position) {
        // The extra position is index columnList.size(). For example, with 4 columns and the flag
        // set the count is 5, and only position 4 matches.
        return tuiJianInfo != null && columnList != null && footerEnabled && position == columnList.size();
    }

    @Override
    public int getItemCount() {
        // 0 before setData; otherwise the row count, plus one when the trailing position is
        // enabled.
        return columnList != null ? footerEnabled ? columnList.size() + 1 : columnList.size() : 0;

    }

    @Override
    public int getItemViewType(int position) {
        if (isFooterPosition(position)) {
            return 6;
        } else {
            // Returns -1 until data is loaded; a loaded row reports its own fragType, so unknown
            // fragTypes still reach createCardView and fall to its default.
            return tuiJianInfo != null && columnList != null ? columnList.get(position).getFragType() : -1;
        }
    }

    /**
     * Finds the live entry at position in normalLiveList. Only SUCCESS and FAIL overwrite its
     * status, other values leave it as it was, and a null info leaves its grid info unchanged.
     */
    public void notifyAdapterChangeData(LiveGridListInfo info, int position, SecondRequestStatus requestStatus) {
        NormalLiveListInfo normalLiveListInfo = normalLiveList.get(position);
        if (requestStatus == SecondRequestStatus.SUCCESS) {
            normalLiveListInfo.setSecondRequestStatus(SecondRequestStatus.SUCCESS);
        } else if (requestStatus == SecondRequestStatus.FAIL) {
            normalLiveListInfo.setSecondRequestStatus(SecondRequestStatus.FAIL);
        }
        if (normalLiveListInfo != null && info != null) {
            normalLiveListInfo.setLiveGridListInfo(info);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The type stored at holder creation picks the cast, so each cast matches the view
        // createCardView built for that type.
        SubViewHolder viewHolder = (SubViewHolder) holder;
        View cardView = viewHolder.getView();
        int type = viewHolder.getType();
        // A fresh TPage per bind copies the first and second levels from pageInfo and gets a
        // per-template third label; most cases extend the crumb with the column title, while types
        // 12, 30, 37 and 38 append a fixed label instead.
        TPage tPage = new TPage();
        // Type 6 is the trailing extra position, equal to columnList.size(); skipping it keeps
        // columnList.get from going out of range.
        if (6 != type) {
            JingXuanColumnListInfo columnListInfo = columnList.get(position);
            switch (type) {
                case 4://大竖图+小竖图
                    TemplateType5Card templateType5Card = ((TemplateType5Card) cardView);
                    tPage.first = pageInfo.first;
                    tPage.sencond = pageInfo.sencond;
                    tPage.three = "大竖图+小竖图";
                    templateType5Card.setIBreadcrumb(CBoxAgent.appendCrumb(crumb, columnListInfo.getTitle()), tPage);
                    templateType5Card.setData(columnListInfo);
                    break;
                case 5://信息流模板
                    TemplateType8Card templateType8Card = ((TemplateType8Card) cardView);
                    tPage.first = pageInfo.first;
                    tPage.sencond = pageInfo.sencond;
                    tPage.three = "信息流模块";
                    templateType8Card.setIBreadcrumb(CBoxAgent.appendCrumb(crumb, columnListInfo.getTitle()), tPage);
                    // Besides the column, this card gets the two info-flow ad infos from
                    // tuiJianInfo.
                    templateType8Card.setData(columnListInfo, tuiJianInfo.getAdXinXiLiuCommonInfo1(), tuiJianInfo.getAdXinXiLiuCommonInfo2());
                    break;
                case 2://大小横图
                    TemplateType1Card templateType1Card = ((TemplateType1Card) cardView);
                    tPage.first = pageInfo.first;
                    tPage.sencond = pageInfo.sencond;
                    tPage.three = "大横图+小横图";
                    templateType1Card.setIBreadcrumb(CBoxAgent.appendCrumb(crumb, columnListInfo.getTitle()), tPage);
                    templateType1Card.setData(columnListInfo);
                    break;
                case 3://全小横图
                    TemplateType2Card allSmallHorizontalProgram = ((TemplateType2Card) cardView);
                    tPage.first = pageInfo.first;
                    tPage.sencond = pageInfo.sencond;
                    tPage.three = "全小横图";
                    allSmallHorizontalProgram.setIBreadcrumb(CBoxAgent.appendCrumb(crumb, columnListInfo.getTitle()), tPage);
                    allSmallHorizontalProgram.setData(columnListInfo);
                    break;
                case 12://大图推荐

                    JingXuanGalleryHorizontalHeardCard2 cartoonsHorizontalHeardCard = ((JingXuanGalleryHorizontalHeardCard2) cardView);
                    tPage.first = pageInfo.first;
                    tPage.sencond = pageInfo.sencond;
                    tPage.three = "大图推荐";
                    cartoonsHorizontalHeardCard.setIBreadcrumb(CBoxAgent.appendCrumb(crumb, "大图推荐"), tPage);
                    // Takes the big image, the items of the right list and the carousel ad info.
                    cartoonsHorizontalHeardCard.setData(columnListInfo.getBigImg(), columnListInfo.getJingXuanRightListData().getItemList(), tuiJianInfo.getAdLunBoCommonInfo());
                    break;
                case 30://宫格推荐区
                    InteractLive1HeaderCard liveHorizontalHeaderCard = ((InteractLive1HeaderCard) cardView);
                    tPage.first = pageInfo.first;
                    tPage.sencond = pageInfo.sencond;
                    tPage.three = "宫格推荐区";
                    liveHorizontalHeaderCard.setIBreadcrumb(CBoxAgent.appendCrumb(crumb, "宫格推荐区"), tPage);
                    liveHorizontalHeaderCard.setData(columnListInfo.getInteractlive1());
                    break;
                case 31://栏目样式
                    TemplateType4Card templateType4Card = ((TemplateType4Card) cardView);
                    tPage.first = pageInfo.first;
                    tPage.sencond = pageInfo.sencond;
                    tPage.three = "栏目样式";
                    templateType4Card.setIBreadcrumb(CBoxAgent.appendCrumb(crumb, columnListInfo.getTitle()), tPage);
                    templateType4Card.setData(columnListInfo);
                    break;
                case 32://横滑16:9模板图片
                    /*横滑模板图片16:9*/
                    TemplateType6Card templateType6Card = ((TemplateType6Card) cardView);
                    tPage.first = pageInfo.first;
                    tPage.sencond = pageInfo.sencond;
                    tPage.three = "横滑模板图片16:9";
                    templateType6Card.setIBreadcrumb(CBoxAgent.appendCrumb(crumb, columnListInfo.getTitle()), tPage);
                    templateType6Card.setData(columnListInfo);
                    break;
                case 33://横滑4:3
                    /*横滑模板图片4:3*/
                    TemplateType7Card templateType7Card = ((TemplateType7Card) cardView);
                    tPage.first = pageInfo.first;
                    tPage.sencond = pageInfo.sencond;
                    tPage.three = "横滑模板图片4:3";
                    templateType7Card.setIBreadcrumb(CBoxAgent.appendCrumb(crumb, columnListInfo.getTitle()), tPage);
                    templateType7Card.setData(columnListInfo);
                    break;
                case 34:
                    /*全小横图带序号*/
                    TemplateType3Card templateType3Card1 = ((TemplateType3Card) cardView);
                    tPage.first = pageInfo.first;
                    tPage.sencond = pageInfo.sencond;
                    tPage.three = "全小横图带序号";
                    templateType3Card1.setIBreadcrumb(CBoxAgent.appendCrumb(crumb, columnListInfo.getTitle()), tPage);
                    templateType3Card1.setData(columnListInfo);
                    break;
                case 37://大图推荐
                    JingXuanGalleryHorizontalHeardCard1 liveHorizontalHeaderCard1 = ((JingXuanGalleryHorizontalHeardCard1) cardView);
                    // Kept so that later notifyAdapterChangeData calls update the same entries
                    // this card displays.
                    normalLiveList = columnListInfo.getNormalLiveList();
                    tPage.first = pageInfo.first;
                    tPage.sencond = pageInfo.sencond;
                    tPage.three = "大图推荐";
                    liveHorizontalHeaderCard1.setIBreadcrumb(CBoxAgent.appendCrumb(crumb, "大图推荐"), tPage);
                    liveHorizontalHeaderCard1.setData(columnListInfo.getBigImg(), normalLiveList, columnListInfo.getLiveCategoryList(), tuiJianInfo.getAdLunBoCommonInfo());
                    liveHorizontalHeaderCard1.setOnLiveListHolderListener(liveListHolderListener);
                    break;
                case 38://大图推荐
                    JingXuanGalleryHorizontalHeardCard3 threeByFourCard = ((JingXuanGalleryHorizontalHeardCard3) cardView);
                    tPage.first = pageInfo.first;
                    tPage.sencond = pageInfo.sencond;
                    tPage.three = "大图推荐";
                    threeByFourCard.setIBreadcrumb(CBoxAgent.appendCrumb(crumb, "大图推荐"), tPage);
                    // Unlike type 12, this card gets the whole right-list object, not just its
                    // item list.
                    threeByFourCard.setData(columnListInfo.getBigImg(), columnListInfo.getJingXuanRightListData(), tuiJianInfo.getAdLunBoCommonInfo());
                    break;
                case 29://广告推广
                    /*广告推广模块*/
                    AdTuiGuangCard adTuiGuangCard = ((AdTuiGuangCard) cardView);
                    // The ad row has no breadcrumb; its data is footerItem, carrying the ad image
                    // URL and, as template URL, the click value.
                    adTuiGuangCard.setData(columnListInfo);
                    break;
                // Unlisted types bind nothing, which leaves the plain View made by createCardView.
                default:
                    break;
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The holder builds its own card through createCardView during construction.
        SubViewHolder holder = new SubViewHolder(viewType);
        return holder;
    }

    private View createCardView(int type) {
        // Types not listed below keep this empty View, so every view type still gets a holder.
        View cardView = new View(context);
        switch (type) {
            case 4:
                cardView = CardViewFactory.getInstance().getCardViewByType(context, type);
                // Only types 4, 2 and 3 get cardClickListener, and only at creation;
                // setOnCardClickListener must be called before holders are made for cards to
                // receive it.
                TemplateType5Card templateType5Card = ((TemplateType5Card) cardView);
                templateType5Card.setOnCardClickListener(cardClickListener);
                break;
            case 5:
                cardView = CardViewFactory.getInstance().getCardViewByType(context, type);
                break;
            case 6:
                cardView = CardViewFactory.getInstance().getCardViewByType(context, type);
                break;

            case 2:
                cardView = CardViewFactory.getInstance().getCardViewByType(context, type);
                TemplateType1Card templateType1Card = ((TemplateType1Card) cardView);
                templateType1Card.setOnCardClickListener(cardClickListener);
                break;
            case 3:
                cardView = CardViewFactory.getInstance().getCardViewByType(context, type);
                TemplateType2Card templateType2Card = ((TemplateType2Card) cardView);
                templateType2Card.setOnCardClickListener(cardClickListener);
                break;
            case 12:
                cardView = CardViewFactory.getInstance().getCardViewByType(context, type);
                break;
            case 30:
                cardView = CardViewFactory.getInstance().getCardViewByType(context, type);
                break;
            case 31:
                cardView = CardViewFactory.getInstance().getCardViewByType(context, type);
                break;
            case 32:
                cardView = CardViewFactory.getInstance().getCardViewByType(context, type);
                break;
            case 33:
                cardView = CardViewFactory.getInstance().getCardViewByType(context, type);
                break;
            case 34:
                cardView = CardViewFactory.getInstance().getCardViewByType(context, type);
                break;

            case 37:
                cardView = CardViewFactory.getInstance().getCardViewByType(context, type);
                break;
            case 38:
                cardView = CardViewFactory.getInstance().getCardViewByType(context, type);
                break;

            case 29:
                cardView = CardViewFactory.getInstance().getCardViewByType(context, type);
                break;
            default:
                break;
        }
        return cardView;
    }

    /**
     * Inner (non-static) class so its one-argument constructor can call the adapter's
     * createCardView, which reads context and cardClickListener.
     */
    public class SubViewHolder extends MyRecyclerViewHolder {
        int viewType;
        View cardView;

        public SubViewHolder(int type) {
            this(type, createCardView(type));
        }

        public SubViewHolder(int type, View cardView) {
            super(cardView);
            viewType = type;
            this.cardView = cardView;
        }

        public int getType() {
            return viewType;
        }

        public View getView() {
            return cardView;
        }

    }

    public void setData(TuiJianJingXuanInfo tuiJianInfo1) {
        this.tuiJianInfo = tuiJianInfo1;
        // A new list on each call, so inserting the ad row changes only this copy and not
        // tuiJianInfo's own column list.
        columnList = ObjectUtil.newArrayList();
        if (tuiJianInfo.getAdTuiGuangCommonInfo() != null) {
            footerItem = new JingXuanColumnListInfo();
            AdCommonInfo adTuiGuangCommonInfo = tuiJianInfo.getAdTuiGuangCommonInfo();
            footerItem.setAdImgUrl(adTuiGuangCommonInfo.getUrl());
            footerItem.setTemplateUrl(adTuiGuangCommonInfo.getClick());
            footerItem.setFragType(29);
            List<JingXuanColumnListInfo> columnListInfo = tuiJianInfo.getColumnList();
            columnList.addAll(columnListInfo);
            // the ad item goes right after the first item of type 5
            for (int i = 0; i < columnList.size(); i++) {
                JingXuanColumnListInfo item = columnList.get(i);
                if (item.getFragType() == 5) {
                    columnList.add(i + 1, footerItem);
                    break;
                }
            }
        } else {
            List<JingXuanColumnListInfo> columnListInfo = tuiJianInfo.getColumnList();
            columnList.addAll(columnListInfo);

        }
        // Logs the source column count, which excludes any inserted ad row.
        Log.e("TuiJianAdapter",tuiJianInfo.getColumnList().size()+"");
    }

    public void setIsEnableAddFoot(boolean isFooterEnable) {
        // Changes getItemCount and isFooterPosition.
        this.footerEnabled = isFooterEnable;
    }

    public void setOnCardClickListener(OnCardClickListener listener) {
        // Read in createCardView, so only cards created after this call get the listener.
        this.cardClickListener = listener;
    }

    public void setPresenter(TuiJianTogetherFragmentPresenter presenter) {
        this.presenter = presenter;
    }
}
