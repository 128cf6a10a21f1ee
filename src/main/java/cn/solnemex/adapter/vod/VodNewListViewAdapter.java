/*
 * Lays out a flat list of video entries as a grid of list rows: each row shows four cells when
 * category is 1 and three otherwise. Row p takes items p*4 to p*4+3, or p*3 to p*3+2, from the
 * inherited items list. getCount turns the item count into a row count. getView inflates one of
 * two layouts, caches its views in a ViewHolder, and calls one slot method per cell to fill text
 * and image, show or hide the cell, and install a click listener. Each listener checks the network
 * mode, starts VodPlayActivity with extras from the item and adapter fields, applies a slide
 * animation and reports a tracker event.
 */
package cn.solnemex.adapter.vod;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.solnemex.MainApplication;
import cn.solnemex.R;
import cn.solnemex.activity.vod.VodPlayActivity;
import cn.solnemex.adapter.MyBaseAdapter;
import cn.solnemex.beans.vod.VodDetailCatThrItem;
import cn.solnemex.beans.vod.VodDetailItemBean;
import cn.solnemex.bitmap.FinalBitmap;
import cn.solnemex.cache.RecyclingImageView;
import cn.solnemex.constants.Constants;
import cn.solnemex.utils.DialogUtils;
import cn.solnemex.utils.StringTools;

import com.alnonia.mobiledissector.MobileAppTracker;

/**
 * Extends MyBaseAdapter and takes from it the items list that every method indexes. A null list
 * gives zero rows, while a non-null list is read without further null checks. Listeners read the
 * adapter's fields when clicked, not when bound, so setters called after binding still affect rows
 * already on screen.
 */
public class VodNewListViewAdapter extends MyBaseAdapter {

	/**
	 * Used to inflate rows, read resources and start the play activity, and cast to Activity to
	 * set the transition animation, so it must be an Activity for a click to finish.
	 */
	private Context context;
	/**
	 * Obtained from context in the constructor; only its network mode is read, once per click.
	 */
	private MainApplication mMainApplication;
	/**
	 * Fixed at construction. Value 1 selects the four-column layout, the vertical placeholder and
	 * VodDetailItemBean cells. Value 3 selects three columns with VodDetailCatThrItem cells that
	 * open by list URL. Any other value selects three columns with VodDetailItemBean cells that
	 * open by set id.
	 */
	private int category;
	/**
	 * Passed unchanged as the "hotUrl" extra on every click.
	 */
	private String hotUrl;
	/**
	 * Image loader created per adapter; its loading image is set once in the constructor from
	 * category.
	 */
	private FinalBitmap fb;
	/**
	 * While true, binding makes no image requests, so a recycled cell keeps whatever picture it
	 * last showed until its row is bound again with the flag cleared.
	 */
	private boolean mIsScrolling = false;
	/**
	 * Sent as the "erjiTitle" extra and used as the leading part of "wch". It is null until
	 * setHeadTitle runs, and string concatenation then writes the text null into "wch".
	 */
	private String mHeadTitle;
	/**
	 * Passed unchanged as the "cid" extra.
	 */
	private String cid;
	/**
	 * Sent as the "adid" extra only for VodDetailItemBean cells; category 3 clicks leave it out.
	 */
	private String adid;
	/**
	 * Sent as the "tag" extra, and only while mIsNewInfoDataFromAdapter is true.
	 */
	private String FromFilterKey;
	/**
	 * Switches every click between two modes. When true, "wch" takes the filter form, "tag" is
	 * added and the tracker receives FromFilterAdapterString. When false, "wch" uses the column
	 * title and the tracker receives the fixed "列表".
	 */
	private boolean mIsNewInfoDataFromAdapter = false;
	/**
	 * Second tracker argument in filter mode; null until its setter runs, and not read when filter
	 * mode is off.
	 */
	private String FromFilterAdapterString;
	/**
	 * Middle segment of "wch" outside filter mode; when null, the segment falls back to "~最新~".
	 */
	private String mLanmuTitle;
	/**
	 * 私有内部类：ViewHolder用来对children中的每个子元素进行复用
	 */
	private static class ViewHolder {
		/**
		 * 每一行两边的容器
		 */
		private LinearLayout mRootContainerLinearLayout;
		/**
		 * 左边的容器
		 */
		private LinearLayout mVideoLinearLayout1;
		/**
		 * Loaded through fb only when the item has a non-empty image URL and the list is not
		 * scrolling.
		 */
		private RecyclingImageView mVideoRecyclingImageView1;
		/**
		 * Category 1 binding writes the name here but hides the view; three-column binding does
		 * not touch it.
		 */
		private TextView mVideoTitleTextView1;
		/**
		 * The visible name view in four-column rows; only the category 1 methods write it.
		 */
		private TextView mVideoTitleTextViewAdd1;
		/**
		 * Holds the visible name or title in three-column rows; category 1 binding hides it.
		 */
		private TextView mVideoExtraMessageTextView1;
		/**
		 * Hidden with INVISIBLE, not GONE, when the row has no item for it, so the remaining cells
		 * keep their positions.
		 */
		private LinearLayout mVideoLinearLayout2;
		private RecyclingImageView mVideoRecyclingImageView2;
		private TextView mVideoTitleTextView2;
		private TextView mVideoTitleTextViewAdd2;
		private TextView mVideoExtraMessageTextView2;
		/**
		 * Cell 3 can be hidden by the cell 2 method as well as its own, because a missing second
		 * item means the third is missing too.
		 */
		private LinearLayout mVideoLinearLayout3;
		private RecyclingImageView mVideoRecyclingImageView3;
		private TextView mVideoTitleTextView3;
		private TextView mVideoTitleTextViewAdd3;
		private TextView mVideoExtraMessageTextView3;

		// 集条目信息特有
		private LinearLayout mVideoLinearLayout4;
		/**
		 * The fourth-cell views exist only in the category 1 layout; in holders built for other
		 * categories they are null.
		 */
		private RecyclingImageView mVideoRecyclingImageView4;
		private TextView mVideoTitleTextView4;
		private TextView mVideoTitleTextViewAdd4;
		private TextView mVideoExtraMessageTextView4;
	}

	/**
	 * Reports the flag that stops image loading during binding.
	 */
	public boolean ismIsScrolling() {
		return mIsScrolling;
	}

	/**
	 * Affects only rows bound afterwards; rows already on screen keep whatever image they loaded
	 * or skipped.
	 */
	public void setmIsScrolling(boolean mIsScrolling) {
		this.mIsScrolling = mIsScrolling;
	}

	/**
	 * Sets the tracker category used by clicks in filter mode.
	 */
	public void setFromFilterAdapterString(String fromFilterAdapterString) {
		this.FromFilterAdapterString = fromFilterAdapterString;
	}
	
	/**
	 * Turns filter mode on or off for every later click, including clicks on rows already bound,
	 * since listeners read the field at click time.
	 */
	public void setNewInfoDataFromAdapter(boolean b){
		mIsNewInfoDataFromAdapter = b;
	}
	public String getFromFilterKey() {
		return FromFilterKey;
	}

	/**
	 * Changes the "tag" extra that later filter-mode clicks send.
	 */
	public void setFromFilterKey(String fromFilterKey) {
		FromFilterKey = fromFilterKey;
	}

	/**
	 * Also read at click time, so a title set after binding still reaches "erjiTitle" and "wch".
	 */
	public void setHeadTitle(String headTitle) {
		mHeadTitle = headTitle;
	}
	
	/**
	 * 构造函数
	 * 
	 * @param context
	 * @param category
	 * @param cid
	 * @param hotUrl
	 * @param adid
	 * @param mLanmuTitle
	 */
	public VodNewListViewAdapter(Context context, int category, String cid,
			String hotUrl,String adid,String mLanmuTitle) {
		// Stores the pass-through values that clicks copy into extras. category has no setter,
		// which keeps the layout, column count and placeholder consistent for the adapter's whole
		// life.
		this.context = context;
		this.category = category;
		this.cid = cid;
		this.hotUrl = hotUrl;
		this.adid = adid;
		this.mLanmuTitle = mLanmuTitle;
		// The application context must be a MainApplication, or this cast throws
		// ClassCastException and the adapter is never built.
		mMainApplication = (MainApplication) context.getApplicationContext();
		// A separate loader instance is created for each adapter with this context.
		fb = FinalBitmap.create(context);
		// The placeholder is chosen once here: the vertical default for four-column rows and the
		// other default for every other category.
		if (category == 1) {
			fb.configLoadingImage(R.drawable.default_image_vertical);
		} else {
			fb.configLoadingImage(R.drawable.default_image_vod);
		}
	}

	@Override
	public int getCount() {
		// Counts rows, not items: the ceiling of size divided by the column count. A null list and
		// an empty list both give 0 rows, because 0 % n is 0 and 0 / n is 0.
		if (items == null) {
			return 0;
		} else {
			if (category == 1) {
				// Four items per row: 8 items give exactly 2 rows, and 9 items give 9 / 4 + 1 = 3
				// rows, the last holding one item.
				return items.size() % 4 == 0 ? items.size() / 4 : items.size()
						/ 4 + 1;
			} else {
				// Three items per row: 6 items give 2 rows, and 10 items give 10 % 3 = 1, so 10 /
				// 3 + 1 = 4 rows.
				return items.size() % 3 == 0 ? items.size() / 3 : items.size()
						/ 3 + 1;
			}
		}
	}

	/**
	 * position is a row index; the slot methods multiply it by the column count to find their
	 * items.
	 */
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder = null;
		// A new view is inflated and its children looked up once. A recycled view reuses the
		// holder in its tag. Because category never changes, a recycled view always comes from the
		// same layout, so the holder fields match its children.
		if (convertView == null) {
			viewHolder = new ViewHolder();
			if (category == 1) {
				convertView = View.inflate(context,
						R.layout.listview_vod_juji_detail_item, null);
			} else {
				convertView = View.inflate(context,
						R.layout.listview_vod_nonjuji_detail_item, null);
			}
			// The first three cells use the same ids in both layouts, so these lookups are shared
			// by both branches.
			viewHolder.mRootContainerLinearLayout = (LinearLayout) convertView
					.findViewById(R.id.root_container_linear_layout);
			// 左边
			viewHolder.mVideoLinearLayout1 = (LinearLayout) convertView
					.findViewById(R.id.video_linear_layout_1);
			viewHolder.mVideoRecyclingImageView1 = (RecyclingImageView) convertView
					.findViewById(R.id.video_recycling_image_view_1);
			viewHolder.mVideoExtraMessageTextView1 = (TextView) convertView
					.findViewById(R.id.video_extra_message_text_view_1);
			viewHolder.mVideoTitleTextView1 = (TextView) convertView
					.findViewById(R.id.video_title_text_view_1);
			// The "Add" title views are looked up in both layouts, but only the four-column
			// binding writes them.
			viewHolder.mVideoTitleTextViewAdd1 = (TextView) convertView.findViewById(R.id.tvUpdateTitleAdd1);
			// 中间
			viewHolder.mVideoLinearLayout2 = (LinearLayout) convertView
					.findViewById(R.id.video_linear_layout_2);
			viewHolder.mVideoRecyclingImageView2 = (RecyclingImageView) convertView
					.findViewById(R.id.video_recycling_image_view_2);
			viewHolder.mVideoExtraMessageTextView2 = (TextView) convertView
					.findViewById(R.id.video_extra_message_text_view_2);
			viewHolder.mVideoTitleTextView2 = (TextView) convertView
					.findViewById(R.id.video_title_text_view_2);
			viewHolder.mVideoTitleTextViewAdd2 = (TextView) convertView.findViewById(R.id.tvUpdateTitleAdd2);
			// 右边
			viewHolder.mVideoLinearLayout3 = (LinearLayout) convertView
					.findViewById(R.id.video_linear_layout_3);
			viewHolder.mVideoRecyclingImageView3 = (RecyclingImageView) convertView
					.findViewById(R.id.video_recycling_image_view_3);
			viewHolder.mVideoExtraMessageTextView3 = (TextView) convertView
					.findViewById(R.id.video_extra_message_text_view_3);
			viewHolder.mVideoTitleTextView3 = (TextView) convertView
					.findViewById(R.id.video_title_text_view_3);
			viewHolder.mVideoTitleTextViewAdd3 = (TextView) convertView.findViewById(R.id.tvUpdateTitleAdd3);
			// Only the four-column layout has a fourth cell, so any code that writes to it depends
			// on category being 1.
			if (category == 1) {
				viewHolder.mVideoLinearLayout4 = (LinearLayout) convertView
						.findViewById(R.id.video_linear_layout_4);
				viewHolder.mVideoRecyclingImageView4 = (RecyclingImageView) convertView
						.findViewById(R.id.video_recycling_image_view_4);
				viewHolder.mVideoExtraMessageTextView4 = (TextView) convertView
						.findViewById(R.id.video_extra_message_text_view_4);
				viewHolder.mVideoTitleTextView4 = (TextView) convertView
						.findViewById(R.id.video_title_text_view_4);
				viewHolder.mVideoTitleTextViewAdd4 = (TextView) convertView.findViewById(R.id.tvUpdateTitleAdd4);
			} else {
				viewHolder.mVideoLinearLayout4 = null;
				viewHolder.mVideoRecyclingImageView4 = null;
				viewHolder.mVideoExtraMessageTextView4 = null;
				viewHolder.mVideoTitleTextView4 = null;
			}
			// Stored so later calls with this view skip inflation and findViewById.
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		// 根据实际情况进行设定
		if (category == 1) {
			// Cells are filled in order. The second and third methods may hide later cells when
			// their own item is missing, and each later method then re-shows or re-hides its own
			// cell. A reused row therefore ends with exactly the cells that have items visible.
			setJujiItemDataPart1(viewHolder, position);
			setJujiItemDataPart2(viewHolder, position);
			setJujiItemDataPart3(viewHolder, position);
			setJujiItemDataPart4(viewHolder, position);
		} else {
			// Three-column rows use only three slot methods.
			setNonJujiItemDataPart1(viewHolder, position);
			setNonJujiItemDataPart2(viewHolder, position);
			setNonJujiItemDataPart3(viewHolder, position);
		}

		return convertView;
	}

	/**
	 * 对非集条目信息的左边进行设值
	 * 
	 * @param viewHolder
	 * @param position
	 */
	private void setNonJujiItemDataPart1(ViewHolder viewHolder,
			final int position) {
		// 左边进行设值
		if (category == 3) {
			// Cell 1 reads index position * 3 with no bounds check, because getCount reports only
			// rows whose first index exists: with 7 items there are 3 rows, and the last starts at
			// 6, below 7. Category 3 items are VodDetailCatThrItem and open by list URL. The other
			// categories here use VodDetailItemBean and open by set id.
			final VodDetailCatThrItem bean1 = (VodDetailCatThrItem) items
					.get(position * 3);
			// Three-column rows show the text in the extra-message view; their title views stay as
			// the layout defines them.
			viewHolder.mVideoExtraMessageTextView1
					.setText(bean1.getTitle());
			// An empty URL or an active scroll skips the request, and the image view keeps what it
			// had.
			if (StringTools.isNotEmpty(bean1.getImgUrl()) && !mIsScrolling) {
				fb.display(viewHolder.mVideoRecyclingImageView1,
						bean1.getImgUrl());
			}
			// A new listener replaces the one left from the row this view showed before, so a
			// recycled cell never opens an earlier item. bean1 is captured now, while the adapter
			// fields are read only on click.
			viewHolder.mVideoLinearLayout1
					.setOnClickListener(new OnClickListener() {

						@Override
						public void onClick(View v) {
							// 如果当前网络为无网络模式
							if (mMainApplication.getNetworkMode() == Constants.NETWORK_NONE) {
								DialogUtils.getInstance().showToast(context,
										R.string.dialog_network_msg);
							} else {
								Intent intent = new Intent();
								intent.setClass(context,
										VodPlayActivity.class);
								// Category 3 clicks send "listUrl" and leave out "vsetid", "adid",
								// "columnSo" and "vsetPageid", unlike the set-id branch below.
								intent.putExtra("listUrl", bean1.getListUrl());
								intent.putExtra("category", category);
								intent.putExtra("cid", cid);
								intent.putExtra("hotUrl", hotUrl);
								intent.putExtra("erjiTitle", mHeadTitle);
								/** 传递一级标题 **/
								intent.putExtra("yijiTitle",
										context.getResources().getString(
												R.string.vod));
								// Filter mode builds "wch" from the literal prefix, the head
								// title, "~筛选~" and the item title, so head H and title T give
								// "点播~H~筛选~T". It also adds "tag" from FromFilterKey.
								if (mIsNewInfoDataFromAdapter) {
									/** wch统计参数 **/
									intent.putExtra("wch", "点播~" + mHeadTitle
											+ "~筛选~" + bean1.getTitle());
									intent.putExtra("tag", FromFilterKey);
								} else {
									// Outside filter mode "wch" joins head title, column segment
									// and item title: H, L and T give "H~L~T", and a null column
									// title gives "H~最新~T".
									String titlesString = "";
									if (mLanmuTitle != null) {
										titlesString = "~" + mLanmuTitle + "~";
									} else {
										titlesString = "~最新~";
									}
									intent.putExtra("wch", mHeadTitle
											+ titlesString + bean1.getTitle());
								}
								// The transition override comes right after startActivity because
								// it applies to the activity change just requested. The cast
								// requires context to be an Activity.
								context.startActivity(intent);
								((Activity) context).overridePendingTransition(
										R.anim.task_slide_in_right,
										R.anim.task_slide_out_left);
								// Tracking runs only on the networked path, after navigation. The
								// event carries the item title, then FromFilterAdapterString in
								// filter mode or the literal "列表" otherwise, then action "点播" and
								// the value 0.
								String ACTION = "点播";
								if (mIsNewInfoDataFromAdapter) {
									MobileAppTracker
											.trackEvent(
													bean1.getTitle(),
													FromFilterAdapterString,
													ACTION, 0, context);
								} else {
									/** 用于MobileAppTracker统计 **/
									MobileAppTracker.trackEvent(
											bean1.getTitle(), "列表", ACTION, 0,
											context);
								}
							}
						}
					});
		} else {
			// The same binding for VodDetailItemBean, whose name and image take the place of title
			// and image URL.
			final VodDetailItemBean bean1 = (VodDetailItemBean) items
					.get(position * 3);
			viewHolder.mVideoExtraMessageTextView1.setText(bean1.getName());
			if (StringTools.isNotEmpty(bean1.getImg()) && !mIsScrolling) {
				fb.display(viewHolder.mVideoRecyclingImageView1, bean1.getImg());
			}
			viewHolder.mVideoLinearLayout1
					.setOnClickListener(new OnClickListener() {

						@Override
						public void onClick(View v) {
							// 如果当前网络为无网络模式
							if (mMainApplication.getNetworkMode() == Constants.NETWORK_NONE) {
								DialogUtils.getInstance().showToast(context,
										R.string.dialog_network_msg);
							} else {
								Intent intent = new Intent();
								intent.setClass(context,
										VodPlayActivity.class);
								// These items open by set id and also carry "adid", "columnSo" and
								// "vsetPageid" beside the shared extras.
								intent.putExtra("vsetid", bean1.getVsid());
								intent.putExtra("adid", adid);
								intent.putExtra("category", category);
								intent.putExtra("cid", cid);
								intent.putExtra("hotUrl", hotUrl);
								intent.putExtra("erjiTitle", mHeadTitle);
								intent.putExtra("columnSo", bean1.getColumnSo());
								intent.putExtra("vsetPageid",
										bean1.getVsetPageid());
								/** 传递一级标题 **/
								intent.putExtra("yijiTitle",
										context.getResources().getString(
												R.string.vod));
								// Same "wch" and "tag" rules as the category 3 branch, using the
								// item name.
								if (mIsNewInfoDataFromAdapter) {
									/** wch统计参数 **/
									intent.putExtra("wch", "点播~" + mHeadTitle
											+ "~筛选~" + bean1.getName());
									intent.putExtra("tag", FromFilterKey);
								} else {
									String titlesString = "";
									if (mLanmuTitle != null) {
										titlesString = "~" + mLanmuTitle + "~";
									} else {
										titlesString = "~最新~";
									}
									intent.putExtra("wch", mHeadTitle
											+ titlesString + bean1.getName());
								}
								context.startActivity(intent);
								((Activity) context).overridePendingTransition(
										R.anim.task_slide_in_right,
										R.anim.task_slide_out_left);
								String ACTION = "点播";
								if (mIsNewInfoDataFromAdapter) {
									MobileAppTracker
											.trackEvent(
													bean1.getName(),
													FromFilterAdapterString,
													ACTION, 0, context);
								} else {
									/** 用于MobileAppTracker统计 **/
									MobileAppTracker.trackEvent(
											bean1.getName(), "列表", ACTION, 0,
											context);
								}
							}
						}
					});
		}
	}

	/**
	 * 对非集条目信息的中间部分进行设值
	 * 
	 * @param viewHolder
	 * @param position
	 */
	private void setNonJujiItemDataPart2(ViewHolder viewHolder,
			final int position) {
		// 中间部分进行设值
		if (category == 3) {
			// Cell 2 exists only if index position * 3 + 1 is inside the list. With 7 items, row 2
			// covers indices 6 to 8; 7 < 7 fails, so cells 2 and 3 are hidden and only cell 1
			// shows.
			if (position * 3 + 1 < items.size()) {
				final VodDetailCatThrItem bean2 = (VodDetailCatThrItem) items
						.get(position * 3 + 1);
				viewHolder.mVideoExtraMessageTextView2
						.setText(bean2.getTitle());
				if (StringTools.isNotEmpty(bean2.getImgUrl()) && !mIsScrolling) {
					fb.display(viewHolder.mVideoRecyclingImageView2,
							bean2.getImgUrl());
				}
				// Restores visibility in case this recycled view last showed a short final row.
				viewHolder.mVideoLinearLayout2.setVisibility(View.VISIBLE);
				viewHolder.mVideoLinearLayout2
						.setOnClickListener(new OnClickListener() {

							@Override
							public void onClick(View v) {
								// 如果当前网络为无网络模式
								if (mMainApplication.getNetworkMode() == Constants.NETWORK_NONE) {
									DialogUtils.getInstance().showToast(
											context, R.string.dialog_network_msg);
								} else {
									Intent intent = new Intent();
									intent.setClass(context,
											VodPlayActivity.class);
									// Extras follow the same category 3 rules as cell 1.
									intent.putExtra("listUrl", bean2.getListUrl());
									intent.putExtra("category", category);
									intent.putExtra("cid", cid);
									intent.putExtra("hotUrl", hotUrl);
									intent.putExtra("erjiTitle", mHeadTitle);
									/** 传递一级标题 **/
									intent.putExtra("yijiTitle",
											context.getResources().getString(
													R.string.vod));
									if (mIsNewInfoDataFromAdapter) {
										/** wch统计参数 **/
										intent.putExtra("wch", "点播~" + mHeadTitle
												+ "~筛选~" + bean2.getTitle());
										intent.putExtra("tag", FromFilterKey);
									} else {
										String titlesString = "";
										if (mLanmuTitle != null) {
											titlesString = "~" + mLanmuTitle + "~";
										} else {
											titlesString = "~最新~";
										}
										intent.putExtra("wch", mHeadTitle
												+ titlesString + bean2.getTitle());
									}
									context.startActivity(intent);
									((Activity) context)
											.overridePendingTransition(
													R.anim.task_slide_in_right,
													R.anim.task_slide_out_left);
									String ACTION = "点播";
									if (mIsNewInfoDataFromAdapter) {
										MobileAppTracker.trackEvent(bean2
												.getTitle(),
												FromFilterAdapterString, ACTION,
												0, context);
									} else {
										/** 用于MobileAppTracker统计 **/
										MobileAppTracker.trackEvent(bean2
												.getTitle(), "列表", ACTION, 0,
												context);
									}
								}
							}
						});
			} else {
				// Cell 3 is hidden too, since its index is larger than this missing one;
				// setNonJujiItemDataPart3 then checks it again and also hides it.
				viewHolder.mVideoLinearLayout2.setVisibility(View.INVISIBLE);
				viewHolder.mVideoLinearLayout3.setVisibility(View.INVISIBLE);
			}
		} else {
			// Same bounds rule for the VodDetailItemBean categories.
			if (position * 3 + 1 < items.size()) {
				final VodDetailItemBean bean2 = (VodDetailItemBean) items
						.get(position * 3 + 1);
				viewHolder.mVideoExtraMessageTextView2
						.setText(bean2.getName());
				if (StringTools.isNotEmpty(bean2.getImg()) && !mIsScrolling) {
					fb.display(viewHolder.mVideoRecyclingImageView2,
							bean2.getImg());
				}
				// Shown again because a reused view may have had this cell hidden.
				viewHolder.mVideoLinearLayout2.setVisibility(View.VISIBLE);
				viewHolder.mVideoLinearLayout2
						.setOnClickListener(new OnClickListener() {

							@Override
							public void onClick(View v) {
								// 如果当前网络为无网络模式
								if (mMainApplication.getNetworkMode() == Constants.NETWORK_NONE) {
									DialogUtils.getInstance().showToast(
											context, R.string.dialog_network_msg);
								} else {
									Intent intent = new Intent();
									intent.setClass(context,
											VodPlayActivity.class);
									intent.putExtra("vsetid", bean2.getVsid());
									intent.putExtra("adid", adid);
									intent.putExtra("category", category);
									intent.putExtra("cid", cid);
									intent.putExtra("hotUrl", hotUrl);
									intent.putExtra("erjiTitle", mHeadTitle);
									/** 传递一级标题 **/
									intent.putExtra("yijiTitle",
											context.getResources().getString(
													R.string.vod));
									intent.putExtra("columnSo",
											bean2.getColumnSo());
									intent.putExtra("vsetPageid",
											bean2.getVsetPageid());
	
									if (mIsNewInfoDataFromAdapter) {
										/** wch统计参数 **/
										intent.putExtra("wch", "点播~" + mHeadTitle
												+ "~筛选~" + bean2.getName());
										intent.putExtra("tag", FromFilterKey);
									} else {
										String titlesString = "";
										if (mLanmuTitle != null) {
											titlesString = "~" + mLanmuTitle + "~";
										} else {
											titlesString = "~最新~";
										}
										intent.putExtra("wch", mHeadTitle
												+ titlesString + bean2.getName());
									}
									context.startActivity(intent);
									((Activity) context)
											.overridePendingTransition(
													R.anim.task_slide_in_right,
													R.anim.task_slide_out_left);
									String ACTION = "点播";
									if (mIsNewInfoDataFromAdapter) {
										MobileAppTracker.trackEvent(bean2
												.getName(),
												FromFilterAdapterString, ACTION,
												0, context);
									} else {
										/** 用于MobileAppTracker统计 **/
										MobileAppTracker.trackEvent(bean2
												.getName(), "列表", ACTION, 0,
												context);
									}
								}
							}
						});
			} else {
				viewHolder.mVideoLinearLayout2.setVisibility(View.INVISIBLE);
				viewHolder.mVideoLinearLayout3.setVisibility(View.INVISIBLE);
			}
		}

	}

	/**
	 * 对非集条目信息的右边部分进行设值
	 * 
	 * @param viewHolder
	 * @param position
	 */
	private void setNonJujiItemDataPart3(ViewHolder viewHolder,
			final int position) {
		// 右边部分进行设值
		if (category == 3) {
			// Cell 3 needs index position * 3 + 2 in range. With 8 items, row 2 covers 6 and 7, so
			// 8 < 8 fails and cell 3 is hidden while cell 2 shows.
			if (position * 3 + 2 < items.size()) {
				final VodDetailCatThrItem bean3 = (VodDetailCatThrItem) items
						.get(position * 3 + 2);
				viewHolder.mVideoExtraMessageTextView3
						.setText(bean3.getTitle());
				if (StringTools.isNotEmpty(bean3.getImgUrl()) && !mIsScrolling) {
					fb.display(viewHolder.mVideoRecyclingImageView3,
							bean3.getImgUrl());
				}
				// Shown explicitly, since an earlier use of this view may have hidden it from
				// either this method or the cell 2 method.
				viewHolder.mVideoLinearLayout3.setVisibility(View.VISIBLE);
				viewHolder.mVideoLinearLayout3
						.setOnClickListener(new OnClickListener() {
							@Override
							public void onClick(View v) {
								// 如果当前网络为无网络模式
								if (mMainApplication.getNetworkMode() == Constants.NETWORK_NONE) {
									DialogUtils.getInstance().showToast(
											context, R.string.dialog_network_msg);
								} else {
									Intent intent = new Intent();
									intent.setClass(context,
											VodPlayActivity.class);
									intent.putExtra("listUrl", bean3.getListUrl());
									intent.putExtra("category", category);
									intent.putExtra("cid", cid);
									intent.putExtra("hotUrl", hotUrl);
									intent.putExtra("erjiTitle", mHeadTitle);
									/** 传递一级标题 **/
									intent.putExtra("yijiTitle",
											context.getResources().getString(
													R.string.vod));
	
									if (mIsNewInfoDataFromAdapter) {
										/** wch统计参数 **/
										intent.putExtra("wch", "点播~" + mHeadTitle
												+ "~筛选~" + bean3.getTitle());
										intent.putExtra("tag", FromFilterKey);
									} else {
										String titlesString = "";
										if (mLanmuTitle != null) {
											titlesString = "~" + mLanmuTitle + "~";
										} else {
											titlesString = "~最新~";
										}
										intent.putExtra("wch", mHeadTitle
												+ titlesString + bean3.getTitle());
									}
									context.startActivity(intent);
									((Activity) context)
											.overridePendingTransition(
													R.anim.task_slide_in_right,
													R.anim.task_slide_out_left);
									String ACTION = "点播";
									if (mIsNewInfoDataFromAdapter) {
										MobileAppTracker.trackEvent(bean3
												.getTitle(),
												FromFilterAdapterString, ACTION,
												0, context);
									} else {
										/** 用于MobileAppTracker统计 **/
										MobileAppTracker.trackEvent(bean3
												.getTitle(), "列表", ACTION, 0,
												context);
									}
								}
	
							}
						});
			} else {
				viewHolder.mVideoLinearLayout3.setVisibility(View.INVISIBLE);
			}
		} else {
			// Same bounds rule as the category 3 branch, for VodDetailItemBean items.
			if (position * 3 + 2 < items.size()) {
				final VodDetailItemBean bean3 = (VodDetailItemBean) items
						.get(position * 3 + 2);
				viewHolder.mVideoExtraMessageTextView3
						.setText(bean3.getName());
				if (StringTools.isNotEmpty(bean3.getImg()) && !mIsScrolling) {
					fb.display(viewHolder.mVideoRecyclingImageView3,
							bean3.getImg());
				}
				// Re-shown for the same reason as in the category 3 branch.
				viewHolder.mVideoLinearLayout3.setVisibility(View.VISIBLE);
				viewHolder.mVideoLinearLayout3
						.setOnClickListener(new OnClickListener() {
							@Override
							public void onClick(View v) {
								// 如果当前网络为无网络模式
								if (mMainApplication.getNetworkMode() == Constants.NETWORK_NONE) {
									DialogUtils.getInstance().showToast(
											context, R.string.dialog_network_msg);
								} else {
									Intent intent = new Intent();
									intent.setClass(context,
											VodPlayActivity.class);
									intent.putExtra("vsetid", bean3.getVsid());
									intent.putExtra("adid", adid);
									intent.putExtra("category", category);
									intent.putExtra("cid", cid);
									intent.putExtra("hotUrl", hotUrl);
									intent.putExtra("erjiTitle", mHeadTitle);
									/** 传递一级标题 **/
									intent.putExtra("yijiTitle",
											context.getResources().getString(
													R.string.vod));
									intent.putExtra("columnSo",
											bean3.getColumnSo());
									intent.putExtra("vsetPageid",
											bean3.getVsetPageid());
	
									if (mIsNewInfoDataFromAdapter) {
										/** wch统计参数 **/
										intent.putExtra("wch", "点播~" + mHeadTitle
												+ "~筛选~" + bean3.getName());
										intent.putExtra("tag", FromFilterKey);
									} else {
										String titlesString = "";
										if (mLanmuTitle != null) {
											titlesString = "~" + mLanmuTitle + "~";
										} else {
											titlesString = "~最新~";
										}
										intent.putExtra("wch", mHeadTitle
												+ titlesString + bean3.getName());
									}
									context.startActivity(intent);
									((Activity) context)
											.overridePendingTransition(
													R.anim.task_slide_in_right,
													R.anim.task_slide_out_left);
									String ACTION = "点播";
									if (mIsNewInfoDataFromAdapter) {
										MobileAppTracker.trackEvent(bean3
												.getName(),
												FromFilterAdapterString, ACTION,
												0, context);
									} else {
										/** 用于MobileAppTracker统计 **/
										MobileAppTracker.trackEvent(bean3
												.getName(), "列表", ACTION, 0,
												context);
									}
								}
	
							}
						});
			} else {
				viewHolder.mVideoLinearLayout3.setVisibility(View.INVISIBLE);
			}
		}

	}

	/**
	 * 对非集条目信息的右边最右边部分进行设值
	 * 
	 * @param viewHolder
	 * @param position
	 */
	private void setNonJujiItemDataPart4(ViewHolder viewHolder,
			final int position) {
		if (category == 3) {
			if (position * 4 + 3 < items.size()) {
				final VodDetailCatThrItem bean3 = (VodDetailCatThrItem) items
						.get(position * 4 + 3);
				viewHolder.mVideoExtraMessageTextView4
						.setText(bean3.getTitle());
				if (StringTools.isNotEmpty(bean3.getImgUrl()) && !mIsScrolling) {
					fb.display(viewHolder.mVideoRecyclingImageView4,
							bean3.getImgUrl());
				}
				viewHolder.mVideoLinearLayout4.setVisibility(View.VISIBLE);
				viewHolder.mVideoLinearLayout4
						.setOnClickListener(new OnClickListener() {

							@Override
							public void onClick(View v) {
								// 如果当前网络为无网络模式
								if (mMainApplication.getNetworkMode() == Constants.NETWORK_NONE) {
									DialogUtils.getInstance().showToast(
											context, R.string.dialog_network_msg);
								} else {
									Intent intent = new Intent();
									intent.setClass(context,
											VodPlayActivity.class);
									intent.putExtra("listUrl", bean3.getListUrl());
									intent.putExtra("category", category);
									intent.putExtra("cid", cid);
									intent.putExtra("hotUrl", hotUrl);
									intent.putExtra("erjiTitle", mHeadTitle);
									/** 传递一级标题 **/
									intent.putExtra("yijiTitle",
											context.getResources().getString(
													R.string.vod));
	
									if (mIsNewInfoDataFromAdapter) {
										/** wch统计参数 **/
										intent.putExtra("wch", "点播~" + mHeadTitle
												+ "~筛选~" + bean3.getTitle());
										intent.putExtra("tag", FromFilterKey);
									} else {
										String titlesString = "";
										if (mLanmuTitle != null) {
											titlesString = "~" + mLanmuTitle + "~";
										} else {
											titlesString = "~最新~";
										}
										intent.putExtra("wch", mHeadTitle
												+ titlesString + bean3.getTitle());
									}
									context.startActivity(intent);
									((Activity) context)
											.overridePendingTransition(
													R.anim.task_slide_in_right,
													R.anim.task_slide_out_left);
									String ACTION = "点播";
									if (mIsNewInfoDataFromAdapter) {
										MobileAppTracker.trackEvent(bean3
												.getTitle(),
												FromFilterAdapterString, ACTION,
												0, context);
									} else {
										/** 用于MobileAppTracker统计 **/
										MobileAppTracker.trackEvent(bean3
												.getTitle(), "列表", ACTION, 0,
												context);
									}
								}
							}
						});
			} else {
				viewHolder.mVideoLinearLayout4.setVisibility(View.INVISIBLE);
			}
		} else {
			if (position * 4 + 3 < items.size()) {
				final VodDetailItemBean bean3 = (VodDetailItemBean) items
						.get(position * 4 + 3);
				viewHolder.mVideoExtraMessageTextView4
						.setText(bean3.getName());
				if (StringTools.isNotEmpty(bean3.getImg()) && !mIsScrolling) {
					fb.display(viewHolder.mVideoRecyclingImageView4,
							bean3.getImg());
				}
				viewHolder.mVideoLinearLayout4.setVisibility(View.VISIBLE);
				viewHolder.mVideoLinearLayout4
						.setOnClickListener(new OnClickListener() {
	
							@Override
							public void onClick(View v) {
								// 如果当前网络为无网络模式
								if (mMainApplication.getNetworkMode() == Constants.NETWORK_NONE) {
									DialogUtils.getInstance().showToast(
											context, R.string.dialog_network_msg);
								} else {
									Intent intent = new Intent();
									intent.setClass(context,
											VodPlayActivity.class);
									intent.putExtra("vsetid", bean3.getVsid());
									intent.putExtra("adid", adid);
									intent.putExtra("category", category);
									intent.putExtra("cid", cid);
									intent.putExtra("hotUrl", hotUrl);
									intent.putExtra("erjiTitle", mHeadTitle);
									intent.putExtra("columnSo",
											bean3.getColumnSo());
									intent.putExtra("vsetPageid",
											bean3.getVsetPageid());
									/** 传递一级标题 **/
									intent.putExtra("yijiTitle",
											context.getResources().getString(
													R.string.vod));
	
									if (mIsNewInfoDataFromAdapter) {
										/** wch统计参数 **/
										intent.putExtra("wch", "点播~" + mHeadTitle
												+ "~筛选~" + bean3.getName());
										intent.putExtra("tag", FromFilterKey);
									} else {
										String titlesString = "";
										if (mLanmuTitle != null) {
											titlesString = "~" + mLanmuTitle + "~";
										} else {
											titlesString = "~最新~";
										}
										intent.putExtra("wch", mHeadTitle
												+ titlesString + bean3.getName());
									}
	
									context.startActivity(intent);
									((Activity) context)
											.overridePendingTransition(
													R.anim.task_slide_in_right,
													R.anim.task_slide_out_left);
									String ACTION = "点播";
									if (mIsNewInfoDataFromAdapter) {
										MobileAppTracker.trackEvent(bean3
												.getName(),
												FromFilterAdapterString, ACTION,
												0, context);
									} else {
										/** 用于MobileAppTracker统计 **/
										MobileAppTracker.trackEvent(bean3
												.getName(), "列表", ACTION, 0,
												context);
									}
	
								}
	
							}
						});
			} else {
				viewHolder.mVideoLinearLayout4.setVisibility(View.INVISIBLE);
			}
		}
	}

	/**
	 * 对集条目信息的左边进行设值
	 * 
	 * @param viewHolder
	 * @param position
	 */
	private void setJujiItemDataPart1(ViewHolder viewHolder,
			final int position) {
		// 左边
		final VodDetailItemBean bean1 = (VodDetailItemBean) items
				.get(position * 4);
		// Four-column cell 1 at index position * 4 always exists for a reported row: with 9 items
		// there are 3 rows, and row 2 starts at 8. The name goes to both title views, but only the
		// "Add" view stays visible, and the extra-message view is hidden. Three-column rows do the
		// opposite and show the extra-message view.
		viewHolder.mVideoTitleTextView1.setText(bean1.getName());
		viewHolder.mVideoTitleTextView1.setVisibility(View.GONE);
		viewHolder.mVideoTitleTextViewAdd1.setText(bean1.getName());
		viewHolder.mVideoTitleTextViewAdd1.setVisibility(View.VISIBLE);
		viewHolder.mVideoExtraMessageTextView1.setVisibility(View.GONE);
		// Skips the image while scrolling or when the URL is empty, as in the three-column cells.
		if (StringTools.isNotEmpty(bean1.getImg()) && !mIsScrolling) {
			fb.display(viewHolder.mVideoRecyclingImageView1, bean1.getImg());
		}
		// Replaced on every bind. Category 1 items always open by set id with "adid", "columnSo"
		// and "vsetPageid", and follow the same "wch", "tag" and tracking rules as the
		// three-column cells.
		viewHolder.mVideoLinearLayout1.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// 如果当前网络为无网络模式
				if (mMainApplication.getNetworkMode() == Constants.NETWORK_NONE) {
					DialogUtils.getInstance().showToast(context,
							R.string.dialog_network_msg);
				} else {
					Intent intent = new Intent();
					intent.setClass(context, VodPlayActivity.class);
					intent.putExtra("vsetid", bean1.getVsid());
					intent.putExtra("adid", adid);
					intent.putExtra("category", category);
					intent.putExtra("cid", cid);
					intent.putExtra("hotUrl", hotUrl);
					intent.putExtra("erjiTitle", mHeadTitle);
					intent.putExtra("columnSo", bean1.getColumnSo());
					intent.putExtra("vsetPageid", bean1.getVsetPageid());
					/** 传递一级标题 **/
					intent.putExtra("yijiTitle", context.getResources()
							.getString(R.string.vod));

					if (mIsNewInfoDataFromAdapter) {
						/** wch统计参数 **/
						intent.putExtra("wch", "点播~" + mHeadTitle + "~筛选~"
								+ bean1.getName());
						intent.putExtra("tag", FromFilterKey);
					} else {
						String titlesString = "";
						if (mLanmuTitle != null) {
							titlesString = "~" + mLanmuTitle + "~";
						} else {
							titlesString = "~最新~";
						}
						intent.putExtra("wch", mHeadTitle + titlesString
								+ bean1.getName());
					}

					context.startActivity(intent);
					((Activity) context).overridePendingTransition(
							R.anim.task_slide_in_right,
							R.anim.task_slide_out_left);
					String ACTION = "点播";
					if (mIsNewInfoDataFromAdapter) {
						MobileAppTracker.trackEvent(bean1.getName(),
								FromFilterAdapterString, ACTION, 0, context);
					} else {
						/** 用于MobileAppTracker统计 **/
						MobileAppTracker.trackEvent(bean1.getName(), "列表",
								ACTION, 0, context);
					}
				}
			}
		});
	}

	/**
	 * 对集条目信息的中间部分进行设值
	 * 
	 * @param viewHolder
	 * @param position
	 */
	private void setJujiItemDataPart2(ViewHolder viewHolder,
			final int position) {
		// 中间
		if (position * 4 + 1 < items.size()) {
			// Cell 2 sits at index position * 4 + 1. With 9 items, row 2 holds only index 8, so
			// this check fails and cells 2, 3 and 4 are hidden here.
			final VodDetailItemBean bean2 = (VodDetailItemBean) items
					.get(position * 4 + 1);
			// Written to both title views, but only the "Add" view is left visible below.
			viewHolder.mVideoTitleTextView2.setText(bean2.getName());
			viewHolder.mVideoTitleTextView2.setVisibility(View.GONE);
			viewHolder.mVideoTitleTextViewAdd2.setText(bean2.getName());
			viewHolder.mVideoTitleTextViewAdd2.setVisibility(View.VISIBLE);
			viewHolder.mVideoExtraMessageTextView2.setVisibility(View.GONE);
			if (StringTools.isNotEmpty(bean2.getImg()) && !mIsScrolling) {
				fb.display(viewHolder.mVideoRecyclingImageView2, bean2.getImg());
			}
			// Made visible again because a recycled view may have come from a short last row.
			viewHolder.mVideoLinearLayout2.setVisibility(View.VISIBLE);
			viewHolder.mVideoLinearLayout2
					.setOnClickListener(new OnClickListener() {

						@Override
						public void onClick(View v) {
							// 如果当前网络为无网络模式
							if (mMainApplication.getNetworkMode() == Constants.NETWORK_NONE) {
								DialogUtils.getInstance().showToast(
										context, R.string.dialog_network_msg);
							} else {
								Intent intent = new Intent();
								intent.setClass(context,
										VodPlayActivity.class);
								intent.putExtra("vsetid", bean2.getVsid());
								intent.putExtra("adid", adid);
								intent.putExtra("category", category);
								intent.putExtra("cid", cid);
								intent.putExtra("hotUrl", hotUrl);
								intent.putExtra("erjiTitle", mHeadTitle);
								intent.putExtra("columnSo", bean2
										.getColumnSo());
								intent.putExtra("vsetPageid", bean2
										.getVsetPageid());
								/** 传递一级标题 **/
								intent.putExtra("yijiTitle",
										context.getResources()
												.getString(R.string.vod));

								if (mIsNewInfoDataFromAdapter) {
									/** wch统计参数 **/
									intent.putExtra("wch", "点播~" + mHeadTitle
											+ "~筛选~" + bean2.getName());
									intent.putExtra("tag", FromFilterKey);
								} else {
									String titlesString = "";
									if (mLanmuTitle != null) {
										titlesString = "~" + mLanmuTitle + "~";
									} else {
										titlesString = "~最新~";
									}
									intent.putExtra("wch", mHeadTitle
											+ titlesString
											+ bean2.getName());
								}

								context.startActivity(intent);
								((Activity) context)
										.overridePendingTransition(
												R.anim.task_slide_in_right,
												R.anim.task_slide_out_left);
								String ACTION = "点播";
								if (mIsNewInfoDataFromAdapter) {
									MobileAppTracker.trackEvent(bean2
											.getName(),
											FromFilterAdapterString,
											ACTION, 0, context);
								} else {
									/** 用于MobileAppTracker统计 **/
									MobileAppTracker.trackEvent(bean2
											.getName(), "列表", ACTION,
											0, context);
								}
							}
						}
					});
		} else {
			// All later cells are hidden too, since their indices exceed this missing one; the
			// next two methods re-check and hide them again.
			viewHolder.mVideoLinearLayout2.setVisibility(View.INVISIBLE);
			viewHolder.mVideoLinearLayout3.setVisibility(View.INVISIBLE);
			viewHolder.mVideoLinearLayout4.setVisibility(View.INVISIBLE);
		}
	}

	/**
	 * 对集条目信息的右边部分进行设值
	 * 
	 * @param viewHolder
	 * @param position
	 */
	private void setJujiItemDataPart3(ViewHolder viewHolder,
			final int position) {
		// 右边
		if (position * 4 + 2 < items.size()) {
			// Cell 3 sits at index position * 4 + 2. With 10 items, row 2 holds 8 and 9, so 10 <
			// 10 fails and cells 3 and 4 are hidden while cells 1 and 2 show.
			final VodDetailItemBean bean3 = (VodDetailItemBean) items
					.get(position * 4 + 2);
			viewHolder.mVideoTitleTextView3.setText(bean3.getName());
			viewHolder.mVideoTitleTextView3.setVisibility(View.GONE);
			viewHolder.mVideoTitleTextViewAdd3.setText(bean3.getName());
			viewHolder.mVideoTitleTextViewAdd3.setVisibility(View.VISIBLE);
			viewHolder.mVideoExtraMessageTextView3.setVisibility(View.GONE);
			if (StringTools.isNotEmpty(bean3.getImg()) && !mIsScrolling) {
				fb.display(viewHolder.mVideoRecyclingImageView3, bean3.getImg());
			}
			// Re-shown so a view reused from a row with fewer items regains this cell.
			viewHolder.mVideoLinearLayout3.setVisibility(View.VISIBLE);
			viewHolder.mVideoLinearLayout3
					.setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View v) {
							// 如果当前网络为无网络模式
							if (mMainApplication.getNetworkMode() == Constants.NETWORK_NONE) {
								DialogUtils.getInstance().showToast(
										context, R.string.dialog_network_msg);
							} else {
								Intent intent = new Intent();
								intent.setClass(context,
										VodPlayActivity.class);
								intent.putExtra("vsetid", bean3.getVsid());
								intent.putExtra("adid", adid);
								intent.putExtra("category", category);
								intent.putExtra("cid", cid);
								intent.putExtra("hotUrl", hotUrl);
								intent.putExtra("erjiTitle", mHeadTitle);
								intent.putExtra("columnSo", bean3
										.getColumnSo());
								intent.putExtra("vsetPageid", bean3
										.getVsetPageid());
								/** 传递一级标题 **/
								intent.putExtra("yijiTitle",
										context.getResources()
												.getString(R.string.vod));

								if (mIsNewInfoDataFromAdapter) {
									/** wch统计参数 **/
									intent.putExtra("wch", "点播~" + mHeadTitle
											+ "~筛选~" + bean3.getName());
									intent.putExtra("tag", FromFilterKey);
								} else {
									String titlesString = "";
									if (mLanmuTitle != null) {
										titlesString = "~" + mLanmuTitle + "~";
									} else {
										titlesString = "~最新~";
									}
									intent.putExtra("wch", mHeadTitle
											+ titlesString
											+ bean3.getName());
								}

								context.startActivity(intent);
								((Activity) context)
										.overridePendingTransition(
												R.anim.task_slide_in_right,
												R.anim.task_slide_out_left);
								String ACTION = "点播";
								if (mIsNewInfoDataFromAdapter) {
									MobileAppTracker.trackEvent(bean3
											.getName(),
											FromFilterAdapterString,
											ACTION, 0, context);
								} else {
									/** 用于MobileAppTracker统计 **/
									MobileAppTracker.trackEvent(bean3
											.getName(), "列表", ACTION,
											0, context);
								}
							}
						}
					});
		} else {
			// Cell 4 is hidden as well, because index position * 4 + 3 is also out of range.
			viewHolder.mVideoLinearLayout3.setVisibility(View.INVISIBLE);
			viewHolder.mVideoLinearLayout4.setVisibility(View.INVISIBLE);
		}
	}

	/**
	 * 对集条目信息的最右边部分进行设值
	 * 
	 * @param viewHolder
	 * @param position
	 */
	private void setJujiItemDataPart4(ViewHolder viewHolder,
			final int position) {
		// 最右边
		if (position * 4 + 3 < items.size()) {
			// Cell 4 at position * 4 + 3 appears only when the row is full; for example, row 2 of
			// 12 items takes index 11. The fourth-cell views are set only in holders for category
			// 1, the only category whose binding calls this method.
			final VodDetailItemBean bean4 = (VodDetailItemBean) items
					.get(position * 4 + 3);
			viewHolder.mVideoTitleTextView4.setText(bean4.getName());
			viewHolder.mVideoTitleTextView4.setVisibility(View.GONE);
			viewHolder.mVideoTitleTextViewAdd4.setText(bean4.getName());
			viewHolder.mVideoTitleTextViewAdd4.setVisibility(View.VISIBLE);
			viewHolder.mVideoExtraMessageTextView4.setVisibility(View.GONE);
			if (StringTools.isNotEmpty(bean4.getImg()) && !mIsScrolling) {
				fb.display(viewHolder.mVideoRecyclingImageView4, bean4.getImg());
			}
			// Explicitly shown so a view reused from a partial row regains its fourth cell.
			viewHolder.mVideoLinearLayout4.setVisibility(View.VISIBLE);
			viewHolder.mVideoLinearLayout4
					.setOnClickListener(new OnClickListener() {

						@Override
						public void onClick(View v) {
							// 如果当前网络为无网络模式
							if (mMainApplication.getNetworkMode() == Constants.NETWORK_NONE) {
								DialogUtils.getInstance().showToast(
										context, R.string.dialog_network_msg);
							} else {
								Intent intent = new Intent();
								intent.setClass(context,
										VodPlayActivity.class);
								intent.putExtra("vsetid", bean4.getVsid());
								intent.putExtra("adid", adid);
								intent.putExtra("category", category);
								intent.putExtra("cid", cid);
								intent.putExtra("hotUrl", hotUrl);
								intent.putExtra("erjiTitle", mHeadTitle);
								intent.putExtra("columnSo", bean4
										.getColumnSo());
								intent.putExtra("vsetPageid", bean4
										.getVsetPageid());
								/** 传递一级标题 **/
								intent.putExtra("yijiTitle",
										context.getResources()
												.getString(R.string.vod));

								if (mIsNewInfoDataFromAdapter) {
									/** wch统计参数 **/
									intent.putExtra("wch", "点播~" + mHeadTitle
											+ "~筛选~" + bean4.getName());
									intent.putExtra("tag", FromFilterKey);
								} else {
									String titlesString = "";
									if (mLanmuTitle != null) {
										titlesString = "~" + mLanmuTitle + "~";
									} else {
										titlesString = "~最新~";
									}
									intent.putExtra("wch", mHeadTitle
											+ titlesString
											+ bean4.getName());
								}

								context.startActivity(intent);
								((Activity) context)
										.overridePendingTransition(
												R.anim.task_slide_in_right,
												R.anim.task_slide_out_left);
								// The second tracker argument in filter mode is
								// FromFilterAdapterString, which stays null unless its setter has
								// run.
								String ACTION = "点播";
								if (mIsNewInfoDataFromAdapter) {
									MobileAppTracker.trackEvent(bean4
											.getName(),
											FromFilterAdapterString,
											ACTION, 0, context);
								} else {
									/** 用于MobileAppTracker统计 **/
									MobileAppTracker.trackEvent(bean4
											.getName(), "列表", ACTION,
											0, context);
								}
							}
						}
					});
		} else {
			// INVISIBLE keeps the cell's space in the layout, so the first three cells stay in
			// place.
			viewHolder.mVideoLinearLayout4.setVisibility(View.INVISIBLE);
		}
	}

}
