// Stand-in for Cling support's AVTransport Play action: starts or resumes the renderer.
package org.teleal.cling.support.avtransport.callback;

import org.fourthline.cling.controlpoint.ActionCallback;
import org.fourthline.cling.model.action.ActionInvocation;
import org.fourthline.cling.model.meta.Service;
import org.teleal.cling.support.avtransport.AVTransportState;

public abstract class Play extends ActionCallback {
	public Play(Service service) {
		super(new ActionInvocation(service, "Play"));
	}

	@Override
	protected void invoke(Service service) {
		// Changes this stub's own renderer state, whereas Cling sends a Play request to the
		// device.
		AVTransportState.of(service).play();
	}

	@Override
	public void success(ActionInvocation invocation) {
	}
}
