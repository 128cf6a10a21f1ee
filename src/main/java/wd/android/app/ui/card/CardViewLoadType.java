/*
 * Three loading phases a card moves through, from start through in progress to end.
 */
package wd.android.app.ui.card;

/**
 * 用于判断卡片的状态
 */
public enum CardViewLoadType {

    LOADING_START,
    LOADING_ING,
    LOADING_END,
}
