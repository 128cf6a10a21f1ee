// Stand-in for Cling support's AVTransport SetAVTransportURI action: loads a media URI on the renderer.
package org.teleal.cling.support.avtransport.callback;

import org.fourthline.cling.controlpoint.ActionCallback;
import org.fourthline.cling.model.action.ActionInvocation;
import org.fourthline.cling.model.meta.Service;
import org.teleal.cling.support.avtransport.AVTransportState;

public abstract class SetAVTransportURI extends ActionCallback {
	private final String uri;

	/**
	 * metaData is ignored, unlike Cling, which sends it as CurrentURIMetaData.
	 */
	public SetAVTransportURI(Service service, String uri, String metaData) {
		super(new ActionInvocation(service, "SetAVTransportURI"));
		this.uri = uri;
	}

	@Override
	protected void invoke(Service service) {
		AVTransportState.of(service).setURI(uri);
	}

	@Override
	public void success(ActionInvocation invocation) {
	}
}
