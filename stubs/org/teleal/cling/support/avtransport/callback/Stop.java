// Stand-in for Cling support's AVTransport Stop action: stops the renderer.
package org.teleal.cling.support.avtransport.callback;

import org.fourthline.cling.controlpoint.ActionCallback;
import org.fourthline.cling.model.action.ActionInvocation;
import org.fourthline.cling.model.meta.Service;
import org.teleal.cling.support.avtransport.AVTransportState;

public abstract class Stop extends ActionCallback {
	public Stop(Service service) {
		super(new ActionInvocation(service, "Stop"));
	}

	@Override
	protected void invoke(Service service) {
		// Changes this stub's own renderer state, whereas Cling sends a Stop request to the
		// device.
		AVTransportState.of(service).stop();
	}

	@Override
	public void success(ActionInvocation invocation) {
	}
}
