/*
 * Builds its view in code: a back button that asks the host to show "setting", and one line made
 * of the app label, a space and the version name from MainApplication.
 */
package cn.solnemex.more.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.solnemex.MainApplication;
import cn.solnemex.activity.BaseFragment;
import cn.solnemex.activity.main.ShowMoreFragmentCallback;

/**
 * About the app: its name and version; back returns to the settings.
 */
public class MoreAboutFragment extends BaseFragment {

	private ShowMoreFragmentCallback mShowMoreFragmentCallback;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// Attaching to an activity that doesn't implement ShowMoreFragmentCallback throws
		// ClassCastException here.
		mShowMoreFragmentCallback = (ShowMoreFragmentCallback) activity;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		LinearLayout root = new LinearLayout(getActivity());
		root.setOrientation(LinearLayout.VERTICAL);
		Button back = new Button(getActivity());
		back.setText("返回");
		back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mShowMoreFragmentCallback.onBackMoreFragmentCallback("setting");
			}
		});
		root.addView(back);
		TextView about = new TextView(getActivity());
		// Requires the Application to be a MainApplication, or the cast throws. With the label
		// "Player" and version 2.1, the line reads "Player 2.1".
		about.setText(getActivity().getApplicationInfo().loadLabel(getActivity().getPackageManager()) + " "
				+ ((MainApplication) getActivity().getApplication()).getVersionName());
		root.addView(about);
		return root;
	}
}
