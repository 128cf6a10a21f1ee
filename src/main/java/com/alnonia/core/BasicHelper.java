package com.alnonia.core;

/**
 * 核心工具类，提供非空判断和参数识别
 */
public class BasicHelper {

    /**
     * 检验参数信息
     *
     * @param param     参数信息
     * @param maxLength 最大字数
     * @return param 参数信息
     */
    public static String checkParameter(String param, int maxLength) {
        // Null or empty input becomes "-", the same placeholder that Group leaves out when it
        // builds its output.
        if (isNullOrEmpty(param)) {
            param = "-";
        } else if (param.length() > maxLength) {
            // Cuts the value to its first maxLength characters, e.g. "abcdef" with maxLength 3
            // gives "abc". A negative maxLength makes substring throw.
            param = param.substring(0, maxLength);
        }
        return param;
    }

    /**
     * 非空判断
     *
     * @param str 字符信息
     * @return 非空判断结果
     */
    public static Boolean isNullOrEmpty(String str) {
        // The result is a boxed Boolean that callers unbox in conditions.
        return (str == null || str.length() == 0);
    }
}
