/*
 * Position-indexed contract through which a list card reads item images, titles, ids, share links
 * and playback info, and tracks one checked position via setCheck, isCheck and getCheckPosition.
 */
package wd.android.app.ui.card;

import java.util.List;

import wd.android.app.player.bean.PlayVideoInfo;

public interface IRecycleViewItemDataAdapter<T> {
    int getCount();

    boolean isCheck(int position);

    void setCheck(int position);

    int getCheckPosition();

    String getImgUrl(int position);

    String getItemTitle(int position);

    String getVodId(int position);

    PlayVideoInfo getPlayVideoInfo(int postion);

    String getCardTitle();

    String getShareUrl(int postion);

    List<T> getList();

    String getVideoNameType(int position);
}
