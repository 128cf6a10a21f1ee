/*
 * Handles both pull gestures on ContentFragment's RecyclerView list by building a TabChannels
 * request and handing it to the fragment's presenter. Pull-down branches on fragment.type. For
 * "tuijian" it clears videoList, resets page to 1, turns on both pull directions and asks for the
 * first page. For "cainixihuan" it allows pull-from-start only and asks for a list keyed by user
 * and vod id. Pull-up raises fragment.page and always asks for the next "tuijian" page, so page,
 * pageSize, listId and videoList are state shared with the fragment.
 */
package wd.android.app.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

import wd.android.app.bean.TabChannels;
import wd.android.app.global.UrlData;
import wd.android.app.helper.LoginHelper;

class ContentRefreshListener implements PullToRefreshBase.OnRefreshListener2<RecyclerView> {


    final ContentFragment fragment;

    ContentRefreshListener(ContentFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {

        if (fragment.type.equals("tuijian")) {
            fragment.refreshLayout.setMode(PullToRefreshBase.Mode.BOTH);
            // The list is emptied and page reset so that the request below asks for page 1 again.
            fragment.videoList.clear();
            fragment.page = 1;
            TabChannels tuiJianChannel = new TabChannels();
            tuiJianChannel.setName("推荐");
            String vTuiJianCid = "";
            if (fragment.videoSetInfo != null) {
                vTuiJianCid = fragment.videoSetInfo.getvSetCid();
            }
            // With no cid the parameter is left out. For example, pageSize 20, page 1 and listId L
            // give vset_url + "&n=20&p=1&l=L".
            if (TextUtils.isEmpty(vTuiJianCid)) {
                tuiJianChannel.setRequestURL(UrlData.vset_url + "&n="
                        + fragment.pageSize + "&p=" + fragment.page + "&l="
                        + fragment.listId);
            } else {
                tuiJianChannel.setRequestURL(UrlData.vset_url + "&cid="
                        + vTuiJianCid.replace("cid=", "") + "&n="
                        + fragment.pageSize + "&p=" + fragment.page + "&l="
                        + fragment.listId);
            }
            tuiJianChannel.setTabId(0);
            fragment.presenter.getVodTuiJianList(tuiJianChannel);
        }

        if (fragment.type.equals("cainixihuan")) {
            TabChannels videoList = new TabChannels();
            // Only pull-from-start stays enabled, so this list offers no pull-up paging.
            fragment.refreshLayout.setMode(PullToRefreshBase.Mode.PULL_FROM_START);

            videoList.setName("猜您喜欢");
            String vsetId = "";
            if (fragment.videoSetInfo != null) {
                vsetId = fragment.videoSetInfo.getVodId();
            }
            // getVodId may return null. Replacing it with "" keeps the text null out of the URL,
            // which then ends in userid + "/".
            if (vsetId == null) {
                vsetId = "";
            }
            String userid = LoginHelper.getInstance().getLoginRes().usrid;
            // When no user id is set, the fragment's WLAN MAC address takes its place, so a
            // request is still made.
            if (userid == null || userid.equals("")) {
                userid = fragment.getWlanMacAddress();
            }
            videoList.setRequestURL(UrlData.pad_zntj_vset_url + userid + "/"
                    + vsetId);
            videoList.setTabId(1);
            fragment.presenter.getVodCainixihuanList(videoList);
        }

    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {

        // page is raised before the URL is built, so from page 1 this requests p=2. Nothing here
        // lowers it again.
        fragment.page++;
        TabChannels tuiJianChannelLoadMore = new TabChannels();
        tuiJianChannelLoadMore.setName("推荐");
        String vTuiJianCid = "";
        if (fragment.videoSetInfo != null) {
            vTuiJianCid = fragment.videoSetInfo.getvSetCid();
        }
        if (TextUtils.isEmpty(vTuiJianCid)) {
            tuiJianChannelLoadMore.setRequestURL(UrlData.vset_url + "&n="
                    + fragment.pageSize + "&p=" + fragment.page + "&l="
                    + fragment.listId);
        } else {
            // As on pull-down, "cid=" is stripped first, so "cid=abc" or "abc" gives "&cid=abc".
            tuiJianChannelLoadMore.setRequestURL(UrlData.vset_url + "&cid="
                    + vTuiJianCid.replace("cid=", "") + "&n=" + fragment.pageSize + "&p="
                    + fragment.page + "&l=" + fragment.listId);
        }
        // Uses the same name and tab id 0 as the pull-down "tuijian" request, whatever
        // fragment.type is.
        tuiJianChannelLoadMore.setTabId(0);
        fragment.presenter.getVodTuiJianList(tuiJianChannelLoadMore);
    }



}
