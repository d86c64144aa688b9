/*
 * A LinearLayout header that shows the user's avatar, name, membership icon and phone number, or a
 * "click to login" prompt. After inflation it binds its child views and shows the logged-out
 * state. Callers then pass patient data to refreshUI, which shows the details only when the data
 * is non-null and the current user's login has not expired. Avatar taps go to a Callback set
 * through setCallback: updateAvatar when logged in, gotoLogin otherwise. With no callback set, a
 * tap is only logged.
 */
package com.health.patient.tabmine;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.common.base.Strings;
import com.health.im.AppSharedPreferencesHelper;
import com.health.patient.IntentUtils;
import com.peachvalley.utils.ImageUtils;
import com.toogoo.patientbase.bean.PatientInfoModel;
import com.xinxiang.center.R;
import com.yht.util.Logger;

public class UserInfoView extends LinearLayout {

    /**
     * Taken from the runtime class, so a subclass logs under its own name.
     */
    private final String TAG = getClass().getSimpleName();

    @BindView(R.id.user_avatar_iv)
    ImageView userAvatarIv;

    @BindView(R.id.user_name_tv)
    TextView userNameTv;

    @BindView(R.id.membership_icon_iv) // 会员等级图标
    ImageView membershipIconIv;


    @BindView(R.id.user_telephone_tv)
    TextView userTelephoneTv;


    /**
     * Delegates to the attribute constructor with null attributes.
     */
    public UserInfoView(Context context) {
        this(context, null);
    }


    public UserInfoView(Context context,  @Nullable AttributeSet attrs) {
        super(context, attrs);
    }


    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Binding must wait until inflation has finished, because the child views do not exist
        // before then.
        ButterKnife.bind(this);
        

        // Starts in the logged-out state until real patient data is passed in.
        refreshUI(null);
    }


    public void refreshUI(PatientInfoModel patientInfo) {

        // Null data shows the login prompt even when the login is still valid.
        if (patientInfo == null) {
            Logger.i(TAG, "PatientInfoModel is null!");

            showLogOutUI();

        } else if (hasLogged()) {
            showUserInfoUI(patientInfo);

        } else {  // 退出登录或其他
            showLogOutUI();

        }
    }


    /**
     * The avatar is not reset here, so whatever image it showed before stays in place.
     */
    private void showLogOutUI() {
        userNameTv.setVisibility(VISIBLE);  // 显示登录提示

        membershipIconIv.setVisibility(GONE);        // 隐藏 会员等级图标
        userTelephoneTv.setVisibility(GONE);    // 隐藏 手机号

        userNameTv.setText(R.string.click_to_login);
    }


    private void showUserInfoUI(PatientInfoModel patientInfo) {

        // Each field below is hidden when its value is null or empty, instead of being shown
        // blank.
        loadHeaderImage(userAvatarIv, patientInfo.getAvatar());

        //    用户姓名
        if (Strings.isNullOrEmpty(patientInfo.getName())) {
            userNameTv.setVisibility(GONE);
        } else {
            userNameTv.setVisibility(VISIBLE);
            userNameTv.setText(patientInfo.getName());
        }

        //    联系电话  userTelephoneTv
        if (Strings.isNullOrEmpty(patientInfo.getMobile())) {
            userTelephoneTv.setVisibility(GONE);
        } else {
            userTelephoneTv.setVisibility(VISIBLE);
            // The number is formatted through the mobile_label string resource, which takes it as
            // an argument.
            userTelephoneTv.setText(getContext().getString(R.string.mobile_label, patientInfo.getMobile()));
        }

        //    会员等级图标
        setMembershipIconIv(membershipIconIv, patientInfo.getMemberShipLevUrl());
    }



    // 头像适配
    private void loadHeaderImage(ImageView imageView, String imgUrl) {

        if (Strings.isNullOrEmpty(imgUrl)) {
            // A missing URL shows the default avatar drawable.
            imageView.setImageResource(com.toogoo.appbase.R.drawable.pro_default_160);

        } else {
            // 没改变过就不再重新加载
            if (Strings.isNullOrEmpty((String) imageView.getTag())
                    || !imageView.getTag().equals(imgUrl)) {

                // Reached only when the view's tag is empty or differs from the URL, so an
                // unchanged URL skips the reload. The radius is half the header size; for example,
                // a 160px dimension gives an 80px radius, which makes the image round.
                int roundSize = getContext().getResources().getDimensionPixelSize(R.dimen.round_header_size) / 2;

                ImageUtils.setRoundAvatar(imgUrl, imageView, com.toogoo.appbase.R.drawable.pro_default_160, roundSize);
            }
        }
    }


    private void setMembershipIconIv(ImageView imageView, String imgUrl) {

        // With no icon URL the membership icon is hidden.
        if (Strings.isNullOrEmpty(imgUrl)) {
            imageView.setVisibility(GONE);

        } else {
            imageView.setVisibility(VISIBLE);

            ImageUtils.setHospitalImage(imgUrl, imageView);
        }
    }




    /**
     * Counts as logged in when the login stored for the uid from shared preferences has not
     * expired.
     */
    private boolean hasLogged() {
        // 当前用户的登录未过期算已登录
        return !IntentUtils.isLoginExpired(
                getContext(),
                AppSharedPreferencesHelper.getCurrentUid());
    }


    @OnClick(R.id.user_avatar_iv)
    public void onUserAvatarClick() {

        // The login state is checked again on every tap, not cached from refreshUI, so a tap
        // reflects the current state.
        if (hasLogged()) {
            if (callback == null) {
                Logger.e(TAG, "callback is null!");
            } else {
                callback.updateAvatar();
            }

        } else { // 未登录
            if (callback == null) {
                Logger.e(TAG, "callback is null!");
            } else {
                callback.gotoLogin();
            }
        }
    }


    /**
     * May stay null; onUserAvatarClick then logs an error and does nothing.
     */
    private Callback callback;

    public void setCallback(Callback callback) {
        this.callback = callback;
    }


    /**
     * Implemented by the host screen to handle avatar taps in the two login states.
     */
    public interface Callback {
        void updateAvatar();

        void gotoLogin();
    }
}
