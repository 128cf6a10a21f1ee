/*
 * Declares callbacks that report a people count as a long or report that getting it failed.
 */
package wd.android.app.ui.interfaces;

public interface IVideoHuDongTabFragmentView {
    void onGetPeopleCountonSuccess(long peopleCount);

    void onGetPeopleCountFail();
}
