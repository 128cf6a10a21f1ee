/*
 * Shows the live channel menu as a dialog pinned to the top right of the screen. setupView binds
 * the card view, places and sizes the window, and setupData then asks the presenter to load data.
 * The presenter answers through dispCardView or dispNoResult, which switch between the channel
 * cards and a message view. The channel sign, id and time-shift flag come from a LiveMenuBean
 * given to the constructor, newInstance or setLiveMenuBean. They must be set before setupView,
 * which passes the sign and id to the card view and uses the flag for the panel height.
 */
package wd.android.app.ui.fragment.dialog;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.DialogInterface.OnKeyListener;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import cn.solnemex.R;

import java.util.List;

import wd.android.app.bean.LiveDetailInfo;
import wd.android.app.bean.LiveMenuBean;
import wd.android.app.bean.TabChannels;
import wd.android.app.presenter.LiveMenuDialogPresenter;
import wd.android.app.tool.ScreenUtils;
import wd.android.app.ui.card.CBoxVideoLiveMenuCardViewEx;
import wd.android.app.ui.interfaces.ILiveMenuDialogView;
import wd.android.framework.BasePresenter;
import wd.android.util.util.UIUtils;

@SuppressLint("ValidFragment")
public class LiveMenuDialog extends MyBaseDialog implements OnKeyListener,ILiveMenuDialogView{
	private LiveMenuDialogPresenter presenter;
	private CBoxVideoLiveMenuCardViewEx cardView;
	private TextView noResultView;
	private LiveMenuBean liveMenuBean;
	private String channelSign;
	private String channelId;
	private View rootView;
	/**
	 * When true, adjustLayoutSize makes the panel a further toPx(180) shorter.
	 */
	private boolean timeShiftView=false;
	private RecyclerView.OnScrollListener scrollListener;
	OnLiveMenuDialogListener dialogListener;
	/**
	 * Built once per dialog around this instance, and attached to the card view in setupView.
	 */
	private CBoxVideoLiveMenuCardViewEx.OnItemClickListener itemClickListener=new LiveMenuItemClickListener(this);
	/**
	 * Needs rootView and cardView already found, so it runs only from setupView after the lookups.
	 */
	private void adjustLayoutSize(){
		Point point;
		// From KitKat on, getRealSize gives the full physical display size, including the areas
		// that system bars cover.
		if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.KITKAT){
			Display display=mActivity.getWindowManager().getDefaultDisplay();
			point=new Point();
			display.getRealSize(point);
		}else{
			point=ScreenUtils.getScreenPoint(mActivity);
		}

		// The window top sits at toPx(96) plus the status bar (see setupView), so the height
		// subtracts that same offset and keeps a further toPx(150) free below the panel.
		rootView.getLayoutParams().height=point.y- ScreenUtils.toPx(96)-ScreenUtils.toPx(150)-ScreenUtils.getStatusBarHeight();

		if (timeShiftView){
			rootView.getLayoutParams().height-=ScreenUtils.toPx(180);
		}else{
			rootView.getLayoutParams().height-=ScreenUtils.toPx(0);
		}

		// The cast assumes the card view's parent is a FrameLayout; its width is fixed at
		// toPx(720) whatever the screen size.
		FrameLayout.LayoutParams layoutParams=(FrameLayout.LayoutParams)cardView.getLayoutParams();
		layoutParams.width= ScreenUtils.toPx(720);
	}

	/**
	 * Stores the bean in the arguments under "accountData" and also applies it at once through
	 * setLiveMenuBean, so the fields are ready before setupView.
	 */
	public static LiveMenuDialog newInstance(LiveMenuBean data) {
		final LiveMenuDialog f = new LiveMenuDialog();

		Bundle args = new Bundle();
		args.putSerializable("accountData", data);
		f.setArguments(args);
		f.setLiveMenuBean(data);

		return f;
	}

	/**
	 * A null bean leaves the sign and id null and the time-shift flag false.
	 */
	public LiveMenuDialog(LiveMenuBean liveMenuBean) {
		this.liveMenuBean = liveMenuBean;
		if (liveMenuBean!=null){
			this.channelSign=liveMenuBean.getChannelSign();
			this.channelId=liveMenuBean.getChannelId();
			this.timeShiftView=liveMenuBean.isTimeShiftView();
		}
	}

	/**
	 * Leaves all channel fields unset; setLiveMenuBean must be called before the view is set up.
	 */
	public LiveMenuDialog() {
	}

	@Override
	public boolean cancelable() {
		return true;
	}

	@Override
	public int displayWindowLocation() {
		return Gravity.TOP | Gravity.RIGHT;
	}

	@Override
	public int getConvertViewId() {
		// 获取dialog的布局
		return R.layout.dialog_live_menu;
	}

	/**
	 * Reuses a presenter it is handed by rebinding it to this context and view; otherwise it
	 * creates a new one.
	 */
	@Override
	public BasePresenter getPresenter(BasePresenter basePresenter) {
		if (null == basePresenter) {
			presenter = new LiveMenuDialogPresenter(getContext(),this);
		} else {
			presenter = (LiveMenuDialogPresenter) basePresenter;
			presenter.setParam(getContext(),this);
		}
		return presenter;
	}

	@Override
	public int getTheme() {
		// dialog的风格
		return R.style.LiveMenuDialog_style;
	}

	@Override
	public void releaseViewData() {

	}

	@Override
	public void setupData(Bundle savedInstanceState) {
		// Results come back asynchronously through the ILiveMenuDialogView callbacks below.
		presenter.loadData();
		getDialog().setOnCancelListener(new LiveMenuCancelListener(this));
	}

	@Override
	public void setupView(View convertView, Bundle savedInstanceState) {
		cardView= (CBoxVideoLiveMenuCardViewEx) UIUtils.findView(convertView,R.id.cBoxVideoLiveMenuCardViewEx);
		cardView.setSign(channelSign,channelId);
		cardView.setOnItemClickListener(itemClickListener);
		noResultView= (TextView) UIUtils.findView(convertView,R.id.myToastTextView);
		rootView=UIUtils.findView(convertView,R.id.frameLayout_root);
		Window win = getDialog().getWindow();
		// A non-focusable window does not take key input focus away from the window behind it.
		win.setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);

		android.view.WindowManager.LayoutParams params = win.getAttributes();
		// Offsets the window down by toPx(96) plus the status bar height; adjustLayoutSize relies
		// on this same offset.
		params.y = ScreenUtils.toPx(96)+ScreenUtils.getStatusBarHeight();
		params.gravity=Gravity.TOP | Gravity.RIGHT;
		win.setAttributes(params);

		adjustLayoutSize();
		// API 19 is KitKat, the first level with IMMERSIVE_STICKY; these flags hide the status and
		// navigation bars for this dialog's window.
		if(Build.VERSION.SDK_INT  >= 19){
			win.getDecorView().setSystemUiVisibility(

					View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
							| View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
							| View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
		}
	}

	@Override
	public void dispFinsh() {

	}

	/**
	 * Only stored here; it is handed to the card view when data arrives, so it must be set before
	 * dispCardView runs to take effect.
	 */
	public void addScrollListener(RecyclerView.OnScrollListener scrollListener){
		this.scrollListener=scrollListener;
	}

	public void setLiveMenuBean(LiveMenuBean liveMenuBean) {
		this.liveMenuBean = liveMenuBean;
		if (liveMenuBean!=null){
			this.channelSign=liveMenuBean.getChannelSign();
			this.channelId=liveMenuBean.getChannelId();
			this.timeShiftView=liveMenuBean.isTimeShiftView();
		}
	}

	public void setOnLiveMenuDialogListener(OnLiveMenuDialogListener dialogListener) {
		this.dialogListener=dialogListener;
	}

	@Override
	public void dispCardView(List<TabChannels> list){
		noResultView.setVisibility(View.GONE);
		// Passes the child fragment manager, so any fragments the card view creates are owned by
		// this dialog.
		cardView.loadData(list,getChildFragmentManager(),scrollListener);
	}

	@Override
	public void dispNoResult(String msg) {
		// Shows the message and hides the card list.
		noResultView.setVisibility(View.VISIBLE);
		noResultView.setText(msg);
		cardView.setVisibility(View.GONE);

	}

	@Override
	public void dispLoadingHint() {
		dispLoadingView();
	}

	@Override
	public void hideLoadingHint() {
		hideLoadingView();
	}

	@Override
	public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
		// Back closes the dialog and is reported as handled; every other key goes on to default
		// handling.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			dismiss();
			return true;
		}
		return false;
	}

	/**
	 * Callback for the owner of the dialog; nothing in this class calls it directly.
	 */
	public static interface OnLiveMenuDialogListener {
		void onCancel(DialogInterface dialogInterface);
		void onItemClick(View view, int position, LiveDetailInfo liveDetailInfo);
	}
}
