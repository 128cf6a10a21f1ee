/*
 * Lists DLNA Device objects by their display string, one row per device. The adapter owns its
 * device list and is fed one device at a time: setDeciceListData adds or replaces a device, and
 * removeDeciceListData drops it. Each call refreshes every row. Each row's click handler is given
 * the adapter and the bound position.
 */
package wd.android.app.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.solnemex.R;

import java.util.List;

import org.fourthline.cling.model.meta.Device;

import wd.android.util.util.ObjectUtil;

/**
 * DLNA设备列表适配器
 */
public class DlnaDevicesListAdapter extends
		RecyclerView.Adapter<DlnaDevicesListAdapter.ColumnHolder> {

	DlnaDevicesListAdapterListern listener;
	/**
	 * Starts as an empty list, so getItemCount can read its size without a null check.
	 */
	List<Device> devices = ObjectUtil.newArrayList();

	private final Context context;

	public DlnaDevicesListAdapter(Context context,
			DlnaDevicesListAdapterListern listener) {
		super();
		this.context = context;
		this.listener = listener;
	}

	// 创建ViewHolder
	@Override
	public ColumnHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// Inflating with a null parent drops the root layout params from the item XML.
		View view = LayoutInflater.from(context).inflate(
				R.layout.dlnl_devices_list_item, null);
		ColumnHolder holder = new ColumnHolder(view);
		return holder;
	}

	// 绑定ViewHolder
	@Override
	public void onBindViewHolder(ColumnHolder viewHolder, final int position ){
		viewHolder.deviceName.setText(devices.get(position).getDisplayString());
		// The handler captures the position at bind time. After an add or remove, rows hold a
		// stale position until they are rebound, which the full notifyDataSetChanged in both
		// mutators triggers.
		viewHolder.deviceNameItemRoot
				.setOnClickListener(new DlnaDeviceClickListener(
						DlnaDevicesListAdapter.this, position));
	}

	/**
	 * 此处在onCreateViewHolder方法中被调用
	 */
	public class ColumnHolder extends RecyclerView.ViewHolder {
		private TextView deviceName;
		private LinearLayout deviceNameItemRoot;

		public ColumnHolder(View view) {
			super(view);
			deviceName = (TextView) view.findViewById(R.id.deviceName);
			deviceNameItemRoot = (LinearLayout) view
					.findViewById(R.id.deviceNameItemRoot);
		}
	}

	public interface DlnaDevicesListAdapterListern {
		void onClickDevice(Device device);
	}

	@Override
	public int getItemCount() {
		return devices.size();
	}

	/**
	 * 设置需要展示的设备列表
	 * 
	 * @param device
	 */
	public void setDeciceListData(Device device) {
		if (device == null) {
			return;
		}
		// contains and indexOf rely on Device.equals. A device equal to one already listed
		// replaces it in its slot, so the list holds no duplicates and the row keeps its place.
		if (devices.contains(device)) {
			// 替换更新
			devices.set(devices.indexOf(device), device);
		} else {
			// 添加
			devices.add(device);
		}
		notifyDataSetChanged();
	}

	/**
	 * 设置需要移除展示的设备列表
	 * 
	 * @param device
	 */
	public void removeDeciceListData(Device device) {
		if (device == null) {
			return;
		}
		// Removing a device that is not listed leaves the list unchanged, but the rows are still
		// refreshed.
		devices.remove(device);
		notifyDataSetChanged();
	}

}
