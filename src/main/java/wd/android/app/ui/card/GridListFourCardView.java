/*
 * A card that inflates a RecyclerView layout and, through requestData, records a loading state in
 * the shared adapter for its position, then starts an HTTP request for the block's template URL.
 * The adapter passed to requestData is stored and used by setLoadingType, so loading states are
 * dropped until requestData has run once. The response goes to GridListFourCardDataListener along
 * with this view, the position and the block. addData rebuilds dataList from a CardViewInfo's item
 * list.
 */
package wd.android.app.ui.card;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import cn.solnemex.R;

import com.android.wonderokhttp.http.HttpUtil;

import java.util.ArrayList;
import java.util.List;

import wd.android.app.bean.BigImgInfo;
import wd.android.app.bean.CardViewGridLayoutDataInfo;
import wd.android.app.bean.CardViewGridLayoutInfo;
import wd.android.app.bean.CardViewInfo;
import wd.android.app.bean.ColumnListInfo;
import wd.android.app.ui.adapter.TuiJianJingXuanFragmentAdapter;
import wd.android.util.util.ObjectUtil;
import wd.android.util.util.UIUtils;

public class GridListFourCardView extends FrameLayout implements IDataInfomation {

    private RecyclerView recyclerView;
    TuiJianJingXuanFragmentAdapter adapter;
    private List<BigImgInfo> dataList = ObjectUtil.newArrayList(); //用于存放新数据的
    /**
     * Not reassigned in the shown code, so requestData first marks the position as LOADING_END.
     */
    private CardViewLoadType loadType = CardViewLoadType.LOADING_END;


    public GridListFourCardView(Context context) {
        this(context, null);
    }

    public GridListFourCardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GridListFourCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * Pairs a block with its parsed grid data in a new CardViewInfo, the type addData reads.
     */
    CardViewInfo buildCardViewInfo(ColumnListInfo info, CardViewGridLayoutDataInfo gridDataInfo) {
        CardViewInfo cardViewInfo = new CardViewInfo();
        cardViewInfo.setCardViewGridLayoutDataInfo(gridDataInfo);
        cardViewInfo.setColumnListInfo(info);
        return cardViewInfo;
    }

    private void initViews() {
        inflate(getContext(), R.layout.card_view_common_column_grid_list, this);
        recyclerView = (RecyclerView) UIUtils.findView(this, R.id.commonRecyclerViewList);
    }

    /**
     * Silently ignored while no adapter is stored.
     */
    void setLoadingType(int postion, CardViewLoadType loadType) {
        if (adapter != null) {
            adapter.setCardLoadingMap(postion, loadType);
        }
    }

    /**
     * A null block or a null or blank URL returns before any loading state is set, so the
     * position keeps the state requestData gave it.
     */
    private void loadTemplate(final ColumnListInfo block, final int postion) {
        if (block == null) {
            return;
        }

        // A URL of only whitespace counts as blank, because trim runs before isEmpty.
        String dataUrl = block.getTemplateUrl();
        if (dataUrl == null || TextUtils.isEmpty(dataUrl.trim())) {
            return;
        }

        // The start state is set before the request so the adapter sees loading while
        // HttpUtil.exec runs.
        setLoadingType(postion, CardViewLoadType.LOADING_START);
        HttpUtil.exec(dataUrl, new GridListFourCardDataListener(this, postion, block));
    }

    /**
     * Clears dataList first, so a null anywhere along cardViewInfo, grid data or layout info
     * leaves it empty; otherwise it holds the item list's entries, e.g. six items give size six.
     */
    public void addData(CardViewInfo cardViewInfo) {
        dataList.clear();

        if (cardViewInfo != null) {
            CardViewGridLayoutDataInfo data = cardViewInfo.getCardViewGridLayoutDataInfo();

            if (data != null) {
                CardViewGridLayoutInfo info = data.getData();

                if (info != null) {
                    String title = info.getTitle();
                    if (title != null && !TextUtils.isEmpty(title.trim())) {
                    }

                    ArrayList<BigImgInfo> bigImg = info.getBigImg();
                    if (bigImg != null && bigImg.size() > 0) {
                    }

                    ArrayList<BigImgInfo> itemList = info.getItemList();
                    if (itemList != null && itemList.size() > 0) {
                        dataList.addAll(itemList);
                    }

                    if (dataList.size() < 1) {
                    }

                }
            }
        }
    }

    @Override
    public void requestData(int postion, TuiJianJingXuanFragmentAdapter adapter, ColumnListInfo block) {
        // Stored before setLoadingType so that call reaches this adapter.
        this.adapter = adapter;
        setLoadingType(postion, loadType);
        loadTemplate(block, postion);
    }

}
