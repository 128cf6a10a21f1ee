/*
 * Shows the downloaded-videos page as a four-column grid of DownloadedInfo groups. A group with an
 * empty setId stands for a single video and takes its title and cover from its first HlsOffline. A
 * group with a setId shows the set's title, cover, header strip and video count. Every bind
 * reports the selected count to the listener, and edit mode marks groups for delete. The adapter
 * also keeps an OfflineVideoDialog with the position it belongs to, and binding either dismisses
 * it or refreshes it with that group.
 */
package wd.android.app.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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

import java.util.List;

import wd.android.app.bean.DownloadedInfo;
import wd.android.app.tool.GlideTool;
import wd.android.app.tool.ScreenUtils;
import wd.android.app.ui.fragment.dialog.OfflineVideoDialog;
import wd.android.framework.ui.FragmentHelper;
import wd.android.util.util.ObjectUtil;
import wd.android.util.util.UIUtils;

public class DownloadedFragmentAdapter extends
		RecyclerView.Adapter<DownloadedFragmentAdapter.ViewHolder> {
	Context context;
	OnDownloadedListAdapterListern listener;
	List<DownloadedInfo> infos = ObjectUtil.newArrayList();
	boolean enableEdit = false;
	private boolean flag = true;
	/**
	 * Placeholder sizes that the constructor replaces.
	 */
	private int itemWidth = 200;
	private int itemHeight = 300;
	FragmentHelper fragmentHelper;
	/**
	 * Compared during binding with the item count plus one to decide whether the open dialog is
	 * dismissed.
	 */
	int dialogCount;
	int dialogPosition;
	OfflineVideoDialog dialog;
	OfflineVideoDialog.OnDeleteListener deleteListener;

	public DownloadedFragmentAdapter(Context context,
			FragmentHelper fragmentHelper) {
		this.context = context;
		this.fragmentHelper = fragmentHelper;
		// Four columns with five gaps of toPx(36). On a 2048 px screen where toPx(36) is 36, (2048
		// - 180) / 4 gives 467 px. The height is 337 * 467 / 450, about 349 px.
		this.itemWidth = (int) ((ScreenUtils.getSWidth() - ScreenUtils
				.toPx(36) * 5f) / 4f);
		this.itemHeight = (int) (337f * itemWidth / 450f);
	}

	// 是否进入编辑模式
	public void setEnableEdit(boolean enable) {
		// Entering edit mode clears every check and leaving it checks every group. Both paths call
		// the listener, so it must be set first.
		enableEdit = enable;
		if (enableEdit) {
			setSelectAll(false);
		} else {
			setSelectAll(true);
		}
	}

	public void setOnDeleteListener(OfflineVideoDialog.OnDeleteListener onDeleteLisntener) {
		deleteListener = onDeleteLisntener;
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
		private TextView videoNum;
		private RelativeLayout rlVideoNum;
		private ImageView ivHeader;

		public ViewHolder(View view) {
			super(view);
			layout = (RelativeLayout) UIUtils.findView(view, R.id.layout);
			title = (TextView) UIUtils.findView(view, R.id.title);
			pic = (ImageView) UIUtils.findView(view, R.id.pic);
			ivHeader = (ImageView) UIUtils.findView(view, R.id.iv_header);
			selectBtn = UIUtils.findView(view, R.id.select_btn);

			ViewGroup.LayoutParams params = pic.getLayoutParams();
			params.width = itemWidth;
			params.height = itemHeight;
			pic.setLayoutParams(params);
			GlideTool.loadImage_default_4_3(context, pic);

			ViewGroup.LayoutParams params1 = ivHeader.getLayoutParams();
			params1.width = itemWidth;
			// The header strip is 12/337 of the picture height, so 349 gives 12 px.
			params1.height = (int) (itemHeight * 12f / 337f);
			ivHeader.setLayoutParams(params1);

			ViewGroup.LayoutParams params2 = selectBtn.getLayoutParams();
			// The square select button is 50/337 of the picture height, so 349 gives 51 px.
			params2.width = (int) (itemHeight * 50f / 337f);
			params2.height = (int) (itemHeight * 50f / 337f);
			selectBtn.setLayoutParams(params2);

			videoNum = (TextView) UIUtils.findView(view, R.id.video_num);
			rlVideoNum = (RelativeLayout) UIUtils.findView(view,
					R.id.rl_video_num);
			applySizes();
		}

		private void applySizes() {
			RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) title
					.getLayoutParams();
			params.topMargin = ScreenUtils.toPx(12) ;
			title.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(32));

			videoNum.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(28));
			videoNum.setPadding(0, 0, ScreenUtils.toPx(20) , 0);
			rlVideoNum.getLayoutParams().height = ScreenUtils.toPx(54);
		}
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(parent.getContext()).inflate(
				R.layout.item_downloaded, parent, false);
		return new ViewHolder(view);
	}

	@Override
	public void onBindViewHolder(final ViewHolder holder, final int position) {
		// Reports the count on every bind, so the listener must be non-null before the first row
		// is bound.
		listener.getSeletedNum(getSeltetedNum(), infos.size());
		// Reset to visible here, then set again below by whether the group has a set id.
		holder.ivHeader.setVisibility(View.VISIBLE);
		holder.rlVideoNum.setVisibility(View.VISIBLE);
		final DownloadedInfo info = infos.get(position);
		Log.e("xsr","position = "+position+" , setid = "+info.getSetId());

		if (enableEdit) {
			holder.selectBtn.setVisibility(View.VISIBLE);
		} else {
			holder.selectBtn.setVisibility(View.GONE);
		}

		if (info.isChecked()) {
			holder.selectBtn
					.setBackgroundResource(R.drawable.download_deleted_selected);
		} else {
			holder.selectBtn
					.setBackgroundResource(R.drawable.download_deleted_unselected);
		}
		// Two lines are restored on every bind before the last-row runnables below are posted for
		// recycled holders.
		holder.title.setLines(2);
		if (TextUtils.isEmpty(info.getSetId())) {
			// Reads the first video of the group, so every group must hold at least one video.
			HlsOffline hlsOffline = this.infos.get(position).getList().get(0);
			String title = hlsOffline.getTitle();
			holder.title.setText(title);
		} else {
			String name = this.infos.get(position).getList().get(0)
					.getSetTitle();
			holder.title.setText(name);
		}
		TextView tv = holder.title;
		int count = infos.size();
		final int LINE_NUM_COUNT = 4;
		// number of items in the incomplete last row
		int i = count - count / LINE_NUM_COUNT * 4;
		// With 10 items, i = 10 - 8 = 2, so positions 8 and 9 post the first runnable. With 8
		// items i is 0 and this never holds, and the next branch posts the second runnable for
		// positions 4 to 7.
		if (position >= count - i) {
			Log.e("xsr", "position = " + position + ", count - i = "
					+ (count - i));
			tv.post(new DownloadedFragmentLineLimitRunnable(this, tv));

		} else if (count % 4 == 0) {
			if (position >= count - 4) {
				tv.post(new DownloadedFragmentLineLimitRunnable2(this, tv));
			}
		}

		if (TextUtils.isEmpty(info.getSetId())) {
			holder.ivHeader.setVisibility(View.INVISIBLE);
			holder.rlVideoNum.setVisibility(View.INVISIBLE);
		} else {
			holder.ivHeader.setVisibility(View.VISIBLE);
			holder.rlVideoNum.setVisibility(View.VISIBLE);
			int videoCount = this.infos.get(position).getList().size();
			holder.videoNum.setText("已缓存" + videoCount + "个视频");
		}

		if (TextUtils.isEmpty(info.getSetId())) {
			HlsOffline offline = this.infos.get(position).getList().get(0);
			GlideTool.loadImage4_3(context, offline.getPic(), holder.pic);
		} else {
			String setCover = this.infos.get(position).getList().get(0)
					.getSetCover();
			Log.e("xsr", "setCover = " + setCover);
			GlideTool.loadImage4_3(context, setCover, holder.pic);
		}
		Log.e("xsr", "offlineList.size() = " + infos.size() + "size = "
				+ dialogCount);
		// When dialogCount is exactly one more than the current item count, the dialog is
		// dismissed and released. Otherwise the dialog open for this position
		// is refreshed with its group.
		if (dialog != null
				&& dialogCount == infos.size() + 1) {
			// Clearing the reference makes later binds skip this branch and the refresh below.
			dialog.dismiss();
			dialog = null;
			holder.layout.setOnClickListener(new DownloadedFragmentClickListener(
					this, info, holder, position));
		} else {
			if ((dialog != null)&&(dialogPosition == position)) {
				Log.e("xsr", "dialog");
				// Refreshes the open dialog with the group at the position it was opened for.
				dialog.setData(info);
			}
			holder.layout.setOnClickListener(new DownloadedFragmentClickListener(
					this, info, holder, position));
		}
	}

	@Override
	public int getItemCount() {
		return infos == null ? 0 : infos.size();
	}

	public void setData(List<DownloadedInfo> setInfo) {
		Log.e("xsr", "setData, offlines"+setInfo+"dialog = "+dialog);
		this.infos.clear();
		// An empty or null list clears the rows and dismisses any open dialog. The adapter is not
		// notified here.
		if (setInfo == null || setInfo.size() <= 0) {
			Log.e("xsr", "dialog = " + dialog);
			if (dialog != null) {
				Log.e("xsr", "dismiss");
				dialog.dismiss();
			}
		} else {
			this.infos.addAll(setInfo);
			Log.e("xsr", "offlineList = "+this.infos);
		}

	}

	// 全选
	public void setSelectAll(boolean selectAll) {
		for (int i = 0; i < infos.size(); i++) {
			DownloadedInfo info = infos.get(i);
			// Both the group flag and each video's flag are set, so the group and its videos agree
			// on what is checked.
			info.setChecked(selectAll);
			List<HlsOffline> list = info.getList();
			for (int j = 0; j < list.size(); j++) {
				list.get(j).setChecked(selectAll);
			}
		}
		if (selectAll) {
			listener.getSeletedNum(infos.size(), infos.size());
		} else {
			listener.getSeletedNum(0, infos.size());
		}

	}

	// 得到选中的item数量
	public int getSeltetedNum() {
		int num = 0;
		for (int i = 0; i < infos.size(); i++) {
			if (infos.get(i).isChecked()) {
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
		List<DownloadedInfo> removedGroups = ObjectUtil.newArrayList();
		// The first pass removes checked groups, advancing only when a group is kept. The second
		// pass flattens their videos in group order. The return value is videos, not groups, and
		// no notify call is made.
		for (int i = 0; i < infos.size();) {
			DownloadedInfo info = infos.get(i);
			if (info.isChecked()) {
				removedGroups.add(infos.remove(i));
			} else {
				i++;
			}
		}

		for (int j = 0; j < removedGroups.size(); j++) {
			DownloadedInfo downladedInfo = removedGroups.get(j);
			List<HlsOffline> groupVideos = downladedInfo.getList();
			for (int k = 0; k < groupVideos.size(); k++) {
				list.add(groupVideos.get(k));
			}
		}
		return list;
	}
}
