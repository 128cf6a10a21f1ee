package wd.android.app.player.ijk;

import android.util.Log;

import cntv.player.core.CBoxP2P;

class P2pBufferListener implements CBoxP2P.OnP2PBufferListener {
    final CBoxIjkPlayer player;

    P2pBufferListener(CBoxIjkPlayer player) {
        this.player = player;
    }

    @Override
    public void p2pBufferFailed(int errNum, String errInfo) {
        if (errNum == 504) {
            Log.e("devlog", "MediaPlayFragment p2pBufferFailed() live video copyright is limit errNum  " + errNum);
            player.playerListeners.onP2PNoCopyright();
        } else {
            Log.e("devlog", "p2pBufferFailed start play slow.... " + "errInfo = " + errInfo + ",errNum = " + errNum);
            player.playerListeners.onP2PBufferFailed();
        }

    }

    @Override
    public void p2pBufferSuccess(String displayInfo) {
        Log.e(player.tag, "p2pBufferSuccess start play fast.... \n p2p url:" + displayInfo);
        // The path is set before start(), so playback begins from the P2P address held in
        // displayInfo.
        player.setVideoPath(displayInfo);
        player.start();
    }
}
