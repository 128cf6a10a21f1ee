/*
 * Popup that shows nine fixed channel tabs in a five-column grid and reports the one tapped. The
 * constructor builds the tab list, inflates the layout and wires the adapter. A tab tap is passed
 * to the listener and then closes the popup. The popup is a third of the screen wide and half that
 * tall, and showPop places it above the anchor view.
 */
package wd.android.custom.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import cn.solnemex.R;

import java.util.List;

import wd.android.app.bean.TabChannels;
import wd.android.app.ui.adapter.MorePopColumnGridListAdapter;
import wd.android.util.util.ObjectUtil;
import wd.android.util.util.UIUtils;

public class MorePopWindow extends PopupWindow {

	private MorePopColumnGridListAdapter mMorePopColumnGridListAdapter;
	private Context mContext;
	private View mView;
	private int popWinW;
	private int popWinH;
	private RecyclerView morePopRecyclerViewList;
	private MorePopWindowLister mMorePopWindowLister;

	public MorePopWindow(Activity context, final MorePopWindowLister mMorePopWindowLister) {
		super(context);
		this.mContext = context;
		this.mMorePopWindowLister = mMorePopWindowLister;
		List<TabChannels> tList = getMorePopData();
		LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		mView = inflater.inflate(R.layout.more_pop_window, null);
		morePopRecyclerViewList = (RecyclerView) mView.findViewById(R.id.morePopRecyclerViewList);
		morePopRecyclerViewList.setHasFixedSize(true);
		morePopRecyclerViewList.setLayoutManager(new FullyGridLayoutManager(mContext, 5));
		mMorePopColumnGridListAdapter = new MorePopColumnGridListAdapter(mContext, tList, new MorePopColumnGridListAdapter.MorePopColumnGridListAdapterLister() {
			@Override
			public void onClickTab(TabChannels t) {
				// With a null listener, taps do nothing and the popup stays open.
				if (mMorePopWindowLister != null) {
					mMorePopWindowLister.onClickMorePopTab(t);
					dismiss();
				}
			}
		});
		morePopRecyclerViewList.setAdapter(mMorePopColumnGridListAdapter);
		setContentView(mView);

		// Example: a 1080 px wide screen gives a 360 by 180 popup.
		popWinW = UIUtils.getScreenWidth(context) / 3;
		popWinH = popWinW / 2;
		setWidth(popWinW);
		setHeight(popWinH);
		setFocusable(true);
		setOutsideTouchable(true);
		setBackgroundDrawable(new ColorDrawable(0));// 点击空白处消失
	}

	/**
	 * 获取固定的数据
	 */
	private List<TabChannels> getMorePopData() {
		// Must match the switch cases 0 to 8; a larger count would add entries through default
		// that have no name and no image.
		int pagerCount = 9;
		List<TabChannels> tList = ObjectUtil.newArrayList();
		TabChannels tabChannels = null;
		for (int i = 0; i < pagerCount; i++) {
			tabChannels = new TabChannels();
			switch (i) {
			case 0:
				tabChannels.setName("电视剧");
				tabChannels.setImageResId(R.drawable.more_pop_dianshiju);
				break;

			case 1:
				tabChannels.setName("纪录片");
				tabChannels.setImageResId(R.drawable.more_pop_jilupian);
				break;

			case 2:
				tabChannels.setName("动画片");
				tabChannels.setImageResId(R.drawable.more_pop_donghuapian);
				break;

			case 3:
				tabChannels.setName("少儿");
				tabChannels.setImageResId(R.drawable.more_pop_shaoer);
				break;

			case 4:
				tabChannels.setName("科教");
				tabChannels.setImageResId(R.drawable.more_pop_kejiao);
				break;

			case 5:
				tabChannels.setName("爱西柚");
				tabChannels.setImageResId(R.drawable.more_pop_aixiyou);
				break;

			case 6:
				tabChannels.setName("公开课");
				tabChannels.setImageResId(R.drawable.more_pop_gongkaike);
				break;

			case 7:
				tabChannels.setName("原创");
				tabChannels.setImageResId(R.drawable.more_pop_yuanchuang);
				break;

			case 8:
				tabChannels.setName("专题");
				tabChannels.setImageResId(R.drawable.more_pop_zhuangti);
				break;

			default:
				break;
			}
			// A new object is added on each pass, so list order follows case order.
			tList.add(tabChannels);
		}
		return tList;
	}

	public void showPop(View parent) {
		// Applies any pending size or focus changes before the popup is shown.
		update();
		int[] location = new int[2];
		parent.getLocationOnScreen(location);
		// The popup goes up-left of the anchor's on-screen top-left, e.g. an anchor at (500, 1800)
		// and a 360 by 180 popup give x 500 - 180 + 30 = 350 and y 1800 - 180 - 30 = 1590.
		this.showAtLocation(parent, Gravity.NO_GRAVITY, location[0] - popWinW / 2 + 30, location[1] - popWinH - 30);
	}

	/**
	 * Callback for the tab tapped in the grid; the popup dismisses itself right after calling it.
	 */
	public interface MorePopWindowLister {
		public void onClickMorePopTab(TabChannels t);

	}
}
