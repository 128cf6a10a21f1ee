/*
 * Declares one callback that passes an ArrayList of BigImgInfo items to the view.
 */
package wd.android.app.ui.interfaces;

import java.util.ArrayList;

import wd.android.app.bean.BigImgInfo;

public interface ITuiJianChildFragmentView {
    void dispJingXuanFragment(ArrayList<BigImgInfo> data);
}
