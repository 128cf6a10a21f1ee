/*
 * Queues an offline download for the tapped item of the xuanji download list. A tap is dropped
 * with a toast when there is no network, or when on a non-Wi-Fi network with non-Wi-Fi downloads
 * off. It is also dropped when the row already shows its downloading or downloaded icon. Otherwise
 * the row is marked as downloading and either the alert dialog or a queued toast is shown. Then an
 * HlsOffline is filled from the list that fragment.mode selects, the download starts and a
 * download event is sent.
 */
package wd.android.app.ui.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.ImageView;

import cn.solnemex.R;

import com.valtazo.greendao.dbean.HlsOffline;
import com.telbemex.downloader.HlsOfflineHelper;

import wd.android.app.bean.LiyueaoyunDataItemListBean;
import wd.android.app.bean.VodXuanJiVideoListInfo;
import wd.android.app.helper.SettingHelper;
import wd.android.app.tool.ToastUtils;
import wd.android.app.tool.Utility;
import wd.android.app.tracker.CBoxAppAgent;
import wd.android.app.tracker.PairAttr;
import wd.android.app.ui.adapter.play_video_download_xuanji_adapter;
import wd.android.app.ui.fragment.dialog.DownloadAlertDialog;
import wd.android.custom.MainApp;

class XuanJiItemClickListener implements play_video_download_xuanji_adapter.OnItemClickLitener {

  final PlayVideoXuanjiDownloadFragment fragment;

  XuanJiItemClickListener(final PlayVideoXuanjiDownloadFragment fragment) {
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

    // The tap is blocked only when both values are false.
    if (!isAllowNoWifiDown && !isWifi) {
      ToastUtils.showGreenToast(MainApp.context,
          "非WiFi网络下缓存可能产生额外费用，若仍需缓存请到个人中心设置", 2000);
      return;
    }
    final ImageView ivDownloading = (ImageView) view.findViewById(R.id.downloading);
    final ImageView ivDownload =
        (ImageView) view.findViewById(R.id.downloaded);
    // The row's icons carry its state, so a row tapped twice stops here the second time.
    if (ivDownloading.getVisibility() == View.VISIBLE) {
      ToastUtils.showGreenToast(fragment.getContext(), "该视频正在下载", 2000);
      return;
    } else if (ivDownload.getVisibility() == View.VISIBLE) {
      ToastUtils.showGreenToast(fragment.getContext(), "该视频已下载", 2000);
      return;
    }
    ivDownloading.setVisibility(View.VISIBLE);
    final SharedPreferences pref =
        fragment.getContext().getSharedPreferences("alert",
            Context.MODE_PRIVATE);
    // The dialog shows only while noAlert is unset, and it does not hold back the download started
    // below.
    boolean istrue = pref.getBoolean("noAlert", false);
    if (!istrue) {
      final DownloadAlertDialog alert = new DownloadAlertDialog(fragment.getContext());
      alert.setListener(new XuanJiAlertListener(this));
      alert.setCancelable(false);
      alert.show();

    } else {
      ToastUtils.showGreenToast(fragment.getContext(), "该视频已加入下载队列", 2000);
    }
    final HlsOffline vodDbean = new HlsOffline();
    // Only modes 1 and 3 fill the bean. Mode 1 reads videoList and takes the set id from the item,
    // and mode 3 reads itemList and takes it from getVsetId.
    if (fragment.mode == 1) {
      final VodXuanJiVideoListInfo mData =
          fragment.videoList.get(position);
      // 视频图片url
      vodDbean.setPic(mData.getImg());
      // 视频名称
      vodDbean.setTitle(mData.getT());
      vodDbean.setVodId(mData.getVid());
      vodDbean.setSetId(mData.getVsid());
    }

    if (fragment.mode == 3) {
      final LiyueaoyunDataItemListBean mData =
          fragment.itemList.get(position);
      vodDbean.setPic(mData.getImgUrl());
      vodDbean.setTitle(mData.getTitle());
      vodDbean.setSetId(mData.getVsetId());
      vodDbean.setVodId(mData.getItemId());
    }
    // The download call sits outside the mode checks, so it runs for any mode, with an unfilled
    // HlsOffline when mode is neither 1 nor 3.
    HlsOfflineHelper.getInstance()
        .startOrResumeDownloader(fragment.albumId, fragment.channelId, vodDbean);
    PairAttr eventData =
        PairAttr.create().setPage("点播底层页").setColumn("").setPosition("").setType("下载")
            .setContentID(vodDbean.getVodId());
    CBoxAppAgent.onEvent(fragment.mActivity, vodDbean.getTitle(), eventData);
  }
}
