/*
 * Base class for FrameLayout card views in which each public loadViewData or setRoot method passes
 * its arguments unchanged to a hook that does nothing by default. A subclass overrides only the
 * hooks it needs, and callers can drive any card through this one type. The constructors build
 * nothing, so callers must call initMyBaseCardView to run the subclass's initView. If lookups made
 * inside initView should go through a MyRecyclerViewHolder, the holder must be set before that
 * call.
 */
package wd.android.app.ui.card;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.handmark.pulltorefresh.library.PullToRefreshRecyclerView;

import java.util.List;
import java.util.Map;

import wd.android.app.bean.AllChannelsInfo;
import wd.android.app.bean.TabChannels;
import wd.android.app.ui.adapter.CommonRootFragRecyleViewAdapter;
import wd.android.app.ui.adapter.VodPlayXuanji4ColumnGridListAdapter;
import wd.android.framework.ui.FragmentHelper;
import wd.android.util.util.UIUtils;

public abstract class MyBaseCardView extends FrameLayout{
	
	/**
	 * Optional; while it is non-null, findViewById(View, int) resolves ids through it and ignores
	 * the view argument.
	 */
	private MyRecyclerViewHolder recyclerHolder;
	
	public MyBaseCardView(Context context) {
		this(context, null);
	}

	public MyBaseCardView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public MyBaseCardView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	
	protected abstract void initView();

	/**
	 * 使用这个方法将MyRecyclerViewHolder传递进来
	 * @param recyclerHolder
	 */
	public void setMyRecyclerViewHolder(MyRecyclerViewHolder recyclerHolder){
		this.recyclerHolder = recyclerHolder;
	}
	
	/**
	 * 查找子CardView里面的View
	 * recyclerHolder存在时直接从里面查找
	 */
	public <T extends View> T findViewById(View view, int id){
		// This overload takes a View and is distinct from View.findViewById(int); the holder is
		// checked on every call, so setting it after initView does not redo lookups already made.
		if(recyclerHolder!=null){
			return recyclerHolder.findViewById(id);
		}
		return UIUtils.findView(view, id);
	}
	
	/**
	 * 使用这个方法得到recyclerHolder
	 */
	public MyRecyclerViewHolder getMyRecyclerViewHolder(){
		return recyclerHolder;
	}

	/**
	 * 构造子CardView里面的View
	 */
	public void initMyBaseCardView() {
		// This is the only caller of initView shown here; each call runs initView again and
		// repeats whatever the subclass builds there.
		initView();
	}

	
	/**
	 * Each loadViewData overload calls the loadData overload with the same parameters, so a
	 * subclass that overrides none of them gets a silent no-op.
	 */
	public void loadViewData(Map<Integer, CardViewLoadType> desLoadType, Map<Integer, Object> data,
			List<AllChannelsInfo> persistChannelsInfoList, int position, Activity activity) {
		loadData(desLoadType, data, persistChannelsInfoList, position, activity);
	}

	public void loadViewData(AllChannelsInfo channelsInfo, Activity activity) {
		loadData(channelsInfo, activity);
	}

	public void loadViewData(AllChannelsInfo channelsInfo, int position, Activity activity) {
		loadData(channelsInfo, position, activity);
	}

	public void loadViewData(AllChannelsInfo channelsInfo, Activity activity, LeftTitleAndRightTitleCardView.LeftTitleAndRightTitleCardViewListern listern) {
		loadData(channelsInfo, activity, listern);
	}

	public void loadViewData(AllChannelsInfo channelsInfo, Activity activity, FragmentHelper fragHelper) {
		loadData(channelsInfo, activity, fragHelper);
	}

	public void loadViewData(AllChannelsInfo channelsInfo, TabChannels tabChannels, Activity activity) {
		loadData(channelsInfo, tabChannels, activity);
	}

	public void loadViewData(AllChannelsInfo channelsInfo, TabChannels tabChannels, Activity activity,boolean refresh) {
		loadData(channelsInfo, tabChannels, activity,refresh);
	}
	/**
	 * 这个方法自己实现
	 */
	public void loadData(Map<Integer, CardViewLoadType> desLoadType, Map<Integer, Object> data,
			List<AllChannelsInfo> persistChannelsInfoList, int position, Activity activity) {
	}

	/**
	 * 由子類實現
	 */
	public void loadData(AllChannelsInfo channelsInfo, Activity activity) {

	}

	/**
	 * 由子類實現
	 */
	public void loadData(AllChannelsInfo channelsInfo, int position, Activity activity) {

	}

	/**
	 * 由子類實現
	 */
	public void loadData(AllChannelsInfo channelsInfo, Activity activity, LeftTitleAndRightTitleCardView.LeftTitleAndRightTitleCardViewListern listern) {

	}

	/**
	 * 由子類實現
	 */
	public void loadData(AllChannelsInfo channelsInfo, Activity activity, FragmentHelper fragHelper) {

	}

	/**
	 * 由子類實現
	 */
	public void loadData(AllChannelsInfo channelsInfo, TabChannels tabChannels, Activity activity) {

	}

	/**
	 * 由子類實現
	 */
	public void loadData(AllChannelsInfo channelsInfo, TabChannels tabChannels, Activity activity, boolean refresh) {

	}
	
	

	/**
	 * The setRoot methods follow the same pattern: each passes its argument unchanged to a hook
	 * whose name differs from its own, and a subclass receives the value only by overriding that
	 * hook.
	 */
	public void setRootFragAdapter(CommonRootFragRecyleViewAdapter adapter) {
		setAdapter(adapter);
	}

	/**
	 * 由子類實現
	 */
	public void setAdapter(CommonRootFragRecyleViewAdapter adapter) {
		
	}

	public void setRootFragmentHelper(FragmentHelper fragHelper) {
		setFragmentHelper(fragHelper);
	}

	/**
	 * 由子類實現
	 */
	public void setFragmentHelper(FragmentHelper fragHelper) {
		
	}
	
	
	public void setRootFragCardGridListLiveListener(GridListLiveCardViewEx.CardGridListLiveListener cardGridListLiveListener) {
		setCardGridListLiveListener(cardGridListLiveListener);
	}

	/**
	 * 由子類實現
	 */
	public void setCardGridListLiveListener(GridListLiveCardViewEx.CardGridListLiveListener cardGridListLiveListener) {
		
	}
	
	public void setRootPullToRefreshRecyclerView(PullToRefreshRecyclerView mPullToRefreshRecyclerView) {
		setmPullToRefreshRecyclerView(mPullToRefreshRecyclerView);
	}

	/**
	 * 由子類實現
	 */
	public void setmPullToRefreshRecyclerView(PullToRefreshRecyclerView mPullToRefreshRecyclerView) {
		
	}
	

	
	public void setRootFragmentRecyclerView(RecyclerView mRecyclerView) {
		setSubFragmentRecyclerView(mRecyclerView);
	}

	/**
	 * 由子類實現
	 */
	public void setSubFragmentRecyclerView(RecyclerView mRecyclerView) {
		
	}
	
	
	
	/**
	 * This class keeps no copy of the listener; a subclass that does not override the hook below
	 * never sees it.
	 */
	public void setRootFratVodPlayXuanji4ColumnGridListAdapterListern(VodPlayXuanji4ColumnGridListAdapter.VodPlayXuanji4ColumnGridListAdapterListern listener) {
		setmVodPlayXuanji4ColumnGridListAdapterListern(listener);
	}
	
	/**
	 * 由子類實現
	 */
	public void setmVodPlayXuanji4ColumnGridListAdapterListern(VodPlayXuanji4ColumnGridListAdapter.VodPlayXuanji4ColumnGridListAdapterListern listener) {
		
	}

}
