/*
 * Shows downloaded HlsOffline videos in a three-column grid sized for a dialog, with cover, title,
 * watch progress and size. An edit mode shows a check mark on each item for deletion. setData
 * copies a list in, and updateItem swaps one entry matched by URL. setSelectAll marks every entry
 * and reports counts to the listener, and delSelectItem removes and returns the checked entries.
 * Apart from updateItem, none of these methods notifies the adapter, and setEnableEdit also leaves
 * refreshing to the caller.
 */
package wd.android.app.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.solnemex.R;

import com.valtazo.greendao.dbean.HlsOffline;

import java.math.BigDecimal;
import java.util.List;

import wd.android.app.tool.GlideTool;
import wd.android.app.tool.ScreenUtils;
import wd.android.app.ui.utils.TimeUtils;
import wd.android.util.util.ObjectUtil;
import wd.android.util.util.UIUtils;

public class DownloadedDialogAdapter extends
		RecyclerView.Adapter<DownloadedDialogAdapter.ViewHolder> {
	Context context;
	OnDownloadedListAdapterListern listener;
	List<HlsOffline> offlines = ObjectUtil.newArrayList();
	/**
	 * Only read while binding, so a change shows once rows are rebound.
	 */
	boolean enableEdit = false;
	private boolean flag = true;
	/**
	 * The grid spans 1545/2048 of the screen width; on a 2048 px screen that is 1545 px.
	 */
	private int baseWidth = (int) (ScreenUtils.getSWidth() * 1545f / 2048f);
	private int itemWidth;
	private int itemHeight;

	public DownloadedDialogAdapter(Context context) {
		this.context = context;
		// Three columns with four gaps of toPx(40). If toPx(40) gives 40, then (1545 - 160) / 3
		// gives 461 px.
		this.itemWidth = (int) ((baseWidth - ScreenUtils.toPx(40) * 4f) / 3f);
		// Keeps a 457:342 picture ratio. Continuing the example, 342 * 461 / 457 = 344.99,
		// truncated to 344 px.
		this.itemHeight = (int) (342f * itemWidth / 457f);
	}

	// 是否进入编辑模式
	public void setEnableEdit(boolean enable) {
		enableEdit = enable;
	}

	public void setOnDownloadedListAdapterListern(
			OnDownloadedListAdapterListern listener) {
		this.listener = listener;
	}

	public class ViewHolder extends RecyclerView.ViewHolder {
		private RelativeLayout layout;
		private TextView title;
		private ImageView pic;
		View selectBtn;
		private TextView hasWatchTv;
		private View notWatchImg;
		private TextView videoSize;
		private TextView notWatchTv;

		public ViewHolder(View view) {
			super(view);
			layout = (RelativeLayout) UIUtils.findView(view, R.id.layout);
			title = (TextView) UIUtils.findView(view, R.id.title);
			pic = (ImageView) UIUtils.findView(view, R.id.pic);
			selectBtn = UIUtils.findView(view, R.id.select_btn);

			// Sets the default picture once per holder, before any bind supplies a real cover.
			GlideTool.loadImage_default_4_3(context, pic);

			RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) pic
					.getLayoutParams();
			params.width = itemWidth;
			params.height = itemHeight;
			pic.setLayoutParams(params);

			ViewGroup.LayoutParams params2 = selectBtn.getLayoutParams();
			// The square select button is 50/342 of the picture height, so 344 gives 50 px.
			params2.width = (int) (itemHeight * 50f / 342f);
			params2.height = (int) (itemHeight * 50f / 342f);
			selectBtn.setLayoutParams(params2);

			this.hasWatchTv = (TextView) UIUtils.findView(view,
					R.id.has_watch_tv);
			this.notWatchImg = UIUtils.findView(view, R.id.not_watch_img);
			this.videoSize = (TextView) UIUtils.findView(view, R.id.video_size);
			this.notWatchTv = (TextView) UIUtils.findView(view,
					R.id.not_watch_tv);
			applySizes();
		}

		private void applySizes() {

			// Text sizes are given in pixels from ScreenUtils.toPx, so they scale with the same
			// design measures as the picture.
			title.setTextSize(TypedValue.COMPLEX_UNIT_PX,
					ScreenUtils.toPx(32) );
			RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) title
					.getLayoutParams();
			params.topMargin = ScreenUtils.toPx(12);

			hasWatchTv.setTextSize(TypedValue.COMPLEX_UNIT_PX,
					ScreenUtils.toPx( 26));

			RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) notWatchImg
					.getLayoutParams();
			params2.height = ScreenUtils.toPx(18) ;
			params2.width = ScreenUtils.toPx(18) ;

			videoSize.setTextSize(TypedValue.COMPLEX_UNIT_PX,
					ScreenUtils.toPx(26) );
			notWatchTv.setTextSize(TypedValue.COMPLEX_UNIT_PX,
					ScreenUtils.toPx(26) );
		}
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(parent.getContext()).inflate(
				R.layout.item_downloaded_dialog, parent, false);
		return new ViewHolder(view);
	}

	@Override
	public void onBindViewHolder(final ViewHolder holder, final int position) {
		final HlsOffline hlsOffline = offlines.get(position);
		// Both branches set visibility because holders are recycled and may carry state from
		// another row.
		if (enableEdit) {
			holder.selectBtn.setVisibility(View.VISIBLE);
		} else {
			holder.selectBtn.setVisibility(View.GONE);
		}

		if (hlsOffline.isChecked()) {
			holder.selectBtn
					.setBackgroundResource(R.drawable.download_deleted_selected);
		} else {
			holder.selectBtn
					.setBackgroundResource(R.drawable.download_deleted_unselected);
		}

		holder.title.setText(hlsOffline.getTitle());

		GlideTool.loadImage4_3(context, hlsOffline.getPic(), holder.pic);

		int totalDuration = hlsOffline.getTotalDuration();
		int playedDuration = hlsOffline.getPlayedDuration();

		Log.e("xsr", "totalDuration = " + totalDuration + " ,playedDuration = "
				+ playedDuration);
		// Three states. No playback shows the unwatched icon and text. Playback equal to the total
		// shows the finished label. Anything else shows the point reached, with playedDuration
		// multiplied by 1000 before formatting. Zero is tested first, so a video with total 0 and
		// played 0 counts as unwatched.
		if (playedDuration == 0) {
			holder.notWatchImg.setVisibility(View.VISIBLE);
			holder.hasWatchTv.setVisibility(View.GONE);
			holder.notWatchTv.setVisibility(View.VISIBLE);
		} else if (playedDuration == totalDuration) {
			holder.hasWatchTv.setText("已看完");
			holder.hasWatchTv.setVisibility(View.VISIBLE);
			holder.notWatchImg.setVisibility(View.GONE);
			holder.notWatchTv.setVisibility(View.GONE);
		} else {
			holder.notWatchImg.setVisibility(View.GONE);
			holder.notWatchTv.setVisibility(View.GONE);
			holder.hasWatchTv.setVisibility(View.VISIBLE);

			String s = "观看至" + TimeUtils.calculatTime(playedDuration * 1000);
			Log.e("xsr", "s = " + s);
			holder.hasWatchTv.setText(s);
		}

		// The size is divided by 1024 and labelled MB. For example, 51200 becomes 50.0, and
		// roundSize turns that into 50.01.
		holder.videoSize.setText(roundSize((hlsOffline.getTotalSize() / 1024f))
				+ "MB");
		holder.layout
				.setOnClickListener(new DownloadedDialogClickListener(this,
						hlsOffline, holder));
	}

	/**
	 * Rounds to two places, then reads the digits after the decimal point as an integer. Below 100
	 * it adds 0.01 and rounds again, so 1.5 reads 5 and gives 1.51. If that parse throws, values
	 * below 1 become 0.01.
	 */
	private double roundSize(double v) {
		double v1 = new BigDecimal(v).setScale(2, BigDecimal.ROUND_HALF_UP)
				.doubleValue();

		try {
			if (new BigDecimal(String.valueOf(v1).replaceAll("[\\d]+[\\.]",
					"")).longValue() < 100) {
				return new BigDecimal(v1 + 0.01).setScale(2,
						BigDecimal.ROUND_HALF_UP).doubleValue();

			}
		} catch (Exception e) {
			if (v1 < 1)
				v1 = 0.01;
			return v1;
		}
		return v1;
	}
	@Override
	public int getItemCount() {
		return offlines == null ? 0 : offlines.size();
	}

	/**
	 * Copies the entries into the adapter's own list. A null argument just leaves the list empty.
	 */
	public void setData(List<HlsOffline> offlines) {
		this.offlines.clear();
		if (offlines == null) {
			return;
		}
		this.offlines.addAll(offlines);
	}

	/**
	 * The first entry whose URL equals the new one is replaced in place and only that row is
	 * refreshed. No match changes nothing. The new entry's URL must be non-null.
	 */
	public void updateItem(HlsOffline offline) {
		String url = offline.getUrl();
		for (int i = 0; i < offlines.size(); i++) {
			HlsOffline off = offlines.get(i);
			if (url.equals(off.getUrl())) {
				offlines.remove(i);
				offlines.add(i, offline);
				notifyItemChanged(i);
				return;
			}
		}
	}

	// 全选
	public void setSelectAll(boolean selectAll) {
		for (int i = 0; i < offlines.size(); i++) {
			offlines.get(i).setChecked(selectAll);
		}

		// The listener must be set before this call, because it always receives the (selected,
		// total) counts.
		if (selectAll) {
			listener.getSeletedNum(offlines.size(), offlines.size());
		} else {
			listener.getSeletedNum(0, offlines.size());
		}

	}

	// 得到选中的item数量
	public int getSeltetedNum() {

		Log.e("xsr", "333333333333offlineList =  " + offlines.size());
		int num = 0;

		for (int i = 0; i < offlines.size(); i++) {
			if (offlines.get(i).isChecked()) {
				num++;
			}
		}

		return num;
	}

	public interface OnDownloadedListAdapterListern {
		void getSeletedNum(int selected, int all);

	}

	// 删除选中的item
	public List<HlsOffline> delSelectItem() {
		List<HlsOffline> list = ObjectUtil.newArrayList();
		for (int i = 0; i < offlines.size();) {
			HlsOffline offline = offlines.get(i);
			if (offline.isChecked()) {
				list.add(offlines.remove(i));
			} else {
				i++;
			}
		}
		return list;
	}
}
