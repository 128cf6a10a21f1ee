/*
 * Loads an interactive live page's detail and splits it into pieces for the view: the player area,
 * the right-hand tabs, the bottom section and the tab header. loadData shows the loading view and
 * requests the detail. Each refresh method reads one HuDongLiveInfo and passes a new bean, or
 * picks a view method, for its piece. loadProgramData separately requests seven-day program data
 * and remembers the last live id in programId, so a repeated id sends no request.
 */
package wd.android.app.presenter;

import android.content.Context;
import android.text.TextUtils;

import java.util.List;

import wd.android.app.bean.HuDongLiveInfo;
import wd.android.app.bean.VideoHuDongBottomInfo;
import wd.android.app.bean.VideoHuDongRightTabInfo;
import wd.android.app.bean.VideoHuDongTabInfo;
import wd.android.app.bean.VideoHuDongTopInfo;
import wd.android.app.model.ProgrameModel;
import wd.android.app.model.VideoHuDongLiveFragmentModel;
import wd.android.app.model.interfaces.IProgrameModel;
import wd.android.app.model.interfaces.IVideoHuDongLiveFragmentModel;
import wd.android.app.tool.Utility;
import wd.android.app.ui.interfaces.IVideoHuDongLiveFragmentView;
import wd.android.framework.BasePresenter;
import wd.android.util.util.MyLog;
import wd.android.util.util.ObjectUtil;

public class VideoHuDongLiveFragmentPresenter extends BasePresenter {

	IVideoHuDongLiveFragmentView view;
	private IVideoHuDongLiveFragmentModel model;
	private Context context;
	private final IProgrameModel programeModel;
	private String programId;

	public VideoHuDongLiveFragmentPresenter(Context context, IVideoHuDongLiveFragmentView view) {
		this.context = context;
		this.view = view;
		model = new VideoHuDongLiveFragmentModel();
		programeModel = new ProgrameModel();
	}

	@Override
	protected void initData() {
	}

	public void loadData(String url) {
		MyLog.e("互动直播详情Url = " + url);
		view.dispLoadingViewI();
		model.requestDetailData(url, new VideoHuDongLiveDataListener(this));
	}

	@Override
	protected void releaseData() {

	}

	@Override
	protected void notifyNetworkAvailable(boolean available, int flag) {

	}

	/**
	 * Copies the player fields into a VideoHuDongTopInfo and picks the player mode from liveType.
	 * A liveType other than "1", "2" or "3", including null, refreshes nothing.
	 */
	final void refreshTopView(HuDongLiveInfo bean) {
		String liveType = bean.getLiveType();
		String liveUrl = bean.getLiveUrl();
		String liveTitle = bean.getLiveTitle();
		String liveImage = bean.getLiveImage();
		String width = bean.getWidth();
		String height = bean.getHeight();
		String liveRate = bean.getLiveRate();

		VideoHuDongTopInfo info = new VideoHuDongTopInfo();
		info.setLiveRate(liveRate);
		info.setLiveUrl(liveUrl);
		info.setLiveTitle(liveTitle);
		info.setLiveImage(liveImage);
		info.setWidth(width);
		info.setHeight(height);
		if (TextUtils.equals("1", liveType)) {//1：轮播图
			view.refreshCBoxVideoViewImg(info, true);
		} else if (TextUtils.equals("2", liveType)) {//2：直播
			view.refreshCBoxVideoViewLive(info, true);
		} else if (TextUtils.equals("3", liveType)) {//3：直播回看
			view.refreshCBoxVideoViewVod(info, true);
		}
	}

	final void refreshRightTabs(HuDongLiveInfo bean) {
		String msgFlag = bean.getMsgFlag();
		String topicFlag = bean.getTopicFlag();
		String interactFlag = bean.getInteractFlag();

		// Tabs are appended in a fixed order: message, topic, interaction. The topic slot is
		// always filled: as type 1 when topicFlag is "1", otherwise as type 2 without a refresh
		// time. Example: msgFlag "1", topicFlag "0" and interactFlag "1" give types 0, 2, 3.
		List<VideoHuDongRightTabInfo> mTitles2 = ObjectUtil.newArrayList();
		if (TextUtils.equals("1", msgFlag)) {
			VideoHuDongRightTabInfo info = new VideoHuDongRightTabInfo();
			info.setTitle(bean.getMsgTag());
			info.setLiveId(bean.getLiveId());
			info.setType(0);
			// The refresh string is turned into a long by Utility.getLongFromString before it is
			// stored on the tab.
			info.setRefreshTime(Utility.getLongFromString(bean.getRefresh()));
			mTitles2.add(info);
		}
		if (TextUtils.equals("1", topicFlag)) {
			VideoHuDongRightTabInfo info = new VideoHuDongRightTabInfo();
			info.setTitle(bean.getTopicTag());
			info.setLiveId(bean.getLiveId());
			info.setType(1);
			info.setRefreshTime(Utility.getLongFromString(bean.getRefresh()));
			mTitles2.add(info);
		} else {
			VideoHuDongRightTabInfo info = new VideoHuDongRightTabInfo();
			info.setTitle(bean.getTopicTag());
			info.setLiveId(bean.getLiveId());
			info.setType(2);
			mTitles2.add(info);
		}
		if (TextUtils.equals("1", interactFlag)) {
			VideoHuDongRightTabInfo info = new VideoHuDongRightTabInfo();
			info.setTitle(bean.getInteractTag());
			// The interaction tab carries its URL instead of a live id.
			info.setInteractUrl(bean.getInteractUrl());
			info.setType(3);
			mTitles2.add(info);
		}
		view.refreshRightFragment(mTitles2);
	}

	final void refreshBottomView(HuDongLiveInfo bean) {
		String remarkFlag = bean.getRemark();

		VideoHuDongBottomInfo info = new VideoHuDongBottomInfo();
		info.setLiveId(bean.getLiveId());
		info.setLiveUrl(bean.getLiveUrl());
		info.setWhichTag(bean.getWhichTag());
		info.setWhichFlag(bean.getWhichFlag());
		info.setLiveList(bean.getLiveList());

		// remark "1" and "2" choose their own bottom fragments. Any other value, including null,
		// takes the fallback, which receives no data.
		if (TextUtils.equals("1", remarkFlag)) {
			view.refreshBottomRemark1Fragment(info);
		} else if (TextUtils.equals("2", remarkFlag)) {
			view.refreshBottomRemark2Fragment(info);
		} else {
			view.refreshBottomRemarkOtherFragment();
		}
	}

	/**
	 * Copies the header fields into a VideoHuDongTabInfo, with no branching.
	 */
	final void refreshTabView(HuDongLiveInfo bean) {
		VideoHuDongTabInfo info = new VideoHuDongTabInfo();
		info.setCovertitle(bean.getCovertitle());
		info.setLiveDate(bean.getLiveDate());
		info.setLiveId(bean.getLiveId());
		info.setLiveState(bean.getLiveState());
		info.setCountFlag(bean.getCountFlag());
		info.setLiveUrl(bean.getLiveUrl());
		view.refreshTabFragment(info);
	}

	public void loadProgramData(String liveId) {
		// TextUtils.equals treats two nulls as equal, so a null liveId before any id was stored
		// requests nothing. programId is set before the reply arrives, so calling again with the
		// same id sends nothing, even while the first request is still pending.
		if (!TextUtils.equals(liveId, programId)) {
			programId = liveId;
			programeModel.requestProgrameSevenDayData(liveId, new VideoHuDongLiveProgramListener(this));
		}
	}

}
