/*
 * Shows a centered, cancelable dialog around a TimeSelectorCard; the card reports to a listener
 * object built with this dialog, and setupData registers a dismiss listener that is also built
 * with it. newInstance puts a long under accountData in the argument Bundle, where the other
 * dialogs keep their values in constructor fields.
 */
package wd.android.app.ui.fragment.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import cn.solnemex.R;

import wd.android.app.ui.card.TimeSelectorCard;
import wd.android.framework.BasePresenter;
import wd.android.util.util.UIUtils;

public class TimeSelectorDialog extends MyBaseDialog
{

	private TimeSelectorCard timeSelectorCard;
	/**
	 * Set by setOnTimeSelectorCardListener; being package-private, classes in this package can
	 * read it.
	 */
	TimeSelectorCard.OnTimeSelectorCardListener listener;
	
	/**
	 * Values in the argument Bundle are kept when the framework recreates the fragment, unlike
	 * fields set in a constructor.
	 */
	public static TimeSelectorDialog newInstance(long accountData){
		TimeSelectorDialog timeSelectorDialog = new TimeSelectorDialog();
		Bundle bundle = new Bundle();
		bundle.putLong("accountData", accountData);
		timeSelectorDialog.setArguments(bundle);
		return timeSelectorDialog;
	}
	
	@Override
	public int displayWindowLocation()
	{
		return Gravity.CENTER;
	}

	@Override
	public boolean cancelable()
	{
		return true;
	}

	@Override
	public int getConvertViewId()
	{
		return R.layout.dialog_time_selector;
	}

	@Override
	public int getTheme()
	{
		return R.style.CommentDialog_style;
	}

	@Override
	public BasePresenter getPresenter(BasePresenter presenter)
	{
		return null;
	}

	@Override
	public void setupView(final View convertView, Bundle savedInstanceState)
	{
		timeSelectorCard = UIUtils.findView(convertView, R.id.timeSelectorCard);
		timeSelectorCard.setOnTimeSelectorCardListener(cardListener);
		timeSelectorCard.setLastCurrentItem();
	}

	@Override
	public void setupData(Bundle savedState)
	{
		getDialog().setOnDismissListener(new TimeSelectorDismissListener(this));
	}

	public void setOnTimeSelectorCardListener(TimeSelectorCard.OnTimeSelectorCardListener listener){
		this.listener = listener;
	}
	
	/**
	 * Field initialisers run at construction, so cardListener exists before setupView attaches it
	 * to the card.
	 */
	private TimeSelectorCard.OnTimeSelectorCardListener cardListener = new TimeSelectorDialogListener(this);
}
