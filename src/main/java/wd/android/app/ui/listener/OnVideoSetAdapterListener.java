/*
 * Callback that reports the newly selected view, the previously selected view and the item data.
 */
package wd.android.app.ui.listener;

import android.view.View;

/**
 * 选集回调接口
 */

public interface OnVideoSetAdapterListener {

    void onSelectorItem(View view, View prevView, Object info);
}
