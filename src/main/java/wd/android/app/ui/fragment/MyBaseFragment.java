/*
 * Adds nothing to BaseFragment; both fragments here extend it directly.
 */
package wd.android.app.ui.fragment;

import wd.android.framework.ui.BaseFragment;

public abstract class MyBaseFragment extends BaseFragment {
}
