// Stand-in for the native P2P streaming core: there is no P2P network here, so every state query answers "0" (no buffer, no web port) and the caller's own failure path runs.
package com.cntv.cbox.player.core;

public class CBoxP2PCore {
	private static final CBoxP2PCore INSTANCE = new CBoxP2PCore();

	public static CBoxP2PCore getInstance() {
		return INSTANCE;
	}

	public String InstanceGetP2PState(String command) {
		return "0";
	}

	public String InstanceGetCurVN() {
		return "0";
	}
}
