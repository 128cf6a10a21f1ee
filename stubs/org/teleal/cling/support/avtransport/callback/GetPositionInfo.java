// Stand-in for Cling support's AVTransport GetPositionInfo action: reads the renderer's position.
package org.teleal.cling.support.avtransport.callback;

import org.fourthline.cling.controlpoint.ActionCallback;
import org.fourthline.cling.model.action.ActionInvocation;
import org.fourthline.cling.model.meta.Service;
import org.teleal.cling.support.model.PositionInfo;
import org.teleal.cling.support.avtransport.AVTransportState;

public abstract class GetPositionInfo extends ActionCallback {
	private PositionInfo positionInfo;

	public GetPositionInfo(Service service) {
		super(new ActionInvocation(service, "GetPositionInfo"));
	}

	@Override
	protected void invoke(Service service) {
		positionInfo = AVTransportState.of(service).getPositionInfo();
	}

	/**
	 * Cling builds the PositionInfo from the invocation's output arguments; here it is the value
	 * read from AVTransportState.
	 */
	@Override
	public void success(ActionInvocation invocation) {
		received(invocation, positionInfo);
	}

	public abstract void received(ActionInvocation invocation, PositionInfo positionInfo);
}
