/*
 * Callback that passes an integer edit type together with the Collect records it affects.
 */
package wd.android.app.ui.listener;

import com.valtazo.greendao.dbean.Collect;

import java.util.List;

/**
 * 收藏编辑回调接口
 */

public interface CollectEditListener {

    void onEditSelect(int type, List<Collect> list);
}
