/*
 * Checks an ID-card number with the server: a confirm tap trims the field and, if anything is
 * left, sends it with this activity as listener; success closes the screen with the result, and an
 * error keeps it open with a toast.
 */
package com.health.patient.verifyidentity.v;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import com.google.gson.Gson;
import com.health.patient.verifyidentity.m.VerifyIdentityDataSource;
import com.toogoo.patientbase.PatientBaseActivity;
import com.xinxiang.center.R;
import com.yht.http.HttpRequestListener;
import com.yht.util.ToastUtil;

/**
 * Asks the server whose ID-card number was entered and returns RESULT_OK with that "person_id".
 */
public class VerifyIdentityActivity extends PatientBaseActivity implements HttpRequestListener {

    private EditText mIdCard;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verify_identity);
        mIdCard = findViewById(R.id.id_card);
        findViewById(R.id.confirm).setOnClickListener(v -> verifyIdentity());
    }

    private void verifyIdentity() {
        String idCard = mIdCard.getText().toString().trim();
        // A blank or whitespace-only entry only shows a toast; no request goes out.
        if (TextUtils.isEmpty(idCard)) {
            ToastUtil.getInstance(this).makeText(getString(R.string.id_card_empty));
            return;
        }
        showLoadingView();
        new VerifyIdentityDataSource(this).verifyIdentity(idCard, this);
    }

    @Override
    public void onSuccess(String data) {
        dismissLoadingView();
        // The data arrives as JSON text, so a person id comes with its quotes, as "p1"; Gson
        // strips them to p1.
        setResult(RESULT_OK, new Intent().putExtra("person_id", new Gson().fromJson(data, String.class)));
        finish();
    }

    @Override
    public void onError(String error) {
        dismissLoadingView();
        ToastUtil.getInstance(this).makeText(error);
    }
}
