/*
 * Shows a channel's program guide as rows of title and time, choosing each row's icon by comparing
 * the application's current date and time with the program's start and end. A row can get a live
 * marker, a replay icon for past programs when time-shift is allowed, or a reservation icon whose
 * state is read from MyReservationDao. Callers set the playing position, the click type and
 * time-shift support through the setters, and getView reads them on the next bind. A final step
 * decides the row highlight from the playing position alone.
 */
package cn.solnemex.adapter.live.player;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.solnemex.MainApplication;
import cn.solnemex.R;
import cn.solnemex.adapter.MyBaseAdapter;
import cn.solnemex.beans.live.player.ProgramBean;
import cn.solnemex.db.MyReservationDao;
import cn.solnemex.utils.StringTools;

import java.util.List;

public class LiveChannelListViewAdapter extends MyBaseAdapter {
    private Context mContext;
    private LayoutInflater mLayoutInflater;
    /**
     * 自定义应用程序
     */
    private MainApplication application;
    
    /**
     * 当前播放节目位置
     */
    private int mCurrentPlayItemPosition = -1;
    
    /**
     * 当前预约或精彩看点Item
     */
    private int mCurrentYuYueItemPosition = -1;
    
    /**
     * 当前点击的类型
     * 0 -> 默认
     * 1 -> 精彩看点
     * 2 -> 回放
     * 3 -> 预约
     */
    private int clickType = 0;
    /**
     * 频道名称
     */
    private String channel;
    
    /**
     * 代表是否支持回看
     */
    private Boolean mIsSupportShift;
    
    /**
     * 构造方法
     * @param context 上下文
     * @param channel 频道
     * @param isSupportShift 是否支持回看
     */
    public LiveChannelListViewAdapter(Activity context, String channel, Boolean isSupportShift) {
        this.mContext = context;
        mLayoutInflater = LayoutInflater.from(mContext);
        application = (MainApplication)(context.getApplication());
        this.channel = channel;
        // isSupportShift is unboxed in getView whenever a past program is bound, so it must not be
        // null.
        this.mIsSupportShift = isSupportShift;
    }
    
    /**
     * 设置是否支持回看
     * @param isSupportBackPlay
     */
    public void setIsSupportBackPlay(boolean isSupportBackPlay) {
        mIsSupportShift = isSupportBackPlay;
    }

    
    @Override
    public void setItems(List items) {
        // Only replaces the list; nothing here redraws, and getCount then reports the new size.
        this.items = items;
    }
    
    /**
     * 设置当前播放项
     * @param position
     */
    public void setCurrentPlayItemPosition(int position) {
        // -1, the initial value, matches no row, so no row is highlighted or shows the chosen
        // replay icon.
        mCurrentPlayItemPosition = position;
    }
    
    public int getCurrentPlayItemPosition() {
        return mCurrentPlayItemPosition;
    }
    
    /**
     * 设置当前点击的item
     * @param position
     */
    public void setCurrentYuYueItemPosition(int position) {
        mCurrentYuYueItemPosition = position;
    }

    /**
     * 设置用户点击的类型
     * @param i
     */
    public void setClickItemType(int i) {
        // Read in getView together with mCurrentPlayItemPosition: only types 1 and 2 mark the
        // playing past program with the chosen replay icon.
        this.clickType = i;
    }
    
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        //视图持有者
        ViewHolder viewHolder;
        // Rows are recycled, so every visible property is set on each bind rather than only when
        // the row is inflated.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            
            convertView = mLayoutInflater.inflate(R.layout.player_epg_item, null);
            viewHolder.tvTitle = (TextView) convertView.findViewById(R.id.tvTitle);
            viewHolder.tvTime = (TextView) convertView.findViewById(R.id.tvTime);
            viewHolder.llSelect = (RelativeLayout) convertView.findViewById(R.id.llEpg);
            viewHolder.ivBlueLine = (ImageView) convertView.findViewById(R.id.ivBlueLine);
            viewHolder.ivYuyue = (ImageView) convertView.findViewById(R.id.ivYuYue);
            
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        
        // Whether a program belongs to today is decided by comparing application.getDate() with
        // its start time formatted by StringTools.getDateString.
        ProgramBean program = (ProgramBean) this.items.get(position);
        //设置节目单信息
        viewHolder.tvTitle.setText(program.getT());
        viewHolder.tvTime.setText(program.getShowTime());
        // Reset because an earlier bind of this recycled row may have hidden the icon.
        viewHolder.ivYuyue.setVisibility(View.VISIBLE);
        
        /**
         * 如果获取的时间是当天的
         */
        if (application.getDate().equals(StringTools.getDateString(program.getSt()))) {
            
            //正在直播的节目
            if (application.getCurTime() > program.getSt() && application.getCurTime() < program.getEt()) {
                // Live means curTime lies strictly between st and et, e.g. st 10:00, et 11:00,
                // curTime 10:30; at exactly st no branch applies, and at exactly et the program
                // counts as past.
                viewHolder.llSelect.setBackgroundColor(mContext.getResources().getColor(R.color.item_selected));
                viewHolder.ivYuyue.setBackgroundResource(R.drawable.living_p);
                viewHolder.ivBlueLine.setVisibility(View.VISIBLE);
            } else if (application.getCurTime() > program.getSt()) {
                //设置直播回看的问题
                if (mIsSupportShift) {
                	viewHolder.llSelect.setBackgroundColor(mContext.getResources().getColor(R.color.transparent));
                    viewHolder.ivBlueLine.setVisibility(View.GONE);
                    
                    // 0 -> 默认
                    // 1 -> 精彩看点
                    // 2 -> 回放
                    // 3 -> 预约
                    
                    if ((clickType == 2 || clickType == 1) && mCurrentPlayItemPosition == position) {
                    	// Example: with clickType 2 and mCurrentPlayItemPosition 4, row 4 shows
                    	// hui_fang_choose and every other past row hui_fang_normal; clickType 0 or
                    	// 3 gives hui_fang_normal on all.
                    	viewHolder.ivYuyue.setBackgroundResource(R.drawable.hui_fang_choose);
                    } else {
                    	viewHolder.ivYuyue.setBackgroundResource(R.drawable.hui_fang_normal);
                    }
                } else {
                    // Without time-shift, past programs show no icon at all.
                    viewHolder.ivYuyue.setVisibility(View.GONE);
                    viewHolder.llSelect.setBackgroundColor(mContext.getResources().getColor(R.color.transparent));
                    viewHolder.ivBlueLine.setVisibility(View.GONE);
                }
            } else if (application.getCurTime() < program.getSt()) {
                //设置预约
                viewHolder.llSelect.setBackgroundColor(mContext.getResources().getColor(R.color.transparent));
                viewHolder.ivBlueLine.setVisibility(View.GONE);
                // A DAO is opened and closed for each future row bound; the reservation is looked
                // up by channel name and the start time written as a decimal string.
                MyReservationDao myReservationDao = new MyReservationDao(mContext);
                if (myReservationDao.hasInfo(channel, program.getSt() + "")) {
                	viewHolder.ivYuyue.setBackgroundResource(R.drawable.yuyue_p);
                } else {
                	viewHolder.ivYuyue.setBackgroundResource(R.drawable.yuyue_n);
                }
                myReservationDao.close();
            }
            
            
            /**
             * 非当天
             */
        } else {
            // Other days have no live case: any program that started before curTime, such as one
            // from yesterday, is treated as past, and a later one as future.
            if (application.getCurTime() > program.getSt()) {
                //设置直播回看的问题
                if (mIsSupportShift) {
                	viewHolder.llSelect.setBackgroundColor(mContext.getResources().getColor(R.color.transparent));
                	viewHolder.ivBlueLine.setVisibility(View.GONE);

                    if ((clickType == 2 || clickType == 1) && mCurrentPlayItemPosition == position) {
                    	viewHolder.ivYuyue.setBackgroundResource(R.drawable.hui_fang_choose);
                    } else {
                    	viewHolder.ivYuyue.setBackgroundResource(R.drawable.hui_fang_normal);
                    }
                } else {
                    viewHolder.ivYuyue.setVisibility(View.GONE);
                    viewHolder.llSelect.setBackgroundColor(mContext.getResources().getColor(R.color.transparent));
                    viewHolder.ivBlueLine.setVisibility(View.GONE);
                }
            } else if (application.getCurTime() < program.getSt()) {
                //设置预约
            	viewHolder.llSelect.setBackgroundColor(mContext.getResources().getColor(R.color.transparent));
            	viewHolder.ivBlueLine.setVisibility(View.GONE);
                MyReservationDao myReservationDao = new MyReservationDao(mContext);
                if (myReservationDao.hasInfo(channel, program.getSt() + "")) {
                	viewHolder.ivYuyue.setBackgroundResource(R.drawable.yuyue_p);
                } else {
                	viewHolder.ivYuyue.setBackgroundResource(R.drawable.yuyue_n);
                }
                myReservationDao.close();
            }
        }
        
        // Runs last, so it overrides every background and blue-line choice above: only the playing
        // row is highlighted, the live row included.
        if (mCurrentPlayItemPosition == position) {
        	viewHolder.llSelect.setBackgroundColor(mContext.getResources().getColor(R.color.item_selected));
        	viewHolder.ivBlueLine.setVisibility(View.VISIBLE);
        } else {
        	viewHolder.llSelect.setBackgroundColor(mContext.getResources().getColor(R.color.transparent));
        	viewHolder.ivBlueLine.setVisibility(View.GONE);
        }
        
        return convertView;
    }
    
    @Override
    public int getCount() {
        // items must be set before the list asks for its count.
        return items.size();
    }
    
    /**
     * 自定义的viewholder
     */
    static class ViewHolder {
        TextView tvTitle;
        TextView tvTime;
        RelativeLayout llSelect;
        ImageView ivBlueLine;
        ImageView ivYuyue;
    }

}
