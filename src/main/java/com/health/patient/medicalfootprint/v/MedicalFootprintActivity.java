/*
 * Shows three counts for one person, then offers to open that person's health record after
 * identity verification. When the layout is set, onContentChanged reads person_id from the intent
 * extras, creates the presenter and asks it for the counts. The presenter reports back through
 * showProgress, hideProgress and the success and failure callbacks. Tapping see starts
 * VerifyIdentityActivity with request code 1; if the same person_id comes back, the health record
 * opens. Tapping ignore, or receiving a non-OK result, closes the screen.
 */
package com.health.patient.medicalfootprint.v;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.health.patient.IntentUtils;
import com.health.patient.medicalfootprint.MedicalFootprintContract;
import com.health.patient.medicalfootprint.m.MedicalFootprint;
import com.health.patient.medicalfootprint.p.MedicalFootprintPresenterImpl;
import com.health.patient.verifyidentity.v.VerifyIdentityActivity;
import com.toogoo.patientbase.PatientBaseActivity;
import com.xinxiang.center.R;
import com.yht.util.Logger;
import com.yht.util.ToastUtil;

public class MedicalFootprintActivity extends PatientBaseActivity implements MedicalFootprintContract.MedicalFootprintView {

    private final static String TAG = MedicalFootprintActivity.class.getSimpleName();

    @BindView(R.id.register)
    TextView mRegister;

    @BindView(R.id.inspect)
    TextView mInspect;

    @BindView(R.id.criterion)
    TextView mCriterion;

    @OnClick(R.id.ignore)
    void onIgnoreClick() {
        finish();
    }

    @OnClick(R.id.see)
    void onSeeClick() {
        gotoVerifyIdentityActivity();
    }

    private MedicalFootprintContract.MedicalFootprintPresenter mPresenter;

    private String mPersonId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_medical_footprint);
    }

    @Override
    public void onContentChanged() {
        super.onContentChanged();
        // setContentView in onCreate triggers this callback, so loading starts once the layout is
        // in place. The order matters because getMedicalFootprint needs both mPersonId and
        // mPresenter set first.
        analysisBundle();
        initData();
        getMedicalFootprint();
    }

    @Override
    public void showProgress() {
        showLoadingView();
    }

    @Override
    public void hideProgress() {
        dismissLoadingView();
    }

    @Override
    public void getMedicalFootprintSuccess(MedicalFootprint medicalFootprint) {
        updateMedicalFootprint(medicalFootprint);
    }

    @Override
    public void getMedicalFootprintFailure(String error) {
        // The presenter's error string is shown unchanged in a toast.
        ToastUtil.getInstance(this).makeText(error);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any non-OK result closes the screen, whatever the request code.
        if (resultCode == Activity.RESULT_OK) {
            // Request code 1 is the identity verification started in gotoVerifyIdentityActivity()
            if (1 == requestCode) {
                gotoHealthRecordActivity(data);
            } else {
                super.onActivityResult(requestCode, resultCode, data);
            }
        } else {
            Logger.d(TAG, "resultCode=" + resultCode);
            finish();
        }
    }

    private void gotoHealthRecordActivity(Intent data) {
        // With no extras nothing happens and the screen stays open. With extras the screen always
        // finishes, and the health record opens only if the returned person_id is non-empty and
        // equals mPersonId.
        if (data != null && data.getExtras() != null) {
            String personId = data.getExtras().getString("person_id");
            if (!TextUtils.isEmpty(personId) && TextUtils.equals(mPersonId, personId)) {
                IntentUtils.gotoHealthRecordActivity(this, mPersonId);
            }
            finish();
        }
    }

    private void updateMedicalFootprint(MedicalFootprint medicalFootprint) {
        if (medicalFootprint != null) {
            String registerCount = medicalFootprint.getAppointment_count();
            // String.format puts the count into the localized template, and the same count string
            // is then located and coloured within the result.
            generateDisplayForTextView(mRegister, String.format(getString(R.string.dialog_item_register_count), registerCount), registerCount);

            String inspectCount = medicalFootprint.getJiancha_count();
            generateDisplayForTextView(mInspect, String.format(getString(R.string.dialog_item_inspect_count), inspectCount), inspectCount);

            String criterionCount = medicalFootprint.getJianyan_count();
            generateDisplayForTextView(mCriterion, String.format(getString(R.string.dialog_item_criterion_count), criterionCount), criterionCount);
        }
    }

    private void analysisBundle() {
        Bundle bundle = getIntent().getExtras();
        // Without extras the screen finishes and mPersonId stays null.
        if (bundle == null) {
            Logger.e(TAG, "bundle is null");
            finish();
            return;
        }
        mPersonId = bundle.getString("person_id");
    }

    private void initData() {
        mPresenter = new MedicalFootprintPresenterImpl(this, this);
    }

    private void getMedicalFootprint() {
        mPresenter.getMedicalFootprint(mPersonId);
    }

    private void generateDisplayForTextView(TextView textView, String totalContent, String markText) {
        // Empty text or an empty count leaves the TextView unchanged, for example when the
        // presenter returned no count.
        if (textView != null && !TextUtils.isEmpty(totalContent) && !TextUtils.isEmpty(markText)) {
            int useColor = Color.parseColor("#ed761c");
            // indexOf finds the first occurrence, so if the count's digits also appear earlier in
            // the template, that earlier spot is coloured. For example, total "Visits 3 times"
            // with mark "3" gives begin 7 and end 8.
            int begin = totalContent.indexOf(markText);
            int end = begin + markText.length();
            SpannableStringBuilder spannableStringBuilder = getSpannableStringBuilder(totalContent, begin, end, useColor);
            textView.setText(spannableStringBuilder);
        }
    }

    private SpannableStringBuilder getSpannableStringBuilder(String totalContent, int begin, int end, int color) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(totalContent);
        // With SPAN_EXCLUSIVE_INCLUSIVE, text inserted right after the count would take the
        // colour, but text inserted before it would not.
        spannableStringBuilder.setSpan(new ForegroundColorSpan(color), begin, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        return spannableStringBuilder;
    }

    private void gotoVerifyIdentityActivity() {
        Intent intent = new Intent(this, VerifyIdentityActivity.class);
        Bundle bd = new Bundle();
        bd.putString("person_id", mPersonId);
        intent.putExtras(bd);
        startActivityForResult(intent, 1);
    }

}
