/*
 * ButterKnife binding for UpLoadV3Activity, the upload screen with time, weights, people, count
 * and photo fields. The constructor finds each view from the source by id and casts it into the
 * activity's field. It also routes clicks on iv_back, tv_commit and rl_time to the activity's one
 * onClick. unbind clears the fields and listeners. The one-argument form searches the window's
 * decor view, so setContentView must already have run.
 */
package com.evravik.huoyuanbao.uiNew;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evravik.huoyuanbao.R;

public class UpLoadV3Activity_ViewBinding implements Unbinder {
  private UpLoadV3Activity target;

  /**
   * These three hold the clickable views only so unbind can remove their listeners; the other
   * views need no extra reference.
   */
  private View ivBackView;

  private View tvCommitView;

  private View rlTimeView;

  public UpLoadV3Activity_ViewBinding(UpLoadV3Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UpLoadV3Activity_ViewBinding(final UpLoadV3Activity target, View source) {
    this.target = target;

    View view;
    // A required lookup: if the layout lacks iv_back, binding throws IllegalStateException, and
    // the message names the field and the method.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // Debounced: after one click, further clicks are ignored until the main looper has run, so a
    // double tap gives one onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // findRequiredViewAsType both finds and casts, so a view of another class under this id fails
    // at bind time.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    // etMao, etPi, etPeople, etPeopleCode and etNum are EditTexts; the binding only hands them to
    // the activity and reads nothing from them.
    target.etMao = Utils.findRequiredViewAsType(source, R.id.et_mao, "field 'etMao'", EditText.class);
    target.etPi = Utils.findRequiredViewAsType(source, R.id.et_pi, "field 'etPi'", EditText.class);
    target.etPeople = Utils.findRequiredViewAsType(source, R.id.et_people, "field 'etPeople'", EditText.class);
    target.etPeopleCode = Utils.findRequiredViewAsType(source, R.id.et_people_code, "field 'etPeopleCode'", EditText.class);
    target.rvPhoto = Utils.findRequiredViewAsType(source, R.id.rv_photo, "field 'rvPhoto'", RecyclerView.class);
    target.etNum = Utils.findRequiredViewAsType(source, R.id.et_num, "field 'etNum'", EditText.class);
    // The commit button goes to the same onClick as the others, so onClick must tell it apart from
    // back and time by view id.
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onClick'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    tvCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvName02 = Utils.findRequiredViewAsType(source, R.id.tv_name02, "field 'tvName02'", TextView.class);
    target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tvUnit'", TextView.class);
    target.tvPhoto = Utils.findRequiredViewAsType(source, R.id.tv_photo, "field 'tvPhoto'", TextView.class);
    target.tvPhotoInfo = Utils.findRequiredViewAsType(source, R.id.tv_photo_info, "field 'tvPhotoInfo'", TextView.class);
    // llCarrier and ivXing02 are bound as plain fields with no listener; any showing or hiding of
    // them is up to the activity.
    target.llCarrier = Utils.findRequiredViewAsType(source, R.id.ll_carrier, "field 'llCarrier'", LinearLayout.class);
    target.ivXing02 = Utils.findRequiredViewAsType(source, R.id.iv_xing02, "field 'ivXing02'", ImageView.class);
    // rl_time has a click but no field, so the activity only meets it as the view passed to
    // onClick.
    view = Utils.findRequiredView(source, R.id.rl_time, "method 'onClick'");
    // Stored only for unbind, since the activity keeps no field for it.
    rlTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UpLoadV3Activity target = this.target;
    // Calling unbind twice throws, which points to a lifecycle that releases the binding more than
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropped before the fields are cleared, so this binding no longer reaches the activity even
    // while unbind is running.
    this.target = null;

    // Nulling every bound field keeps the activity from holding views of a layout it is done with.
    target.ivBack = null;
    target.tvTitle = null;
    target.tvTime = null;
    target.etMao = null;
    target.etPi = null;
    target.etPeople = null;
    target.etPeopleCode = null;
    target.rvPhoto = null;
    target.etNum = null;
    target.tvCommit = null;
    target.tvName = null;
    target.tvName02 = null;
    target.tvUnit = null;
    target.tvPhoto = null;
    target.tvPhotoInfo = null;
    target.llCarrier = null;
    target.ivXing02 = null;

    // Taking the listeners off ends their reference to the activity, which each one keeps in order
    // to call onClick.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
    rlTimeView.setOnClickListener(null);
    rlTimeView = null;
  }
}
