/*
 * Declares only the item-change callback and a package-visible listener field, which this class
 * neither assigns nor calls; everything else is plain DialogFragment behaviour.
 */
package wd.android.app.ui.fragment.dialog;

import android.support.v4.app.DialogFragment;
import android.view.View;

import wd.android.app.bean.LiyueaoyunDataItemListBean;

/**
 * List of all items of a special (TEJI) set: its item listener (VideoSetTeJiMoreItemListener)
 * hands a tapped item to this dialog's listener; its close listener dismisses it.
 */
public class VideoSetTeJiMoreDialog extends DialogFragment {

    public interface OnVideoSetTeJiMoreDialogListener {
        void onItemChange(View view, int position, LiyueaoyunDataItemListBean item);
    }

    OnVideoSetTeJiMoreDialogListener listener;
}
