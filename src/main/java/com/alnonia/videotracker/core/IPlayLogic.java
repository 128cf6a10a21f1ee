/*
 * The view of a play that the sending code needs: providers, flags, counters and the result, plus
 * setters for skipping sends and for the player's creation time.
 */
package com.alnonia.videotracker.core;

import com.alnonia.videotracker.provider.IInfoProvider;

import java.util.Date;

/**
 * What the data sending of a play reads from and sets on its play logic.
 */
public interface IPlayLogic {

	IInfoProvider getInfoProvider();

	boolean getIsEnd();

	boolean getIsSkipSendData();

	void setIsSkipSendData(boolean skipSendData);

	boolean getIsSuccessfullyEnd();

	String getPlayCmd();

	EventListenerManager getPlayLogicEventListenerManager();

	int getPlayedCount();

	Date getPlayerCreateTime();

	void setPlayerCreateTime(Date playerCreateTime);

	GeneralStatisticsVideoResult getVideoResult();

	int getVisibility();
}
