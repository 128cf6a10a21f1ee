/*
 * Serializable description of one playback request that the player turns into a stream address.
 * The int flag selects how addresses are built: getVideoPlayPath, getAudioPlayPath and getCdnCode
 * each branch on it and read the fields that fit that mode, such as the time-shift stream and
 * range, the VDN info objects, the ad, or the raw videoPlayPath. A list of PlayMode entries holds
 * the selectable bitrates. The entry marked checked is the current one; updatePlayMode chooses it,
 * and the bitrate, fps and path getters read it. clone copies a subset of the fields into a new
 * instance.
 */
package wd.android.app.player.bean;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

import wd.android.app.global.UrlData;
import wd.android.app.tool.Utility;

public class PlayVideoInfo implements Serializable{
	
	private static final long serialVersionUID = 1L;
	
	public  String  iBreadcrumb;//面包屑导航
	
	private int mFailCount = 0;
	
	/**
	 * The default of -1 matches no branch below, so getCdnCode and getAudioPlayPath return an
	 * empty string and getVideoPlayPath falls through to the checked play mode or to
	 * videoPlayPath.
	 */
	private int flag = -1; //视频播放用途 标识, 如：VOD点播播放

	public long stamp;
	
	private int mAspectRatio = 0; //播放界面显示比例

	/**
	 * 视频标题
	 */
	private String title;
	
	/**
	 * 直接播放的视频URL
	 */
	private String videoPlayPath;// 网络视频文件路径或服务器路径
	
	private String vodId;//点播vid
	
	private String vodSetId;//点播setId
	
	private  String vodAdID;//片头片尾广告id
	
	private long playPosition = 0; //从上次播放的位置开始播放
	
	private long videoDuration = 0; //视频总时长
	
	private String channelName;//频道名称
	
	private String channelP2P;//频道id

	private VodVdnInfo vodVdnInfo;// 【VSP信息类】

	private LSChannelInfo lSChannelInfo;// 【LiveChannelInfo信息类】

	private LiveVdnInfo liveVdnInfo;
	
	private String backFlv;//返回直播流

	private String backSTime;

	private String backETime;
	
	private AdInfo adInfo;//片头广告
	
	private boolean isEncryption = true;
	
	private List<PlayMode> playModeList;
	
	private boolean isListenVideo;
	
	public String getVodId() {
		return vodId;
	}


	public void setVodId(String vodId) {
		this.vodId = vodId;
	}


	public String getVodSetId() {
		return vodSetId;
	}


	public void setVodSetId(String vodSetId) {
		this.vodSetId = vodSetId;
	}


	public String getVodAdID() {
		return vodAdID;
	}


	public void setVodAdID(String vodAdID) {
		this.vodAdID = vodAdID;
	}


	public String getBackFlv() {
		return backFlv;
	}


	public void setBackFlv(String backFlv) {
		this.backFlv = backFlv;
	}


	public String getBackSTime() {
		return backSTime;
	}


	public void setBackSTime(String backSTime) {
		this.backSTime = backSTime;
	}


	public String getBackETime() {
		return backETime;
	}


	public void setBackETime(String backETime) {
		this.backETime = backETime;
	}


	public LiveVdnInfo getLiveVdnInfo() {
		return liveVdnInfo;
	}


	public void setLiveVdnInfo(LiveVdnInfo liveVdnInfo) {
		this.liveVdnInfo = liveVdnInfo;
	}


	public LSChannelInfo getlSChannelInfo() {
		return lSChannelInfo;
	}


	public void setlSChannelInfo(LSChannelInfo lSChannelInfo) {
		this.lSChannelInfo = lSChannelInfo;
	}


	public VodVdnInfo getVodVdnInfo() {
		return vodVdnInfo;
	}


	public void setVodVdnInfo(VodVdnInfo vodVdnInfo) {
		this.vodVdnInfo = vodVdnInfo;
	}


	public String getChannelName() {
		return channelName;
	}

	
	/**
	 * @return 根据当前flag返回对应的cdn编码，无则返回空串
	 */
	public String getCdnCode(){
		// Flag 101 reads the live HLS CDN info, 104 the live FLV info, and 102 and 103 the
		// on-demand HLS info; any other flag, or a missing info object, keeps the empty string.
		String cdnCode = "";
		if(flag == 101   //栏目直播
				&& liveVdnInfo!=null 
				&& liveVdnInfo.getHls_cdn_info()!=null){
			cdnCode = liveVdnInfo.getHls_cdn_info().getCdn_code();
		}else if(flag == 104   //时移
				&& liveVdnInfo!=null 
				&& liveVdnInfo.getFlv_cdn_info()!=null){
			cdnCode = liveVdnInfo.getFlv_cdn_info().getCdn_code();
		}else if((flag == 102     // 普通的VOD播放
				|| flag == 103)        // 音频电台播放
				&& vodVdnInfo != null
				&& vodVdnInfo.getHls_cdn_info()!=null){
			cdnCode = vodVdnInfo.getHls_cdn_info().getCdn_code();
		}
		return cdnCode;
	}
	
	/**
	 * 直播音频地址，取hls返回的hls6地址
	 */
	@NonNull
	public String getLiveAudioPlayPath(){
		String audioPlayPath = "";
		if (liveVdnInfo != null) {
			LiveHlsUrl hlsUrl = liveVdnInfo.getHls_url();
			if (hlsUrl != null) {
				// A missing hls6 address is turned into an empty string so the @NonNull contract
				// holds.
				audioPlayPath = (hlsUrl.getHls6() == null) ? "" : hlsUrl.getHls6();
			}
		}
		return audioPlayPath;
	}
	
	/**
	 * 点播音频地址
	 */
	@NonNull
	public String getVodAudioPlayPath(){
		// 格式为 vod_audio_url + pid=XXXX&only-audio=1
		String audioPlayPath = "";
		// Both the vid and the base URL must be non-empty. For a vid of abc the result is the base
		// URL followed directly by pid=abc&only-audio=1, with no separator inserted between them.
		if(!TextUtils.isEmpty(vodId) && !TextUtils.isEmpty(UrlData.vod_audio_url)){
			audioPlayPath = UrlData.vod_audio_url + "pid=" + vodId + "&only-audio=1";
		}
		return audioPlayPath;
	}
	
	/**
	 * 根据当前flag判断返回音频电台播放地址(直播：vdn返回的播放地址; 点播：vod_audio地址)
	 */
	@NonNull
	public String getAudioPlayPath(){
		String audioPlayPath = "";
		if(flag == 101){   //栏目直播
			audioPlayPath = getLiveAudioPlayPath();
		}
		// These checks are independent, but a flag can match only one of them: 101 gives the live
		// hls6 address, 102 and 103 the VOD audio address, and anything else an empty string.
		if(flag == 102    // 普通的VOD播放
			|| flag == 103
			){        // 音频电台播放
			audioPlayPath = getVodAudioPlayPath();
		}
		return audioPlayPath;
	}
	
	/**
	 * 根据当前flag判断返回视频播放地址
	 */
	public String getVideoPlayPath() {
		String playPath = "";
		
		if (flag == 104 || flag == 105) {//时移
			// Builds the time-shift address by appending the range, so backFlv X with times 100
			// and 200 gives X&start=100&end=200.
			playPath = backFlv+"&start="+backSTime+"&end="+backETime;

			//单点播放
		}else if(flag==107){
			playPath = videoPlayPath;
			//返回须播放广告的地址
		}else if(flag == 99){
			//PlayVideoInfo中的路径
			playPath = videoPlayPath;
			//若AdInfo不为空，则返回广告的URL
			if(null!=adInfo){
				playPath = adInfo.getUrl();
			}
		}else{
			// The first checked play mode wins and its URL is returned directly; videoPlayPath is
			// used only when no mode is checked or the list is null.
			if(playModeList!=null){
				for(int i=0;i<playModeList.size();i++){
					PlayMode palM = playModeList.get(i);
					if(palM.isChecked()){
						return palM.getPlayUrl();
					}
				}
			}
			playPath = videoPlayPath;
		}
		return playPath;
	}

	public void setVideoPlayPath(String videoPlayPath) {
		this.videoPlayPath = videoPlayPath;
	}



	public long getVideoDuration() {
		return videoDuration;
	}

	public void setVideoDuration(long videoDuration) {
		this.videoDuration = videoDuration;
	}

	public PlayVideoInfo() {
		super();
	}

	public String getBreadcrumb() {
		return iBreadcrumb;
	}

	public void setBreadcrumb(String iBreadcrumb) {
		this.iBreadcrumb = iBreadcrumb;
	}

	public int getAspectRatio() {
		return mAspectRatio;
	}

	public void setAspectRatio(int aspectRatio) {
		this.mAspectRatio = aspectRatio;
	}

	public String getChannelP2P() {
		return channelP2P;
	}

	public void setChannelP2P(String channelP2P) {
		this.channelP2P = channelP2P;
	}

	public void setChannelName(String channelName) {
		this.channelName = channelName;
	}

	public int getFlag() {
		return flag;
	}

	public void setFlag(int flag) {
		this.flag = flag;
	}


	public long getPlayPosition() {
		return playPosition;
	}

	public void setPlayPosition(long playPosition) {
		this.playPosition = playPosition;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	 public int getFailCount() { 
		 return mFailCount; 
	 } 
	 
	 public void setFailCount(int failCount) { 
		 this.mFailCount = failCount; 
	 }

	@Override
	public PlayVideoInfo clone() {
		// Only the fields set below are copied. stamp, failCount, aspect ratio, duration,
		// vodVdnInfo, lSChannelInfo, adInfo, playModeList and isListenVideo start at their
		// defaults, and liveVdnInfo is the same object, not a copy.
		PlayVideoInfo videoInfo = new PlayVideoInfo();
		videoInfo.setBreadcrumb(iBreadcrumb);
		videoInfo.setTitle(title);
		videoInfo.setFlag(flag);
		videoInfo.setVodId(vodId);
		videoInfo.setVodSetId(vodSetId);
		videoInfo.setVodAdID(vodAdID);
		videoInfo.setChannelName(channelName);
		videoInfo.setChannelP2P(channelP2P);
		videoInfo.setPlayPosition(playPosition);
		videoInfo.setVideoPlayPath(videoPlayPath);
		
		videoInfo.setBackFlv(backFlv);
		videoInfo.setBackSTime(backSTime);
		videoInfo.setBackETime(backETime);
		videoInfo.setLiveVdnInfo(liveVdnInfo);
		videoInfo.setEncryption(isEncryption);
		return videoInfo;
	}

	public AdInfo getAdInfo() {
		return adInfo;
	}

	public void setAdInfo(AdInfo adInfo) {
		this.adInfo = adInfo;
	}

	public boolean isEncryption() {
		return isEncryption;
	}

	public void setEncryption(boolean isEncryption) {
		this.isEncryption = isEncryption;
	}

	public List<PlayMode> getPlayModeList() {
		return playModeList;
	}

	public void setPlayModeList(List<PlayMode> playModeList) {
		this.playModeList = playModeList;
	}
	
	/**
	 * 更新playMode
	 * @param pm
	 */
	public void updatePlayMode(PlayMode pm){
		// A null mode or a null list leaves the current selection untouched.
		if(null==pm){
			return;
		}
		Definition df = pm.getDefinition();
		if(null==playModeList){
			return;
		}
		for(int i=0;i<playModeList.size();i++){
			PlayMode palMode = playModeList.get(i);
			Definition dfn = palMode.getDefinition();
			// Every entry is unchecked first, then each entry whose Definition is the same object
			// as the given one is checked. If none matches, nothing stays checked, and
			// getCurrentPlayMode will later check the first entry.
			palMode.setChecked(false);
			if(df==dfn){
				palMode.setChecked(true);
			}
		}
	}
	
	public PlayMode getCurrentPlayMode(){
		if(playModeList !=null){
			for(int i=0;i<playModeList.size();i++){
				PlayMode palM = playModeList.get(i);
				if(palM.isChecked()){
					return palM;
				}
			}
			// When no entry is checked, this getter changes the list by checking the first entry,
			// so later calls return the same mode; an empty or null list gives null.
			if(playModeList.size()>0){
				PlayMode palM = playModeList.get(0);
				palM.setChecked(true);//默认选中第一个
				return palM;
			}
		}
		return null;
	}
	
	/**
	 * 获取当前码率播放码率
	 */
	public int getCurrentPlayMode_Bitrate(){
		int bitrale = 0;
		PlayMode pm = getCurrentPlayMode();
		if(null!=pm){
			// The bandwidth string is converted by Utility.getIntFromString, and 0 is returned
			// when there is no play mode.
			bitrale = Utility.getIntFromString(pm.getBandWidth());
		}
		return bitrale;
	}
	
	public float getCurrentPlayMode_Fps(){
		float fps = 0;
		PlayMode pm = getCurrentPlayMode();
		if(null!=pm){
			fps = pm.getFps();
		}
		return fps;
	}
	
	public boolean canSwitchBitrate(){
		boolean can = false;
		if(playModeList!=null){
			// Switching needs at least two modes to choose between.
			if(playModeList.size()>1){
				can = true;
			}
		}
		return can;
	}

	public void setCurrentPlayMode_Fps(float fps){
		// Goes through getCurrentPlayMode, so it can check the first mode as a side effect; with
		// no mode the value is dropped.
		PlayMode pm = getCurrentPlayMode();
		if(null!=pm){
			pm.setFps(fps);
		}
	}
	
	public boolean isListenVideo() {
		return isListenVideo;
	}

	public void setListenVideo(boolean isListenVideo) {
		this.isListenVideo = isListenVideo;
	}
}
