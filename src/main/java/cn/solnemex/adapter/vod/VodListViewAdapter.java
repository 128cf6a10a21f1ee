/*
 * Arranges a flat list of video entries into rows of tiles: category 1 puts four entries in each
 * row and any other category puts three. getCount turns the entry count into a row count by
 * rounding up. getView inflates one row layout per recycled view and caches its child views in a
 * ViewHolder. It then calls the slot fill methods in order, each reading the entry at row times
 * width plus slot. Each tile's click handler checks the application's network mode, then opens
 * VodPlayActivity with extras taken from the entry and the constructor arguments, and records a
 * tracking event; the scrolling flag set from outside stops image loading while it is true.
 */
package cn.solnemex.adapter.vod;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.solnemex.MainApplication;
import cn.solnemex.R;
import cn.solnemex.activity.vod.VodPlayActivity;
import cn.solnemex.adapter.MyBaseAdapter;
import cn.solnemex.beans.vod.VodErjiItemBean;
import cn.solnemex.bitmap.FinalBitmap;
import cn.solnemex.cache.RecyclingImageView;
import cn.solnemex.constants.Constants;
import cn.solnemex.utils.DialogUtils;
import cn.solnemex.utils.StringTools;

import com.alnonia.mobiledissector.MobileAppTracker;

/**
 * Entries come from the inherited items list and are cast to VodErjiItemBean wherever they are
 * read, so every entry in that list must be of that type or binding throws.
 */
public class VodListViewAdapter extends MyBaseAdapter {

	/**
	 * Image loader created once per adapter in the constructor; every slot uses it to load the
	 * entry's big image URL into its RecyclingImageView.
	 */
	private FinalBitmap fb;

	/**
	 * Used to inflate rows, read resources and start the player; click handlers cast it to
	 * Activity for overridePendingTransition, so it has to be an Activity.
	 */
	private Context context;

	/**
	 * This value, hotUrl and adid are copied unchanged into every launch intent; nothing in this
	 * adapter reads them otherwise.
	 */
	private String cid;
	private String hotUrl;
	/**
	 * Sent as the "erjiTitle" extra, and also used as the first part of the "wch" extra built in
	 * each click handler.
	 */
	private String mHeadTitle;
	/**
	 * When null, each click handler uses the fixed fallback segment "~最热~" in "wch" instead of
	 * this value wrapped in tildes.
	 */
	private String mLanmuTitle;
	private String adid;
	/**
	 * Fixed for the adapter's lifetime, so every row shares one layout and recycled views always
	 * match; 1 selects the four-slot layout and indexing, and any other value selects three. It is
	 * also sent as an extra.
	 */
	private int category;

	/**
	 * Taken from the context's application object; its network mode is read at click time, not
	 * when a row is bound.
	 */
	private MainApplication mMainApplication;

	/**
	 * While true, the fill methods skip fb.display, so no new image is requested for the rows
	 * bound during that time. Those tiles only get their image when getView binds them again after
	 * the flag is cleared.
	 */
	private boolean mIsScrolling = false;

	public boolean ismIsScrolling() {
		return mIsScrolling;
	}

	/**
	 * Only affects later getView calls; rows already on screen are not rebound by this setter.
	 */
	public void setmIsScrolling(boolean mIsScrolling) {
		this.mIsScrolling = mIsScrolling;
	}

	/**
	 * Stores the values that every click handler forwards to the player screen. It also builds the
	 * image loader and fetches the application object once, so binding does not repeat that work.
	 */
	public VodListViewAdapter(Context context, int category, String cid,
			String mHotUrl, String adid, String headTitle, String lanmuTitle) {
		this.context = context;
		this.category = category;

		this.cid = cid;
		hotUrl = mHotUrl;
		this.adid = adid;
		mHeadTitle = headTitle;
		mLanmuTitle = lanmuTitle;
		fb = FinalBitmap.create(context);

		// The cast assumes the app's application class is MainApplication; any other class throws
		// here at construction.
		mMainApplication = (MainApplication) context.getApplicationContext();
	}

	/**
	 * Ceiling division of the entry count by the row width; a null list gives zero rows. Example:
	 * 10 entries with category 1 gives 10 % 4 = 2, so 10 / 4 + 1 = 3 rows; 9 entries in the
	 * three-wide layout gives exactly 3 rows.
	 */
	@Override
	public int getCount() {
		if (items == null) {
			return 0;
		} else {
			if (category == 1) {
				// 剧集
				return items.size() % 4 == 0 ? items.size() / 4
						: items.size() / 4 + 1;
			} else {
				// 非剧集
				return items.size() % 3 == 0 ? items.size() / 3
						: items.size() / 3 + 1;
			}
		}
	}

	/**
	 * Builds or reuses a row view, then binds every slot for this row index. Slots past the end of
	 * the list are hidden by the fill methods rather than skipped here.
	 */
	@Override
	public View getView(int position, View convertView, final ViewGroup parent) {
		ViewHolder viewHolder;
		// Inflation and findViewById run only for a fresh view; a recycled view already carries
		// its holder in its tag.
		if (convertView == null) {
			if (category == 1) {
				// 剧集VIEW
				convertView = View.inflate(context,
						R.layout.listview_vod_juji_detail_item, null);
			} else {
				// 非剧集VIEW
				convertView = View.inflate(context,
						R.layout.listview_vod_nonjuji_detail_item, null);
			}

			viewHolder = new ViewHolder();
			viewHolder.mRootContainerLinearLayout = (LinearLayout) convertView
					.findViewById(R.id.root_container_linear_layout);

			viewHolder.mVideoLinearLayout1 = (LinearLayout) convertView
					.findViewById(R.id.video_linear_layout_1);
			viewHolder.mVideoRecyclingImageView1 = (RecyclingImageView) convertView
					.findViewById(R.id.video_recycling_image_view_1);
			viewHolder.mVideoExtraMessageTextView1 = (TextView) convertView
					.findViewById(R.id.video_extra_message_text_view_1);
			viewHolder.mVideoTitleTextView1 = (TextView) convertView
					.findViewById(R.id.video_title_text_view_1);
			viewHolder.mVideoTitleTextViewAdd1 = (TextView) convertView
					.findViewById(R.id.tvUpdateTitleAdd1);

			viewHolder.mVideoLinearLayout2 = (LinearLayout) convertView
					.findViewById(R.id.video_linear_layout_2);
			viewHolder.mVideoRecyclingImageView2 = (RecyclingImageView) convertView
					.findViewById(R.id.video_recycling_image_view_2);
			viewHolder.mVideoExtraMessageTextView2 = (TextView) convertView
					.findViewById(R.id.video_extra_message_text_view_2);
			viewHolder.mVideoTitleTextView2 = (TextView) convertView
					.findViewById(R.id.video_title_text_view_2);
			viewHolder.mVideoTitleTextViewAdd2 = (TextView) convertView
					.findViewById(R.id.tvUpdateTitleAdd2);

			viewHolder.mVideoLinearLayout3 = (LinearLayout) convertView
					.findViewById(R.id.video_linear_layout_3);
			viewHolder.mVideoRecyclingImageView3 = (RecyclingImageView) convertView
					.findViewById(R.id.video_recycling_image_view_3);
			viewHolder.mVideoExtraMessageTextView3 = (TextView) convertView
					.findViewById(R.id.video_extra_message_text_view_3);
			viewHolder.mVideoTitleTextView3 = (TextView) convertView
					.findViewById(R.id.video_title_text_view_3);
			viewHolder.mVideoTitleTextViewAdd3 = (TextView) convertView
					.findViewById(R.id.tvUpdateTitleAdd3);

			// Only the four-slot layout has a fourth tile. In the three-slot layout these fields
			// stay null, and the non-series fill methods never touch them.
			if (category == 1) {
				viewHolder.mVideoLinearLayout4 = (LinearLayout) convertView
						.findViewById(R.id.video_linear_layout_4);
				viewHolder.mVideoRecyclingImageView4 = (RecyclingImageView) convertView
						.findViewById(R.id.video_recycling_image_view_4);
				viewHolder.mVideoExtraMessageTextView4 = (TextView) convertView
						.findViewById(R.id.video_extra_message_text_view_4);
				viewHolder.mVideoTitleTextView4 = (TextView) convertView
						.findViewById(R.id.video_title_text_view_4);
				viewHolder.mVideoTitleTextViewAdd4 = (TextView) convertView
						.findViewById(R.id.tvUpdateTitleAdd4);
			} else {
				viewHolder.mVideoLinearLayout4 = null;
				viewHolder.mVideoRecyclingImageView4 = null;
				viewHolder.mVideoExtraMessageTextView4 = null;
				viewHolder.mVideoTitleTextView4 = null;
				viewHolder.mVideoTitleTextViewAdd4 = null;
			}

			// Storing the holder in the tag lets the recycled branch below skip every child
			// lookup.
			convertView.setTag(viewHolder);

		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}

		// Slot 1 is filled without a bounds check, which is safe because getCount never yields a
		// row whose first index is past the end. The later parts each check their own index and
		// hide the slots they cannot fill. For 10 entries, row 2 fills indexes 8 and 9, and parts
		// 3 and 4 hide slots 3 and 4.
		if (category == 1) {
			// 剧集
			setJujiItemDataPart1(viewHolder, position);
			setJujiItemDataPart2(viewHolder, position);
			setJujiItemDataPart3(viewHolder, position);
			setJujiItemDataPart4(viewHolder, position);
		} else {
			// 非剧集
			setNonJujiItemDataPart1(viewHolder, position);
			setNonJujiItemDataPart2(viewHolder, position);
			setNonJujiItemDataPart3(viewHolder, position);
		}

		return convertView;
	}

	/**
	 * 剧集形式Item数据填充
	 * 
	 * @param viewHolder
	 * @param position
	 */
	private void setJujiItemDataPart1(ViewHolder viewHolder, int position) {

		// position * 4 is always below items.size() for a row index below getCount, so no check is
		// needed. Row 2 of 10 entries reads index 8.
		final VodErjiItemBean bean1 = (VodErjiItemBean) items.get(position * 4);
		// The title goes into both title views; the one drawn over the image is hidden and the one
		// below it is shown.
		viewHolder.mVideoTitleTextView1.setText(bean1.getTitle());
		// 隐藏图片上的标题,改用图片下方的标题
		viewHolder.mVideoTitleTextView1.setVisibility(View.GONE);

		viewHolder.mVideoTitleTextViewAdd1.setText(bean1.getTitle());
		viewHolder.mVideoTitleTextViewAdd1.setVisibility(View.VISIBLE);

		if (category == 1) {

			// Visibility is set in both branches because a recycled row may still show the
			// previous entry's vsetType state.
			if (bean1.getVsetType() != null) {
				viewHolder.mVideoExtraMessageTextView1.setVisibility(View.VISIBLE);
				viewHolder.mVideoExtraMessageTextView1.setText(bean1.getVsetType());
			} else {
				viewHolder.mVideoExtraMessageTextView1.setVisibility(View.GONE);
			}
		} else {
			viewHolder.mVideoExtraMessageTextView1.setVisibility(View.GONE);
		}

		// An empty URL or an active scroll skips the request, so a recycled image view is not
		// given this entry's image on this pass.
		if (StringTools.isNotEmpty(bean1.getBigImgUrl())&& !mIsScrolling) {
			fb.display(viewHolder.mVideoRecyclingImageView1,
					bean1.getBigImgUrl());
		}
		// A new listener replaces the previous one on each bind, so a recycled tile always opens
		// the entry it currently shows; the final bean is captured by the anonymous class.
		viewHolder.mVideoLinearLayout1
				.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {

						// When the application reports no network, only a toast is shown and
						// nothing is launched or tracked.
						if (mMainApplication.getNetworkMode() == Constants.NETWORK_NONE) {
							DialogUtils.getInstance()
									.showToast(context,
											R.string.dialog_network_msg);
						} else {
							Intent intent = new Intent();
							intent.putExtra("vsetid", bean1.getVsetId());
							intent.putExtra("adid", adid);
							intent.putExtra("listUrl", bean1.getListUrl());
							intent.putExtra("category", category);
							intent.putExtra("cid", cid);
							intent.putExtra("hotUrl", hotUrl);
							intent.putExtra("vsetType", bean1.getVsetType());
							intent.putExtra("erjiTitle", mHeadTitle);
							// Builds the "wch" extra as head title, then a tilde-wrapped middle
							// segment, then the entry title. Example: head "A", lanmu "B", entry
							// "C" gives "A~B~C"; with a null lanmu the fixed fallback segment sits
							// between "A" and "C".
							String titles;
							if (null != mLanmuTitle)
								titles = "~" + mLanmuTitle + "~";
							else
								titles = "~最热~";
							intent.putExtra("wch", mHeadTitle + titles
									+ bean1.getTitle());
							intent.putExtra("columnSo",
									bean1.getColumnSo());
							intent.putExtra("vsetPageid",
									bean1.getVsetPageid());
							// The "yijiTitle" extra is always the string resource R.string.vod,
							// whatever the entry is.
							intent.putExtra("yijiTitle", context
									.getResources().getString(R.string.vod));
							// The transition call has to follow startActivity directly for the
							// slide animation to apply to this launch.
							intent.setClass(context, VodPlayActivity.class);
							context.startActivity(intent);
							((Activity) context).overridePendingTransition(
									R.anim.task_slide_in_right,
									R.anim.task_slide_out_left);
							// Tracks the click with the entry title as the action, fixed category
							// and label strings, and a value of 0.
							String action = bean1.getTitle();
							String label = "点播";
							MobileAppTracker.trackEvent(action, "列表", label,
									0, context);
						}
					}
				});
	}

	/**
	 * 剧集形式Item数据填充
	 * 
	 * @param viewHolder
	 * @param position
	 */
	private void setJujiItemDataPart2(ViewHolder viewHolder, int position) {

		// Slot 2 exists only if the row has a second entry. For 10 entries, row 2 checks 9 < 10
		// and fills the slot.
		if (position * 4 + 1 < items.size()) {
			final VodErjiItemBean bean2 = (VodErjiItemBean) items
					.get(position * 4 + 1);
			viewHolder.mVideoTitleTextView2.setText(bean2.getTitle());
			// 隐藏图片上的标题,改用图片下方的标题
			viewHolder.mVideoTitleTextView2.setVisibility(View.GONE);

			viewHolder.mVideoTitleTextViewAdd2.setText(bean2.getTitle());
			viewHolder.mVideoTitleTextViewAdd2.setVisibility(View.VISIBLE);

			if (category == 1) {
				if (bean2.getVsetType() != null) {
					viewHolder.mVideoExtraMessageTextView2
							.setVisibility(View.VISIBLE);
					viewHolder.mVideoExtraMessageTextView2.setText(bean2
							.getVsetType());
				} else {
					viewHolder.mVideoExtraMessageTextView2
							.setVisibility(View.GONE);
				}
			} else {
				viewHolder.mVideoExtraMessageTextView2.setVisibility(View.GONE);
			}

			if (StringTools.isNotEmpty(bean2.getBigImgUrl())
					&& !mIsScrolling) {
				fb.display(viewHolder.mVideoRecyclingImageView2,
						bean2.getBigImgUrl());
			}
			// Shown explicitly because a recycled view may come from a short last row where this
			// slot was hidden.
			viewHolder.mVideoLinearLayout2.setVisibility(View.VISIBLE);
			viewHolder.mVideoLinearLayout2
					.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View v) {

							if (mMainApplication.getNetworkMode() == Constants.NETWORK_NONE) {
								DialogUtils
										.getInstance()
										.showToast(context,
												R.string.dialog_network_msg);
							} else {
								Intent intent = new Intent();
								intent.putExtra("vsetid", bean2.getVsetId());
								intent.putExtra("adid", adid);
								intent.putExtra("listUrl", bean2.getListUrl());
								intent.putExtra("category", category);
								intent.putExtra("cid", cid);
								intent.putExtra("hotUrl", hotUrl);
								intent.putExtra("vsetType", bean2.getVsetType());
								intent.putExtra("erjiTitle", mHeadTitle);
								String titles;
								if (null != mLanmuTitle)
									titles = "~" + mLanmuTitle + "~";
								else
									titles = "~最热~";
								intent.putExtra("wch", mHeadTitle + titles
										+ bean2.getTitle());
								intent.putExtra("columnSo",
										bean2.getColumnSo());
								intent.putExtra("vsetPageid",
										bean2.getVsetPageid());
								intent.putExtra("yijiTitle", context
										.getResources()
										.getString(R.string.vod));
								intent.setClass(context, VodPlayActivity.class);
								context.startActivity(intent);
								((Activity) context).overridePendingTransition(
										R.anim.task_slide_in_right,
										R.anim.task_slide_out_left);
								String action = bean2.getTitle();
								String label = "点播";
								MobileAppTracker.trackEvent(action, "列表",
										label, 0, context);
							}
						}
					});

		} else {
			// With no second entry there can be no third or fourth either, so all later slots are
			// hidden at once. INVISIBLE rather than GONE keeps their space, so slot 1 keeps its
			// width and position.
			viewHolder.mVideoLinearLayout2.setVisibility(View.INVISIBLE);
			viewHolder.mVideoLinearLayout3.setVisibility(View.INVISIBLE);
			viewHolder.mVideoLinearLayout4.setVisibility(View.INVISIBLE);
		}
	}

	/**
	 * 剧集形式Item数据填充
	 * 
	 * @param viewHolder
	 * @param position
	 */
	private void setJujiItemDataPart3(ViewHolder viewHolder, int position) {

		// For 10 entries, row 2 checks 10 < 10, which fails, so the else branch hides slots 3 and
		// 4.
		if (position * 4 + 2 < items.size()) {
			final VodErjiItemBean bean3 = (VodErjiItemBean) items
					.get(position * 4 + 2);
			viewHolder.mVideoTitleTextView3.setText(bean3.getTitle());
			// 隐藏图片上的标题,改用图片下方的标题
			viewHolder.mVideoTitleTextView3.setVisibility(View.GONE);

			viewHolder.mVideoTitleTextViewAdd3.setText(bean3.getTitle());
			viewHolder.mVideoTitleTextViewAdd3.setVisibility(View.VISIBLE);

			if (category == 1) {
				if (bean3.getVsetType() != null) {
					viewHolder.mVideoExtraMessageTextView3
							.setVisibility(View.VISIBLE);
					viewHolder.mVideoExtraMessageTextView3.setText(bean3
							.getVsetType());
				} else {
					viewHolder.mVideoExtraMessageTextView3
							.setVisibility(View.GONE);
				}
			} else {
				viewHolder.mVideoExtraMessageTextView3.setVisibility(View.GONE);
			}

			if (StringTools.isNotEmpty(bean3.getBigImgUrl())
					&& !mIsScrolling) {
				fb.display(viewHolder.mVideoRecyclingImageView3,
						bean3.getBigImgUrl());
			}
			// Restores visibility that an earlier short row may have cleared on this recycled
			// view.
			viewHolder.mVideoLinearLayout3.setVisibility(View.VISIBLE);
			viewHolder.mVideoLinearLayout3
					.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View v) {

							if (mMainApplication.getNetworkMode() == Constants.NETWORK_NONE) {
								DialogUtils
										.getInstance()
										.showToast(context,
												R.string.dialog_network_msg);
							} else {
								Intent intent = new Intent();
								intent.putExtra("vsetid", bean3.getVsetId());
								intent.putExtra("adid", adid);
								intent.putExtra("listUrl", bean3.getListUrl());
								intent.putExtra("category", category);
								intent.putExtra("cid", cid);
								intent.putExtra("hotUrl", hotUrl);
								intent.putExtra("vsetType", bean3.getVsetType());
								intent.putExtra("erjiTitle", mHeadTitle);
								String titles;
								if (null != mLanmuTitle)
									titles = "~" + mLanmuTitle + "~";
								else
									titles = "~最热~";
								intent.putExtra("wch", mHeadTitle + titles
										+ bean3.getTitle());
								intent.putExtra("columnSo",
										bean3.getColumnSo());
								intent.putExtra("vsetPageid",
										bean3.getVsetPageid());
								intent.putExtra("yijiTitle", context
										.getResources()
										.getString(R.string.vod));
								intent.setClass(context, VodPlayActivity.class);
								context.startActivity(intent);
								((Activity) context).overridePendingTransition(
										R.anim.task_slide_in_right,
										R.anim.task_slide_out_left);
								String action = bean3.getTitle();
								String label = "点播";
								MobileAppTracker.trackEvent(action, "列表",
										label, 0, context);
							}
						}
					});

		} else {
			// Hides slot 4 as well, since a missing third entry means there is no fourth.
			viewHolder.mVideoLinearLayout3.setVisibility(View.INVISIBLE);
			viewHolder.mVideoLinearLayout4.setVisibility(View.INVISIBLE);
		}
	}

	/**
	 * 剧集形式Item数据填充
	 * 
	 * @param viewHolder
	 * @param position
	 */
	private void setJujiItemDataPart4(ViewHolder viewHolder, int position) {

		// Filled only when the row is full; 8 entries give rows 0 and 1 with index 7 as the last,
		// and 7 < 8 passes.
		if (position * 4 + 3 < items.size()) {

			final VodErjiItemBean bean4 = (VodErjiItemBean) items
					.get(position * 4 + 3);
			viewHolder.mVideoTitleTextView4.setText(bean4.getTitle());
			// 隐藏图片上的标题,改用图片下方的标题
			viewHolder.mVideoTitleTextView4.setVisibility(View.GONE);

			viewHolder.mVideoTitleTextViewAdd4.setText(bean4.getTitle());
			viewHolder.mVideoTitleTextViewAdd4.setVisibility(View.VISIBLE);

			if (category == 1) {
				if (bean4.getVsetType() != null) {
					viewHolder.mVideoExtraMessageTextView4
							.setVisibility(View.VISIBLE);
					viewHolder.mVideoExtraMessageTextView4.setText(bean4
							.getVsetType());
				} else {
					viewHolder.mVideoExtraMessageTextView4
							.setVisibility(View.GONE);
				}
			} else {
				viewHolder.mVideoExtraMessageTextView4.setVisibility(View.GONE);
			}
			if (StringTools.isNotEmpty(bean4.getBigImgUrl())
					&& !mIsScrolling) {
				fb.display(viewHolder.mVideoRecyclingImageView4,
						bean4.getBigImgUrl());
			}
			// Shown again in case this view last displayed a short final row.
			viewHolder.mVideoLinearLayout4.setVisibility(View.VISIBLE);
			viewHolder.mVideoLinearLayout4
					.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View v) {

							if (mMainApplication.getNetworkMode() == Constants.NETWORK_NONE) {
								DialogUtils
										.getInstance()
										.showToast(context,
												R.string.dialog_network_msg);
							} else {
								Intent intent = new Intent();
								intent.putExtra("vsetid", bean4.getVsetId());
								intent.putExtra("adid", adid);
								intent.putExtra("listUrl", bean4.getListUrl());
								intent.putExtra("category", category);
								intent.putExtra("cid", cid);
								intent.putExtra("hotUrl", hotUrl);
								intent.putExtra("vsetType", bean4.getVsetType());
								intent.putExtra("erjiTitle", mHeadTitle);
								String titles;
								if (null != mLanmuTitle)
									titles = "~" + mLanmuTitle + "~";
								else
									titles = "~最热~";
								intent.putExtra("wch", mHeadTitle + titles
										+ bean4.getTitle());
								intent.putExtra("columnSo",
										bean4.getColumnSo());
								intent.putExtra("vsetPageid",
										bean4.getVsetPageid());
								intent.putExtra("yijiTitle", context
										.getResources()
										.getString(R.string.vod));

								intent.setClass(context, VodPlayActivity.class);
								context.startActivity(intent);
								((Activity) context).overridePendingTransition(
										R.anim.task_slide_in_right,
										R.anim.task_slide_out_left);
								String action = bean4.getTitle();
								String label = "点播";
								MobileAppTracker.trackEvent(action, "列表",
										label, 0, context);
							}
						}
					});
		} else {
			// In the four-slot layout this field was set by findViewById, so it is not null on
			// this path.
			viewHolder.mVideoLinearLayout4.setVisibility(View.INVISIBLE);
		}
	}

	/**
	 * 非剧集形式Item数据填充
	 * 
	 * @param viewHolder
	 * @param position
	 */
	private void setNonJujiItemDataPart1(ViewHolder viewHolder, int position) {

		// position * 3 is below items.size() for every row getCount reports. Here the title goes
		// into the extra-message view, and no title views or vsetType are shown.
		final VodErjiItemBean bean1 = (VodErjiItemBean) items.get(position * 3);
		viewHolder.mVideoExtraMessageTextView1.setText(bean1.getTitle());
		// Same rule as the four-slot path: no image request while scrolling or when the URL is
		// empty.
		if (StringTools.isNotEmpty(bean1.getBigImgUrl())&& !mIsScrolling) {
			fb.display(viewHolder.mVideoRecyclingImageView1,
					bean1.getBigImgUrl());
		}
		// The launch extras match the four-slot handlers; only the category value sent differs.
		viewHolder.mVideoLinearLayout1
				.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {

						if (mMainApplication.getNetworkMode() == Constants.NETWORK_NONE) {
							DialogUtils.getInstance()
									.showToast(context,
											R.string.dialog_network_msg);
						} else {
							Intent intent = new Intent();
							intent.putExtra("vsetid", bean1.getVsetId());
							intent.putExtra("adid", adid);
							intent.putExtra("listUrl", bean1.getListUrl());
							intent.putExtra("category", category);
							intent.putExtra("cid", cid);
							intent.putExtra("hotUrl", hotUrl);
							intent.putExtra("vsetType", bean1.getVsetType());
							intent.putExtra("erjiTitle", mHeadTitle);
							String titles;
							if (null != mLanmuTitle)
								titles = "~" + mLanmuTitle + "~";
							else
								titles = "~最热~";
							intent.putExtra("wch", mHeadTitle + titles
									+ bean1.getTitle());
							intent.putExtra("columnSo", bean1.getColumnSo());
							intent.putExtra("vsetPageid", bean1.getVsetPageid());
							intent.putExtra("yijiTitle", context.getResources()
									.getString(R.string.vod));
							intent.setClass(context, VodPlayActivity.class);
							context.startActivity(intent);
							((Activity) context).overridePendingTransition(
									R.anim.task_slide_in_right,
									R.anim.task_slide_out_left);
							String action = bean1.getTitle();
							String label = "点播";
							MobileAppTracker.trackEvent(action, "列表", label, 0,
									context);
						}
					}
				});
	}

	/**
	 * 非剧集形式Item数据填充
	 * 
	 * @param viewHolder
	 * @param position
	 */
	private void setNonJujiItemDataPart2(ViewHolder viewHolder, int position) {

		// For 7 entries there are 3 rows. Row 2 starts at index 6, and 7 < 7 fails, so slots 2 and
		// 3 are hidden.
		if (position * 3 + 1 < items.size()) {
			final VodErjiItemBean bean2 = (VodErjiItemBean) items
					.get(position * 3 + 1);
			viewHolder.mVideoExtraMessageTextView2.setText(bean2.getTitle());
			if (StringTools.isNotEmpty(bean2.getBigImgUrl())
					&& !mIsScrolling) {
				fb.display(viewHolder.mVideoRecyclingImageView2,
						bean2.getBigImgUrl());
			}

			// Restores visibility in case this recycled row was last bound as a short final row.
			viewHolder.mVideoLinearLayout2.setVisibility(View.VISIBLE);
			viewHolder.mVideoLinearLayout2
					.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							if (mMainApplication.getNetworkMode() == Constants.NETWORK_NONE) {
								DialogUtils
										.getInstance()
										.showToast(context,
												R.string.dialog_network_msg);
							} else {
								Intent intent = new Intent();
								intent.putExtra("vsetid", bean2.getVsetId());
								intent.putExtra("adid", adid);
								intent.putExtra("listUrl", bean2.getListUrl());
								intent.putExtra("category", category);
								intent.putExtra("cid", cid);
								intent.putExtra("hotUrl", hotUrl);
								intent.putExtra("vsetType", bean2.getVsetType());
								intent.putExtra("erjiTitle", mHeadTitle);
								String titles;
								if (null != mLanmuTitle)
									titles = "~" + mLanmuTitle + "~";
								else
									titles = "~最热~";
								intent.putExtra("wch", mHeadTitle + titles
										+ bean2.getTitle());
								intent.putExtra("columnSo",
										bean2.getColumnSo());
								intent.putExtra("vsetPageid",
										bean2.getVsetPageid());
								intent.putExtra("yijiTitle", context
										.getResources()
										.getString(R.string.vod));
								intent.setClass(context, VodPlayActivity.class);
								context.startActivity(intent);
								((Activity) context).overridePendingTransition(
										R.anim.task_slide_in_right,
										R.anim.task_slide_out_left);
								String action = bean2.getTitle();
								String label = "点播";
								MobileAppTracker.trackEvent(action, "列表",
										label, 0, context);
							}
						}
					});

		} else {
			// Hides slot 3 too, since it cannot have an entry when slot 2 has none; INVISIBLE
			// keeps the first tile's width.
			viewHolder.mVideoLinearLayout2.setVisibility(View.INVISIBLE);
			viewHolder.mVideoLinearLayout3.setVisibility(View.INVISIBLE);
		}
	}

	/**
	 * 非剧集形式Item数据填充
	 * 
	 * @param viewHolder
	 * @param position
	 */
	private void setNonJujiItemDataPart3(ViewHolder viewHolder, int position) {

		// Slot 3 is filled only when the row is full; for 8 entries, row 2 checks 8 < 8 and hides
		// it.
		if (position * 3 + 2 < items.size()) {
			final VodErjiItemBean bean3 = (VodErjiItemBean) items
					.get(position * 3 + 2);
			viewHolder.mVideoExtraMessageTextView3.setText(bean3.getTitle());
			if (StringTools.isNotEmpty(bean3.getBigImgUrl())
					&& !mIsScrolling) {
				fb.display(viewHolder.mVideoRecyclingImageView3,
						bean3.getBigImgUrl());
			}

			// Shown explicitly because a recycled view may come from a row where this slot was
			// hidden.
			viewHolder.mVideoLinearLayout3.setVisibility(View.VISIBLE);
			viewHolder.mVideoLinearLayout3.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							// Network mode is read when the tile is tapped; offline taps show a
							// toast and launch nothing.
							if(mMainApplication.getNetworkMode()==Constants.NETWORK_NONE){
								DialogUtils.getInstance().showToast(context, R.string.dialog_network_msg);
							}else{
							Intent intent = new Intent();
							intent.putExtra("vsetid", bean3.getVsetId());
							intent.putExtra("adid", adid);
							intent.putExtra("listUrl", bean3.getListUrl());
							intent.putExtra("category", category);
							intent.putExtra("cid", cid);
							intent.putExtra("hotUrl", hotUrl);
							intent.putExtra("vsetType", bean3.getVsetType());
							intent.putExtra("erjiTitle", mHeadTitle);
							String titles;
							if (null != mLanmuTitle)
								titles = "~" + mLanmuTitle + "~";
							else
								titles = "~最热~";
							intent.putExtra("wch", mHeadTitle + titles
									+ bean3.getTitle());
							intent.putExtra("columnSo", bean3.getColumnSo());
							intent.putExtra("vsetPageid", bean3.getVsetPageid());
							intent.putExtra("yijiTitle", context.getResources().getString(R.string.vod));
							intent.setClass(context, VodPlayActivity.class);
							context.startActivity(intent);
							((Activity) context).overridePendingTransition(R.anim.task_slide_in_right, R.anim.task_slide_out_left);
							String action=bean3.getTitle();
							String label="点播";
							MobileAppTracker.trackEvent(action, "列表", label, 0, context);
						}
						}
					});

		}else{
			// Only slot 3 needs hiding here; slot 2's visibility was already set by part 2 on the
			// same bind.
			viewHolder.mVideoLinearLayout3.setVisibility(View.INVISIBLE);
		}
	}

	/**
	 * Caches a row's child views so recycled rows skip findViewById. Each numbered group belongs
	 * to one tile. Group 4 is filled only for the four-slot layout and is null otherwise.
	 */
	private static class ViewHolder {
		// root container
		private LinearLayout mRootContainerLinearLayout;

		private LinearLayout mVideoLinearLayout1;
		private RecyclingImageView mVideoRecyclingImageView1;
		/**
		 * The title drawn over the image is always hidden by the four-slot fill methods. The Add
		 * view below the image carries the visible title, and the three-slot path uses neither
		 * view.
		 */
		private TextView mVideoTitleTextView1;
		private TextView mVideoTitleTextViewAdd1;
		/**
		 * In the four-slot layout this shows vsetType when present. In the three-slot layout it
		 * shows the entry title instead.
		 */
		private TextView mVideoExtraMessageTextView1;

		private LinearLayout mVideoLinearLayout2;
		private RecyclingImageView mVideoRecyclingImageView2;
		private TextView mVideoTitleTextView2;
		private TextView mVideoTitleTextViewAdd2;
		private TextView mVideoExtraMessageTextView2;

		private LinearLayout mVideoLinearLayout3;
		private RecyclingImageView mVideoRecyclingImageView3;
		private TextView mVideoTitleTextView3;
		private TextView mVideoTitleTextViewAdd3;
		private TextView mVideoExtraMessageTextView3;

		private LinearLayout mVideoLinearLayout4;
		private RecyclingImageView mVideoRecyclingImageView4;
		private TextView mVideoTitleTextView4;
		private TextView mVideoTitleTextViewAdd4;
		private TextView mVideoExtraMessageTextView4;

	}

}
