// Stand-in for Cling support's AVTransport GetMediaInfo action: reads the renderer's media.
package org.teleal.cling.support.avtransport.callback;

import org.fourthline.cling.controlpoint.ActionCallback;
import org.fourthline.cling.model.action.ActionInvocation;
import org.fourthline.cling.model.meta.Service;
import org.teleal.cling.support.model.MediaInfo;
import org.teleal.cling.support.avtransport.AVTransportState;

public abstract class GetMediaInfo extends ActionCallback {
	private MediaInfo mediaInfo;

	public GetMediaInfo(Service service) {
		super(new ActionInvocation(service, "GetMediaInfo"));
	}

	@Override
	protected void invoke(Service service) {
		mediaInfo = AVTransportState.of(service).getMediaInfo();
	}

	/**
	 * Cling builds the MediaInfo from the invocation's output arguments; here it is the value read
	 * from AVTransportState.
	 */
	@Override
	public void success(ActionInvocation invocation) {
		received(invocation, mediaInfo);
	}

	public abstract void received(ActionInvocation invocation, MediaInfo mediaInfo);
}
