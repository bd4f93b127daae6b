/*
 * Binds the home screen layout to typed view references. inflate loads the layout, optionally adds
 * it to a parent, and passes the root to bind. bind looks up fourteen child views by resource ID
 * and hands them, with the root, to the private constructor. bind throws a NullPointerException
 * naming the first view it cannot find, so a returned binding has every field set.
 */
package com.evravik.huoyuanbao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evravik.huoyuanbao.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public final class FragmentHomeBinding implements ViewBinding {
  /**
   * Top-level view of the layout as passed to bind; getRoot returns it, and every other field was
   * found by searching under it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final LinearLayout constraintLayout;

  @NonNull
  public final ImageView ivTopBg;

  @NonNull
  public final LinearLayout llOrder;

  @NonNull
  public final LinearLayout llYou;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView recyclerViewYou;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ConstraintLayout topLayout;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvMyOrder;

  @NonNull
  public final TextView tvQuestion;

  @NonNull
  public final TextView tvScan;

  @NonNull
  public final TextView tvYou;

  /**
   * Private, so instances come only from bind, after each lookup has returned a non-null view.
   */
  private FragmentHomeBinding(@NonNull LinearLayout rootView, @NonNull Banner banner,
      @NonNull LinearLayout constraintLayout, @NonNull ImageView ivTopBg,
      @NonNull LinearLayout llOrder, @NonNull LinearLayout llYou,
      @NonNull RecyclerView recyclerView, @NonNull RecyclerView recyclerViewYou,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull ConstraintLayout topLayout,
      @NonNull TextView tvMore, @NonNull TextView tvMyOrder, @NonNull TextView tvQuestion,
      @NonNull TextView tvScan, @NonNull TextView tvYou) {
    this.rootView = rootView;
    this.banner = banner;
    this.constraintLayout = constraintLayout;
    this.ivTopBg = ivTopBg;
    this.llOrder = llOrder;
    this.llYou = llYou;
    this.recyclerView = recyclerView;
    this.recyclerViewYou = recyclerViewYou;
    this.refreshLayout = refreshLayout;
    this.topLayout = topLayout;
    this.tvMore = tvMore;
    this.tvMyOrder = tvMyOrder;
    this.tvQuestion = tvQuestion;
    this.tvScan = tvScan;
    this.tvYou = tvYou;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's XML layout parameters are not resolved against any
    // container; use the three-argument form when the parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation: with attach set, LayoutInflater returns the parent rather
    // than the layout root, and bind needs the root.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    // Attaching requires a non-null parent; the root is added only after inflation has finished.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Name of the first required view that could not be found
    String missingId;
    // Each step records the name before its lookup, so a break carries the name of the view that
    // failed. Lookups run in this fixed order and stop at the first miss: if the views for tvMore
    // and tvYou are both absent, the message names tvMore.
    missingId: {
      missingId = "banner";
      // findViewById is generic, so a view whose type differs from the declared one fails here
      // with ClassCastException rather than being reported as missing.
      Banner banner = rootView.findViewById(R.id.banner);
      if (banner == null) {
        break missingId;
      }

      missingId = "constraintLayout";
      LinearLayout constraintLayout = rootView.findViewById(R.id.constraintLayout);
      if (constraintLayout == null) {
        break missingId;
      }

      missingId = "ivTopBg";
      ImageView ivTopBg = rootView.findViewById(R.id.iv_top_bg);
      if (ivTopBg == null) {
        break missingId;
      }

      missingId = "llOrder";
      LinearLayout llOrder = rootView.findViewById(R.id.llOrder);
      if (llOrder == null) {
        break missingId;
      }

      missingId = "llYou";
      LinearLayout llYou = rootView.findViewById(R.id.llYou);
      if (llYou == null) {
        break missingId;
      }

      missingId = "recyclerView";
      RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
      if (recyclerView == null) {
        break missingId;
      }

      missingId = "recyclerViewYou";
      RecyclerView recyclerViewYou = rootView.findViewById(R.id.recyclerView_you);
      if (recyclerViewYou == null) {
        break missingId;
      }

      missingId = "refreshLayout";
      SmartRefreshLayout refreshLayout = rootView.findViewById(R.id.refresh_layout);
      if (refreshLayout == null) {
        break missingId;
      }

      missingId = "topLayout";
      ConstraintLayout topLayout = rootView.findViewById(R.id.top_layout);
      if (topLayout == null) {
        break missingId;
      }

      missingId = "tvMore";
      TextView tvMore = rootView.findViewById(R.id.tv_more);
      if (tvMore == null) {
        break missingId;
      }

      missingId = "tvMyOrder";
      TextView tvMyOrder = rootView.findViewById(R.id.tvMyOrder);
      if (tvMyOrder == null) {
        break missingId;
      }

      missingId = "tvQuestion";
      TextView tvQuestion = rootView.findViewById(R.id.tv_question);
      if (tvQuestion == null) {
        break missingId;
      }

      missingId = "tvScan";
      TextView tvScan = rootView.findViewById(R.id.tvScan);
      if (tvScan == null) {
        break missingId;
      }

      missingId = "tvYou";
      TextView tvYou = rootView.findViewById(R.id.tvYou);
      if (tvYou == null) {
        break missingId;
      }

      // The root is cast only after all lookups pass; a layout whose top-level view is not a
      // LinearLayout fails here with ClassCastException.
      return new FragmentHomeBinding((LinearLayout) rootView, banner, constraintLayout, ivTopBg,
          llOrder, llYou, recyclerView, recyclerViewYou, refreshLayout, topLayout, tvMore, tvMyOrder,
          tvQuestion, tvScan, tvYou);
    }
    // Reached only through a break, so missingId always holds the name set just before the failed
    // lookup.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
