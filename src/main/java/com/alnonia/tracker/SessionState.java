/*
 * Holds a session id, which starts as an empty string.
 */
package com.alnonia.tracker;

final class SessionState {
	String id;

	SessionState() {
		id = "";
	}
}
