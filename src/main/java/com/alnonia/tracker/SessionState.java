package com.alnonia.tracker;

final class SessionState {
	String value;

	SessionState() {
		// Starts as an empty string, never null.
		value = "";
	}
}
