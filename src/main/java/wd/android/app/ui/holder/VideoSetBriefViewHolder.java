/*
 * Looks up the VideoSetBriefCard in its item view once and exposes it as a public field for
 * binding.
 */
package wd.android.app.ui.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.solnemex.R;

import wd.android.app.ui.card.VideoSetBriefCard;
import wd.android.util.util.UIUtils;

public class VideoSetBriefViewHolder extends RecyclerView.ViewHolder {

    public VideoSetBriefCard mVideoSetBriefCard;

    public VideoSetBriefViewHolder(View itemView) {
        super(itemView);
        mVideoSetBriefCard = (VideoSetBriefCard) UIUtils.findView(itemView, R.id.videoSetBriefCard);
    }
}
