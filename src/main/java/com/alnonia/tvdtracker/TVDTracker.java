package com.alnonia.tvdtracker;

import android.content.Context;

import com.alnonia.core.ConfigException;
import com.alnonia.core.AlnoniaUtility;
import com.alnonia.core.Logger;
import com.alnonia.core.NullParameterException;
import com.alnonia.core.SendException;
import com.alnonia.core.Sender;
import com.alnonia.tvdtracker.command.Header;
import com.alnonia.tvdtracker.command.Player;
import com.alnonia.tvdtracker.command.notrealtime.ButtonClick;
import com.alnonia.tvdtracker.command.notrealtime.EPG;
import com.alnonia.tvdtracker.command.notrealtime.Power;
import com.alnonia.tvdtracker.entity.ButtonInfo;
import com.alnonia.tvdtracker.entity.DeviceInfo;
import com.alnonia.tvdtracker.entity.EpgInfo;
import com.alnonia.tvdtracker.entity.PlayInfo;
import com.alnonia.tvdtracker.entity.PlayType;
import com.alnonia.tvdtracker.entity.VideoInfo;
import com.alnonia.tvdtracker.exception.CallOrderException;
import com.alnonia.tvdtracker.log.TrackerLogger;
import com.alnonia.tvdtracker.utils.SenderImpl;

/**
 * Singleton entry point for tracking. Every tracking method throws CallOrderException until
 * initialize has finished; the getters do not check.
 */
public class TVDTracker {
	private Sender sender = new SenderImpl();
	private static TVDTracker sharedInstance = null;
	private Power power;
	private boolean initialized = false;
	private Logger logger = TrackerLogger.getLogger();
	private AlnoniaUtility alnoniaUtility;
	private DeviceInfo deviceInfo;

	/**
	 * The whole method is synchronized, so only one thread at a time runs the null check. The
	 * instance is created lazily on the first call.
	 */
	public static synchronized TVDTracker getInstance() {
		if (sharedInstance == null) 
		    synchronized (TVDTracker.class) {
		        if (sharedInstance == null) 
		            sharedInstance = new TVDTracker();
		    }

		return sharedInstance;
	}

	
	private Context context;
	private EPG currentPage;
	
	/**
	 * @param productID
	 *            The productID is provided for each middleware
	 *            vendor.
	 * @param deviceInfo
	 *            Information about the STB that user can not modify.
	 * @param sdkServerUrl A server URL to receive tracker data
	 * @throws NullParameterException
	 */
	public void initialize(String productID, DeviceInfo deviceInfo, String sdkServerUrl,
			Context context) throws NullParameterException {
		// Single-URL form: the backup URL is passed on as null.
		initialize(productID, deviceInfo, sdkServerUrl, null,context);

	}
		
	
	/**
	 * Before you use any other functions you should initialize a
	 * tracker in your application
	 * 
	 * @param productID
	 *            The productID is provided for each middleware
	 *            vendor.
	 * @param deviceInfo
	 *           Information about the STB that user can not modify.
	 * @param liveServerUrl A server URL to receive tracker data.
	 * @param backupServerUrl
	 *            A backup URL to receive tracker data.
	 * @throws NullParameterException 
	 */
	public void initialize(String productID, DeviceInfo deviceInfo, String liveServerUrl,
			String backupServerUrl, Context context) throws NullParameterException {
		// Context and device info must be stored before the Header is built. When the device info
		// has no stbId, Header reads the context back through getInstance().getContext().
		this.context = context;
		this.deviceInfo = deviceInfo;
		// A ConfigException is only logged. Initialization then stops and the tracker stays uninitialized.
		try {
            alnoniaUtility = new AlnoniaUtility(liveServerUrl, backupServerUrl, sender, logger);
        } catch (ConfigException e) {
        	 TrackerLogger.getLogger().error("error", e.getLocalizedMessage());
        	 return;
        }
		
		// Header throws NullParameterException for null device info. Because initialized is set
		// last, such a throw leaves the tracker uninitialized.
		Header header = new Header(productID, deviceInfo);
		alnoniaUtility.getGroupManager().addGroup(header.getGroup());
		// This flag is set only after the header group is registered. All tracking methods check
		// it first.
		initialized = true;
	}

	/************************************************************************/
	/* Event Tracking */

	/**
	 * Track the event when user operate on the application
	 * 
	 * @param category
	 *            The category of the screen.
	 * @param btnInfo
	 *            Screen the user is on when click the button
	 *            <p>
	 *            Click button name
	 *            <p>
	 *            Remote control button name
	 */
	public void onClick(String category, ButtonInfo btnInfo)
			throws NullParameterException, CallOrderException {
		if (!initialized) {
			throw new CallOrderException(
			        "TVDTracker call onClick without initialize.");
		}
		ButtonClick buttonClick = new ButtonClick();
		// With no page opened yet, "-" is sent as the page id. Otherwise the pvid of the most
		// recently opened page is sent, even after that page has been closed.
		if(currentPage != null)
		    buttonClick.click(currentPage.getPvid(), category, btnInfo);
		else
		    buttonClick.click("-", category, btnInfo);
	}

	/**
	 * Track the event of when user open the live player to play the program
	 * 
	 * @param videoInfo
	 *             Video info of the program user are viewing
	 * @return LivePlayer
	 *             Player player object to track live video
	 *            
	 * @throws NullParameterException
	 * @throws SendException 
	 */
	public Player openLivePlayer(VideoInfo videoInfo)
			throws CallOrderException, NullParameterException, SendException {
		if (!initialized) {
			throw new CallOrderException(
			        "TVDTracker call openLivePlayer without initialize.");
		}
		// A new Player is built and opened on every call. openPlayer throws NullParameterException
		// for null videoInfo.
		Player livePlayer = new Player(PlayType.LIVEPLAY);
		livePlayer.openPlayer(videoInfo);
		return livePlayer;
	}

	
	/**
	 * Track the page view op for regular page when application will switch to a
	 * new page  based on business needs
	 * 
	 * @param epgInfo The information of the page to be opened
	 * @return Reference of the EPG which is opened
	 *            
	 * @throws NullParameterException 
	 */
	public EPG openPage(EpgInfo epgInfo) throws NullParameterException, CallOrderException {
		if (!initialized) {
			throw new CallOrderException(
			        "TVDTracker call openPage without initialize.");
		}
		
		TrackerLogger.getLogger().info("TVDTracker", "openPage 打开分类EPG页面");
		// Delegates with no triggering button.
		return openPage(epgInfo, null);
	}
	
	/**
	 * Track the event when when application will switch to a new page based on business needs
	 * 
	 * @param epgInfo The information of the page to be opened
	 * @param buttonInfo The info of the button that triggered this page opening event
	 * @return Reference of the EPG which is opened
	 *           
	 * @throws NullParameterException 
	 */
	public EPG openPage(EpgInfo epgInfo, ButtonInfo buttonInfo) throws NullParameterException, CallOrderException {
		if (!initialized) {
			throw new CallOrderException(
			        "TVDTracker call openPage without initialize.");
		}
		
		if(buttonInfo != null)
		     TrackerLogger.getLogger().info("TVDTracker", "openPage 打开一般EPG页面");
		
		// Delegates with no play info. The log line above is written only when a button is given.
		return openPage(epgInfo, buttonInfo, null);

	}
	
	/**
	 * Track the event when when application will switch to a new page based on business needs
	 * 
	 * @param epgInfo The information of the page to be opened
	 * @param buttonInfo The info of the button that triggered this page opening event
	 * @param playInfo The information of the video that is currently playing
	 * @return Reference of the EPG which is opened
	 *           
	 * @throws NullParameterException 
	 */
	public EPG openPage(EpgInfo epgInfo, ButtonInfo buttonInfo, PlayInfo playInfo)
			throws NullParameterException, CallOrderException {
		if (!initialized) {
			throw new CallOrderException(
			        "TVDTracker call openPage without initialize.");
		}
		
		if(playInfo != null)
        {
            TrackerLogger.getLogger().info("TVDTracker", "openPage 打开播放EPG页面");
        }
		
		// currentPage always becomes the latest page opened. onClick uses it for its page id, and
		// closePage does not clear it.
		currentPage = new EPG();
	
		currentPage.openPage(epgInfo, buttonInfo, playInfo);
		
		return currentPage;

	}
	

	/**
	 * Track the event when user open the replay player to replay a video
	 * 
	 * @param videoInfo
	 *            Video info of the program user are viewing
	 * @return ReplayPlayer
	 *             Player player object
	 *        
	 * @throws NullParameterException
	 * @throws SendException 
	 */
	public Player openRePlayer(VideoInfo videoInfo)
			throws CallOrderException, NullParameterException, SendException {
		if (!initialized) {
			throw new CallOrderException(
			        "TVDTracker call openRePlayer without initialize.");
		}
		Player rePlayer = new Player(PlayType.REPLAY);
		rePlayer.openPlayer(videoInfo);
		return rePlayer;
	}

	/**
	 * Track the event when user open the shift player to watch a live video
	 * 
	 * @param videoInfo
	 *            Video info of the program user are viewing
	 * @return ShiftPlayer
	 *             Player player object
	 *             
	 * @throws NullParameterException
	 * @throws SendException 
	 */
	public Player openShiftPlayer(VideoInfo videoInfo)
			throws CallOrderException, NullParameterException, SendException {
		if (!initialized) {
			throw new CallOrderException(
			        "TVDTracker call openShiftPlayer without initialize.");
		}
		Player shiftPlayer = new Player(PlayType.SHIFTPLAY);
		shiftPlayer.openPlayer(videoInfo);
		return shiftPlayer;
	}

	/**
	 * Track the event when user open the VOD player to play a video
	 * 
	 * @param videoInfo
	 *             Video info of the program user are viewing
	 * @return VodPlayer
	 *             Player player object
	 *             
	 * @throws NullParameterException
	 * @throws SendException 
	 */
	public Player openVodPlayer(VideoInfo videoInfo)
			throws CallOrderException, NullParameterException, SendException {
		if (!initialized) {
			throw new CallOrderException(
			        "TVDTracker call openVodPlayer without initialize.");
		}
		Player vodPlayer = new Player(PlayType.VODPLAY);
		vodPlayer.openPlayer(videoInfo);
		return vodPlayer;
	}

	/**
	 * Call this method when your application is closed
	 */
	public void powerOff(String status, String activeTime) throws CallOrderException {
		if (!initialized) {
			throw new CallOrderException(
			        "TVDTracker call powerOff without initialize.");
		}
		// Does nothing if powerOn was never called on this tracker.
		if (power != null) {
			power.powerOff(status, activeTime);
		}
	}

	/**
	 * Call this method when your application is opened
	 */
	public void powerOn(String status, String uid) throws CallOrderException {
		if (!initialized) {
			throw new CallOrderException(
			        "TVDTracker call powerOn without initialize.");
		}
		// Each powerOn replaces the previous Power object. powerOff acts on the latest one.
		power = new Power();
		power.powerOn(status, uid);
	}
	
	public void closePage(EPG page) throws CallOrderException
	{
	    if (!initialized) {
            throw new CallOrderException(
                    "TVDTracker call closePage without initialize.");
        }
	    // page must not be null. Closing a page does not reset currentPage.
	    page.closePage();
	}

    /**
     * Read by Header and by the players through getInstance(), so these are only meaningful after
     * initialize.
     */
    public Context getContext() {
        return context;
    }

    public DeviceInfo getDeviceInfo() {
        return deviceInfo;
    }
    
    public AlnoniaUtility getAlnoniaUtility(){
    	return alnoniaUtility;
    }
}
