/*
 * Top card of a column page, showing a signed-out prompt with a login link, a header, two "more"
 * icons and a MyLanMuView of collected items. The constructor inflates the layout, wires clicks to
 * onClick and scales sizes, and it hides the signed-out area only if login had already succeeded
 * when the card was built. Callers pass a FragmentHelper and a sync-finish listener, which onClick
 * reads at click time, so both should be set before the login link is tapped. Collected items
 * arrive through setCollecData.
 */
package wd.android.app.ui.card;

import android.graphics.Paint;
import android.support.v4.app.FragmentActivity;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.solnemex.R;

import com.valtazo.greendao.dbean.Collect;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.List;

import wd.android.app.bean.ItemListInfo;
import wd.android.app.helper.LoginHelper;
import wd.android.app.helper.QuickOpenPageHelper;
import wd.android.app.tool.ScreenUtils;
import wd.android.app.tool.ToastUtils;
import wd.android.app.ui.fragment.dialog.LoginDialog;
import wd.android.custom.view.MyLanMuView;
import wd.android.framework.ui.FragmentHelper;
import wd.android.util.util.MyLog;
import wd.android.util.util.ObjectUtil;
import wd.android.util.util.UIUtils;

@NBSInstrumented
public class MyLanMuCardView extends FrameLayout implements View.OnClickListener {


	private View rootView;
	private FrameLayout loginLayout;
	private TextView loginText;
	private TextView myText;
	private LinearLayout lanMuLayout;
	private MyLanMuView lanMuView;
	private ImageView moreIcon;
	private ImageView unloginMoreIcon;
	private List<ItemListInfo> lanMuItems = ObjectUtil.newArrayList();
	/**
	 * The constructors accept only a FragmentActivity; onClick passes it to QuickOpenPageHelper.
	 */
	FragmentActivity activity;
	private FragmentHelper fragmentHelper;
	private List<Collect> collectList;

	private TextView infoText0;
	private TextView infoText1;
	
	public RelativeLayout rootview_unlogin;
	public RelativeLayout rootview_lanmujingxuan_top_lanmu;
	

	public interface MyLanMuCardViewListern {
		void quickEnterWoDe();
	}

	public MyLanMuCardView(FragmentActivity activity) {
		this(activity, null);
	}

	public MyLanMuCardView(FragmentActivity activity, AttributeSet attrs) {
		this(activity, attrs, 0);
	}

	public MyLanMuCardView(FragmentActivity activity, AttributeSet attrs, int defStyle) {
		super(activity, attrs, defStyle);
		this.activity = activity;
		initViews();
	}

	private void initViews() {
		rootView = LayoutInflater.from(getContext()).inflate(R.layout.fragment_lanmujingxuan_top, this);
		loginLayout = (FrameLayout) UIUtils.findView(rootView, R.id.fl_login);
		myText = (TextView) UIUtils.findView(rootView, R.id.tv_my);
		lanMuLayout = (LinearLayout) UIUtils.findView(rootView, R.id.lanmu);
		loginText = (TextView) UIUtils.findView(rootView, R.id.login);
		// setFlags replaces the whole flag set with just the underline, which clears antialiasing,
		// so the next line turns antialiasing back on.
		loginText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
		loginText.getPaint().setAntiAlias(true);// 抗锯齿
		lanMuView = (MyLanMuView) UIUtils.findView(rootView, R.id.my_lanmu_view);
		moreIcon = (ImageView) UIUtils.findView(rootView, R.id.iv_lanmu_more);
		unloginMoreIcon = (ImageView) UIUtils.findView(rootView, R.id.unlogin_iv_lanmu_more);
		rootview_unlogin = (RelativeLayout) UIUtils.findView(rootView, R.id.rootview_unlogin);
		rootview_lanmujingxuan_top_lanmu =(RelativeLayout) UIUtils.findView(rootView, R.id.rootview_lanmujingxuan_top_lanmu);
		infoText0 = (TextView) UIUtils.findView(rootView, R.id.tv_info0);
		infoText1 = (TextView) UIUtils.findView(rootView, R.id.tv_info1);
		loginText.setOnClickListener(this);
		moreIcon.setOnClickListener(this);
		unloginMoreIcon.setOnClickListener(this);
		applyStyles();
		
		// Login is checked once here, and nothing in this class shows the signed-out area again
		// after a later login or logout.
		if(LoginHelper.getInstance().isLoginSuccess()){
			rootview_unlogin.setVisibility(View.GONE);
		}
	}

	/**
	 * The parent must be a RelativeLayout for the margin cast; both more icons go through this
	 * method, so the signed-in and signed-out variants get the same size.
	 */
	private void setIconSize(ImageView iconImage) {
		ViewGroup.LayoutParams params = iconImage.getLayoutParams();
		params.width = ScreenUtils.toPx(48);
		params.height = ScreenUtils.toPx(48);
		((RelativeLayout.LayoutParams) iconImage.getLayoutParams()).rightMargin = ScreenUtils.toPx(45);
	}

	/**
	 * The parent must be a LinearLayout, or the cast throws ClassCastException.
	 */
	private void setLanMuHeight(LinearLayout lanMuLayout) {
		((LinearLayout.LayoutParams) lanMuLayout.getLayoutParams()).height = ScreenUtils.toPx(114);
	}

	private void setTextStyle(TextView myText) {
		LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) myText.getLayoutParams();
		params.height = ScreenUtils.toPx(64);

		params.rightMargin = ScreenUtils.toPx(40);
		myText.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(38));

	}

	/**
	 * Runs once from initViews, after every lookup, because each helper dereferences its view
	 * without a null check.
	 */
	private void applyStyles() {
		// 设置文本的大小
		setInfoTextSize(infoText0);
		setInfoTextSize(infoText1);
		setInfoTextSize(loginText);
		setTextStyle(myText);
		
		setIconSize(moreIcon);//设置更多按钮尺寸
		setIconSize(unloginMoreIcon);
		setLanMuHeight(lanMuLayout);
		

	}

	private void setInfoTextSize(TextView textView) {

		textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(38));
	}

	@Override
	public void onClick(View view) {
		NBSEventTraceEngine.onClickEventEnter(view, this);
		
		switch (view.getId()) {
		// Both more icons open the same main-activity destination with the same two arguments, so
		// the signed-in and signed-out states behave alike.
		case R.id.iv_lanmu_more: {
			QuickOpenPageHelper.openMainActivity_Main(activity, "我的", "fromLanMu");
			break;
		}
		case R.id.unlogin_iv_lanmu_more: {
			QuickOpenPageHelper.openMainActivity_Main(activity, "我的", "fromLanMu");
			break;
		}
		// A new dialog is built on each tap with the current fragmentHelper and mListener; if no
		// FragmentHelper was set, the toast still appears but no dialog is shown.
		case R.id.login:
			MyLog.e("登录验证");
			ToastUtils.showToast(getContext(), "登录验证", Toast.LENGTH_SHORT);
			LoginDialog loginDialog =  new LoginDialog(getContext(), fragmentHelper);
			loginDialog.setOnCollectType2SyncFinishListener(mListener);
			Log.e("xsr", "mListener = "+mListener);
			loginDialog.setOnDismissListener(new SoftInputDismissListener(this));
			// 进行登陆
			if (null != fragmentHelper) {
				// 进行登录的弹出
				fragmentHelper.showDialog(null, loginDialog);
			}
			break;
		}
		NBSEventTraceEngine.onClickEventExit();
	}
	
	/**
	 * Stores the list and hands it straight to lanMuView, which does the rendering.
	 */
	public void setCollecData(List<Collect> collects) {
		// 设置收藏的数据
		this.collectList = collects;
		lanMuView.setData(collectList);
		
	}

	public void setmFragmentRootHelper(FragmentHelper fragHelper) {
		fragmentHelper = fragHelper;
	}
	
	/**
	 * Read only when the login link is tapped, so setting it later still applies to later taps; a
	 * null value is passed to the dialog as it is.
	 */
	LoginDialog.OnCollectType2SyncFinishListener mListener;

	/**
	 * 设置登录对话框同步完成后的监听
	 * @param onSyncFinishListener
	 */
	public void setOnSyncFinishListener(LoginDialog.OnCollectType2SyncFinishListener onSyncFinishListener) {
		mListener = onSyncFinishListener;
		
	}
}
