package com.alnonia.videotracker.entity;

/**
 * The stream facts of a live channel.
 */
public class LiveMetaInfo extends MetaInfo {
}
