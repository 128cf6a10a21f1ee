package cn.solnemex.views.multicolumn;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListAdapter;

/**
 * Rows of the adapter laid out in two columns.
 */
public class MultiColumnListView extends PLA_AdapterView<ListAdapter> {

	public MultiColumnListView(Context context) {
		this(context, null);
	}

	public MultiColumnListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setNumColumns(2);
	}
}
