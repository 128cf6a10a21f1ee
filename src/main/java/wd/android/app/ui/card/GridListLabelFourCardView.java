/*
 * Shows a card of up to eight topic items whose content is loaded from a per-column template URL.
 * requestData stores the adapter, reports a load state for the card's position and, when the
 * column has a template URL, starts an HTTP request whose listener gets this card, the position
 * and the column. addData fills the shared item list from a CardViewInfo, sets the header title,
 * shows or hides the bottom row and binds one slot for each available item. Loading states go to
 * the adapter through setCardLoading, which does nothing until requestData has set the adapter.
 */
package wd.android.app.ui.card;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.solnemex.R;

import com.android.wonderokhttp.http.HttpUtil;

import java.util.ArrayList;
import java.util.List;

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
 * Card with up to eight topic items in two rows of four; the bottom row is shown
 * only when there are at least five items.
 */
public class GridListLabelFourCardView extends FrameLayout implements IDataInfomation {

	private LinearLayout rootLayout;

	private View topView;
	private View bottomView;
	/**
	 * Set only by requestData; while it is null, setCardLoading has no effect.
	 */
	TuiJianJingXuanFragmentAdapter adapter;

	/**
	 * Refilled from scratch by each addData call; bindItem reads it by slot index.
	 */
	List<BigImgInfo> itemList = ObjectUtil.newArrayList();
	/**
	 * Keeps its initial LOADING_END value, which requestData reports before any request starts.
	 */
	private CardViewLoadType loadType = CardViewLoadType.LOADING_END;

	public GridListLabelFourCardView(Context context) {
		this(context, null);
	}

	public GridListLabelFourCardView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public GridListLabelFourCardView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initViews();
	}

	/**
	 * Combines the column info and the loaded grid data into one CardViewInfo, the shape addData
	 * reads.
	 */
	CardViewInfo buildCardViewInfo(ColumnListInfo info, CardViewGridLayoutDataInfo dataInfo) {
		CardViewInfo cardViewInfo = new CardViewInfo();
		cardViewInfo.setCardViewGridLayoutDataInfo(dataInfo);
		cardViewInfo.setColumnListInfo(info);
		return cardViewInfo;
	}

	private void initViews() {
		inflate(getContext(), R.layout.card_view_grid_list_label_four, this);

		rootLayout = UIUtils.findView(this, R.id.ll_card_view_root);
		topView = UIUtils.findView(this, R.id.ll_card_view_root_top);

		bottomView = UIUtils.findView(this, R.id.ll_card_view_root_bottom);
	}

	void setCardLoading(int position, CardViewLoadType loadType) {
		if(adapter != null) {
			adapter.setCardLoadingMap(position, loadType);
		}
	}

	/**
	 * Returns without touching the views when the position has no item, so that slot keeps
	 * whatever it showed before.
	 */
	private void bindItem(ImageView icon, TextView label, TextView name, TextView desc, final int position) {
		if(itemList == null || itemList.size() < 1) {
			return;
		}
		if(position < 0 || position >= itemList.size()) {
			return;
		}
		// The item title goes into the subtitle view while the name view is hidden, and every slot
		// gets the same fixed label text.
		name.setVisibility(View.GONE);
		desc.setText(itemList.get(position).getTitle());
		label.setText("专题");
		
		GlideTool.loadImage(getContext(), itemList.get(position).getImgUrl(), icon,R.drawable.icon_gride);
		// Each icon gets its own listener holding this card and the slot index.
		icon.setOnClickListener(new GridListLabelFourCardClickListener(this, position));
	}
	
    private void loadTemplate(ColumnListInfo columnInfo, int templatePosition) {
        if (columnInfo == null) {
            return;
        }
        String url = columnInfo.getTemplateUrl();
        // A null or blank template URL sends no request, which leaves the card in the state set by
        // requestData.
        if (url != null && !TextUtils.isEmpty(url.trim())) {
            // Marks the card as loading before the request starts, under the same position the
            // listener is given.
            setCardLoading(templatePosition, CardViewLoadType.LOADING_START);
            HttpUtil.exec(url, new GridListLabelFourCardDataListener(this, templatePosition, columnInfo));
        }
    }
    
    public void addData(CardViewInfo cardViewInfo) {
        // The list is cleared before the null checks, so an early return leaves it empty while the
        // views keep their last content.
        itemList.clear();
        String title = "";
        if (cardViewInfo == null) {
            return;
        }
        CardViewGridLayoutDataInfo cardViewGridLayoutDataInfo = cardViewInfo.getCardViewGridLayoutDataInfo();
        if (cardViewGridLayoutDataInfo == null) {
            return;
        }
        CardViewGridLayoutInfo info = cardViewGridLayoutDataInfo.getData();
        if (info == null) {
            return;
        }
        if(cardViewInfo.getColumnListInfo() != null) {
			title = cardViewInfo.getColumnListInfo().getTitle()
					;
			// A null or blank column title keeps the previous header text.
			if(title != null && !TextUtils.isEmpty(title.trim())) {
				TextView leftTitle = UIUtils.findView(this, R.id.myLeftTitle);
				leftTitle.setText(title);
			}
        }
        ArrayList<BigImgInfo> list = info.getItemList();
        if (list != null && list.size() > 0) {
            itemList.addAll(list);
        }
        // Here, with exactly five items, both rows are visible: slots 0 to 4 are bound and slots 5
        // to 7 are left as they were.
        if (itemList.size()<5) {
        	bottomView.setVisibility(GONE);
        	topView.setVisibility(VISIBLE);
		}else{
			bottomView.setVisibility(VISIBLE);
			topView.setVisibility(VISIBLE);
		}
        ImageView icon0 = UIUtils.findView(this, R.id.iv_icon0);
        ImageView icon1 = UIUtils.findView(this, R.id.iv_icon1);
        ImageView icon2 = UIUtils.findView(this, R.id.iv_icon2);
        ImageView icon3 = UIUtils.findView(this, R.id.iv_icon3);
        
        ImageView icon4 = UIUtils.findView(this, R.id.iv_icon4);
        ImageView icon5 = UIUtils.findView(this, R.id.iv_icon5);
        ImageView icon6 = UIUtils.findView(this, R.id.iv_icon6);
        ImageView icon7 = UIUtils.findView(this, R.id.iv_icon7);

        TextView label0 = UIUtils.findView(this, R.id.tv_label0);
        TextView label1 = UIUtils.findView(this, R.id.tv_label1);
        TextView label2 = UIUtils.findView(this, R.id.tv_label2);
        TextView label3 = UIUtils.findView(this, R.id.tv_label3);
        
        TextView label4 = UIUtils.findView(this, R.id.tv_label4);
        TextView label5 = UIUtils.findView(this, R.id.tv_label5);
        TextView label6 = UIUtils.findView(this, R.id.tv_label6);
        TextView label7 = UIUtils.findView(this, R.id.tv_label7);
        
        TextView name0 = UIUtils.findView(this, R.id.tv_title0);
        TextView name1 = UIUtils.findView(this, R.id.tv_title1);
        TextView name2 = UIUtils.findView(this, R.id.tv_title2);
        TextView name3 = UIUtils.findView(this, R.id.tv_title3);
        
        TextView name4 = UIUtils.findView(this, R.id.tv_title4);
        TextView name5 = UIUtils.findView(this, R.id.tv_title5);
        TextView name6 = UIUtils.findView(this, R.id.tv_title6);
        TextView name7 = UIUtils.findView(this, R.id.tv_title7);

        TextView desc0 = UIUtils.findView(this, R.id.tv_subtitle0);
        TextView desc1 = UIUtils.findView(this, R.id.tv_subtitle1);
        TextView desc2 = UIUtils.findView(this, R.id.tv_subtitle2);
        TextView desc3 = UIUtils.findView(this, R.id.tv_subtitle3);
        
        TextView desc4 = UIUtils.findView(this, R.id.tv_subtitle4);
        TextView desc5 = UIUtils.findView(this, R.id.tv_subtitle5);
        TextView desc6 = UIUtils.findView(this, R.id.tv_subtitle6);
        TextView desc7 = UIUtils.findView(this, R.id.tv_subtitle7);

        // Slot 0 relies on bindItem's own check, while the other slots are guarded by the list
        // size; with three items only slots 0 to 2 are rebound.
        bindItem(icon0, label0, name0, desc0, 0);
        if (itemList.size() > 1) {
        	bindItem(icon1, label1, name1, desc1, 1);
		}
        if (itemList.size() > 2) {
        	bindItem(icon2, label2, name2, desc2, 2);
		}
        if (itemList.size() > 3) {
        	bindItem(icon3, label3, name3, desc3, 3);
		}
        if (itemList.size() > 4) {
        	bindItem(icon4, label4, name4, desc4, 4);
		}
        if (itemList.size() > 5) {
        	bindItem(icon5, label5, name5, desc5, 5);
		}
        if (itemList.size() > 6) {
        	bindItem(icon6, label6, name6, desc6, 6);
		}
        if (itemList.size() > 7) {
        	bindItem(icon7, label7, name7, desc7, 7);
		}
    }

	@Override
	public void requestData(int position, TuiJianJingXuanFragmentAdapter adapter, ColumnListInfo columnInfo) {
		// The adapter is stored first so that setCardLoading and loadTemplate can report loading
		// states through it.
		this.adapter = adapter;
		Log.e("lmf22", "GridListLabelFourCardView");
		// Reports the stored load type, then loadTemplate may switch this position to
		// LOADING_START if the column has a template URL.
		setCardLoading(position, loadType);
		loadTemplate(columnInfo, position);

	}
	

}
