package com.business.model;

/**
 * The result of a model's request: the mapped bean, or the failure code and message.
 */
public interface OnAsyncHttpResponse {
    void onSuccess(int statusCode, Object bean);

    void onFailure(int code, String msg);
}
