package com.health.patient.medicalfootprint.m;

/**
 * A person's records counted by kind: appointments, examinations (jiancha) and lab tests (jianyan).
 */
public class MedicalFootprint {

    private String appointment_count;
    private String jiancha_count;
    private String jianyan_count;

    public String getAppointment_count() {
        return appointment_count;
    }

    public String getJiancha_count() {
        return jiancha_count;
    }

    public String getJianyan_count() {
        return jianyan_count;
    }
}
