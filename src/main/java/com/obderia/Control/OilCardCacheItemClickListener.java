/*
 * Handles a tap on a cached oil card record. It remembers the tapped entity and its position on
 * OilCardCacheActivity, then shows a confirm dialog through DialogManager.
 */
package com.obderia.Control;

import android.view.View;
import android.widget.AdapterView;

import com.obderia.Common.util.DialogManager;
import com.obderia.Model.Dao.OilCardCacheStatusEntity;

class OilCardCacheItemClickListener implements AdapterView.OnItemClickListener
{

    public void onItemClick(AdapterView adapterview, View view, int index, long l)
    {
        // List positions run one ahead of dataList, so tapping position 3 selects dataList element
        // 2.
        activity.currentOrder = (OilCardCacheStatusEntity)activity.dataList.get(index - 1);
        activity.selectedIndex = index - 1;
        DialogManager.getInstance().showDialogWithPositive("\u91CD\u65B0\u63D0\u4EA4\u5931\u8D25\u4FE1\u606F", "\u53D6\u6D88", "\u786E\u5B9A", true);
    }

    final OilCardCacheActivity activity;
    
    OilCardCacheItemClickListener(OilCardCacheActivity activity)
    {
        this.activity = activity;
    }
}
