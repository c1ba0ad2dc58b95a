/*
 * Binds views from a DriftingBoxActivity layout to fields on that activity and sends clicks on six
 * of them to its one onViewClick handler. The constructor looks up each view by resource id under
 * a root view and assigns it to the activity. For each clickable view it keeps its own reference
 * so that unbind can detach the listener later. unbind undoes the binding once; a second call
 * throws.
 */
package com.telrevio.zdj.ui.game;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrevio.zdj.R;

public class DriftingBoxActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; it is set to null by unbind, and that null marks the
   * binding as cleared.
   */
  private DriftingBoxActivity target;

  /**
   * Each of these six views has a click listener, and the reference is kept so unbind can remove
   * that listener even for views that have no field on the activity.
   */
  private View laoClickView;
  private View lqHbClickView;
  private View shenqingClickView;
  private View openByClickView;
  private View playExplainClickView;
  private View backClickView;

  public DriftingBoxActivity_ViewBinding(DriftingBoxActivity target) {
    // Uses the window's decor view as the root, so every id below must exist somewhere in the
    // activity's whole view tree once it has set its content.
    this(target, target.getWindow().getDecorView());
  }

  public DriftingBoxActivity_ViewBinding(final DriftingBoxActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is not found or the view is not of the given class,
    // so a layout change that drops or retypes a view fails here at bind time and not later on
    // use.
    target.ivBoxFu = Utils.findRequiredViewAsType(source, R.id.iv_box_fu, "field 'ivBoxFu'", ImageView.class);
    target.ivWangdou = Utils.findRequiredViewAsType(source, R.id.iv_wangdou, "field 'ivWangdou'", ImageView.class);
    target.relaBg = Utils.findRequiredViewAsType(source, R.id.rela_bg, "field 'relaBg'", RelativeLayout.class);
    target.tvHbRew = Utils.findRequiredViewAsType(source, R.id.tv_hb_rew, "field 'tvHbRew'", TextView.class);
    target.tvYsRew = Utils.findRequiredViewAsType(source, R.id.tv_ys_rew, "field 'tvYsRew'", TextView.class);
    // The view is looked up once and used both as the activity field and as a click source, so the
    // field and the listener point at the same view.
    view = Utils.findRequiredView(source, R.id.tv_lao, "field 'tvLao' and method 'onViewClick'");
    target.tvLao = Utils.castView(view, R.id.tv_lao, "field 'tvLao'", TextView.class);
    laoClickView = view;
    // All six listeners call the same onViewClick with the clicked view, so the activity must tell
    // them apart, for example by the view's id; the debouncing base class filters rapid repeat
    // clicks before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    target.tvNlRew = Utils.findRequiredViewAsType(source, R.id.tv_nl_rew, "field 'tvNlRew'", TextView.class);
    target.relaNoBaiyin = Utils.findRequiredViewAsType(source, R.id.rela_no_baiyin, "field 'relaNoBaiyin'", RelativeLayout.class);
    target.relaBaiyin = Utils.findRequiredViewAsType(source, R.id.rela_baiyin, "field 'relaBaiyin'", RelativeLayout.class);
    target.tvPassDay = Utils.findRequiredViewAsType(source, R.id.tv_pass_day, "field 'tvPassDay'", TextView.class);
    target.tvLoss = Utils.findRequiredViewAsType(source, R.id.tv_loss, "field 'tvLoss'", TextView.class);
    target.pbRew = Utils.findRequiredViewAsType(source, R.id.pb_rew, "field 'pbRew'", ProgressBar.class);
    target.tvPastdueHint = Utils.findRequiredViewAsType(source, R.id.tv_pastdue_hint, "field 'tvPastdueHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_lq_hb, "field 'tvLqHb' and method 'onViewClick'");
    target.tvLqHb = Utils.castView(view, R.id.tv_lq_hb, "field 'tvLqHb'", TextView.class);
    lqHbClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shenqing, "field 'tvShenqing' and method 'onViewClick'");
    target.tvShenqing = Utils.castView(view, R.id.tv_shenqing, "field 'tvShenqing'", TextView.class);
    shenqingClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_open_by, "field 'tvOpenBy' and method 'onViewClick'");
    target.tvOpenBy = Utils.castView(view, R.id.tv_open_by, "field 'tvOpenBy'", TextView.class);
    openByClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    target.tvExplain = Utils.findRequiredViewAsType(source, R.id.tv_explain, "field 'tvExplain'", TextView.class);
    target.tvBy = Utils.findRequiredViewAsType(source, R.id.tv_by, "field 'tvBy'", TextView.class);
    target.tvOpenBox = Utils.findRequiredViewAsType(source, R.id.tv_open_box, "field 'tvOpenBox'", TextView.class);
    target.tvPassDay2 = Utils.findRequiredViewAsType(source, R.id.tv_pass_day2, "field 'tvPassDay2'", TextView.class);
    // This view and the back icon get only a click listener; the activity has no field for them,
    // so this binding holds their only reference.
    view = Utils.findRequiredView(source, R.id.tv_play_explain, "method 'onViewClick'");
    playExplainClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClick'");
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    DriftingBoxActivity target = this.target;
    // Guards against calling unbind twice, since the click-view fields below would already be
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so the guard above already trips if this call is
    // repeated.
    this.target = null;

    target.ivBoxFu = null;
    target.ivWangdou = null;
    target.relaBg = null;
    target.tvHbRew = null;
    target.tvYsRew = null;
    target.tvLao = null;
    target.tvNlRew = null;
    target.relaNoBaiyin = null;
    target.relaBaiyin = null;
    target.tvPassDay = null;
    target.tvLoss = null;
    target.pbRew = null;
    target.tvPastdueHint = null;
    target.tvLqHb = null;
    target.tvShenqing = null;
    target.tvOpenBy = null;
    target.tvExplain = null;
    target.tvBy = null;
    target.tvOpenBox = null;
    target.tvPassDay2 = null;

    // Removing the listeners drops each anonymous listener's captured reference to the activity.
    laoClickView.setOnClickListener(null);
    laoClickView = null;
    lqHbClickView.setOnClickListener(null);
    lqHbClickView = null;
    shenqingClickView.setOnClickListener(null);
    shenqingClickView = null;
    openByClickView.setOnClickListener(null);
    openByClickView = null;
    playExplainClickView.setOnClickListener(null);
    playExplainClickView = null;
    backClickView.setOnClickListener(null);
    backClickView = null;
  }
}
