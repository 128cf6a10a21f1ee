/*
 * Binds a channel's program guide into rows of title and time, with an icon chosen from the
 * application's current date and time. A row can get a live marker, a replay icon for finished
 * programs when time-shift is allowed, or a reservation icon whose state comes from
 * MyReservationDao. pointer, set through setPointer, marks the selected row: it picks the chosen
 * replay icon and, in the last step, decides the only highlighted row.
 */
package cn.solnemex.adapter.live.player;

import android.app.Activity;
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
import cn.solnemex.beans.live.player.ProgramBean;
import cn.solnemex.db.MyReservationDao;
import cn.solnemex.utils.StringTools;

import java.util.ArrayList;

public class PlayerEpgAdapter extends MyBaseAdapter{
	private Context context;
	private MainApplication application;
	private int pointer = -1;
	private String channelId;
	private Boolean isSupportShift;
	
	public PlayerEpgAdapter(Activity context, String channelId, boolean isSupportShift) {
		this.context = context;
		// Starts with an empty list, so the list is never null before data is set.
		this.items = new ArrayList<Object>();
		this.application = (MainApplication) context.getApplication();
		this.channelId = channelId;
		// The boolean is boxed here and in the setter, so the later unboxing in getView cannot
		// meet null.
		this.isSupportShift = isSupportShift;
	}
	
	public void setIsSupportBackPlay(boolean isSupportBackPlay) {
	    isSupportShift = isSupportBackPlay;
	}

	public void setPointer(int position) {
		// -1, the initial value, selects no row.
		this.pointer = position;
	}

	@Override
	public View getView(int position, View contentView, ViewGroup vg) {
		ViewHolder holder;
		if (contentView == null) {
			holder = new ViewHolder();
			contentView = LayoutInflater.from(context).inflate(R.layout.player_epg_item, null);
			holder.tvTitle = (TextView) contentView.findViewById(R.id.tvTitle);
			holder.tvTime = (TextView) contentView.findViewById(R.id.tvTime);
			holder.llSelect = (LinearLayout) contentView.findViewById(R.id.llEpg);
			holder.ivBlueLine = (ImageView) contentView.findViewById(R.id.ivBlueLine);
			holder.ivYuyue = (ImageView) contentView.findViewById(R.id.ivYuYue);
			
			contentView.setTag(holder);
		} else {
			holder = (ViewHolder) contentView.getTag();
		}
		ProgramBean program = (ProgramBean) this.items.get(position);
		holder.tvTitle.setText(program.getT());
		holder.tvTime.setText(program.getShowTime());
		
		// Reset on each bind because a recycled row may have had its icon hidden.
		holder.ivYuyue.setVisibility(View.VISIBLE);
		
		// Only programs dated today get a live, replay or reservation icon. Rows from other days
		// show no icon.
		if (application.getDate().equals(StringTools.getDateString(program.getSt()))) {
			//正在直播的节目
			if (application.getCurTime() > program.getSt() && application.getCurTime() < program.getEt()) {
				// Live requires st < curTime < et, e.g. st 10:00, et 11:00, curTime 10:30; a
				// program counts as finished only once curTime passes et, so at exactly st or
				// exactly et no branch sets the icon.
				holder.llSelect.setBackgroundColor(context.getResources().getColor(R.color.item_selected));
				holder.ivYuyue.setImageResource(R.drawable.living_p);
				holder.ivBlueLine.setVisibility(View.VISIBLE);
			} else if (application.getCurTime() > program.getEt()) {
				//设置直播回看的问题
				if (isSupportShift) {
					holder.llSelect.setBackgroundColor(context.getResources().getColor(R.color.transparent));
					holder.ivBlueLine.setVisibility(View.GONE);
					if (pointer == position) {
						holder.ivYuyue.setImageResource(R.drawable.hui_fang_choose);
                    } else {
                    	holder.ivYuyue.setImageResource(R.drawable.hui_fang_normal);
                    }
				} else {
					holder.ivYuyue.setVisibility(View.GONE);
					holder.llSelect.setBackgroundColor(context.getResources().getColor(R.color.transparent));
					holder.ivBlueLine.setVisibility(View.GONE);
				}
			} else if (application.getCurTime() < program.getSt()) {
				//设置预约
				holder.llSelect.setBackgroundColor(context.getResources().getColor(R.color.transparent));
				holder.ivBlueLine.setVisibility(View.GONE);
				
				// A DAO is opened for each future row, queried by channelId and the start time as
				// a decimal string, then closed.
				MyReservationDao dao = new MyReservationDao(context);
				if (dao.hasInfo(channelId, program.getSt() + "")) {
					holder.ivYuyue.setImageResource(R.drawable.yuyue_p);
				} else {
					holder.ivYuyue.setImageResource(R.drawable.yuyue_n);
				}
				dao.close();
			}
		} else {
			holder.ivYuyue.setVisibility(View.GONE);
		}
		
		// Runs last and overrides the background and blue line set above, so the live row is
		// highlighted only when it is also the pointer row.
		if (position == pointer) {
			holder.llSelect.setBackgroundColor(context.getResources().getColor(R.color.item_selected));
			holder.ivBlueLine.setVisibility(View.VISIBLE);
		} else {
			holder.llSelect.setBackgroundColor(context.getResources().getColor(R.color.transparent));
			holder.ivBlueLine.setVisibility(View.GONE);
		}
		
		return contentView;
	}

	class ViewHolder {
		TextView tvTitle;
		TextView tvTime;
		LinearLayout llSelect;
		ImageView ivBlueLine;
		ImageView ivYuyue;
	}
}
