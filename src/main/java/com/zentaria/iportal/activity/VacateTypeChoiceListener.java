/*
 * Forwards every item chosen in the picker straight to AtyVacateType.dispatcherChoiceItem without
 * checking its type.
 */
package com.zentaria.iportal.activity;

import com.zentaria.iportal.view.ItemSelectListener;

class VacateTypeChoiceListener implements ItemSelectListener {
    final AtyVacateType type;

    VacateTypeChoiceListener(AtyVacateType type) {
        this.type = type;
    }

    @Override
    public void onItemSelected(Object item) {
        type.dispatcherChoiceItem(item);
    }
}
