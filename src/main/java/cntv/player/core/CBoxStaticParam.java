/*
 * Shares the P2P init flag and the message codes that CBoxP2P's handler switches on: 10x codes for
 * init, 20x codes for buffering.
 */
package cntv.player.core;

public class CBoxStaticParam {
    public static boolean P2P_INIT_SUCCESS_STATE = false;
    public static final int P2P_INIT = 100;
    public static final int P2P_INIT_SUCCESS = 101;
    public static final int P2P_INIT_FAIL = 102;
    public static final int P2P_INIT_UPDATE = 103;
    public static final int P2P_BUFFER = 200;
    public static final int P2P_BUFFER_SUCCESS = 201;
    public static final int P2P_BUFFER_FAIL = 202;
}
