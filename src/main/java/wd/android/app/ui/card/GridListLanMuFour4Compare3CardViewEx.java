/*
 * Fills a card of up to four columns from the info's grid list. Each column shows the item's name,
 * a brief line and an image taken from the first entry of that column's vlist, and its image gets
 * a click listener. initView must run first, because every other method indexes the three
 * fixed-length view arrays it fills. loadData uses the vlists cached in getLanmuItemInfos when
 * they cover a column, and otherwise shows the placeholder state. For column 0 without a cache it
 * also calls loadItem, which marks the card as loading through the adapter and sends the vlist
 * request. That request's listener gets this card, the column index, the grid list and the shared
 * result list.
 */
package wd.android.app.ui.card;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.solnemex.R;

import com.android.wonderokhttp.http.HttpUtil;

import java.util.List;

import wd.android.app.bean.AllChannelsInfo;
import wd.android.app.bean.CommonColumnGridListItemInfo;
import wd.android.app.bean.LanmuItemDetailInfo;
import wd.android.app.bean.LanmuItemInfo;
import wd.android.app.global.UrlData;
import wd.android.app.tool.GlideTool;
import wd.android.app.ui.adapter.CommonRootFragRecyleViewAdapter;
import wd.android.util.util.ObjectUtil;

/**
 * 四列栏目卡片，通过 vlist 接口加载栏目视频
 */
public class GridListLanMuFour4Compare3CardViewEx extends MyBaseCardView {
    /**
     * Each array has one slot per column, 0 to 3, matching the layout ids that end in 0 to 3;
     * loadItem returns early for any index of 4 or more.
     */
    private TextView[] subtitleViews = new TextView[4];
    private ImageView[] iconViews = new ImageView[4];
    private TextView[] briefViews = new TextView[4];
    private LinearLayout rootLayout;
    /**
     * Set through setAdapter and may stay null; loadItem then sends its request without recording
     * a loading state.
     */
    CommonRootFragRecyleViewAdapter adapter;

    public GridListLanMuFour4Compare3CardViewEx(Context context) {
        this(context, null);
    }

    public GridListLanMuFour4Compare3CardViewEx(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GridListLanMuFour4Compare3CardViewEx(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

    }

    @Override
    public void initView() {
        // Inflates the four-column layout with this card as its parent, so every lookup below
        // resolves inside that tree.
        View convertView = View.inflate(getContext(), R.layout.card_view_grid_lanmu_four_4_compare_3_list_item, this);

        rootLayout = (LinearLayout) findViewById(convertView, R.id.ll_card_view_root);


        ImageView iconImageView0 = (ImageView) findViewById(convertView, R.id.iv_icon0);
        ImageView iconImageView1 = (ImageView) findViewById(convertView, R.id.iv_icon1);
        ImageView iconImageView2 = (ImageView) findViewById(convertView, R.id.iv_icon2);
        ImageView iconImageView3 = (ImageView) findViewById(convertView, R.id.iv_icon3);

        iconViews[0] = iconImageView0;
        iconViews[1] = iconImageView1;
        iconViews[2] = iconImageView2;
        iconViews[3] = iconImageView3;

        TextView subtitleTextView0 = (TextView) findViewById(convertView, R.id.tv_subtitle0);
        TextView subtitleTextView1 = (TextView) findViewById(convertView, R.id.tv_subtitle1);
        TextView subtitleTextView2 = (TextView) findViewById(convertView, R.id.tv_subtitle2);
        TextView subtitleTextView3 = (TextView) findViewById(convertView, R.id.tv_subtitle3);

        subtitleViews[0] = subtitleTextView0;
        subtitleViews[1] = subtitleTextView1;
        subtitleViews[2] = subtitleTextView2;
        subtitleViews[3] = subtitleTextView3;

        TextView briefTextView0 = (TextView) findViewById(convertView, R.id.tv_card_view_brief0);
        TextView briefTextView1 = (TextView) findViewById(convertView, R.id.tv_card_view_brief1);
        TextView briefTextView2 = (TextView) findViewById(convertView, R.id.tv_card_view_brief2);
        TextView briefTextView3 = (TextView) findViewById(convertView, R.id.tv_card_view_brief3);

        briefViews[0] = briefTextView0;
        briefViews[1] = briefTextView1;
        briefViews[2] = briefTextView2;
        briefViews[3] = briefTextView3;

    }

    @Override
    public void loadData(AllChannelsInfo info, int postion, Activity activity) {
        // Null info or an empty grid list returns before any view is touched, so the card keeps
        // whatever it last showed.
        if (info == null || info.getCommonLanmuFour4Compare3GridList() == null || info.getCommonLanmuFour4Compare3GridList().size() <= 0) {
            return;
        }


        // Starts empty, and loadData never reads it again; it is only passed to loadItem and from
        // there into the request listener.
        List<LanmuItemInfo> lanmuItemInfos = ObjectUtil.newArrayList();

        List<CommonColumnGridListItemInfo> list = info.getCommonLanmuFour4Compare3GridList();

        /*控件和数据都填好*/
        setTextOrHide(subtitleViews[0], list.get(0).getName());
        setIconClick(activity, iconViews[0], list.get(0));
        // The cache covers column k only when getLanmuItemInfos has more than k entries. For
        // example, with two cached entries columns 0 and 1 use them, while columns 2 and 3 fall
        // back to the placeholder.
        if (info.getLanmuItemInfos() != null && info.getLanmuItemInfos().size() > 0) {
            /*用缓存的栏目视频数据填充文字*/
            setBriefFromList(briefViews[0], info.getLanmuItemInfos().get(0).getVlist());
            /*用缓存的栏目视频数据加载图片*/
            loadFirstImage(activity, iconViews[0], info.getLanmuItemInfos().get(0).getVlist());
        } else {
            /*用默认的数据显示一遍*/
            setBriefFromList(briefViews[0], null);
            // After the placeholder is shown, the loadItem call below requests column 0 only. With
            // three items and no cache, columns 1 and 2 keep the empty brief and placeholder image
            // after this call.
            loadFirstImage(activity, iconViews[0], null);
            /*请求 vlist 接口加载栏目数据*/
            loadItem(activity, info, postion, lanmuItemInfos, list, 0);

        }

        // Columns past the end of the grid list are not touched at all, so a list of two items
        // leaves columns 2 and 3 exactly as they were.
        if (list.size() > 1) {
            /*控件和数据都填好*/
            setTextOrHide(subtitleViews[1], list.get(1).getName());
            setIconClick(activity, iconViews[1], list.get(1));
            if (info.getLanmuItemInfos() != null && info.getLanmuItemInfos().size() > 1) {
                /*用缓存的栏目视频数据填充文字*/
                setBriefFromList(briefViews[1], info.getLanmuItemInfos().get(1).getVlist());
                /*用缓存的栏目视频数据加载图片*/
                loadFirstImage(activity, iconViews[1], info.getLanmuItemInfos().get(1).getVlist());
            } else {
                /*用默认的数据显示一遍*/
                setBriefFromList(briefViews[1], null);
                loadFirstImage(activity, iconViews[1], null);
            }
        }


        if (list.size() > 2) {
            /*控件和数据都填好*/
            setTextOrHide(subtitleViews[2], list.get(2).getName());
            setIconClick(activity, iconViews[2], list.get(2));
            if (info.getLanmuItemInfos() != null && info.getLanmuItemInfos().size() > 2) {
                /*用缓存的栏目视频数据填充文字*/
                setBriefFromList(briefViews[2], info.getLanmuItemInfos().get(2).getVlist());
                /*用缓存的栏目视频数据加载图片*/
                loadFirstImage(activity, iconViews[2], info.getLanmuItemInfos().get(2).getVlist());
            } else {
                /*用默认的数据显示一遍*/
                setBriefFromList(briefViews[2], null);
                loadFirstImage(activity, iconViews[2], null);
            }
        }
        if (list.size() > 3) {
            /*控件和数据都填好*/
            setTextOrHide(subtitleViews[3], list.get(3).getName());
            setIconClick(activity, iconViews[3], list.get(3));
            if (info.getLanmuItemInfos() != null && info.getLanmuItemInfos().size() > 3) {
                /*用缓存的栏目视频数据填充文字*/
                setBriefFromList(briefViews[3], info.getLanmuItemInfos().get(3).getVlist());
                /*用缓存的栏目视频数据加载图片*/
                loadFirstImage(activity, iconViews[3], info.getLanmuItemInfos().get(3).getVlist());
            } else {
                /*用默认的数据显示一遍*/
                setBriefFromList(briefViews[3], null);
                loadFirstImage(activity, iconViews[3], null);
            }
        }


    }


    /*加载一组数据*/
    final void loadItem(Activity activity, final AllChannelsInfo info, final int postion, final List<LanmuItemInfo> lanmuItemInfos, final List<CommonColumnGridListItemInfo> list, final int i) {

        // Returns without a request when i has no matching column view.
        if (i >= briefViews.length || i >= iconViews.length) {
            return;
        }

        String specialVideoUrl = buildVlistUrl(list.get(i));

        /*控制该控件是等待状态还是加载状态*/
        if (adapter != null) {
            // Records LOADING_START under the adapter position before the request is sent, so the
            // state is already set by the time any response arrives.
            adapter.setCardLoadingMap(postion, CardViewLoadType.LOADING_START);
        }

        /*请求 vlist 接口*/
        HttpUtil.exec(specialVideoUrl, new GridListLanMuFour4Compare3DataListener(this, lanmuItemInfos, i, list, activity, info, postion));
    }

    /*拼接 vlist 请求地址*/
    private String buildVlistUrl(CommonColumnGridListItemInfo bean) {
        if (bean == null) {
            return "";
        } else {
            // A null item gives an empty address. Otherwise the item's vsetId follows fixed paging
            // parameters: vsetId "V1" yields vlist_url followed by "&p=1&n=1&g=1&vsid=V1".
            return UrlData.vlist_url + "&p=1&n=1&g=1&vsid=" + bean.getVsetId();
        }
    }

    private void setIconClick(final Activity activity, ImageView iconImageView, final CommonColumnGridListItemInfo info) {
        // Each call replaces the image's previous click listener with a new one bound to this
        // card.
        iconImageView.setOnClickListener(new GridListLanMuFour4Compare3ClickListener(this));
    }

    /*把 vlist 数据中第一条的标题显示到 textview */
    private void setBriefFromList(TextView iconImageView, List<LanmuItemDetailInfo> vlist) {
        if (iconImageView == null) {
            return;
        }
        // No vlist, or an empty one, clears the text and makes the view INVISIBLE, which keeps its
        // space in the layout.
        if (vlist == null || vlist.size() < 1) {
            iconImageView.setText("");
            iconImageView.setVisibility(View.INVISIBLE);
            return;
        }

        LanmuItemDetailInfo detaiInfo = vlist.get(0);
        String title = detaiInfo.getT();
        // An empty title hides the view but leaves its old text in place; only a non-empty title
        // is written and shown.
        if (TextUtils.isEmpty(title)) {
            iconImageView.setVisibility(INVISIBLE);
        } else {
            iconImageView.setVisibility(VISIBLE);
            iconImageView.setText(title);
        }
    }

    /*加载第一张图片*/
    private void loadFirstImage(Activity activity, ImageView iconImageView, List<LanmuItemDetailInfo> vlist) {
        if (iconImageView == null) {
            return;
        }
        // Without an activity, neither the image load nor the placeholder background happens, so
        // the view keeps what it had.
        if (activity == null) {
            return;
        }
        if (vlist != null && vlist.size() >= 1) {
            // Loads the first vlist entry's img with icon_gride as the placeholder; with no
            // entries, icon_gride is set as the background instead.
            GlideTool.loadImage(activity, vlist.get(0).getImg(), iconImageView, R.drawable.icon_gride);
        } else {
            //默认的图片
            iconImageView.setBackgroundResource(R.drawable.icon_gride);
        }
    }

    private void setTextOrHide(TextView textView, String text) {
        if (textView == null) {
            return;
        }
        // Despite its name, this never changes visibility: empty or null text leaves the previous
        // text on screen.
        if (!TextUtils.isEmpty(text)) {
            textView.setText(text);
        }
    }

    @Override
    public void setAdapter(CommonRootFragRecyleViewAdapter adapter) {
        // Stored for loadItem, which uses it to record this card's loading state under its adapter
        // position.
        this.adapter = adapter;
    }

}
