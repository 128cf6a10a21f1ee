package com.alnonia.videotracker.provider;

/**
 * A live player.
 */
public interface ILiveInfoProvider extends IInfoProvider {
}
