/*
 * Drives the native P2P core to start a live channel and hand the player a local playlist URL.
 * play stores the channel id and drops the cached init state if the network type changed. It then
 * queues either an init task or a buffer task on the thread pool; both tasks are given p2pHandler,
 * whose message codes decide the next step. The handler retries init up to 50 times and buffering
 * until 50 timeout or 10 error replies, and reports results to static init and buffer listeners.
 * The init state is shared through CBoxStaticParam.P2P_INIT_SUCCESS_STATE, and the last network
 * type is kept in SharedPreferences.
 */
package cntv.player.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;

import com.pelvania.c2u.util.LogUtil;
import wd.android.framework.util.MyHandler;
import wd.android.util.thread.ThreadPool;

import com.cntv.cbox.player.core.CBoxP2PCore;

public class CBoxP2P {
    private String bufferStr;
    private String clientId;
    private CBoxP2PCore mCBoxP2PCore;
    private Context mContext;
    private P2PBufferTask bufferTask;
    private P2PInitTask pInitTask;

    private String playId;
    private String port;
    /**
     * Lazily created singleton; it keeps the context from the first getInstance call.
     */
    private static CBoxP2P mCBoxP2P;
    private static final int NUM_ERROR = 10;
    private static final int NUM_TIMEOUT = 50;
    private static final int NUM_P2PINIT = 50;
    /**
     * Static, so init retries are counted across calls; reset to 0 on init success or final
     * failure.
     */
    static int mP2pInitTryCount = 0;
    /**
     * Buffer reply counters for the current attempt, cleared by stopBuffering.
     */
    int mErrorTryCount;
    int mTimeoutTryCount;
    /**
     * Chains the steps: each message either schedules another task or ends with a listener
     * callback.
     */
    private MyHandler p2pHandler = new MyHandler() {
        @Override
        public void handleMessage(Message message) {
            switch (message.what) {
                case CBoxStaticParam.P2P_INIT://p2p初始化第几次重试
                    // Each P2P_INIT message counts one retry; the 50th gives up, clears the init
                    // flag and reports failure instead of calling p2pInit again.
                    mP2pInitTryCount++;
                    if (mP2pInitTryCount >= NUM_P2PINIT) {
                        LogUtil.i("zl", "CboxP2P Handler P2P_INIT end........................p2pInit failed");
                        CBoxStaticParam.P2P_INIT_SUCCESS_STATE = false;
                        mP2pInitTryCount = 0;
                        if (mOnP2PInitListener != null) {
                            mOnP2PInitListener.p2pInitFailed();
                        }
                    } else {
                        p2pInit();
                    }
                    break;
                case CBoxStaticParam.P2P_INIT_SUCCESS://初始化成功
                    LogUtil.i("zl", "CboxP2P Handler P2P_INIT_SUCCESS end....................p2pInit success");
                    CBoxStaticParam.P2P_INIT_SUCCESS_STATE = true;
                    LogUtil.i("zl", "CboxP2P p2pBuffer start.......................p2pBuffer start");
                    // Buffering starts right away for the stored playId, before the init listener
                    // is told.
                    p2pBuffer();
                    mP2pInitTryCount = 0;
                    if (mOnP2PInitListener != null) {
                        mOnP2PInitListener.p2pInitSuccess();
                    }
                    break;
                case CBoxStaticParam.P2P_INIT_FAIL://p2p初始化失败
                    handlerP2PinitFail();
                    break;
                // Forwards message.obj as a String to the listener and restarts init without
                // raising the retry count.
                case CBoxStaticParam.P2P_INIT_UPDATE:
                    if (mOnP2PInitListener != null) {
                        mOnP2PInitListener.p2pInitUpdate((String) message.obj);
                    }
                    p2pInit();
                    break;
                case CBoxStaticParam.P2P_BUFFER://p2p缓冲（未成功）
                    // obj is expected to be an Integer; a null or other type leaves bufferNum at
                    // 0, which counts as an error. Replies other than 404 and 0 count toward
                    // neither limit but still trigger another buffer attempt. Example: ten replies
                    // of 0 reach NUM_ERROR and end with error 600.
                    int bufferNum = 0;
                    try {
                        bufferNum = (Integer) message.obj;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (bufferNum == 404) {
                        mTimeoutTryCount++;
                    }
                    if ((bufferNum == 0))
                        mErrorTryCount++;
                    LogUtil.i("zl", "bufferNum = " + bufferNum + ",mTimeoutTryCount = " + mTimeoutTryCount + ",mErrorTryCount = " + mErrorTryCount);
                    if (mTimeoutTryCount >= NUM_TIMEOUT || mErrorTryCount >= NUM_ERROR) {
                        // Clearing the flag makes the next play run init again instead of
                        // buffering.
                        CBoxStaticParam.P2P_INIT_SUCCESS_STATE = false;
                        LogUtil.i("zl", "CboxP2P p2pBuffer end...........................p2pBuffer failed");
                        if (mOnP2PBufferListener != null) {
                            stopBuffering();
                            mOnP2PBufferListener.p2pBufferFailed(600, "p2p连接超时,请重试");
                        }
                    } else {
                        p2pBuffer();
                    }
                    break;
                case CBoxStaticParam.P2P_BUFFER_SUCCESS://p2p缓冲成功
                    // The URL is built before the listener runs; stopBuffering then clears the
                    // counters and pending retries.
                    String playUrl = createPlayUrl();
                    LogUtil.i("zl", "CboxP2P p2pBuffer end.......................p2pBuffer success");
                    if (mOnP2PBufferListener != null) {
                        mOnP2PBufferListener.p2pBufferSuccess(playUrl);
                        stopBuffering();
                    }
                    break;
                case CBoxStaticParam.P2P_BUFFER_FAIL:
                    Bundle bundle = message.getData();
                    int errNum = bundle.getInt("errNum");
                    // Error 9999 forces a fresh init on the next play; other codes keep the init
                    // state.
                    if (errNum == 9999) {
                        CBoxStaticParam.P2P_INIT_SUCCESS_STATE = false;
                    }
                    LogUtil.i("zl", "CboxP2P p2pBuffer end................p2pBuffer failed");
                    if (mOnP2PBufferListener != null) {
                        mOnP2PBufferListener.p2pBufferFailed(bundle.getInt("errNum"), bundle.getString("errMsg"));
                        stopBuffering();
                    }
                    break;
            }
        }
    };
    /**
     * Static and shared by all callers; each setter replaces the previous listener.
     */
    static OnP2PInitListener mOnP2PInitListener;
    static OnP2PBufferListener mOnP2PBufferListener;

    private CBoxP2P(Context context) {
        // The package name serves as the ClientID in the buffer, playlist and stop commands.
        this.clientId = context.getPackageName();
        this.mCBoxP2PCore = CBoxP2PCore.getInstance();
        this.mContext = context;
    }

    private String createBufferString() {
        // Ver=0 on API 14 and up, otherwise Ver=1. For example:
        // "GetBufferState:ClientID=cn.solnemex&ChannelID=<playId>&Ver=0&".
        String Ver = android.os.Build.VERSION.SDK_INT >= 14 ? "&Ver=0&" : "&Ver=1&";
        return "GetBufferState:" + "ClientID=" + this.clientId + "&ChannelID=" + this.playId + Ver;
    }

    /**
     * If the constructor throws, init failure (601 to the buffer listener) is reported and null is
     * returned, so callers must check for null. A new instance starts with the init flag cleared.
     */
    public static CBoxP2P getInstance(Context context) {
        if (mCBoxP2P == null) {
            try {
                mCBoxP2P = new CBoxP2P(context);
            } catch (Exception e) {
                handlerP2PinitFail();
                return null;
            }
            CBoxStaticParam.P2P_INIT_SUCCESS_STATE = false;
        }
        return mCBoxP2P;
    }

    private int getInt(String key, int defValue) {
        // Uses a private preferences file named after the package.
        SharedPreferences prefs = mContext.getSharedPreferences(mContext.getPackageName(), Context.MODE_PRIVATE);
        return prefs.getInt(key, defValue);
    }

    private int getNetType(Context context) {
        int netType = -1;
        ConnectivityManager connMgr = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
        // -1 means no active network, or one that is neither connected nor connecting; otherwise
        // the ConnectivityManager type is returned, e.g. 1 for Wi-Fi or 0 for mobile.
        if (networkInfo == null || !networkInfo.isConnectedOrConnecting()) {
            return netType;
        }
        return networkInfo.getType();
    }

    /**
     * Static so getInstance can call it before an instance exists; it notifies both listeners, the
     * buffer listener with code 601.
     */
    static void handlerP2PinitFail() {
        LogUtil.i("zl", "CboxP2P Handler P2P_INIT_FAIL end....................p2pInit failed");
        CBoxStaticParam.P2P_INIT_SUCCESS_STATE = false;
        mP2pInitTryCount = 0;
        if (mOnP2PInitListener != null) {
            mOnP2PInitListener.p2pInitFailed();
        }
        if (mOnP2PBufferListener != null) {
            mOnP2PBufferListener.p2pBufferFailed(601, "p2p初始化失败,请重试");
        }
    }

    private boolean isNetChanged() {
        boolean isChanged = false;
        // The stored type is overwritten on every call, so a change is reported only once.
        // Example: stored 1 and current 0 give true and, if init had succeeded, clear the flag so
        // play initialises again. The first call compares with the default -1.
        int netType = getInt("netType", -1);
        int currNetType = getNetType(mContext);
        isChanged = currNetType != netType;
        LogUtil.i("zl", "CboxP2P isNetChanged = " + isChanged);
        putInt("netType", currNetType);
        if (CBoxStaticParam.P2P_INIT_SUCCESS_STATE)
            CBoxStaticParam.P2P_INIT_SUCCESS_STATE = !isChanged;
        return isChanged;
    }

    final void p2pBuffer() {
        // Rebuilt each time so the command uses the current playId.
        this.bufferStr = createBufferString();
        this.bufferTask = new P2PBufferTask(this.bufferStr, this.p2pHandler);
        ThreadPool.execute(this.bufferTask);
    }

    final void p2pInit() {
        this.pInitTask = new P2PInitTask(mContext, this.p2pHandler);
        ThreadPool.execute(this.pInitTask);
    }

    private String p2pStats(String command) {
        // A null or empty command returns "" without calling the core.
        if (!TextUtils.isEmpty(command))
            return mCBoxP2PCore.InstanceGetP2PState(command);
        return "";
    }

    private void putInt(String key, int value) {
        SharedPreferences prefs = mContext.getSharedPreferences(mContext.getPackageName(), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(key, value);
        // commit writes synchronously on the calling thread.
        editor.commit();
    }

    public String createPlayUrl() {
        if (port == null)
            port = mCBoxP2PCore.InstanceGetP2PState("GetWebPort:void");
        return "http://127.0.0.1:" + port + "/plug_in/M3u8Mod/LiveStream.m3u8?ClientID="
                + this.clientId + "&ChannelID=" + this.playId;
    }

    public void p2pBegin(String state, String userInfo) {
        // Sends e.g. SetGSInfor:state=<state>+beginload&<userInfo>; userInfo is appended even when
        // empty, unlike in the bufwait, pause, play and bufend commands.
        p2pStats("SetGSInfor:" + "state=" + state + "+beginload&" + userInfo);
    }

    public String p2pCoreVN() {
        return this.mCBoxP2PCore.InstanceGetCurVN();
    }

    public void p2pEnd(String state, String userInfo) {
        p2pStats("SetGSInfor:" + "state=" + state + "+endload&" + userInfo);
    }

    public void p2pFinish(String state) {
        p2pStats("SetGSInfor:" + "state=" + state + "+end");
    }

    public void p2pLockInfo(String state, String userInfo) {
        LogUtil.w("zl", "p2pLockInfo: id = " + state + ",info = " + userInfo);
        String command = "SetGSInfor:" + "state=" + state + "+bufwait";
        // userInfo is joined with && only when non-empty; the pause, play and bufend methods build
        // their commands the same way.
        if (!TextUtils.isEmpty(userInfo))
            command = command + "&&" + userInfo;
        p2pStats(command);
    }

    public void p2pPauseInfo(String state, String userInfo) {
        LogUtil.w("zl", "p2pPauseInfo: id = " + state + ",info = " + userInfo);
        String command = "SetGSInfor:" + "state=" + state + "+pause";
        if (!TextUtils.isEmpty(userInfo))
            command = command + "&&" + userInfo;
        p2pStats(command);
    }

    public void p2pPlayInfo(String state, String userInfo) {
        LogUtil.w("zl", "p2pPlayInfo: id = " + state + ",info = " + userInfo);
        String command = "SetGSInfor:" + "state=" + state + "+play";
        if (!TextUtils.isEmpty(userInfo))
            command = command + "&&" + userInfo;
        p2pStats(command);
    }

    public void p2pReaginInfo(String state, String userInfo) {
        LogUtil.w("zl", "p2pReaginInfo: id = " + state + ",info = " + userInfo);
        String command = "SetGSInfor:" + "state=" + state + "+bufend";
        if (!TextUtils.isEmpty(userInfo))
            command = command + "&&" + userInfo;
        p2pStats(command);
    }

    /**
     * Unlike the other SetGSInfor methods, this passes info through unchanged and returns the
     * core's reply.
     */
    public String p2pSetInfo(String info) {
        return p2pStats("SetGSInfor:" + info);
    }

    public void play(String playId) {
        // playId must be set before either task starts, since the buffer command and play URL read
        // it. isNetChanged may clear the init flag first, so a network switch forces init.
        this.playId = playId;
        isNetChanged();
        if (!CBoxStaticParam.P2P_INIT_SUCCESS_STATE) {
            LogUtil.i("zl", "CboxP2P play(playId) p2pInit start......................p2pInit start");
            p2pInit();
        } else {
            LogUtil.i("zl", "CboxP2P p2pBuffer start....................p2pBuffer start");
            p2pBuffer();
        }
    }

    public void setOnP2PBufferListener(OnP2PBufferListener listener) {
        mOnP2PBufferListener = listener;
    }

    public void setOnP2PInitListener(OnP2PInitListener listener) {
        mOnP2PInitListener = listener;
    }

    public void stopBuffering() {
        // Called after buffer success or failure so the next play starts with fresh counts.
        this.mTimeoutTryCount = 0;
        this.mErrorTryCount = 0;
        // Drops queued buffer-retry messages.
        this.p2pHandler.getHandler().removeMessages(CBoxStaticParam.P2P_BUFFER);
    }

    public String stopChannel() {
        // Stops the channel from the most recent play call.
        String command = "StopChannel:" + "ClientID=" + this.clientId + "&ChannelID=" + this.playId;
        return this.mCBoxP2PCore.InstanceGetP2PState(command);
    }

    /**
     * errNum 600 (too many timeouts or errors) and 601 (init failed) come from this class; other
     * codes come from the P2P_BUFFER_FAIL message bundle.
     */
    public static interface OnP2PBufferListener {
        public abstract void p2pBufferFailed(int errNum, String errMsg);

        public abstract void p2pBufferSuccess(String playUrl);
    }

    /**
     * p2pInitUpdate carries message.obj from a P2P_INIT_UPDATE message, and init restarts right
     * after it.
     */
    public static interface OnP2PInitListener {
        public abstract void p2pInitFailed();

        public abstract void p2pInitSuccess();

        public abstract void p2pInitUpdate(String info);
    }
}
