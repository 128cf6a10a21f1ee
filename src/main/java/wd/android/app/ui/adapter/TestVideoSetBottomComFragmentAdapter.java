/*
 * Backs the video-set area below the player with a RecyclerView whose rows are card views, chosen
 * by each item's data type. onCreateViewHolder builds a SubViewHolder. Its constructor asks
 * createCardView for a card from CardViewFactory and attaches listeners to it. onBindViewHolder
 * then pushes the vodId, the position and the item data into that card. The item list, vodId and
 * FragmentHelper are read only when rows are created or bound, so their setters must run before
 * the affected rows are built or bound again. The onePlay flag makes only the first bound base
 * card auto-select its first entry.
 */
package wd.android.app.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import wd.android.app.bean.RecycleViewItemData;
import wd.android.app.bean.VideoSetDetailInfo;
import wd.android.app.ui.card.CardViewFactory;
import wd.android.app.ui.card.MyRecyclerViewHolder;
import wd.android.app.ui.card.VideoSetBaseCard;
import wd.android.app.ui.card.VideoSetBaseSelectorCard;
import wd.android.app.ui.card.VideoSetBriefCard;
import wd.android.framework.ui.FragmentHelper;

/**
 * 描述 ：视集正片下方框架的adapter，内含多个item布局
 */
public class TestVideoSetBottomComFragmentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    protected List<RecycleViewItemData> mVideoComAdapterInfos;
    String vodId = "";
    VideoSetBaseCard currentCard;
    private FragmentHelper fragmentHelper;
    private boolean onePlay = true;
    private Context context;
    private VideoSetDetailInfo detailInfo;
    /**
     * One shared listener instance is attached to every type 24 card, so all date-selector cards
     * report through this adapter.
     */
    private VideoSetBaseSelectorCard.OnDateSelectorListener dateSelectorListener = new DateSelectorListener(this);

    public TestVideoSetBottomComFragmentAdapter(Context context,  VideoSetDetailInfo detailInfo) {
        this.context = context;
        this.detailInfo = detailInfo;
    }

    /**
     * Types 23 to 27 are cast to VideoSetBaseCard and get the detail info, the current
     * fragmentHelper and a new item click listener; type 19 gets none of these. Any other type
     * returns a bare empty View. Since fragmentHelper is read here, setFragmentHelper must run
     * before holders are created.
     */
    private View createCardView(int type){
        View view = new View(context);
        VideoSetBaseCard videoSetBaseCard  = null;
        switch (type) {
            case 19:// 简介卡片，不绑定公共监听
                view = CardViewFactory.getInstance().getCardViewByType(context, 19);
                break;
            case 23:
            case 25:
            case 26:
                view = CardViewFactory.getInstance().getCardViewByType(context, type);
                videoSetBaseCard = (VideoSetBaseCard)view;
                break;
            case 24:// 带日期选择的卡片
                view = CardViewFactory.getInstance().getCardViewByType(context, 24);
                videoSetBaseCard = (VideoSetBaseCard)view;
                ((VideoSetBaseSelectorCard)videoSetBaseCard).setOnVideoSetBaseSelectorCardListener(dateSelectorListener);
                break;
            case 27:
                view = CardViewFactory.getInstance().getCardViewByType(context, 27);
                videoSetBaseCard = (VideoSetBaseCard)view;
                break;
        }
        if(videoSetBaseCard !=null) {
            videoSetBaseCard.setObservable(detailInfo);
            videoSetBaseCard.setFragmentHelper(fragmentHelper);
            videoSetBaseCard.setOnItemClickListener(new VideoSetItemClickListener(this));
        }
        return view;
    }
    public interface OnVideoSetAdapterListener {
        void onItemClick(View parentview, String vodId, String segmentid, String nextCardTitle, String nextSegmentId);
        void onSelectorTime(int minYear, int minMonth, int maxYear, int maxMonth);
    }
    OnVideoSetAdapterListener onVideoSetAdapterListener;
    public void setOnVideoSetAdapterListener(OnVideoSetAdapterListener l){
        this.onVideoSetAdapterListener = l;
    }

    /**
     * Returns the card last bound whose item reports isSelector() as true, or null until such a
     * card has been bound.
     */
    public VideoSetBaseCard getCurrentCard(){
        return currentCard;
    }

    @Override
    public int getItemCount() {
        return mVideoComAdapterInfos == null ? 0 : mVideoComAdapterInfos.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The item's data type doubles as the view type, so it must be one of the card types
        // handled in createCardView and onBindViewHolder.
        return mVideoComAdapterInfos.get(position).getDataType();
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SubViewHolder viewHolder = (SubViewHolder)holder;
        VideoSetBaseCard videoSetBaseCard = null;
        switch (viewHolder.getType()) {
            case 19:
                ((VideoSetBriefCard)viewHolder.getView()).setData(mVideoComAdapterInfos.get(position));
                break;
            case 23:
            case 24:
            case 25:
            case 26:
            case 27:
                videoSetBaseCard = (VideoSetBaseCard)viewHolder.getView();
                // vodId is read at bind time, so a later setVodId only reaches cards that are
                // bound again.
                videoSetBaseCard.setVodId(vodId);
                videoSetBaseCard.setAdapterPosition(position);
                videoSetBaseCard.setData(mVideoComAdapterInfos.get(position).getCardTitle(), (List)mVideoComAdapterInfos.get(position).getBean());
                if (mVideoComAdapterInfos.get(position).isSelector()) {
                    currentCard = videoSetBaseCard;
                }
            // Cases 23 to 27 have no break and run on into default: while onePlay is still true,
            // the first such card bound calls onItemSelector(0) and clears the flag. For type 19
            // videoSetBaseCard stays null, so nothing happens here.
            default:
                if (onePlay && videoSetBaseCard != null) {
                    onePlay = false;
                    videoSetBaseCard.onItemSelector(0);
                }

                break;
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent is not used; the card view comes from createCardView inside the SubViewHolder
        // constructor.
        SubViewHolder viewHolder = new SubViewHolder(viewType);
        return viewHolder;
    }


    public void setData(List<RecycleViewItemData> infos) {
        // The list is kept by reference as given; after replacing it the adapter must be notified
        // for rows to change.
        mVideoComAdapterInfos = infos;
    }
    /**
     * Holds the card view and the view type it was built for; the one-argument constructor calls
     * the outer adapter's createCardView, which uses the adapter's context.
     */
    public class SubViewHolder extends MyRecyclerViewHolder{
        private int viewType;
        public View cardView;
        public SubViewHolder(int type){
            this(type,createCardView(type));
        }
        public SubViewHolder(int type, View itemView) {
            super(itemView);
            viewType = type;
            cardView = itemView;
        }
        public int getType(){
            return this.viewType;
        }
        public View getView(){
            return cardView;
        }
    }

    public void setVodId(String vodID){
        this.vodId = vodID;
    }


    public void setFragmentHelper(FragmentHelper fragmentHelper) {
        this.fragmentHelper = fragmentHelper;
    }

    /**
     * Setting it back to true lets the next bound base card auto-select its first entry again.
     */
    public void setOnePlay(boolean onePlay) {
        this.onePlay = onePlay;
    }
}
