/*
 * Table that maps each ResultCard.ResultType ordinal to a switch case number:
 * NO_NET_WORK_CONNECTED to 1, FAIL to 2, EMPTY to 3, and any other ordinal to 0.
 */
package wd.android.app.ui.card;

class ResultTypeSwitchMap {
    static final int[] $SwitchMap$wd$android$app$ui$card$ResultCard$ResultType = new int[ResultCard.ResultType.values().length];

    static {
        // Each NoSuchFieldError is caught, so a missing constant leaves its slot at 0 and class
        // setup still completes.
        try {
            $SwitchMap$wd$android$app$ui$card$ResultCard$ResultType[ResultCard.ResultType.NO_NET_WORK_CONNECTED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$wd$android$app$ui$card$ResultCard$ResultType[ResultCard.ResultType.FAIL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$wd$android$app$ui$card$ResultCard$ResultType[ResultCard.ResultType.EMPTY.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
    }
}
