/*
 * Drives a RecyclerView of mixed recommendation blocks: every element of the list given to setData
 * is mapped to a card view type by its class and by a control or template string, and the card is
 * built and then filled. getItemViewType picks the type, onCreateViewHolder builds the matching
 * card through CardViewFactory, and onBindViewHolder casts the card and the element back and
 * passes them the data plus a per-block tracking page. Click listeners are attached when a card is
 * created, not when it is bound, so they must be set first. The last bound live-list element is
 * kept so that notifyAdapterChangeData can later update one of its entries.
 */
package wd.android.app.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import wd.android.app.bean.HolderGalleryInfo;
import wd.android.app.bean.HolderGridListInfo;
import wd.android.app.bean.HolderLogoBigImgInfo;
import wd.android.app.bean.HolderNormalLiveListInfo;
import wd.android.app.bean.JingXuanColumnListInfo;
import wd.android.app.bean.LiveGridListInfo;
import wd.android.app.bean.NormalLiveListInfo;
import wd.android.app.bean.TuiJianElevenInfo;
import wd.android.app.global.SecondRequestStatus;
import wd.android.app.player.bean.AdCommonInfo;
import wd.android.app.presenter.TuiJianElevenFragmentPresenter;
import wd.android.app.tracker.TPage;
import wd.android.app.ui.card.BigImageHeaderCard;
import wd.android.app.ui.card.CardViewFactory;
import wd.android.app.ui.card.GridListHeaderCard;
import wd.android.app.ui.card.InteractLive1HeaderCard;
import wd.android.app.ui.card.JingXuanGalleryHorizontalHeardCard2;
import wd.android.app.ui.card.LiveListCard;
import wd.android.app.ui.card.LiveListCard2;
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

public class TuiJianElevenFragmentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * Mixed element list, for example HolderLogoBigImgInfo, HolderGalleryInfo or
     * JingXuanColumnListInfo objects; it is the list object that setData takes from
     * TuiJianElevenInfo. While it is null, getItemCount reports zero.
     */
    private List<Object> itemHolderList;
    /**
     * Only the big-image gallery card (view type 12) receives this value, at bind time.
     */
    private AdCommonInfo adInfo;
    /**
     * When true, getItemCount reports one row more than the element list holds.
     */
    private boolean isEnableAddFoot;

    /**
     * Read only inside createCardView for types 2, 3 and 4, so cards built before
     * setOnCardClickListener keep whatever value was set at the moment they were built.
     */
    private OnCardClickListener cardClickListener;

    //更多点击监听
    private TemplateType1Card.OnType1CardMoreListener temp1LiveMoreListener;
    /**
     * Shared state: overwritten by every bind of a type 13 or type 28 card, so it holds the
     * live-list element bound most recently; notifyAdapterChangeData reads its entries.
     */
    private HolderNormalLiveListInfo liveListHolderInfo;
    /**
     * Both listeners are created once per adapter and given this adapter; the same instance is
     * handed to every live-list card of that style.
     */
    private LiveListCard.OnLiveListHolderListener liveListCardListener = new TuiJianElevenLiveListListener(this);
    private LiveListCard2.OnLiveListHolderListener liveListCard2Listener = new TuiJianElevenLiveCard2Listener(this);

    TuiJianElevenFragmentPresenter presenter;

    private String breadcrumb;
    private TPage tPage;

    public TuiJianElevenFragmentAdapter(Context context, TuiJianElevenFragmentPresenter fragmentPresenter, String breadcrumb, TPage tPage) {
        this.presenter = fragmentPresenter;
        this.context = context;
        this.breadcrumb = breadcrumb;
        this.tPage = tPage;
    }
    /**
     * Builds the card for a view type through the CardViewFactory singleton and, for types 2, 3,
     * 4, 13 and 28, attaches the matching listener. A type with no case, such as the -1 that
     * getItemViewType returns for an unknown element, yields null.
     */
    private View createCardView(int type){
        View view = null;
        switch (type){
            case 6:
                view = CardViewFactory.getInstance().getCardViewByType(context, type);
                break;
            //专题logo
            case 1:
                view = CardViewFactory.getInstance().getCardViewByType(context, type);
                break;
            //大横图+小横图
            case 2:
                view = CardViewFactory.getInstance().getCardViewByType(context, type);
                ((TemplateType1Card)view).setOnCardClickListener(cardClickListener);
                break;
            //全小横图
            case 3:
                view = CardViewFactory.getInstance().getCardViewByType(context, type);
                ((TemplateType2Card)view).setOnCardClickListener(cardClickListener);
                break;
            //大竖图+小竖图
            case 4:
                view = CardViewFactory.getInstance().getCardViewByType(context, type);
                ((TemplateType5Card)view).setOnCardClickListener(cardClickListener);
                break;
            //信息流模块
            case 5:
                view = CardViewFactory.getInstance().getCardViewByType(context, type);
                break;
            //横滑模板图片16:9
            case 32:
                view = CardViewFactory.getInstance().getCardViewByType(context, type);
                break;
            //横滑模板图片4:3
            case 33:
                view = CardViewFactory.getInstance().getCardViewByType(context, type);
                break;
            //直播区块样式一
            case 13:
                view = CardViewFactory.getInstance().getCardViewByType(context, type);
                ((LiveListCard)view).setOnLiveListHolderListener(liveListCardListener);
                break;
            //直播区块样式二
            case 28:
                view = CardViewFactory.getInstance().getCardViewByType(context, type);
                ((LiveListCard2)view).setOnLiveListHolderListener(liveListCard2Listener);
                break;
            case 7:
                view = CardViewFactory.getInstance().getCardViewByType(context, type);
                break;
            case 8:
                view = CardViewFactory.getInstance().getCardViewByType(context, type);
                break;
            //大图推荐
            case 12:
                view = CardViewFactory.getInstance().getCardViewByType(context, type);
                break;
            //栏目样式
            case 31:
                view = CardViewFactory.getInstance().getCardViewByType(context, type);
                break;
            case 9:
                view = CardViewFactory.getInstance().getCardViewByType(context, type);
                break;
            //宫格推荐区
            case 11:
                view = CardViewFactory.getInstance().getCardViewByType(context, type);
                break;
            //宫格推荐区(直播)
            case 30:
                view = CardViewFactory.getInstance().getCardViewByType(context, type);
                break;
            //全小横图带序号
            case 34:
                view = CardViewFactory.getInstance().getCardViewByType(context, type);
                break;
        }
        return view;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = createCardView(viewType);
        // A plain empty View stands in when no card exists for the type, because RecyclerView
        // needs a non-null item view; onBindViewHolder has no case for such types, so the row
        // stays blank.
        if (view == null) view = new View(context);
        return new SubViewHolder(viewType, view);
    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        // Cast precondition: each case below casts the element to the bean class that
        // getItemViewType tested for the same view type, so the two switches must stay in step.
        Object info = itemHolderList.get(position);
        SubViewHolder subViewHolder = (SubViewHolder) holder;
        View view = subViewHolder.view;
        int viewType = subViewHolder.viewType;
        // A fresh TPage per bind copies first and sencond from the page given to the constructor
        // and sets three to the block's label, so the adapter's own tPage is never changed.
        TPage newTpage = new TPage();
        switch (viewType) {
            case 1:
                //专题logo
                BigImageHeaderCard bigImageHeaderCard = (BigImageHeaderCard) view;
                HolderLogoBigImgInfo headerInfo = (HolderLogoBigImgInfo) info;
                newTpage.first = tPage.first;
                newTpage.sencond = tPage.sencond;
                newTpage.three = "专题logo";
                bigImageHeaderCard.setIBreadcrumb(breadcrumb,newTpage);
                bigImageHeaderCard.setData(headerInfo.getLogoBigImg());
                break;
            case 2:
                //大横图+小横图
                TemplateType1Card templateType1Card = (TemplateType1Card) view;
                JingXuanColumnListInfo temp1Info = (JingXuanColumnListInfo) info;
                newTpage.first = tPage.first;
                newTpage.sencond = tPage.sencond;
                newTpage.three = "大横图+小横图";
                templateType1Card.setIBreadcrumb(breadcrumb,newTpage);
                templateType1Card.setData(temp1Info);
                break;
            case 3:
                //全小横图
                TemplateType2Card templateType2Card = (TemplateType2Card) view;
                JingXuanColumnListInfo jingXuanColumnListInfo = (JingXuanColumnListInfo) info;
                newTpage.first = tPage.first;
                newTpage.sencond = tPage.sencond;
                newTpage.three = "全小横图";
                templateType2Card.setIBreadcrumb(breadcrumb,newTpage);
                templateType2Card.setData(jingXuanColumnListInfo);
                break;
            case 4:
                //大竖图+小竖图
                TemplateType5Card templateType5Card = (TemplateType5Card) view;
                JingXuanColumnListInfo jingXuanInfo = (JingXuanColumnListInfo) info;
                newTpage.first = tPage.first;
                newTpage.sencond = tPage.sencond;
                newTpage.three = "大竖图+小竖图";
                templateType5Card.setIBreadcrumb(breadcrumb,newTpage);
                templateType5Card.setData(jingXuanInfo);
                break;
            case 5:
                //信息流模块
                TemplateType8Card templateType8Card = (TemplateType8Card) view;
                JingXuanColumnListInfo information = (JingXuanColumnListInfo) info;
                newTpage.first = tPage.first;
                newTpage.sencond = tPage.sencond;
                newTpage.three = "信息流模块";
                templateType8Card.setIBreadcrumb(breadcrumb,newTpage);
                templateType8Card.setData(information);
                break;
            case 32:
                //横滑模板图片16:9
                TemplateType6Card templateType6Card = (TemplateType6Card) view;
                JingXuanColumnListInfo jingXuanColumnListInfo1 = (JingXuanColumnListInfo) info;
                newTpage.first = tPage.first;
                newTpage.sencond = tPage.sencond;
                newTpage.three = "横滑模板图片16:9";
                templateType6Card.setIBreadcrumb(breadcrumb,newTpage);
                templateType6Card.setData(jingXuanColumnListInfo1);
                break;
            case 33:
                //横滑模板图片4:3
                TemplateType7Card templateType7Card = (TemplateType7Card) view;
                JingXuanColumnListInfo jingXuanColumnListInfo2 = (JingXuanColumnListInfo) info;
                newTpage.first = tPage.first;
                newTpage.sencond = tPage.sencond;
                newTpage.three = "横滑模板图片4:3";
                templateType7Card.setIBreadcrumb(breadcrumb,newTpage);
                templateType7Card.setData(jingXuanColumnListInfo2);
                break;
            case 13:
                //直播区块样式一
                LiveListCard liveListCard = (LiveListCard) view;
                // Remembering the element here is what lets notifyAdapterChangeData find the live
                // entries later; with two live blocks on one page, the one bound last wins.
                liveListHolderInfo = (HolderNormalLiveListInfo) info;
                newTpage.first = tPage.first;
                newTpage.sencond = tPage.sencond;
                newTpage.three = "直播区块样式一";
                liveListCard.setIBreadcrumb(breadcrumb,newTpage);
                // The adapter position is passed along with the data, unlike most other cards,
                // which receive only the data.
                liveListCard.setData(position,liveListHolderInfo);
                break;
            case 28:
                //直播区块样式二
                LiveListCard2 liveListCard2 = (LiveListCard2) view;
                liveListHolderInfo = (HolderNormalLiveListInfo) info;
                newTpage.first = tPage.first;
                newTpage.sencond = tPage.sencond;
                newTpage.three = "直播区块样式二";
                liveListCard2.setIBreadcrumb(breadcrumb,newTpage);
                liveListCard2.setData(position,liveListHolderInfo);
                break;
            case 12:
                //大图推荐
                JingXuanGalleryHorizontalHeardCard2 jingXuanGallery = (JingXuanGalleryHorizontalHeardCard2) view;
                HolderGalleryInfo holderGallery = (HolderGalleryInfo)info;
                newTpage.first = tPage.first;
                newTpage.sencond = tPage.sencond;
                newTpage.three = "大图推荐";
                jingXuanGallery.setIBreadcrumb(breadcrumb,newTpage);
                // adInfo is whatever the last setData call supplied and may be null if none was
                // given.
                jingXuanGallery.setData(holderGallery.getBigImg(),holderGallery.getPadRightImg(),adInfo);
                break;
            case 11:
                //宫格推荐区
                GridListHeaderCard gridListHeaderCard = (GridListHeaderCard) view;
                HolderGridListInfo holderGridList = (HolderGridListInfo)info;
                newTpage.first = tPage.first;
                newTpage.sencond = tPage.sencond;
                newTpage.three = "宫格推荐区";
                gridListHeaderCard.setIBreadcrumb(breadcrumb,newTpage);
                gridListHeaderCard.setData(holderGridList.getGridList());
                break;
            case 31:
                //栏目样式
                TemplateType4Card templateType4Card = (TemplateType4Card) view;
                JingXuanColumnListInfo jingXuanColumnListInfo3 = (JingXuanColumnListInfo) info;
                newTpage.first = tPage.first;
                newTpage.sencond = tPage.sencond;
                newTpage.three = "栏目样式";
                templateType4Card.setIBreadcrumb(breadcrumb,newTpage);
                templateType4Card.setData(jingXuanColumnListInfo3);
                break;
            case 30:
                //宫格推荐区(直播)
                InteractLive1HeaderCard interactLive1HeaderCard = (InteractLive1HeaderCard) view;
                HolderGridListInfo holderLiveGridList = (HolderGridListInfo)info;
                newTpage.first = tPage.first;
                newTpage.sencond = tPage.sencond;
                // This grid card reports the same third-level label as type 11, so tracking does
                // not tell the two grid styles apart.
                newTpage.three = "宫格推荐区";
                interactLive1HeaderCard.setIBreadcrumb(breadcrumb,newTpage);
                interactLive1HeaderCard.setData(holderLiveGridList.getGridList());
                break;
            case 34:
                //全小横图带序号
                TemplateType3Card templateType3Card = (TemplateType3Card) view;
                JingXuanColumnListInfo jingXuanColumnListInfo4 = (JingXuanColumnListInfo) info;
                newTpage.first = tPage.first;
                newTpage.sencond = tPage.sencond;
                newTpage.three = "全小横图带序号";
                templateType3Card.setIBreadcrumb(breadcrumb,newTpage);
                templateType3Card.setData(jingXuanColumnListInfo4);
                break;
        }
    }


    @Override
    public int getItemCount() {
        if (itemHolderList == null) return 0;
        int size = itemHolderList.size();
        if (isEnableAddFoot) size = size + 1;
        return size;
    }

    @Override
    public int getItemViewType(int position) {
        Object infoObj = itemHolderList.get(position);
        int type = -1;
        if (infoObj instanceof HolderLogoBigImgInfo){
            type = 1;
        }
        else if (infoObj instanceof HolderGalleryInfo){
            type = 12;
        }
        else if (infoObj instanceof HolderNormalLiveListInfo) {
            String liveListControl = ((HolderNormalLiveListInfo) infoObj).getLiveListControl();
            // A switch on a String throws NullPointerException on null, so the live-list control
            // value must be non-null; values other than "1" and "2" leave the type at -1.
            switch (liveListControl){
                case "1":
                    type = 13;
                    break;
                case "2":
                    type = 28;
                    break;
                default:
                    break;
            }
        }
        else if (infoObj instanceof HolderGridListInfo) {
            String gridListControl = ((HolderGridListInfo) infoObj).getGridListControl();
            // Same rule as the live-list switch: a null grid control throws, and values other than
            // "1" and "2" keep -1.
            switch (gridListControl){
                //宫格一
                case "1":
                    type = 11;
                    break;
                //宫格二
                case "2":
                    type = 30;
                    break;
                default:
                    break;
            }
        } else if (infoObj instanceof JingXuanColumnListInfo) {
            String templateType = ((JingXuanColumnListInfo) infoObj).getTemplateType();
            // TextUtils.equals accepts null, so a missing template type simply falls through to
            // -1. Example: template "3" maps to type 34, which createCardView builds and the bind
            // step fills as a TemplateType3Card.
            if (TextUtils.equals("1", templateType)) {//大横图+小横图
                type = 2;
            } else if (TextUtils.equals("2", templateType)) {//全小横图
                type = 3;
            } else if (TextUtils.equals("3", templateType)) {//全小横图带序号
                type = 34;
            }else if (TextUtils.equals("4", templateType)) {//栏目样式
                type = 31;
            }  else if (TextUtils.equals("5", templateType)) {//大竖图加小竖图
                type = 4;
            }  else if (TextUtils.equals("6", templateType)) {//横滑模板图片16:9
                type = 32;
            }  else if (TextUtils.equals("7", templateType)) {//横滑模板图片4:3
                type = 33;
            }  else if (TextUtils.equals("8", templateType)) {//信息流
                type = 5;
            } else {
                type = -1;
            }
        }
        return type;
    }


    /**
     * Holds the card view and the view type it was created for; onBindViewHolder reads both fields
     * directly.
     */
    public class SubViewHolder extends MyRecyclerViewHolder {
        View view;
        int viewType;

        public SubViewHolder(int type) {
            // Builds the card itself through createCardView, which can return null for a type that
            // has no case there.
            this(type, createCardView(type));
        }

        public SubViewHolder(int type, View v) {
            super(v);
            viewType = type;
            view = v;
        }

        public int getType() {
            return viewType;
        }

        public View getView() {
            return view;
        }
    }

    /**
     * 直播刷新数据
     */
    public void notifyAdapterChangeData(final LiveGridListInfo data, final int pos,final int currPos, final SecondRequestStatus secondStatus) {
        // Reads entry currPos of the live-list element bound most recently, so a live card of type
        // 13 or 28 must have been bound before this is called, and currPos must be a valid index
        // into that element's normal live list.
        NormalLiveListInfo currLiveListInfo = liveListHolderInfo.getNormalLiveList().get(currPos);
        // Only SUCCESS and FAIL are written to the entry; any other status leaves the entry's
        // stored status unchanged.
        if(secondStatus == SecondRequestStatus.SUCCESS){//第二次异步请求成功
            currLiveListInfo.setSecondRequestStatus(SecondRequestStatus.SUCCESS);
        }else if(secondStatus == SecondRequestStatus.FAIL){//第二次异步请求失败
            currLiveListInfo.setSecondRequestStatus(SecondRequestStatus.FAIL);
        }
        // A null data argument keeps the entry's existing grid info. The RecyclerView is not
        // notified here, so the caller decides when the card redraws.
        if(currLiveListInfo != null&&data!=null){
            currLiveListInfo.setLiveGridListInfo(data);
        }
    }
    public void setIsEnableAddFoot(boolean isEnable) {
        this.isEnableAddFoot = isEnable;
    }

    /**
     * Stores the ad info for the gallery card and takes the list from infoList, which must not be
     * null.
     */
    public void setData(TuiJianElevenInfo infoList, AdCommonInfo adInfo) {
        this.adInfo = adInfo;
        // No notify call is made here, so the caller must call notifyDataSetChanged afterwards for
        // the list to redraw.
        itemHolderList =infoList.getItemHolderList();
    }
    /**
     * Call this before the list creates its views: createCardView reads the field only when a card
     * of type 2, 3 or 4 is built.
     */
    public void setOnCardClickListener(OnCardClickListener cardClickListener) {
        this.cardClickListener = cardClickListener;
    }
    public void setPresenter(TuiJianElevenFragmentPresenter fragmentPresenter) {
        this.presenter = fragmentPresenter;
    }
    public void setOnTemp1LiveMoreListener(TemplateType1Card.OnType1CardMoreListener temp1LiveMoreListener) {
        this.temp1LiveMoreListener = temp1LiveMoreListener;
    }


}
