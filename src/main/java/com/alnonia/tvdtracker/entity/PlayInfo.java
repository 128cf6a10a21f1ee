/*
 * Three public strings that name a played programme, all null until set.
 */
package com.alnonia.tvdtracker.entity;

/**
 * The programme an EPG page plays.
 */
public class PlayInfo {

	public String columnId;
	public String programId;
	public String programName;
}
