/*
 * Thin layer over the M3u8DownLoadTool singleton. Listing, pausing, resuming, the exit flag and
 * the DownloadManagerPro all go through that shared instance, so any state is shared with its
 * other users. Only cancelDownload does its own work, turning the view's selection entries into
 * the plain download info list the tool takes.
 */
package wd.android.app.presenter;

import android.content.Context;

import com.m3u8.M3U8FileDownloadListInfo;

import java.util.List;

import wd.android.app.bean.DownloadSelectedInfo;
import wd.android.app.ui.interfaces.IMyDownoadView2;
import wd.android.common.download.DownloadManagerPro;
import wd.android.common.download.M3u8DownLoadTool;
import wd.android.framework.BasePresenter;
import wd.android.util.util.ObjectUtil;

/**
 * M3U8 下载页面的 presenter 层。
 */
public class MyDownloadPresenter2 extends BasePresenter {

	private Context context;
	private IMyDownoadView2 view;

	public MyDownloadPresenter2(Context context) {
		this.context = context;
	}

	/**
	 * 界面退出
	 * 
	 * @param mIsFragExit
	 */
	public void setFragExit(boolean mIsFragExit) {
		M3u8DownLoadTool.getInstance().setFragExit(mIsFragExit);
	}

	/**
	 * 得到下载列表
	 */
	public void getM3U8DowloadList(int statue,
			M3u8DownLoadTool.GetM3U8DowloadListListern listern) {
		// statue is passed unchanged, and the list arrives through listern rather than as a return
		// value.
		M3u8DownLoadTool.getInstance().getM3U8DowloadList(statue, listern);
	}

	/**
	 * 暂停下载
	 * 
	 * @param items
	 */
	public void pauseDownload(List<M3U8FileDownloadListInfo> items) {
		M3u8DownLoadTool.getInstance().pauseDownload(items);
	}

	/**
	 * 继续下载
	 * 
	 * @param items
	 */
	public void resumeDownload(List<M3U8FileDownloadListInfo> items) {
		M3u8DownLoadTool.getInstance().resumeDownload(items);
	}

	/**
	 * 取消下载
	 * 
	 * @param itemsS
	 */
	public void cancelDownload(List<DownloadSelectedInfo> itemsS) {
		// Null or empty input sends nothing. Otherwise the tool is always called, even with an
		// empty list when no entry is selected.
		if (itemsS != null && itemsS.size() > 0) {
			List<M3U8FileDownloadListInfo> items = null;
			items = ObjectUtil.newArrayList();
			M3U8FileDownloadListInfo mM3U8FileDownloadListInfo = null;
			for (int i = 0; i < itemsS.size(); i++) {
				DownloadSelectedInfo mDownloadSelectedInfo = itemsS.get(i);
				// Null entries and entries without download info are skipped, and of the rest only
				// selected ones are kept: [null, unselected A, selected B] yields [B].
				if (mDownloadSelectedInfo == null
						|| mDownloadSelectedInfo.getmM3U8FileDownloadListInfo() == null) {
					continue;
				} else {

					if (mDownloadSelectedInfo.isSelected()
							&& mDownloadSelectedInfo
									.getmM3U8FileDownloadListInfo() != null) {
						mM3U8FileDownloadListInfo = mDownloadSelectedInfo
								.getmM3U8FileDownloadListInfo();
						items.add(mM3U8FileDownloadListInfo);
					}
				}
			}
			M3u8DownLoadTool.getInstance().cancelDownload(items);
		}
	}

	@Override
	protected void initData() {

	}

	@Override
	protected void releaseData() {

	}

	@Override
	protected void notifyNetworkAvailable(boolean isAvailable, int networkType) {
	}

	public void setmIMyDownoadView(IMyDownoadView2 myDownoadView2) {
		this.view = myDownoadView2;
	}

	public DownloadManagerPro getmDownloadManager() {
		return M3u8DownLoadTool.getInstance().getmDownloadManager();
	}
}
