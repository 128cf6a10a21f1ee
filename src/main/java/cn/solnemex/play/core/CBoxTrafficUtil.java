package cn.solnemex.play.core;

/**
 * The P2P traffic counter the on-demand player keeps (VodPlayActivity.mTrafficUtil); it is made
 * and held, and nothing reads it.
 */
public class CBoxTrafficUtil {
}
