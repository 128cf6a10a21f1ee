/*
 * Builds a schedule list directly inside a supplied LinearLayout, inflating one row per programme.
 * Each row's status label is styled as past, live or upcoming by comparing the programme times
 * with the current clock. The container is emptied once, at construction; each loaderData call
 * then appends rows and sets the container to wrap its content. Row clicks are handled by
 * LiveProgramItemClickListener, which receives the loader, the row's times, its item and its
 * index.
 */
package wd.android.app.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.solnemex.R;

import java.util.List;

import wd.android.app.bean.LiveProgramListInfo;
import wd.android.app.tool.Utility;

public class LiveProgrameListLoader
{
	public final static int huikanStatus = 0;
	public final static int nowLiveStatus = 1;
	public final static int yuyueStatus = 2;
	private Context context;
	LiveProgrameListLoaderListern listener;
	private LinearLayout container;
	
	/**
	 * The listener is stored for the row click handlers, and the container is cleared at once, so
	 * any children it already held are removed.
	 */
	public LiveProgrameListLoader(Context context, LinearLayout container, LiveProgrameListLoaderListern listener) 
	{
		super();
		this.context = context;
		this.container = container;
		this.listener = listener;
		clearViews();
	}

	private void clearViews()
	{
		container.removeAllViews();
	}
	
	public void loaderData(List<LiveProgramListInfo> infos)
	{

		// Null or empty input returns before touching the container, leaving its rows and layout
		// params unchanged.
		if (infos == null || infos.size() <= 0) 
		{
			return ;
		}

		int infoSize = infos.size();
		int height = 0;
		for (int i = 0; i < infoSize; i++) 
		{
			final LiveProgramListInfo info = infos.get(i);
			// Inflated without a parent; addView below gives the row the container's default
			// params.
			View itemLayout = View.inflate(context, R.layout.live_program_list_item2, null);
			TextView time = (TextView) itemLayout.findViewById(R.id.time);
			TextView title = (TextView) itemLayout.findViewById(R.id.title);
			TextView status = (TextView) itemLayout.findViewById(R.id.status);
			ImageView tvLinePoint = (ImageView) itemLayout.findViewById(R.id.iv_icon_point);
			time.setText(infos.get(i).getShowTime());
			title.setText(infos.get(i).getT());
			long startTime = Utility.getLongFromString(infos.get(i).getSt()) * 1000;//开始时间
			long endTime = Utility.getLongFromString(infos.get(i).getEt()) * 1000;//结束时间
			long now = System.currentTimeMillis();//当前系统时间

			// Same rules as LiveProgramListAdapter.computeProgramStatus: ended programmes first,
			// then a live window with both bounds included, otherwise upcoming. Only live rows
			// recolour the title and time and switch the point icon.
			if (endTime < now) {
				status.setText("回看");
				status.setBackgroundResource(R.drawable.card_view_gallery_keyword_storke_item_shape);
				status.setTextColor(context.getResources().getColor(R.color.card_view_gallery_keyword_item_text_color));
			}
			else 
			{
				if (now >= startTime && now <= endTime) 
				{
					status.setText("直播中");
					status.setBackgroundColor(context.getResources().getColor(R.color.card_view_live_yuyue_huikan_zhibonging_bg));
					status.setTextColor(context.getResources().getColor(R.color.white));
					title.setTextColor(context.getResources().getColor(R.color.card_view_live_yuyue_huikan_zhibonging_bg));
					time.setTextColor(context.getResources().getColor(R.color.card_view_live_yuyue_huikan_zhibonging_bg));
					tvLinePoint.setImageResource(R.drawable.zhibo_line_point_c);
				} 
				else
				{
					status.setText("预约");
					status.setBackgroundResource(R.drawable.card_view_gallery_keyword_storke_item_shape);
					status.setTextColor(context.getResources().getColor(R.color.card_view_gallery_keyword_item_text_color));
				}
			}
			// The start and end times computed here are handed over as they stand, so the click
			// handler sees the times from when the list was loaded.
			itemLayout.setOnClickListener(new LiveProgramItemClickListener(this, endTime, startTime, info, i));
			container.addView(itemLayout);
			// Only 5dp is added per row; the container height wraps its rows instead of using this sum.
			height += Utility.dp2px((Activity) context, 5.0F);
		}

		//设置容器的高度
		FrameLayout.LayoutParams params = (FrameLayout.LayoutParams)container.getLayoutParams();
		// Casting the container's params to FrameLayout.LayoutParams requires its parent to be a
		// FrameLayout.
		params.height = FrameLayout.LayoutParams.WRAP_CONTENT;
		container.setLayoutParams(params);
	}
	
	/**
	 * Callback the loader keeps for its rows; it takes the clicked item, its index and a status
	 * value.
	 */
	public interface LiveProgrameListLoaderListern
	{
		void onClick(LiveProgramListInfo info, int position, int status);
	}
	
}
