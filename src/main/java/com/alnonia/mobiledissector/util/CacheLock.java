/*
 * One static reentrant lock for the whole process; every lock call must be paired with an unlock,
 * typically in a finally block.
 */
package com.alnonia.mobiledissector.util;

import java.util.concurrent.locks.ReentrantLock;

/**
 * Keeps the tracker's threads from changing the cache at the same time.
 */
public class CacheLock {

	private static final ReentrantLock LOCK = new ReentrantLock();

	public static void lock() {
		LOCK.lock();
	}

	public static void unlock() {
		LOCK.unlock();
	}
}
