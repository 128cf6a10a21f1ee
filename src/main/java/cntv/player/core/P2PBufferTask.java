/*
 * Runs once per call, querying the P2P core for the state of bufferStr and telling the handler
 * what to do next. A parsed 100 is sent at once as success; any other value is sent as the obj of
 * a delayed P2P_BUFFER message. An exception from the core or the handler sends a failure message
 * with errNum and errMsg in its data.
 */
package cntv.player.core;

import android.os.Message;

import com.cntv.cbox.player.core.CBoxP2PCore;

import wd.android.framework.util.MyHandler;

/**
 * Asks the P2P core for the buffer state of a channel. A full buffer (100) reports
 * P2P_BUFFER_SUCCESS; any other number is posted as P2P_BUFFER half a second later so the handler
 * polls again (0 when the answer is not a number); an exception reports P2P_BUFFER_FAIL.
 */
public class P2PBufferTask implements Runnable {
    private final String bufferStr;
    private final MyHandler handler;

    public P2PBufferTask(String bufferStr, MyHandler handler) {
        this.bufferStr = bufferStr;
        this.handler = handler;
    }

    @Override
    public void run() {
        try {
            String state = CBoxP2PCore.getInstance().InstanceGetP2PState(bufferStr);
            int buffer = 0;
            try {
                // A null or non-numeric state throws inside this inner try and becomes 0, so it is
                // polled again rather than failing.
                buffer = Integer.parseInt(state.trim());
            } catch (Exception e) {
                buffer = 0;
            }
            if (buffer == 100) {
                handler.sendEmptyMessage(CBoxStaticParam.P2P_BUFFER_SUCCESS);
            } else {
                // Each poll schedules at most one follow-up, so polling stops only on 100 or an
                // exception.
                handler.sendMessageDelayed(handler.obtainMessage(CBoxStaticParam.P2P_BUFFER, buffer), 500);
            }
        } catch (Exception e) {
            Message msg = handler.obtainMessage(CBoxStaticParam.P2P_BUFFER_FAIL);
            msg.getData().putInt("errNum", 602);
            msg.getData().putString("errMsg", "p2p缓冲失败,请重试");
            handler.sendMessage(msg);
        }
    }
}
