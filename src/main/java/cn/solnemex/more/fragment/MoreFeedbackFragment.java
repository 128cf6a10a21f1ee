/*
 * Shows a feedback form whose type choices are loaded from the server, then checks the user's text
 * and posts it with contact details and device information. onCreateView runs initView before
 * initData, because the type request reads the application path map that initView stores. The type
 * list and the submit both go through commands queued on MainService, and their callbacks check
 * mIsRootViewEffective before touching the screen. The grid's click listener and the submit share
 * mTypeGridViewDatas: the listener keeps at most one item chosen, and the submit turns that item
 * into a typeid[] field.
 */
package cn.solnemex.more.fragment;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;

import cn.solnemex.MainApplication;
import cn.solnemex.R;
import cn.solnemex.activity.BaseFragment;
import cn.solnemex.activity.main.ShowMoreFragmentCallback;
import cn.solnemex.adapter.my.FeedbackTypeAdapter;
import cn.solnemex.beans.my.FeedbackBean;
import cn.solnemex.beans.my.FeedbackTypeBean;
import cn.solnemex.beans.my.FeedbackTypeItem;
import cn.solnemex.command.AbstractCommand;
import cn.solnemex.command.ICallBack;
import cn.solnemex.command.my.FeedbackCommand;
import cn.solnemex.command.my.FeedbackTypeCommand;
import cn.solnemex.services.MainService;
import cn.solnemex.utils.DialogUtils;
import cn.solnemex.views.MyGridview;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class MoreFeedbackFragment extends BaseFragment {

	/**
	 * Null until the type request returns a non-empty list; while it is null the grid has no
	 * adapter and a submit carries no typeid[] field.
	 */
	private ArrayList<FeedbackTypeItem> mTypeGridViewDatas;
	private MyGridview mGridView;
	private EditText mMoreFeedbackSuggestEditText;
	private EditText mMoreFeedbackPhoneEditText;
	private EditText mMoreFeedbackEmailEditText;
	private Button mMoreFeedbackCommitButton;
	private ShowMoreFragmentCallback mShowMoreFragmentCallback;
	private FeedbackTypeAdapter mFeedbackTypeAdapter;
	/**
	 * True while the fragment is alive; both command callbacks test it before they use the
	 * Activity or the views.
	 */
	private boolean mIsRootViewEffective = true;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// The host activity must implement ShowMoreFragmentCallback, otherwise this cast throws
		// ClassCastException.
		this.mShowMoreFragmentCallback = (ShowMoreFragmentCallback) activity;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		View rootView = inflater.inflate(R.layout.more_of_feedback, container,
				false);

		// 焦点
		rootView.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Returning true consumes the touches that reach the root, so they do not fall
				// through to views lying beneath this fragment.
				return true;
			}
		});

		initView(rootView);
		initData();

		return rootView;
	}

	private void initView(View rootView) {

		// Stored here rather than in initData because getTypeGridViewData reads its path map as
		// soon as this method returns.
		application = (MainApplication) getActivity().getApplication();

		// 返回按钮
		Button backButton = (Button) rootView
				.findViewById(R.id.head_back_button);
		backButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// Navigation is left to the host, which receives the "setting" tag.
				MoreFeedbackFragment.this.mShowMoreFragmentCallback
						.onBackMoreFragmentCallback("setting");
			}
		});

		// 意见反馈输入框
		this.mMoreFeedbackSuggestEditText = (EditText) rootView
				.findViewById(R.id.suggest_edit_text);

		this.mMoreFeedbackPhoneEditText = (EditText) rootView
				.findViewById(R.id.phone_edit_text);

		this.mMoreFeedbackEmailEditText = (EditText) rootView
				.findViewById(R.id.email_edit_text);

		// 提交按钮
		this.mMoreFeedbackCommitButton = (Button) rootView
				.findViewById(R.id.commit_button);
		this.mMoreFeedbackCommitButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				onFeedbackCommitButtonClicked();
			}
		});

		// 意见反馈网格视图
		this.mGridView = (MyGridview) rootView
				.findViewById(R.id.question_my_grid_view);
		this.mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {

				FeedbackTypeItem feedbackTypeItem = MoreFeedbackFragment.this.mTypeGridViewDatas
						.get(position);
				// Tapping a chosen item unchooses it and leaves none chosen; tapping any other
				// item chooses it and clears the rest. For example, with items 0, 1 and 2 and item
				// 1 chosen, tapping 2 leaves only 2 chosen, and tapping 2 again leaves none.
				if (feedbackTypeItem.ismIsChoosed()) {
					feedbackTypeItem.setmIsChoosed(false);
				} else {
					feedbackTypeItem.setmIsChoosed(true);

					// 只可单选
					int count = MoreFeedbackFragment.this.mTypeGridViewDatas
							.size();
					for (int i = 0; i < count; i++) {
						FeedbackTypeItem modifyFeedbackTypeItem = MoreFeedbackFragment.this.mTypeGridViewDatas
								.get(i);
						if (i != position) {
							modifyFeedbackTypeItem.setmIsChoosed(false);
						}
					}
				}

				// Redraws the grid so each cell shows its updated chosen flag.
				MoreFeedbackFragment.this.mFeedbackTypeAdapter
						.notifyDataSetChanged();
			}
		});
	}

	private void initData() {

		getTypeGridViewData();
	}

	private void getTypeGridViewData() {

		// 获取反馈类型
		String urlString = application.getPaths().get("newfb_type");
		// The source parameter is joined with '&', so the mapped URL must already carry a query
		// string; the value 2 matches the source field sent on submit.
		FeedbackTypeCommand feedbackTypeCommand = new FeedbackTypeCommand(
				urlString + "&source=2");
		feedbackTypeCommand.addCallBack("feedbackTypeCallback",
				new ICallBack<FeedbackTypeBean>() {

					@Override
					public void callBack(
							AbstractCommand<FeedbackTypeBean> abstractCommand,
							FeedbackTypeBean feedbackTypeBean, Exception e) {

						// An empty or failed response leaves the grid without an adapter, so no
						// type can be chosen and no typeid[] is sent.
						if (mIsRootViewEffective && feedbackTypeBean != null
								&& feedbackTypeBean.getData() != null
								&& feedbackTypeBean.getData().size() != 0) {

							MoreFeedbackFragment.this.mTypeGridViewDatas = feedbackTypeBean
									.getData();
							MoreFeedbackFragment.this.mFeedbackTypeAdapter = new FeedbackTypeAdapter(
									getActivity());
							MoreFeedbackFragment.this.mFeedbackTypeAdapter
									.setItems(MoreFeedbackFragment.this.mTypeGridViewDatas);
							MoreFeedbackFragment.this.mGridView
									.setAdapter(MoreFeedbackFragment.this.mFeedbackTypeAdapter);
						}
					}
				});
		// The command runs later, and its result arrives only through the callback registered
		// above.
		MainService.addTaskAtLast(feedbackTypeCommand);
	}

	private void onFeedbackCommitButtonClicked() {

		// 检查合法性
		String suggest = this.mMoreFeedbackSuggestEditText.getText().toString()
				.trim();
		String phone = this.mMoreFeedbackPhoneEditText.getText().toString()
				.trim();
		String email = this.mMoreFeedbackEmailEditText.getText().toString()
				.trim();
		// The trimmed suggestion needs at least 11 characters: "too short!" has 10 and shows
		// advice_requist. The checks run in order, so only the first one that fails produces a
		// toast.
		if (suggest.length() <= 10) {
			DialogUtils.getInstance().showToast(getActivity(),
					R.string.advice_requist);
		} else if (email.length() <= 0 && phone.length() <= 0) {
			// Once the suggestion is long enough, at least one contact is required; a phone alone
			// or an email alone passes.
			DialogUtils.getInstance().showToast(getActivity(),
					R.string.phone_email_empty);
		} else {

			// 发送意见反馈http请求
			DialogUtils.getInstance().showToast(getActivity(),
					R.string.feedback_send);

			// Arguments go in the order suggest, email, phone to match sendHttpRequest's
			// parameters, not the order the fields were read above.
			this.sendHttpRequest(suggest, email, phone);
		}
	}

	private void sendHttpRequest(String suggest, String email, String phone) {

		// 提交反馈与建议
		String urlString = application.getPaths().get("newfb_up");
		FeedbackCommand feedbackCommand = new FeedbackCommand(urlString);

		List<NameValuePair> pairs = new ArrayList<NameValuePair>();

		// content(string):内容
		pairs.add(new BasicNameValuePair("content", suggest));

		// tel and email are always posted, as empty strings when left blank, so every submit sends
		// the same set of fields.
		if (phone != null && !phone.equals("")) {

			// tel(string): 电话
			pairs.add(new BasicNameValuePair("tel", phone));

		} else {
			pairs.add(new BasicNameValuePair("tel", ""));
		}

		if (email != null && !email.equals("")) {

			// email(string): 邮箱
			pairs.add(new BasicNameValuePair("email", email));
		} else {
			pairs.add(new BasicNameValuePair("email", ""));
		}

		// appplat(string): android（固定）
		pairs.add(new BasicNameValuePair("appplat", "android"));

		// typeid[](string): 类型的id
		if (this.mTypeGridViewDatas != null) {

			int length = this.mTypeGridViewDatas.size();
			for (int i = 0; i < length; i++) {

				FeedbackTypeItem feedbackTypeItem = this.mTypeGridViewDatas
						.get(i);
				// Because the grid keeps at most one item chosen, this adds zero or one typeid[]
				// pair; a chosen item with a null or empty id adds nothing.
				if (feedbackTypeItem.ismIsChoosed() == true) {
					if (feedbackTypeItem.getId() != null&&!feedbackTypeItem.getId().equals("")) {
						pairs.add(new BasicNameValuePair("typeid[]",
								feedbackTypeItem.getId()));
					}
				}
			}
		}

		// phonemodel(string): 手机型号
		String phonemodel = android.os.Build.MODEL;
		pairs.add(new BasicNameValuePair("phonemodel", phonemodel));

		// appversion(string): 应用版本号
		PackageManager packageManager = getActivity().getPackageManager();
		// This fallback is sent if the package "cn.solnemex" is not found.
		String appversion = "5.1.0";
		try {
			// Reads the versionName of the installed package; if the lookup throws
			// NameNotFoundException, the empty catch leaves the fallback in place.
			PackageInfo packageInfo = packageManager.getPackageInfo(
					"cn.solnemex", PackageManager.GET_CONFIGURATIONS);
			appversion = packageInfo.versionName;
		} catch (PackageManager.NameNotFoundException e) {

		}
		pairs.add(new BasicNameValuePair("appversion", appversion));

		// phoneversion(string): 手机的操作系统版本号
		String phoneversion = "android " + android.os.Build.VERSION.RELEASE;
		pairs.add(new BasicNameValuePair("phoneversion", phoneversion));

		// source(string): 终端来源，2 android
		pairs.add(new BasicNameValuePair("source", "2"));

		feedbackCommand.setNameValuePairs(pairs);

		feedbackCommand.addCallBack("feedbackCallback",
				new ICallBack<FeedbackBean>() {

					@Override
					public void callBack(
							AbstractCommand<FeedbackBean> abstractCommand,
							FeedbackBean feedbackBean, Exception e) {
						// errtype 为 "0" 表示成功

						if (mIsRootViewEffective && feedbackBean != null) {
							// 弹出窗口
							if ("0".equals(feedbackBean.getErrtype())) {
								DialogUtils
										.getInstance()
										.showToast(getActivity(),
												R.string.feedback_success);
							} else {
								// Any errtype other than "0" is shown as the toast text itself,
								// and a null bean shows nothing.
								DialogUtils.getInstance().showToast(
										getActivity(),
										feedbackBean.getErrtype());
							}
						}
					}
				});
		MainService.addTaskAtLast(feedbackCommand);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();

		// Once this is cleared, late command callbacks stop calling getActivity or the views.
		this.mIsRootViewEffective = false;
	}
}
