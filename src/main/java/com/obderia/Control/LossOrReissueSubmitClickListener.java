/*
 * Checks the loss-or-reissue form before submitting it. A card must be selected, one of the two
 * radio buttons must be checked, the header validator must pass, and the address in values[5] must
 * be non-blank. Only then does activity.loadData send the request. When validation fails, the
 * validator's index and emptyFlag decide which snackbar message is shown.
 */
package com.obderia.Control;

import android.view.View;

class LossOrReissueSubmitClickListener implements View.OnClickListener
{

    public void onClick(View view)
    {
        // With no card selected the click is ignored and no message is shown.
        if(activity.cardItem != null)
            if(activity.reissueRadio.isChecked() || activity.lossRadio.isChecked())
            {
                if(activity.headerItemView.getValidator().validate())
                {
                    // A null or whitespace-only address gets a snackbar message instead of a
                    // submit.
                    if(activity.values[5] == null || activity.values[5] != null && "".equals(activity.values[5].trim()))
                    {
                        activity.showSnackbar("\u8BF7\u9009\u62E9\u6536\u8D27\u5730\u5740");
                        return;
                    } else
                    {
                        activity.loadData();
                        return;
                    }
                }
                // Reached only when validate() returns false. Cases 1, 2 and 4 show a message only
                // when emptyFlag is 1, and indices without a case show nothing.
                switch(activity.headerItemView.validator.index)
                {
                default:
                    return;

                case 1:
                    if(activity.headerItemView.validator.emptyFlag == 1)
                        activity.showSnackbar("\u6302\u5931\u539F\u56E0\u4E0D\u80FD\u4E3A\u7A7A");
                    return;

                case 2:
                    if(activity.headerItemView.validator.emptyFlag == 1)
                        activity.showSnackbar("\u6536\u5361\u4EBA\u59D3\u540D\u4E0D\u80FD\u4E3A\u7A7A");
                    return;

                case 4:
                    if(activity.headerItemView.validator.emptyFlag == 1)
                        activity.showSnackbar("\u8BE6\u7EC6\u4FE1\u606F\u4E0D\u80FD\u4E3A\u7A7A");
                    return;

                // Field 3 always shows one of two messages: one when emptyFlag is 1 and a
                // different one otherwise.
                case 3:
                    if(activity.headerItemView.validator.emptyFlag == 1)
                    {
                        activity.showSnackbar("\u6536\u5361\u4EBA\u624B\u673A\u53F7\u7801\u4E0D\u80FD\u4E3A\u7A7A");
                        return;
                    } else
                    {
                        activity.showSnackbar("\u8BF7\u8F93\u5165\u6B63\u786E\u624B\u673A\u53F7\u7801");
                        return;
                    }
                }
            } else
            {
                activity.showSnackbar("\u8BF7\u9009\u62E9\u7C7B\u578B");
                return;
            }
    }

    final OilCardLossOrReissueActivity activity;

     LossOrReissueSubmitClickListener(OilCardLossOrReissueActivity activity)
    {
        this.activity = activity;
    }
}
