/*
 * Watches the pager's data and, on the first change after a tab match was recorded, moves the
 * pager to the matched index.
 */
package wd.android.app.ui.fragment;

import android.database.DataSetObserver;

class HomeTuiJianDataObserver extends DataSetObserver {

	final HomeTuiJianFragment fragment;
	
	HomeTuiJianDataObserver(HomeTuiJianFragment fragment) {
		this.fragment = fragment;
	}

			@Override
			public void onChanged() {
				if(fragment.hasMatchedTab &&fragment. viewPager != null && fragment.matchedIndex != -1) {
					// 仅在标志被置位时切换到记录的标签页，随后清除标志
					fragment. viewPager. setCurrentItem(fragment.matchedIndex);
					// Clearing both fields makes the jump happen once, so later data changes leave
					// the pager where the user put it.
					fragment. hasMatchedTab = false;
					fragment. matchedIndex = -1;
				}
			}

}
