/*
 * Fills grid cells with LanmuDetailBean.LanmuDetailNormalPartBean entries whose image and brief
 * text come from a second request per entry. getView shows the title at once. If the bean is not
 * marked ready, it blanks the image and text and queues a LanmuDetailMoreCommand on MainService.
 * The callback stores the fetched brief and image URL on the bean and marks it ready, so later
 * binds draw from the bean without another request. Each cell's text view carries the bean it
 * currently shows as its tag, which lets the callback tell whether the cell has since been reused.
 */
package cn.solnemex.adapter.lanmu;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.solnemex.MainApplication;
import cn.solnemex.R;
import cn.solnemex.adapter.MyBaseAdapter;
import cn.solnemex.beans.lanmu.LanmuDetailBean;
import cn.solnemex.beans.lanmu.LanmuDetailMoreBean;
import cn.solnemex.bitmap.FinalBitmap;
import cn.solnemex.command.AbstractCommand;
import cn.solnemex.command.ICallBack;
import cn.solnemex.command.lanmu.LanmuDetailMoreCommand;
import cn.solnemex.services.MainService;

public class LanmuHeadGridViewAdapter extends MyBaseAdapter {

	/**
	 * Once setNoNeedToUpdateUI sets this, every callback that runs afterwards returns before
	 * touching beans or views. Nothing in this class clears it again.
	 */
	private boolean mIsNoNeedToUpdateUI = false;

	private Context mContext;
	private MainApplication mMainApplication;
	private LayoutInflater mLayoutInflater;

	private FinalBitmap mFinalBitmap;
	private String mCid;

	public LanmuHeadGridViewAdapter(Context context, String cid) {
		this.mContext = context;
		mMainApplication = (MainApplication) mContext.getApplicationContext();
		mLayoutInflater = LayoutInflater.from(context);
		mFinalBitmap = FinalBitmap.create(mContext);
		mCid = cid;
	}

	public void setNoNeedToUpdateUI() {
		mIsNoNeedToUpdateUI = true;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = mLayoutInflater.inflate(
					R.layout.lanmu_head_gridview_item, null);
			setViewHolder(convertView);
		}
		ViewHolder viewHolder = (ViewHolder) convertView.getTag();
		if (items != null) {
			LanmuDetailBean.LanmuDetailNormalPartBean lanmuDetailNormalPartBean = (LanmuDetailBean.LanmuDetailNormalPartBean) items
					.get(position);
			viewHolder.mVideoTitleTextView1.setText(lanmuDetailNormalPartBean
					.getTitle());
			// The tag holds the bean itself, not the position. The callback compares it by
			// reference to detect a cell rebound to another entry.
			viewHolder.mVideoExtraMessageTextView1.setTag(lanmuDetailNormalPartBean);

			if (lanmuDetailNormalPartBean.ismIsAllDataReady()) {
				mFinalBitmap.display(viewHolder.mVideoRecyclingImageView1,
						lanmuDetailNormalPartBean.getmModiFiedImgUrl());
				viewHolder.mVideoExtraMessageTextView1
						.setText(lanmuDetailNormalPartBean.getmModifiedBrief());
			} else {
				// Cleared first so a recycled cell does not keep the previous entry's picture and
				// brief while this entry's request is pending.
				viewHolder.mVideoRecyclingImageView1.setImageDrawable(null);
				viewHolder.mVideoExtraMessageTextView1.setText("");
				getMoreLanmuDetailBeanData(lanmuDetailNormalPartBean.getVsetId(),
						viewHolder.mVideoRecyclingImageView1,
						viewHolder.mVideoExtraMessageTextView1, position,
						lanmuDetailNormalPartBean);
			}
		}
		return convertView;
	}

	private void getMoreLanmuDetailBeanData(String vsetId,
			final ImageView imageView, final TextView textView,
			final int position,
			final LanmuDetailBean.LanmuDetailNormalPartBean lanmuDetailNormalPartBean) {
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
						// With no result, or with UI updates switched off, the bean stays unready.
						// The next bind of this entry will therefore request again.
						if (object == null || mIsNoNeedToUpdateUI) {
							return;
						}
						if (lanmuDetailNormalPartBean == null) {
							return;
						}
						lanmuDetailNormalPartBean.setmModifiedBrief(object
								.getT());
						lanmuDetailNormalPartBean.setmModiFiedImgUrl(object
								.getImg());
						// The bean is updated even if its cell has moved on. The next getView for
						// this entry then shows the data straight from the bean without a new
						// request.
						lanmuDetailNormalPartBean.setmIsAllDataReady(true);
						// Reference check: if the cell was rebound to a different bean while the
						// request ran, writing here would show this entry's image and brief under
						// another title.
						if (textView.getTag() != lanmuDetailNormalPartBean) {
							return;
						}
						mFinalBitmap.display(imageView,
								lanmuDetailNormalPartBean.getmModiFiedImgUrl());
						textView.setText(lanmuDetailNormalPartBean
								.getmModifiedBrief());
					}
				});
		// Every bind of an unready entry queues its own command. Scrolling an entry out and back
		// before its response arrives can therefore queue several commands for it.
		MainService.addTaskAtFirst(lanmuDetailMoreCommand);
	}

	private void setViewHolder(View convertView) {
		ViewHolder viewHolder = new ViewHolder();
		viewHolder.mVideoRecyclingImageView1 = (ImageView) convertView
				.findViewById(R.id.video_recycling_image_view_1);
		viewHolder.mVideoExtraMessageTextView1 = (TextView) convertView
				.findViewById(R.id.video_extra_message_text_view_1);
		viewHolder.mVideoTitleTextView1 = (TextView) convertView
				.findViewById(R.id.video_title_text_view_1);
		convertView.setTag(viewHolder);
	}

	private static class ViewHolder {
		private ImageView mVideoRecyclingImageView1;
		private TextView mVideoExtraMessageTextView1;
		private TextView mVideoTitleTextView1;
	}

}
