/*
 * Requests more items from a URL; the listener's onSuccess carries no data and only signals
 * success or failure.
 */
package wd.android.app.model.interfaces;

public interface ITuiJianMoreFragmentModel {
    void requestMoreItemList(String url, OnITuiJianMoreFragmentModelListener listener);
    public interface OnITuiJianMoreFragmentModelListener {
        public void onSuccess();
        public void onFail();
    }
}
