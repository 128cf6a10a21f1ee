// Stand-in for Cling's action invocation: one named action addressed to a service.
package org.fourthline.cling.model.action;

import org.fourthline.cling.model.meta.Service;

public class ActionInvocation {
	private final Service service;
	private final String actionName;

	/**
	 * Cling builds an invocation from an Action with its argument values; this stub takes only a
	 * service and a name.
	 */
	public ActionInvocation(Service service, String actionName) {
		if (service == null) {
			throw new IllegalArgumentException("no service for action " + actionName);
		}
		this.service = service;
		this.actionName = actionName;
	}

	public Service getService() {
		return service;
	}

	@Override
	public String toString() {
		return actionName + " on " + service.getServiceType();
	}
}
