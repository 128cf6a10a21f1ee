/*
 * Provides a card that inflates a fixed layout into itself at construction and keeps a reference
 * to the result.
 */
package wd.android.app.ui.card;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import cn.solnemex.R;

import wd.android.app.bean.ColumnListInfo;
import wd.android.app.ui.adapter.TuiJianJingXuanFragmentAdapter;

public class GridLayoutColumnListCardView extends FrameLayout implements IDataInfomation {
    /**
     * Returned by inflate with this card as root, so it refers to the card itself rather than to
     * the layout's top element.
     */
    private View contentView;

    public GridLayoutColumnListCardView(Context context) {
        this(context, null);
    }

    public GridLayoutColumnListCardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GridLayoutColumnListCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        inflateLayout();
    }

    private void inflateLayout() {
        // Attaching to this card places the layout's content inside the card as its child.
        contentView = LayoutInflater.from(getContext()).inflate(R.layout.card_view_gridlayout_label_column_list, this);
    }

    @Override
    public void requestData(int position, TuiJianJingXuanFragmentAdapter tuiJianJingXuanFragmentAdapter, ColumnListInfo columnListInfo) {
    }

}
