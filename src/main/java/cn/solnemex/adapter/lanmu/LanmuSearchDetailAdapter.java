/*
 * Lays out VodDetailItemBean results three to a row: row n shows items 3n, 3n+1 and 3n+2, and
 * getCount rounds the item total up to whole rows. getView fills the three slots through
 * setItemDataPart1, 2 and 3, and slots past the end of the list are made invisible. Title and
 * image come straight from each bean. The brief text is fetched per item with a
 * LanmuDetailMoreCommand queued on MainService, unless the bean is already marked ready. A click
 * on a slot goes to the registered LanmuSearchDetailItemClickCallback along with that slot's bean.
 */
package cn.solnemex.adapter.lanmu;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.solnemex.MainApplication;
import cn.solnemex.R;
import cn.solnemex.adapter.MyBaseAdapter;
import cn.solnemex.beans.lanmu.LanmuDetailMoreBean;
import cn.solnemex.beans.vod.VodDetailItemBean;
import cn.solnemex.bitmap.FinalBitmap;
import cn.solnemex.command.AbstractCommand;
import cn.solnemex.command.ICallBack;
import cn.solnemex.command.lanmu.LanmuDetailMoreCommand;
import cn.solnemex.services.MainService;

public class LanmuSearchDetailAdapter extends MyBaseAdapter {

	/**
	 * Once set by setNoNeedToUpdateUI, every callback that runs afterwards returns before changing
	 * beans or text views. Nothing in this class resets it.
	 */
	private boolean mIsNoNeedToUpdateUI = false;

	private Context mContext;
	private MainApplication mMainApplication;
	private LayoutInflater mLayoutInflater;

	private FinalBitmap mFinalBitmap;

	/**
	 * Optional receiver for slot clicks; while it is null, clicks do nothing. The click listeners
	 * read this field when the click happens, so a receiver set after rows were bound still gets
	 * the clicks.
	 */
	private LanmuSearchDetailItemClickCallback mLanmuSearchDetailItemClickCallback;

	public void setLanmuSearchDetailItemClickCallback(
			LanmuSearchDetailItemClickCallback lanmuSearchDetailItemClickCallback) {
		this.mLanmuSearchDetailItemClickCallback = lanmuSearchDetailItemClickCallback;
	}

	public LanmuSearchDetailAdapter(Context context) {
		this.mContext = context;
		mMainApplication = (MainApplication) mContext.getApplicationContext();
		mLayoutInflater = LayoutInflater.from(context);
		mFinalBitmap = FinalBitmap.create(mContext);
	}

	// Each row shows up to three items
	@Override
	public int getCount() {
		// Rounds size/3 up. Example: 7 items gives 7 % 3 = 1, so 7 / 3 + 1 = 3 rows, and the last
		// row holds only item 6. No items, or a null list, gives 0 rows.
		return items == null ? 0 : ((items.size() % 3) == 0 ? items.size() / 3
				: items.size() / 3 + 1);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = mLayoutInflater.inflate(
					R.layout.lanmu_detail_item_layout, null);
			setViewHolder(convertView);
		}
		ViewHolder viewHolder = (ViewHolder) convertView.getTag();
		if (items != null) {
			// All three parts run on every bind. This resets every slot of a recycled row,
			// including the visibility left over from a short last row.
			setItemDataPart1(viewHolder, position);
			setItemDataPart2(viewHolder, position);
			setItemDataPart3(viewHolder, position);
		}
		return convertView;
	}

	private void setItemDataPart1(ViewHolder viewHolder, final int position) {
		// Slot one needs no bounds check: any row below getCount has at least item 3n, by the
		// rounding in getCount.
		final VodDetailItemBean vodDetailItemBean = (VodDetailItemBean) items
				.get(position * 3);
		viewHolder.mVideoTitleTextView1.setText(vodDetailItemBean.getName());
		// Blanked first so a recycled row does not show the previous item's brief until this
		// item's text is available.
		viewHolder.mVideoExtraMessageTextView1.setText("");
		// The text view is tagged with this bean so the brief callback can check by reference that
		// the view still shows the same item.
		viewHolder.mVideoExtraMessageTextView1.setTag(vodDetailItemBean);
		// The image is shown from the bean at once. Only the brief waits for the extra request.
		mFinalBitmap.display(viewHolder.mVideoRecyclingImageView1,
				vodDetailItemBean.getImg());
		if (vodDetailItemBean.ismIsAllDataReady()) {
			viewHolder.mVideoExtraMessageTextView1
					.setText(vodDetailItemBean.getmModifiedBrief());
		} else {
			getMoreLanmuDetailBeanData(vodDetailItemBean.getVsid(),
					viewHolder.mVideoExtraMessageTextView1, position * 3,
					vodDetailItemBean);
		}
		// The listener captures this bind's bean, and each bind sets a new listener. A recycled
		// slot therefore reports the item it currently shows, not the one it showed before.
		viewHolder.mVideoLinearLayout1
				.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						if (mLanmuSearchDetailItemClickCallback != null) {
							mLanmuSearchDetailItemClickCallback
									.lanmuSearchDetailItemClicked(v,
											vodDetailItemBean);
						}
					}
				});
	}

	private void setItemDataPart2(ViewHolder viewHolder, final int position) {
		// Example with 7 items: row 2 checks 7 < 7, which fails, so slot two and slot three are
		// hidden.
		if (position * 3 + 1 < items.size()) {
			final VodDetailItemBean vodDetailItemBean = (VodDetailItemBean) items
					.get(position * 3 + 1);
			viewHolder.mVideoTitleTextView2
					.setText(vodDetailItemBean.getName());
			viewHolder.mVideoExtraMessageTextView2.setText("");
			viewHolder.mVideoExtraMessageTextView2.setTag(vodDetailItemBean);
			mFinalBitmap.display(viewHolder.mVideoRecyclingImageView2,
					vodDetailItemBean.getImg());
			if (vodDetailItemBean.ismIsAllDataReady()) {
				viewHolder.mVideoExtraMessageTextView2
						.setText(vodDetailItemBean.getmModifiedBrief());
			} else {
				getMoreLanmuDetailBeanData(vodDetailItemBean.getVsid(),
						viewHolder.mVideoExtraMessageTextView2,
						position * 3 + 1, vodDetailItemBean);
			}
			// Set back to VISIBLE because a recycled row may earlier have been a short last row
			// with this slot hidden.
			viewHolder.mVideoLinearLayout2.setVisibility(View.VISIBLE);
			viewHolder.mVideoLinearLayout2
					.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							if (mLanmuSearchDetailItemClickCallback != null) {
								mLanmuSearchDetailItemClickCallback
										.lanmuSearchDetailItemClicked(v,
												vodDetailItemBean);
							}
						}
					});
		} else {
			// If slot two has no item, slot three cannot have one either, since its index is
			// higher. Both are hidden here, and setItemDataPart3 reaches the same result through
			// its own check.
			viewHolder.mVideoLinearLayout2.setVisibility(View.INVISIBLE);
			viewHolder.mVideoLinearLayout3.setVisibility(View.INVISIBLE);
		}
	}

	private void setItemDataPart3(ViewHolder viewHolder, final int position) {
		// Index 3n+2. With 8 items, row 2 checks 8 < 8, which fails, so only slots one and two
		// show.
		if (position * 3 + 2 < items.size()) {
			final VodDetailItemBean vodDetailItemBean = (VodDetailItemBean) items
					.get(position * 3 + 2);
			viewHolder.mVideoTitleTextView3
					.setText(vodDetailItemBean.getName());
			viewHolder.mVideoExtraMessageTextView3.setText("");
			viewHolder.mVideoExtraMessageTextView3.setTag(vodDetailItemBean);
			mFinalBitmap.display(viewHolder.mVideoRecyclingImageView3,
					vodDetailItemBean.getImg());
			if (vodDetailItemBean.ismIsAllDataReady()) {
				viewHolder.mVideoExtraMessageTextView3
						.setText(vodDetailItemBean.getmModifiedBrief());
			} else {
				getMoreLanmuDetailBeanData(vodDetailItemBean.getVsid(),
						viewHolder.mVideoExtraMessageTextView3,
						position * 3 + 2, vodDetailItemBean);
			}
			viewHolder.mVideoLinearLayout3.setVisibility(View.VISIBLE);
			viewHolder.mVideoLinearLayout3
					.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							if (mLanmuSearchDetailItemClickCallback != null) {
								mLanmuSearchDetailItemClickCallback
										.lanmuSearchDetailItemClicked(v,
												vodDetailItemBean);
							}
						}
					});
		} else {
			viewHolder.mVideoLinearLayout3.setVisibility(View.INVISIBLE);
		}
	}

	/**
	 * Affects responses to requests that are already queued as well as later ones, because each
	 * callback reads the flag only when it runs.
	 */
	public void setNoNeedToUpdateUI() {
		mIsNoNeedToUpdateUI = true;
	}

	private void getMoreLanmuDetailBeanData(String vsetId, final TextView textView,
			final int position, final VodDetailItemBean vodDetailItemBean) {
		String url = mMainApplication.getPaths().get("vlist_url")
				+ "&vsid=" + vsetId + "&p=1&n=1";
		LanmuDetailMoreCommand lanmuDetailMoreCommand = new LanmuDetailMoreCommand(
				url);
		lanmuDetailMoreCommand.addCallBack("LanmuDetailMoreCallback",
				new ICallBack<LanmuDetailMoreBean>() {

					@Override
					public void callBack(
							AbstractCommand<LanmuDetailMoreBean> command,
							LanmuDetailMoreBean object, Exception ex) {
						// With no result, or with updates switched off, the bean stays unready.
						// The next bind of that item will therefore queue another request.
						if (object == null || mIsNoNeedToUpdateUI) {
							return;
						}
						if (vodDetailItemBean == null) {
							return;
						}
						// Only the brief is taken from the response here. This adapter shows the
						// image from the bean's own getImg.
						vodDetailItemBean.setmModifiedBrief(object.getT());
						// Marking the bean ready makes later binds show the stored brief instead
						// of queuing another command. This holds even if no view currently shows
						// the item.
						vodDetailItemBean.setmIsAllDataReady(true);
						// Reference comparison: if the text view was rebound to another item while
						// the request ran, this brief would be shown under the wrong title.
						if (textView.getTag() == vodDetailItemBean) {
							textView.setText(vodDetailItemBean.getmModifiedBrief());
						}
					}
				});
		// Each bind of an unready item queues its own command. Several commands can therefore be
		// pending for one item if its row is bound again before a response arrives.
		MainService.addTaskAtFirst(lanmuDetailMoreCommand);
	}

	private void setViewHolder(View convertView) {
		// All twelve views of the three slots are looked up once per inflated row. They are stored
		// in the tag, which getView reads back whenever the row is reused.
		ViewHolder viewHolder = new ViewHolder();
		viewHolder.mVideoLinearLayout1 = (LinearLayout) convertView
				.findViewById(R.id.video_linear_layout_1);
		viewHolder.mVideoRecyclingImageView1 = (ImageView) convertView
				.findViewById(R.id.video_recycling_image_view_1);
		viewHolder.mVideoExtraMessageTextView1 = (TextView) convertView
				.findViewById(R.id.video_extra_message_text_view_1);
		viewHolder.mVideoTitleTextView1 = (TextView) convertView
				.findViewById(R.id.video_title_text_view_1);

		viewHolder.mVideoLinearLayout2 = (LinearLayout) convertView
				.findViewById(R.id.video_linear_layout_2);
		viewHolder.mVideoRecyclingImageView2 = (ImageView) convertView
				.findViewById(R.id.video_recycling_image_view_2);
		viewHolder.mVideoExtraMessageTextView2 = (TextView) convertView
				.findViewById(R.id.video_extra_message_text_view_2);
		viewHolder.mVideoTitleTextView2 = (TextView) convertView
				.findViewById(R.id.video_title_text_view_2);

		viewHolder.mVideoLinearLayout3 = (LinearLayout) convertView
				.findViewById(R.id.video_linear_layout_3);
		viewHolder.mVideoRecyclingImageView3 = (ImageView) convertView
				.findViewById(R.id.video_recycling_image_view_3);
		viewHolder.mVideoExtraMessageTextView3 = (TextView) convertView
				.findViewById(R.id.video_extra_message_text_view_3);
		viewHolder.mVideoTitleTextView3 = (TextView) convertView
				.findViewById(R.id.video_title_text_view_3);
		convertView.setTag(viewHolder);
	}

	private static class ViewHolder {
		private LinearLayout mVideoLinearLayout1;
		private ImageView mVideoRecyclingImageView1;
		private TextView mVideoExtraMessageTextView1;
		private TextView mVideoTitleTextView1;

		private LinearLayout mVideoLinearLayout2;
		private ImageView mVideoRecyclingImageView2;
		private TextView mVideoExtraMessageTextView2;
		private TextView mVideoTitleTextView2;

		private LinearLayout mVideoLinearLayout3;
		private ImageView mVideoRecyclingImageView3;
		private TextView mVideoExtraMessageTextView3;
		private TextView mVideoTitleTextView3;
	}

	/**
	 * Implemented by whoever registers through setLanmuSearchDetailItemClickCallback. It receives
	 * the clicked slot's LinearLayout and the bean bound to that slot at the time of the click.
	 */
	public interface LanmuSearchDetailItemClickCallback {
		public void lanmuSearchDetailItemClicked(View view,
				VodDetailItemBean vodDetailItemBean);
	}

}
