/*
 * Connects AddBankCardActivity's annotated fields to views found by id, and routes clicks on the
 * back icon, the submit text and the bank text to target.onClick. unbind undoes this by nulling
 * the fields and listeners, and it may run only once.
 */
package com.evravik.huoyuanbao.uiNew;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evravik.huoyuanbao.R;

public class AddBankCardActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a second unbind sees null and throws.
   */
  private AddBankCardActivity target;

  /**
   * The three clickable views are kept so unbind can remove their listeners after the target's
   * fields are nulled.
   */
  private View ivBackView;

  private View tvAddView;

  private View tvBankView;

  /**
   * Uses the activity's decor view as the root for every id lookup.
   */
  public AddBankCardActivity_ViewBinding(AddBankCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddBankCardActivity_ViewBinding(final AddBankCardActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from the layout; the description string only serves the error
    // message.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap does not start
    // two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etBankName = Utils.findRequiredViewAsType(source, R.id.et_bank_name, "field 'etBankName'", EditText.class);
    target.etBankId = Utils.findRequiredViewAsType(source, R.id.et_bank_id, "field 'etBankId'", EditText.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_add, "field 'tvAdd' and method 'onClick'");
    target.tvAdd = Utils.castView(view, R.id.tv_add, "field 'tvAdd'", TextView.class);
    tvAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etVerifyPhone = Utils.findRequiredViewAsType(source, R.id.et_verify_phone, "field 'etVerifyPhone'", EditText.class);
    target.etVerifyCode = Utils.findRequiredViewAsType(source, R.id.et_verify_code, "field 'etVerifyCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_bank, "field 'tvBank' and method 'onClick'");
    target.tvBank = Utils.castView(view, R.id.tv_bank, "field 'tvBank'", TextView.class);
    tvBankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etBankCode = Utils.findRequiredViewAsType(source, R.id.et_bank_code, "field 'etBankCode'", EditText.class);
  }

  @Override
  public void unbind() {
    AddBankCardActivity target = this.target;
    // Prevents a double unbind from failing later with a NullPointerException on the cleared
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.etBankName = null;
    target.etBankId = null;
    target.etName = null;
    target.etPhone = null;
    target.tvAdd = null;
    target.tvTitle = null;
    target.etVerifyPhone = null;
    target.etVerifyCode = null;
    target.tvBank = null;
    target.etBankCode = null;

    // The anonymous listeners hold the activity, so removing them lets the views stop referring to
    // it.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvAddView.setOnClickListener(null);
    tvAddView = null;
    tvBankView.setOnClickListener(null);
    tvBankView = null;
  }
}
