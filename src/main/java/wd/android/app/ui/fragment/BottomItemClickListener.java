/*
 * Turns a tapped item of the bottom recommendation list into a VTypeInfo and opens its detail
 * page. It first checks the network and stops with a short toast when offline. Otherwise it reads
 * the bean at the tapped position from the fragment's data and passes it, with a tracking page and
 * a breadcrumb, to QuickOpenPageHelper.
 */
package wd.android.app.ui.fragment;

import android.view.View;
import android.widget.Toast;

import cn.solnemex.R;

import wd.android.app.bean.PlayVodVideoCainixihuanListBean;
import wd.android.app.bean.VTypeInfo;
import wd.android.app.helper.QuickOpenPageHelper;
import wd.android.app.tool.Utility;
import wd.android.app.tracker.CBoxAgent;
import wd.android.app.tracker.TPage;
import wd.android.app.ui.adapter.PlayVodVideoBottomCommonFragAdapter;
import wd.android.util.util.MyLog;

class BottomItemClickListener implements PlayVodVideoBottomCommonFragAdapter.OnItemClickLitener {

  final PlayVodVideoBottomCommonFrag fragment;

  BottomItemClickListener(final PlayVodVideoBottomCommonFrag fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onItemClick(final View view, final int position) {

    //检查网络状态
    if (!Utility.isNetworkAvailable(fragment.mActivity)) {
      Toast.makeText(fragment.mActivity, fragment.mActivity.getString(R.string.network_no_available),
          Toast.LENGTH_SHORT).show();
      return;
    }

    // With no data loaded the tap does nothing; otherwise position must be a valid index into the
    // loaded list.
    if (fragment.data != null) {
      PlayVodVideoCainixihuanListBean bean =
          fragment.data.getData().getList().get(position);
      VTypeInfo v = new VTypeInfo();
      v.setVtype(bean.getVtype());

      v.setvSetCid(bean.getVsetCid());
      v.setTitle(bean.getTitle());
      v.setVodId(bean.getVid());
      v.setvSetId(bean.getVsetId());
      v.setListUrl(bean.getListUrl());
      v.setChannelId(bean.getChannelId());
      // The detail page is given the bean's big image URL, not a smaller one.
      v.setImgUrl(bean.getBigImgUrl());
      //拼接点播
      TPage page = new TPage();
      page.first = "点播底层页";
      page.sencond = "";
      page.three = "";
      // The crumb is built from the inside out: 播放页推荐 is joined with 点播, and that result is then
      // joined with 推荐.
      String crumb = CBoxAgent.appendCrumb(CBoxAgent.appendCrumb("播放页推荐", "点播"), "推荐");
      MyLog.e("面包屑路径：" + crumb);
      QuickOpenPageHelper.openVTypeDetails(fragment.mActivity, v, page, crumb);
    }

  }
}
