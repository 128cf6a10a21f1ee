/*
 * Declares only the item callback and a package-visible listener field; this class itself never
 * assigns or calls that listener and adds nothing else to DialogFragment.
 */
package wd.android.app.ui.fragment.dialog;

import android.support.v4.app.DialogFragment;
import android.view.View;

import wd.android.app.bean.LiyueaoyunDataItemListBean;

/**
 * Menu of a special (TEJI) set: its item listener (VideoSetTeJiMenuItemListener) hands a picked
 * item to this dialog's listener.
 */
public class VideoSetTeJiMenuDialog extends DialogFragment {

    public interface OnVideoSetTeJiMenuDialogListener {
        void onItemClick(View item, int position, LiyueaoyunDataItemListBean bean);
    }

    OnVideoSetTeJiMenuDialogListener listener;
}
