/*
 * Plain holder of a video's descriptive fields, all public and mutable; only VideoID is set by the
 * constructor, and every other field stays null until a caller assigns it.
 */
package com.alnonia.videotracker.entity;

/**
 * What a tracked video is: its id, names, tags, channels, CDN and free extend properties.
 */
public class VideoInfo {

	public String VideoID;
	public String VideoName;
	public String VideoOriginalName;
	public String VideoUrl;
	public String VideoTag;
	public String VideoTVChannel;
	public String VideoWebChannel;
	public String VideoFocus;
	public String Cdn;
	public String extendProperty1;
	public String extendProperty2;
	public String extendProperty3;
	public String extendProperty4;
	public String extendProperty5;
	public String extendProperty6;
	public String extendProperty7;
	public String extendProperty8;
	public String extendProperty9;
	public String extendProperty10;

	/**
	 * The id is stored as given; a null id is not rejected here.
	 */
	public VideoInfo(String videoId) {
		this.VideoID = videoId;
	}
}
