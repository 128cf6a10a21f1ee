/*
 * A common support Fragment base that gives subclasses a shared MainApplication field.
 */
package cn.solnemex.activity;

import android.support.v4.app.Fragment;

import cn.solnemex.MainApplication;

/**
 * The base of the fragments of this version.
 */
public class BaseFragment extends Fragment {

	protected MainApplication application;
}
