package com.yht.http;

public interface HttpRequestListener {

    /** The reply's data, as JSON. */
    void onSuccess(String data);

    void onError(String error);
}
