/*
 * A mutable holder of public fields for one button press, with no checks; the ints start at 0 and
 * the strings at null until set.
 */
package com.alnonia.tvdtracker.entity;

/**
 * A button pressed on an EPG page: the picture, where it is (position, size, page and index), its content and the remote-control key.
 */
public class ButtonInfo {

	public String backImageId;
	public int clickPositionX;
	public int clickPositionY;
	public int clickPositionWidth;
	public int clickPositionHeight;
	public int clickPageNum;
	public int clickPositionNum;
	public String clickContent;
	public String remoteControlKey;
}
