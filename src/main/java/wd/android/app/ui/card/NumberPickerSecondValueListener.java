package wd.android.app.ui.card;

import wd.android.custom.view.NumberPicker;

/**
 * Copies the second picker's latest value into card.selectedDay on every change; oldVal is ignored.
 */
class NumberPickerSecondValueListener implements NumberPicker.OnValueChangeListener {

    final NumberPickerCard card;

    NumberPickerSecondValueListener(final NumberPickerCard card) {
        this.card = card;
    }


    @Override
    public void onValueChange(final NumberPicker picker, final int oldVal, final int newVal) {
        card.selectedDay = newVal;
    }
};
