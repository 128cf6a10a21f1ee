/*
 * Polls the P2P core once for its web port and reports to the handler. Each run sends a single
 * message: success at once, a 500 ms delayed P2P_INIT for a retry, or P2P_INIT_FAIL if the core
 * call throws.
 */
package cntv.player.core;

import android.content.Context;
import android.text.TextUtils;

import com.cntv.cbox.player.core.CBoxP2PCore;

import wd.android.framework.util.MyHandler;

/**
 * Checks that the P2P core serves its local web port: a positive port reports P2P_INIT_SUCCESS,
 * anything else asks for a retry (P2P_INIT) half a second later, and an exception reports P2P_INIT_FAIL.
 */
public class P2PInitTask implements Runnable {
    private final MyHandler handler;

    public P2PInitTask(Context context, MyHandler handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
        try {
            String port = CBoxP2PCore.getInstance().InstanceGetP2PState("GetWebPort:void");
            // Checking digits before parseInt keeps "-1" or "abc" on the retry path; a digit
            // string too large for an int throws and reports failure.
            if (TextUtils.isEmpty(port) || !TextUtils.isDigitsOnly(port) || Integer.parseInt(port) <= 0) {
                handler.sendEmptyMessageDelayed(CBoxStaticParam.P2P_INIT, 500);
            } else {
                handler.sendEmptyMessage(CBoxStaticParam.P2P_INIT_SUCCESS);
            }
        } catch (Exception e) {
            handler.sendEmptyMessage(CBoxStaticParam.P2P_INIT_FAIL);
        }
    }
}
