/*
 * Reacts to the speech synthesizer's init result for OrderdetailDialogActivity. A non-zero code is
 * logged with the code appended. Zero applies the speech parameters and speaks a message built
 * from the pickup and delivery addresses and rushData's mileage and cost.
 */
package com.obderia.Control;

import android.util.Log;

import com.iflytek.cloud.InitListener;

class OrderdetailInitListener implements InitListener
{

    public void onInit(int i)
    {
        if(i != 0)
        {
            Log.e("debug", "\u521D\u59CB\u5316\u5931\u8D25,\u9519\u8BEF\u7801\uFF1A" + i);
            return;
        } else
        {
            // Parameters are set before startSpeaking so the announcement uses them.
            activity.setSpeechParameters();
            String s = "\u6709\u65B0\u8BA2\u5355\u4ECE" + activity.pickupAddress + "\u5230" + activity.deliveryAddress + "\u5168\u7A0B\u9884\u8BA1" + activity.rushData.mileage + "\u516C\u91CC\u5927\u7EA6" + activity.rushData.cost + "\u5143";
            activity.synthesizer.startSpeaking(s, activity.synthesizerListener);
            return;
        }
    }

    final OrderdetailDialogActivity activity;

    OrderdetailInitListener(OrderdetailDialogActivity activity)
    {
        this.activity = activity;
    }
}
