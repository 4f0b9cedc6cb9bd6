/*
 * Callback of the truck type dialog on the edit-again screen: the picked index selects the name
 * shown in row 2, rows 3 and 4 get back their fixed placeholder labels, and the stored indexes
 * change after the list is told to redraw. The index has to be a valid position in truckTypeNames.
 */
package com.obderia.Control;

import com.obderia.Bean.PersonListItemBean;
import com.obderia.Control.listener.IndexSelectListener;

/**
 * Applies a truck type choice and resets the labels and indexes that depended on the old type.
 */
class TruckTypeSelectCallback implements IndexSelectListener {

    final RePersonEditCenterItemListener parent;

    TruckTypeSelectCallback(final RePersonEditCenterItemListener parent) {
        this.parent = parent;
    }

    @Override
    public void onIndexSelected(final int index) {
        ((PersonListItemBean) parent.activity.items.get(2)).tag = parent.activity.truckTypeNames.get(index);
        ((PersonListItemBean) parent.activity.items.get(3)).tag = "品牌";
        ((PersonListItemBean) parent.activity.items.get(4)).tag = "车辆相关参数(选填)";
        parent.activity.personAdapter.notifyDataSetChanged();
        parent.activity.selectedTruckTypeIndex = index;
        // -1 marks no brand or brand type chosen, so those have to be picked again.
        parent.activity.selectedBrandIndex = -1;
        // The spec index is reset as well, so the spec choice also has to be made again for the
        // new type.
        parent.activity.selectedSpecIndex = -1;
        parent.activity.selectedBrandTypeIndex = -1;
    }
}
