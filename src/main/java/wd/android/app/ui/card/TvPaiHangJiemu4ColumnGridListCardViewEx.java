/*
 * Shows the PaihangBangJiemu entries of AllChannelsInfo in a four-column grid sized from the
 * screen width, and hides the card when the list is null or empty. initView sets the width, the
 * spacing, the layout manager and the decoration once. loadData trims the list so that, when there
 * are more than four entries, only whole rows of four are shown, then attaches a new adapter built
 * from the trimmed list and the card name.
 */
package wd.android.app.ui.card;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;

import cn.solnemex.R;

import java.util.List;

import wd.android.app.bean.AllChannelsInfo;
import wd.android.app.tool.Utility;
import wd.android.app.ui.adapter.CardViewTVPaihangJieMu4ColumnGridListAdapter;
import wd.android.util.util.ObjectUtil;

public class TvPaiHangJiemu4ColumnGridListCardViewEx extends MyBaseCardView {

    private RecyclerView recyclerView;
    private LinearLayout container;
    private CardViewTVPaihangJieMu4ColumnGridListAdapter adapter;
    private GridLayoutManager layoutManager;

    public TvPaiHangJiemu4ColumnGridListCardViewEx(Context context) {
        this(context, null);
    }

    public TvPaiHangJiemu4ColumnGridListCardViewEx(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    // 排行榜列表
    public TvPaiHangJiemu4ColumnGridListCardViewEx(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void initView() {
        View.inflate(getContext(), R.layout.card_view_tv_paihang_jiemu_4_column_gridlist, this);

        recyclerView = (RecyclerView) findViewById(this, R.id.tvPaihangJiemu4GridListView);
        container = (LinearLayout) findViewById(this, R.id.tvPaihangJiemu4ColumnGridListL);

        // If Utility.dp2px of 20 is 60, a 1080-pixel display leaves 960 usable pixels; the cast
        // requires an Activity context.
        int mWidth = ((WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE))
                .getDefaultDisplay().getWidth()
                - Utility.dp2px((Activity) getContext(), 20) * 2;// 显示屏宽度（像素）

        // Spacing is 2.4% of the usable width, rounded to the nearest integer: 960 × 0.024 =
        // 23.04, giving 23, so the grid below becomes 983 pixels wide.
        int verticalSpacing = (int) (mWidth * 0.024 + 0.5);//图片间的间距

        ViewGroup.LayoutParams layoutParams = recyclerView.getLayoutParams();
        layoutParams.width = mWidth+verticalSpacing;
        recyclerView.setLayoutParams(layoutParams);

        recyclerView.setHasFixedSize(true);// 优化性能。同时不影响布局。
        // 创建一个网格布局管理器
        layoutManager = new GridLayoutManager(getContext(), 4);
        layoutManager.setOrientation(GridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // 设置间距
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(
                verticalSpacing, 3);
        dividerItemDecoration.setRight(true);
        recyclerView.addItemDecoration(dividerItemDecoration);

    }

    @Override
    public void loadData(AllChannelsInfo data, Activity activity) {
        if (data!=null && data.getPaihangBangJiemuList() != null && data.getPaihangBangJiemuList().size() > 0) {

            // Number of entries left over past the last full row of four.
            int i = data.getPaihangBangJiemuList().size() % 4;

            List dataList = ObjectUtil.newArrayList();
            // Trimming happens only when there is a remainder and more than four entries: 10
            // entries keep the first 8, 8 stay 8, and 3 stay 3 because a single partial row is
            // kept whole.
            if (i > 0 && data.getPaihangBangJiemuList().size() > 4) {
                int x = data.getPaihangBangJiemuList().size() - i;
                for (int j = 0; j < x; j++) {

                    dataList.add(data.getPaihangBangJiemuList().get(j));

                }
            } else {
                dataList.addAll(data.getPaihangBangJiemuList());
            }
            adapter = new CardViewTVPaihangJieMu4ColumnGridListAdapter(activity, dataList, data.getName());
            recyclerView.setAdapter(adapter);
            container.setVisibility(View.VISIBLE);
        } else {
            container.setVisibility(View.GONE);
        }
    }
}
