/*
 * Accepts user-installed apps and system apps that have been updated, rejecting untouched system
 * apps; init does nothing.
 */
package wd.android.util.applications;

import android.content.pm.ApplicationInfo;

final class NonSystemAppFilter implements AppUtil.AppFilter {

	@Override
	public boolean filterApp(ApplicationInfo info) {
		// An updated system app also carries FLAG_SYSTEM, so this check must come first.
		if ((info.flags & ApplicationInfo.FLAG_UPDATED_SYSTEM_APP) != 0) {
			return true;
		} else if ((info.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
			return true;
		}
		return false;
	}

	@Override
	public void init() {
	}

}
