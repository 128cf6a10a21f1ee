/*
 * Adds transactions on the fragment manager the helper was built with, which it keeps for itself.
 * showDialog replaces a dialog with the same tag, replace swaps the fragment in a container, and
 * the remove calls dismiss or remove fragments that are currently added. replace and the removals
 * commit with state loss allowed, so they also run after the state is saved, but such a change is
 * lost if that state is later restored.
 */
package wd.android.framework.ui;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

/**
 * The older version's fragment helper with the calls the screens of this version make.
 */
public class FragmentHelper extends cn.solnemex.utils.FragmentHelper {
    private final FragmentManager fragmentManager;

    public FragmentHelper(FragmentManager fragmentManager) {
        super(fragmentManager);
        this.fragmentManager = fragmentManager;
    }

    /**
     * Shows the dialog in place of an earlier one of the same tag (its class's simple name), without
     * a back stack entry, so that its dismiss removes it alone and not a dialog it showed after it;
     * with null arguments it keeps those it was made with (its newInstance's).
     */
    @Override
    public void showDialog(Bundle arguments, DialogFragment dialogFragment) {
        if (arguments != null) {
            dialogFragment.setArguments(arguments);
        }
        String tag = dialogFragment.getClass().getSimpleName();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Removing the earlier dialog in the same transaction that shows the new one means the two
        // are never shown together.
        Fragment prev = fragmentManager.findFragmentByTag(tag);
        if (prev != null) {
            transaction.remove(prev);
        }
        // show commits the transaction it is given.
        dialogFragment.show(transaction, tag);
    }

    /**
     * Shows fragment in containerId in place of what is there, without a back stack entry.
     */
    public void replace(Bundle args, int containerId, Fragment fragment) {
        if (args != null) {
            fragment.setArguments(args);
        }
        fragmentManager.beginTransaction().replace(containerId, fragment).commitAllowingStateLoss();
    }

    public void removeDialogFragment(DialogFragment dialogFragment) {
        // The isAdded check makes this do nothing for a dialog that was already dismissed or never
        // shown.
        if (dialogFragment != null && dialogFragment.isAdded()) {
            dialogFragment.dismissAllowingStateLoss();
        }
    }

    /**
     * Removes fragment from the manager that holds it, which may be another helper's.
     */
    public void removeFragment(Fragment fragment) {
        if (fragment == null || !fragment.isAdded()) {
            return;
        }
        // Falls back to this helper's own manager when the fragment reports none.
        FragmentManager fm = fragment.getFragmentManager() != null ? fragment.getFragmentManager() : fragmentManager;
        fm.beginTransaction().remove(fragment).commitAllowingStateLoss();
    }
}
