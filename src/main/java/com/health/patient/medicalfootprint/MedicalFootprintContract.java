/*
 * The presenter is asked for a person's counts; the view gets progress calls around either the
 * parsed counts or an error message.
 */
package com.health.patient.medicalfootprint;

import com.health.patient.medicalfootprint.m.MedicalFootprint;

public interface MedicalFootprintContract {

    interface MedicalFootprintView {
        void showProgress();

        void hideProgress();

        void getMedicalFootprintSuccess(MedicalFootprint medicalFootprint);

        void getMedicalFootprintFailure(String error);
    }

    interface MedicalFootprintPresenter {
        void getMedicalFootprint(String personId);
    }
}
