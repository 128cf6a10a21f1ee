/*
 * Holds the on/off flags that decide which player controls are shown, in one process-wide instance
 * obtained through getInstance. Six preset methods cover live, VOD and other content in
 * full-screen and half-screen layouts. Each preset rewrites every flag except listenerTV, so the
 * last preset applied fully determines the layout. listenerTV is the one input the presets read:
 * the VOD presets branch on it, so it must be set before they are called. Single setters can still
 * adjust individual flags after a preset.
 */
package wd.android.app.player;

public class ControllerConfig {
    /**
     * Created lazily on the first request and never replaced afterwards, so all callers share one
     * set of flags.
     */
    private static ControllerConfig instance = null;


    /**
     * Synchronized so that two threads making the first call cannot each create an instance; only
     * creation is guarded.
     */
    public synchronized static ControllerConfig getInstance() {
        if (instance == null) {
            instance = new ControllerConfig();

        }
        return instance;
    }






    /**
     * Not written by any preset; the VOD presets read it to choose the seek bar flags, so it keeps
     * its value across preset changes.
     */
    private boolean listenerTV = false;

    /**
     * All flags start false until a preset or setter runs.
     */
    private boolean timeShiftView = false;
    private boolean listenerVisible = false;
    private boolean moreVisible = false;
    private boolean dlnaVisible = false;
    private boolean volumeSeekVisible = false;
    private boolean volumeBtnVisible = false;
    private boolean modeBtnVisible = false;
    private boolean timeTextViewVisible = false;
    private boolean seekBarTopVisible = false;
    private boolean seekBarVisible = false;
    private boolean leftBarVisible = false;
    /**
     * Every preset sets this false; only a direct setDownBtnVisible(true) turns it on.
     */
    private boolean downBtnVisible = false;
    
    /**
     * The live presets set only live true, the VOD presets set only vod true, and the
     * other-content presets leave both false.
     */
    private boolean live = false;
    private boolean vod = false;
    
    /**
     * adToggleButtonVisible, screenTBtnVisible, collectBtnVisible and topRootBarVisible are set
     * true by every preset.
     */
    private boolean adToggleButtonVisible = false;
    private boolean screenTBtnVisible = false;
    private boolean collectBtnVisible = false;

    private boolean topRootBarVisible = false;

    public boolean isAdToggleButtonVisible() {
        return adToggleButtonVisible;
    }

    public void setAdToggleButtonVisible(boolean adToggleButtonVisible) {
        this.adToggleButtonVisible = adToggleButtonVisible;
    }

    public boolean isCollectBtnVisible() {
        return collectBtnVisible;
    }

    public void setCollectBtnVisible(boolean collectBtnVisible) {
        this.collectBtnVisible = collectBtnVisible;
    }

    public boolean isDlnaVisible() {
        return dlnaVisible;
    }

    public void setDlnaVisible(boolean dlnaVisible) {
        this.dlnaVisible = dlnaVisible;
    }

    public boolean isDownBtnVisible() {
        return downBtnVisible;
    }

    public void setDownBtnVisible(boolean downBtnVisible) {
        this.downBtnVisible = downBtnVisible;
    }

    public boolean isLeftBarVisible() {
        return leftBarVisible;
    }

    public void setLeftBarVisible(boolean leftBarVisible) {
        this.leftBarVisible = leftBarVisible;
    }

    public boolean isListenerTV() {
        return listenerTV;
    }

    public void setListenerTV(boolean listenerTV) {
        this.listenerTV = listenerTV;
    }

    public boolean isListenerVisible() {
        return listenerVisible;
    }

    public void setListenerVisible(boolean listenerVisible) {
        this.listenerVisible = listenerVisible;
    }

    public boolean isLive() {
        return live;
    }

    public void setLive(boolean live) {
        this.live = live;
    }
    
    /**
     * Full-screen live: every control is on except the time text, both seek bars and the download
     * button; this is the only preset that turns the time-shift view on.
     */
    public void setLiveFullConfig(){
    	setTimeShiftView(true);
    	setListenerVisible(true);
    	setMoreVisible(true);
    	setDlnaVisible(true);
    	setVolumeSeekVisible(true);
    	setVolumeBtnVisible(true);
    	setModeBtnVisible(true);
    	setTimeTextViewVisible(false);
    	setSeekBarTopVisible(false);
    	setSeekBarVisible(false);
    	setLeftBarVisible(true);
    	setDownBtnVisible(false);
    	setLive(true);
    	setVod(false);
    	setAdToggleButtonVisible(true);
    	setScreenTBtnVisible(true);
    	setCollectBtnVisible(true);
    	setTopRootBarVisible(true);
    }
    
    /**
     * Full-screen for other content: like the live full preset but without the time-shift view and
     * the listen, DLNA and mode buttons, and with live off.
     */
    public void setOtherFullConfig(){
    	setTimeShiftView(false);
    	setListenerVisible(false);
    	setMoreVisible(true);
    	setDlnaVisible(false);
    	setVolumeSeekVisible(true);
    	setVolumeBtnVisible(true);
    	setModeBtnVisible(false);
    	setTimeTextViewVisible(false);
    	setSeekBarTopVisible(false);
    	setSeekBarVisible(false);
    	setLeftBarVisible(true);
    	setDownBtnVisible(false);
    	setLive(false);
    	setVod(false);
    	setAdToggleButtonVisible(true);
    	setScreenTBtnVisible(true);
    	setCollectBtnVisible(true);
    	setTopRootBarVisible(true);
    }
    
    /**
     * Full-screen VOD: the live full controls minus time shift, plus the time text, with the seek
     * bars chosen by listenerTV.
     */
    public void setVodFullConfig(){
    	setTimeShiftView(false);
    	setListenerVisible(true);
    	setMoreVisible(true);
    	setDlnaVisible(true);
    	setVolumeSeekVisible(true);
    	setVolumeBtnVisible(true);
    	setModeBtnVisible(true);
    	setTimeTextViewVisible(true);
    	setLeftBarVisible(true);
    	setDownBtnVisible(false);
    	setLive(false);
    	setVod(true);
    	setAdToggleButtonVisible(true);
    	setScreenTBtnVisible(true);
    	setCollectBtnVisible(true);
    	// Example: listenerTV true gives seekBarTop false and seekBar false; listenerTV false
    	// gives seekBarTop true and seekBar false, so full-screen VOD uses only the top bar.
    	if(isListenerTV()){

        	setSeekBarTopVisible(false);
        	setSeekBarVisible(false);
        }else{

        	setSeekBarTopVisible(true);
        	setSeekBarVisible(false);
        }
    	setTopRootBarVisible(true);
    }

    /**
     * Half-screen live: every optional control is off, leaving only the four always-on buttons,
     * with live marked true.
     */
    public void setLiveHalfConfig() {
        setTimeShiftView(false);
        setListenerVisible(false);
        setMoreVisible(false);
        setDlnaVisible(false);
        setVolumeSeekVisible(false);
        setVolumeBtnVisible(false);
        setModeBtnVisible(false);
        setTimeTextViewVisible(false);
        setSeekBarTopVisible(false);
        setSeekBarVisible(false);
        setLeftBarVisible(false);
        setDownBtnVisible(false);
        setLive(true);
        setVod(false);
        setAdToggleButtonVisible(true);
        setScreenTBtnVisible(true);
        setCollectBtnVisible(true);
        setTopRootBarVisible(true);
    }

    /**
     * Half-screen other content: like half-screen live, but with the time text and the bottom seek
     * bar shown and live off.
     */
    public void setOtherHalfConfig() {
        setTimeShiftView(false);
        setListenerVisible(false);
        setMoreVisible(false);
        setDlnaVisible(false);
        setVolumeSeekVisible(false);
        setVolumeBtnVisible(false);
        setModeBtnVisible(false);
        setTimeTextViewVisible(true);
        setSeekBarTopVisible(false);
        setSeekBarVisible(true);
        setLeftBarVisible(false);
        setDownBtnVisible(false);
        setLive(false);
        setVod(false);
        setAdToggleButtonVisible(true);
        setScreenTBtnVisible(true);
        setCollectBtnVisible(true);
        setTopRootBarVisible(true);
    }

    /**
     * Half-screen VOD: same as half-screen other, except that vod is true and the seek bar depends
     * on listenerTV.
     */
    public void setVodHalfConfig() {
        setTimeShiftView(false);
        setListenerVisible(false);
        setMoreVisible(false);
        setDlnaVisible(false);
        setVolumeSeekVisible(false);
        setVolumeBtnVisible(false);
        setModeBtnVisible(false);
        setTimeTextViewVisible(true);
        setLeftBarVisible(false);
        setDownBtnVisible(false);
        setLive(false);
        setVod(true);
        setAdToggleButtonVisible(true);
        setScreenTBtnVisible(true);
        setCollectBtnVisible(true);
        // Example: listenerTV false shows the bottom seek bar (seekBar true) rather than the top
        // one used in full-screen; listenerTV true hides both bars.
        if(isListenerTV()){

            setSeekBarTopVisible(false);
            setSeekBarVisible(false);
        }else{

            setSeekBarTopVisible(false);
            setSeekBarVisible(true);
        }
        setTopRootBarVisible(true);
    }

    public boolean isModeBtnVisible() {
        return modeBtnVisible;
    }

    public void setModeBtnVisible(boolean modeBtnVisible) {
        this.modeBtnVisible = modeBtnVisible;
    }

    public boolean isMoreVisible() {
        return moreVisible;
    }

    public void setMoreVisible(boolean moreVisible) {
        this.moreVisible = moreVisible;
    }

    public boolean isScreenTBtnVisible() {
        return screenTBtnVisible;
    }

    public void setScreenTBtnVisible(boolean screenTBtnVisible) {
        this.screenTBtnVisible = screenTBtnVisible;
    }

    public boolean isSeekBarTopVisible() {
        return seekBarTopVisible;
    }

    public void setSeekBarTopVisible(boolean seekBarTopVisible) {
        this.seekBarTopVisible = seekBarTopVisible;
    }

    public boolean isSeekBarVisible() {
        return seekBarVisible;
    }

    public void setSeekBarVisible(boolean seekBarVisible) {
        this.seekBarVisible = seekBarVisible;
    }

    public boolean isTimeShiftView() {
        return timeShiftView;
    }

    public void setTimeShiftView(boolean timeShiftView) {
        this.timeShiftView = timeShiftView;
    }

    public boolean isTimeTextViewVisible() {
        return timeTextViewVisible;
    }

    public void setTimeTextViewVisible(boolean timeTextViewVisible) {
        this.timeTextViewVisible = timeTextViewVisible;
    }

    public boolean isTopRootBarVisible() {
        return topRootBarVisible;
    }

    public void setTopRootBarVisible(boolean topRootBarVisible) {
        this.topRootBarVisible = topRootBarVisible;
    }

    public boolean isVod() {
        return vod;
    }

    public void setVod(boolean vod) {
        this.vod = vod;
    }

    public boolean isVolumeBtnVisible() {
        return volumeBtnVisible;
    }

    public void setVolumeBtnVisible(boolean volumeBtnVisible) {
        this.volumeBtnVisible = volumeBtnVisible;
    }

    public boolean isVolumeSeekVisible() {
        return volumeSeekVisible;
    }

    public void setVolumeSeekVisible(boolean volumeSeekVisible) {
        this.volumeSeekVisible = volumeSeekVisible;
    }
}
