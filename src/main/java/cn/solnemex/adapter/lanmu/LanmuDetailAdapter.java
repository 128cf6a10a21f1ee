/*
 * Shows column detail videos as a grid of rows, each holding three cells, fed from the inherited
 * items list of LanmuDetailNormalPartBean entries. getView binds each row through three cell
 * setters, which read the flat indexes row*3, row*3+1 and row*3+2. A bean whose brief and image
 * are not ready yet triggers getMoreLanmuDetailBeanData. That method queues a one-result request
 * with MainService and, on reply, stores the fields on the bean and paints the cell only if the
 * cell still shows that bean. Cell clicks go to the callback set by
 * setLanmuDetailItemClickCallback, and setNoNeedToUpdateUI stops replies from being applied.
 */
package cn.solnemex.adapter.lanmu;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.solnemex.MainApplication;
import cn.solnemex.R;
import cn.solnemex.adapter.MyBaseAdapter;
import cn.solnemex.beans.lanmu.LanmuDetailBean;
import cn.solnemex.beans.lanmu.LanmuDetailMoreBean;
import cn.solnemex.bitmap.FinalBitmap;
import cn.solnemex.command.AbstractCommand;
import cn.solnemex.command.ICallBack;
import cn.solnemex.command.lanmu.LanmuDetailMoreCommand;
import cn.solnemex.services.MainService;

/**
 * 栏目详情的主体 Adapter
 *
 */
public class LanmuDetailAdapter extends MyBaseAdapter {
    /**
     * Receives cell clicks; it may stay null, and then clicks do nothing.
     */
    private LanmuDetailItemClickCallback mLanmuDetailItemClickCallback;
    private FinalBitmap mFinalBitmap;
    private LayoutInflater mLayoutInflater;
    private Context mContext;
    private String mCid;
    private MainApplication mMainApplication;
    /**
     * Once true it stays true: replies that arrive later are dropped without touching beans or
     * views, so a bean that is not ready asks again the next time it is drawn.
     */
    private boolean mIsNoNeedToUpdateUI = false;

    public LanmuDetailAdapter(Context context, String cid) {
        super();
        mContext = context;
        // The application object supplies the path table that getMoreLanmuDetailBeanData reads the
        // base list URL from.
        mMainApplication = (MainApplication)mContext.getApplicationContext();
        mLayoutInflater = LayoutInflater.from(context);
        mFinalBitmap = FinalBitmap.create(mContext);
        mCid = cid;
    }

    @Override
    public int getCount() {
        // Row count is the ceiling of items/3, since each row shows three beans. For example, 7
        // items gives 7 % 3 = 1, so 7 / 3 + 1 = 3 rows, and the last row holds only index 6. 6
        // items gives exactly 2 rows, and null items gives 0.
        int count = items == null ? 0 : (items.size() % 3 == 0 ? items.size() / 3 : (items.size() / 3 + 1));
        return count;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row has its views looked up once and kept in a ViewHolder tag. A recycled row
        // reuses that tag, so every cell must be fully rebound below.
        if (convertView == null) {
            convertView = mLayoutInflater.inflate(R.layout.lanmu_detail_item_layout, null);
            setViewHolder(convertView);
        }
        ViewHolder viewHolder = (ViewHolder) convertView.getTag();
        // Part 1 needs no bounds check because row < getCount means index row*3 exists; parts 2
        // and 3 check their bounds themselves.
        if (items != null) {
            setItemDataPart1(viewHolder, position);
            setItemDataPart2(viewHolder, position);
            setItemDataPart3(viewHolder, position);
        }
        return convertView;
    }

    private void setItemDataPart1(ViewHolder viewHolder, final int position) {
        // The cast assumes every entry in items is a LanmuDetailNormalPartBean.
        final LanmuDetailBean.LanmuDetailNormalPartBean lanmuDetailNormalPartBean = (LanmuDetailBean.LanmuDetailNormalPartBean) items.get(position * 3);

        viewHolder.mVideoTitleTextView1.setText(lanmuDetailNormalPartBean.getTitle());
        // Cleared first so a recycled row does not show the previous bean's brief while the
        // request runs.
        viewHolder.mVideoExtraMessageTextView1.setText("");
        // The tag records which bean this cell now shows. The reply in getMoreLanmuDetailBeanData
        // compares against it before painting, so a late reply does not overwrite a row reused for
        // another bean.
        viewHolder.mVideoExtraMessageTextView1.setTag(lanmuDetailNormalPartBean);
        if(lanmuDetailNormalPartBean.ismIsAllDataReady()){
            mFinalBitmap.display(viewHolder.mVideoRecyclingImageView1, lanmuDetailNormalPartBean.getmModiFiedImgUrl());
            viewHolder.mVideoExtraMessageTextView1.setText(lanmuDetailNormalPartBean.getmModifiedBrief());
        } else {
            getMoreLanmuDetailBeanData(lanmuDetailNormalPartBean.getVsetId(), viewHolder.mVideoRecyclingImageView1, viewHolder.mVideoExtraMessageTextView1, position * 3, lanmuDetailNormalPartBean);
        }

        // A fresh listener captures this row's bean on each bind and replaces the one left behind
        // by the earlier bean of a recycled row.
        viewHolder.mVideoLinearLayout1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(mLanmuDetailItemClickCallback != null){
                    mLanmuDetailItemClickCallback.lanmuDetailItemClicked(view, lanmuDetailNormalPartBean);
                }
            }
        });
    }

    private void setItemDataPart2(ViewHolder viewHolder, final int position) {
        // Index row*3+1 exists only if items run that far; for example, with 7 items, row 2 gives
        // 7 >= 7, so the cell is hidden.
        if (position * 3 + 1 < items.size()) {
            final LanmuDetailBean.LanmuDetailNormalPartBean lanmuDetailNormalPartBean = (LanmuDetailBean.LanmuDetailNormalPartBean) items.get(position * 3 + 1);
            viewHolder.mVideoTitleTextView2.setText(lanmuDetailNormalPartBean.getTitle());
            viewHolder.mVideoExtraMessageTextView2.setTag(lanmuDetailNormalPartBean);
            if(lanmuDetailNormalPartBean.ismIsAllDataReady()){
                mFinalBitmap.display(viewHolder.mVideoRecyclingImageView2, lanmuDetailNormalPartBean.getmModiFiedImgUrl());
                viewHolder.mVideoExtraMessageTextView2.setText(lanmuDetailNormalPartBean.getmModifiedBrief());
            } else {
                getMoreLanmuDetailBeanData(lanmuDetailNormalPartBean.getVsetId(), viewHolder.mVideoRecyclingImageView2, viewHolder.mVideoExtraMessageTextView2, position * 3 + 1, lanmuDetailNormalPartBean);
            }
            // Made visible again because a recycled last row may have hidden it.
            viewHolder.mVideoLinearLayout2.setVisibility(View.VISIBLE);
            viewHolder.mVideoLinearLayout2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(mLanmuDetailItemClickCallback != null){
                        mLanmuDetailItemClickCallback.lanmuDetailItemClicked(view, lanmuDetailNormalPartBean);
                    }
                }
            });
        } else {
            // Both trailing cells are hidden, since a missing second index means the third is
            // missing too. INVISIBLE keeps their space in the row, unlike GONE.
            viewHolder.mVideoLinearLayout2.setVisibility(View.INVISIBLE);
            viewHolder.mVideoLinearLayout3.setVisibility(View.INVISIBLE);
        }
    }

    private void setItemDataPart3(ViewHolder viewHolder, final int position) {
        // Same pattern as the second cell, for index row*3+2; with 8 items, row 2 shows indexes 6
        // and 7 and hides this cell.
        if (position * 3 + 2 < items.size()) {
            final LanmuDetailBean.LanmuDetailNormalPartBean lanmuDetailNormalPartBean = (LanmuDetailBean.LanmuDetailNormalPartBean) items.get(position * 3 + 2);
            viewHolder.mVideoTitleTextView3.setText(lanmuDetailNormalPartBean.getTitle());
            viewHolder.mVideoExtraMessageTextView3.setTag(lanmuDetailNormalPartBean);
            if(lanmuDetailNormalPartBean.ismIsAllDataReady()){
                mFinalBitmap.display(viewHolder.mVideoRecyclingImageView3, lanmuDetailNormalPartBean.getmModiFiedImgUrl());
                viewHolder.mVideoExtraMessageTextView3.setText(lanmuDetailNormalPartBean.getmModifiedBrief());
            } else {
                getMoreLanmuDetailBeanData(lanmuDetailNormalPartBean.getVsetId(), viewHolder.mVideoRecyclingImageView3, viewHolder.mVideoExtraMessageTextView3, position * 3 + 2, lanmuDetailNormalPartBean);
            }
            viewHolder.mVideoLinearLayout3.setVisibility(View.VISIBLE);
            viewHolder.mVideoLinearLayout3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mLanmuDetailItemClickCallback != null) {
                        mLanmuDetailItemClickCallback.lanmuDetailItemClicked(view, lanmuDetailNormalPartBean);
                    }
                }
            });
        } else {
            viewHolder.mVideoLinearLayout3.setVisibility(View.INVISIBLE);
        }
    }

    public void setLanmuDetailItemClickCallback(LanmuDetailItemClickCallback callback) {
        mLanmuDetailItemClickCallback = callback;
    }

    /**
     * One-way switch; no method here turns it back off.
     */
    public void setNoNeedToUpdateUI() {
        mIsNoNeedToUpdateUI = true;
    }

    private void getMoreLanmuDetailBeanData(String vsid, final ImageView imageView, final TextView textView, final int position, final LanmuDetailBean.LanmuDetailNormalPartBean lanmuDetailNormalPartBean) {
        // Builds the request from the app's vlist_url path plus the bean's vsid, asking for page 1
        // with one entry, whose getT and image then fill the cell.
        String url = mMainApplication.getPaths().get("vlist_url") + "&vsid=" + vsid + "&p=1&n=1";
        LanmuDetailMoreCommand lanmuDetailMoreCommand = new LanmuDetailMoreCommand(url);
        lanmuDetailMoreCommand.addCallBack("LanmuDetailMoreCallback", new ICallBack<LanmuDetailMoreBean>() {
            @Override
            public void callBack(AbstractCommand<LanmuDetailMoreBean> command, LanmuDetailMoreBean result, Exception e) {
                // The bean is updated even if its cell has moved on, so the data is kept for the
                // next bind, and the ready flag skips further requests for it.
                if (result != null && !mIsNoNeedToUpdateUI && lanmuDetailNormalPartBean != null) {
                    lanmuDetailNormalPartBean.setmModifiedBrief(result.getT());
                    lanmuDetailNormalPartBean.setmModiFiedImgUrl(result.getImg());
                    lanmuDetailNormalPartBean.setmIsAllDataReady(true);
                    // Reference comparison with the tag set at bind time, so the cell is painted
                    // only if it still shows this bean.
                    if (textView.getTag() == lanmuDetailNormalPartBean) {
                        mFinalBitmap.display(imageView, lanmuDetailNormalPartBean.getmModiFiedImgUrl());
                        textView.setText(lanmuDetailNormalPartBean.getmModifiedBrief());
                    }
                }
            }
        });
        // Each bind of an unready cell queues its own command, so drawing the same unready bean
        // twice before a reply queues two.
        MainService.addTaskAtFirst(lanmuDetailMoreCommand);
    }


    /**
     * Looks up the twelve child views by id once per inflated row and stores them as the row's
     * tag, which getView reads back.
     */
    private void setViewHolder(View convertView) {
        ViewHolder viewHolder = new ViewHolder();
        viewHolder.mVideoLinearLayout1 = (LinearLayout) convertView.findViewById(R.id.video_linear_layout_1);
        viewHolder.mVideoRecyclingImageView1 = (ImageView) convertView.findViewById(R.id.video_recycling_image_view_1);
        viewHolder.mVideoExtraMessageTextView1 = (TextView) convertView.findViewById(R.id.video_extra_message_text_view_1);
        viewHolder.mVideoTitleTextView1 = (TextView) convertView.findViewById(R.id.video_title_text_view_1);
        viewHolder.mVideoLinearLayout2 = (LinearLayout) convertView.findViewById(R.id.video_linear_layout_2);
        viewHolder.mVideoRecyclingImageView2 = (ImageView) convertView.findViewById(R.id.video_recycling_image_view_2);
        viewHolder.mVideoExtraMessageTextView2 = (TextView) convertView.findViewById(R.id.video_extra_message_text_view_2);
        viewHolder.mVideoTitleTextView2 = (TextView) convertView.findViewById(R.id.video_title_text_view_2);
        viewHolder.mVideoLinearLayout3 = (LinearLayout) convertView.findViewById(R.id.video_linear_layout_3);
        viewHolder.mVideoRecyclingImageView3 = (ImageView) convertView.findViewById(R.id.video_recycling_image_view_3);
        viewHolder.mVideoExtraMessageTextView3 = (TextView) convertView.findViewById(R.id.video_extra_message_text_view_3);
        viewHolder.mVideoTitleTextView3 = (TextView) convertView.findViewById(R.id.video_title_text_view_3);
        convertView.setTag(viewHolder);
    }

    /**
     * Cached child views of one row: a layout, an image, a brief and a title for each of the three
     * cells.
     */
    private static class ViewHolder {
        private LinearLayout mVideoLinearLayout1;
        private ImageView mVideoRecyclingImageView1;
        private TextView mVideoExtraMessageTextView1;
        private TextView mVideoTitleTextView1;

        private LinearLayout mVideoLinearLayout2;
        private ImageView mVideoRecyclingImageView2;
        private TextView mVideoExtraMessageTextView2;
        private TextView mVideoTitleTextView2;

        private LinearLayout mVideoLinearLayout3;
        private ImageView mVideoRecyclingImageView3;
        private TextView mVideoExtraMessageTextView3;
        private TextView mVideoTitleTextView3;
    }

    /**
     * Receives the tapped cell's layout and the bean that cell shows.
     */
    public interface LanmuDetailItemClickCallback{
        public void lanmuDetailItemClicked(View view, LanmuDetailBean.LanmuDetailNormalPartBean lanmuDetailNormalPartBean);
    }

}
