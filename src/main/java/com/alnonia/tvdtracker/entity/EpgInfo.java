/*
 * A plain holder for one EPG page; its fields are public and unchecked, and ispl starts at 0.
 */
package com.alnonia.tvdtracker.entity;

/**
 * An EPG page: title, address, referring page, channels ("a/b/c"), whether it plays (1) or not (0), resolution and two free values.
 */
public class EpgInfo {

	public String pageTitle;
	public String pageUrl;
	public String refPageUrl;
	public String channels;
	public int ispl;
	public String resolution;
	public String exValue1;
	public String exValue2;
}
