/*
 * A common Activity base that gives subclasses a shared MainApplication field.
 */
package cn.solnemex.activity;

import android.app.Activity;

import cn.solnemex.MainApplication;

/**
 * The base of the screens of this version.
 */
public class BaseActivity extends Activity {

	protected MainApplication mMainApplication;
}
