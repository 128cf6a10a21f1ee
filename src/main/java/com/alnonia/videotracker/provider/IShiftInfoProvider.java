/*
 * Adds a wall-clock position, as a Date, to the shared readings.
 */
package com.alnonia.videotracker.provider;

import java.util.Date;

/**
 * A time-shift player: also the time of the picture shown.
 */
public interface IShiftInfoProvider extends IInfoProvider {

    Date getPosition();
}
