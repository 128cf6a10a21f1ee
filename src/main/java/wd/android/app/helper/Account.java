/*
 * Declares an empty account type with no fields or methods.
 */
package wd.android.app.helper;

public class Account {
}
