/*
 * Process-wide counter for packet sequence numbers.
 */
package com.alnonia.core;

/**
 * 数据包序列号
 */
public class SnGenerator {
    private static long counter = 0;

    /**
     * @return 获取序列号数值 从1开始
     */
    public static long getNextNumber() {
        // The first call returns 1, then 2, 3 and so on.
        counter += 1;
        return counter;
    }
}
