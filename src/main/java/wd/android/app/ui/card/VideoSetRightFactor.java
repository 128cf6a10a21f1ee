/*
 * Maps a bottom type to a fragment for the right-side list: COMMON, TEJI, AIXIYOU and LANMU each
 * get a new VideoSetRightTuiJianChildComFragment, and any other type gets null.
 */
package wd.android.app.ui.card;

import wd.android.app.global.VideoSetBottomType;
import wd.android.app.ui.fragment.VideoSetRightTuiJianChildComFragment;
import wd.android.app.ui.fragment.VideoSetRightTuiJianChildFragment;

public class VideoSetRightFactor {
	public static VideoSetRightTuiJianChildFragment createFragment(VideoSetBottomType type) {
		VideoSetRightTuiJianChildComFragment fragment = null;
		switch (type) {
		case COMMON:
		case TEJI:
		case AIXIYOU:
		case LANMU:
			fragment = new VideoSetRightTuiJianChildComFragment();
			break;
		default:
			break;
		}
		return fragment;
	}
}
