/*
 * Binds the views of the distribution detail screen to fields of a DistributionDetailActivity and
 * sends clicks on its two action views to that activity's onClick. The constructor looks up each
 * view by id under a root view and stores it in the matching field of the target. It also keeps
 * the two clickable views so that unbind can remove their listeners. unbind clears every field and
 * listener, and it can run only once per binding.
 */
package com.jalnoria.propertyproject.ui.inspection.detail;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnoria.propertyproject.R;
import com.jalnoria.propertyproject.widge.SwitchButton;

/**
 * Holds the target activity until unbind; a null target means the bindings are already cleared.
 */
public class DistributionDetailActivity_ViewBinding implements Unbinder {
  private DistributionDetailActivity target;

  /**
   * The view whose listener calls target.onClick for the deal action, kept so unbind can remove
   * that listener.
   */
  private View dealTvClickView;

  /**
   * The view whose listener calls target.onClick for the confirm action, cleared in unbind the
   * same way as dealTvClickView.
   */
  private View isOkDealTvClickView;

  /**
   * Uses the activity window's decor view as the root, so the layout must already be set when this
   * runs.
   */
  @UiThread
  public DistributionDetailActivity_ViewBinding(DistributionDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Must run on the UI thread; each required lookup fails if its id is missing under source, so no
   * bound field is left null.
   */
  @UiThread
  public DistributionDetailActivity_ViewBinding(final DistributionDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup both finds the view by id and checks that it has the expected type; the quoted
    // name appears in the error if either step fails.
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.activity_distribution_detail_content, "field 'contentTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.activity_distribution_detail_time, "field 'timeTv'", TextView.class);
    target.communityTv = Utils.findRequiredViewAsType(source, R.id.activity_distribution_detail_community, "field 'communityTv'", TextView.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.include_distribution_et, "field 'editText'", EditText.class);
    target.dealEtSize = Utils.findRequiredViewAsType(source, R.id.include_distribution_size, "field 'dealEtSize'", TextView.class);
    target.dealRecyclerView = Utils.findRequiredViewAsType(source, R.id.layout_up_image_rv, "field 'dealRecyclerView'", RecyclerView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.activity_distribution_detail_rv, "field 'mRecyclerView'", RecyclerView.class);
    // Two-step lookup: the untyped view is needed for the click listener and the cast view for the
    // field, since this id has both.
    view = Utils.findRequiredView(source, R.id.activity_distribution_detail_deal, "field 'dealTv' and method 'onClick'");
    target.dealTv = Utils.castView(view, R.id.activity_distribution_detail_deal, "field 'dealTv'", TextView.class);
    // Stored before the listener is attached so unbind can later detach it.
    dealTvClickView = view;
    // DebouncingOnClickListener filters quick repeat taps, so a double tap calls target.onClick
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.upImageText = Utils.findRequiredViewAsType(source, R.id.layout_up_image_tv, "field 'upImageText'", TextView.class);
    target.upImageRl = Utils.findRequiredViewAsType(source, R.id.layout_up_image_rl, "field 'upImageRl'", RelativeLayout.class);
    target.dealContentsLL = Utils.findRequiredViewAsType(source, R.id.include_distribution_ll, "field 'dealContentsLL'", LinearLayout.class);
    target.okDealContents = Utils.findRequiredViewAsType(source, R.id.include_distribution_deal_ll, "field 'okDealContents'", LinearLayout.class);
    target.reasonLL = Utils.findRequiredViewAsType(source, R.id.include_distribution_deal_ll2, "field 'reasonLL'", LinearLayout.class);
    target.reasonEt = Utils.findRequiredViewAsType(source, R.id.include_distribution_deal_et, "field 'reasonEt'", EditText.class);
    target.reasonSizeTv = Utils.findRequiredViewAsType(source, R.id.include_distribution_deal_size, "field 'reasonSizeTv'", TextView.class);
    target.dealRv = Utils.findRequiredViewAsType(source, R.id.include_distribution_deal_rv, "field 'dealRv'", RecyclerView.class);
    target.okDealContentsTv = Utils.findRequiredViewAsType(source, R.id.include_distribution_deal_contents, "field 'okDealContentsTv'", TextView.class);
    target.switchButton = Utils.findRequiredViewAsType(source, R.id.include_distribution_deal_sb, "field 'switchButton'", SwitchButton.class);
    // Same pattern as the deal view; both listeners go to the same onClick, which tells them apart
    // by the clicked view.
    view = Utils.findRequiredView(source, R.id.include_distribution_deal_ok, "field 'isOkDealTv' and method 'onClick'");
    target.isOkDealTv = Utils.castView(view, R.id.include_distribution_deal_ok, "field 'isOkDealTv'", TextView.class);
    isOkDealTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.isOkDealRl = Utils.findRequiredViewAsType(source, R.id.include_distribution_deal_rl, "field 'isOkDealRl'", RelativeLayout.class);
  }

  /**
   * Subclasses that override this must call super so the fields and listeners here still get
   * cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    DistributionDetailActivity target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the guard above trips on any later call.
    this.target = null;

    target.contentTv = null;
    target.timeTv = null;
    target.communityTv = null;
    target.editText = null;
    target.dealEtSize = null;
    target.dealRecyclerView = null;
    target.mRecyclerView = null;
    target.dealTv = null;
    target.upImageText = null;
    target.upImageRl = null;
    target.dealContentsLL = null;
    target.okDealContents = null;
    target.reasonLL = null;
    target.reasonEt = null;
    target.reasonSizeTv = null;
    target.dealRv = null;
    target.okDealContentsTv = null;
    target.switchButton = null;
    target.isOkDealTv = null;
    target.isOkDealRl = null;

    // Detaching the listeners drops their references to the activity, so views that outlive the
    // screen do not keep it in memory.
    dealTvClickView.setOnClickListener(null);
    dealTvClickView = null;
    isOkDealTvClickView.setOnClickListener(null);
    isOkDealTvClickView = null;
  }
}
