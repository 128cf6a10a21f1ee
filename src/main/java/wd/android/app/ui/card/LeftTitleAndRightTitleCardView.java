/*
 * Binds the title bar placed above a content item: the item name on the left and a "more" area on
 * the right. loadData hides only the subtitle row when the data or its name is null. Otherwise it
 * shows the name, makes the card visible, blanks the right text and hides the more area by
 * default. It then decides visibility either from the right-more column info or, when that is
 * absent, from the right-more item info. It attaches a RightMoreClickListener carrying the
 * caller's listener and shows the subtitle row. The nested interface is the callback type passed
 * through loadData.
 */
package wd.android.app.ui.card;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.solnemex.R;

import wd.android.app.bean.AllChannelsInfo;
import wd.android.app.bean.ColumnListInfo;
import wd.android.app.ui.adapter.TuiJianJingXuanFragmentAdapter;

/**
 * 描述：添加每个item的标题栏
 * 左边是标题：右边是更多
 */
public class LeftTitleAndRightTitleCardView extends MyBaseCardView implements IDataInfomation{

    private View rootView;
    private RelativeLayout subTitleLayout;
    private TextView leftTitleView;
    private TextView rightTitleView;
    private RelativeLayout moreLayout;
    /**
     * Package-private and set only in loadData, from the activity.
     */
    Context context;


    public LeftTitleAndRightTitleCardView(Context context) {
        this(context, null);
    }

    public LeftTitleAndRightTitleCardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LeftTitleAndRightTitleCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

    }



    @Override
    public void initView() {
        rootView = LayoutInflater.from(getContext())
                .inflate(R.layout.card_view_left_title_and_right_title, this);
        subTitleLayout = (RelativeLayout) findViewById(rootView, R.id.subTitle);
        leftTitleView = (TextView) findViewById(rootView, R.id.myLeftTitle);
        rightTitleView = (TextView) findViewById(rootView, R.id.myRightTitle);
        moreLayout = (RelativeLayout) findViewById(rootView, R.id.rl_more);
    }


    @Override
    public void loadData(AllChannelsInfo allChannelsInfo, Activity activity,LeftTitleAndRightTitleCardViewListern listener){
        context = activity;
        // Only the subtitle row is hidden; the card's own visibility stays as an earlier bind left
        // it.
        if(allChannelsInfo == null || allChannelsInfo.getName() == null){
            subTitleLayout.setVisibility(View.GONE);
            return;
        }
        leftTitleView.setText(allChannelsInfo.getName());
        // Restores a card that an earlier bind with template type 8 set to GONE.
        setVisibility(View.VISIBLE);
        // Blank text clears any "换一组" left by a previous bind.
        rightTitleView.setText("     ");
        // Stays hidden when neither the column info nor the item info is present.
        moreLayout.setVisibility(View.GONE);
        if(allChannelsInfo.getRightMoreCloumnInfo()!=null){
            String rightMore = allChannelsInfo.getRightMoreCloumnInfo().getTemplateType();
            String  category = allChannelsInfo.getRightMoreCloumnInfo().getCategoryControl();
            //0: 不显示
            if(!TextUtils.isEmpty(category)  && category.equals("0")){
                moreLayout.setVisibility(View.GONE);
            }else{
                moreLayout.setVisibility(View.VISIBLE);
            }
            // Template type 8 sets the right text. The more-area visibility chosen above is left
            // as is.
            if(!TextUtils.isEmpty(rightMore) && rightMore.equals("8")){
                rightTitleView.setText("换一组");
                // This hides the whole card, not the subtitle row. A later bind with a name makes
                // it visible again.
                setVisibility(View.GONE);
            }
        }else if(allChannelsInfo.getRightMoreItemInfo()!=null){
            String moreUrl = allChannelsInfo.getRightMoreItemInfo().getMoreUrl();
            String isLanmu = allChannelsInfo.getRightMoreItemInfo().getIsLanmu();
            String isShow = allChannelsInfo.getRightMoreItemInfo().getIsShow();
            // Only the presence of a more URL decides visibility here.
            if(TextUtils.isEmpty(moreUrl)){
                moreLayout.setVisibility(View.GONE);
            }else{
                moreLayout.setVisibility(View.VISIBLE);
            }

        }
        // Attached even while the more area is hidden. Each bind replaces it with one carrying the
        // new data and listener.
        moreLayout.setOnClickListener(new RightMoreClickListener(this, allChannelsInfo,listener));

        // Reached on every non-null path, including the one where the whole card was hidden above.
        subTitleLayout.setVisibility(VISIBLE);
    }

    @Override
    public void requestData(int flag, TuiJianJingXuanFragmentAdapter tuiJianJingXuanFragmentAdapter,
            ColumnListInfo columnListInfo) {

    }

    /**
     * Callback type that loadData receives and passes to RightMoreClickListener. It declares one
     * method, quickEnterHudong.
     */
    public interface LeftTitleAndRightTitleCardViewListern{
        public void quickEnterHudong();
    }


}
