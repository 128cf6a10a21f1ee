/*
 * Binds a card with a gallery on the left and up to twelve keyword labels plus an entry title on
 * the right. initView inflates the layout, fills the twelve-slot keywordViews array and gives the
 * entry title a toast listener. loadData stores the activity as the context. It hides the card
 * when the gallery list is null or empty. Otherwise it sizes the card height from the screen width
 * and loads the gallery. Then it gives each non-empty keyword at positions 0 to 11 its text, a
 * listener class chosen by position, and visibility. startColumnAloneFilterActivity opens
 * ColumnAloneFilterActivity with filter extras taken from the keyword block.
 */
package wd.android.app.ui.card;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.solnemex.R;

import wd.android.app.bean.AllChannelsInfo;
import wd.android.app.tool.Utility;
import wd.android.app.ui.activity.ColumnAloneFilterActivity;
import wd.android.custom.view.MyCommonTopBigGalleryView;

/**
 * 描述：左边大图轮播，右边关键词筛选
 */
public class LeftGalleryRightKeywordListCardView extends MyBaseCardView {

    /**
     * Assigned only in loadData, not in the constructors. The sizing and activity-start methods
     * below need loadData to have run first.
     */
    private Context context;
    private View rootView;
    private LinearLayout layout;
    private MyCommonTopBigGalleryView galleryView;
    /**
     * Filled in initView. loadData looks the same views up again by id instead of reading this
     * array.
     */
    private TextView[] keywordViews = new TextView[12];
    private Activity activity;

    public LeftGalleryRightKeywordListCardView(Context context) {
        this(context, null);
    }

    public LeftGalleryRightKeywordListCardView(final Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LeftGalleryRightKeywordListCardView(final Context context, AttributeSet attrs,
            int defStyleAttr) {
        super(context, attrs, defStyleAttr);

    }



    @Override
    public void initView() {
        // View.inflate with a non-null root attaches the layout to this view and returns the root,
        // so rootView refers to this card.
        rootView = View.inflate(getContext(), R.layout.card_view_left_gallery_right_keyword_list, this);
        layout = (LinearLayout) findViewById(this, R.id.LeftGallery_RightKeyworkList);
        galleryView = (MyCommonTopBigGalleryView) findViewById(this, R.id.MyCommonTopBigGalleryView5);
        keywordViews[0] = (TextView) findViewById(this, R.id.keyword1);
        keywordViews[1] = (TextView) findViewById(this, R.id.keyword2);
        keywordViews[2] = (TextView) findViewById(this, R.id.keyword3);
        keywordViews[3] = (TextView) findViewById(this, R.id.keyword4);
        keywordViews[4] = (TextView) findViewById(this, R.id.keyword5);
        keywordViews[5] = (TextView) findViewById(this, R.id.keyword6);
        keywordViews[6] = (TextView) findViewById(this, R.id.keyword7);
        keywordViews[7] = (TextView) findViewById(this, R.id.keyword8);
        keywordViews[8] = (TextView) findViewById(this, R.id.keyword9);
        keywordViews[9] = (TextView) findViewById(this, R.id.keyword10);
        keywordViews[10] = (TextView) findViewById(this, R.id.keyword11);
        keywordViews[11] = (TextView) findViewById(this, R.id.keyword12);

        TextView enterTitle = (TextView) findViewById(this, R.id.enterTitle);
        // This listener is the default. loadData replaces it when the data carries a non-empty
        // filter URL.
        enterTitle.setOnClickListener(
                new LeftGalleryRightKeywordListCardViewTextToastListener(this, enterTitle));
    }


    @Override
    public void loadData(AllChannelsInfo allChannelsInfo, Activity activity) {
        // The sizing call below casts this context to Activity, so it must be set first.
        context = activity;
        this.activity = activity;
        // Only the gallery list decides whether the card is shown. A null or empty keyword list
        // still leaves the card visible.
        if (allChannelsInfo == null ||
                allChannelsInfo.getLeftGalleryRightKeyWordsList() == null ||
                allChannelsInfo.getLeftGalleryRightKeyWordsList().getLeftGalleryImageList() == null ||
                allChannelsInfo.getLeftGalleryRightKeyWordsList().getLeftGalleryImageList()
                        .size() <= 0) {
            layout.setVisibility(View.GONE);
            return;
        }
        // Must come after the context assignment above.
        setLeftGallery_RightKeyworkListWidthAndHeigth(layout);
        galleryView.loadData(context, activity,
                allChannelsInfo.getLeftGalleryRightKeyWordsList().getLeftGalleryImageList());


        // The keyword labels and the entry title are updated only when the keyword list is
        // non-empty. Otherwise both keep their state from the layout or from an earlier bind.
        if (allChannelsInfo.getLeftGalleryRightKeyWordsList().getKeywordList() != null &&
                allChannelsInfo.getLeftGalleryRightKeyWordsList().getKeywordList().size() > 0) {
            TextView keyword0;
            for (int i = 0; i < allChannelsInfo.getLeftGalleryRightKeyWordsList()
                    .getKeywordList().size(); i++) {
                String keywork = allChannelsInfo.getLeftGalleryRightKeyWordsList().getKeywordList()
                        .get(i);
                // A skipped entry still uses up its position, so labels are never shifted. For the
                // list a, empty, c: keyword1 shows a, keyword2 is left untouched and keyword3
                // shows c.
                if (TextUtils.isEmpty(keywork)) {
                    continue;
                }
                // Each position gets its own listener class, carrying the whole data object and
                // the keyword. Positions from 12 upward reach default and are ignored.
                switch (i) {
                    case 0:
                        keyword0 = (TextView) findViewById(rootView, R.id.keyword1);

                        keyword0.setText(keywork);
                        keyword0.setOnClickListener(
                                new ColumnFilterCategoryClickListener(this, allChannelsInfo, keywork));
                        keyword0.setVisibility(View.VISIBLE);
                        break;
                    case 1:
                        keyword0 = (TextView) findViewById(rootView, R.id.keyword2);
                        keyword0.setText(keywork);
                        keyword0.setOnClickListener(
                                new ColumnFilterChannelClickListener(this, allChannelsInfo,keywork));
                        keyword0.setVisibility(View.VISIBLE);
                        break;
                    case 2:
                        keyword0 = (TextView) findViewById(rootView, R.id.keyword3);
                        keyword0.setText(keywork);
                        keyword0.setOnClickListener(
                                new ColumnFilterTopicClickListener(this, allChannelsInfo, keywork));
                        keyword0.setVisibility(View.VISIBLE);
                        break;
                    case 3:
                        keyword0 = (TextView) findViewById(rootView, R.id.keyword4);
                        keyword0.setText(keywork);
                        keyword0.setOnClickListener(
                                new ColumnFilterSubjectClickListener(this, allChannelsInfo ,keywork));
                        keyword0.setVisibility(View.VISIBLE);
                        break;
                    case 4:
                        keyword0 = (TextView) findViewById(rootView, R.id.keyword5);
                        keyword0.setText(keywork);

                        keyword0.setOnClickListener(
                                new ColumnFilterTypeClickListener(this, allChannelsInfo, keywork));
                        keyword0.setVisibility(View.VISIBLE);
                        break;
                    case 5:
                        keyword0 = (TextView) findViewById(rootView, R.id.keyword6);
                        keyword0.setText(keywork);

                        keyword0.setOnClickListener(
                                new ColumnFilterGroupClickListener(this, allChannelsInfo, keywork));
                        keyword0.setVisibility(View.VISIBLE);
                        break;
                    case 6:
                        keyword0 = (TextView) findViewById(rootView, R.id.keyword7);
                        keyword0.setText(keywork);

                        keyword0.setOnClickListener(
                                new ColumnFilterSectionClickListener(this, allChannelsInfo, keywork));
                        keyword0.setVisibility(View.VISIBLE);
                        break;
                    case 7:
                        keyword0 = (TextView) findViewById(rootView, R.id.keyword8);
                        keyword0.setText(keywork);

                        keyword0.setOnClickListener(
                                new ColumnFilterBlockClickListener(this, allChannelsInfo, keywork));
                        keyword0.setVisibility(View.VISIBLE);
                        break;
                    case 8:
                        keyword0 = (TextView) findViewById(rootView, R.id.keyword9);
                        keyword0.setText(keywork);

                        keyword0.setOnClickListener(
                                new LeftGalleryRightKeywordListCardViewFilterListener1(
                                        this, allChannelsInfo, keywork));
                        keyword0.setVisibility(View.VISIBLE);
                        break;
                    case 9:
                        keyword0 = (TextView) findViewById(rootView, R.id.keyword10);
                        keyword0.setText(keywork);

                        keyword0.setOnClickListener(
                                new LeftGalleryRightKeywordListCardViewFilterListener2(
                                        this, allChannelsInfo, keywork));
                        keyword0.setVisibility(View.VISIBLE);
                        break;
                    case 10:
                        keyword0 = (TextView) findViewById(rootView, R.id.keyword11);
                        keyword0.setText(keywork);

                        keyword0.setOnClickListener(
                                new LeftGalleryRightKeywordListCardViewFilterListener3(
                                        this, allChannelsInfo, keywork));
                        keyword0.setVisibility(View.VISIBLE);
                        break;
                    case 11:
                        keyword0 = (TextView) findViewById(rootView, R.id.keyword12);
                        keyword0.setText(keywork);

                        keyword0.setOnClickListener(
                                new ColumnFilterClickListener(this, allChannelsInfo, keywork));
                        keyword0.setVisibility(View.VISIBLE);
                        break;

                    default:
                        break;
                }
            }

            // Java string concatenation turns a null channel name into the text null followed by
            // 片库.
            TextView enterTitle = (TextView) findViewById(rootView, R.id.enterTitle);
            enterTitle.setText(allChannelsInfo.getLeftGalleryRightKeyWordsList().getChannelName()
                    + "片库");
            // Without a filter URL the toast listener from initView stays on the title.
            if (!TextUtils.isEmpty(allChannelsInfo.getLeftGalleryRightKeyWordsList().getFilterUrl())) {
                enterTitle.setOnClickListener(new ColumnFilterDefaultClickListener(this, allChannelsInfo));
            }
        }
        // Reached on every path that passes the gallery check, whether or not keywords were
        // present.
        layout.setVisibility(View.VISIBLE);
    }

    /**
     * 设置轮播高度
     */
    public void setLeftGallery_RightKeyworkListWidthAndHeigth(LinearLayout layout) {
        // A null layout leaves the size unchanged.
        if(layout ==null){
            return;
        }
        // The gallery takes three quarters of the screen width minus two margins. For a 1280 px
        // screen and a 15 px margin: w = 3 * (1280 - 30) / 4 = 937, and h = 937 * 422 / 750 = 527
        // after integer truncation. Only the height is applied. The context must be an Activity or
        // the cast throws.
        int w = 3 * (Utility.getsW((Activity)context) - context.getResources().getDimensionPixelSize(R.dimen.px15) * 2)
                / 4;
        int h = w * 422 / 750;
        ViewGroup.LayoutParams param = layout.getLayoutParams();
        param.height = h;
        layout.setLayoutParams(param);
    }

    // 栏目独立筛选页面处理
    public void startColumnAloneFilterActivity(AllChannelsInfo info, String mTypeNameSelect,String mColumnAloneFilterTopTitles){
        // A null info does nothing. A non-null info must carry a non-null keyword block, because
        // its getters are called without a check.
        if(info!=null){
            Intent intent = new Intent(context, ColumnAloneFilterActivity.class);
            // If ColumnAloneFilterActivity already sits in the task, CLEAR_TOP finishes the
            // activities above it instead of stacking another instance.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("filterUrl",info.getLeftGalleryRightKeyWordsList().getFilterUrl());
            // The filter type extra is always 1 from this card.
            intent.putExtra("filterType",1);
            intent.putExtra("adid",info.getLeftGalleryRightKeyWordsList().getCategoryAid());
            intent.putExtra("categoryId",info.getLeftGalleryRightKeyWordsList().getCategoryId());
            intent.putExtra("categoryCid",info.getLeftGalleryRightKeyWordsList().getCategoryCid());
            intent.putExtra("mTypeNameSelect",mTypeNameSelect);
            // This extra takes the channel name from info; the method's parameter of the same name
            // is not read.
            intent.putExtra("mColumnAloneFilterTopTitles",info.getLeftGalleryRightKeyWordsList().getChannelName());
            // Uses the activity stored by loadData. Calling this before any loadData leaves
            // context null.
            context.startActivity(intent);
        }
    }
}
