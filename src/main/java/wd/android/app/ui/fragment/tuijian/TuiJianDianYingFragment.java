/*
 * Keeps the base fragment's empty data and view hooks and changes only the inflated layout, so
 * this page shows that layout without loading any content.
 */
package wd.android.app.ui.fragment.tuijian;

import android.annotation.SuppressLint;
import android.content.Context;

import cn.solnemex.R;

import wd.android.app.bean.TuiJianTabInfo;

/**推荐子Fragment*/
@SuppressLint("ValidFragment")
public class TuiJianDianYingFragment extends TuiJianChildFragment {

    public TuiJianDianYingFragment(Context context,TuiJianTabInfo tuiJianTabInfo){
        super(context,tuiJianTabInfo);
    }

    @Override
    public int getRootViewId() {
        return  R.layout.fragment_tuijian_dianying_layout;
    }
}
