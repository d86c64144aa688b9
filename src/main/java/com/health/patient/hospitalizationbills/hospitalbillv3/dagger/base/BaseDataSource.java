/*
 * Base for HTTP data sources. Subclasses call sendRequest with a method name and a parameter map;
 * it registers the listener, then posts the call asynchronously with the current user's token.
 * Requests go to the host from SystemFunction plus "api", and the method name is carried under the
 * "func" key.
 */
package com.health.patient.hospitalizationbills.hospitalbillv3.dagger.base;

import android.content.Context;

import com.health.im.AppSharedPreferencesHelper;
import com.yht.http.HttpRequestListener;
import com.yht.http.HttpRequestUtil;
import com.yht.util.SystemFunction;

import java.util.Map;

public class BaseDataSource extends HttpRequestUtil {

    private static final String URL_METHOD_KEY = "func";
    private static final String PROTOCOL_KEY_PARAMS = "params";

    protected BaseDataSource(Context ctx) {
        super(ctx);
    }

    @Override
    public String getBaseUrl() {
        // "api" is appended directly, so any separating slash must come from the host string.
        return SystemFunction.getToogooHost() + "api";
    }

    @Override
    protected String getMethodKey() {
        return URL_METHOD_KEY;
    }

    private void encodeParamMap(Map paramMap) {
        // Parameters are currently sent without any encoding.
    }

    protected void sendRequest(String method, Map paramMap, HttpRequestListener httpRequestListener) {
        // The listener is set before the post begins, so this request's response is delivered to
        // it.
        setRequestCallBack(httpRequestListener);
        encodeParamMap(paramMap);
        doAsyncRequestPost(method, AppSharedPreferencesHelper.getCurrentUserToken(), paramMap);
    }
    
}
