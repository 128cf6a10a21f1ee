/*
 * Sorts play modes by Definition.getO() in descending order, highest definition first, by negating
 * the difference.
 */
package wd.android.app.player.bean;

import java.util.Comparator;

public class SortPlayModeOrder implements Comparator<PlayMode>{

	@Override
	public int compare(PlayMode mode, PlayMode otherMode) {
		//按清晰度从高到低排序
		return -(mode.getDefinition().getO() - otherMode.getDefinition().getO());
	}


}
