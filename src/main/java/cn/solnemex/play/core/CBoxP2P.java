/*
 * Adapts the callback-based P2P core to the Handler messages its callers expect. Each call gets
 * the core instance for the application context. Start and Play check that the instance exists and
 * that it serves its local web port, and report a failure message at once if not. The remaining
 * methods forward straight to the core.
 */
package cn.solnemex.play.core;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import com.cntv.cbox.player.core.CBoxP2PCore;

/**
 * The P2P live plugin as this version drives it: results come back as Handler messages. The
 * work is cntv.player.core.CBoxP2P's. Start reports to the handler given here (101 init done,
 * 102 init failed); Play reports to its handler (201 buffered, then createPlayUrl gives the
 * local address; 202 failed, with the error code as obj).
 */
public class CBoxP2P {

	private static final int INIT_SUCCESS = 101;
	private static final int INIT_FAIL = 102;
	private static final int BUFFER_SUCCESS = 201;
	private static final int BUFFER_FAIL = 202;

	private final Context mContext;
	private final Handler mInitHandler;

	public CBoxP2P(Context context, Handler handler) {
		// Using the application context keeps the wrapper from holding an Activity.
		mContext = context.getApplicationContext();
		mInitHandler = handler;
	}

	private cntv.player.core.CBoxP2P core() {
		return cntv.player.core.CBoxP2P.getInstance(mContext);
	}

	/**
	 * Readies the plugin: ready (101) when the core serves its local web port, as the core's own
	 * init checks it, else 102; a later failure of the core's start is reported with 102.
	 */
	public void Start() {
		cntv.player.core.CBoxP2P core = core();
		if (core == null) {
			mInitHandler.sendEmptyMessage(INIT_FAIL);
			return;
		}
		// This listener reports init results that the core sends later. The served check below
		// reports at once, so the handler can receive both an immediate message and a later one.
		core.setOnP2PInitListener(new cntv.player.core.CBoxP2P.OnP2PInitListener() {
			@Override
			public void p2pInitFailed() {
				mInitHandler.sendEmptyMessage(INIT_FAIL);
			}

			@Override
			public void p2pInitSuccess() {
				mInitHandler.sendEmptyMessage(INIT_SUCCESS);
			}

			@Override
			public void p2pInitUpdate(String info) {
			}
		});
		mInitHandler.sendEmptyMessage(served() ? INIT_SUCCESS : INIT_FAIL);
	}

	/** Whether the core serves its local web port (no P2P network: it doesn't). */
	private static boolean served() {
		String port = CBoxP2PCore.getInstance().InstanceGetP2PState("GetWebPort:void");
		// The length check turns an empty reply into false; "8080" gives true, while "0" or "off"
		// gives false.
		return TextUtils.isDigitsOnly(port) && port.length() > 0 && Integer.parseInt(port) > 0;
	}

	/** Stops the buffering in progress. */
	public void Stop() {
		cntv.player.core.CBoxP2P core = core();
		if (core != null) {
			// Does nothing when the core instance isn't available.
			core.stopBuffering();
		}
	}

	/** Buffers the channel; the outcome goes to handler (601 at once when the core isn't up). */
	public void Play(String channel, final Handler handler) {
		cntv.player.core.CBoxP2P core = core();
		if (core == null || !served()) {
			// The code 601 is boxed into obj as an Integer, the same way the core's own failure
			// codes are boxed below.
			handler.obtainMessage(BUFFER_FAIL, 601).sendToTarget();
			return;
		}
		core.setOnP2PBufferListener(new cntv.player.core.CBoxP2P.OnP2PBufferListener() {
			@Override
			public void p2pBufferFailed(int code, String msg) {
				handler.obtainMessage(BUFFER_FAIL, code).sendToTarget();
			}

			@Override
			public void p2pBufferSuccess(String url) {
				// The url passed in is dropped; the handler's owner gets the playable address by
				// calling createPlayUrl after receiving 201.
				handler.sendEmptyMessage(BUFFER_SUCCESS);
			}
		});
		// The listener is set before play is called, so no result can arrive before the listener
		// is in place.
		core.play(channel);
	}

	public String StopChannel() {
		return core().stopChannel();
	}

	public String createPlayUrl() {
		return core().createPlayUrl();
	}

	public String P2PCoreVN() {
		return core().p2pCoreVN();
	}

	public void P2PBegin(String channel, String info) {
		core().p2pBegin(channel, info);
	}

	public void P2PEnd(String channel, String info) {
		core().p2pEnd(channel, info);
	}

	public void P2PFinish(String channel) {
		core().p2pFinish(channel);
	}

	public String P2PSetInfo(String info) {
		return core().p2pSetInfo(info);
	}

	public void P2PPauseInfo(String channel, String info) {
		core().p2pPauseInfo(channel, info);
	}

	public void P2PPlayInfo(String channel, String info) {
		core().p2pPlayInfo(channel, info);
	}

	public void P2PLockInfo(String channel, String info) {
		core().p2pLockInfo(channel, info);
	}

	public void P2PReaginInfo(String channel, String info) {
		core().p2pReaginInfo(channel, info);
	}
}
