// Stand-in for Cling support's AVTransport Seek action: moves the renderer to a time target.
package org.teleal.cling.support.avtransport.callback;

import org.fourthline.cling.controlpoint.ActionCallback;
import org.fourthline.cling.model.action.ActionInvocation;
import org.fourthline.cling.model.meta.Service;
import org.teleal.cling.support.model.SeekMode;
import org.teleal.cling.support.avtransport.AVTransportState;

public abstract class Seek extends ActionCallback {
	private final String target;

	public Seek(Service service, String target) {
		this(service, SeekMode.REL_TIME, target);
	}

	/**
	 * mode is ignored, unlike Cling, which sends it as the Unit argument; target is always parsed
	 * as a time.
	 */
	public Seek(Service service, SeekMode mode, String target) {
		super(new ActionInvocation(service, "Seek"));
		this.target = target;
	}

	@Override
	protected void invoke(Service service) {
		AVTransportState.of(service).seek(target);
	}

	@Override
	public void success(ActionInvocation invocation) {
	}
}
