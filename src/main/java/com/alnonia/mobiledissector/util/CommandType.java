/*
 * The four triggers that a Policy's execute receives when deciding whether to flush.
 */
package com.alnonia.mobiledissector.util;

/**
 * What made a policy run: a new launch, a page change, an event or an error.
 */
public enum CommandType {
	LAUNCH, PVCHANGE, EVENT, ERROR
}
