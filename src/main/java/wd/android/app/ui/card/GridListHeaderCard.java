/*
 * Lays out and fills a header grid of up to eight tappable icon items, arranged as two rows of
 * four, and opens a detail page for the item that is tapped. The constructor inflates the layout
 * into this view and calls initView. initView finds the child views, sizes them to the screen
 * width and registers this card as the click listener of every item. setData hides everything,
 * then shows a full row of four items only when the list has enough entries, and stores each item
 * as its layout's tag. onClick reads that tag back and uses the breadcrumb and page given to
 * setIBreadcrumb.
 */
package wd.android.app.ui.card;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.solnemex.R;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.List;

import wd.android.app.bean.GridListItemInfo;
import wd.android.app.helper.QuickOpenPageHelper;
import wd.android.app.tool.GlideTool;
import wd.android.app.tool.ScreenUtils;
import wd.android.app.tracker.TPage;
import wd.android.util.util.UIUtils;

@NBSInstrumented
public class GridListHeaderCard extends RelativeLayout implements View.OnClickListener {
    /**
     * Slots 0 to 3 form the first row and 4 to 7 the second; each slot's icon, text, item layout
     * and title layout share one index.
     */
    private ImageView iconView0, iconView1, iconView2, iconView3, iconView4, iconView5, iconView6, iconView7;
    private TextView detailText0, detailText1, detailText2, detailText3, detailText4, detailText5, detailText6,
    detailText7;
    private RelativeLayout itemLayout0, itemLayout1, itemLayout2, itemLayout3, itemLayout4, itemLayout5, itemLayout6,
    itemLayout7;
    
    /**
     * Spacers 0 to 2 sit between the items of the first row and 3 to 5 between those of the
     * second; sizeLayouts gives all six the same gap width, and spacer 6 is given a height
     * instead.
     */
    private View spacerView0, spacerView1, spacerView2, spacerView3, spacerView4, spacerView5, spacerView6;
    private RelativeLayout titleLayout0, titleLayout1, titleLayout2, titleLayout3, titleLayout4, titleLayout5,
    titleLayout6, titleLayout7;
    private RelativeLayout gridLayout;

    /**
     * The breadcrumb and page stay null until setIBreadcrumb is called, and onClick passes them on
     * as they are.
     */
    private String breadcrumb;
    private TPage page;
    /**
     * Taken from the view given to bindViews, then used for image loading in setData.
     */
    private Context context;

    
    public GridListHeaderCard(Context context) {
        this(context, null);
    }

    public GridListHeaderCard(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }
    
    public GridListHeaderCard(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View view = inflate(context, R.layout.holder_gridlist_header, this);
        initView(view);
    }
    
    /**
     * Writes into the view's existing layout params, so the view must already have params from the
     * inflated layout.
     */
    private void setViewHeight(int height, View view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.height = height;
    }
    
    // 设置一个图标大小
    private void sizeIcon(int maxWidth, ImageView view) {
        // Every size is scaled from a 456-wide design unit; for a 456 px item the icon is 72 px
        // square with a 44 px left margin.
        int w = (int) (maxWidth * 72f / 456f);
        LayoutParams params = (LayoutParams) view.getLayoutParams();
        params.width = w;
        params.height = w;
        params.leftMargin = (int) (maxWidth * 44f / 456f);
    }
    
    // 设置标题的左边距
    private void setLeftMargin(int maxWidth, RelativeLayout view) {
        LayoutParams params = (LayoutParams) view.getLayoutParams();
        // For a 456 px item this is a 100 px margin, which places the title to the right of the 44
        // + 72 px icon.
        params.leftMargin = (int) (maxWidth * 100f / 456f);
    }
    
    private void setViewWidth(int width, View view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.width = width;
    }
    
    // 布局一个图标
    private void sizeItemLayout(int maxWidth, RelativeLayout view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.width = maxWidth;
        // The height keeps a 456:120 ratio to the width, so a 456 px wide item is 120 px tall.
        params.height = (int) (maxWidth * 120f / 456f);
    }
    
    private void sizeLayouts() {
        // The usable row width is the screen width less 36 units (after toPx) on each side.
        int maxWidth = ScreenUtils.getSWidth() - ScreenUtils.toPx(36) * 2;
        // four items of the original 456 width share the available row width
        int maxIconWidth = Math.round(maxWidth * 456f / 1975f);
        // Whatever width the four items leave over is split into the three gaps; with maxWidth
        // 1975 the items are 456 each, 1975 - 1824 = 151 remains and integer division gives 50 per
        // gap.
        int smallDistanceNew = Math.round((maxWidth - maxIconWidth * 4) / 3);
        // 设置一个图标大小
        sizeIcon(maxIconWidth, iconView0);
        sizeIcon(maxIconWidth, iconView1);
        sizeIcon(maxIconWidth, iconView2);
        sizeIcon(maxIconWidth, iconView3);
        // 设置一个图标大小
        sizeIcon(maxIconWidth, iconView4);
        sizeIcon(maxIconWidth, iconView5);
        sizeIcon(maxIconWidth, iconView6);
        sizeIcon(maxIconWidth, iconView7);
        
        // 布局一个图标
        sizeItemLayout(maxIconWidth, itemLayout0);
        // 布局一个图标
        sizeItemLayout(maxIconWidth, itemLayout1);
        // 布局一个图标
        sizeItemLayout(maxIconWidth, itemLayout2);
        // 布局一个图标
        sizeItemLayout(maxIconWidth, itemLayout3);
        
        // 布局一个图标
        sizeItemLayout(maxIconWidth, itemLayout4);
        // 布局一个图标
        sizeItemLayout(maxIconWidth, itemLayout5);
        // 布局一个图标
        sizeItemLayout(maxIconWidth, itemLayout6);
        // 布局一个图标
        sizeItemLayout(maxIconWidth, itemLayout7);
        
        setLeftMargin(maxIconWidth, titleLayout0);
        setLeftMargin(maxIconWidth, titleLayout1);
        setLeftMargin(maxIconWidth, titleLayout2);
        setLeftMargin(maxIconWidth, titleLayout3);
        setLeftMargin(maxIconWidth, titleLayout4);
        setLeftMargin(maxIconWidth, titleLayout5);
        setLeftMargin(maxIconWidth, titleLayout6);
        setLeftMargin(maxIconWidth, titleLayout7);
        
        setViewWidth(smallDistanceNew, spacerView0);
        setViewWidth(smallDistanceNew, spacerView1);
        setViewWidth(smallDistanceNew, spacerView2);
        setViewWidth(smallDistanceNew, spacerView3);
        setViewWidth(smallDistanceNew, spacerView4);
        setViewWidth(smallDistanceNew, spacerView5);
        setViewHeight(ScreenUtils.toPx(36), spacerView6);
        LayoutParams gridLayoutParams = (LayoutParams) gridLayout
                .getLayoutParams();
        // Pushes the whole grid down by 72 units, converted with toPx.
        gridLayoutParams.topMargin = ScreenUtils.toPx(72);
    }
    
    void applyLayout() {
        sizeLayouts();
    }
    
    /**
     * Only looks views up and stores them; applyLayout and bindClicks read these fields, so this
     * must run first.
     */
    void bindViews(View v) {
        context = v.getContext();
        iconView0 = UIUtils.findView(v, R.id.iv_icon0);
        iconView1 = UIUtils.findView(v, R.id.iv_icon1);
        iconView2 = UIUtils.findView(v, R.id.iv_icon2);
        iconView3 = UIUtils.findView(v, R.id.iv_icon3);
        iconView4 = UIUtils.findView(v, R.id.iv_icon4);
        iconView5 = UIUtils.findView(v, R.id.iv_icon5);
        iconView6 = UIUtils.findView(v, R.id.iv_icon6);
        iconView7 = UIUtils.findView(v, R.id.iv_icon7);
        
        detailText0 = UIUtils.findView(v, R.id.tuijian_seven_detail0);
        detailText1 = UIUtils.findView(v, R.id.tuijian_seven_detail1);
        detailText2 = UIUtils.findView(v, R.id.tuijian_seven_detail2);
        detailText3 = UIUtils.findView(v, R.id.tuijian_seven_detail3);
        
        detailText4 = UIUtils.findView(v, R.id.tuijian_seven_detail4);
        detailText5 = UIUtils.findView(v, R.id.tuijian_seven_detail5);
        detailText6 = UIUtils.findView(v, R.id.tuijian_seven_detail6);
        detailText7 = UIUtils.findView(v, R.id.tuijian_seven_detail7);
        
        itemLayout0 = UIUtils.findView(v, R.id.ll_seven_item0);
        itemLayout1 = UIUtils.findView(v, R.id.ll_seven_item1);
        itemLayout2 = UIUtils.findView(v, R.id.ll_seven_item2);
        itemLayout3 = UIUtils.findView(v, R.id.ll_seven_item3);
        
        itemLayout4 = UIUtils.findView(v, R.id.ll_seven_item4);
        itemLayout5 = UIUtils.findView(v, R.id.ll_seven_item5);
        itemLayout6 = UIUtils.findView(v, R.id.ll_seven_item6);
        itemLayout7 = UIUtils.findView(v, R.id.ll_seven_item7);
        spacerView0 = UIUtils.findView(v, R.id.nullView0);
        spacerView1 = UIUtils.findView(v, R.id.nullView1);
        spacerView2 = UIUtils.findView(v, R.id.nullView2);
        spacerView3 = UIUtils.findView(v, R.id.nullView3);
        spacerView4 = UIUtils.findView(v, R.id.nullView4);
        spacerView5 = UIUtils.findView(v, R.id.nullView5);
        spacerView6 = UIUtils.findView(v, R.id.nullView6);
        
        titleLayout0 = UIUtils.findView(v, R.id.rl_tv0);
        titleLayout1 = UIUtils.findView(v, R.id.rl_tv1);
        titleLayout2 = UIUtils.findView(v, R.id.rl_tv2);
        titleLayout3 = UIUtils.findView(v, R.id.rl_tv3);
        
        titleLayout4 = UIUtils.findView(v, R.id.rl_tv4);
        titleLayout5 = UIUtils.findView(v, R.id.rl_tv5);
        titleLayout6 = UIUtils.findView(v, R.id.rl_tv6);
        titleLayout7 = UIUtils.findView(v, R.id.rl_tv7);
        
        gridLayout = UIUtils.findView(v, R.id.rl_grid);
    }
    

    
    /**
     * Each item layout routes to onClick, which finds the item in the layout's tag that setData
     * sets.
     */
    void bindClicks() {
        itemLayout0.setOnClickListener(this);
        itemLayout1.setOnClickListener(this);
        itemLayout2.setOnClickListener(this);
        itemLayout3.setOnClickListener(this);
        
        itemLayout4.setOnClickListener(this);
        itemLayout5.setOnClickListener(this);
        itemLayout6.setOnClickListener(this);
        itemLayout7.setOnClickListener(this);
    }
    
    /**
     * Binds views, then sizes them, then registers clicks; the last two use the fields the first
     * one sets.
     */
    public void initView(View view) {
        bindViews(view);
        applyLayout();
        bindClicks();
    }
    
    @Override
    public void onClick(View v) {
        // The trace engine's enter and exit calls bracket the handling, so the exit call has to
        // stay at the end of the method.
        NBSEventTraceEngine.onClickEventEnter(v, this);
        // Items that were never bound through setData have no tag and do nothing when tapped.
        if (v.getTag() != null && v.getTag() instanceof GridListItemInfo) {
            GridListItemInfo info = (GridListItemInfo) v.getTag();
            QuickOpenPageHelper.openVTypeDetails(v.getContext(), info, page, breadcrumb);
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    public void setData(List<GridListItemInfo> vTypeItemList) {
    	// Every slot and spacer is hidden first, so a shorter or empty list leaves no slot visible
    	// from an earlier call.
    	itemLayout0.setVisibility(GONE);
    	itemLayout1.setVisibility(GONE);
    	itemLayout2.setVisibility(GONE);
    	itemLayout3.setVisibility(GONE);
    	itemLayout4.setVisibility(GONE);
    	itemLayout5.setVisibility(GONE);
    	itemLayout6.setVisibility(GONE);
    	itemLayout7.setVisibility(GONE);
    	spacerView0.setVisibility(GONE);
    	spacerView1.setVisibility(GONE);
    	spacerView2.setVisibility(GONE);
    	spacerView3.setVisibility(GONE);
    	spacerView4.setVisibility(GONE);
    	spacerView5.setVisibility(GONE);
    	spacerView6.setVisibility(GONE);
        int size = 8;
        if (vTypeItemList==null ||vTypeItemList.size()<1) {
			return;
		}
        
        // Only the first eight entries are read; the size check stops the loop early for shorter
        // lists.
        for (int i = 0, j = size; i < j; i++) {
        	if (vTypeItemList.size()<(i+1)){
        		break;
        	}
        	if(i>7){
        		break;
        	}
            GridListItemInfo item = vTypeItemList.get(i);

			RelativeLayout currItemLayout = null;
			TextView currItemDetailText = null;
			ImageView currItemIcon = null;
			// Items 0 to 3 get a slot only when the list holds at least four entries; with one to
			// three entries every slot stays null and nothing is shown.
			if (vTypeItemList.size()>= 4) {
				if (i==0) {
					spacerView0.setVisibility(VISIBLE);
					currItemLayout = itemLayout0;
					currItemDetailText = detailText0;
					currItemIcon = iconView0;
				}else if (i==1) {
					spacerView1.setVisibility(VISIBLE);
					currItemLayout = itemLayout1;
					currItemDetailText = detailText1;
					currItemIcon = iconView1;
				}else if (i==2) {
					spacerView2.setVisibility(VISIBLE);
					currItemLayout = itemLayout2;
					currItemDetailText = detailText2;
					currItemIcon = iconView2;
				}else if (i==3) {
					currItemLayout = itemLayout3;
					currItemDetailText = detailText3;
					currItemIcon = iconView3;
				}
			}


			// The second row appears only at eight or more entries; with six entries, items 4 and
			// 5 find no slot and only the first row is shown.
			if (vTypeItemList.size()>= 8) {

				spacerView3.setVisibility(VISIBLE);
				spacerView4.setVisibility(VISIBLE);
				spacerView5.setVisibility(VISIBLE);
				spacerView6.setVisibility(VISIBLE);

				if (i==4) {
					currItemLayout = itemLayout4;
					currItemDetailText = detailText4;
					currItemIcon = iconView4;
				}else if (i==5) {
					currItemLayout = itemLayout5;
					currItemDetailText = detailText5;
					currItemIcon = iconView5;
				}else if (i==6) {
					currItemLayout = itemLayout6;
					currItemDetailText = detailText6;
					currItemIcon = iconView6;
				}else if (i==7) {
					currItemLayout = itemLayout7;
					currItemDetailText = detailText7;
					currItemIcon = iconView7;
				}
			}

			// The item itself becomes the layout's tag, which onClick later casts back to
			// GridListItemInfo.
			if (currItemLayout!=null) {
				currItemLayout.setVisibility(VISIBLE);
	            currItemLayout.setTag(item);
			}

            // An empty title leaves the text view as it was; otherwise the size is set in raw
            // pixels to the toPx(36) value.
            if (currItemDetailText!=null&&!TextUtils.isEmpty(item.getTitle())) {
                currItemDetailText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                                ScreenUtils.toPx(36));
                currItemDetailText.setText(item.getTitle());
			}

			if (currItemIcon!=null&&!TextUtils.isEmpty(item.getImgUrl())) {
                GlideTool.loadImage_grid(context, item.getImgUrl(), currItemIcon);
			}
		}
    }
    
    /**
     * Must be called before a tap for onClick to pass a non-null breadcrumb and page.
     */
    public void setIBreadcrumb(String breadcrumb, TPage page) {
        this.breadcrumb = breadcrumb;
        this.page = page;
    }

}
