/*
 * When the view is prepared, builds metadata if none was set through setMeta, ends the preparing
 * phase on play as successful, then calls the caller's prepared listener.
 */
package com.alnonia.videotracker;

import android.media.MediaPlayer;

import com.alnonia.videotracker.entity.LiveMetaInfo;
import com.alnonia.videotracker.entity.ShiftMetaInfo;
import com.alnonia.videotracker.entity.VodMetaInfo;

class VideoViewPreparedListener implements MediaPlayer.OnPreparedListener {
	final GSVideoView view;

	VideoViewPreparedListener(GSVideoView view) {
		this.view = view;
	}

	@Override
	public void onPrepared(MediaPlayer mp) {
		// playType must be non-null here, which a successful setVideoTracker guarantees; live and
		// shift metadata carry no duration.
		if (view.metaInfo == null) {
			if (view.playType.equals(GSVideoView.PLAYTYPE_LIVE)) {
				view.metaInfo = new LiveMetaInfo();
			} else if (view.playType.equals(GSVideoView.PLAYTYPE_VOD)) {
				// VOD and ad plays both get VodMetaInfo with the duration in whole seconds by
				// integer division, so 125,900 ms from getDuration gives 125.
				view.metaInfo = new VodMetaInfo();
				((VodMetaInfo) view.metaInfo).videoDuration = mp.getDuration() / 1000L;
			} else if (view.playType.equals(GSVideoView.PLAYTYPE_SHIFT)) {
				view.metaInfo = new ShiftMetaInfo();
			} else if (view.playType.equals(GSVideoView.PLAYTYPE_VIDEOAD)) {
				view.metaInfo = new VodMetaInfo();
				((VodMetaInfo) view.metaInfo).videoDuration = mp.getDuration() / 1000L;
			}
		}
		// Runs before the caller's listener, so the preparing phase is closed even if that
		// listener throws.
		view.play.generalEndPerparing(true, view.metaInfo);
		if (view.preparedListener != null) {
			view.preparedListener.onPrepared(mp);
		}

	}
}
