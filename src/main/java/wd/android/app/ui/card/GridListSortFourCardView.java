/*
 * Shows a ranked list of up to eight image items fetched from a column's template URL, and reports
 * the card's loading state to the recommendation adapter. requestData stores the adapter and
 * reports the initial state. loadTemplate then sends the HTTP request and marks loading as
 * started. The success callback wraps the parsed response with the column via buildCardViewInfo
 * and hands it to addData. addData replaces dataList, sets the left title, shows or hides the
 * bottom row and binds each slot through bindItem. Both callbacks mark loading as ended, so the
 * adapter hears an end after every start.
 */
package wd.android.app.ui.card;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import cn.solnemex.R;

import com.android.wonderokhttp.http.BaseAutoStrEntity;
import com.android.wonderokhttp.http.HttpUtil;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import wd.android.app.bean.BigImgInfo;
import wd.android.app.bean.CardViewGridLayoutDataInfo;
import wd.android.app.bean.CardViewGridLayoutInfo;
import wd.android.app.bean.CardViewInfo;
import wd.android.app.bean.ColumnListInfo;
import wd.android.app.tool.GlideTool;
import wd.android.app.ui.adapter.TuiJianJingXuanFragmentAdapter;
import wd.android.util.util.ObjectUtil;
import wd.android.util.util.UIUtils;

/**
 * 带序号的推荐精选列表
 */
public class GridListSortFourCardView extends FrameLayout implements IDataInfomation {

    /**
     * Set only in requestData. Until then setLoadingState drops every state change, so a card
     * whose requestData has not run reports nothing.
     */
    TuiJianJingXuanFragmentAdapter adapter;
    /**
     * Never reassigned in this class, so requestData always reports LOADING_END as the initial
     * state.
     */
    private CardViewLoadType loadType = CardViewLoadType.LOADING_END;
    /**
     * Holds only the items of the latest response: addData clears it on every call, and bindItem
     * reads it by slot index.
     */
    List<BigImgInfo> dataList = ObjectUtil.newArrayList();
    /**
     * Layout rows that addData shows or hides by item count; both are looked up once in initView.
     */
    private View topRootView;
    private View bottomRootView;

    public GridListSortFourCardView(Context context) {
        this(context, null);
    }

    public GridListSortFourCardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GridListSortFourCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Pairs the column with the parsed response so addData can read the title from one and the
     * items from the other.
     */
    CardViewInfo buildCardViewInfo(ColumnListInfo columnListInfo,
                                           CardViewGridLayoutDataInfo cardViewGridLayoutDataInfo){
        CardViewInfo cardViewInfo = new CardViewInfo();
        cardViewInfo.setCardViewGridLayoutDataInfo(cardViewGridLayoutDataInfo);
        cardViewInfo.setColumnListInfo(columnListInfo);
        return cardViewInfo;
    }

    /**
     * Inflates the layout with this view as parent, so later lookups by id search this card's own
     * children.
     */
    private void initView(){
        View.inflate(getContext(), R.layout.card_view_grid_list_sort_four, this);

        topRootView = UIUtils.findView(this,R.id.ll_card_view_root_top);
        bottomRootView = UIUtils.findView(this,R.id.ll_card_view_root_bottom);
    }

    /**
     * Forwards the state for this card's adapter position; does nothing while adapter is null.
     */
    void setLoadingState(int position, CardViewLoadType loadType){
        if(adapter != null) {
            adapter.setCardLoadingMap(position,loadType);
        }
    }
    /**
     * Returns without touching the views when dataList is empty or position is outside it, so that
     * slot keeps whatever it showed before. Otherwise it hides the title view, puts the item title
     * in the subtitle view and writes the 1-based rank into the label, e.g. position 0 gives "1"
     * and position 7 gives "8".
     */
    private void bindItem(ImageView iv_icon,TextView tv_label,TextView tv_title,TextView tv_subtitle,int position){
        if(dataList ==null||dataList.size() < 1 ){

            return;
        }
        if(position < 0 || position >= dataList.size()){
            return;
        }

        tv_title.setVisibility(View.GONE);

        tv_subtitle.setText(dataList.get(position).getTitle());
        //角标
        tv_label.setText(position + 1 + "");

        GlideTool.loadImage(getContext(), dataList.get(position).getImgUrl(), iv_icon, R.drawable.icon_gride);
        // 点击事件
        iv_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    /**
     * Captures columnListInfo and position as finals so the asynchronous callbacks can build the
     * card info and report state for the same adapter position. A null column returns before any
     * state is reported.
     */
    private void loadTemplate(final ColumnListInfo columnListInfo, final int position){
        if (columnListInfo == null)
            return;

        String templateUrl = columnListInfo.getTemplateUrl();
        // A null or blank URL skips the request.
        if (templateUrl != null && !TextUtils.isEmpty(templateUrl.trim())) {

            setLoadingState(position, CardViewLoadType.LOADING_START);

            HttpUtil.exec(templateUrl, new BaseAutoStrEntity.BaseAutoStrCallBack<CardViewGridLayoutDataInfo>(CardViewGridLayoutDataInfo.class) {
                @Override
                public void onSuccess(Call call, CardViewGridLayoutDataInfo cardViewGridLayoutDataInfo) {
                    // End is reported before the payload is checked, so an empty or data-less
                    // response still ends loading.
                    setLoadingState(position, CardViewLoadType.LOADING_END);
                    // A response without data never reaches addData, so the card keeps its current
                    // items instead of being cleared.
                    if (cardViewGridLayoutDataInfo != null && cardViewGridLayoutDataInfo.getData() != null) {
                        CardViewInfo cardViewInfo = buildCardViewInfo(columnListInfo, cardViewGridLayoutDataInfo);
                        addData(cardViewInfo);
                    }
                }
                @Override
                public void onFailed(Call call, Exception e, int i) {
                    setLoadingState(position, CardViewLoadType.LOADING_END);
                }
            });
        }
    }

    /**
     * dataList is cleared before any check, so a null info or missing data empties the list yet
     * returns with the views still showing the old items.
     */
    public void addData(CardViewInfo cardViewInfo){
        dataList.clear();
        if (cardViewInfo == null)
            return;
        CardViewGridLayoutDataInfo cardViewGridLayoutDataInfo = cardViewInfo.getCardViewGridLayoutDataInfo();
        if (cardViewGridLayoutDataInfo == null)
            return;
        CardViewGridLayoutInfo cardViewGridLayoutInfo = cardViewGridLayoutDataInfo.getData();
        if(cardViewGridLayoutInfo ==null){
            return;
        }

        //左侧标题
        if(cardViewInfo.getColumnListInfo() !=null){
            // Only reached when column info is present; the title view is looked up again on each
            // call.
            String title = cardViewInfo.getColumnListInfo().getTitle();
            // A null or blank title keeps the previous text.
            if(title != null && !TextUtils.isEmpty(title.trim())){
                TextView tvTitle = (TextView) UIUtils.findView(this, R.id.myLeftTitle);
                tvTitle.setText(title);
            }
        }

        //数据匹配
        ArrayList<BigImgInfo> itemList = cardViewGridLayoutInfo.getItemList();
        // A null or empty item list leaves dataList empty; the row logic then hides the bottom
        // row, and every bindItem call below is skipped or returns early.
        if (itemList!=null&&itemList.size()>0){
            this.dataList.addAll(itemList);
        }


        // Fewer than five items hides the bottom row, e.g. 4 items show only the top row and 5 to
        // 8 show both; the top row is visible in every case.
        if(dataList.size()<5){
            bottomRootView.setVisibility(View.GONE);
            topRootView.setVisibility(View.VISIBLE);
        }else{
            bottomRootView.setVisibility(View.VISIBLE);
            topRootView.setVisibility(View.VISIBLE);

        }

        // All 32 slot views are looked up again on every addData call.
        ImageView iv_icon0 = (ImageView) UIUtils.findView(this, R.id.iv_icon0);
        ImageView iv_icon1 = (ImageView) UIUtils.findView(this, R.id.iv_icon1);
        ImageView iv_icon2 = (ImageView) UIUtils.findView(this, R.id.iv_icon2);
        ImageView iv_icon3 = (ImageView) UIUtils.findView(this, R.id.iv_icon3);
        ImageView iv_icon4 = (ImageView) UIUtils.findView(this, R.id.iv_icon4);
        ImageView iv_icon5 = (ImageView) UIUtils.findView(this, R.id.iv_icon5);
        ImageView iv_icon6 = (ImageView) UIUtils.findView(this, R.id.iv_icon6);
        ImageView iv_icon7 = (ImageView) UIUtils.findView(this, R.id.iv_icon7);

        TextView tv_label0 = (TextView) UIUtils.findView(this, R.id.tv_label0);
        TextView tv_label1 = (TextView) UIUtils.findView(this, R.id.tv_label1);
        TextView tv_label2 = (TextView) UIUtils.findView(this, R.id.tv_label2);
        TextView tv_label3 = (TextView) UIUtils.findView(this, R.id.tv_label3);
        TextView tv_label4 = (TextView) UIUtils.findView(this, R.id.tv_label4);
        TextView tv_label5 = (TextView) UIUtils.findView(this, R.id.tv_label5);
        TextView tv_label6 = (TextView) UIUtils.findView(this, R.id.tv_label6);
        TextView tv_label7 = (TextView) UIUtils.findView(this, R.id.tv_label7);

        TextView tv_title0 = (TextView) UIUtils.findView(this, R.id.tv_title0);
        TextView tv_title1 = (TextView) UIUtils.findView(this, R.id.tv_title1);
        TextView tv_title2 = (TextView) UIUtils.findView(this, R.id.tv_title2);
        TextView tv_title3 = (TextView) UIUtils.findView(this, R.id.tv_title3);
        TextView tv_title4 = (TextView) UIUtils.findView(this, R.id.tv_title4);
        TextView tv_title5 = (TextView) UIUtils.findView(this, R.id.tv_title5);
        TextView tv_title6 = (TextView) UIUtils.findView(this, R.id.tv_title6);
        TextView tv_title7 = (TextView) UIUtils.findView(this, R.id.tv_title7);

        TextView tv_subtitle0 = (TextView) UIUtils.findView(this, R.id.tv_subtitle0);
        TextView tv_subtitle1 = (TextView) UIUtils.findView(this, R.id.tv_subtitle1);
        TextView tv_subtitle2 = (TextView) UIUtils.findView(this, R.id.tv_subtitle2);
        TextView tv_subtitle3 = (TextView) UIUtils.findView(this, R.id.tv_subtitle3);
        TextView tv_subtitle4 = (TextView) UIUtils.findView(this, R.id.tv_subtitle4);
        TextView tv_subtitle5 = (TextView) UIUtils.findView(this, R.id.tv_subtitle5);
        TextView tv_subtitle6 = (TextView) UIUtils.findView(this, R.id.tv_subtitle6);
        TextView tv_subtitle7 = (TextView) UIUtils.findView(this, R.id.tv_subtitle7);

        // Slot i is bound only when dataList.size() > i, e.g. 6 items bind slots 0 to 5 and leave
        // 6 and 7 as they were. Slot 0 needs no guard because bindItem rejects an empty list.
        // Items past the eighth are never shown.
        bindItem(iv_icon0,tv_label0,tv_title0,tv_subtitle0,0);
        if(dataList.size()>1){
            bindItem(iv_icon1,tv_label1,tv_title1,tv_subtitle1,1);
        }
        if(dataList.size()>2){
            bindItem(iv_icon2,tv_label2,tv_title2,tv_subtitle2,2);

        }
        if(dataList.size()>3){
            bindItem(iv_icon3,tv_label3,tv_title3,tv_subtitle3,3);

        }
        if(dataList.size()>4){
            bindItem(iv_icon4,tv_label4,tv_title4,tv_subtitle4,4);

        }
        if(dataList.size()>5){
            bindItem(iv_icon5,tv_label5,tv_title5,tv_subtitle5,5);

        }
        if(dataList.size()>6){
            bindItem(iv_icon6,tv_label6,tv_title6,tv_subtitle6,6);

        }
        if(dataList.size()>7){
            bindItem(iv_icon7,tv_label7,tv_title7,tv_subtitle7,7);

        }

    }

    @Override
    public void requestData(int position, TuiJianJingXuanFragmentAdapter adapter, ColumnListInfo info) {
        // The adapter must be stored before setLoadingState, which does nothing while adapter is
        // null. loadType is still LOADING_END here, so with a null or blank template URL the card
        // is reported as finished without any request.
        this.adapter = adapter;
        setLoadingState(position, loadType);
        loadTemplate(info,position);
        Log.e("lmf22","GridListSortFourCardView");
    }
}
