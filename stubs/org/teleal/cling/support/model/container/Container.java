// Stand-in for Cling support's DIDL-Lite container.
package org.teleal.cling.support.model.container;

import org.teleal.cling.support.model.DIDLObject;

public class Container extends DIDLObject {
	public Container(String id, String title) {
		super(id, title);
	}
}
