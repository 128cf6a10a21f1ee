// Stand-in for Cling's Android UPnP service interface: what a bound client gets.
package org.fourthline.cling.android;

import org.fourthline.cling.controlpoint.ControlPoint;
import org.fourthline.cling.registry.Registry;

/**
 * Cling's interface also offers get() and getConfiguration(); this stub has only these two.
 */
public interface AndroidUpnpService {
	Registry getRegistry();

	ControlPoint getControlPoint();
}
