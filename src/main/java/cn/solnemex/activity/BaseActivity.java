package cn.solnemex.activity;

import android.app.Activity;

/**
 * The base of the screens of this version.
 */
public class BaseActivity extends Activity {
}
