package wd.android.app.ui.card;

import wd.android.custom.view.NumberPicker;

/**
 * Copies the third picker's latest value into card.selectedYear on every change; oldVal is ignored.
 */
class NumberPickerThirdValueListener implements NumberPicker.OnValueChangeListener {

    final NumberPickerCard card;

    NumberPickerThirdValueListener(final NumberPickerCard card) {
        this.card = card;
    }

    @Override
    public void onValueChange(final NumberPicker picker, final int oldVal, final int newVal) {
        card.selectedYear = newVal;
    }
};
