/*
 * Card that fills four title views from a channel list: entry 0 goes to the left title and entries
 * 1 to 3 to the right titles. A missing or empty list hides the whole content layout instead.
 * initView inflates the layout and caches that layout, which loadData needs, so initView has to
 * run first.
 */
package wd.android.app.ui.card;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.solnemex.R;

import wd.android.app.bean.AllChannelsInfo;
import wd.android.app.bean.CommonVideoInfo;

public class LeftBigImageRight3ImageCardViewEx extends MyBaseCardView {

    private LinearLayout     contentLayout;
    public LeftBigImageRight3ImageCardViewEx(Context context) {
        this(context, null);
    }

    public LeftBigImageRight3ImageCardViewEx(Context context, AttributeSet attrs) {
        this(context,attrs,0);
    }

    public LeftBigImageRight3ImageCardViewEx(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Inflates into this card, so findViewById searches the card's own children.
     */
    @Override
    public void initView(){
        inflate(getContext(), R.layout.card_view_left_big_image_right_3_image,this);
        contentLayout = (LinearLayout) findViewById(this,R.id.LeftBigImageRight3Image);

    }

    @Override
    public void loadData(AllChannelsInfo oneCardMenuList, Activity activity){
        // A null info, a null list and an empty list are handled alike: the card is hidden and no
        // titles change.
        if(oneCardMenuList == null || oneCardMenuList.getLeftBigImageRight3ImageList() ==  null || oneCardMenuList.getLeftBigImageRight3ImageList().size() <= 0){
            contentLayout.setVisibility(View.GONE);
            return;
        }
        // The title views are looked up again on every call rather than cached.
        TextView l3_leftTitle = (TextView) findViewById(this,R.id.l3_leftTitle);
        TextView l3_rightTitle1 = (TextView) findViewById(this,R.id.l3_rightTitle1);
        TextView l3_rightTitle2 = (TextView) findViewById(this,R.id.l3_rightTitle2);
        TextView l3_rightTitle3 = (TextView) findViewById(this,R.id.l3_rightTitle3);
        l3_leftTitle.setText(oneCardMenuList.getLeftBigImageRight3ImageList().get(0).getName());
        // Each size check guards its own index. With two entries, only the left title and the
        // first right title change and the others keep earlier text; entries past index 3 are
        // never shown.
        if( oneCardMenuList.getLeftBigImageRight3ImageList().size() > 1){
            l3_rightTitle1.setText(oneCardMenuList.getLeftBigImageRight3ImageList().get(1).getName());
        }
        if( oneCardMenuList.getLeftBigImageRight3ImageList().size() > 2){
            l3_rightTitle2.setText(oneCardMenuList.getLeftBigImageRight3ImageList().get(2).getName());
        }
        if( oneCardMenuList.getLeftBigImageRight3ImageList().size() > 3){
            l3_rightTitle3.setText(oneCardMenuList.getLeftBigImageRight3ImageList().get(3).getName());
        }
        // Shows the layout again, since an earlier call may have hidden it.
        contentLayout.setVisibility(View.VISIBLE);
    }
}
