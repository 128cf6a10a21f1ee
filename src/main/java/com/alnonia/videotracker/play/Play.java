/*
 * Forwards one play's tracking calls to a shared PlayLogic: events, loading, state, page details,
 * errors and ads. Most methods catch any exception and pass its message to SDKErrorReporter, then
 * return a default (-1 or false). Loading is expected to start with beginPerparing and finish with
 * generalEndPerparing. endPlay marks the play ended, notifies the VideoTracker singleton and ends
 * the logic. Ads made by newVideoAdPlay are registered both with the tracker and with this play's
 * logic, and their end is reported back through notifyChildPlayEnd.
 */
package com.alnonia.videotracker.play;

import android.content.Context;

import com.alnonia.videotracker.VideoTracker;
import com.alnonia.videotracker.core.AdvStatusInfo;
import com.alnonia.videotracker.core.PlayLogic;
import com.alnonia.videotracker.debug.TrackerLog;
import com.alnonia.videotracker.entity.MetaInfo;
import com.alnonia.videotracker.entity.VideoInfo;
import com.alnonia.videotracker.provider.IVodInfoProvider;
import com.alnonia.videotracker.util.SDKErrorReporter;
import com.alnonia.videotracker.util.UniqueIDGenerator;

public class Play {
    private String playId = null;
    private String videoId = null;
    private String accountId = null;
    private String accountKey = null;
    private Boolean isEnded = false;
    /**
     * Set once by the constructor from the caller or subclass, and read by every forwarding
     * method; a null here makes each guarded call report an error and return its default.
     */
    protected PlayLogic _playLogic = null;
    private Context context = null;

    //Constructor functions
    public Play(String pId, String vId, String aId, String aKey, VideoInfo vi, PlayLogic logic, Context context) {
        // A null VideoInfo is only logged; the ids, logic and context are still stored, and the
        // VideoInfo itself is not kept on this object.
        try {
            //Build a new play to track specified video
            if (vi == null) {
                TrackerLog.e("Error","Parameter videoInfo should not be null.");
            }

            this.playId = pId;
            this.videoId = vId;
            this.accountId = aId;
            this.accountKey = aKey;
            this._playLogic = logic;
            this.context = context;

        }
        catch (Exception ex) {
            SDKErrorReporter.getInstance().Report((ex.getMessage()));
        }
    }

    /**
     * Uses "-" for type and action and 1 for value; returns the id that PlayLogic gives the event,
     * or -1 if the logic throws, and that id is what endEvent expects.
     */
    public int beginEvent(String eName) {
        int eventId = -1;
        try {
            eventId = _playLogic.beginEvent(eName, "-", "-", 1);
        }
        catch (Exception ex) {
            SDKErrorReporter.getInstance().Report(ex.getMessage());
        }
        return eventId;
    }

    /**
     * Same as beginEvent(eName) but with the caller's value in place of 1.
     */
    public int beginEvent(String eName, int eVal) {
        int eventId = -1;
        try {
            eventId = _playLogic.beginEvent(eName, "-", "-", eVal);
        }
        catch (Exception ex) {
            SDKErrorReporter.getInstance().Report(ex.getMessage());
        }
        return eventId;
    }

    /**
     * Same as beginEvent(eName) but with the caller's type in place of the first "-".
     */
    public int beginEvent(String eName, String eType) {
        int eventId = -1;
        try {
            eventId = _playLogic.beginEvent(eName, eType, "-", 1);
        }
        catch (Exception ex) {
            SDKErrorReporter.getInstance().Report(ex.getMessage());
        }
        return eventId;
    }

    public int beginEvent(String eName, String eType, String eAction, int eVal) {
        int eventId = -1;
        try {
            eventId = _playLogic.beginEvent(eName, eType, eAction, eVal);
        }
        catch (Exception ex) {
            SDKErrorReporter.getInstance().Report(ex.getMessage());
        }
        return eventId;
    }

    /**
     * Starts loading only while the logic reports the video is not ready, so calls made after it
     * is ready do nothing; the log line reads the logic before the try block.
     */
    public void beginPerparing() {
        TrackerLog.i("Tracker", "begin parparing, current video " + _playLogic.getIsVideoReady());
        try {
            if (!_playLogic.getIsVideoReady()) {
                _playLogic.beginLoading();
            }
        }
        catch (Exception ex) {
            SDKErrorReporter.getInstance().Report(ex.getMessage());
        }
    }

    /**
     * Returns false both when the logic rejects the id and when it throws.
     */
    public boolean endEvent(int eventId) {
        boolean result = false;
        try {
            result = _playLogic.endEvent(eventId);
        }
        catch (Exception ex) {
            SDKErrorReporter.getInstance().Report(ex.getMessage());
        }
        return result;
    }

    /**
     * Treats the play as having reached the video's end (true).
     */
    public void endPlay() {
        try {
            endPlay(true);
        }
        catch (Exception ex) {
            SDKErrorReporter.getInstance().Report(ex.getMessage());
        }
    }

    /**
     * The flag is set first, so getIsEnded returns true even if the tracker or logic then throws;
     * the tracker is fetched with this play's account id, key and context before the logic is
     * ended.
     */
    public void endPlay(Boolean isVideoEnd) {
        try {
            this.isEnded = true;
            VideoTracker.getInstance(this.accountId, this.accountKey, context).notifyPlayEnd(playId, videoId, isVideoEnd);
            _playLogic.end(isVideoEnd);
        }
        catch (Exception ex) {
            SDKErrorReporter.getInstance().Report(ex.getMessage());
        }
    }

    /**
     * A null meta logs and returns without touching the logic; once the video is ready this does
     * nothing, and on success the metadata is stored before openSuccess runs.
     */
    public void generalEndPerparing(Boolean isSuccess, MetaInfo meta) {
        if (meta == null) {
            TrackerLog.e("Error","generalEndPerparing's parameter:MetaInfo should not be null.");
            return;
        }
        try {
            if (!_playLogic.getIsVideoReady()) {
                if (isSuccess) {
                    _playLogic.setMetaData(meta);
                    _playLogic.openSuccess();
                }
                else {
                    _playLogic.openFailed();
                }
            }
        }
        catch (Exception ex) {
            SDKErrorReporter.getInstance().Report(ex.getMessage());
        }
    }

    public Boolean getIsEnded() {
        Boolean result = false;
        try {
            result = this.isEnded;
        }
        catch (Exception ex) {
            SDKErrorReporter.getInstance().Report(ex.getMessage());
        }
        return result;
    }

    /**
     * Reports false when the logic throws, so callers cannot tell a failure from a not-ready
     * video.
     */
    public Boolean getIsVideoReady() {
        Boolean result;
        try {
            result = _playLogic.getIsVideoReady();
        }
        catch (Exception ex) {
            result = false;
            SDKErrorReporter.getInstance().Report(ex.getMessage());
        }
        return result;
    }

    public String getPlayID() {
        return playId;
    }

    /**
     * Not wrapped in try, so failures reach the caller; the new ad play gets a fresh id and this
     * play's id as its parent, is registered with the tracker under that id, and is added to this
     * logic as unfinished.
     */
    public VideoAdPlay newVideoAdPlay(VideoInfo vInfo, IVodInfoProvider provider, int adType) {
        VideoAdPlay vap = null;
        if (vInfo == null) {
            TrackerLog.e("Error","NewVideoAdPlay's parameter:VideoInfo should not be null.");
        }
        String advId = UniqueIDGenerator.Generate();
        vap = new VideoAdPlay(advId, this.playId, this.accountId, this.accountKey, vInfo, provider, context);

        VideoTracker.getInstance(this.accountId, this.accountKey, context).addPlay(advId, vap);

        //Add the child adv into parent video's list
        AdvStatusInfo advInfo = new AdvStatusInfo();
        advInfo.advPlayID = advId;
        advInfo.videoInfo = vInfo;
        advInfo.isFinished = false;
        this._playLogic.addAdvertismentInfo(advInfo);
        return vap;
    }

    /**
     * Not guarded; advPlayId should be an id handed out by newVideoAdPlay so the logic can match
     * its AdvStatusInfo.
     */
    public void notifyChildPlayEnd(String advPlayId, Boolean isVideoEnd) {
        _playLogic.notifyAdvEnd(advPlayId, isVideoEnd);

    }

    /**
     * Same call as traceEvent(eName), but the result is boxed as Boolean.
     */
    public Boolean onBehavior(String eName) {
        Boolean result = false;
        try {
            result = _playLogic.traceEvent(eName, "-", "-", 1);
        }
        catch (Exception ex) {
            SDKErrorReporter.getInstance().Report(ex.getMessage());
        }
        return result;
    }

    /**
     * Returns false when the logic throws.
     */
    public Boolean onError(String errMsg) {
        Boolean result = false;
        try {
            result = _playLogic.onError(errMsg);
        }
        catch (Exception ex) {
            SDKErrorReporter.getInstance().Report(ex.getMessage());
        }
        return result;
    }

    public void onStateChanged(String state) {
        try {
            _playLogic.OnCurrentStateChanged(state);
        }
        catch (Exception ex) {
            SDKErrorReporter.getInstance().Report(ex.getMessage());
        }
    }

    /**
     * Page title, page URL, video info and visibility are each passed straight to the logic, with
     * failures reported rather than thrown.
     */
    public void setPageTitle(String title) {
        try {
            _playLogic.setPageTitle(title);
        }
        catch (Exception ex) {
            SDKErrorReporter.getInstance().Report(ex.getMessage());
        }
    }

    public void setPageUrl(String url) {
        try {
            _playLogic.setPageUrl(url);
        }
        catch (Exception ex) {
            SDKErrorReporter.getInstance().Report(ex.getMessage());
        }
    }

    public void setVideoInfo(VideoInfo vInfo) {
        try {
            _playLogic.setVideoInfo(vInfo);
        }
        catch (Exception ex) {
            SDKErrorReporter.getInstance().Report(ex.getMessage());
        }
    }

    public void setVisibility(boolean isVisibility) {
        try {
            _playLogic.setVisibility(isVisibility);
        }
        catch (Exception ex) {
            SDKErrorReporter.getInstance().Report(ex.getMessage());
        }
    }

    /**
     * Fills "-", "-" and 1 like beginEvent, and returns false on failure; the overloads below
     * substitute only the arguments they take.
     */
    public boolean traceEvent(String eName) {
        boolean result = false;
        try {
            result = _playLogic.traceEvent(eName, "-", "-", 1);
        }
        catch (Exception ex) {
            SDKErrorReporter.getInstance().Report(ex.getMessage());
        }
        return result;
    }

    public boolean traceEvent(String eName, int eVal) {
        boolean result = false;
        try {
            result = _playLogic.traceEvent(eName, "-", "-", eVal);
        }
        catch (Exception ex) {
            SDKErrorReporter.getInstance().Report(ex.getMessage());
        }
        return result;
    }

    public boolean traceEvent(String eName, String eType) {
        boolean result = false;
        try {
            result = _playLogic.traceEvent(eName, eType, "-", 1);
        }
        catch (Exception ex) {
            SDKErrorReporter.getInstance().Report(ex.getMessage());
        }
        return result;
    }

    public boolean traceEvent(String eName, String eType, String eAction, int eVal) {
        boolean result = false;
        try {
            result = _playLogic.traceEvent(eName, eType, eAction, eVal);
        }
        catch (Exception ex) {
            SDKErrorReporter.getInstance().Report(ex.getMessage());
        }
        return result;
    }

    /**
     * Unlike most methods, not guarded, so an exception from the logic reaches the caller.
     */
    public void updateUserId(String userId) {
        _playLogic.updateUserId(userId);
    }
}
