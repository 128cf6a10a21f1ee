/*
 * Bare holder of three public strings with no behaviour; callers read and write the fields
 * directly.
 */
package wd.android.app.tracker;

/**
 * Where a screen sits for event tracking: page, column, position.
 */
public class TPage {
    public String first;
    public String sencond;
    public String three;
}
