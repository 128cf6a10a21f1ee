/*
 * Three plain constants with no fields or methods, compared by identity.
 */
package wd.android.app.global;

/**
 * State of the second request a card makes for its extra data.
 */
public enum SecondRequestStatus {
    REQUESTING, SUCCESS, FAIL
}
