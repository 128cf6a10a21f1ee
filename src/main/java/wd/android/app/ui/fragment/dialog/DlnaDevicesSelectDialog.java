/*
 * Presents a dialog that lists UPnP/DLNA devices and starts remote playback of one video on the
 * device the user picks. initData binds the Cling AndroidUpnpServiceImpl through the application
 * context. BrowseRegistryListener turns registry add and remove events into runnables posted to
 * the UI thread, and these update an ArrayAdapter of DeviceDisplay wrappers. The refresh button
 * clears the remote devices and sends a new search. Playback results reach
 * showDlnaDeviceHandleResult as typed responses; a successful remote play opens a
 * DlnaPlayerControlDialog for the same service and device and then notifies the caller's listener.
 * onDestroy removes the registry listener and unbinds through the same application context that
 * was used to bind.
 */
package wd.android.app.ui.fragment.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;

import cn.solnemex.R;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.fourthline.cling.android.AndroidUpnpService;
import org.fourthline.cling.android.AndroidUpnpServiceImpl;
import org.fourthline.cling.android.FixedAndroidLogHandler;
import org.fourthline.cling.demo.android.browser.DlnaRemoteExecuteResponse;
import org.fourthline.cling.model.meta.Device;
import org.fourthline.cling.model.meta.LocalDevice;
import org.fourthline.cling.model.meta.RemoteDevice;
import org.fourthline.cling.model.meta.Service;
import org.fourthline.cling.registry.DefaultRegistryListener;
import org.fourthline.cling.registry.Registry;

import wd.android.app.bean.DlnaVideoInfo;
import wd.android.app.presenter.DlnaDeviceSelectPresenter;
import wd.android.app.tool.Utility;
import wd.android.app.ui.interfaces.IDlnaDeviceSelectView;
import wd.android.framework.BasePresenter;
import wd.android.framework.ui.FragmentHelper;
import wd.android.util.util.MyLog;
import wd.android.util.util.UIUtils;

/**
 * Lists the DLNA devices found through the bound Android UPnP service.
 * 
 * ArrayAdapter<DeviceDisplay>
 * DeviceDisplay wraps a device object; its String is the device's friendly name
 *
 */
@SuppressLint("ValidFragment")
@NBSInstrumented
public class DlnaDevicesSelectDialog extends MyBaseDialog 
											implements View.OnClickListener,IDlnaDeviceSelectView{
	private ImageView backButton;
	private ImageView freshButton;
    private ListView deviceListView;
    ArrayAdapter<DeviceDisplay> deviceAdapter;
    /**
     * Created once with the dialog, so the same instance given to the registry can be removed
     * again in onDestroy.
     */
    BrowseRegistryListener registryListener = new BrowseRegistryListener();
    private Context context;

    /**
	 * Android upnp service class, 
	 * It implements org.fourthline.cling interface
	 * 
	 */
	AndroidUpnpService upnpService;
	
	/**
	 * video to play
	 */
	DlnaVideoInfo videoInfo;
	/**
	 * mvp presenter
	 */
	DlnaDeviceSelectPresenter presenter;
	/**
	 * Device the player control dialog will drive; whatever it holds when a type-2 result arrives
	 * is passed on unchanged.
	 */
	Device selectedDevice;
	/**
	 * service connection
	 */
    private ServiceConnection serviceConnection = new DlnaUpnpServiceConnection(this);
    
    /**
     * Control dialog opened after a successful remote play, kept beyond the method that creates
     * it.
     */
    private DlnaPlayerControlDialog playerControlDialog;
    
    private DlnaDevicesSelectDialogListern listener;
    
    FragmentHelper fragmentHelper;
    /**
     * Used when the framework recreates the fragment. context, videoInfo, listener and
     * fragmentHelper then stay null. listener and fragmentHelper are null-checked before use.
     */
    public DlnaDevicesSelectDialog() {
    	
    }
    
    /**
     * 
     * @param context
     * @param videoInfo 视频信息
     * @param listener 给DlnaDevicesSelectDialog的调用类一个回掉
     * @param fragmentHelper
     */
	public DlnaDevicesSelectDialog(Context context,DlnaVideoInfo videoInfo,
			DlnaDevicesSelectDialogListern listener,FragmentHelper fragmentHelper){
		this.context = context;
		this.videoInfo = videoInfo;
		this.listener = listener;
		this.fragmentHelper = fragmentHelper;
	}
    
	/**
	 * Builds the control dialog from the current upnpService, selectedDevice and videoInfo, with
	 * an exit listener bound to this dialog so this dialog hears when control ends, and shows it
	 * through mFragmentHelper.
	 */
	private void showPlayerControlDialog(){
		DlnaPlayerControlExitListener exitListener = new DlnaPlayerControlExitListener(this);
		playerControlDialog = new DlnaPlayerControlDialog(getActivity(),
				upnpService,selectedDevice,videoInfo,exitListener,mFragmentHelper);
		mFragmentHelper.showDialog(null, playerControlDialog);
	}
    
	/**
	 * 设置root布局宽高
	 * @param v
	 * @param w
	 * @param h
	 */
	private void adjustRootLayout(View v,int w,int h){
		// Replaces the root's layout params with fresh ones of exactly w by h, which drops any
		// margins declared for dialog_root. setupView passes getsW/2 and getsH/2, so values of
		// 1920 and 1080 give a 960 by 540 root.
		ViewGroup rootLayout= (ViewGroup) v.findViewById(R.id.dialog_root);
		ViewGroup.LayoutParams param = new ViewGroup.LayoutParams(w,h);
		rootLayout.setLayoutParams(param);
	}
	
	@Override
	public boolean cancelable() {
		return true;
	}

	@Override
	public int displayWindowLocation() {
		return Gravity.CENTER;//居中显示
	}

	@Override
	public int getConvertViewId() {
		return R.layout.dlna_devices_select_dialog;
	}

	@Override
	public BasePresenter getPresenter(BasePresenter presenter) {
		// Either creates a presenter or reuses the one handed back and rebinds it to this view and
		// the current activity. A non-null argument must be a DlnaDeviceSelectPresenter, or the
		// cast throws ClassCastException.
		if (presenter == null)
			this.presenter = new DlnaDeviceSelectPresenter(this, getActivity());
		else {
			this.presenter = (DlnaDeviceSelectPresenter) presenter;
			this.presenter.setParam(this, getActivity());
		}
		return this.presenter;
	}
	
	@Override
	public int getTheme() {
		return MyBaseDialog.MYTHEME3;
	}

	@Override
	public void initData(Bundle savedInstanceState) {
		// Route java.util.logging output to Android logging
        org.seamless.util.logging.LoggingUtil.resetRootHandler(new FixedAndroidLogHandler());

        // This will start the UPnP service if it wasn't already started
        try{
        	// Binding through the application context keeps the binding apart from this activity
        	// instance, and unbindService in onDestroy has to use that same context.
        	// BIND_AUTO_CREATE creates the service if it is not running. Any exception from
        	// binding is swallowed.
        	getActivity().getApplicationContext().bindService(
        			new Intent(getActivity(), AndroidUpnpServiceImpl.class),
        			serviceConnection,
        			Context.BIND_AUTO_CREATE
        	);
        } catch(Exception e) {
        }
	}

	@Override
	public void onClick(View v) {
		NBSEventTraceEngine.onClickEventEnter(v, this);
		// The NBS enter and exit calls bracket the switch; ids other than back and fresh do
		// nothing.
		switch (v.getId()) {
			case R.id.back:
				this.dismiss();
				if (fragmentHelper != null) {
					fragmentHelper.removeDialogFragment(this);
				}
				MyLog.d("== jdoe 20160927 DlnaDevicesSelectDialog handle onClick - >back");
				break;
			case R.id.fresh:
				if (upnpService != null) {
					// Clears only remote devices, so local ones stay listed, then sends a new
					// search so the list refills from devices that answer again. While upnpService
					// is null the button does nothing.
					upnpService.getRegistry().removeAllRemoteDevices();    		 
					upnpService.getControlPoint().search();
				}
				break;
		}
		NBSEventTraceEngine.onClickEventExit();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		try{
			// The listener is removed while the registry is still reachable, before unbinding.
			// Exceptions, such as IllegalArgumentException from unbinding a service that was never
			// bound, are swallowed so onDestroy always reaches the log call.
			if (upnpService != null) {
	            upnpService.getRegistry().removeListener(this.registryListener);
	    	}
	        
	        // Unbind Android UPnP service
	        getActivity().getApplicationContext().unbindService(serviceConnection);
		} catch (Exception e) {
			
		}
		MyLog.d("== jdoe 20160927 DlnaDevicesSelectDialog handle onDestroy");
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return super.onKeyDown(keyCode, event);
	}
	
	@Override
	public void setupData(Bundle savedInstanceState) {
	}

	@Override
	public void setupView(View convertView, Bundle savedInstanceState) {
		//修改root layout大小
		adjustRootLayout(convertView,
				Utility.getsW(getActivity())*1/2,Utility.getsH(getActivity())/2);
		//退出键处理
		DlnaDevicesBackKeyListener backListener = 
				new DlnaDevicesBackKeyListener(this);
		// Back-key handling is attached to the underlying Dialog, so getDialog() must already
		// exist when setupView runs.
		this.getDialog().setOnKeyListener(backListener);
		
		backButton = (ImageView) UIUtils.findView(convertView, R.id.back);
		freshButton = (ImageView) UIUtils.findView(convertView, R.id.fresh);
		backButton.setOnClickListener(this);
		freshButton.setOnClickListener(this);
		
        deviceListView = (ListView) 
        		UIUtils.findView(convertView, R.id.dlnaDevicesList);
        // simple_list_item_1 shows each entry's toString(), so DeviceDisplay.toString decides the
        // visible text. The adapter starts empty and fills from registry events.
        deviceAdapter = new ArrayAdapter<DeviceDisplay>(getActivity(),
                android.R.layout.simple_list_item_1);
        deviceListView.setAdapter(deviceAdapter);
        deviceListView.setOnItemClickListener(
        		new DlnaDeviceItemClickListener(this));
	}
	
	@Override
	public void showDlnaDeviceHandleResult(DlnaRemoteExecuteResponse response) {
		// Null responses are ignored. Type 1 (setting the remote URI failed) notifies failure, and
		// type 2 (remote play succeeded) opens the control dialog before notifying success. Types
		// 0 and 3 only report a message, and any other type reaches showToast with msg still
		// empty.
		if (response != null) {
			String msg = "";
			switch (response.getHandleResultType()) {
			case 0:
				msg = "设置远程播放地址成功";
				break;
			case 1:
				msg = "设置远程播放地址失败,errorMsg="+response.getErrorMsg();
				if (listener != null) {
					listener.notifyPlayFailure();
				}
				break;
			case 2:
				msg = "远程播放成功";
				showPlayerControlDialog();
				if (listener != null) {
					listener.notifyPlaySuccess();
				}
				break;
			case 3:
				msg = "远程播放失败,errorMsg="+response.getErrorMsg();
				break;
			}
			showToast(msg);
			MyLog.d("== DlnaDevicesSelectDialog-> showDlnaDeviceHandleResult,"+msg);
		}
	}

	@Override
	public void showToast(String msg) {
		// Toasts with the context given to the constructor rather than getActivity().
		UIUtils.showToast(context, msg);
	}
	
    /**
     * Adapter item wrapping one Device. equals and hashCode delegate to the device, so
     * ArrayAdapter lookups such as remove or getPosition match an entry even through a new wrapper
     * for the same device.
     */
    protected class DeviceDisplay {
        Device device;
        
        public DeviceDisplay(Device device) {
            this.device = device;
        }

        public Device getDevice() {
            return device;
        }

        /*
         * Device在adapter中可以选中定位，但view却是字符串而不是图，即device与String可以一一对应
         */
        @Override
        public String toString() {
        	// Uses the details' friendly name and falls back to getDisplayString when the details
        	// or the name are missing. A device still loading gets " *" appended: a friendly name
        	// "Living Room" on a device that is not yet fully hydrated shows as "Living Room *".
        	String displayStr;
        	if(getDevice().getDetails() != null 
        			&& getDevice().getDetails().getFriendlyName() != null){
        		displayStr = getDevice().getDetails().getFriendlyName();
        	} else {
        		displayStr = getDevice().getDisplayString();
        	}
            // Display a little star while the device is being loaded
            return device.isFullyHydrated() ? displayStr : displayStr + " *";
        }

        /**
         * For a hydrated device, returns the display string, a blank line, then one service type
         * per line; otherwise returns the deviceDetailsNotYetAvailable resource, which getString
         * can only read while the fragment is attached.
         */
        public String getDetailsMessage() {
            StringBuilder sb = new StringBuilder();
            if (getDevice().isFullyHydrated()) {
                sb.append(getDevice().getDisplayString()).append("\n\n");
                for (Service service : getDevice().getServices()) {
                    sb.append(service.getServiceType()).append("\n");
                }
            } else {
                sb.append(getString(R.string.deviceDetailsNotYetAvailable));
            }
            return sb.toString();
        }
        
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            // Compares exact classes rather than using instanceof. A null device field would make
            // the device comparison below throw NullPointerException.
            if (o == null || getClass() != o.getClass()) return false;

            DeviceDisplay that = (DeviceDisplay) o;

            if (!device.equals(that.device)) return false;
            return true;
        }
        
        @Override
        public int hashCode() {
            return device.hashCode();
        }
    }
    
    /*
     * BrowseRegistryListener start
     */
    protected class BrowseRegistryListener extends DefaultRegistryListener {
        /**
         * Final handle on the enclosing dialog; it is the same object as the implicit outer
         * reference.
         */
        final DlnaDevicesSelectDialog dialog = DlnaDevicesSelectDialog.this;
        /*
         * Registry callbacks; list updates are posted to the UI thread.
         */
        @Override
        public void remoteDeviceDiscoveryStarted(Registry registry, RemoteDevice device) {
            // Devices are listed as soon as discovery starts, before hydration, which is why
            // toString marks incomplete ones with a star.
            deviceAdded(device);
        }

        @Override
        public void remoteDeviceDiscoveryFailed(Registry registry, final RemoteDevice device, final Exception ex) {
            // The failure runnable is posted first and the removal second, so both run on the UI
            // thread in that order.
            getActivity().runOnUiThread(new DeviceDiscoveryFailedRunnable(this, device, ex));
            deviceRemoved(device);
        }
        
        @Override
        public void remoteDeviceAdded(Registry registry, RemoteDevice device) {
            deviceAdded(device);
        }

        @Override
        public void remoteDeviceRemoved(Registry registry, RemoteDevice device) {
            deviceRemoved(device);
        }

        @Override
        public void localDeviceAdded(Registry registry, LocalDevice device) {
            // Local devices from the same registry are listed alongside remote ones, but the
            // refresh button clears only remote ones.
            deviceAdded(device);
        }

        @Override
        public void localDeviceRemoved(Registry registry, LocalDevice device) {
            deviceRemoved(device);
        }

        public void deviceAdded(final Device device) {
        	// Every registry event is moved onto the UI thread before the adapter changes. This
        	// relies on getActivity() being non-null when the callback fires.
        	getActivity().runOnUiThread(new DeviceAddedRunnable(this, device));
        }

        public void deviceRemoved(final Device device) {
            getActivity().runOnUiThread(new DeviceRemovedRunnable(this, device));
        }
    }
    /*
     * BrowseRegistryListener end
     */
    
	public interface DlnaDevicesSelectDialogListern{
		/**
		 * Called for a type-2 result, after the control dialog has been shown.
		 */
		void notifyPlaySuccess();
		/**
		 * Called only for a type-1 result.
		 */
		void notifyPlayFailure();
	}
}
