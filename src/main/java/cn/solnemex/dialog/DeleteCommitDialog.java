/*
 * A confirmation dialog built from a custom layout, offering a cancel button and a confirm button.
 * A caller-supplied title replaces the layout's notice text. The title is read only in onCreate,
 * so it must be set before the dialog is first created. The listener is looked up at click time,
 * so it can be set at any point.
 */
package cn.solnemex.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import cn.solnemex.R;

public class DeleteCommitDialog extends AlertDialog{

	private String mUserDefinedTitle;
	private OnCertainButtonClickListener mOnCertainButtonClickListener;
	
	/**
	 * Callback for the confirm button, invoked just before the dialog closes.
	 */
	public interface OnCertainButtonClickListener {
		public void onCertainButtonClick();
	}
	
	public DeleteCommitDialog(Context context){
		super(context);
	}
	
	public DeleteCommitDialog(Context context, int theme){
		super(context, theme);
	}
	
	public void setUserDefinedTitle(String userDefinedTitle){
		mUserDefinedTitle = userDefinedTitle;		
	}
	
	public void setOnCertainButtonClickListener(OnCertainButtonClickListener onCertainButtonClickListener){
		mOnCertainButtonClickListener = onCertainButtonClickListener;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.collection_delete_commit_layout);
		
		TextView notifyTextView = (TextView)findViewById(R.id.dialog_notify_text_view);
		
		// A null or empty title leaves the layout's default text unchanged.
		if(mUserDefinedTitle != null && !mUserDefinedTitle.equals("")){
			notifyTextView.setText(mUserDefinedTitle);
		}
		
		Button cancelButton = (Button)findViewById(R.id.dialog_button_cancel);
		Button certainButton = (Button)findViewById(R.id.dialog_button_certain);
		
		cancelButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Cancel only dismisses the dialog; it never calls the listener.
				DeleteCommitDialog.this.dismiss();
			}
		});

		certainButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Without a listener, confirm behaves the same as cancel.
				if(mOnCertainButtonClickListener != null){
					mOnCertainButtonClickListener.onCertainButtonClick();
				}
				// The dialog is dismissed after the callback returns, so the callback runs while
				// the dialog is still showing.
				DeleteCommitDialog.this.dismiss();
			}
		});
	}
}
