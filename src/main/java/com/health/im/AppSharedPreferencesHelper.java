package com.health.im;

import android.content.Context;
import android.content.SharedPreferences;

import com.toogoo.patientbase.PatientBaseApplication;

/**
 * The current login, as the login saves it: "uid" and "token" in the preferences file "app".
 */
public class AppSharedPreferencesHelper {

    private static SharedPreferences getPreferences() {
        return PatientBaseApplication.getInstance().getSharedPreferences("app", Context.MODE_PRIVATE);
    }

    public static String getCurrentUid() {
        return getPreferences().getString("uid", "");
    }

    public static String getCurrentUserToken() {
        return getPreferences().getString("token", "");
    }
}
