/*
 * Shows category channels (JingXuanCategory) in a BaseAdapter grid whose items can be reordered by
 * dragging or removed. exchange moves an item and sets pendingSelection, so the next getView for
 * the drop position draws that cell as an empty, selected placeholder unless showDropItem is set.
 * setRemove marks a position whose text is blanked until remove deletes it, and setVisible(false)
 * blanks the last cell. Pinned entries (istop "1") and the two fixed titles are drawn disabled,
 * and getView inflates a new view on every call.
 */
package wd.android.app.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.solnemex.R;

import com.valtazo.greendao.dbean.JingXuanCategory;

import java.util.List;

import wd.android.app.helper.TypeHelper;
import wd.android.app.tool.GlideTool;
import wd.android.app.tool.ScreenUtils;
import wd.android.util.util.UIUtils;

public class DragAdapter2 extends BaseAdapter {
	private Context context;
	/**
	 * Kept by reference, not copied, so outside changes appear after the next notify.
	 */
	public List<JingXuanCategory> channelList; // 频道数据源
	/**
	 * -1 means no item is marked for removal.
	 */
	public int remove_position = -1; // 要删除的position
	private TextView itemTextView;
	private View itemRoot;
	private int dropPosition;
	boolean visible = true; // 一开始是可见的
	/**
	 * Reset to 1 and recomputed by getCanotMovePosition; setRemove also resets it to 1.
	 */
	public int notMovePosition =1; // 不能移动的频道个数
	private boolean showDropItem = false;
	private boolean pendingSelection = false;

	public DragAdapter2(Context context, List<JingXuanCategory> channelList) {
		this.context = context;
		this.channelList = channelList;
	}

	public void addItem(JingXuanCategory channel) {
		channelList.add(channel);
		notifyDataSetChanged();
	}

	/**
	 * Inserts a copy of the item first, then removes the original from its shifted index. For
	 * [A,B,C,D,E], exchange(1,3) adds B at 4 and removes index 1, giving [A,C,D,B,E].
	 * exchange(3,1) adds D at 1 and removes index 4, giving [A,D,B,C,E].
	 */
	public void exchange(int startPosition, int endPosition) {
		dropPosition = endPosition;
		JingXuanCategory channel = getItem(startPosition);
		Log.d("DragAdapter2", "startPostion=" + startPosition + ";endPosition=" + endPosition);

		if (startPosition < endPosition) {
			channelList.add(endPosition+1, channel);
			channelList.remove(startPosition);
		} else {
			channelList.add(endPosition, channel);
			channelList.remove(startPosition +1);
		}
		pendingSelection = true;
		notifyDataSetChanged();
	}

	/**
	 * Returns a base of 1 plus one for each entry whose istop is "1", so two pinned entries give
	 * 3; an empty or null list gives 1.
	 */
	public int getCanotMovePosition(){ //获取不能移动跟置顶的频道
		notMovePosition=1;
		if (channelList!=null&& channelList.size() > 0) { //获取置顶的频道个数
			for(int index = 0; index< channelList.size(); index++) {
				if("1".equals(channelList.get(index).getIstop())) {
					notMovePosition++;
				}
			}

		}
		return notMovePosition;
	}

	public List<JingXuanCategory> getChannnelLst() {
		return channelList;
	}

	public int getCount() {
		return channelList == null ? 0 : channelList.size();
	}

	/**
	 * Returns null for an empty list instead of throwing, but indexes outside a non-empty list
	 * still throw.
	 */
	public JingXuanCategory getItem(int position) {
		if (channelList == null || channelList.size() == 0) {
			return null;
		}
		return channelList.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	/**
	 * With no image URL, the icon comes from a local drawable chosen by title; otherwise the URL
	 * is loaded with the default channel image as placeholder.
	 */
	public void getName2Drawable(ImageView iv, JingXuanCategory channel) {
		if(TextUtils.isEmpty(channel.getImgUrl())){
			iv.setImageResource(TypeHelper.getName2Drawable(channel.getTitle()));
		}else{
			GlideTool.loadImage(context,channel.getImgUrl(), iv,R.drawable.default_channel_mg_item_img);
		}
	}

	/**
	 * convertView is ignored and a new view is inflated on each call, and itemRoot/itemTextView
	 * are overwritten, so those fields refer to the view built last.
	 */
	public View getView(int position, View convertView, ViewGroup parent) {

		View view = LayoutInflater.from(context).inflate(R.layout.subscribe_category_pr_item, null);
		itemRoot = view.findViewById(R.id.root_view);
		itemTextView = (TextView) view.findViewById(R.id.text_item);
		final JingXuanCategory channel = getItem(position);
		itemTextView.setText(channel.getTitle());
		getName2Drawable((ImageView) view.findViewById(R.id.icon_new), channel);
		ImageView newImg = (ImageView) view.findViewById(R.id.new_img);
		TextView hotTx = (TextView) view.findViewById(R.id.text_hot);
		TextView newTx = (TextView) view.findViewById(R.id.text_hot2);
		if (channel.getIsClick()) {
			itemTextView.setTextColor(context.getResources().getColor(R.color.cctv_blue));
		}
		// The new badge shows only when no corner text exists, and the flag is cleared here, so
		// the badge appears only in the first getView after it is set.
		if (channel.getIsNew() && TextUtils.isEmpty(channel.getCornerStr())) { // 有角标的话 就显示角标
			Log.d("lsz", "category.getIsNew()=" + channel.getIsNew()+"category.getTitle()"+
					channel.getTitle());
			newImg.setVisibility(View.VISIBLE);
			channel.setIsNew(false);
		}
		if ("精选".equals(channel.getTitle()) || "排行".equals(channel.getTitle())) {
			itemTextView.setEnabled(false);
			itemRoot.setEnabled(false);
		}
		if ("1".equals(channel.getIstop())) {
			itemTextView.setEnabled(false);
			itemRoot.setEnabled(false);
		}

		// Shows the dropped slot as a blank selected placeholder once; clearing pendingSelection
		// means later redraws of that position show the item normally.
		if (pendingSelection && position == dropPosition && !showDropItem) { // 如果当前的position等于拖动的position，则该item不可见
			itemTextView.setText("");
			itemTextView.setSelected(true);
			itemTextView.setEnabled(true);
			pendingSelection = false;
			itemRoot.setSelected(true);
			itemRoot.setEnabled(true);
		}

		if (!visible && position == channelList.size() - 1) {
			itemTextView.setText("");
			itemTextView.setSelected(true);
			itemTextView.setEnabled(true);
			itemRoot.setSelected(true);
			itemRoot.setEnabled(true);
		}
		if (remove_position == position) {
			itemTextView.setText("");
		}
		// Titles longer than five characters put the corner text in text_hot2; shorter ones use
		// text_hot.
		if (!TextUtils.isEmpty(channel.getCornerStr())) {
			if (channel.getTitle().length() > 5) { // 名称太长，就把角标放到第二行
				Log.d("lsz", "category.getCornerStr().length()=" + channel.getCornerStr().length());
				newTx.setText(channel.getCornerStr());
				newTx.setVisibility(View.VISIBLE);

			} else {
				hotTx.setText(channel.getCornerStr());
				hotTx.setVisibility(View.VISIBLE);
			}
		}
		layoutItem(view,channel);
		return view;
	}
	/**
	 * 更新item布局
	 * */
	private void layoutItem(View root,JingXuanCategory info){
		// Four columns with 40-unit outer margins and three 50-unit gaps: for a 1920 px screen
		// where toPx(n) is n, width = (1920-80-150)/4 = 422.5 and height = 0.27·422.5 ≈ 114.
		float itemWidth=(float) ((ScreenUtils.getSWidth()-ScreenUtils.toPx(40)*2-ScreenUtils.toPx(50)*3)*0.25);//3是间距个数
		float itemHeight=(float) (itemWidth*0.27);

		FrameLayout itemRoot = (FrameLayout) UIUtils.findView(root, R.id.root_view);

		RelativeLayout.LayoutParams layoutParams= (RelativeLayout.LayoutParams) itemRoot.getLayoutParams();
		layoutParams.width=(int) itemWidth;
		layoutParams.height=(int) itemHeight;

		ImageView iconNew = (ImageView) UIUtils.findView(root, R.id.icon_new);
		RelativeLayout.LayoutParams iconParams = (RelativeLayout.LayoutParams)iconNew.getLayoutParams();
		iconParams.height = ScreenUtils.toPx(50);
		iconParams.width = ScreenUtils.toPx(50);
		iconParams.leftMargin = ScreenUtils.toPx(80);

		TextView textView=(TextView) UIUtils.findView(root, R.id.text_item);
		textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(40));
		RelativeLayout.LayoutParams textParams  = (RelativeLayout.LayoutParams) textView.getLayoutParams();
		textParams.leftMargin = ScreenUtils.toPx(30);

		ImageView newImg = (ImageView) root.findViewById(R.id.new_img);
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) newImg.getLayoutParams();
		params.height = ScreenUtils.toPx(20);
		params.width = ScreenUtils.toPx(20);

		LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) ((RelativeLayout) root.findViewById(R.id.text_rl)).getLayoutParams();

		TextView hotRightPadding = (TextView) root.findViewById(R.id.text_hot);
		hotRightPadding.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(20));
		RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) hotRightPadding.getLayoutParams();
		params1.width = ScreenUtils.toPx(74);
		params1.height = ScreenUtils.toPx(37);
		// Both corner tags sit 20% of the item height from the top.
		params1.topMargin = (int) (itemHeight*0.2);

		TextView hotRightPadding2 = (TextView) root.findViewById(R.id.text_hot2);
		hotRightPadding2.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(20));
		FrameLayout.LayoutParams params2 = (FrameLayout.LayoutParams) hotRightPadding2.getLayoutParams();
		params2.width = ScreenUtils.toPx(74);
		params2.height = ScreenUtils.toPx(37);
		params2.topMargin =  (int) (itemHeight*0.2);
	}


	/**
	 * 设置频道列表
	 */
	public void setListDate(List<JingXuanCategory> channelList) {
		// Swaps the list reference without notifying, so the grid changes only after
		// notifyDataSetChanged.
		this.channelList = channelList;
	}


	public boolean isVisible() {
		return visible;
	}

	public void remove() {
		// Needs remove_position set by setRemove first; it is reset to -1 after the removal.
		channelList.remove(remove_position);
		remove_position = -1;
		notifyDataSetChanged();
	}

	public void setRemove(int position) {
		// Marking a position blanks its text on the redraw this triggers.
		remove_position = position;
		 notMovePosition =1;
		notifyDataSetChanged();
	}

	public void setShowDropItem(boolean show) {
		showDropItem = show;
	}

	public void setVisible(boolean visible) {
		this.visible = visible;
	}

}
