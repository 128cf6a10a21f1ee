/*
 * Shows up to four saved collection entries as a horizontal row of text tabs, each opening its
 * video set when clicked. setData rebuilds the row from a list of Collect records: openMyLanMu
 * derives a StartPlayVideoInfo for each entry and stores it in that tab's viewHolder. The click
 * handler turns that info into a VideoSetDetailInfo and passes it to
 * QuickOpenPageHelper.playVideoSet. The Tab objects live only in the click closures; the layout
 * keeps no list of them.
 */
package wd.android.custom.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.solnemex.R;

import com.valtazo.greendao.dbean.Collect;

import java.util.List;

import wd.android.app.bean.StartPlayVideoInfo;
import wd.android.app.bean.VideoSetDetailInfo;
import wd.android.app.helper.QuickOpenPageHelper;
import wd.android.app.tool.ScreenUtils;
import wd.android.util.util.MyLog;

/**
 * 收藏栏目名称列表
 *
 */
public class MyLanMuView extends LinearLayout {

    /**
     * 栏目的长度
     */
    private int size;
    private viewHolder viewHolder;
    Context mContext;

    public MyLanMuView(Context context) {
        this(context, null);
    }

    public MyLanMuView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors chain here, so every instance lays its tabs out in one horizontal,
     * vertically centred row.
     */
    public MyLanMuView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        setOrientation(LinearLayout.HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
    }

    /**
     * 栏目对象
     */
    public static class Tab {
        /**
         * The tab's label, added directly as a child of this layout.
         */
        public TextView textView;
        /**
         * Filled by openMyLanMu after the label is added; a click on a tab whose holder is still
         * null does nothing.
         */
        public viewHolder viewHolder;
    }

    /**
     * 根据收藏数据生成栏目的播放信息
     *
     * @param info    收藏列表
     * @param i       栏目序号
     * @param newTab  要填充的栏目
     */
    private void openMyLanMu(final List<Collect> info, int i, Tab newTab) {
        // Every field comes from the record at index i, so the caller must keep i below
        // info.size().
        StartPlayVideoInfo newStartPlayVideoInfo = new StartPlayVideoInfo();
        newStartPlayVideoInfo.setVodId(info.get(i).getObject_id());
        // A vType of 6 gives an empty video-set id; any other type reuses object_id, the same
        // value set as the vod id.
        newStartPlayVideoInfo.setVsetId(TextUtils.equals("6", info.get(i).getVType() + "") ? "" : info.get(i).getObject_id());
        newStartPlayVideoInfo.setVideoTitle(info.get(i).getObject_title());
        // A field of "1" stores "LANMU=1" as the cid; any other value leaves it empty.
        newStartPlayVideoInfo.setVsetCid(TextUtils.equals("1", info.get(i).getField()) ? "LANMU=1" : "");
        newStartPlayVideoInfo.setVtype(info.get(i).getVType() + "");
        newStartPlayVideoInfo.setImgUrl(info.get(i).getObject_logo());
        newStartPlayVideoInfo.setListUrl(info.get(i).getObject_url());
        newTab.viewHolder = new viewHolder(newStartPlayVideoInfo);
    }

    /**
     * 设置数据
     *
     * @param info 收藏列表
     */
    public void setData(List<Collect> info) {
        //当
        // view存在时先移除所有view
        removeAllViews();
        // Caps the tab count at four: a list of 7 gives 4 tabs and a list of 2 gives 2.
        if (info != null) {
            if (info.size() >= 4) {
                size = 4;
            } else {
                //绑定几个栏目就显示几个栏目名称
                size = info.size();
            }
        }

        // Null or empty input leaves the row empty, because removeAllViews has already run.
        if (info != null && info.size() > 0) {
            for (int i = 0; i < size; i++) {
                MyLog.e(info.size() + "111111111111");
                final Tab newTab = new Tab();
                newTab.textView = (TextView) View.inflate(mContext, R.layout.textview,
                        null);
                LayoutParams layoutParams3 = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                // The right margin spaces the tabs apart; it and the text size below both pass
                // through ScreenUtils.toPx, and the size is set in pixel units to match.
                layoutParams3.setMargins(0, 0, ScreenUtils.toPx(114), 0);
                newTab.textView.setLayoutParams(layoutParams3);
                newTab.textView.setText(info.get(i).getObject_title());
                newTab.textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(36));

                addView(newTab.textView);

                openMyLanMu(info, i, newTab);
                newTab.textView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (newTab.viewHolder != null) {
                            if (newTab.viewHolder.newStartPlayVideoInfo != null) {
                                StartPlayVideoInfo newStartPlayVideoInfo = newTab.viewHolder.newStartPlayVideoInfo;
                                VideoSetDetailInfo vsetInfo = new VideoSetDetailInfo();
                                vsetInfo.setvSetId(newStartPlayVideoInfo.getVsetId());
                                vsetInfo.setTitle(newStartPlayVideoInfo.getVideoTitle());
                                vsetInfo.setAdId(newStartPlayVideoInfo.getCategoryAdid());
                                // The cid is always "LANMU=1" here, whatever openMyLanMu stored.
                                vsetInfo.setvSetCid("LANMU=1");
                                vsetInfo.setListUrl(newStartPlayVideoInfo.getListUrl());
                                vsetInfo.setImgUrl(newStartPlayVideoInfo.getImgUrl());
                                vsetInfo.setColumnSo(newStartPlayVideoInfo.getColumnSo());
                                // A missing page id falls back to the fixed pair of page ids
                                // below.
                                if (!TextUtils.isEmpty(newStartPlayVideoInfo.getVsetPageid())) {
                                    vsetInfo.setVsetPageid(newStartPlayVideoInfo.getVsetPageid());
                                } else {
                                    vsetInfo.setVsetPageid("PAGE1354766446359511,PAGEP1dEaiKB4LVW3lwtQ9qX160120");
                                }
                                QuickOpenPageHelper.playVideoSet(mContext, vsetInfo);
                            }
                        }
                    }
                });

            }
        }
    }


    /**
     * 数据类
     */
    class viewHolder {
        /**
         * Wraps the playback info built for one tab.
         */
        public viewHolder(StartPlayVideoInfo newStartPlayVideoInfo) {
            this.newStartPlayVideoInfo = newStartPlayVideoInfo;
        }

        StartPlayVideoInfo newStartPlayVideoInfo;
    }

}
