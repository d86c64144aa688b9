/*
 * Binds MedicalFootprintActivity's three count TextViews and its two click handlers, then returns
 * an unbinder that clears them. bind looks up each view by id and fails if the view is missing. It
 * casts the text fields into the activity and attaches debouncing listeners for the ignore and see
 * views. Those two views are kept in the unbinder so their listeners can be removed later. An
 * unbinder may be unbound only once.
 */
package com.health.patient.medicalfootprint.v;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.xinxiang.center.R;

public class MedicalFootprintActivity$$ViewBinder<T extends MedicalFootprintActivity> implements
    ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string names the field in the error raised when the id is absent from the
    // source.
    view = finder.findRequiredView(source, R.id.register, "field 'mRegister'");
    target.mRegister = finder.castView(view, R.id.register, "field 'mRegister'");
    view = finder.findRequiredView(source, R.id.inspect, "field 'mInspect'");
    target.mInspect = finder.castView(view, R.id.inspect, "field 'mInspect'");
    view = finder.findRequiredView(source, R.id.criterion, "field 'mCriterion'");
    target.mCriterion = finder.castView(view, R.id.criterion, "field 'mCriterion'");
    view = finder.findRequiredView(source, R.id.ignore, "method 'onIgnoreClick'");
    // The view is kept so unbind can detach this listener, which holds a reference to the activity
    // through target.
    unbinder.ignoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIgnoreClick();
      }
    });
    view = finder.findRequiredView(source, R.id.see, "method 'onSeeClick'");
    unbinder.seeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSeeClick();
      }
    });
    return unbinder;
  }

  /**
   * Overridable factory, so a subclass binder can return an unbinder that also clears its own
   * bindings.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends MedicalFootprintActivity> implements Unbinder {
    private T target;

    View ignoreView;

    View seeView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first call, so a second unbind fails here instead of clearing
      // already-cleared fields.
      if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(this.target);
      this.target = null;
    }

    protected void unbind(T target) {
      target.mRegister = null;
      target.mInspect = null;
      target.mCriterion = null;
      ignoreView.setOnClickListener(null);
      seeView.setOnClickListener(null);
    }
  }
}
