/*
 * Fetches the tracker configuration over HTTP as a process-wide singleton and applies it to
 * Config. beginUpdateConfigTimer acts on its first call only: it requests at once on the calling
 * thread, then schedules UpdateConfigTask every 5 minutes. A request tries the source URL and,
 * after three failures, the backup URL, with retryOrFallback calling requestConfig again until its
 * limit. A failure before any successful parse then falls back to the config saved in CookieStore.
 * Parsed config is saved to the cookie store, and each change of send frequency is announced
 * through configChangedListenerManager, with an extra event on the first change.
 */
package com.alnonia.videotracker.core;

import com.alnonia.videotracker.config.VideoTrackerConfig;
import com.alnonia.videotracker.debug.TrackerLog;
import com.alnonia.videotracker.store.CookieStore;
import com.alnonia.videotracker.util.StringUtil;
import com.networkbench.agent.impl.instrumentation.NBSInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;

@NBSInstrumented
public class UpdateConfigTimerLogic {
	private static String sourceUrl = null;
	private static String backupSourceUrl = null;
	private static String currentUrl = null;
	private static String profileId = null;

	// 使用单例模式
	private static UpdateConfigTimerLogic instance = null;
	/**
	 * Static, so the update timer starts at most once per process.
	 */
	private static boolean timerStarted = false;

	private Timer updateTimer = null;
	protected TimerTask _updateConfigTimerTask = null;

	/**
	 * 最近一次的广义发送数据时间间隔，单位ms
	 * */
	private long lastSendFrequency = 0;

	/**
	 * 是否第一次更新
	 */
	private boolean firstUpdatePending = true;

	/**
	 * 标记配置信息更新及用户加载配置信息的状态量，以免多次更新
	 **/

	private int updatedCount = 0;
	private CookieStore cookieStore = null;
	private boolean isCookieInfoLoaded = false;
	// 事件管理器,用来通知广义数据sendFrequncy的变化
	private EventListenerManager configChangedListenerManager = null;

	/**
	 * URLs and profile ID are read from Config once, when the singleton is built.
	 */
	UpdateConfigTimerLogic() {
		UpdateConfigTimerLogic.sourceUrl = Config.getInstance().getSourceUrl();
		UpdateConfigTimerLogic.backupSourceUrl = Config.getInstance().getBackupSourceUrl();
		UpdateConfigTimerLogic.profileId = Config.getInstance().getProfileId();
		cookieStore = CookieStore.getInstance("concreteStore",
				Config.getInstance().getContext());
		this.configChangedListenerManager = new EventListenerManager();
	}

	/**
	 * 重置失败次数并立即请求配置
	 */
	final void restartConfigUpdate() {
		try {
			// 将失败的次数置零
			Config.getInstance().setRepeatCount(0);
			this.requestConfig();
		} catch (Exception exception) {
			TrackerLog.e("[UpdateConfigTimerLogic.UpdateConfig_Tick]",
					"Error occur while getting config message: "
							+ exception.getMessage(), exception);
		}
	}

	/**
	 * 解析配置信息，设置到本地中,返回配置信息是否更新成功
	 */
	private boolean analysisConfig(List<String> configContentList) {

		boolean returnVal = true;

		ConfigAnalysis configAnalysis = new ConfigAnalysis(configContentList);
		Config config = Config.getInstance();
		// 解析配置信息
		if (configAnalysis.Analysis()) {
			config.setSamplingRate(configAnalysis.getSampleRate());
			config.setDestinationAddresses(configAnalysis.getAddrList());
			// 每次更新完配置信息之后，将配置更新状态改为已更新
			if (configAnalysis.getSendFrequency() * 1000 < 60 * 1000) {
				config.setSendFrequency(60 * 1000);
			} else {
				config.setSendFrequency(configAnalysis.getSendFrequency() * 1000);
			}

			config.setConfigUpdateState(1);
			config.setUpdateSucceed(true);

			// After any successful parse, later fetch failures no longer fall back to the cookie
			// copy.
			this.firstUpdatePending = false;

			// 如果sfr变了，重置同步广义数据的timer
			if (config.getSendFrequency() != this.lastSendFrequency) {
				this.lastSendFrequency = config.getSendFrequency();
				// Stored in seconds; SendTimerLogic.startDataSendingTimer reads it for its period.
				VideoTrackerConfig.setDataSendInterval(this.lastSendFrequency / 1000);
				// This event goes out before updatedCount is incremented, and the first-update
				// event goes out after it, so its listeners read a count of 1.
				this.configChangedListenerManager.notifies(new CusEvent(this,
						"_UpdateSfrEventKey"));
				// updatedCount stops at 2: the first frequency change sets 1 and fires the
				// first-update event, and later changes hold it at 2.
				if( this.updatedCount + 1 > 2 ){
					this.updatedCount = 2;
                }else{
                   this.updatedCount += 1;
				}
				if (this.updatedCount == 1) {
					/**
					 * count最大为2，如果不是第一次更新sfr，不需要再通过事件触发心跳发送
					 * */
					this.configChangedListenerManager.notifies(new CusEvent(
							this, "_FirstUpdateSfrEventKey"));
				}
			}
		} else {
			TrackerLog.i("[UpdateConfigTimerLogic.analysisConfigAndUpdatLocaleConfig]",
					"Error occur while getting config message: can't get config info!");
			// 配置文件出错
			config.setConfigUpdateState(1);
			returnVal = false;
		}
		return returnVal;
	}

	/**
	 * 请求配置文件
	 * */
	private void requestConfig() {
		Config config = Config.getInstance();

		// 设置配置更新状态为正在更新状态
		config.setConfigUpdateState(3);
		
		if ( config.getRepeatCount() < 3 ) {
			// With repeatCount 0 to 2 the source URL is used, and from 3 on the backup URL.
			UpdateConfigTimerLogic.currentUrl = UpdateConfigTimerLogic.sourceUrl;
		} else {
			UpdateConfigTimerLogic.currentUrl = UpdateConfigTimerLogic.backupSourceUrl;
		}

		if (!StringUtil.isNullOrEmpty(UpdateConfigTimerLogic.currentUrl)) {
			try {
				// 随机数生成，以保证每次服务器返回的都是最新的
				Random random = new Random();
				double rand = random.nextDouble();
				// 拼接请求url
				UpdateConfigTimerLogic.currentUrl += UpdateConfigTimerLogic.profileId
						+ ".js" + "?sn=" + rand;

				// 使用Apache.HTTP包进行HTTP请求
				HttpGet httpRequest = new HttpGet(
						UpdateConfigTimerLogic.currentUrl);
				BasicHttpParams httpParameters = new BasicHttpParams();
				// Set the timeout in milliseconds until a connection is
				// established.
				int timeoutConnection = 30000;
				HttpConnectionParams.setConnectionTimeout(httpParameters,
						timeoutConnection);
				// Set the default socket timeout (SO_TIMEOUT)
				// in milliseconds which is the timeout for waiting for data.
				int timeoutSocket = 30000;
				HttpConnectionParams.setSoTimeout(httpParameters, timeoutSocket);
				HttpClient httpClient = new DefaultHttpClient(httpParameters);
				// httpClient is a non-null HttpClient, so the instrumented
				// NBSInstrumentation.execute branch is the one taken.
				HttpResponse httpResponse = !(httpClient instanceof HttpClient) ? httpClient
						.execute(httpRequest)
						: NBSInstrumentation.execute(httpClient, httpRequest);
				if (httpResponse.getStatusLine().getStatusCode() == 200) {
					
					HttpEntity httpEntity = httpResponse.getEntity();
					// A non-streaming entity counts as a failed attempt.
					if (httpEntity.isStreaming()) {
						InputStream inputStream = httpEntity.getContent();
						BufferedReader reader = new BufferedReader(
								new InputStreamReader(inputStream));
						// 用于存储读取的配置信息
						List<String> contents = new ArrayList<String>();
						String line;// 用于每行内容的暂时存储
						// Lines are collected without line breaks and handed to OnComplete, which
						// parses them and saves the config text on success.
						while ((line = reader.readLine()) != null) {
							contents.add(line);
						}
						// 将配置信息写入到本地
						OnComplete(contents);
					}else {
						// 内容读取错误。
						TrackerLog.i("[UpdateConfigTimerLogic.UpdateConfig]","Error occur while getting config message: read config file error!");
						//重试
						this.retryOrFallback();
					}

				}else {
					// 返回码错误
					TrackerLog.i("[UpdateConfigTimerLogic.UpdateConfig]","Error occur while getting config message: http request can't get a correct return code!");
					//重试
					this.retryOrFallback();
				}
			} catch (Exception exception) {
				TrackerLog.e("[UpdateConfigTimerLogic.UpdateConfig]","Error occur while getting config message: "+ exception.getMessage(), exception);
				//重试
				this.retryOrFallback();
			}
		} else {
			// url设置错误
			TrackerLog.e("[UpdateConfigTimerLogic.UpdateConfig]", "url set error!");
			//重试
			this.retryOrFallback();
		}
	}
	
	/**
	 * Each failure bumps repeatCount and calls requestConfig again on the same thread until the
	 * limit. With a backup URL, failures 1 to 3 hit the source, 4 to 6 hit the backup, and the
	 * sixth stops; without one, three failures stop it.
	 */
	private void retryOrFallback(){
		try{
			Config config = Config.getInstance();
			// 设置失败次数
			config.setRepeatCount( config.getRepeatCount() + 1 );
			// 将配置更新的状态设置为未更新
			config.setConfigUpdateState( 1 );

			int maxRetryCount = 3;
			if( null != backupSourceUrl && "" != backupSourceUrl){
				maxRetryCount = 6;
			}
			if ( config.getRepeatCount() >= maxRetryCount){
				//首次更新失败时，取cookie中保存的配置信息
				if( this.firstUpdatePending ){
					String backUpConfig = this.cookieStore.getValue( "_GVD_TRACKER_CookieConcreteConfigKey" );
					if ( null != backUpConfig){
						List<String> configList = StringUtil.readAllLineToList( backUpConfig );
						if ( null != configList ){
							if( !this.analysisConfig( configList ) && !this.isCookieInfoLoaded ){
								this.isCookieInfoLoaded = true;
							}
						}
					}
					this.firstUpdatePending = false;
				}
				// Returning here skips the requestConfig call after the catch.
				return;
			}
		}catch(Exception exc){
			TrackerLog.e("[UpdateConfigTimerLogic.configUpdateFail]","Update Config Fail! Detail Message: "+exc.getMessage(),exc);
		}
		// 重新请求配置文件
		this.requestConfig();
	}

	/**
	 * 单例控制，同一时间入口仅一个
	 */
	public static UpdateConfigTimerLogic getInstance() {
		// Created lazily; the second check inside the lock makes a thread that waited reuse the
		// instance another thread built.
		if (UpdateConfigTimerLogic.instance == null) {
			synchronized (UpdateConfigTimerLogic.class) {
				if (UpdateConfigTimerLogic.instance == null) {
					UpdateConfigTimerLogic.instance = new UpdateConfigTimerLogic();
				}
			}
		}
		return UpdateConfigTimerLogic.instance;
	}

	/**
	 * 当与服务器返回配置文件进行连接的异步线程执行完后，将返回的结果载入内存 将配置文件信息解析，并且放入配置器中
	 */
	public void OnComplete(List<String> configContentList) {

		try {

			// 解析成功时，同时将配置保存到本地
			if (this.analysisConfig(configContentList)) {
				String concreteConfig = Config.getInstance().getConfigText();
				if (concreteConfig != null) {
					this.cookieStore.addOrSetValue(
							"_GVD_TRACKER_CookieConcreteConfigKey",
							concreteConfig);
				}
			} else {
				// 解析失败时，尝试从cookie更新配置信息
				String backUpConfig = this.cookieStore
						.getValue("_GVD_TRACKER_CookieConcreteConfigKey");
				if (backUpConfig != null) {
					List<String> backupConfList = StringUtil
							.readAllLineToList(backUpConfig);
					if (backupConfList != null) {
						analysisConfig(backupConfList);
					}
				}
			}

		} catch (Exception e) {
			Config.getInstance().setConfigUpdateState(1);
			TrackerLog.i("[UpdateConfigTimerLogic.OnComplete]", " Error occur while completing loading config : "+ e.getMessage());
			return;
		}
	}

	public void beginUpdateConfigTimer() {

		if (!UpdateConfigTimerLogic.timerStarted) {
			UpdateConfigTimerLogic.timerStarted = true;
			// 立即更新一次
			this.restartConfigUpdate();
			// 以后5分钟更新一次
			this.updateTimer = new Timer();
			this._updateConfigTimerTask = new UpdateConfigTask(this);
			// First scheduled run 5 minutes after start, then every 300000 ms.
			this.updateTimer.schedule(this._updateConfigTimerTask,
					5 * 60 * 1000, 5 * 60 * 1000);
		}
	}

	public EventListenerManager getConfigChangedEventListenerManager() {
		return configChangedListenerManager;
	}

	public int getUpdatedConut() {
		return updatedCount;
	}

	public void setUpdatedConut(int updatedIteration) {
		this.updatedCount = updatedIteration;
	}
}
