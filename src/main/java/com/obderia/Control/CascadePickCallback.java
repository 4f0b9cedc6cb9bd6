/*
 * Applies a two-level brand pick from a linked list dialog to the edit screen's shared state. A
 * first-level pick either loads that brand's types into brandTypeNames and refreshes the dialog so
 * a second-level pick can follow, or, when the brand has no types, writes the brand into row 3's
 * tag and closes the dialog. A second-level pick writes the chosen type into row 3 and closes the
 * dialog.
 */
package com.obderia.Control;

import com.obderia.Bean.PersonListItemBean;
import com.obderia.Common.util.FragmentDialogManager;
import com.obderia.Control.listener.LinkSelectListener;

class CascadePickCallback implements LinkSelectListener {

    final RePersonEditCenterActivity activity;

    CascadePickCallback(final RePersonEditCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCascadeSelected(final int firstPosition, final int secondPosition) {
        // A position of -1 means nothing was picked at that level; the size check skips the lookup
        // when no brand lists are loaded.
        if (firstPosition != -1 && activity.brandTypeNameLists.size() > 0) {
            activity.brandTypeNames.clear();
            if (activity.brandTypeNameLists.get(firstPosition) != null) {
                if (activity.brandTypeNameLists.get(firstPosition).size() > 0) {
                    // brandTypeNames is refilled in place and the dialog refreshed rather than
                    // reopened, so the second level shows the new brand's types.
                    activity.brandTypeNames.addAll(activity.brandTypeNameLists.get(firstPosition));
                    FragmentDialogManager.getInstance().refreshLinkedListDialog();
                    activity.selectedBrandIndex = firstPosition;
                } else {
                    ((PersonListItemBean) activity.items.get(3)).tag = activity.brandNames.get(firstPosition);
                    activity.personAdapter.notifyDataSetChanged();
                    activity.selectedBrandTypeIndex = -1;
                    activity.selectedBrandIndex = firstPosition;
                    FragmentDialogManager.getInstance().dismissLinkedListDialog();
                }
            }
        }

        // This runs after the first block, so when both positions are set the type pick wins and
        // reads from the just-refilled brandTypeNames.
        if (secondPosition != -1) {
            activity.selectedBrandTypeIndex = secondPosition;
            ((PersonListItemBean) activity.items.get(3)).tag = activity.brandTypeNames.get(activity.selectedBrandTypeIndex);
            activity.personAdapter.notifyDataSetChanged();
            FragmentDialogManager.getInstance().dismissLinkedListDialog();
        }
    }
}
