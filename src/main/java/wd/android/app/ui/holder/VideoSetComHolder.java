/*
 * Shows one video-set card as eight slots in two rows of four, under a title bar with a "more"
 * button. The constructor finds each slot's image, name and root view, sizes them from the
 * small-window video width, and registers itself as the click listener. setData fills up to eight
 * slots, highlights the item whose vod id matches the selected one and hides the rest. Clicks go
 * back through listeners that the overridden setters store in this class's own fields.
 */
package wd.android.app.ui.holder;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.solnemex.R;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.List;

import wd.android.app.bean.VideoSetCardComInfo;
import wd.android.app.tool.GlideTool;
import wd.android.app.tool.ScreenUtils;
import wd.android.util.util.ObjectUtil;

@NBSInstrumented
public class VideoSetComHolder extends VideoSetBaseViewHolder implements View.OnClickListener {
    /**
     * Index i is the same slot in all three arrays: slots 0–3 form the first row and 4–7 the
     * second.
     */
    private ImageView[] imageViews = new ImageView[8];
    private TextView[] nameViews = new TextView[8];
    private View[] rootViews = new View[8];
    private View moreImageView;
    private Context context;
    private View titleFrame;
    private TextView titleView;
    private View tiaoView;
    /**
     * Holds every item passed to setData, including any past the eighth. onClick indexes into it,
     * and the more listener receives this same list object.
     */
    protected List<VideoSetCardComInfo> mVideoSetCardComInfos = ObjectUtil.newArrayList();
    private OnVideoSetBaseViewHolderClickListener clickListener2;
    private OnVideoSetBaseViewHolderMoreListener moreListener2;
    private String selectedVodId;
    private String cardTitle;

    public VideoSetComHolder(View itemView) {
        super(itemView);
        context = itemView.getContext();
        imageViews[0] = (ImageView) itemView.findViewById(R.id.imageVideo0);
        imageViews[1] = (ImageView) itemView.findViewById(R.id.imageVideo1);
        imageViews[2] = (ImageView) itemView.findViewById(R.id.imageVideo2);
        imageViews[3] = (ImageView) itemView.findViewById(R.id.imageVideo3);
        imageViews[4] = (ImageView) itemView.findViewById(R.id.imageVideo4);
        imageViews[5] = (ImageView) itemView.findViewById(R.id.imageVideo5);
        imageViews[6] = (ImageView) itemView.findViewById(R.id.imageVideo6);
        imageViews[7] = (ImageView) itemView.findViewById(R.id.imageVideo7);

        nameViews[0] = (TextView) itemView.findViewById(R.id.videoName0);
        nameViews[1] = (TextView) itemView.findViewById(R.id.videoName1);
        nameViews[2] = (TextView) itemView.findViewById(R.id.videoName2);
        nameViews[3] = (TextView) itemView.findViewById(R.id.videoName3);
        nameViews[4] = (TextView) itemView.findViewById(R.id.videoName4);
        nameViews[5] = (TextView) itemView.findViewById(R.id.videoName5);
        nameViews[6] = (TextView) itemView.findViewById(R.id.videoName6);
        nameViews[7] = (TextView) itemView.findViewById(R.id.videoName7);

        rootViews[0] = itemView.findViewById(R.id.root0);
        rootViews[1] = itemView.findViewById(R.id.root1);
        rootViews[2] = itemView.findViewById(R.id.root2);
        rootViews[3] = itemView.findViewById(R.id.root3);
        rootViews[4] = itemView.findViewById(R.id.root4);
        rootViews[5] = itemView.findViewById(R.id.root5);
        rootViews[6] = itemView.findViewById(R.id.root6);
        rootViews[7] = itemView.findViewById(R.id.root7);
        titleView = (TextView) itemView.findViewById(R.id.title);
        tiaoView = itemView.findViewById(R.id.tiaoView);
        moreImageView = itemView.findViewById(R.id.moreImageView);
        titleFrame = itemView.findViewById(R.id.titleFrame);
        adjustSizes();
        bindListeners();
    }

    private void adjustSizes() {
        //每个Item的宽高,暂按四个设置
        int screenWidth = ScreenUtils.getSmallWindowVideoWidth() - ScreenUtils.toPx(36) * 2;
        int interval = ScreenUtils.toPx(20);
        // Four items share the width left after the three gaps. The arithmetic is integer, so
        // Math.round receives an already truncated value. For example, 1000 px available with 20
        // px gaps gives (1000 - 60) / 4 = 235 px wide and 235 * 3 / 4 = 176 px high, which is a
        // 4:3 box.
        int itemWidth = Math.round((screenWidth - interval * 3) / 4);
        int itemHeight = Math.round(itemWidth * 3 / 4);
        for (int i = 0; i < imageViews.length; i++) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) imageViews[i].getLayoutParams();
            layoutParams.height = itemHeight;
            layoutParams.width = itemWidth;
        }
        //视频名字
        for (int i = 0; i < nameViews.length; i++) {
            nameViews[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(32));
            nameViews[i].setLineSpacing(ScreenUtils.toPx(6), 1);
        }
        //外层View
        for (int i = 0; i < rootViews.length; i++) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) rootViews[i].getLayoutParams();
            params.width = itemWidth;
            // Only the first row gets a bottom margin, which gives the gap between rows without
            // adding space under the second row.
            if (i < 4) {//第一行
                params.bottomMargin = interval;
            } else {
                params.bottomMargin = 0;
            }
            // The last slot of each row (3 and 7) drops its right margin, so four items plus three
            // gaps fill exactly the computed width.
            if (i == 3 || i == 7) {
                params.rightMargin = 0;
            } else {
                params.rightMargin = interval;
            }
        }
        //标题栏布局
        RelativeLayout.LayoutParams lySet = (RelativeLayout.LayoutParams) titleFrame.getLayoutParams();
        lySet.height = ScreenUtils.toPx(72);
        lySet.bottomMargin = ScreenUtils.toPx(12);
        RelativeLayout.LayoutParams tiaoViewParams = (RelativeLayout.LayoutParams) tiaoView.getLayoutParams();
        tiaoViewParams.height = ScreenUtils.toPx(40);
        tiaoViewParams.width = ScreenUtils.toPx(10);
        RelativeLayout.LayoutParams titleViewParams = (RelativeLayout.LayoutParams) titleView.getLayoutParams();
        titleViewParams.height = ScreenUtils.toPx(40);
        titleViewParams.leftMargin = ScreenUtils.toPx(12);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(32));
        RelativeLayout.LayoutParams moreImageViewParams = (RelativeLayout.LayoutParams) moreImageView.getLayoutParams();
        moreImageViewParams.height = ScreenUtils.toPx(72);
        moreImageViewParams.width = ScreenUtils.toPx(72);
    }

    private void bindListeners() {
        for (int i = 0; i < rootViews.length; i++) {
            // The tag holds the slot index, so onClick can map a tapped root to its item without
            // searching the arrays.
            rootViews[i].setTag(Integer.valueOf(i));
            rootViews[i].setOnClickListener(this);
        }
        moreImageView.setOnClickListener(this);
    }

    protected void loadImgUrl(int position, String imgUrl) {
        GlideTool.loadImage4_3(context, imgUrl, imageViews[position]);
    }

    @Override
    public void onClick(View view) {
        // The tracing enter and exit calls surround the whole handler. The switch never returns,
        // so exit runs after both handled and ignored clicks.
        NBSEventTraceEngine.onClickEventEnter(view, this);
        int id = view.getId();
        switch (id) {
            case R.id.root0:
            case R.id.root1:
            case R.id.root2:
            case R.id.root3:
            case R.id.root4:
            case R.id.root5:
            case R.id.root6:
            case R.id.root7:
                // Only VISIBLE slots can be tapped, and setData shows a slot only when the list
                // has an item at that index, so this get stays in range.
                int position = (Integer) view.getTag();
                if (clickListener2 != null) {
                    clickListener2.onItemClick(mVideoSetCardComInfos.get(position), cardTitle);
                }
                break;
            case R.id.moreImageView:
                if (moreListener2 != null) {
                    // getAdapterPosition is read at click time, so it reflects where the card sits
                    // in the outer list at that moment.
                    moreListener2.onMoreClick(getAdapterPosition(),mVideoSetCardComInfos,selectedVodId, cardTitle);
                }
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    public void setCardTitle(String cardTitle) {
        this.cardTitle = cardTitle;
        titleView.setText(cardTitle);
    }

    public void setCheckState(int position, boolean isCheck) {
        // Positions of 8 and above are ignored instead of indexing past the array.
        if (position < nameViews.length) {
            nameViews[position].setTextColor(context.getResources().getColor(isCheck ?
                    R.color.result_title_color :
                    R.color.card_view_grid_staggered_text_color3));
        }
    }

    public void setData(List<VideoSetCardComInfo> items, String vodId) {
        // The list is cleared and refilled in place rather than replaced, so any reference an
        // earlier more callback kept now sees the new items.
        selectedVodId = vodId;
        mVideoSetCardComInfos.clear();
        mVideoSetCardComInfos.addAll(items);
        // Only the first eight items get a slot. For example, 11 items fill all eight slots while
        // all 11 stay in the list, and 3 items fill slots 0–2 and hide slots 3–7.
        int realCount = items.size();
        if (realCount < 0) {
            realCount = 0;
        } else if (realCount > 8) {
            realCount = 8;
        }
        for (int i = 0; i < 8; i++) {
            if (i < realCount) {
                // TextUtils.equals treats two nulls as equal, so a null vodId highlights any item
                // whose vod id is also null.
                setCheckState(i, TextUtils.equals(vodId, items.get(i).getVodId()));
                loadImgUrl(i, items.get(i).getImgUrl());
                setItemTitle(i, items.get(i).getTitle());
                setViewVisible(i);
            } else {
                // Every bind resets all eight slots, so a reused holder shows no slots left over
                // from the previous card. GONE slots take up no space and cannot be clicked.
                setViewInVisible(i);
            }
        }
    }

    protected void setItemTitle(int position, String title) {
        nameViews[position].setText(title);
    }

    /**
     * VideoSetCardComInfo 列表点击事件监听
     */
    @Override
    public void setOnVideoSetBaseViewHolderClickListener(OnVideoSetBaseViewHolderClickListener itemClickListener) {
        // The listener is stored here rather than through the base setter, and onClick reads this
        // field; the base class's private field stays unset for this holder.
        clickListener2 = itemClickListener;
    }

    /**
     * VideoSetCardComInfo列表  更多点击事件监听
     */
    @Override
    public void setOnVideoSetBaseViewHolderMoreListener(OnVideoSetBaseViewHolderMoreListener itemMoreListener) {
        moreListener2 = itemMoreListener;
    }

    protected void setViewInVisible(int position) {
        rootViews[position].setVisibility(View.GONE);
    }

    protected void setViewVisible(int position) {
        rootViews[position].setVisibility(View.VISIBLE);
    }

}
