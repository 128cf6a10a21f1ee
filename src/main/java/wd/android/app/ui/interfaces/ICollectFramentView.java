/*
 * Declares a call that displays Collect records for an int collect type, plus loading, no-data and
 * toast callbacks.
 */
package wd.android.app.ui.interfaces;

import com.valtazo.greendao.dbean.Collect;

import java.util.List;

public interface ICollectFramentView {

	void dispCollectData(int collectType, List<Collect> collects);

	public void closeLoadingView();

    public void showLoadingView();

    public void dispNoDataView();

    public void showToast(String str);
}
