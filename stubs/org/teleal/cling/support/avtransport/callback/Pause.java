// Stand-in for Cling support's AVTransport Pause action: pauses the renderer.
package org.teleal.cling.support.avtransport.callback;

import org.fourthline.cling.controlpoint.ActionCallback;
import org.fourthline.cling.model.action.ActionInvocation;
import org.fourthline.cling.model.meta.Service;
import org.teleal.cling.support.avtransport.AVTransportState;

public abstract class Pause extends ActionCallback {
	public Pause(Service service) {
		super(new ActionInvocation(service, "Pause"));
	}

	@Override
	protected void invoke(Service service) {
		// Changes this stub's own renderer state, whereas Cling sends a Pause request to the
		// device.
		AVTransportState.of(service).pause();
	}

	@Override
	public void success(ActionInvocation invocation) {
	}
}
