/*
 * Builds its view in code: a back button above one message line that shows the address stored in
 * the fragment's arguments. The host activity handles the back navigation through
 * ShowMoreFragmentCallback.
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

import cn.solnemex.activity.BaseFragment;
import cn.solnemex.activity.main.ShowMoreFragmentCallback;

/**
 * Shown after an e-mail registration: asks the user to activate the account from the mail sent
 * to the address given; back returns to the account page.
 */
public class ActiveEmailFragment extends BaseFragment {

	private ShowMoreFragmentCallback mShowMoreFragmentCallback;

	/**
	 * The platform recreates fragments through this no-argument constructor; the address still
	 * comes back because it is kept in the arguments Bundle.
	 */
	public ActiveEmailFragment() {
	}

	public ActiveEmailFragment(String email) {
		Bundle args = new Bundle();
		args.putString("email", email);
		setArguments(args);
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// The host activity must implement ShowMoreFragmentCallback, or this cast throws
		// ClassCastException when the fragment attaches.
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
				mShowMoreFragmentCallback.onBackMoreFragmentCallback("count");
			}
		});
		root.addView(back);
		TextView message = new TextView(getActivity());
		// Without arguments, the message shows an empty address.
		String email = getArguments() == null ? "" : getArguments().getString("email");
		message.setText("注册成功，请登录邮箱 " + email + " 激活账号");
		root.addView(message);
		return root;
	}
}
