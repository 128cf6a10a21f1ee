/*
 * Collects playback statistics during the playing state. When the video is ready, beginHandle
 * starts java.util.Timer threads: a 100 ms clip tracker picked by play command (ClipPositionTask
 * or ClipDateTask), plus 1000 ms bitrate and framerate ticks; endHandle cancels them and records a
 * closing bitrate sample. The tasks call back into updatePosition, updateClipByDate, recordBitrate
 * and checkFramerate, which share lastPosition, currentClipView, lastDate and lastBitrateTime and
 * write into playLogic's video result.
 */
package com.alnonia.videotracker.core;

import com.alnonia.videotracker.debug.TrackerLog;

import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

class PlayingTimerLogic extends StateHandler {
	public PlayingTimerLogic(PlayLogic play) {
		super(play);
		begun = false;
		ended = false;
	}

	private Timer positionTimer = null;
	private Timer bitrateTimer = null;
	private Timer framerateTimer = null;

	final void checkFramerate() {
		playLogic.checkFramerate();
	}

	private ClipViewStat currentClipView = null;
	private double lastPosition = 0;
	private Date lastDate = null;
	/**
	 * Largest forward step between two samples still counted as viewing; a bigger jump, or any
	 * backward move, counts as a seek and adds nothing.
	 */
	private double tolerance = 0.5D;
	private final int positionIntervalMs = 100;
	private final int bitrateIntervalMs = 1000;
	private final int framerateIntervalMs = 1000;
	private Date lastBitrateTime = new Date();

	final void recordBitrate() {
		int kbps = 0;
		Date curDate = new Date();
		kbps = playLogic.getCurrentBitrate();
		// Milliseconds since the previous sample, e.g. about 1000 for a regular tick and about 0
		// for the first tick after beginHandle.
		double timestamp = (double) (curDate.getTime() - lastBitrateTime.getTime());
		playLogic.getVideoResult().addBitrateKbps(kbps, timestamp);
		lastBitrateTime = curDate;
	}

	/**
	 * 修改对应片段的观看时间比
	 * 
	 * @param curPos
	 *            当前视频播放位置
	 * @param curClip
	 *            当前视频播放片段
	 */
	private void accumulateClipTime(double curPos, ClipViewStat curClip) {
		// only count normal forward playback, not seeks
		if (curPos > lastPosition && (curPos - lastPosition) < tolerance) {
			double clipLength = playLogic.getVideoResult().getClipLength();

			// if clip is not avalible
			if ((clipLength < 0.01) || (currentClipView == null)) {
				return;
			}

			// Clip n covers positions n*clipLength up to (n+1)*clipLength, and viewed time is
			// added as a fraction of one clip.
			if (curClip.getClipId() == currentClipView
					.getClipId()) {
				// during single clip
				curClip.addViewedTime((curPos - lastPosition) / clipLength);
			} else {
				// switch to multi clips
				double cur = (currentClipView.getClipId() + 1) * clipLength;
				// Crossing a boundary splits the step: with clipLength 10, lastPosition 9.8 and
				// curPos 10.1, clip 0 gets 0.2/10 = 0.02 and clip 1 gets 0.1/10 = 0.01.
				double prevViewedLength = cur - lastPosition;

				currentClipView.addViewedTime(prevViewedLength
						/ clipLength);

				double curViewedLength = curPos
						- (curClip.getClipId() * clipLength);

				curClip.addViewedTime(curViewedLength / clipLength);

				// Clips skipped over whole in one step count as fully viewed; ids with no clip are
				// ignored.
				for (int clipId = currentClipView.getClipId() + 1; clipId < curClip
						.getClipId(); clipId++) {
					ClipViewStat cv = playLogic.getVideoResult()
							.GetClipViewByIndex(clipId);

					if (cv != null) {
						cv.addViewedTime(1);
					}
				}
			}
		}
	}

	final void updatePosition() {
		double pos = playLogic.getVideoPosition();

		ClipViewStat clip = playLogic.getVideoResult().GetClipViewByPosition(pos);

		if (clip != null) {
			accumulateClipTime(pos, clip);

			// Only moved when a clip is found, so positions outside every clip keep the old
			// baseline.
			currentClipView = clip;
			lastPosition = pos;
		}
	}

	/**
	 * Date-based tracking: a change of the player's date flushes clip views through
	 * createClipViews before counting resumes for the new date.
	 */
	final void updateClipByDate() {
		Date date = playLogic.getVideoDate();
		double pos = playLogic.getVideoPosition();

		ClipViewStat clip = playLogic.getVideoResult().GetClipViewByPosition(pos);

		if (clip != null) {
			if (lastDate == null) {
				// 向VideoResult赋值clipViewDate
				playLogic.getVideoResult().clipViewDate = date;
				// record first clipViewBegin
				playLogic.getVideoResult().clipViewBegin = (int) Math
						.floor(playLogic.getVideoPosition() / 60);
			} else if (date.getTime() != lastDate.getTime()) {
				// date changed, create the clip views of the previous date
				playLogic.getVideoResult().createClipViews();

				// 向VideoResult赋值clipViewDate
				playLogic.getVideoResult().clipViewDate = date;
			} else {
				// within same date, accumulate
				accumulateClipTime(pos, clip);
			}

			// The baseline moves in every branch, so the step during which the date changes is
			// counted toward no clip.
			lastDate = date;
			currentClipView = clip;
			lastPosition = pos;
		}
	}

	@Override
	public void beginHandle(String param) {
		TrackerLog.i("Info", "Playing状态开始");
		super.beginHandle(param);
		if (playLogic.getIsVideoReady()) {
			// 开始播放状态计时器
			playLogic.getVideoResult().startPlayingTimer();

			// For these two commands no clip tracking timer starts; bitrate and framerate timers
			// still run.
			if ((playLogic.getPlayCmd() != "lvpl")
					&& (playLogic.getPlayCmd() != "adpl")) {
				lastPosition = playLogic.getVideoPosition();
				currentClipView = playLogic.getVideoResult().GetClipViewByPosition(
						lastPosition);
				// 开始Position计时器
				positionTimer = new Timer();

				TimerTask task = null;

				if (playLogic.getPlayCmd() == "vopl") {
					// VOD用位置计时器进行统计
					task = new ClipPositionTask(this);
				} else if (playLogic.getPlayCmd() == "sfpl") {
					// 非VOD用日期计时器进行统计
					task = new ClipDateTask(this);
					lastDate = playLogic.getVideoResult().clipViewDate;
				}

				// Delay 0 runs the first tick at once, on the timer's own thread rather than the
				// caller's.
				positionTimer.schedule(task, 0, positionIntervalMs);
			}

			// 开始Bitrate计时器
			lastBitrateTime = new Date();
			bitrateTimer = new Timer();
			bitrateTimer.schedule(new BitrateTickTask(this), 0,
					bitrateIntervalMs);
			// 开始framerate计时器
			framerateTimer = new Timer();
			framerateTimer.schedule(new FramerateTickTask(this), 0,
					framerateIntervalMs);
		}
	}

	@Override
	public void endHandle(String param) {
		TrackerLog.i("Info","Playing状态结束");
		super.endHandle(param);
		if (playLogic.getIsVideoReady()) {
			// 停止播放状态计时器
			playLogic.getVideoResult().stopPlayingTimer();

			// 停止Position计时器
			if (positionTimer != null) {
				positionTimer.cancel();
				positionTimer = null;
			}

			// 停止Bitrate计时器
			if (bitrateTimer != null) {
				bitrateTimer.cancel();
				bitrateTimer = null;
			}

			// 记录End状态的bitrate
			int kbps;
			// Closes the last partial interval: ending 400 ms after the previous tick adds a
			// sample with duration 400, taken after the bitrate timer is cancelled.
			Date curDate = new Date();
			kbps = playLogic.getCurrentBitrate();
			double timestamp = (double) (curDate.getTime() - lastBitrateTime
					.getTime());
			playLogic.getVideoResult().addBitrateKbps(kbps, timestamp);
			lastBitrateTime = curDate;

			if (framerateTimer != null) {
				framerateTimer.cancel();
				framerateTimer = null;
			}
		}
	}
}
