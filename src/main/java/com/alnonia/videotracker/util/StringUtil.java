/*
 * String helpers for joining, splitting into lines, truncating and trimming. The Join overloads
 * add the separator after every value and then strip the trailing copies with trimEnd.
 * getStrWithOneStrOneLine joins with CRLF, the readAllLine methods split text back into lines with
 * BufferedReader, and getSubstring uses "-" for missing text.
 */
package com.alnonia.videotracker.util;

import java.io.BufferedReader;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

public class StringUtil {

	public static final String DefaultString = "-";

	public static String Join(List<String> values, String separator) {
		StringBuilder str = new StringBuilder();
		for (String value : values) {
			str.append(value).append(separator);
		}

		// trimEnd removes every trailing separator, not only the one added last: ["a","b",""] with
		// "," builds "a,b,," and returns "a,b".
		return trimEnd(str.toString(), separator);
	}

	public static String Join(String[] values, String separator) {
		// Only the array overload checks for null and returns null; a null element is appended as
		// "null".
		if (null == values || null == separator)
			return null;

		StringBuilder str = new StringBuilder();
		for (String value : values) {
			str.append(value).append(separator);
		}

		return trimEnd(str.toString(), separator);
	}

	public static String getStrWithOneStrOneLine(List<String> values) {
		return Join(values, "\r\n");
	}

	public static String getStrWithOneStrOneLine(String[] values) {
		return Join(values, "\r\n");
	}

	/*
	 * 从str中获取前len位字符: 1. 如果len值小于等于0，就返回原值 2. 如果len值小于字符串的长度，就截去第len位后的内容
	 * 3. 如果len值大于等于字符串的长度，返回原值 4. 如果str为null或Empty，返回“-”
	 */
	public static String getSubstring(String str, int len) {
		if (StringUtil.isNullOrEmpty(str)) {
			str = "-";
		} else {
			if (len <= 0) {
				return str;
			}
			// E.g. ("abcdef", 3) gives "abc", and ("ab", 5) keeps "ab" because len is limited to
			// the length.
			str = str.substring(0, len >= str.length() ? str.length() : len);
		}
		return str;
	}

	public static Boolean isNull(String str) {
		if (str == null) {
			return true;
		}

		return false;
	}

	public static Boolean isNullOrEmpty(String str) {
		if (str == null || str.length() == 0) {
			return true;
		}

		return false;
	}

	public static String[] readAllLineToArray(String str) {
		String[] strs = null;
		if (null != str) {
			List<String> strList = new ArrayList<String>();

			StringBuilder sB = new StringBuilder();
			StringReader sR = new StringReader(str);
			BufferedReader bR = new BufferedReader(sR);
			String line;
			try {
				// readLine splits on \n, \r or \r\n and drops them, so "a\r\nb" gives ["a","b"]
				// and an empty string gives an empty result.
				while ((line = bR.readLine()) != null) {
					strList.add(line);
				}
				strs = strList.toArray(new String[0]);
			} catch (Exception ex) {

			}
		}
		return strs;
	}

	public static List<String> readAllLineToList(String str) {
		List<String> strs = null;
		if (null != str) {
			strs = new ArrayList<String>();

			StringBuilder sB = new StringBuilder();
			StringReader sR = new StringReader(str);
			BufferedReader bR = new BufferedReader(sR);
			String line;
			try {
				while ((line = bR.readLine()) != null) {
					strs.add(line);
				}
			} catch (Exception ex) {
				// A read failure returns null rather than a partial list, while the array variant
				// keeps its result as null.
				strs = null;
			}
		}
		return strs;
	}

	public static String trim(String str, String trimFlag) {
		// Leading copies are removed first, then trailing ones, e.g. trim("-a-", "-") gives "a".
		str = trimStart(str, trimFlag);
		return trimEnd(str, trimFlag);
	}

	public static String trimEnd(String str, String trimFlag) {
		if (null != str && null != trimFlag && trimFlag.length() > 0) {

			// The last occurrence starts at length minus the flag length only when the string ends
			// with the flag, e.g. trimEnd("x--", "-") gives "x".
			while (str.length() > 0
					&& str.lastIndexOf(trimFlag) == (str.length() - trimFlag
							.length())) {
				str = str.substring(0, str.length() - trimFlag.length());
			}
		}
		return str;
	}

	public static String trimStart(String str, String trimFlag) {
		// An empty trimFlag is refused because indexOf("") is always 0 and substring(0) would
		// never shorten the string, which would loop forever.
		if (null != str && null != trimFlag && trimFlag.length() > 0) {
			while (str.length() > 0 && str.indexOf(trimFlag) == 0) {
				str = str.substring(trimFlag.length());
			}
		}
		return str;
	}
}
