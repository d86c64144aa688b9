/*
 * Wraps one server call, getHealthRecord, whose only parameter is the person id; the reply goes
 * straight to the given listener.
 */
package com.health.patient.healthrecord;

import android.content.Context;

import com.health.patient.hospitalizationbills.hospitalbillv3.dagger.base.BaseDataSource;
import com.yht.http.HttpRequestListener;

import java.util.Collections;

public class HealthRecordDataSource extends BaseDataSource {

    public HealthRecordDataSource(Context ctx) {
        super(ctx);
    }

    /** The reply's data is the person's records: [{"date":...,"kind":...,"item":...}]. */
    public void getHealthRecord(String personId, HttpRequestListener listener) {
        // singletonMap gives a one-entry map and accepts a null id.
        sendRequest("getHealthRecord", Collections.singletonMap("person_id", personId), listener);
    }
}
