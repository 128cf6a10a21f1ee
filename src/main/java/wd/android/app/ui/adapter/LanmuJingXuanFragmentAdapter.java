/*
 * Shows a RecyclerView with one header card first, then one row per ItemListInfo, then an ad row
 * at the end once setAdInfo has supplied an ad. Because the header takes position 0, every row
 * lookup reads itemList at position - 1, and the ad sits at itemList.size() + 1. A row whose
 * detail is not loaded yet posts a LanmuItemRequestRunnable on the adapter's handler.
 * notifyAdapterChangeData writes the result and its status back onto the ItemListInfo, and the
 * next bind reads them. Each row bind also builds a Collect and a StartPlayVideoInfo for its
 * collect and play click listeners, while the header bind picks the header card's view from login
 * state and locally stored column collections.
 */
package wd.android.app.ui.adapter;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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

import com.valtazo.greendao.dbean.Collect;

import java.util.List;

import wd.android.app.bean.ItemListInfo;
import wd.android.app.bean.LanmuItemInfo;
import wd.android.app.bean.StartPlayVideoInfo;
import wd.android.app.global.SecondRequestStatus;
import wd.android.app.global.UrlData;
import wd.android.app.helper.CollectHelper;
import wd.android.app.helper.LoginHelper;
import wd.android.app.player.bean.AdCommonInfo;
import wd.android.app.tool.GlideTool;
import wd.android.app.tool.ScreenUtils;
import wd.android.app.tracker.TPage;
import wd.android.app.ui.card.MyLanMuCardView;
import wd.android.app.ui.fragment.dialog.LoginDialog;
import wd.android.framework.ui.FragmentHelper;
import wd.android.framework.util.MyHandler;
import wd.android.util.util.MyLog;
import wd.android.util.util.ObjectUtil;

public class LanmuJingXuanFragmentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The ordinals are the view-type ints that getItemViewType returns and onCreateViewHolder
     * compares (One = 0, Three = 1, AD = 2), so reordering the constants changes those numbers.
     */
    public enum ITEM_TYPE {
        ITEM_TYPE_One,
        ITEM_TYPE_Three,
        ITEM_TYPE_AD
    }
    /**
     * Reloaded from the local database on every header bind and handed to the header card when it
     * is non-empty.
     */
    List<Collect> collectList;
    /**
     * Starts as an empty list so that addMoreAllChannelsInfoList and setListData can append
     * without a null check; the long constructor replaces it with the caller's own list object.
     */
    List<ItemListInfo> itemList = ObjectUtil.newArrayList();
    /**
     * The header card most recently built by onCreateViewHolder; the header bind changes this
     * card, not the view held by the holder it is given.
     */
    MyLanMuCardView cardView;
    TPage trackerPage;
    String pageId;
    private FragmentHelper fragmentHelper;
    private LoginDialog.OnCollectType2SyncFinishListener syncFinishListener;
    OnOneItemCardListener oneItemCardListener;
    /**
     * The listener is copied into each header card when onCreateViewHolder builds it, so it must
     * be set before the header is created to reach that card.
     */
    public void setOnSyncFinishListener(LoginDialog.OnCollectType2SyncFinishListener listener){
        this.syncFinishListener = listener;
    }
    public interface OnOneItemCardListener{
        public void OnRequestLanmuItemDate(int position,String channelId);
    }
    public void setOnOneItemCardListener(OnOneItemCardListener listener){
        this.oneItemCardListener =  listener;
    }
    private String channelName;
    /**
     * Sets only the activity: itemList stays the empty default, and fragmentHelper, pageId and
     * trackerPage stay null.
     */
    public LanmuJingXuanFragmentAdapter(FragmentActivity activity) {
        this.activity = activity;
    }

    public LanmuJingXuanFragmentAdapter(FragmentActivity activity, FragmentHelper
            fragmentHelper,  String pageId,
                                        TPage trackerPage) {
        this.fragmentHelper = fragmentHelper;
        this.activity = activity;
        this.pageId = pageId;
        this.trackerPage = trackerPage;
    }

    /**
     * Keeps the caller's list object itself, so later setListData and addMoreAllChannelsInfoList
     * calls also change the caller's list.
     */
    public LanmuJingXuanFragmentAdapter(FragmentActivity activity,List<ItemListInfo> itemList, String channelName, FragmentHelper
            fragmentHelper,  String pageId,
                                        TPage trackerPage) {
        this.activity = activity;
        this.itemList = itemList;
        this.channelName = channelName;
        this.fragmentHelper = fragmentHelper;
        this.pageId = pageId;
        this.trackerPage = trackerPage;
    }

    FragmentActivity activity;
    /**
     * Built around this adapter; postSecondRequest posts detail requests onto its handler.
     */
    private MyHandler handler = new LanmuJingXuanHandler(this);

    /**
     * Appends only a non-null, non-empty list and calls no notify method, so the caller must tell
     * the RecyclerView about the new rows.
     */
    public void addMoreAllChannelsInfoList(List<ItemListInfo> list){
        if(list != null && list.size()>0){
            itemList.addAll(list);
        }
    }
    @Override
    public int getItemCount() {
        // Count is header + rows + optional ad: with 10 items and an ad the count is 12 (header 0,
        // rows 1 to 10, ad 11); without an ad it is 11. A null list gives 0, so no header either.
        if (itemList != null) {
            if(adInfo!=null){
                return itemList.size() + 2;
            }
            return itemList.size() + 1;
        }
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return ITEM_TYPE.ITEM_TYPE_One.ordinal();
        }
        if(isAdPosition(position)&&adInfo!=null){
            return ITEM_TYPE.ITEM_TYPE_AD.ordinal();
        }
        return ITEM_TYPE.ITEM_TYPE_Three.ordinal();
    }

    /**
     * Holds no fields, because the header bind works through the adapter's cardView field.
     */
    public class MyViewHolder1 extends RecyclerView.ViewHolder {
        public MyViewHolder1(View view) {
            super(view);
        }
    }

    /**
     * The ad row. Its constructor scales text sizes and paddings with ScreenUtils.toPx and
     * outlines the right-hand label.
     */
    public class MyViewHolder2 extends RecyclerView.ViewHolder {
        final LanmuJingXuanFragmentAdapter adapter = LanmuJingXuanFragmentAdapter.this;
        TextView adTitle;
        ImageView adImage;
        TextView adRightText;
        View adRoot;
        RelativeLayout  adRightLayout;
        public MyViewHolder2(View view) {
            super(view);
            adTitle = (TextView) view.findViewById(R.id.tv_ad);
            adImage = (ImageView) view.findViewById(R.id.iv_ad);
            adRightText = (TextView) view.findViewById(R.id.right_tv_ad);
            adRoot =  view.findViewById(R.id.fragment_lanmujingxuan_ad_root);
            adTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils
                    .toPx(32));
            adRightLayout = (RelativeLayout) view.findViewById(R.id.ll_right);
            adRightLayout.setPadding(ScreenUtils.toPx(17), ScreenUtils.toPx(14), ScreenUtils.toPx(24), ScreenUtils.toPx(16));
            adRightText.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils
                    .toPx(24));
            // The cast requires the label's background in the ad layout to be a GradientDrawable;
            // any other drawable throws ClassCastException.
            GradientDrawable gd = (GradientDrawable)adRightText.getBackground();
            gd.setStroke(1, android.graphics.Color.parseColor("#009be5"));
            adRightText.setPadding(ScreenUtils.toPx(6),0,ScreenUtils.toPx(6),0);
        }

        /**
         * A null ad leaves the row's earlier image, text and click listener as they were.
         */
        private void bindAd(AdCommonInfo adInfo){
            if(adInfo!=null){
                GlideTool.loadImage6_5(activity, adInfo.getUrl(), adImage);
                adTitle.setText(adInfo.getText());
                adRoot.setOnClickListener(new AdClickListener(this,adInfo));
            }
        }
    }
    /**
     * A single field shared by every MyViewHolder3; updateItemView overwrites it just before
     * bindTitleImage reads it.
     */
    private LanmuItemInfo lanmuItemInfo;
    /**
     * The item row. onBindViewHolder sets showLogo on every bind, before the row's image is
     * chosen.
     */
    public class MyViewHolder3 extends RecyclerView.ViewHolder {
        TextView titleView;
        ImageView logoView;
        TextView subtitleView;
        ImageView collectIcon;
        View rootView;
        LinearLayout collectLayout;
        TextView collectText;
        boolean showLogo;
        private final LinearLayout rightLayout;

        public MyViewHolder3(View view) {
            super(view);
            titleView = (TextView) view.findViewById(R.id.tvTitle1);
            subtitleView = (TextView) view.findViewById(R.id.tvTitle2);
            logoView = (ImageView) view.findViewById(R.id.tvLogo);
            collectIcon = (ImageView) view.findViewById(R.id.lanmujingxuan_collect);
            rootView = view.findViewById(R.id.fragment_lanmujingxuan_item_root);
            collectText = (TextView) view.findViewById(R.id.collect_notify);
            collectLayout = (LinearLayout) view.findViewById(R.id.collect_ll);
            rightLayout = (LinearLayout) view.findViewById(R.id.ll_right);
            collectText.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils
                    .toPx(32));
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils
                    .toPx(32));
            subtitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils
                    .toPx(32));
            initCollectViewParams(collectIcon);
            setLayoutPadding(rightLayout);
        }

        /**
         * Reads the first vlist entry of the shared lanmuItemInfo, so an empty vlist throws. When
         * showLogo is false, that entry's image also goes into the logo view.
         */
        private void bindTitleImage() {
            if (lanmuItemInfo == null || titleView == null)
                return;
            if (!TextUtils.isEmpty(lanmuItemInfo.getVlist().get(0).getT()) && logoView != null && activity != null) {
                if(!showLogo && lanmuItemInfo != null){
                    GlideTool.loadImage6_5(activity, lanmuItemInfo.getVlist().get
                            (0).getImg(),logoView);
                }
                titleView.setVisibility(View.VISIBLE);
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils
                        .toPx(32));
                titleView.setText(lanmuItemInfo.getVlist().get(0).getT());
            }
        }

        private void setLayoutPadding(LinearLayout layout){
            layout.setPadding(ScreenUtils.toPx(17), ScreenUtils.toPx(14), ScreenUtils.toPx(24), ScreenUtils.toPx(16));
        }
        /**
         * Maps an adapter position to itemList index position - 1; for example, position 3 reads
         * itemList index 2.
         */
        public void updateItemView(int position) {
            if (itemList == null || position < 0 || position > itemList.size()) {
                return;
            }
            ItemListInfo info = itemList.get(position - 1);
            lanmuItemInfo = info.getLanmuItemInfo();
            bindTitleImage();
        }
    } public void initCollectViewParams(View view){
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) view.getLayoutParams();
        linearParams.width = ScreenUtils.toPx(40);
        linearParams.height = ScreenUtils.toPx(40);
        linearParams.rightMargin = ScreenUtils.toPx(15);
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        if (viewType == ITEM_TYPE.ITEM_TYPE_One.ordinal()) {
            cardView = new MyLanMuCardView(activity);
            cardView.setOnSyncFinishListener(syncFinishListener);
            cardView.setmFragmentRootHelper(fragmentHelper);
            holder = new MyViewHolder1(cardView);
        } else if (viewType == ITEM_TYPE.ITEM_TYPE_Three.ordinal()) {
            holder = new MyViewHolder3(LayoutInflater.from(parent.getContext()).inflate(R
                    .layout.fragment_lanmujingxuan_item, null));
        }else if (viewType == ITEM_TYPE.ITEM_TYPE_AD.ordinal()) {
            holder = new MyViewHolder2(LayoutInflater.from(parent.getContext()).inflate(R
                    .layout.fragment_lanmujingxuan_ad, null));
        }
        return holder;
    }

    /**
     * Builds a collect record for the item: the user id comes from the current login result and
     * the object fields from the item. onBindViewHolder looks it up in CollectHelper and also
     * passes it to the collect click listener.
     */
    private Collect buildCollect(ItemListInfo info) {
        Collect collect = new Collect();
        collect.setUser_id(LoginHelper.getInstance().getLoginRes().user_seq_id);
        collect.setObject_id(info.getVsetId());
        collect.setObject_title(info.getTitle());
        collect.setObject_logo(info.getImgUrl());
        collect.setObject_url("");
        collect.setVideo_pid(info.getVsetPageid());
        collect.setCollect_id("");
        // Stored in whole seconds: 5,000 ms becomes 5.
        collect.setCollect_date(System.currentTimeMillis() / 1000L);
        collect.setCollect_type("2");
        collect.setVType("1");
        collect.setSource("3");
        collect.setProduct("1");
        collect.setObject_type("2");
        collect.setField("1");
        collect.setCallback("");
        return collect;
    }
    /**
     * The title, and the cover when showLogo is false, are cleared first in every state. Then
     * REQUESTING does nothing more. No detail, no status or FAIL re-posts the request, so a failed
     * item retries on every bind. Otherwise the detail title is shown, and when showLogo is false
     * its first image replaces the cover too.
     */
    private void bindItemView(int position, ImageView imageView, TextView titleView, boolean showLogo,
                              ItemListInfo itemListInfo) {
        titleView.setText("");
        if (!showLogo) {
            imageView.setImageDrawable(null);
        }
        if (itemListInfo.getSecondRequestStatus() != null && itemListInfo
                .getSecondRequestStatus() == SecondRequestStatus.REQUESTING) {
        } else if (itemListInfo.getLanmuItemInfo() == null || itemListInfo.getSecondRequestStatus() == null || itemListInfo
                .getSecondRequestStatus() ==
                SecondRequestStatus.FAIL) {
            postSecondRequest(position,itemListInfo);
        } else if (itemListInfo.getSecondRequestStatus() == null || itemListInfo.getLanmuItemInfo() != null) {
            if (showLogo || itemListInfo.getLanmuItemInfo() == null) {
                if(itemListInfo.getLanmuItemInfo() != null){
                    titleView.setVisibility(View.VISIBLE);
                    titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils
                            .toPx(32));
                    // The first vlist entry is safe here, because notifyAdapterChangeData stores
                    // only details whose vlist has a non-null first entry.
                    titleView.setText(itemListInfo.getLanmuItemInfo().getVlist().get(0).getT());
                }
            }
            else {
                if(itemListInfo.getLanmuItemInfo() != null){
                    GlideTool.loadImage6_5(activity, itemListInfo.getLanmuItemInfo().getVlist().get
                            (0).getImg(), imageView);
                    titleView.setVisibility(View.VISIBLE);
                    titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils
                            .toPx(32));
                    titleView.setText(itemListInfo.getLanmuItemInfo().getVlist().get(0).getT());
                }
            }
        }
    }
    /**
     * Posting puts the request on the handler's queue rather than running it inside the bind. A
     * null item posts nothing.
     */
    private void postSecondRequest(int position,ItemListInfo itemListInfo) {
        if (itemListInfo != null) {
            handler.getHandler().post(new LanmuItemRequestRunnable(this,position,itemListInfo));
        }
    }
    /**
     * dataIndex is an adapter position, so it reads itemList at dataIndex - 1; for example, 4
     * updates index 3. Nothing changes unless cardInfo has a non-empty vlist. Only SUCCESS or FAIL
     * is recorded as the status. The detail is stored only when its first vlist entry is non-null.
     * No notify call is made here.
     */
    public void notifyAdapterChangeData(LanmuItemInfo cardInfo, int dataIndex, SecondRequestStatus secondRequestStatus){
        ItemListInfo itemListInfo1 = itemList.get(dataIndex - 1);
        if (itemListInfo1 != null && cardInfo != null && cardInfo.getVlist() != null && cardInfo
                .getVlist().size() >= 1) {
            if (secondRequestStatus == SecondRequestStatus.SUCCESS) {
                itemListInfo1.setSecondRequestStatus(SecondRequestStatus.SUCCESS);
            }else if (secondRequestStatus == SecondRequestStatus.FAIL) {
                itemListInfo1.setSecondRequestStatus(SecondRequestStatus.FAIL);
            }
            if (itemListInfo1 != null && cardInfo != null && cardInfo.getVlist() != null && cardInfo
                    .getVlist().size() >= 1 && cardInfo.getVlist().get(0) != null) {
                itemListInfo1.setLanmuItemInfo(cardInfo);
            }
        }
    }
    /**
     * True only for position 0, the header card.
     */
    public boolean isHeader(int pos) {
        if (pos == 0) {
            return true;
        }
        return false;
    }
    /**
     * Setting or clearing the ad adds or removes the trailing ad row in getItemCount; no notify
     * call is made here.
     */
    public void setAdInfo(AdCommonInfo adInfo){
        this.adInfo = adInfo;
    }
    private AdCommonInfo adInfo;
    /**
     * The ad position is one past the last row: with 10 items it is 11.
     */
    private boolean isAdPosition(int position) {
        if (itemList != null && position == itemList.size() + 1) {
            return true;
        }
        return false;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Item rows read itemList at position - 1 because the header takes position 0.
        if (holder instanceof MyViewHolder3) {
            ItemListInfo itemListInfo = itemList.get(position-1);
            String cmsImgType = itemListInfo.getCmsImgType();
            // showLogo defaults to true; only the exact value "0" turns it off, while null, empty
            // or any other value keeps it on.
            boolean showLogo = true;
            if (!TextUtils.isEmpty(cmsImgType)) {
                showLogo = cmsImgType.equals("0") ? false : true;
            }
            ((MyViewHolder3) holder).showLogo = showLogo;
            MyLog.e("mRecommnedList.get(position)=" + position + "," + String.valueOf(itemList.get
                    (position-1)));
        // With showLogo, the item's own cover is loaded here, and bindItemView then changes only
        // the title.
        if (showLogo) {
            GlideTool.loadImage6_5(activity, itemListInfo.getImgUrl(), ((MyViewHolder3) holder).logoView);
        }
        bindItemView(position,((MyViewHolder3) holder).logoView, ((MyViewHolder3) holder).titleView,showLogo,itemListInfo);
        // Stays null when vsetId is empty, and the click listeners then receive null.
        StartPlayVideoInfo startPlayVideoInfo = null;
            String vsetId = itemList.get(position-1).getVsetId();
            if (!TextUtils.isEmpty(vsetId)) {
                startPlayVideoInfo = new StartPlayVideoInfo();
                startPlayVideoInfo.setVodId(itemList.get(position-1).getVsetId());
                startPlayVideoInfo.setFlag(102);
                startPlayVideoInfo.setDbSaveType(1);
                startPlayVideoInfo.setVideoTitle(itemList.get(position-1).getTitle());
                startPlayVideoInfo.setTypeStr("VIDEO");
                startPlayVideoInfo.setVtype("2");
                startPlayVideoInfo.setVsetId(vsetId);
                startPlayVideoInfo.setImgUrl(itemList.get(position-1).getImgUrl());
                startPlayVideoInfo.setVsetPageid(itemList.get(position-1).getVsetPageid());
                startPlayVideoInfo.setColumnSo(itemList.get(position-1).getColumnSo());
                // A null or empty cid falls back to "LANMU=1".
                if (itemList.get(position-1).getVsetCid() != null && !"".equals(itemList.get(position-1).getVsetCid())) {
                    startPlayVideoInfo.setVsetCid(itemList.get(position-1).getVsetCid());
                } else {
                    startPlayVideoInfo.setVsetCid("LANMU=1");
                }
                // For vsetId "abc" this gives vlist_url followed by "&vsid=abc&em=01&n=300&p=1".
                startPlayVideoInfo.setListUrl(UrlData.vlist_url + "&vsid=" + vsetId + "&em=01&n=300&p=1");
            }
            Collect collect = buildCollect(itemList.get(position-1));
            // The label text, its colour and the icon switch together between the collected and
            // uncollected looks, and every bind sets all three.
            if(CollectHelper.getInstance().isCollect(collect)){
                ((MyViewHolder3) holder).collectText.setText("已收藏");
                ((MyViewHolder3) holder).collectText.setTextColor(Color.parseColor("#009be5"));
                ((MyViewHolder3) holder).collectIcon.setBackgroundResource(R.drawable.ic_collect_s);
            }else{
                ((MyViewHolder3) holder).collectText.setText("收藏");
                ((MyViewHolder3) holder).collectText.setTextColor(Color.parseColor("#8A8A8A"));
                ((MyViewHolder3) holder).collectIcon.setBackgroundResource(R.drawable.ic_collect);
            }

            ((MyViewHolder3) holder).collectLayout.setOnClickListener(new LanmuJingXuanCollectClickListener(this,collect, holder, startPlayVideoInfo, position));
            ((MyViewHolder3) holder).rootView.setOnClickListener(new LanmuJingXuanPlayClickListener(this,
                    startPlayVideoInfo, position));
        } else if (holder instanceof MyViewHolder1) {//根据登录状态和本地栏目收藏切换顶部卡片
            // When logged in, the header shows the column view. When logged out, it shows that
            // view only if local column collections exist, and otherwise shows the logged-out
            // view.
            boolean isLoginSuccess = LoginHelper.getInstance().isLoginSuccess();
            collectList = CollectHelper.getInstance().getCollectSyncModel().getColumnFromDBRevert();
            if(isLoginSuccess){
                if(cardView != null && cardView!=null)
                {
                    if(cardView.rootview_unlogin != null)
                        cardView.rootview_unlogin.setVisibility(View.INVISIBLE);
                    if(cardView.rootview_lanmujingxuan_top_lanmu != null)
                        cardView.rootview_lanmujingxuan_top_lanmu.setVisibility(View.VISIBLE);
                }
            }else{
                if(collectList != null && collectList.size() > 0){
                    if(cardView != null && cardView!=null)
                    {
                        if(cardView.rootview_unlogin != null)
                            cardView.rootview_unlogin.setVisibility(View.INVISIBLE);
                        if(cardView.rootview_lanmujingxuan_top_lanmu != null)
                            cardView.rootview_lanmujingxuan_top_lanmu.setVisibility(View.VISIBLE);
                    }
                }else{
                    if(cardView != null && cardView!=null)
                    {
                        if(cardView.rootview_unlogin != null)
                            cardView.rootview_unlogin.setVisibility(View.VISIBLE);
                        if(cardView.rootview_lanmujingxuan_top_lanmu != null)
                            cardView.rootview_lanmujingxuan_top_lanmu.setVisibility(View.INVISIBLE);
                    }
                }
            }
            Log.e("xsr", "MyViewHolder1");
            // The card gets the list only when it is non-empty; with an empty list the card keeps
            // whatever data it had before.
            if(collectList!= null && collectList.size()>0){
                if(collectList!= null && collectList.size()>0&&cardView!=null)
                    cardView.setCollecData(collectList);
            }
        }
        else if (holder instanceof MyViewHolder2) {
            ((MyViewHolder2) holder).bindAd(adInfo);
        }
    }

    /**
     * A null or empty list is ignored and the current rows are kept; otherwise the rows are
     * replaced. No notify call is made here.
     */
    public void setListData(List<ItemListInfo> list) {
        if(list != null && list.size()>0){
            itemList.clear();
            itemList.addAll(list);
        }
    }

    public class ViewHolder {}
}
