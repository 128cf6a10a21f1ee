/*
 * Lists recently watched live channels, up to three rows. Each row shows the channel name, what is
 * on air now, and a delete button that is visible only when deletion is enabled. When a bean has
 * no stored on-air title, getLiveChannelInfo queues a request through MainService, and its
 * callback writes the title into the bean and the row. Deleting a row removes the channel's record
 * through LiveHisDao, drops it from items and notifies the registered callback. Callbacks that
 * arrive after isAcitvityDestory is set only log and change nothing.
 */
package cn.solnemex.adapter.my;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import cn.solnemex.MainApplication;
import cn.solnemex.R;
import cn.solnemex.adapter.MyBaseAdapter;
import cn.solnemex.adapter.callback.DeleteAdapterItemCallback;
import cn.solnemex.beans.db.LiveHisBean;
import cn.solnemex.beans.live.LiveChannelProgressBean;
import cn.solnemex.command.AbstractCommand;
import cn.solnemex.command.ICallBack;
import cn.solnemex.command.live.LiveChannelProgressCommand;
import cn.solnemex.db.LiveHisDao;
import cn.solnemex.logs.Logs;
import cn.solnemex.services.MainService;

import java.util.List;

public class LiveHisAdapter extends MyBaseAdapter {
	

	private Context mContext;
	private final LayoutInflater mLayoutInflater;

	private boolean mIsCanDeleteItem = false;
	private DeleteAdapterItemCallback mDeleteItemCallback;
	private MainApplication mMainApplication;
	private boolean isAcitvityDestory=false;

	public LiveHisAdapter(Context context) {
		mContext = context;
		mLayoutInflater = LayoutInflater.from(context);
		
		mMainApplication = (MainApplication) context.getApplicationContext();
		
	}

	public boolean isAcitvityDestory() {
		return isAcitvityDestory;
	}

	public void setAcitvityDestory(boolean isAcitvityDestory) {
		this.isAcitvityDestory = isAcitvityDestory;
	}

	public void setDeleleItemProperty(boolean canDelete) {
		this.mIsCanDeleteItem = canDelete;
	}

	public void setDeleteItemCallback(DeleteAdapterItemCallback callback) {
		mDeleteItemCallback = callback;
	}

	@Override
	public int getCount() {
		// Caps the rows at three: a list of 5 items reports 3, a list of 2 reports 2, and a null
		// list reports 0.
		return items == null ? 0

				: items.size() < 4 ? items.size() : 3;

	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		// A new row and holder are created on every call, and convertView is not reused.
		final ViewHolder holder = new ViewHolder();
		convertView = mLayoutInflater.inflate(R.layout.history_live_item, null);

		holder.tvChannelName = (TextView) convertView
				.findViewById(R.id.play_movie_title_text_view);
		holder.tvLivingName = (TextView) convertView
				.findViewById(R.id.play_movie_time_text_view);
		holder.ibDeleteButton = (ImageButton) convertView
				.findViewById(R.id.item_delete_image_button);
		
		convertView.setTag(holder);

		if (mIsCanDeleteItem) {
			holder.ibDeleteButton.setVisibility(View.VISIBLE);
		} else {
			holder.ibDeleteButton.setVisibility(View.INVISIBLE);
		}

		LiveHisBean bean = (LiveHisBean) this.items.get(position);
		holder.tvChannelName.setText(bean.getShowChannel());
		// A null title means the on-air text has not been fetched for this bean yet, so a request
		// is sent. Once a title is saved, later bindings use it without a request.
		if (bean.getLivingTitle() == null) {
			getLiveChannelInfo(bean.getChannelId(),holder,position);
		}else{
			holder.tvLivingName.setText("正在播出："+bean.getLivingTitle());
		}

		holder.ibDeleteButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {

				// The position captured when the row was bound picks the bean. Its record is
				// deleted by channel id, then that same index is removed from the list before the
				// rows are redrawn.
				LiveHisBean bean = (LiveHisBean)LiveHisAdapter.this.items.get(position);
				LiveHisDao dao = new LiveHisDao(mContext);
				dao.deleteInfo(bean.getChannelId());
				dao.close();
				items.remove(position);
				notifyDataSetChanged();

				if (mDeleteItemCallback != null) {
					mDeleteItemCallback.onDeleteItemCallback();
				}
			}
		});

		return convertView;
	}

	private void getLiveChannelInfo(String channelId,final ViewHolder viewHolder,final int position) {
			final LiveHisBean requestBean = (LiveHisBean) items.get(position);

			// The channel id is appended to the configured living_url as a c parameter; for
			// example, a base ending in ?x=1 and channel abc give ?x=1&c=abc.
			final String baseUrl = mMainApplication.getPaths().get(
					"living_url");
			String url =  baseUrl +"&c="+channelId;
			LiveChannelProgressCommand liveChannelProgressCommand = new LiveChannelProgressCommand(
					url);
			liveChannelProgressCommand.addCallBack(
					"LivaChannelProgressCallBack",
					new ICallBack<List<LiveChannelProgressBean>>() {

						@Override
						public void callBack(
								AbstractCommand<List<LiveChannelProgressBean>> command,
								List<LiveChannelProgressBean> result,
								Exception ex) {

							if (isAcitvityDestory) {
								Logs.e("jsx==LiveHisAdapter", "destroy");
							} else {
							
							if (result == null||result.size()==0) {
								return;
							}
							// Errors here are printed and the row is left unchanged. The answer is
							// saved in the bean that was at the position when the request was made.
							try {
								LiveChannelProgressBean bean = result.get(0);
								LiveHisBean beanSave = requestBean;
								// 将请求到的信息保存起来 防止反复请求
								beanSave.setLivingTitle(bean.getT());
								if (bean.getT() == null || "".equals(bean.getT())) {
									viewHolder.tvLivingName.setText("暂无正在直播信息");
								} else {
									viewHolder.tvLivingName
											.setText("正在播出：" + bean.getT());
								}
							} catch (Exception e) {
								e.printStackTrace();

							}
						}
						}

					});
			MainService.addTaskAtFirst(liveChannelProgressCommand);

	}

	private static class ViewHolder {

		TextView tvChannelName;
		TextView tvLivingName;
		ImageButton ibDeleteButton;
	}
}
