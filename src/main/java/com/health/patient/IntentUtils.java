package com.health.patient;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.health.im.AppSharedPreferencesHelper;
import com.health.patient.healthrecord.HealthRecordActivity;

public class IntentUtils {

    public static void gotoHealthRecordActivity(Context context, String personId) {
        context.startActivity(new Intent(context, HealthRecordActivity.class).putExtra("person_id", personId));
    }

    /**
     * A login no longer holds once there is no uid, or no saved token for the current login.
     */
    public static boolean isLoginExpired(Context context, String uid) {
        return TextUtils.isEmpty(uid) || TextUtils.isEmpty(AppSharedPreferencesHelper.getCurrentUserToken());
    }
}
