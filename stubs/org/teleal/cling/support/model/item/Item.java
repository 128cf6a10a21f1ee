// Stand-in for Cling support's DIDL-Lite item.
package org.teleal.cling.support.model.item;

import org.teleal.cling.support.model.DIDLObject;

public class Item extends DIDLObject {
	public Item(String id, String title) {
		super(id, title);
	}
}
