package cn.solnemex.activity;

import android.support.v4.app.Fragment;

/**
 * The base of the fragments of this version.
 */
public class BaseFragment extends Fragment {
}
