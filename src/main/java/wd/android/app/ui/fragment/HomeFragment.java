package wd.android.app.ui.fragment;

import wd.android.framework.ui.BaseFragment;

/**
 * Base for home-page tabs. Subclasses override setDefaultJumpTab only when they have tabs to
 * select.
 */
public abstract class HomeFragment extends BaseFragment {

    /**
     * Sets the tab to jump to; does nothing by default.
     * @param name the tab's name
     */
    public void setDefaultJumpTab(String name) {}
}
