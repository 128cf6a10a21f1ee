/*
 * Builds a filter popup from the popup_filter layout and keeps references to two text views and a
 * list view found in it. The constructor applies the saved language choice to the context's
 * resources, sets the content view, makes the window focusable with outside touches enabled, and
 * uses the alpha popup animation style.
 */
package cn.solnemex.popupwindow;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.solnemex.MainApplication;
import cn.solnemex.R;

import java.util.Locale;

public class FilterPopupWindow extends PopupWindow {

	private TextView mHotTextView;// 热门
	private TextView mNewTextView;// 最新
	private ListView mFilterTypeListView;// 筛选分类
	private LayoutInflater mInflater;// 解析器
	private View mRootView;// 根布局
	private MainApplication mMainApplication;// 全局application
	private Context mContext;// 上下文

	public FilterPopupWindow(Context context) {
		super(context);
		mContext = context;
		mInflater = LayoutInflater.from(mContext);
		// The cast holds only if the app's Application class is MainApplication; otherwise a
		// ClassCastException is thrown here.
		mMainApplication = (MainApplication) mContext.getApplicationContext();
		mRootView = mInflater.inflate(R.layout.popup_filter, null);
		initLocale();
		setContentView(mRootView);
		setFocusable(true);// 设置此参数获得焦点，否则无法点击
		setOutsideTouchable(true);
		setAnimationStyle(R.style.popupAnimationAlpha);// 设置动画
		initView(mRootView);
	}

	// 初始化视图
	private void initView(View rootView) {
		mHotTextView = (TextView) rootView.findViewById(R.id.hot_text_view);
		mNewTextView = (TextView) rootView.findViewById(R.id.new_text_view);
		mFilterTypeListView = (ListView) rootView
				.findViewById(R.id.filter_type_list_view);
	}

	// 初始化语言环境
	private void initLocale() {
		// The preference read defaults to an empty string, so a missing key falls into the else
		// branch and selects Simplified Chinese; only the exact value "1" selects English.
		String tag = "";
		SharedPreferences settings = mContext.getSharedPreferences(
				"setting_on_off", 0);
		tag = settings.getString("locale_on_off", "");
		if (tag.equals("1")) { // 英文
			Resources resources = mContext.getResources();// 获得res资源对象
			Configuration config = resources.getConfiguration();// 获得设置对象
			// Setting config.locale alone does not apply it; updateConfiguration pushes the
			// changed configuration into the Resources, so later string lookups through this
			// context use it.
			config.locale = Locale.ENGLISH;
			DisplayMetrics dm = resources.getDisplayMetrics();// 获得屏幕参数：主要是分辨率，像素等。
			resources.updateConfiguration(config, dm);
		} else { // 0表示中文, 或者其它...
			Resources resources = mContext.getResources();// 获得res资源对象
			Configuration config = resources.getConfiguration();// 获得设置对象
			config.locale = Locale.SIMPLIFIED_CHINESE;
			DisplayMetrics dm = resources.getDisplayMetrics();// 获得屏幕参数：主要是分辨率，像素等。
			resources.updateConfiguration(config, dm);
		}
	}

}
