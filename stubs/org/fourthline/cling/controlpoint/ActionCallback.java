// Stand-in for Cling's action callback: performs its action on the target service, then reports success, or failure (HTTP 500 with the UPnP error text) when the service refuses it.
package org.fourthline.cling.controlpoint;

import org.fourthline.cling.model.action.ActionInvocation;
import org.fourthline.cling.model.message.UpnpResponse;
import org.fourthline.cling.model.meta.Service;

public abstract class ActionCallback implements Runnable {
	protected final ActionInvocation actionInvocation;

	protected ActionCallback(ActionInvocation actionInvocation) {
		this.actionInvocation = actionInvocation;
	}

	/** Performs the action; throws with the UPnP error text when the service refuses it. */
	protected abstract void invoke(Service service);

	@Override
	public void run() {
		try {
			invoke(actionInvocation.getService());
		} catch (RuntimeException e) {
			failure(actionInvocation, new UpnpResponse(500, "Internal Server Error"), e.getMessage());
			return;
		}
		success(actionInvocation);
	}

	public abstract void success(ActionInvocation invocation);

	public abstract void failure(ActionInvocation invocation, UpnpResponse operation, String defaultMsg);
}
