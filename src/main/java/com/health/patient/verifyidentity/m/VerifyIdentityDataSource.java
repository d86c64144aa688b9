package com.health.patient.verifyidentity.m;

import android.content.Context;

import com.health.patient.hospitalizationbills.hospitalbillv3.dagger.base.BaseDataSource;
import com.yht.http.HttpRequestListener;

import java.util.Collections;

public class VerifyIdentityDataSource extends BaseDataSource {

    public VerifyIdentityDataSource(Context ctx) {
        super(ctx);
    }

    /** The reply's data is the person id that the ID-card number belongs to. */
    public void verifyIdentity(String idCard, HttpRequestListener listener) {
        sendRequest("verifyIdentity", Collections.singletonMap("id_card", idCard), listener);
    }
}
