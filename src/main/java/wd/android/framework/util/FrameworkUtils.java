/*
 * Static helpers that turn a pair of strings into an integer by summing their character codes,
 * falling back to a random number when either string is empty.
 */
package wd.android.framework.util;

import android.text.TextUtils;

import java.util.Random;

/**
 * 系统工具集合<br>
 * <p>仅对系统类相关操作进行封装
 * 
 */
public class FrameworkUtils {

	/**
	 * 将字符转换成ASCII码对应的值
	 * 
	 * @param c
	 * @return 字符本身的码值
	 */
	public static int char2ASCII(char c) {
		return c;
	}

	/**
	 * 产生随机数
	 * 
	 * @return
	 */
	public static int generateRandom() {
		Random random = new Random();
		return random.nextInt(1000000);
	}

	/**
	 * 由字符串转换成对应的ASCII码相加后的值
	 * 
	 * @param first
	 * @param second
	 * @return
	 */
	public static int string2ASCII(String first, String second) {
		// The sum starts at 1, so "a" and "b" give 1 + 97 + 98 = 196; null or empty input gives a
		// value from 0 to 999999 instead.
		int result = 1;
		// first或second为空时则返回一个随机值
		if (TextUtils.isEmpty(first) || TextUtils.isEmpty(second)) {
			result = generateRandom();
		} 
		else {
			char[] chars = (first + second).toCharArray();
			if (chars != null && chars.length > 0) {
				for (int i = 0; i < chars.length; i++) {
					result += char2ASCII(chars[i]);
				}
			}
		}
		return result;
	}

}
