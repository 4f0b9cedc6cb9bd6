/*
 * Runs after the multi-choice spec dialog reports a pick: it joins the text of every selected
 * entry in truckSpecs into row 4's tag and redraws the list.
 */
package com.obderia.Control;

import com.obderia.Bean.PersonListItemBean;
import com.obderia.Control.listener.IndexSelectListener;

class MultiChoiceSelectCallback implements IndexSelectListener {

    final RePersonEditCenterItemListener parent;

    MultiChoiceSelectCallback(final RePersonEditCenterItemListener parent) {
        this.parent = parent;
    }

    @Override
    public void onIndexSelected(final int index) {
        String content = "";

        for (int i = 0; i < parent.activity.truckSpecs.size(); i++) {
            if (parent.activity.truckSpecs.get(i).isSelect) {
                // Each selected entry adds its text plus a trailing space, so "A" and "B" give "A
                // B ".
                content += parent.activity.truckSpecs.get(i).content + " ";
            }
        }

        // With nothing selected, row 4 keeps its old tag instead of being blanked.
        if (!"".equals(content)) {
            ((PersonListItemBean) parent.activity.items.get(4)).tag = content;
        }

        parent.activity.selectedSpecIndex = index;
        parent.activity.personAdapter.notifyDataSetChanged();
    }
}
