/*
 * Builds one row of the subscription list. newInstance inflates the row layout and wraps it in
 * this holder. bindViews looks up the views and the Context, adjustLayout sizes them from the
 * screen width, and setData fills the title, start time, check icon, click listeners and channel
 * logo for one Subscribe. adjustLayout and getChannelImg read fields that bindViews assigns, so
 * bindViews must run before them.
 */
package wd.android.app.ui.holder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.solnemex.R;

import com.valtazo.greendao.dbean.Subscribe;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import wd.android.app.global.UrlData;
import wd.android.app.tool.GlideTool;
import wd.android.app.tool.ScreenUtils;
import wd.android.app.tool.Utility;
import wd.android.util.util.UIUtils;

@NBSInstrumented
public class YuYueItemViewHolder extends BaseViewHolder implements View.OnClickListener{

    public View fragment_yuyue_item_root;
    public ImageView yuyueItemLogo;
    public ImageView yuyueCheckBox;
    public TextView yuyueItemTitle;
    public TextView yuyueItemShowTime;

    /**
     * Assigned in bindViews and used by getChannelImg to load the logo.
     */
    Context context;

    public YuYueItemViewHolder(View itemView) {
        super(itemView);
    }

    public static RecyclerView.ViewHolder newInstance(LayoutInflater inflater, ViewGroup parent) {
        View v = inflater.inflate(R.layout.fragment_yuyue_item, parent, false);
        return new YuYueItemViewHolder(v);
    }

    @Override
    void adjustLayout() {
        RelativeLayout.LayoutParams logoLayoutParams = (RelativeLayout.LayoutParams) yuyueItemLogo.getLayoutParams();
        RelativeLayout.LayoutParams checkBoxLayoutParams = (RelativeLayout.LayoutParams) yuyueCheckBox.getLayoutParams();

        checkBoxLayoutParams.height = ScreenUtils.toPx(50);
        checkBoxLayoutParams.width = ScreenUtils.toPx(50);

        yuyueItemTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(40));
        LinearLayout.LayoutParams yuyueItemTitleLP = (LinearLayout.LayoutParams) yuyueItemTitle.getLayoutParams();
        yuyueItemTitleLP.leftMargin = ScreenUtils.toPx(40);

        yuyueItemShowTime.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(36));
        LinearLayout.LayoutParams yuyueItemShowTimeLP = (LinearLayout.LayoutParams) yuyueItemShowTime.getLayoutParams();
        yuyueItemShowTimeLP.leftMargin = ScreenUtils.toPx(40);
        yuyueItemShowTimeLP.topMargin = ScreenUtils.toPx(10);

        // Derived from four fifths of the screen width minus fixed widths. With toPx returning its
        // input and a width of 1920: 1536 - 200 - 150 = 1186, halved to 593. The row is then 593 /
        // 3 = 197 high and the logo 197 wide.
        int padding = (ScreenUtils.getSWidth() * 4 / 5 - ScreenUtils.toPx(100) * 2 - ScreenUtils.toPx(150)) / 2;
        RecyclerView.LayoutParams itemRootLP = (RecyclerView.LayoutParams) fragment_yuyue_item_root.getLayoutParams();
        itemRootLP.height = padding / 3;

        RelativeLayout.LayoutParams itemLogoLP = (RelativeLayout.LayoutParams) yuyueItemLogo.getLayoutParams();
        itemLogoLP.width = padding / 3;
    }

    @Override
    void bindViews(View itemView) {
        context = itemView.getContext();
        yuyueItemLogo = UIUtils.findView(itemView,R.id.yuyue_logo);
        yuyueCheckBox = UIUtils.findView(itemView, R.id.yuyue_cb);
        yuyueItemTitle = UIUtils.findView(itemView,R.id.yuyue_tiltle);
        yuyueItemShowTime = UIUtils.findView(itemView,R.id.yuyue_showtime);
        fragment_yuyue_item_root = UIUtils.findView(itemView,R.id.fragment_yuyue_item_root);
    }

    @Override
    void initListeners() {
    }

    public void getChannelImg(String id, ImageView logo){
        Log.d("lsz", "====YuyueItemViewHolder======getChannelImg=======subscribe.getEpg_channel_id()==" + UrlData.ipadchannelImg_url + id + ".png");
        // id must be non-null; contains throws on null even though the log line above tolerates
        // it.
        if(id.contains("cctv")){
            // Keeps the text from the first 'c' onward, so "xxcctv5" loads "cctv5.png". An id
            // without "cctv" is used whole.
            String newString =id.substring(id.indexOf("c"),id.length());
            GlideTool.loadImage1_1(context, UrlData.ipadchannelImg_url + newString + ".png", logo);
        }else{
            GlideTool.loadImage1_1(context, UrlData.ipadchannelImg_url + id + ".png", logo);
        }
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        NBSEventTraceEngine.onClickEventExit();
    }

    /**
     * b shows or hides the check box and is handed to the row click listener. The listener
     * receives both row and check-box clicks.
     */
    public void setData(final Subscribe subscribe, boolean b, boolean c,final onYuYueHolderEditListener listener){
        yuyueItemTitle.setText(subscribe.getItem_title());

        Log.d("lsz","YuYueItemViewHolder info.getItem_title()=" + subscribe.getItem_title());
        // Begin time is in seconds. Multiplying by 1000L converts it to milliseconds in long
        // arithmetic. Today's items read "今天 HH:mm", others "MM月dd日 HH:mm".
        if(Utility.isToday(subscribe.getItem_begin() * 1000L)) {
            String t = Utility.getFormatedDateTime("HH:mm", subscribe.getItem_begin() * 1000L);
            yuyueItemShowTime.setText("今天 "+t);
        }else{
            String t = Utility.getFormatedDateTime("MM月dd日 HH:mm", subscribe.getItem_begin() * 1000L);
            yuyueItemShowTime.setText(t);
        }

        if(b){
            yuyueCheckBox.setVisibility(View.VISIBLE);
        }else {
            yuyueCheckBox.setVisibility(View.GONE);
        }
        // A new listener is made on every bind so a recycled row acts on the Subscribe it
        // currently shows.
        fragment_yuyue_item_root.setOnClickListener(new YuYueItemClickListener(YuYueItemViewHolder.this, b, listener, subscribe));
        if(c) {
            yuyueCheckBox.setImageResource(R.drawable.check);
        } else {
            yuyueCheckBox.setImageResource(R.drawable.uncheck);
        }
        // The item's own checked flag sets the icon last, after the c branch above.
        if(subscribe.isChecked()){
            yuyueCheckBox.setImageResource(R.drawable.check);
        }else{
            yuyueCheckBox.setImageResource(R.drawable.uncheck);
        }
        // Bound to this Subscribe and the same listener, so toggling the box reports through
        // onEdit of the caller's listener.
        yuyueCheckBox.setOnClickListener(new YuYueItemEditClickListener(YuYueItemViewHolder.this, subscribe, listener));
        getChannelImg(subscribe.getEpg_channel_id(),yuyueItemLogo);
    }

    public interface onYuYueHolderEditListener{
        public void onItemClick();
        public void onEdit();
    }

}
