/*
 * Turns a String-to-Integer map into a flat string and back. Each entry is written key#%#value and
 * entries are joined by #@#. A # inside a key is stored as &a1t2 so that it cannot be read as part
 * of a separator.
 */
package com.alnonia.videotracker.util;

import java.util.HashMap;

public class HashMapSerialize {
	public static HashMap<String, Integer> Deserialize(String serializeString) {
		HashMap<String, Integer> result = new HashMap<String, Integer>();
		if (null == serializeString || serializeString.length() == 0) {
			return result;
		}
		String[] strArray = serializeString.split("#@#");

		for (String str : strArray) {
			String[] item = str.split("#%#");
			// Pieces that do not split into exactly two parts are skipped; a value that is not a
			// number makes parseInt throw.
			if (item.length == 2) {
				String key = item[0].replaceAll("&a1t2", "#");
				result.put(key, Integer.parseInt(item[1]));
			}
		}

		return result;
	}

	public static String Serialize(HashMap<String, Integer> hashMap) {
		if (null == hashMap || hashMap.isEmpty())
			return null;

		String result = "";
		for (String key : hashMap.keySet()) {
			if (key != null) {
				String safeKey = key.replaceAll("#", "&a1t2");
				result += safeKey + "#%#";
				result += hashMap.get(key) + "#@#";
			}
		}

		// Drops the last "#@#": {a=1, b=2} becomes "a#%#1#@#b#%#2", in the order the HashMap
		// iterates.
		if (result.length() >= 3)
			result = result.substring(0, result.length() - 3);

		return result;
	}
}
