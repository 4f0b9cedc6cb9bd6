/*
 * Handles the oil card application submit. When the header validator passes, three checks run in
 * order: an address must be picked, an optional referrer number must match a phone pattern, and
 * the person info must be loaded. Only then does the activity load data, and the first failing
 * check shows its fixed snackbar. When validation fails, the validator's index and emptyFlag
 * choose which message, if any, is shown.
 */
package com.obderia.Control;

import android.view.View;

import java.util.regex.Pattern;

class OilCardApplySubmitClickListener
    implements View.OnClickListener
{

    final OilCardApplyActivity activity;

    OilCardApplySubmitClickListener(OilCardApplyActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        if(activity.headerItemView.getValidator().validate())
        {
            // A null or whitespace-only address text, such as "  ", stops submission here.
            if(activity.contentTexts[3] == null || activity.contentTexts[3] != null && "".equals(activity.contentTexts[3].trim()))
            {
                activity.showSnackbar("\u8BF7\u9009\u62E9\u6536\u8D27\u5730\u5740");
                return;
            }
            // A null or empty referrer is allowed; otherwise it must be 11 digits starting with 1
            // and then 7, 3, 5 or 8, so 13812345678 passes and 12812345678 fails.
            if(activity.editTexts[5] != null && !"".equals(activity.editTexts[5]) && !Pattern.compile("^[1][7358][0-9]{9}$").matcher(activity.editTexts[5]).find())
            {
                activity.showSnackbar("\u63A8\u8350\u4EBA\u53F7\u7801\u683C\u5F0F\u4E0D\u6B63\u786E");
                return;
            }
            // Submission needs the person info already loaded on the activity.
            if(activity.personInfo == null)
            {
                activity.showSnackbar("\u65E0\u6CD5\u83B7\u53D6\u4E2A\u4EBA\u4FE1\u606F");
                return;
            } else
            {
                activity.loadData();
                return;
            }
        }
        // Error indexes 1 and 4 show a message only at emptyFlag 1. Indexes 3 and 2 show one of two
        // messages depending on emptyFlag.
        switch(activity.headerItemView.validator.index)
        {
        // An index without a case shows nothing.
        default:
            return;

        case 1:
            if(activity.headerItemView.validator.emptyFlag == 1)
            {
                activity.showSnackbar("\u59D3\u540D\u4E0D\u80FD\u4E3A\u7A7A");
                return;
            }
            break;

        case 4:
            if(activity.headerItemView.validator.emptyFlag == 1)
            {
                activity.showSnackbar("\u5730\u5740\u4E0D\u80FD\u4E3A\u7A7A");
                return;
            }
            break;

        case 3:
            if(activity.headerItemView.validator.emptyFlag == 1)
            {
                activity.showSnackbar("\u624B\u673A\u53F7\u7801\u4E0D\u80FD\u4E3A\u7A7A");
                return;
            } else
            {
                activity.showSnackbar("\u8BF7\u8F93\u5165\u6B63\u786E\u624B\u673A\u53F7\u7801");
                return;
            }

        case 2:
            if(activity.headerItemView.validator.emptyFlag == 1)
            {
                activity.showSnackbar("\u8F66\u724C\u53F7\u7801\u4E0D\u80FD\u4E3A\u7A7A");
                return;
            } else
            {
                activity.showSnackbar("\u8BF7\u8F93\u5165\u6B63\u786E\u8F66\u724C\u53F7\u7801");
                return;
            }
        }
    }
}
