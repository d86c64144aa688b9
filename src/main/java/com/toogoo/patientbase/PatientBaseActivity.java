package com.toogoo.patientbase;

import android.app.Activity;
import android.app.ProgressDialog;

import butterknife.ButterKnife;

public class PatientBaseActivity extends Activity {

    private ProgressDialog mLoadingView;

    /**
     * Binds the subclass's @BindView fields and @OnClick handlers once setContentView has
     * installed the layout, before the subclass's own onContentChanged work.
     */
    @Override
    public void onContentChanged() {
        super.onContentChanged();
        ButterKnife.bind(this);
    }

    protected void showLoadingView() {
        if (mLoadingView == null) {
            mLoadingView = new ProgressDialog(this);
        }
        mLoadingView.show();
    }

    protected void dismissLoadingView() {
        if (mLoadingView != null) {
            mLoadingView.dismiss();
        }
    }
}
