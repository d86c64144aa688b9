/*
 * Keeps the running application in a static field set in onCreate, so getInstance returns null
 * until then.
 */
package com.toogoo.patientbase;

import android.app.Application;

public class PatientBaseApplication extends Application {

    private static PatientBaseApplication sInstance;

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
    }

    public static PatientBaseApplication getInstance() {
        return sInstance;
    }
}
