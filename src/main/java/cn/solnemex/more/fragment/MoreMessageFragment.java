/*
 * Shows a screen whose send button opens the device's messaging app with a fixed recipient and
 * body filled in, and whose back button returns control to the host activity. The root view
 * consumes touches and the host callback is taken in onAttach, as in the feedback form.
 */
package cn.solnemex.more.fragment;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import cn.solnemex.R;
import cn.solnemex.activity.BaseFragment;
import cn.solnemex.activity.main.ShowMoreFragmentCallback;

public class MoreMessageFragment extends BaseFragment {

	private ShowMoreFragmentCallback mShowMoreFragmentCallback;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// The host activity must implement ShowMoreFragmentCallback, or this cast fails with
		// ClassCastException.
		this.mShowMoreFragmentCallback = (ShowMoreFragmentCallback) activity;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		View rootView = inflater.inflate(R.layout.more_of_message, container,
				false);

		// 焦点
		rootView.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Consuming every touch that reaches the root keeps it from passing to views
				// behind this screen.
				return true;
			}
		});

		initView(rootView);
		initData();

		return rootView;
	}

	private void initView(View rootView) {

		// 返回按钮
		Button backButton = (Button) rootView
				.findViewById(R.id.head_back_button);
		backButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Passes "count" to the host, unlike the feedback form, which passes "setting".
				MoreMessageFragment.this.mShowMoreFragmentCallback
						.onBackMoreFragmentCallback("count");
			}
		});

		// 发送短信按钮
		Button sendMessageButton = (Button) rootView
				.findViewById(R.id.commit_button);
		sendMessageButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				sendMessage();
			}
		});
	}

	private void initData() {

	}

	private void sendMessage() {
		// 设置telphone号码

		String sendPhone = "1060000000";
		String sendContent = "RG";
		// 启动短信应用程序
		Uri smsToUri = Uri.parse("smsto:" + sendPhone);
		// ACTION_VIEW with an smsto: URI opens a compose screen rather than sending at once, so
		// the user still confirms the message there.
		Intent sendIntent = new Intent(android.content.Intent.ACTION_VIEW,
				smsToUri);
		// The body goes in the "sms_body" extra, which the messaging app that handles the intent
		// reads to fill in the text.
		sendIntent.putExtra("sms_body", sendContent);
		startActivity(sendIntent);
	}
}
