/*
 * Declares four parallel methods, named play, live, episode and column, that each take a Collect
 * list. The rest cover loading, no-data, toast and a boolean delete result.
 */
package wd.android.app.ui.interfaces;

import com.valtazo.greendao.dbean.Collect;

import java.util.List;

public interface IMineCollectView {
    public void showPlayData(List<Collect> list);

    public void showLiveData(List<Collect> list);

    public void showEpisodeData(List<Collect> list);

    public void showColumnData(List<Collect> list);
    public void showLoading();
    public void dimissLoading();
    public void showNoData();
    public void deleteCollectResult(boolean isSuccess);
    public void showToast(String message);
}
