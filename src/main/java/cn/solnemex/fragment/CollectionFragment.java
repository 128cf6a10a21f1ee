/*
 * Shows the user's saved live channels and video sets on a two-page ViewPager and lets the user
 * open an item in its player or delete items. initView builds the header buttons and both pages.
 * initData then reads both lists from their DAOs on a background thread and posts a message to
 * mHandler, whose handleReadDataSuccess builds the adapters on the main thread. The empty flags
 * and the delete-mode flag are shared by the header buttons, the adapters' delete callbacks and
 * the item click handlers. The header and page views must exist before the load message arrives,
 * because the handler fills them.
 */
package cn.solnemex.fragment;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import cn.solnemex.R;
import cn.solnemex.activity.BaseFragment;
import cn.solnemex.activity.live.LivePlayActivity;
import cn.solnemex.activity.vod.VodPlayActivity;
import cn.solnemex.adapter.callback.DeleteAdapterItemCallback;
import cn.solnemex.adapter.collection.CollectionGridViewAdapter;
import cn.solnemex.adapter.collection.CollectionMultiColumnListViewAdapter;
import cn.solnemex.beans.db.VodCollectBean;
import cn.solnemex.beans.live.LiveChannelBean;
import cn.solnemex.db.DianboCollectionDao;
import cn.solnemex.db.LiveChannelDao;
import cn.solnemex.dialog.DeleteCommitDialog;
import cn.solnemex.utils.MulImageRecycleListener;
import cn.solnemex.views.MyGridview;
import cn.solnemex.views.multicolumn.MultiColumnListView;
import cn.solnemex.views.multicolumn.PLA_AdapterView;

import com.alnonia.mobiledissector.MobileAppTracker;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 我的收藏Fragment
 */
public class CollectionFragment extends BaseFragment {

	/**
	 * Message code for a finished load; readDataFromDB sends the literal 1, which equals this
	 * value, so the two must stay in step.
	 */
	private final static int MSG_READ_DATA_SUCCESS = 1;

	/**
	 * Host activity, cast in onAttach; the close button reports the string "collection" through
	 * it.
	 */
	FragmentAboveCloseCallback mFragmentAboveCloseCallback;

	/**
	 * These flags start false and are only ever set to true, either at load time or after
	 * deletions empty a list; the edit button needs at least one of them still false.
	 */
	private boolean mIsChannelContainerEmpty = false; // 直播频道容器是否为空
	private boolean mIsVideoContainerEmpty = false; // 视频容器是否为空

	/**
	 * While true, item clicks do not start a player, and the edit bar is shown instead of the
	 * normal header.
	 */
	private boolean mIsDeleteItemStatus = false; // 是否处于删除状态

	private RelativeLayout mShowStatusRelativeLayout; // 显示界面状态
	private RelativeLayout mEditStatusRelativeLayout; // 删除、全部删除及完成界面状态

	private RelativeLayout mLiveEmptyNotifyRelativeLayout;
	private LinearLayout mLiveLinearLayout;
	private RelativeLayout mVodEmptyNofityRelativeLayout;
	private LinearLayout mVodLinearLayout;

	private Button mLiveButton;
	private Button mVodButton;
	private ViewPager mViewPager;
	
	/*------------------------live page------------------------*/
	/**
	 * scrollview内容
	 */
	private ScrollView mLiveScrollView;
	/**
	 * 直播频道
	 */
	private MyGridview mLiveChannelMyGridView;
	private CollectionGridViewAdapter mCollectionGridViewAdapter;
	private List<LiveChannelBean> mLiveChannelBeans;
	

	/*------------------------video page------------------------*/
	/**
	 * 视频集
	 */
	private LinearLayout mVodContainerLinearLayout;
	private MultiColumnListView mLiveVideoMultiColumnListView;
	private CollectionMultiColumnListViewAdapter mCollectionMultiComnListViewAdapter;
	private List<VodCollectBean> mVodCollectBeans;
	
	
	private boolean mIsActivityAlive = true; // 是否Activity存活

	/**
	 * Runs handleReadDataSuccess when the load message arrives, but skips it when mIsActivityAlive
	 * is false, so a load that ends late does not touch the views.
	 */
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (!mIsActivityAlive) {
				return;
			}

			switch (msg.what) {
			case MSG_READ_DATA_SUCCESS:
				handleReadDataSuccess();
				break;

			default:
				super.handleMessage(msg);
			}
		}
	};

	/**
	 * Runs on the handler's thread after both lists were read. It wires an adapter and its delete
	 * callback to each page, then shows either the list or the empty notice. Example: 0 channels
	 * and 3 videos give a hidden live scroll view with its notice left visible, and a visible
	 * video list with its notice hidden.
	 */
	private void handleReadDataSuccess() {

		// 直播频道
		if (mLiveChannelBeans == null || mLiveChannelBeans.size() == 0){
			mIsChannelContainerEmpty = true;
		}
		mCollectionGridViewAdapter = new CollectionGridViewAdapter(getActivity());
		// After an item is deleted, this checks mLiveChannelBeans, the list given to setItems
		// below. Only when that list has reached zero does the live page swap to its empty notice.
		mCollectionGridViewAdapter.setDeleteItemCallback(new DeleteAdapterItemCallback(){

			@Override
			public void onDeleteItemCallback() {
				if (mLiveChannelBeans == null || mLiveChannelBeans.size() == 0) {
					mLiveEmptyNotifyRelativeLayout.setVisibility(View.VISIBLE);
					mLiveScrollView.setVisibility(View.GONE);
					mIsChannelContainerEmpty = true;
				}

				// Once both pages are empty there is nothing left to edit, so delete mode ends and
				// the normal header returns.
				if(mIsChannelContainerEmpty && mIsVideoContainerEmpty) {
					mIsDeleteItemStatus = false;
					mShowStatusRelativeLayout.setVisibility(View.VISIBLE);
					mEditStatusRelativeLayout.setVisibility(View.INVISIBLE);
				}
			}
			
		});
		mCollectionGridViewAdapter.setItems(mLiveChannelBeans);
		mLiveChannelMyGridView.setAdapter(mCollectionGridViewAdapter);

		
		// 视频集
		if (mVodCollectBeans == null || mVodCollectBeans.size() == 0){
			mIsVideoContainerEmpty = true;
		}
		mCollectionMultiComnListViewAdapter = new CollectionMultiColumnListViewAdapter(getActivity());
		mCollectionMultiComnListViewAdapter.setItems(mVodCollectBeans);
		mCollectionMultiComnListViewAdapter.setDeleteItemCallback(new DeleteAdapterItemCallback(){

			@Override
			public void onDeleteItemCallback() {
				// Same check as the live callback, but applied to the video list and its
				// container.
				if (mVodCollectBeans == null || mVodCollectBeans.size() == 0) {
					mVodEmptyNofityRelativeLayout.setVisibility(View.VISIBLE);
					mVodContainerLinearLayout.setVisibility(View.GONE);
					mIsVideoContainerEmpty = true;
				}

				if(mIsChannelContainerEmpty && mIsVideoContainerEmpty) {
					mIsDeleteItemStatus = false;
					mShowStatusRelativeLayout.setVisibility(View.VISIBLE);
					mEditStatusRelativeLayout.setVisibility(View.INVISIBLE);
				}
			}
			
		});
		mLiveVideoMultiColumnListView.setAdapter(mCollectionMultiComnListViewAdapter);
		
		// Each page ends with exactly one of its list or its empty notice visible.
		if (mIsChannelContainerEmpty){
			mLiveScrollView.setVisibility(View.GONE);
		}else{
			mLiveEmptyNotifyRelativeLayout.setVisibility(View.GONE);
		}
		if (mIsVideoContainerEmpty){
			mVodContainerLinearLayout.setVisibility(View.GONE);
		}else{
			mVodEmptyNofityRelativeLayout.setVisibility(View.GONE);
		}
	}
	
	
	/**
	 * Throws ClassCastException if the host activity does not implement
	 * FragmentAboveCloseCallback.
	 */
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		mFragmentAboveCloseCallback = (FragmentAboveCloseCallback) activity;
	}

	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		View rootView = inflater.inflate(R.layout.collection_fragment_layout,
				container, false);
		// 拦截触摸事件，避免传递到下层界面
		rootView.setOnTouchListener(new View.OnTouchListener() {

			public boolean onTouch(View v, MotionEvent event) {
				return true;
			}
		});

		// initView must run before initData, since the load result is written into views and
		// fields created there.
		initView(rootView);

		initData();

		return rootView;
	}

	private void initView(View rootView) {

		Button closeImageButton = (Button) rootView.findViewById(R.id.close_image_button);
		closeImageButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				mFragmentAboveCloseCallback.onAboveFragmentClose("collection");
			}

		});

		mShowStatusRelativeLayout = (RelativeLayout) rootView
				.findViewById(R.id.show_status_relative_layout);
		mEditStatusRelativeLayout = (RelativeLayout) rootView
				.findViewById(R.id.edit_status_relative_layout);

		Button headEditButton = (Button) rootView
				.findViewById(R.id.head_edit_button);
		headEditButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Acts only after the load has built the adapters, only if at least one page has
				// items, and only when not already in delete mode. Both adapters then redraw with
				// their delete markers on.
				if (mCollectionGridViewAdapter != null && (!mIsChannelContainerEmpty || !mIsVideoContainerEmpty) && !mIsDeleteItemStatus) {
					mIsDeleteItemStatus = true;
					mShowStatusRelativeLayout.setVisibility(View.INVISIBLE);
					mEditStatusRelativeLayout.setVisibility(View.VISIBLE);

					// 直播频道
					mCollectionGridViewAdapter.setDeleleItemProperty(true);
					mCollectionGridViewAdapter.setNoNeedToUpdateUI();
					mCollectionGridViewAdapter.notifyDataSetChanged();
					
					// 视频集
					mCollectionMultiComnListViewAdapter.setDeleleItemProperty(true);
					mCollectionMultiComnListViewAdapter.notifyDataSetChanged();
				}

			}

		});

		Button headCancelButton = (Button) rootView
				.findViewById(R.id.head_cancel_button);
		headCancelButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Leaves delete mode by swapping the headers back and turning the delete markers
				// off on both adapters.
				if (mIsDeleteItemStatus) {
					mIsDeleteItemStatus = false;
					mShowStatusRelativeLayout.setVisibility(View.VISIBLE);
					mEditStatusRelativeLayout.setVisibility(View.INVISIBLE);

					// 直播频道
					mCollectionGridViewAdapter.setDeleleItemProperty(false);
					mCollectionGridViewAdapter.notifyDataSetChanged();
					
					// 视频集					
					mCollectionMultiComnListViewAdapter.setDeleleItemProperty(false);
					mCollectionMultiComnListViewAdapter.notifyDataSetChanged();
				}
			}

		});

		Button headDeleteAllButton = (Button) rootView
				.findViewById(R.id.head_delete_all_button);
		headDeleteAllButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				// Asks for confirmation first. On confirm, both tables are emptied in the database
				// and then in memory, so the pages match the stored state.
				DeleteCommitDialog deleteCommitDialog = new DeleteCommitDialog(getActivity());
				deleteCommitDialog.getWindow().setWindowAnimations(R.style.popupAnimationAlpha);
				deleteCommitDialog.setOnCertainButtonClickListener(new DeleteCommitDialog.OnCertainButtonClickListener(){

					public void onCertainButtonClick() {
						// 直播频道 清空数据库数据
						LiveChannelDao liveChannelDao = new LiveChannelDao(getActivity());
						liveChannelDao.deleteAll();
						liveChannelDao.close();

						mLiveChannelBeans.clear();
						mCollectionGridViewAdapter.notifyDataSetChanged();
						// The list was just cleared, so this branch runs and the live page
						// switches to its empty notice.
						if(mLiveChannelBeans == null || mLiveChannelBeans.size() == 0) {
							mLiveEmptyNotifyRelativeLayout.setVisibility(View.VISIBLE);
							mLiveScrollView.setVisibility(View.GONE);
							mIsChannelContainerEmpty = true;
						}

						// 视频集 清空数据库数据
						DianboCollectionDao dianboCollectionDao = new DianboCollectionDao(getActivity());
						dianboCollectionDao.deleteAll();
						dianboCollectionDao.close();

						mVodCollectBeans.clear();
						mCollectionMultiComnListViewAdapter.notifyDataSetChanged();
						if (mVodCollectBeans == null || mVodCollectBeans.size() == 0) {
							mVodEmptyNofityRelativeLayout.setVisibility(View.VISIBLE);
							mVodContainerLinearLayout.setVisibility(View.GONE);
							mIsVideoContainerEmpty = true;
						}
						
						// Both flags are true at this point, so delete mode ends.
						if (mIsChannelContainerEmpty && mIsVideoContainerEmpty) {
							mIsDeleteItemStatus = false;
							mShowStatusRelativeLayout.setVisibility(View.VISIBLE);
							mEditStatusRelativeLayout.setVisibility(View.INVISIBLE);
						}
					}

				});
				deleteCommitDialog.show();
			}

		});

		mLiveButton = (Button) rootView.findViewById(R.id.live_button);
		mLiveButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// The tab buttons move the pager and recolor themselves. Swipes recolor through
				// MyOnPageChangeListener instead.
				mViewPager.setCurrentItem(0);
				showFirstPager();
			}
		});
		mVodButton = (Button) rootView.findViewById(R.id.video_button);
		mVodButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				mViewPager.setCurrentItem(1);
				showLastPager();
			}
		});

		mViewPager = (ViewPager) rootView.findViewById(R.id.collection_view_pager);
		initViewPager();

		// Highlights the live tab to match the pager's starting page 0.
		showFirstPager();
	}

	private void initViewPager() {

		// Both pages are inflated with no parent; MyPagerAdapter attaches them to the pager when
		// it asks for them.
		LayoutInflater inflater = getActivity().getLayoutInflater();

		List<View> viewList = new ArrayList<View>();

		mLiveLinearLayout = (LinearLayout) inflater.inflate(R.layout.collection_pager_live_item, null);
		mLiveEmptyNotifyRelativeLayout = (RelativeLayout) mLiveLinearLayout.findViewById(R.id.container_empty_data_relative_layout);
		mLiveScrollView = (ScrollView)mLiveLinearLayout.findViewById(R.id.live_scroll_view);
		mLiveChannelMyGridView = (MyGridview) mLiveLinearLayout.findViewById(R.id.live_collection_gridview);
		mLiveChannelMyGridView.setOnItemClickListener(new AdapterView.OnItemClickListener(){

			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				// Clicks are ignored in delete mode, so tapping an item to delete it does not also
				// open the player. The position indexes mLiveChannelBeans directly.
				if (!mIsDeleteItemStatus){
					LiveChannelBean bean = mLiveChannelBeans.get(position);


					Intent intent = new Intent();
					intent.putExtra("liveUrl",bean.getLiveUrl());
					intent.putExtra("p2pUrl",bean.getP2pUrl());
					intent.putExtra("shareURL",bean.getShareUrl());
					intent.putExtra("channelTitle",bean.getTitle());
					intent.putExtra("ChannelUrl",bean.getChannelListUrl());
					intent.putExtra("ChannelId",bean.getChannelId());
					// The "wch" extra is the label "收藏~直播频道~" followed by the channel title.
					intent.putExtra("wch","收藏~直播频道~"+bean.getTitle());
					intent.setClass(getActivity(), LivePlayActivity.class);
					getActivity().startActivity(intent);
					getActivity().overridePendingTransition(
							R.anim.task_slide_in_right,
							R.anim.task_slide_out_left);
					MobileAppTracker.trackEvent(bean.getTitle(),"频道", "我的收藏", 0, getActivity());
				}
			}
			
		});
		viewList.add(mLiveLinearLayout);

		mVodLinearLayout = (LinearLayout) inflater.inflate(
				R.layout.collection_pager_video_item, null);
		mVodEmptyNofityRelativeLayout = (RelativeLayout) mVodLinearLayout.findViewById(R.id.container_empty_data_relative_layout);
		mVodContainerLinearLayout = (LinearLayout)mVodLinearLayout.findViewById(R.id.vod_scroll_view);
		mLiveVideoMultiColumnListView = (MultiColumnListView)
				mVodLinearLayout.findViewById(R.id.video_collection_list_view);
		// The recycler listener receives the ivVideoImage id, and the selector is color 0, which
		// is fully transparent, so pressed items show no highlight.
		mLiveVideoMultiColumnListView.setRecyclerListener(new MulImageRecycleListener(R.id.ivVideoImage));
		mLiveVideoMultiColumnListView.setSelector(new ColorDrawable(0));
		mLiveVideoMultiColumnListView.setOnItemClickListener(new PLA_AdapterView.OnItemClickListener(){

			public void onItemClick(PLA_AdapterView<?> parent, View view, int position, long id) {
				if (!mIsDeleteItemStatus){
					VodCollectBean bean = mVodCollectBeans.get(position);

					Intent intent = new Intent();
					intent.putExtra("vsetid", bean.getVsetid());
					intent.putExtra("listUrl", bean.getListUrl());
					// The stored category is parsed as an int; a non-numeric value throws
					// NumberFormatException inside this click handler.
					intent.putExtra("category", Integer.parseInt(bean.getCategory()));
					intent.putExtra("cid", bean.getCid());
					intent.putExtra("hotUrl", bean.getHotUrl());
					intent.putExtra("vsetType",bean.getVsetType());
					intent.putExtra("wch", "收藏~视频集~"+bean.getTitle());
					intent.putExtra("columnSo", bean.getColumnSo());
					intent.putExtra("vsetPageid", bean.getVsetPageid());
					intent.setClass(getActivity(),VodPlayActivity.class);
					getActivity().startActivity(intent);
					getActivity().overridePendingTransition(R.anim.task_slide_in_right, R.anim.task_slide_out_left);
					MobileAppTracker.trackEvent(bean.getTitle(),"视频集", "我的收藏", 0, getActivity());
				}
			}
			
		});
		viewList.add(mVodLinearLayout);

		// Page 0 is live and page 1 is video, matching the indices used by the tab buttons and by
		// onPageSelected.
		mViewPager.setAdapter(new MyPagerAdapter(viewList));
		mViewPager.setOnPageChangeListener(new MyOnPageChangeListener());
	}

	private void initData() {

		this.readDataFromDB();
	}

	private void addFakeData() {
	}

	/**
	 * Both queries run on a new thread to keep database work off the main thread. The list fields
	 * are assigned before the message is sent, so the handler reads them. If either DAO throws,
	 * the exception is caught and no message is sent, so the adapters are never built.
	 */
	private void readDataFromDB() {
		Thread thread = new Thread() {
			@Override
			public void run() {
				try {
					// 直播频道
					LiveChannelDao liveChannelDao = new LiveChannelDao(getActivity());
					mLiveChannelBeans = liveChannelDao.queryInfo();
					liveChannelDao.close();
					
					// 视频集
					DianboCollectionDao dianboCollectionDao = new DianboCollectionDao(getActivity());
					mVodCollectBeans = dianboCollectionDao.queryInfo();
					dianboCollectionDao.close();
					
					mHandler.sendEmptyMessage(1);
				} catch (Exception e) {
				}
			}
		};

		thread.start();
	}

	private class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {
		public MyOnPageChangeListener() {
		}
		public void onPageScrollStateChanged(int state) {
		}
		public void onPageScrolled(int position, float positionOffset,
				int positionOffsetPixels) {
		}
		/**
		 * Keeps the tab colors in step after a swipe; positions other than 0 and 1 leave the
		 * colors unchanged.
		 */
		public void onPageSelected(int position) {
			if (position == 0) {
				showFirstPager();
			} else if (position == 1) {
				showLastPager();
			}
		}
	};
	/**
	 * The current tab's text is blue and the other tab's is white; showLastPager below applies the
	 * reverse.
	 */
	private void showFirstPager() {
		Resources res = getResources();
		mLiveButton.setTextColor(res.getColor(R.color.blue));
		mVodButton.setTextColor(res.getColor(R.color.white));
	}
	private void showLastPager() {
		Resources res = getResources();
		mLiveButton.setTextColor(res.getColor(R.color.white));
		mVodButton.setTextColor(res.getColor(R.color.blue));
	}

	/**
	 * Serves a fixed list of views inflated in advance. instantiateItem adds the view at a
	 * position and returns that same view as the page key, which is why isViewFromObject compares
	 * by identity. destroyItem removes the view but keeps it in the list for reuse.
	 */
	private static class MyPagerAdapter extends PagerAdapter {
		private List<View> mViews = null;

		public MyPagerAdapter(List<View> views) {
			mViews = views;
		}

		public int getCount() {
			return mViews.size();
		}

		public boolean isViewFromObject(View view, Object object) {
			return (view == object);
		}

		public int getItemPosition(Object object) {
			return super.getItemPosition(object);
		}

		public void destroyItem(View container, int position, Object object) {
			((ViewPager) container).removeView(mViews.get(position));
		}

		public Object instantiateItem(View container, int position) {
			((ViewPager) container).addView(mViews.get(position));
			return mViews.get(position);
		}

		public void restoreState(Parcelable state, ClassLoader loader) {
		}

		/**
		 * Returns null, so the pager stores no adapter state and restoreState has nothing to read
		 * back.
		 */
		public Parcelable saveState() {
			return null;
		}

		public void startUpdate(View container) {
		}

		public void finishUpdate(View container) {
		}
	}
}
