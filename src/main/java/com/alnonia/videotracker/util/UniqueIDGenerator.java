/*
 * Generate strips the four dashes from a random UUID. GetCodeOfID clears the sign bit of
 * String.hashCode, so a hash of -1 becomes 2147483647; null gives 0.
 */
package com.alnonia.videotracker.util;

import java.util.UUID;

/**
 * Ids for plays and cookies, and a stable number for an id (used for sampling).
 */
public class UniqueIDGenerator {

	/** A new random id: 32 hex digits. */
	public static String Generate() {
		return UUID.randomUUID().toString().replace("-", "");
	}

	/** A number 0 or above that is always the same for the same id. */
	public static int GetCodeOfID(String id) {
		return id == null ? 0 : id.hashCode() & 0x7fffffff;
	}
}
