/*
 * Binds the four view fields of a UserInfoView to child views looked up by resource id in the
 * source, and sends avatar clicks to the target's onUserAvatarClick. bind returns an unbinder that
 * later removes that click listener and nulls the four fields. The unbinder can be used once; a
 * second unbind call throws.
 */
package com.health.patient.tabmine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.xinxiang.center.R;

public class UserInfoView$$ViewBinder<T extends UserInfoView> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created first so it can keep the avatar view it will later need to detach
    // the listener from.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The text passed with each lookup names the field, and for the avatar also the method, that
    // the view is meant for.
    view = finder.findRequiredView(source, R.id.user_avatar_iv, "field 'userAvatarIv' and method 'onUserAvatarClick'");
    target.userAvatarIv = finder.castView(view, R.id.user_avatar_iv, "field 'userAvatarIv'");
    // Kept on the unbinder so unbind can reach the view directly instead of going through the
    // target's field.
    unbinder.userAvatarView = view;
    // The debouncing listener filters rapid repeat taps, so a quick double tap does not call
    // onUserAvatarClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUserAvatarClick();
      }
    });
    view = finder.findRequiredView(source, R.id.user_name_tv, "field 'userNameTv'");
    target.userNameTv = finder.castView(view, R.id.user_name_tv, "field 'userNameTv'");
    view = finder.findRequiredView(source, R.id.membership_icon_iv, "field 'membershipIconIv'");
    target.membershipIconIv = finder.castView(view, R.id.membership_icon_iv, "field 'membershipIconIv'");
    view = finder.findRequiredView(source, R.id.user_telephone_tv, "field 'userTelephoneTv'");
    target.userTelephoneTv = finder.castView(view, R.id.user_telephone_tv, "field 'userTelephoneTv'");
    return unbinder;
  }

  /**
   * Protected factory hook that lets a subclass supply its own unbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends UserInfoView> implements Unbinder {
    private T target;

    View userAvatarView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, so any later call throws instead of running
      // again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      // The listener is cleared first, so the view no longer holds a reference back to the target.
      userAvatarView.setOnClickListener(null);
      target.userAvatarIv = null;
      target.userNameTv = null;
      target.membershipIconIv = null;
      target.userTelephoneTv = null;
    }
  }
}
