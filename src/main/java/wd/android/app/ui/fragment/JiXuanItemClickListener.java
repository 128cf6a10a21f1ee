/*
 * Starts an offline download for the tapped item of the jixuan download list. A tap must pass
 * three checks in order: a network is present, the device is on Wi-Fi or non-Wi-Fi downloads are
 * allowed, and the row is not already marked as downloading or downloaded. It then marks the row
 * as downloading and shows the alert dialog unless noAlert is set. Finally it builds an HlsOffline
 * from the list that fragment.mode selects, hands it to HlsOfflineHelper and reports a download
 * event.
 */
package wd.android.app.ui.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.ImageView;

import cn.solnemex.R;

import com.valtazo.greendao.dbean.HlsOffline;
import com.telbemex.downloader.HlsOfflineHelper;

import wd.android.app.bean.AxiyouVideoDataBean;
import wd.android.app.bean.LiyueaoyunDataItemListBean;
import wd.android.app.bean.VodXuanJiVideoListInfo;
import wd.android.app.bean.VsetSelectorItemInfo;
import wd.android.app.helper.SettingHelper;
import wd.android.app.tool.ToastUtils;
import wd.android.app.tool.Utility;
import wd.android.app.tracker.CBoxAppAgent;
import wd.android.app.tracker.PairAttr;
import wd.android.app.ui.adapter.play_video_download_jixuan_adapter;
import wd.android.app.ui.fragment.dialog.DownloadAlertDialog;
import wd.android.custom.MainApp;

class JiXuanItemClickListener implements play_video_download_jixuan_adapter.OnItemClickLitener {

  final PlayVideojingxuanDownloadFragment fragment;

  JiXuanItemClickListener(final PlayVideojingxuanDownloadFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onItemClick(final View view, final int position) {
    if (!Utility.isNetworkAvailable(MainApp.context)) {
      ToastUtils.showGreenToast(MainApp.context, "网络无法连接，请检查网络设置", 2000);
      return;
    }
    boolean isAllowNoWifiDown =
        SettingHelper.getInstance().isAllowNonWifiDownLoad();

    boolean isWifi = Utility.isWifiNetworkType(MainApp.context);

    // The tap is blocked only when both values are false; on Wi-Fi, or with non-Wi-Fi downloads
    // allowed, it goes on.
    if (!isAllowNoWifiDown && !isWifi) {
      ToastUtils.showGreenToast(MainApp.context,
          "非WiFi网络下缓存可能产生额外费用，若仍需缓存请到个人中心设置", 2000);
      return;
    }
    // These icons are looked up on the tapped row's own view.
    final ImageView ivDownloading = (ImageView) view.findViewById(R.id.downloading);
    final ImageView ivDownload =
        (ImageView) view.findViewById(R.id.downloaded);
    // The row's icons serve as its download state, so a second tap on the same row stops here.
    if (ivDownloading.getVisibility() == View.VISIBLE) {
      ToastUtils.showGreenToast(fragment.getContext(), "该视频正在下载", 2000);
      return;
    } else if (ivDownload.getVisibility() == View.VISIBLE) {
      ToastUtils.showGreenToast(fragment.getContext(), "该视频已下载", 2000);
      return;
    }

    // Marking the row now means a quick repeat tap is caught by the check above.
    ivDownloading.setVisibility(View.VISIBLE);
    final SharedPreferences pref =
        fragment.getContext().getSharedPreferences("alert",
            Context.MODE_PRIVATE);
    // noAlert defaults to false, so the dialog appears until its no-alert choice is taken; the
    // download below starts whether or not the dialog is still open.
    boolean istrue = pref.getBoolean("noAlert", false);
    if (!istrue) {
      final DownloadAlertDialog alert = new DownloadAlertDialog(fragment.getContext());
      alert.setListener(new JiXuanAlertListener(this));
      alert.setCancelable(false);
      alert.show();

    } else {
      ToastUtils.showGreenToast(fragment.getContext(), "该视频已加入下载队列", 2000);
    }
    HlsOffline vodDbean = new HlsOffline();
    // Modes 1, 3 and 4 pass fragment.channelId and mode 2 passes an empty channel id. Mode 1 takes
    // the set id from the item, while modes 2 to 4 use fragment.videoSetId.
    if (fragment.mode == 1) {
      VodXuanJiVideoListInfo mData =
          fragment.videoList.get(position);
      // 视频图片url
      vodDbean.setPic(mData.getImg());
      // 视频名称
      vodDbean.setTitle(mData.getT());
      vodDbean.setVodId(mData.getVid());
      vodDbean.setSetId(mData.getVsid());
      HlsOfflineHelper.getInstance()
          .startOrResumeDownloader(fragment.albumId, fragment.channelId, vodDbean);
    }

    if (fragment.mode == 2) {
      AxiyouVideoDataBean mData =
          fragment.aixiyouList.get(position);
      // 视频图片url
      vodDbean.setPic(mData.getThumbpath());
      // 视频名称
      vodDbean.setTitle(mData.getTitle());
      vodDbean.setSetId(fragment.videoSetId);
      vodDbean.setVodId(mData.getPlayid());
      HlsOfflineHelper.getInstance()
          .startOrResumeDownloader(fragment.albumId, "", vodDbean);
    }

    if (fragment.mode == 3) {
      LiyueaoyunDataItemListBean mData =
          fragment.itemList.get(position);
      vodDbean.setPic(mData.getImgUrl());
      vodDbean.setTitle(mData.getTitle());
      vodDbean.setSetId(fragment.videoSetId);
      vodDbean.setVodId(mData.getItemId());
      HlsOfflineHelper.getInstance()
          .startOrResumeDownloader(fragment.albumId, fragment.channelId, vodDbean);
    }

    if (fragment.mode == 4) {
      VsetSelectorItemInfo mData =
          fragment.selectorList.get(position);
      vodDbean.setPic(mData.getVideoImage());
      vodDbean.setTitle(mData.getVideoTitle());
      vodDbean.setVodId(mData.getVideoPlayID());
      vodDbean.setSetId(fragment.videoSetId);
      HlsOfflineHelper.getInstance()
          .startOrResumeDownloader(fragment.albumId, fragment.channelId, vodDbean);
    }

    // For a mode other than 1 to 4 no download starts, yet the event is still sent with the unset
    // bean's id and title.
    PairAttr eventData =
        PairAttr.create().setPage("点播底层页").setColumn("").setPosition("").setType("下载")
            .setContentID(vodDbean.getVodId());
    CBoxAppAgent.onEvent(fragment.mActivity, vodDbean.getTitle(), eventData);
  }
}
