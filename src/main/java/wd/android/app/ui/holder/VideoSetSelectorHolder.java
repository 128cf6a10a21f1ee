/*
 * Binds a card that shows up to eight video tiles in two rows of four, a title bar with a more
 * button, and a date-selector row. setData stores the list, fills the first eight tiles and hides
 * the rest, or shows the fail text when the list is empty. All clicks go through one onClick keyed
 * by view id. A tile passes its item to the item listener, more passes the whole list, and the
 * selector opens a TimeSelectorDialog that starts at yesterday. setFragmentHelper must be called
 * before the selector is used, or the dialog is built but never shown.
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
import wd.android.app.ui.fragment.dialog.TimeSelectorDialog;
import wd.android.app.ui.utils.TimeUtils;
import wd.android.framework.ui.FragmentHelper;
import wd.android.util.util.ObjectUtil;
import wd.android.util.util.UIUtils;

@NBSInstrumented
public class VideoSetSelectorHolder extends VideoSetBaseViewHolder implements View.OnClickListener {
    /**
     * The three arrays run in parallel: index i in each refers to the same tile, and the
     * constructor fills all eight slots before any other method reads them.
     */
    private ImageView[] videoImages = new ImageView[8];
    private TextView[] videoNames = new TextView[8];
    private View[] videoRoots = new View[8];

    private View titleFrame;

    private View barView;
    private TextView titleView;
    private View moreView;

    private TextView failView;

    private TextView text1View;
    private TextView text2View;
    TextView timeView;
    TextView selectorView;

    private OnVideoSetBaseViewHolderClickListener itemClickListener;
    private OnVideoSetBaseViewHolderMoreListener moreClickListener;
    /**
     * Holds every item passed to setData, even past the eighth, because the more listener receives
     * the full list.
     */
    protected List<VideoSetCardComInfo> mVideoSetCardComInfos = ObjectUtil.newArrayList();
    Context context;
    private String cardTitle;
    private String selectedVodId;
    /**
     * Read once at construction, in seconds. It is both the dialog's starting point and the date
     * first shown in timeView.
     */
    private long yesterdayTimeStamp = TimeUtils.getYesterdayTimeStampSecond();

    private FragmentHelper fragmentHelper;
    OnDateSelectorListener dateSelectorListener;

    public interface OnDateSelectorListener {
        public void onDateSelector(int year, int month, int day, int hour);
    }

    public VideoSetSelectorHolder(View itemView) {
        super(itemView);
        context = itemView.getContext();
        videoImages[0] = (ImageView) itemView.findViewById(R.id.imageVideo0);
        videoImages[1] = (ImageView) itemView.findViewById(R.id.imageVideo1);
        videoImages[2] = (ImageView) itemView.findViewById(R.id.imageVideo2);
        videoImages[3] = (ImageView) itemView.findViewById(R.id.imageVideo3);
        videoImages[4] = (ImageView) itemView.findViewById(R.id.imageVideo4);
        videoImages[5] = (ImageView) itemView.findViewById(R.id.imageVideo5);
        videoImages[6] = (ImageView) itemView.findViewById(R.id.imageVideo6);
        videoImages[7] = (ImageView) itemView.findViewById(R.id.imageVideo7);

        videoNames[0] = (TextView) itemView.findViewById(R.id.videoName0);
        videoNames[1] = (TextView) itemView.findViewById(R.id.videoName1);
        videoNames[2] = (TextView) itemView.findViewById(R.id.videoName2);
        videoNames[3] = (TextView) itemView.findViewById(R.id.videoName3);
        videoNames[4] = (TextView) itemView.findViewById(R.id.videoName4);
        videoNames[5] = (TextView) itemView.findViewById(R.id.videoName5);
        videoNames[6] = (TextView) itemView.findViewById(R.id.videoName6);
        videoNames[7] = (TextView) itemView.findViewById(R.id.videoName7);

        videoRoots[0] = itemView.findViewById(R.id.root0);
        videoRoots[1] = itemView.findViewById(R.id.root1);
        videoRoots[2] = itemView.findViewById(R.id.root2);
        videoRoots[3] = itemView.findViewById(R.id.root3);
        videoRoots[4] = itemView.findViewById(R.id.root4);
        videoRoots[5] = itemView.findViewById(R.id.root5);
        videoRoots[6] = itemView.findViewById(R.id.root6);
        videoRoots[7] = itemView.findViewById(R.id.root7);

        titleView = (TextView) itemView.findViewById(R.id.title);
        barView = itemView.findViewById(R.id.tiaoView);
        moreView = itemView.findViewById(R.id.moreImageView);
        titleFrame = itemView.findViewById(R.id.titleFrame);

        text1View = UIUtils.findView(itemView, R.id.texte1);
        text2View = UIUtils.findView(itemView, R.id.texte2);
        timeView = UIUtils.findView(itemView, R.id.time);
        selectorView = UIUtils.findView(itemView, R.id.selector);
        failView = UIUtils.findView(itemView, R.id.text_fail);

        // Must run after every findViewById above, since it reads each view's layout params.
        adjustLayout();
        bindClickListeners();
    }

    private void adjustLayout() {
        int screenWidth = ScreenUtils.getSmallWindowVideoWidth();
        // The card loses a 36-unit margin on each side before the tiles are fitted. With toPx
        // returning its input and a width of 1000, that leaves 928.
        int allContentWidth = screenWidth - ScreenUtils.toPx(36) * 2;
        int padding = ScreenUtils.toPx(20);
        // Four tiles share a row with three gaps between them. Integer division truncates, so 928
        // gives (928 - 60) / 4 = 217 wide, and the next line gives 217 * 3 / 4 = 162 high.
        int cardImageWidth = Math.round((allContentWidth - padding * 3) / 4);
        int cardImageHeight = Math.round(cardImageWidth * 3 / 4);
        for (int i = 0; i < videoImages.length; i++) {
            RelativeLayout.LayoutParams videoImageLP = (RelativeLayout.LayoutParams) videoImages[i].getLayoutParams();
            videoImageLP.height = cardImageHeight;
            videoImageLP.width = cardImageWidth;
        }
        for (int i = 0; i < videoNames.length; i++) {
            videoNames[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(32));
            videoNames[i].setLineSpacing(ScreenUtils.toPx(6), 1f);
        }

        for (int i = 0; i < videoRoots.length; i++) {
            LinearLayout.LayoutParams videoRootLP = (LinearLayout.LayoutParams) videoRoots[i].getLayoutParams();
            videoRootLP.width = cardImageWidth;
            // Tiles 0–3 form the top row and get a bottom gap. Tiles 4–7 sit at the bottom and get
            // none.
            if (i < 4) {
                videoRootLP.bottomMargin = padding;
            } else {
                videoRootLP.bottomMargin = 0;
            }
            // Tiles 3 and 7 end their rows, so each row spans four widths plus three gaps, which
            // is about allContentWidth.
            if (i != 3 && i != 7) {
                videoRootLP.rightMargin = padding;
            } else {
                videoRootLP.rightMargin = 0;
            }
        }

        RelativeLayout.LayoutParams titleFrameLP = (RelativeLayout.LayoutParams) titleFrame.getLayoutParams();
        titleFrameLP.height = ScreenUtils.toPx(72);
        titleFrameLP.bottomMargin = ScreenUtils.toPx(12);

        RelativeLayout.LayoutParams barViewLP = (RelativeLayout.LayoutParams) barView.getLayoutParams();
        barViewLP.height = ScreenUtils.toPx(40);
        barViewLP.width = ScreenUtils.toPx(10);

        RelativeLayout.LayoutParams titleViewLP = (RelativeLayout.LayoutParams) titleView.getLayoutParams();
        titleViewLP.height = ScreenUtils.toPx(40);
        titleViewLP.leftMargin = ScreenUtils.toPx(12);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(32));
        RelativeLayout.LayoutParams moreViewLP = (RelativeLayout.LayoutParams) moreView.getLayoutParams();
        moreViewLP.height = ScreenUtils.toPx(72);
        moreViewLP.width = ScreenUtils.toPx(72);

        RelativeLayout.LayoutParams text1ViewLP = (RelativeLayout.LayoutParams) text1View.getLayoutParams();
        text1ViewLP.leftMargin = ScreenUtils.toPx(30);
        text1View.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(36));

        RelativeLayout.LayoutParams text2ViewLP = (RelativeLayout.LayoutParams) text2View.getLayoutParams();
        text2ViewLP.leftMargin = ScreenUtils.toPx(106);
        text2View.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(36));

        RelativeLayout.LayoutParams timeViewLP = (RelativeLayout.LayoutParams) timeView.getLayoutParams();
        timeViewLP.width = ScreenUtils.toPx(186);
        timeViewLP.height = ScreenUtils.toPx(52);
        timeView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(32));

        RelativeLayout.LayoutParams selectorViewLP = (RelativeLayout.LayoutParams) selectorView.getLayoutParams();
        selectorViewLP.leftMargin = ScreenUtils.toPx(86);
        selectorView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(36));
        selectorView.setPadding(ScreenUtils.toPx(6), 0, ScreenUtils.toPx(6), 0);

        RelativeLayout.LayoutParams failViewLP = (RelativeLayout.LayoutParams) failView.getLayoutParams();
        // Sized to one tile row plus one gap.
        failViewLP.height = cardImageHeight * 1 + padding;
        failView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(38));
    }

    private void bindClickListeners() {
        for (int i = 0; i < videoRoots.length; i++) {
            // The tag stores the tile index, which onClick reads back to pick the item.
            videoRoots[i].setTag(i);
            videoRoots[i].setOnClickListener(this);
        }
        moreView.setOnClickListener(this);
        selectorView.setOnClickListener(this);
    }

    /**
     * Every tile goes GONE, so no stale tile can be clicked while the fail text shows.
     */
    private void showFailView() {
        failView.setVisibility(View.VISIBLE);
        for (int i = 0; i < videoRoots.length; i++) {
            videoRoots[i].setVisibility(View.GONE);
        }
    }

    protected void loadImgUrl(int index, String imgUrl) {
        GlideTool.loadImage4_3(context, imgUrl, videoImages[index]);
    }

    @Override
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.moreImageView:
                if (moreClickListener != null) {
                    moreClickListener.onMoreClick(getAdapterPosition(), mVideoSetCardComInfos, selectedVodId, cardTitle);
                }
                break;
            case R.id.selector:
                // Relabels the selector button and drops the time view's background before the
                // dialog opens.
                selectorView.setText("继续查找");

                timeView.setBackgroundResource(R.color.transparent);
                timeView.setTextColor(context.getResources().getColor(R.color.card_view_huati_bg));

                showTimeSelector();
                break;
            case R.id.root0:
            case R.id.root1:
            case R.id.root2:
            case R.id.root3:
            case R.id.root4:
            case R.id.root5:
            case R.id.root6:
            case R.id.root7:
                // Only tiles below the bound count are VISIBLE, and the rest are GONE, so a
                // clickable tile's index is always within mVideoSetCardComInfos.
                int index = (Integer) view.getTag();
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(mVideoSetCardComInfos.get(index), cardTitle);
                }
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    private TimeSelectorDialog timeSelectorDialog;

    private void showTimeSelector() {

        // Each selector click builds a new dialog and replaces the field. Once set, the field
        // stays non-null, which changes what setCardTitle does.
        timeSelectorDialog = TimeSelectorDialog.newInstance(yesterdayTimeStamp);
        timeSelectorDialog.setOnTimeSelectorCardListener(new VideoSetSelectorTimeListener(this));
        // With no FragmentHelper the dialog is still created and stored, just not shown.
        if (fragmentHelper != null) {
            fragmentHelper.showDialog(null, timeSelectorDialog);
        }
    }

    public void setCardTitle(String t) {
        this.cardTitle = t;
        titleView.setText(t);
        // Only before the selector has ever been used is the date text reset to yesterday, so
        // rebinding afterwards keeps the chosen date.
        if (timeSelectorDialog == null) {
            timeView.setText(TimeUtils.getDateFormat(yesterdayTimeStamp, "yyyy-MM-dd"));
        }
    }

    public void setCheckState(int index, boolean checked) {
        // Only the upper bound is checked, so a negative index throws
        // ArrayIndexOutOfBoundsException.
        if (index < 8)
            videoNames[index].setTextColor(context.getResources().getColor(checked ? R.color.result_title_color : R.color.card_view_grid_staggered_text_color3));
    }

    @Override
    public void setOnVideoSetBaseViewHolderClickListener(OnVideoSetBaseViewHolderClickListener listener) {
        itemClickListener = listener;
    }

    @Override
    public void setOnVideoSetBaseViewHolderMoreListener(OnVideoSetBaseViewHolderMoreListener listener) {
        moreClickListener = listener;
    }

    /**
     * The selected id highlights the tile whose vodId matches and is also passed to the more
     * listener.
     */
    public void setData(List<VideoSetCardComInfo> infos, String selectedVodId) {
        this.selectedVodId = selectedVodId;
        // The list is cleared before the empty check, so a null or empty update also drops the
        // previous items.
        mVideoSetCardComInfos.clear();
        if (infos == null || infos.size() < 1) {
            showFailView();
            return;
        }
        // INVISIBLE rather than GONE, so the fail view keeps its layout space while hidden.
        failView.setVisibility(View.INVISIBLE);
        int count = infos.size();
        mVideoSetCardComInfos.addAll(infos);
        // size() is never negative, so only the cap at 8 applies. With 11 items, 8 tiles are
        // filled while all 11 stay in the list.
        if (count < 0) {
            count = 0;
        } else if (count > 8) {
            count = 8;
        }
        for (int i = 0; i < videoImages.length; i++) {
            if (i < count) {
                // TextUtils.equals also matches two nulls, so a null selectedVodId highlights any
                // item whose vodId is null.
                setCheckState(i, TextUtils.equals(selectedVodId, infos.get(i).getVodId()));
                loadImgUrl(i, infos.get(i).getImgUrl());
                setItemTitle(i, infos.get(i).getTitle());
                setViewVisible(i);
            } else {
                setViewInVisible(i);
            }
        }
    }

    /**
     * Protected hooks, called per index from setData, which a subclass can override.
     */
    protected void setItemTitle(int index, String title) {
        videoNames[index].setText(title);
    }

    protected void setViewInVisible(int index) {
        videoRoots[index].setVisibility(View.GONE);
    }

    protected void setViewVisible(int index) {
        videoRoots[index].setVisibility(View.VISIBLE);
    }

    public void setFragmentHelper(FragmentHelper fragmentHelper) {
        this.fragmentHelper = fragmentHelper;
    }

    public void setOnVideoSetBaseSelectorCardListener(OnDateSelectorListener listener) {
        dateSelectorListener = listener;
    }
}
