/*
 * Declares an AdPadStrategy fetch reported through OnAdStrategyListener, and two initAdPadStrategy
 * overloads, with and without a strategy argument.
 */
package wd.android.app.model.interfaces;

import wd.android.app.player.bean.AdPadStrategy;

public interface IAdStrategyModel {
	public void getAdStrategy(OnAdStrategyListener listener);

	public void initAdPadStrategy(AdPadStrategy adPadStrategy);

	public void initAdPadStrategy();

	public interface OnAdStrategyListener {
		void onSuccess(AdPadStrategy strategy);

		void onFailure();
	}
}
