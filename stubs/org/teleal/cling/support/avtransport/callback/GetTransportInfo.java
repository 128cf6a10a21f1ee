// Stand-in for Cling support's AVTransport GetTransportInfo action: reads the renderer's transport state.
package org.teleal.cling.support.avtransport.callback;

import org.fourthline.cling.controlpoint.ActionCallback;
import org.fourthline.cling.model.action.ActionInvocation;
import org.fourthline.cling.model.meta.Service;
import org.teleal.cling.support.model.TransportInfo;
import org.teleal.cling.support.avtransport.AVTransportState;

public abstract class GetTransportInfo extends ActionCallback {
	private TransportInfo transportInfo;

	public GetTransportInfo(Service service) {
		super(new ActionInvocation(service, "GetTransportInfo"));
	}

	@Override
	protected void invoke(Service service) {
		transportInfo = AVTransportState.of(service).getTransportInfo();
	}

	/**
	 * Cling builds the TransportInfo from the invocation's output arguments; here it is the value
	 * read from AVTransportState.
	 */
	@Override
	public void success(ActionInvocation invocation) {
		received(invocation, transportInfo);
	}

	public abstract void received(ActionInvocation invocation, TransportInfo transportInfo);
}
