/*
 * Adds a position measured in seconds, as a double, to the shared readings.
 */
package com.alnonia.videotracker.provider;

/**
 * An on-demand player: also its position in seconds (-1 when unknown).
 */
public interface IVodInfoProvider extends IInfoProvider {

    double getPosition();
}
