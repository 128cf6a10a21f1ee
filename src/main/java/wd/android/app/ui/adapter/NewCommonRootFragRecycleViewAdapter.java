/*
 * Shows a list of NewUnitTestInfo entries as card views chosen by each entry's fragType, plus an
 * optional footer row after the last entry. getItemViewType returns the fragType, or 6 for the
 * footer. onCreateViewHolder builds a SubViewHolder whose constructor asks CardViewFactory for the
 * card of that type. onBindViewHolder then casts the card to its class and passes it the entry's
 * data for that type. Neither setData nor setIsEnableAddFoot notifies the RecyclerView, so callers
 * refresh it themselves.
 */
package wd.android.app.ui.adapter;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import wd.android.app.bean.NewUnitTestInfo;
import wd.android.app.ui.card.BigImageHeaderCard;
import wd.android.app.ui.card.CardViewFactory;
import wd.android.app.ui.card.GalleryHorizontalHeardCard;
import wd.android.app.ui.card.GalleryKeyWordHeardCard;
import wd.android.app.ui.card.GalleryVerticalHeardCard;
import wd.android.app.ui.card.GridListHeaderCard;
import wd.android.app.ui.card.JingXuanGalleryHorizontalHeardCard2;
import wd.android.app.ui.card.LiveListCard;
import wd.android.app.ui.card.MyRecyclerViewHolder;
import wd.android.app.ui.card.PaiHangItemCard;
import wd.android.app.ui.card.SevenItemCard;
import wd.android.app.ui.card.TemplateType1Card;
import wd.android.app.ui.card.TemplateType2Card;
import wd.android.app.ui.card.TemplateType5Card;
import wd.android.app.ui.card.TemplateType8Card;
import wd.android.app.ui.card.VerticalPicItemCard;

/**
 * 通用的recycleview adapter
 */

public class NewCommonRootFragRecycleViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<NewUnitTestInfo> items;
    /**
     * When true, getItemCount adds one row past the data for the footer.
     */
    private boolean enableAddFoot;

    /**
     * 是否插入底部的
     *
     * @param isAdd
     */
    public void setIsEnableAddFoot(boolean isAdd) {
        enableAddFoot = isAdd;
    }


    /**
     * Returns the factory's card for types 1 to 9 and 11 to 16; any other type, such as 10, gets
     * the blank View built from the context at the start.
     */
    private View createCardView(int type) {
        View view = new View(context);
        switch (type) {
            case 1:
                view = CardViewFactory.getInstance().getCardViewByType(context, type);
                break;
            case 2:
                TemplateType1Card mFragRootLayout0 = (TemplateType1Card) CardViewFactory.getInstance().getCardViewByType(context, type);
                view = mFragRootLayout0;
                break;
            case 3:
                TemplateType2Card mFragRootLayout1 = (TemplateType2Card) CardViewFactory.getInstance().getCardViewByType(context, type);
                view = mFragRootLayout1;
                break;
            case 4:
                TemplateType5Card mFragRootLayout2 = (TemplateType5Card) CardViewFactory.getInstance().getCardViewByType(context, type);
                view = mFragRootLayout2;
                break;
            case 5:
                view = CardViewFactory.getInstance().getCardViewByType(context, type);
                break;
            case 6:
                view = CardViewFactory.getInstance().getCardViewByType(context, type);
                break;
            case 7:
                view = CardViewFactory.getInstance().getCardViewByType(context, type);
                break;
            case 8:
                view = CardViewFactory.getInstance().getCardViewByType(context, type);
                break;
            case 9:
                view = CardViewFactory.getInstance().getCardViewByType(context, type);
                break;
            case 11:
                view = CardViewFactory.getInstance().getCardViewByType(context, type);
                break;
            case 12:
                view = CardViewFactory.getInstance().getCardViewByType(context, type);
                break;
            case 13:
                view = CardViewFactory.getInstance().getCardViewByType(context, type);
                break;
            case 14:
                view = CardViewFactory.getInstance().getCardViewByType(context, type);
                break;
            case 15:
                view = CardViewFactory.getInstance().getCardViewByType(context, type);
                break;
            case 16:
                view = CardViewFactory.getInstance().getCardViewByType(context, type);
                break;
        }
        return view;
    }


    /**
     * An inner class, so its one-argument constructor can call createCardView with the adapter's
     * context. The type is kept so binding can tell the footer apart.
     */
    public class SubViewHolder extends MyRecyclerViewHolder {
        View view;
        int type;


        public SubViewHolder(int type) {
            this(type, createCardView(type));
        }


        public SubViewHolder(int type, View view) {
            super(view);
            this.type = type;
            this.view = view;
        }

        public int getType() {
            return this.type;
        }

        public View getView() {
            return this.view;
        }
    }


    public NewCommonRootFragRecycleViewAdapter(FragmentActivity context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // With 4 entries the count is 5 when the footer is on and 4 when it is off, and it is 0
        // whenever no list is set.
        return null != items ? enableAddFoot ? items.size() + 1 : items.size() : 0;
    }

    private boolean isFootPosition(int position) {
        // The footer is the index just past the last entry, index 4 for 4 entries.
        return null != items && enableAddFoot && position == items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // 6 is the footer view type
        if (isFootPosition(position)) {
            return 6;
        }
        // Data rows use the entry's fragType directly as the view type, so each type value maps to
        // one card class.
        return null != items ? items.get(position).getFragType() : -1;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every holder comes from onCreateViewHolder, so the cast to SubViewHolder holds.
        SubViewHolder subViewHolder = (SubViewHolder) holder;
        View view = subViewHolder.getView();
        //是底部view，什么都不用干
        if (6 != subViewHolder.getType()) {

            // Reached for each holder not of type 6, so a data entry whose fragType is 6 is never
            // bound either; a type with no case below, such as 10, is left as created.
            int type = items.get(position).getFragType();
            NewUnitTestInfo info = items.get(position);
            // Each case casts the card made for that type and hands it the entry's fields for that
            // card; the cast relies on the factory building that class for the same type.
            switch (type) {
                case 1:
                    ((BigImageHeaderCard) view).setData(info.getLogoBigImg());
                    break;
                case 2:
                    ((TemplateType1Card) view).setData(info.getJingXuanColumnListInfo());
                    break;
                case 3:
                    ((TemplateType2Card) view).setData(info.getJingXuanColumnListInfo());
                    break;
                case 4:
                    ((TemplateType5Card) view).setData(info.getJingXuanColumnListInfo());
                    break;
                case 5:
                    ((TemplateType8Card) view).setData(info.getJingXuanColumnListInfo());
                    break;
                case 7:
                    ((GalleryHorizontalHeardCard) view).setData(info.getTabTuiJianRightInfoList(), info.getBigImgInfo2List());
                    break;
                case 8:
                    ((GalleryKeyWordHeardCard) view).setData(info.getmTabTuiJianDataInfo(), info.getmTuiJianTabInfo());
                    break;
                case 9:
                    ((GalleryVerticalHeardCard) view).setData(info.getmTabTuiJianDataInfo());
                    break;
                case 11:
                    ((GridListHeaderCard) view).setData(info.getGridListItemInfoList());
                    break;
                case 12:
                    ((JingXuanGalleryHorizontalHeardCard2) view).setData(info.getJingXuanBigImgList(), info.getJingXuanRightListInfoList(), info.getAdCommonInfo());
                    break;
                // The live list card is also given the adapter position.
                case 13:
                    ((LiveListCard) view).setData(position, info.getNormalLiveListInfoList());
                    break;
                case 14:
                    ((PaiHangItemCard) view).setData(info.getTuiJianPaiHangListInfos(), 1);
                    break;
                case 15:
                    // The seven-item card gets the same extra argument 1 as types 14 and 16, and
                    // its tab info is set to null.
                    SevenItemCard seven = (SevenItemCard) view;
                    seven.setData(info.getTabTuiJianItemInfo(), 1);
                    seven.setTabInfo(null);
                    break;
                case 16:
                    ((VerticalPicItemCard) view).setData(info.getmTabTuiJianDataInfo(), 1);
                    break;
            }
        }

    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view type is the card type, so the holder creates its card right here.
        return new SubViewHolder(viewType);
    }

    public void setData(List<NewUnitTestInfo> data) {

        // Stores the list by reference without notifying; call notifyDataSetChanged afterwards.
        this.items = data;
    }
}
