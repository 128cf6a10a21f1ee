/*
 * Adds the on-demand length to the shared MetaInfo fields; it stays 0 until set.
 */
package com.alnonia.videotracker.entity;

/**
 * The stream facts of an on-demand video: also its length in seconds.
 */
public class VodMetaInfo extends MetaInfo {

	public double videoDuration;
}
