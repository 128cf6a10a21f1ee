package wd.android.app.bean;

/**
 * Card view classes by template type.
 */
public class CardViewClassInfo {
}
