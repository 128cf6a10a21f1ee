// Stand-in for Cling's Android UPnP service: no network stack; a bound client gets a registry that holds the devices added to it and a control point that runs actions against those devices' state.
package org.fourthline.cling.android;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import org.fourthline.cling.controlpoint.ControlPoint;
import org.fourthline.cling.registry.Registry;

public class AndroidUpnpServiceImpl extends Service {
	/**
	 * Cling creates a networked UpnpService in onCreate; here the registry and control point exist
	 * from construction, with no network.
	 */
	private final Registry registry = new Registry();
	private final ControlPoint controlPoint = new ControlPoint(registry);
	private final IBinder binder = new UpnpBinder();

	@Override
	public IBinder onBind(Intent intent) {
		return binder;
	}

	@Override
	public void onDestroy() {
		controlPoint.shutdown();
		super.onDestroy();
	}

	protected class UpnpBinder extends Binder implements AndroidUpnpService {
		@Override
		public Registry getRegistry() {
			return registry;
		}

		@Override
		public ControlPoint getControlPoint() {
			return controlPoint;
		}
	}
}
