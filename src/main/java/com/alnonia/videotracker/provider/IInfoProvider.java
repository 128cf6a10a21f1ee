/*
 * Stream readings every player kind must report, both as doubles.
 */
package com.alnonia.videotracker.provider;

/**
 * What a tracked player tells about the stream: its bitrate and frame rate.
 */
public interface IInfoProvider {

    double getBitrate();

    double getFramesPerSecond();
}
