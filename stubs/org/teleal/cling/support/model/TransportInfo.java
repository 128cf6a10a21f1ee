// Stand-in for Cling support's AVTransport transport info.
package org.teleal.cling.support.model;

public class TransportInfo {
	private final TransportState currentTransportState;

	public TransportInfo(TransportState currentTransportState) {
		this.currentTransportState = currentTransportState;
	}

	public TransportState getCurrentTransportState() {
		return currentTransportState;
	}
}
