/*
 * Links the view to the server: getMedicalFootprint shows progress and sends the request with this
 * presenter as listener, and each reply hides progress before the view gets either the parsed
 * counts or the error text.
 */
package com.health.patient.medicalfootprint.p;

import android.content.Context;

import com.google.gson.Gson;
import com.health.patient.medicalfootprint.MedicalFootprintContract;
import com.health.patient.medicalfootprint.m.MedicalFootprint;
import com.health.patient.medicalfootprint.m.MedicalFootprintDataSource;
import com.yht.http.HttpRequestListener;

public class MedicalFootprintPresenterImpl implements MedicalFootprintContract.MedicalFootprintPresenter, HttpRequestListener {

    private final MedicalFootprintContract.MedicalFootprintView mView;

    private final MedicalFootprintDataSource mDataSource;

    public MedicalFootprintPresenterImpl(Context context, MedicalFootprintContract.MedicalFootprintView view) {
        mView = view;
        mDataSource = new MedicalFootprintDataSource(context);
    }

    @Override
    public void getMedicalFootprint(String personId) {
        mView.showProgress();
        mDataSource.getMedicalFootprint(personId, this);
    }

    @Override
    public void onSuccess(String data) {
        mView.hideProgress();
        // Gson reads numbers into the String fields, so {"appointment_count":2} makes
        // getAppointment_count() return "2"; a missing key leaves its field null.
        mView.getMedicalFootprintSuccess(new Gson().fromJson(data, MedicalFootprint.class));
    }

    @Override
    public void onError(String error) {
        mView.hideProgress();
        mView.getMedicalFootprintFailure(error);
    }
}
