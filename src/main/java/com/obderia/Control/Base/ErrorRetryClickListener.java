/*
 * Click handler for the retry view. It marks the next load as a retry (isPullRefresh and
 * isErrorShown true, refreshMode 2), so loadData shows the loading state when the list is empty,
 * and then it reloads.
 */
package com.obderia.Control.Base;

import android.view.View;

class ErrorRetryClickListener implements View.OnClickListener {
    final BaseOilCardHasErrorAndLoadingViewActivity activity;

    ErrorRetryClickListener(BaseOilCardHasErrorAndLoadingViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.isPullRefresh = true;
        activity.isErrorShown = true;
        activity.refreshMode = 2;
        activity.loadData();
    }
}
