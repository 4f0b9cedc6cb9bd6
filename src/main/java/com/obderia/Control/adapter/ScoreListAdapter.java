/*
 * Binds one row of the score history: the event name, the date and a signed, coloured score.
 */
package com.obderia.Control.adapter;

import android.content.Context;
import android.graphics.Color;

import com.obderia.R;
import com.business.model.bean.ScoreListItemBean;

import java.util.List;

/**
 * 积分列表适配器
 */
public class ScoreListAdapter extends BaseItemAdapter<ScoreListItemBean> {

    /**
     * Rows use R.layout.score_list_item, so the ids set in bindView must exist in that layout.
     */
    public ScoreListAdapter(Context context, List<ScoreListItemBean> list) {
        super(context, list, R.layout.score_list_item);
    }

    @Override
    public void bindView(ItemHolder helper, ScoreListItemBean item) {
        String score = item.score;
        // Type "1" is shown as a gain, with "+" in green. Any other type, null included, is shown
        // as a loss, with "-" in red. For example, score "20" with type "2" shows "-20".
        if ("1".equals(item.type)) {
            score = "+" + score;
            helper.setTextColor(R.id.score, Color.parseColor("#31bd7f"));
        } else {
            score = "-" + score;
            helper.setTextColor(R.id.score, Color.parseColor("#dd3e36"));
        }
        helper.setText(R.id.event_name, item.demo).setText(R.id.date, item.indate)
                .setText(R.id.score, score);
    }
}
