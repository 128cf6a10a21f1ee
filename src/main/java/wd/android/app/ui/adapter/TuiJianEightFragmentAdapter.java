/*
 * Drives a RecyclerView page with one header row, one row per item group from the supplied
 * TuiJianEightInfo, and an optional footer row. The header has two forms, chosen by the head
 * info's filter type: "0" gives a gallery with four image-and-title tiles, and any other value
 * gives a gallery with up to twelve keyword labels and an entry link. getItemCount,
 * getItemViewType, createHolder and onBindViewHolder all use the same positions: row 0 is the
 * header, rows 1 to N are groups N-1 .. 0 offset by one, and row N+1 is the footer when it is
 * enabled. Clickable views hold their data object as a tag and share mOnClickListener. Group
 * images are loaded through GlideTool, or handed to the presenter when a group is flagged "1" and
 * an entry has no picture URL.
 */
package wd.android.app.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.solnemex.R;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.List;

import wd.android.app.bean.BigImgInfo2;
import wd.android.app.bean.TabTuiJianRightInfo;
import wd.android.app.bean.TuiJianEightHeadInfo;
import wd.android.app.bean.TuiJianEightInfo;
import wd.android.app.bean.TuiJianEightItemInfo;
import wd.android.app.bean.TuiJianEightItemInfos;
import wd.android.app.presenter.TuiJianEightPresenter;
import wd.android.app.tool.GlideTool;
import wd.android.custom.view.TuiJianTopBigGalleryView;
import wd.android.util.util.MyLog;
import wd.android.util.util.UIUtils;

public class TuiJianEightFragmentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Passed to View.inflate, GlideTool and the gallery views.
     */
    private Context context;
    /**
     * Handed to each header gallery's loadData together with context.
     */
    private Activity activity;
    private final TuiJianEightInfo info;
    private final TuiJianEightHeadInfo headInfo;
    /**
     * Taken once in the constructor. When it is null the adapter reports zero rows, so not even
     * the header is shown.
     */
    private final List<TuiJianEightItemInfos> itemInfos;
    /**
     * False until setIsEnableAddFoot(true) is called. It decides whether the extra footer row is
     * counted and recognised.
     */
    private boolean enableAddFoot;
    /**
     * Used only to build the tab header's entry label, as title followed by "片库".
     */
    private final String title;
    /**
     * May be null. loadLanmuItem then skips the deferred load, and the slot stays on whatever
     * image it already had.
     */
    private TuiJianEightPresenter presenter;

    /**
     * Requires a non-null info, because the head info and group list are read from it right away.
     * The header code later calls getFilterType on headInfo with no null check.
     */
    public TuiJianEightFragmentAdapter(Context context, FragmentActivity activity, TuiJianEightInfo info, String title, TuiJianEightPresenter presenter) {
        this.activity= activity;
        this.context = context;
        this.info = info;
        this.presenter = presenter;
        this.title = title;
        headInfo = info.getTuiJianEightHeadInfo();
        itemInfos = info.getTuiJianEightItemInfoses();
    }

    /**
     * Counts one header row plus one row per group, plus one footer row when it is enabled. For
     * example, 3 groups give 4 rows, or 5 rows with the footer.
     */
    @Override
    public int getItemCount() {
        if(itemInfos != null){
            if(enableAddFoot){
                return itemInfos.size()+2;
            }else {
                return itemInfos.size()+1;
            }

        }else {
            return 0;
        }

    }

    /**
     * Returns 0 for the header, 2 for the footer and 1 for group rows. createHolder switches on
     * these same values, so the two methods must change together.
     */
    @Override
    public int getItemViewType(int position) {
        if(position==0){
            return 0;
        }else if(isFootPosition(position)){
            return 2;
        }else{
            return 1;
        }
    }


    /**
     * The instanceof checks keep a holder of the wrong class from being bound. The header form is
     * picked again from the filter type, so it matches the holder that createHolder built only
     * while that value stays the same.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {


        if(position==0){
            // The same "0" test that createHolder uses to choose the header layout.
            if(headInfo.getFilterType().equals("0")){
                if( holder instanceof FourHeaderHolder){
                    ((FourHeaderHolder) holder).setData(headInfo);
                }

            }else {
                if( holder instanceof TabHeaderHolder)
                    ((TabHeaderHolder) holder).setData(headInfo);
            }


        }else if(isFootPosition(position)){
            // The footer has no data to bind. Its layout is displayed as inflated.
            if (holder instanceof  FootHolder) {

            }
        }else {
            // The group row receives the whole list and its adapter position. ItemHolder subtracts
            // one to skip the header.
            if( holder instanceof  ItemHolder){
                ((ItemHolder) holder).setData(itemInfos,position);
            }
        }

    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = createHolder(viewType); //将布局找出来
        return holder;
    }
    //按类型创建头部、条目或底部的ViewHolder
    private RecyclerView.ViewHolder createHolder(int type) {
        RecyclerView.ViewHolder holder = null;
        View view = null;
        switch (type) {
            case 0:
                // The header layout is fixed when the holder is created. If filterType changes
                // while the holder is kept, onBindViewHolder's instanceof check fails and the
                // header is left unbound.
                if(headInfo.getFilterType().equals("0")){
                    view = View.inflate(context, R.layout.tuijian_eight_four_header, null);
                    holder = new FourHeaderHolder(view);
                }else {
                    view = View.inflate(context, R.layout.tuijian_tab_header, null);
                    holder = new TabHeaderHolder(view);
                }

                break;
            case 1:
                view = View.inflate(context, R.layout.tuijian_eight_item, null);
                holder = new ItemHolder(view);
                break;

            case 2:
                view = View.inflate(context, R.layout.tuijian_foot, null);
                holder = new FootHolder(view);
                break;
            default:
                break;
        }
        return holder;
    }

    //如果不是空布局并且  带有这FootVIew
    private boolean isFootPosition(int position) {
        return itemInfos!=null&&enableAddFoot&&position==itemInfos.size() + 1;
    }


    /**
     * Picks the image source in three cases. A group flagged "1" with an empty picture URL loads
     * nothing here and asks the presenter for data. A flagged group with a picture URL loads that
     * URL. An unflagged group always loads the entry's image URL. Glide loads use icon_gride as
     * the placeholder.
     */
    private void loadItemImage(int position, ImageView img, boolean isLanmu, TuiJianEightItemInfo itemInfo) {
        if (isLanmu && TextUtils.isEmpty(itemInfo.getPicUrl())) {
            //loading
            loadLanmuItem(position, itemInfo);
        } else if (isLanmu && !TextUtils.isEmpty(itemInfo.getPicUrl())) {
            GlideTool.loadImage(context,itemInfo.getPicUrl(), img, R.drawable.icon_gride);
        } else {
            GlideTool.loadImage(context,itemInfo.getImgUrl(), img, R.drawable.icon_gride);
        }
    }
    /**
     * Passes the adapter position and the entry to the presenter. This lets it tie the data it
     * loads back to this row.
     */
    private void loadLanmuItem(int position, TuiJianEightItemInfo itemInfo) {
        if(presenter!=null) {
            presenter.loadLanmuItemDate(position, itemInfo);
        }
    }
    /**
     * INVISIBLE keeps the label's space, so the layout does not shift between entries with and
     * without a value. A null view is ignored.
     */
    private void setTextOrHide(TextView textView, String str) {
        if (textView != null) {
            if (TextUtils.isEmpty(str)) {
                textView.setVisibility(TextView.INVISIBLE);
            } else {
                textView.setVisibility(TextView.VISIBLE);
                textView.setText(str);
            }
        }
    }
    /**
     * One listener instance shared by every header tile and group slot. It reads the clicked
     * view's tag, which setData sets to a TabTuiJianRightInfo or a TuiJianEightItemInfo. Being a
     * field initializer, it exists before any holder attaches it.
     */
    public View.OnClickListener mOnClickListener = new TuiJianEightItemClickListener(this);
    /**
     * The header for filter type "0": a sliding gallery beside four clickable tiles, each made of
     * a logo and a title.
     */
    public class FourHeaderHolder extends RecyclerView.ViewHolder {
        private TuiJianTopBigGalleryView galleryView ;
        private final ImageView rightLogo1;
        private final ImageView rightLogo2;
        private final ImageView rightLogo3;
        private final ImageView rightLogo4;
        private final TextView rightTitle1;
        private final TextView rightTitle2;
        private final TextView rightTitle3;
        private final TextView rightTitle4;
        private View right0View;
        private View right1View;
        private View right2View;
        private View right3View;

        /**
         * Each right container gets the shared listener once, here. Binding only changes its tag,
         * so a recycled header needs no new listener.
         */
        public FourHeaderHolder(View view) {
            super(view);
            galleryView  = (TuiJianTopBigGalleryView) UIUtils.findView(view,R.id.TuiJianTopBigGalleryView3);
            rightLogo1 = ((ImageView)UIUtils.findView(view,R.id.r4_rightLogo1));
            rightLogo2 = ((ImageView)UIUtils.findView(view,R.id.r4_rightLogo2));
            rightLogo3 = ((ImageView)UIUtils.findView(view,R.id.r4_rightLogo3));
            rightLogo4 = ((ImageView)UIUtils.findView(view,R.id.r4_rightLogo4));
            rightTitle1 = ((TextView)UIUtils.findView(view,R.id.r4_rightTitle1));
            rightTitle2 = ((TextView)UIUtils.findView(view,R.id.r4_rightTitle2));
            rightTitle3 = ((TextView)UIUtils.findView(view,R.id.r4_rightTitle3));
            rightTitle4 = ((TextView)UIUtils.findView(view,R.id.r4_rightTitle4));
            right0View = UIUtils.findView(view,R.id.right0);
            right1View = UIUtils.findView(view,R.id.right1);
            right2View = UIUtils.findView(view,R.id.right2);
            right3View = UIUtils.findView(view,R.id.right3);
            right0View.setOnClickListener(mOnClickListener);
            right1View.setOnClickListener(mOnClickListener);
            right2View.setOnClickListener(mOnClickListener);
            right3View.setOnClickListener(mOnClickListener);


        }
        /**
         * Loads the gallery, then fills tiles from the right list by index: entry 0 goes to tile
         * 1, entry 3 to tile 4. Entries after index 3 are ignored. The container tag is set to the
         * entry so the shared listener knows which item was clicked.
         */
        public void setData(TuiJianEightHeadInfo headInfo)
        {
            // 获得滑动图片
            List<BigImgInfo2> bigImgGalleryInfos = headInfo.getBigImgInfos();
            galleryView.loadData(context,activity,bigImgGalleryInfos);

            List<TabTuiJianRightInfo> rightList =  headInfo.getRightList();
            for (int i = 0; i <rightList.size() ; i++) {
                TabTuiJianRightInfo info = rightList.get(i);
                if(i==0)
                {
                    right0View.setTag(info);
                    GlideTool.loadImage(context,info.getBigImgUrl(),rightLogo1,R.drawable.icon_gride);
                    rightTitle1.setText(info.getTitle());
                }
                else if(i==1)
                {
                    right1View.setTag(info);
                    GlideTool.loadImage(context,info.getBigImgUrl(),rightLogo2,R.drawable.icon_gride);
                    rightTitle2.setText(info.getTitle());
                }
                else if(i==2)
                {
                    right2View.setTag(info);
                    GlideTool.loadImage(context,info.getBigImgUrl(),rightLogo3,R.drawable.icon_gride);
                    rightTitle3.setText(info.getTitle());
                }
                else if(i==3)
                {
                    right3View.setTag(info);
                    GlideTool.loadImage(context,info.getBigImgUrl(),rightLogo4,R.drawable.icon_gride);
                    rightTitle4.setText(info.getTitle());
                }
            }
        }
    }
    /**
     * The header used for any filter type other than "0": a gallery, twelve keyword labels and an
     * entry title that opens a separate click handler.
     */
    @NBSInstrumented
    public class TabHeaderHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        private final TuiJianTopBigGalleryView galleryView ;
        private TextView keyword1View;
        private TextView keyword2View;
        private TextView keyword3View;
        private TextView keyword4View;
        private TextView keyword5View;
        private TextView keyword6View;
        private TextView keyword7View;
        private TextView keyword8View;
        private TextView keyword9View;
        private TextView keyword10View;
        private TextView keyword11View;
        private TextView keyword12View;
        /**
         * All twelve keywords start INVISIBLE, and setData shows only those with text. The entry
         * title's handler gets this holder and the outer adapter.
         */
        public TabHeaderHolder(View view) {
            super(view);
            galleryView = (TuiJianTopBigGalleryView)  UIUtils.findView(view,R.id.MyCommonTopBigGalleryView5);
            keyword1View = (TextView) UIUtils.findView(view,R.id.keyword1);
            keyword2View = (TextView) UIUtils.findView(view,R.id.keyword2);
            keyword3View = (TextView) UIUtils.findView(view,R.id.keyword3);
            keyword4View = (TextView) UIUtils.findView(view,R.id.keyword4);
            keyword5View = (TextView) UIUtils.findView(view,R.id.keyword5);
            keyword6View = (TextView) UIUtils.findView(view,R.id.keyword6);
            keyword7View = (TextView) UIUtils.findView(view,R.id.keyword7);
            keyword8View = (TextView) UIUtils.findView(view,R.id.keyword8);
            keyword9View = (TextView) UIUtils.findView(view,R.id.keyword9);
            keyword10View = (TextView) UIUtils.findView(view,R.id.keyword10);
            keyword11View = (TextView) UIUtils.findView(view,R.id.keyword11);
            keyword12View = (TextView) UIUtils.findView(view, R.id.keyword12);
            keyword1View.setVisibility(View.INVISIBLE);
            keyword2View.setVisibility(View.INVISIBLE);
            keyword3View.setVisibility(View.INVISIBLE);
            keyword4View.setVisibility(View.INVISIBLE);
            keyword5View.setVisibility(View.INVISIBLE);
            keyword6View.setVisibility(View.INVISIBLE);
            keyword7View.setVisibility(View.INVISIBLE);
            keyword8View.setVisibility(View.INVISIBLE);
            keyword9View.setVisibility(View.INVISIBLE);
            keyword10View.setVisibility(View.INVISIBLE);
            keyword11View.setVisibility(View.INVISIBLE);
            keyword12View.setVisibility(View.INVISIBLE);

            TextView enterTitle = (TextView) UIUtils.findView(view, R.id.enterTitle);
            enterTitle.setText(title+"片库");
            enterTitle.setOnClickListener(new TuiJianEightTabHeaderClickListener(this,TuiJianEightFragmentAdapter.this));
        }

        /**
         * Only reports enter and exit to NBSEventTraceEngine. No listener in this class is set to
         * this holder, so it performs no other action.
         */
        @Override
        public void onClick(View view) {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            NBSEventTraceEngine.onClickEventExit();
        }

        /**
         * Each keyword label becomes VISIBLE with its text only when the head info's keyword is
         * not the empty string. Labels for empty keywords keep the visibility they already had.
         */
        public void setData(TuiJianEightHeadInfo headInfo)
        {
            // 获得滑动图片
            List<BigImgInfo2> bigImgGalleryInfos = headInfo.getBigImgInfos();
            galleryView.loadData(context,activity,bigImgGalleryInfos);

            if(!headInfo.getKeyword1().equals("")){
                keyword1View.setVisibility(View.VISIBLE);
                keyword1View.setText(headInfo.getKeyword1());
            }

            if(!headInfo.getKeyword2().equals("")){
                keyword2View.setVisibility(View.VISIBLE);
                keyword2View.setText(headInfo.getKeyword2());
            }

            if(!headInfo.getKeyword3().equals("")){
                keyword3View.setVisibility(View.VISIBLE);
                keyword3View.setText(headInfo.getKeyword3());
            }

            if(!headInfo.getKeyword4().equals("")){
                keyword4View.setVisibility(View.VISIBLE);
                keyword4View.setText(headInfo.getKeyword4());
            }
            if(!headInfo.getKeyword5().equals("")){
                keyword5View.setVisibility(View.VISIBLE);
                keyword5View.setText(headInfo.getKeyword5());
            }
            if(!headInfo.getKeyword6().equals("")){
                keyword6View.setVisibility(View.VISIBLE);
                keyword6View.setText(headInfo.getKeyword6());
            }
            if(!headInfo.getKeyword7().equals("")){
                keyword7View.setVisibility(View.VISIBLE);
                keyword7View.setText(headInfo.getKeyword7());
            }
            if(!headInfo.getKeyword8().equals("")){
                keyword8View.setVisibility(View.VISIBLE);

                keyword8View.setText(headInfo.getKeyword8());
            }
            if(!headInfo.getKeyword9().equals("")){
                keyword9View.setVisibility(View.VISIBLE);
                keyword9View.setText(headInfo.getKeyword9());
            }
            if(!headInfo.getKeyword10().equals("")){
                keyword10View.setVisibility(View.VISIBLE);
                keyword10View.setText(headInfo.getKeyword10());
            }
            if(!headInfo.getKeyword11().equals("")){
                keyword11View.setVisibility(View.VISIBLE);
                keyword11View.setText(headInfo.getKeyword11());
            }
            if(!headInfo.getKeyword12().equals("")){
                keyword12View.setVisibility(View.VISIBLE);
                keyword12View.setText(headInfo.getKeyword12());
            }
        }
    }
    /**
     * A group row: a left title, a "more" area and six slots, each with an image, a subtitle, a
     * type label and a clickable root.
     */
    public class ItemHolder extends RecyclerView.ViewHolder {

        private TextView leftTitle;
        private RelativeLayout moreLayout;
        private ImageView icon0;
        private ImageView icon1;
        private ImageView icon2;
        private ImageView icon3;
        private ImageView icon4;
        private ImageView icon5;
        private TextView subtitle0;
        private TextView subtitle1;
        private TextView subtitle2;
        private TextView subtitle3;
        private TextView subtitle4;
        private TextView subtitle5;
        private TextView vsetType0;
        private TextView vsetType1;
        private TextView vsetType2;
        private TextView vsetType3;
        private TextView vsetType4;
        private TextView vsetType5;
        private View root0View;
        private View root1View;
        private View root2View;
        private View root3View;
        private View root4View;
        private View root5View;

        /**
         * Every slot root gets the shared click listener. The listener tells slots apart by the
         * entry that setData stores as each root's tag.
         */
        public ItemHolder(View convertView) {
            super(convertView);

            leftTitle = ((TextView)UIUtils.findView(convertView,  R.id.myLeftTitle));
            moreLayout = (RelativeLayout) UIUtils.findView(convertView,R.id.rl_more);
            icon0 = ((ImageView)UIUtils.findView(convertView,R.id.iv_icon0));
            icon1 = ((ImageView)UIUtils.findView(convertView,R.id.iv_icon1));
            icon2 = ((ImageView)UIUtils.findView(convertView,R.id.iv_icon2));
            icon3 = ((ImageView)UIUtils.findView(convertView,R.id.iv_icon3));
            icon4 = ((ImageView)UIUtils.findView(convertView,R.id.iv_icon4));
            icon5 = ((ImageView)UIUtils.findView(convertView,R.id.iv_icon5));
            subtitle0 = ((TextView)UIUtils.findView(convertView,R.id.tv_subtitle0));
            subtitle1 = ((TextView)UIUtils.findView(convertView,R.id.tv_subtitle1));
            subtitle2 = ((TextView)UIUtils.findView(convertView,R.id.tv_subtitle2));
            subtitle3 = ((TextView)UIUtils.findView(convertView,R.id.tv_subtitle3));
            subtitle4 = ((TextView)UIUtils.findView(convertView,R.id.tv_subtitle4));
            subtitle5 = ((TextView)UIUtils.findView(convertView,R.id.tv_subtitle5));
            vsetType0 = (TextView)UIUtils.findView(convertView,R.id.l8_vsetType0);
            vsetType1 = (TextView)UIUtils.findView(convertView,R.id.l8_vsetType1);
            vsetType2 = (TextView)UIUtils.findView(convertView,R.id.l8_vsetType2);
            vsetType3 = (TextView)UIUtils.findView(convertView,R.id.l8_vsetType3);
            vsetType4 = (TextView)UIUtils.findView(convertView,R.id.l8_vsetType4);
            vsetType5 = (TextView)UIUtils.findView(convertView,R.id.l8_vsetType5);
            root0View = UIUtils.findView(convertView,R.id.root0);
            root1View = UIUtils.findView(convertView,R.id.root1);
            root2View = UIUtils.findView(convertView,R.id.root2);
            root3View = UIUtils.findView(convertView,R.id.root3);
            root4View = UIUtils.findView(convertView,R.id.root4);
            root5View = UIUtils.findView(convertView,R.id.root5);
            root0View.setOnClickListener(mOnClickListener);
            root1View.setOnClickListener(mOnClickListener);
            root2View.setOnClickListener(mOnClickListener);
            root3View.setOnClickListener(mOnClickListener);
            root4View.setOnClickListener(mOnClickListener);
            root5View.setOnClickListener(mOnClickListener);
        }

        //设置Item 值
        public void setData(List<TuiJianEightItemInfos> tuiJianEightItemInfosList, int position)
        {
            // Position 0 is the header, so the group index is position-1. For example, adapter row
            // 1 binds the first group.
            TuiJianEightItemInfos tuiJianEightItemInfos= tuiJianEightItemInfosList.get(position-1) ;

            MyLog.e("tuiJianSevenItemInfos.getItemtitle() = " + tuiJianEightItemInfos.getItemtitle());
            leftTitle.setText(tuiJianEightItemInfos.getItemtitle());
            //解析第一层
            List<TuiJianEightItemInfo> tuiJianEightItemListInfos =  tuiJianEightItemInfos.getTuiJianEightItemInfos();
            MyLog.e("tuiJianSevenItemListInfos.size = " + tuiJianEightItemListInfos.size());

            String isLanmu = tuiJianEightItemInfos.getIsLanmu();
            // The group counts as flagged only when its value is exactly "1". Null, empty or any
            // other value selects the plain image-URL path in loadItemImage.
            boolean isisLanmu = (!TextUtils.isEmpty(isLanmu)&&isLanmu.equals("1")) ? true : false;
            // Slots without an entry in this group are hidden, so a reused row shows nothing stale.
            View[] roots = {root0View, root1View, root2View, root3View, root4View, root5View};
            for (int j = 0; j < roots.length; j++) {
                roots[j].setVisibility(j < tuiJianEightItemListInfos.size() ? View.VISIBLE : View.INVISIBLE);
            }
            // Entry i fills slot i for i from 0 to 5. Entries beyond the sixth are not shown, and
            // the slot hiding above already covers slots past the list's end.
            for (int i = 0; i <tuiJianEightItemListInfos.size() ; i++) {
                TuiJianEightItemInfo info = tuiJianEightItemListInfos.get(i);
                if(i==0)
                {
                    // The tag must be set before any click, since the shared listener reads the
                    // entry from it.
                    root0View.setTag(info);
                    MyLog.e("xsr00 = " + info.getTitle()+info.getImgUrl());
                    subtitle0.setText(info.getTitle()) ;
                    setTextOrHide(vsetType0, info.getVsetType());
                    // The adapter position, not the slot index, is passed along, so a deferred
                    // presenter load refers to the whole group row.
                    loadItemImage(position, icon0, isisLanmu, info);
                }
                else if(i==1){
                    root1View.setTag(info);
                    MyLog.e("xsr11 = " + info.getTitle()+info.getImgUrl());
                    subtitle1.setText(info.getTitle()) ;
                    setTextOrHide(vsetType1, info.getVsetType());
                    loadItemImage(position, icon1, isisLanmu, info);

                }
                else if(i==2){
                    root2View.setTag(info);
                    MyLog.e("xsr22 = "  + info.getTitle()+info.getImgUrl());
                    subtitle2.setText(info.getTitle()) ;
                    setTextOrHide(vsetType2, info.getVsetType());
                    MyLog.e("detail = "  + info.getDetail());

                    loadItemImage(position, icon2, isisLanmu, info);
                }
                else if(i==3){
                    root3View.setTag(info);
                    MyLog.e("xsr33 = " + info.getTitle()+info.getImgUrl());
                    subtitle3.setText(info.getTitle()) ;
                    setTextOrHide(vsetType3, info.getVsetType());
                    MyLog.e("detail = "  + info.getDetail());

                    loadItemImage(position, icon3, isisLanmu, info);
                }
                else if(i == 4)
                {
                    root4View.setTag(info);
                    MyLog.e("xsr33 = " + info.getTitle()+info.getImgUrl());
                    subtitle4.setText(info.getTitle()) ;
                    setTextOrHide(vsetType4, info.getVsetType());
                    MyLog.e("detail = "  + info.getDetail());

                    loadItemImage(position, icon4, isisLanmu, info);
                }
                else if(i == 5)
                {
                    root5View.setTag(info);
                    MyLog.e("xsr33 = " + info.getTitle()+info.getImgUrl());
                    subtitle5.setText(info.getTitle()) ;
                    setTextOrHide(vsetType5, info.getVsetType());
                    MyLog.e("detail = "  + info.getDetail());

                    loadItemImage(position, icon5, isisLanmu, info);
                }
            }
        }
    }

    /**
     * Holds only the inflated footer layout. onBindViewHolder binds nothing into it.
     */
    public class FootHolder extends RecyclerView.ViewHolder {

        public FootHolder(View convertView) {
            super(convertView);
        }

    }

    /**
     * Only stores the flag. No notify call is made here, so the footer row appears or disappears
     * when the RecyclerView next reloads its rows through a notify call.
     */
    public void setIsEnableAddFoot(boolean enableAddFoot){
        this.enableAddFoot = enableAddFoot;
    }
}
