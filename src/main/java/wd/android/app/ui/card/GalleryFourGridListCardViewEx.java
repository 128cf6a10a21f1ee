/*
 * A card that shows a one-row, horizontally scrolling RecyclerView whose item width and gap are
 * fractions of the screen width less a side padding. initView sizes and wires the list. loadData
 * then hands the list a new adapter for the info's gallery list, or hides it when there is nothing
 * to show.
 */
package wd.android.app.ui.card;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;

import cn.solnemex.R;

import wd.android.app.bean.AllChannelsInfo;
import wd.android.app.tool.Utility;
import wd.android.app.ui.adapter.CardViewGalleryFourGridListAdapter;

public class GalleryFourGridListCardViewEx extends MyBaseCardView {


    private RecyclerView gridView;
    private CardViewGalleryFourGridListAdapter mAdapter;
    private int itemWidth;
    private int dividerWidth;

    public GalleryFourGridListCardViewEx(Context context) {
        this(context, null);
    }

    public GalleryFourGridListCardViewEx(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GalleryFourGridListCardViewEx(Context context, AttributeSet defStyle,
                                       int defStyleStr) {
        super(context, defStyle, defStyleStr);

    }

    @Override
    public void initView() {


        Display display = ((WindowManager) getContext().getSystemService(
                Context.WINDOW_SERVICE)).getDefaultDisplay();
        int screenWidth =  display.getWidth();
        // Casting the context to Activity for dp2px requires the card to be created with an
        // Activity context; any other context makes this cast throw.
        int padding = Utility.dp2px((Activity) getContext(),20) * 2;
        screenWidth = screenWidth - padding;

        // Adding 0.5 before the int cast rounds to nearest. Example: a 1080 screen with 80 of
        // total padding leaves 1000, so itemWidth = (int)(231.8 + 0.5) = 232 and dividerWidth =
        // (int)(24.0 + 0.5) = 24.
        itemWidth = (int) (screenWidth*0.2318+0.5);
        dividerWidth = (int) (screenWidth*0.024+0.5);

        inflate(getContext(), R.layout.card_view_horizontal_label_column_list,
                this);
        gridView = (RecyclerView) findViewById(this, R.id.rv_grid);
        gridView.setHasFixedSize(true);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        layoutManager.setReverseLayout(false);
        LeftDividerItemDecoration itemDecoration = new LeftDividerItemDecoration(dividerWidth);
        gridView.addItemDecoration(itemDecoration);
        gridView.setLayoutManager(layoutManager);
    }

    @Override
    public void loadData(AllChannelsInfo info, final Activity activity) {

        // A null info or a null list hides the grid. Any other call builds a fresh adapter,
        // replaces the previous one and shows the grid again.
        if (null != info) {
            if (null == info.getGalleryFourGridList()){
                gridView.setVisibility(GONE);
                return;
            }



            mAdapter = new CardViewGalleryFourGridListAdapter(activity, info.getGalleryFourGridList(),itemWidth);
            gridView.setAdapter(mAdapter);
            gridView.setVisibility(VISIBLE);
        } else {
            gridView.setVisibility(GONE);
        }
    }
}
