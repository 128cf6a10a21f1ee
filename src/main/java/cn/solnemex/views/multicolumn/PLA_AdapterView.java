/*
 * Wraps GridView's item clicks so listeners receive this view typed as PLA_AdapterView.
 * setOnItemClickListener adapts the local listener type to the platform one, and a null listener
 * clears the platform listener.
 */
package cn.solnemex.views.multicolumn;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListAdapter;

/**
 * A view of several columns of adapter rows, with its own item click listener type.
 */
public abstract class PLA_AdapterView<T extends ListAdapter> extends GridView {

	public interface OnItemClickListener {
		void onItemClick(PLA_AdapterView<?> parent, View view, int position, long id);
	}

	public PLA_AdapterView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setOnItemClickListener(final OnItemClickListener listener) {
		// The anonymous adapter captures listener and passes PLA_AdapterView.this in place of the
		// platform parent, so position and id pass through unchanged.
		super.setOnItemClickListener(listener == null ? null : new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				listener.onItemClick(PLA_AdapterView.this, view, position, id);
			}
		});
	}
}
