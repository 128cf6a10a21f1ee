/*
 * Abstract BaseFragment subtype that the video-set list fragments extend; it declares no members
 * of its own.
 */
package wd.android.app.ui.fragment;

import wd.android.framework.ui.BaseFragment;

public abstract class VideoSetRightTuiJianChildFragment extends BaseFragment{
}
