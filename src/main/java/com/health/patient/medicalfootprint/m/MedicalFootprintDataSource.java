/*
 * Asks the server for a person's counts by kind through the getMedicalFootprint call, with
 * person_id as its one parameter; MedicalFootprintPresenterImpl parses the reply.
 */
package com.health.patient.medicalfootprint.m;

import android.content.Context;

import com.health.patient.hospitalizationbills.hospitalbillv3.dagger.base.BaseDataSource;
import com.yht.http.HttpRequestListener;

import java.util.Collections;

public class MedicalFootprintDataSource extends BaseDataSource {

    public MedicalFootprintDataSource(Context ctx) {
        super(ctx);
    }

    public void getMedicalFootprint(String personId, HttpRequestListener listener) {
        sendRequest("getMedicalFootprint", Collections.singletonMap("person_id", personId), listener);
    }
}
