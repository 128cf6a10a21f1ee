/*
 * Declares callbacks to toggle loading and show a typed no-result state. Others fill an adapter
 * and update a card from RecycleViewItemData, refresh a VideoSetBriefInfo and request playback.
 */
package wd.android.app.ui.interfaces;

import java.util.List;

import wd.android.app.bean.RecycleViewItemData;
import wd.android.app.bean.VideoSetBriefInfo;
import wd.android.app.ui.card.ResultCard;

public interface IVideoSetBottomComFragmentView2 {
    void dispLoadingHint();

    void hideLoadingHint();

    void dispNoResult(ResultCard.ResultType resultType);

    void refreshAdapter(List<RecycleViewItemData> videoCaiNiXiHuanInfoList);
    void refreshSeletorCard(int position, RecycleViewItemData recycleViewItemData);

    void refreshVideoSetBriefInfo(VideoSetBriefInfo videoSetBriefInfo);

    /**
     * Playback is requested with four strings, in the order type, title, image URL and web URL.
     */
    void playVideo(String type, String title, String imgUrl, String webUrl);
}
