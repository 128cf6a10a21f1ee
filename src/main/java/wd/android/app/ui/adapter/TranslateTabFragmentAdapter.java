/*
 * Feeds an XRecyclerView list of interaction entries with ad banners mixed in. Two parallel lists
 * hold one row per position: itemTypes has a code (0 for a TranslateListBean row, 1 for an
 * AdCommonInfo row) and items has the object to show. setData rebuilds both lists and places up to
 * two ads, and setMoreData appends plain rows for paging. onCreateViewHolderX and
 * onBindViewHolderX dispatch on the same codes to MyHolder2 or MyAdHolder. Their bindData methods
 * read items and currentTime directly, and each holder sizes its views once, in its constructor,
 * from the screen width.
 */
package wd.android.app.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.solnemex.R;

import com.handmark.pulltorefresh.library.XRecyclerView;

import java.util.List;

import wd.android.app.bean.TranslateListBean;
import wd.android.app.player.bean.AdCommonInfo;
import wd.android.app.tool.GlideTool;
import wd.android.app.tool.ScreenUtils;
import wd.android.app.tracker.TPage;
import wd.android.app.ui.fragment.HomeHuDongFragment;
import wd.android.app.ui.utils.TimeUtils;
import wd.android.util.util.ObjectUtil;

public class TranslateTabFragmentAdapter extends XRecyclerView.XAdapter<RecyclerView.ViewHolder> {

    public enum TYPE {
        TYPE_COLORPart,
        TYPE_LISTItem,
        TYPE_Title,
        TYPE_Top

    }

    private LayoutInflater inflater;
    private List<TranslateListBean> translateList;
    /**
     * Kept in step with items: setData and setMoreData add to both lists at the same indices, so
     * one index describes one row in each.
     */
    private List<Integer> itemTypes = ObjectUtil.newArrayList();
    private List<Object> items = ObjectUtil.newArrayList();
    Context context;

    private HomeHuDongFragment fragment;
    TPage pageTracker ;
    private AdCommonInfo firstAd;
    private AdCommonInfo secondAd;

    /**
     * Compared with each entry's end time in MyHolder2.bindData; replaced by both setData and
     * setMoreData.
     */
    private String currentTime;
    private String tag;

    public TranslateTabFragmentAdapter(HomeHuDongFragment fragment, Context context, String tag, TPage pageTracker) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.fragment = fragment;
        this.tag = tag;
        this.pageTracker = pageTracker;
    }

    @Override
    public int getItemCountX() {
        return itemTypes.size();
    }

    @Override
    public int getItemViewType(int position) {
        //刷新栏
        if (position == this.itemTypes.size() )
            return -1;

        return itemTypes.get(position);
    }

    /**
     * No position is reported as a header.
     */
    public boolean isHeader(int position) {
        return false;
    }

    @Override
    public void onBindViewHolderX(RecyclerView.ViewHolder holder, int position) {
        // Positions with any other code are left unbound.
        switch (itemTypes.get(position)) {
            case 0:
                MyHolder2 myHolder2 = (MyHolder2) holder;
                myHolder2.bindData(position);
                break;
            case 1:
                MyAdHolder myAdHolder = (MyAdHolder) holder;
                myAdHolder.bindData(position);
                break;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolderX(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        // Each type inflates its own layout; the holder constructor then resizes it for the
        // screen.
        switch (viewType) {
            case 0:
                viewHolder = new MyHolder2(inflater.inflate(R.layout.translation_list_item_layout, parent, false));
                break;
            case 1:
                viewHolder = new MyAdHolder(inflater.inflate(R.layout.translation_ad_item_layout, parent, false));
                break;
        }
        return viewHolder;
    }

    /**
     * Clears and rebuilds the rows: one type 0 entry per bean, then firstAd at index 3 and
     * secondAd at index 7. Example: with 10 beans and both ads, firstAd goes in after three beans
     * (size 11), then secondAd at 7, so rows 3 and 7 are ads with three beans between them. With 5
     * beans the size is 6 after firstAd, so secondAd is dropped. translateList must be non-null.
     */
    public void setData(List<TranslateListBean> translateList,String currentTime, AdCommonInfo firstAd, AdCommonInfo secondAd) {
        this.translateList = translateList;
        this.currentTime = currentTime;
        this.firstAd = firstAd;
        this.secondAd = secondAd;

        this.itemTypes.clear();
        items.clear();

        for (int i = 0; i < translateList.size(); i++) {
            this.itemTypes.add(0);
        }
        items.addAll(translateList);

        if(firstAd!=null && this.itemTypes.size()>=3){
            // The ad goes in at index 3, so it is only added when translateList has at least 3
            // entries.
            this.itemTypes.add(3, 1);
            items.add(3, firstAd);
        }
        // The size check runs after firstAd may have been inserted, so firstAd counts toward the 7
        // rows needed.
        if(secondAd!=null && this.itemTypes.size()>=7){
            this.itemTypes.add(7, 1);
            items.add(7, secondAd);
        }

    }

    /**
     * Appends plain rows only, and no ads are placed among paged entries. A null list still
     * updates currentTime.
     */
    public void setMoreData(List<TranslateListBean> list,String currentTime) {
        this.currentTime = currentTime;

        if(list!=null){
        for (int i = 0; i < list.size(); i++) {
            this.itemTypes.add(0);
        }
        items.addAll(list);
        }

    }


    class MyAdHolder extends RecyclerView.ViewHolder   {
        final TranslateTabFragmentAdapter adapter = TranslateTabFragmentAdapter.this;
        ImageView imageView;
        TextView categoryView ;
        RelativeLayout frameLayout;
        RelativeLayout rootLayout;

        public MyAdHolder(View itemView) {
            super(itemView);
            categoryView = (TextView) itemView.findViewById(R.id.category);
            imageView = (ImageView) itemView.findViewById(R.id.img);
            frameLayout = (RelativeLayout) itemView.findViewById(R.id.mFrame);
            rootLayout = (RelativeLayout) itemView.findViewById(R.id.rootView);
            adjustLayout();

        }


        public void adjustLayout(){
            // Example: if getSWidth() is 1920 and toPx(30) is 30, imgW is 930 and imgH is
            // (int)(930*340/960f) = 329, keeping a 960:340 frame ratio.
            int imgW = ScreenUtils.getSWidth()/2-ScreenUtils.toPx(30);
            int imgH = (int) (imgW*340/960f);

            RelativeLayout.LayoutParams lpr = (RelativeLayout.LayoutParams) rootLayout.getLayoutParams();
            lpr.leftMargin = ScreenUtils.toPx(18);
            lpr.rightMargin = ScreenUtils.toPx(18);


            RelativeLayout.LayoutParams lpf = (RelativeLayout.LayoutParams) frameLayout.getLayoutParams();
            lpf.height = imgH;

            categoryView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(26));
            categoryView.setPadding(ScreenUtils.toPx(12), ScreenUtils.toPx(2), ScreenUtils.toPx(12), ScreenUtils.toPx(2));

        }

        public void bindData(int position) {
            // The position must hold an AdCommonInfo or the cast fails; setData keeps this by
            // pairing code 1 only with the ads.
            final  AdCommonInfo t = (AdCommonInfo) items.get(position);
            categoryView.setText("广告");
            // The label is white text on black with 0x80 alpha, so the background is half
            // transparent.
            categoryView.setTextColor(Color.parseColor("#ffffff"));
            categoryView.setBackgroundColor(Color.parseColor("#80000000"));


            GlideTool.loadImage_default_960_340(context, t.getUrl(), imageView);
            // A new listener is created on each bind, so a click refers to this row's current ad.
            itemView.setOnClickListener(new AdCommonClickListener(this, t));
        }


    }

    class MyHolder2 extends RecyclerView.ViewHolder   {
        final TranslateTabFragmentAdapter adapter = TranslateTabFragmentAdapter.this;
        ImageView imageView;
        TextView titleView ;

        TextView timeView;
        TextView categoryView ;
        RelativeLayout overlayLayout;
        RelativeLayout frameLayout;
        RelativeLayout rootLayout;
        RelativeLayout bottomLayout;
        TextView overTextView;

        public MyHolder2(View itemView) {
            super(itemView);
            categoryView = (TextView) itemView.findViewById(R.id.category);
            titleView = (TextView) itemView.findViewById(R.id.title);
            timeView = (TextView) itemView.findViewById(R.id.time);
            imageView = (ImageView) itemView.findViewById(R.id.img);
            overlayLayout = (RelativeLayout) itemView.findViewById(R.id.overRela);
            frameLayout = (RelativeLayout) itemView.findViewById(R.id.mFrame);
            rootLayout = (RelativeLayout) itemView.findViewById(R.id.rootView);
            bottomLayout = (RelativeLayout) itemView.findViewById(R.id.bottomView);
            overTextView = (TextView) itemView.findViewById(R.id.overTextView);
            adjustLayout();
        }


        /**
         * Uses the same image sizing as the ad row, so both row types get the same image frame
         * height.
         */
        public void adjustLayout(){
            int imgW = ScreenUtils.getSWidth()/2-ScreenUtils.toPx(30);
            int imgH = (int) (imgW*340/960f);
            int tviewH = (int) (imgW*452/960f) -imgH;

            RelativeLayout.LayoutParams lpr = (RelativeLayout.LayoutParams) rootLayout.getLayoutParams();
            lpr.leftMargin = ScreenUtils.toPx(18);
            lpr.rightMargin = ScreenUtils.toPx(18);

            overTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(70));
            overTextView.setPadding(ScreenUtils.toPx(70), ScreenUtils.toPx(30), ScreenUtils.toPx(70), ScreenUtils.toPx(30));

            RelativeLayout.LayoutParams lpf = (RelativeLayout.LayoutParams) frameLayout.getLayoutParams();
            lpf.height = imgH;

            RelativeLayout.LayoutParams lpTitle = (RelativeLayout.LayoutParams) titleView.getLayoutParams();
            lpTitle.topMargin = ScreenUtils.toPx(12);

            titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX,  ScreenUtils.toPx(32));

            timeView.setTextSize(TypedValue.COMPLEX_UNIT_PX,  ScreenUtils.toPx(28));

            categoryView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(26));

            categoryView.setPadding(ScreenUtils.toPx(12),  ScreenUtils.toPx(2), ScreenUtils.toPx(12), ScreenUtils.toPx(2));

        }

        public void bindData(int position) {

            // Reset first because holders are recycled; without it a row keeps the time and
            // overlay of its previous entry.
            timeView.setVisibility(View.GONE);
            overlayLayout.setVisibility(View.GONE);

            if(items==null||items.size()==0){
                return ;
            }

            final TranslateListBean t = (TranslateListBean) items.get(position);

            titleView.setText(t.getTitle());

            categoryView.setText(t.getType_title());

            // "transparent" maps to a fully transparent color, and other values go to
            // Color.parseColor, which throws IllegalArgumentException for text it cannot read. The
            // catch leaves the background as it was, which may be the previous entry's color.
            if ("transparent".equals(t.getType_color())) {
                categoryView.setBackgroundColor(Color.parseColor("#00ffffff"));

            } else {
                Log.e("xsr", "t.getType_color() = " + t.getType_color());
                try {
                    categoryView.setBackgroundColor(Color.parseColor(t.getType_color()));
                }catch(Exception e){
                    e.printStackTrace();
                }
            }

            timeView.setVisibility(View.VISIBLE);

                    // Shows the start and end times as formatted by TimeUtils.getDate1, joined by
                    // an em dash.
                    timeView.setText(TimeUtils.getDate1(t.getStart_time()) + "—" + TimeUtils.getDate1(t.getEnd_time()));

            GlideTool.loadImage_default_960_340(context, t.getImgurl(), imageView);

            if (timeView != null && !"".equals(timeView)) {
                // An entry whose end time is before currentTime gets the overlay. Example:
                // currentTime 1000 and end_time 900 give 100 > 0, so the overlay shows; equal
                // values hide it. Both strings go through Long.parseLong and must be numbers in
                // the same unit, or a NumberFormatException escapes bindData.
                if (Long.parseLong(currentTime) - Long.parseLong(t.getEnd_time()) > 0) {
                    overlayLayout.setVisibility(View.VISIBLE);
                } else {
                    overlayLayout.setVisibility(View.GONE);

                }

            }

            itemView.setOnClickListener(new HudongListClickListener(this, t));
        }
    }
}
