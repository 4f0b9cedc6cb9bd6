package com.obderia.Control;

import android.util.Log;

import com.iflytek.cloud.InitListener;

class OrderdetailInitListener implements InitListener
{

    public void onInit(int i)
    {
        if(i != 0)
        {
            Log.e("debug", (new StringBuilder()).append("\u521D\u59CB\u5316\u5931\u8D25,\u9519\u8BEF\u7801\uFF1A").append(i).toString());
            return;
        } else
        {
            activity.setSpeechParameters();
            String s = (new StringBuilder()).append("\u6709\u65B0\u8BA2\u5355\u4ECE").append(activity.pickupAddress).append("\u5230").append(activity.deliveryAddress).append("\u5168\u7A0B\u9884\u8BA1").append(activity.rushData.mileage).append("\u516C\u91CC\u5927\u7EA6").append(activity.rushData.cost).append("\u5143").toString();
            activity.synthesizer.startSpeaking(s, activity.synthesizerListener);
            return;
        }
    }

    final OrderdetailDialogActivity activity;

    OrderdetailInitListener(OrderdetailDialogActivity orderdetaildialogactivity)
    {
        activity = orderdetaildialogactivity;
    }
}
