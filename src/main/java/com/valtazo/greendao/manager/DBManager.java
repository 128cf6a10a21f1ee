/*
 * Declares a public class with no fields or methods, so it has only the default no-argument
 * constructor.
 */
package com.valtazo.greendao.manager;

public class DBManager {
}
