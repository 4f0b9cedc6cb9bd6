/*
 * Base for screens that receive HTTP callbacks. Its default onFailure only logs the response text
 * under the tag statusCode.
 */
package com.obderia.Control.Base;

import android.util.Log;

import com.business.model.OnAsyncHttpResponse;

public abstract class ModelActivity extends BaseActivity implements OnAsyncHttpResponse {
    @Override
    public void onFailure(int statusCode, String value) {
        Log.d("statusCode", value);
    }
}
