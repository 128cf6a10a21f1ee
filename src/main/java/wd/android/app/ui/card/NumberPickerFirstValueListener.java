package wd.android.app.ui.card;

import wd.android.custom.view.NumberPicker;

/**
 * Copies the first picker's latest value into card.selectedMonth on every change; oldVal is ignored.
 */
class NumberPickerFirstValueListener implements NumberPicker.OnValueChangeListener {

    final NumberPickerCard card;

    NumberPickerFirstValueListener(final NumberPickerCard card) {
        this.card = card;
    }

    @Override
    public void onValueChange(final NumberPicker picker, final int oldVal, final int newVal) {
        card.selectedMonth = newVal;
    }
};
