/*
 * Shows a date picker popup built on WheelMain and starting at today's date. Confirming writes the
 * chosen date into static fields as a compact string and a dash-separated string, sets isOk and
 * dismisses. initView must run before initAction, because it assigns mCloseButton, which
 * initAction uses.
 */
package cn.solnemex.popupwindow;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.PopupWindow;

import cn.solnemex.R;
import cn.solnemex.constants.Variables;
import cn.solnemex.views.wheelview.WheelMain;

import java.util.Calendar;

/**
 * 日期选择弹窗
 */
public class TimePickPopupWindow extends PopupWindow {

	private Context context;
	private View mView;

	/**
	 * Static, so the result outlives the window and is readable without an instance; this class
	 * only ever sets isOk to true.
	 */
	public static boolean isOk = false;
	public static String dateString;

	public static String dateShowString;
	
	/** 关闭对话框 */
	private Button mCloseButton;
	/** 确定 */
	private Button mSureButton;

	public TimePickPopupWindow(Context context) {
		super(context);
		mView = LayoutInflater.from(context).inflate(R.layout.dialog_timepick,
				null);
		setContentView(mView);
		setFocusable(true);
		setOutsideTouchable(false);

		setOnDismissListener(new PopupWindow.OnDismissListener() {

			@Override
			public void onDismiss() {

			}
		});

		initView();

		initAction();

		initData();
	}

	private void initData() {

	}

	/**
	 * 初始化事件
	 */
	private void initAction() {
		mCloseButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				dismiss();
			}
		});
	}

	private void initView() {

		final WheelMain wheelMain = new WheelMain(mView);
		wheelMain.screenheight = Variables.screenH;
		Calendar calendar = Calendar.getInstance();
		int year = calendar.get(Calendar.YEAR);
		// Calendar.MONTH is zero-based, and this value is passed to setTime unchanged.
		int month = calendar.get(Calendar.MONTH);
		int day = calendar.get(Calendar.DAY_OF_MONTH);

		wheelMain.setTime(year, month, day);

		Button btn = (Button) mView.findViewById(R.id.btn_datetime_sure);
		btn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				isOk = true;
				String year = wheelMain.getYear() + "";
				String month = "";
				// Month and day are zero-padded to two digits. For example, month 3 and day 7
				// become "03" and "07", giving the year followed by "0307" in dateString and by
				// "-03-07" in dateShowString.
				if (wheelMain.getMonth() < 10) {
					month = "0" + wheelMain.getMonth();
				} else {
					month = wheelMain.getMonth() +"";
				}
				
				String day = "";
				if (wheelMain.getDay() < 10) {
					day = "0" + wheelMain.getDay();
				} else {
					day = wheelMain.getDay() +"";
				}
				
				dateString = year + month + day ;
				dateShowString = year + "-" + month + "-" + day; 
				
				dismiss();
			}
		});

		mCloseButton = (Button) mView.findViewById(R.id.btnRiqiClose);

	}

}
