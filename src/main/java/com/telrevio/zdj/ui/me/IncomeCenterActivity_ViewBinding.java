/*
 * Connects IncomeCenterActivity's annotated fields to the views of its layout and routes clicks on
 * five views to its onViewClicked, and unbind undoes both. The constructor looks up each id in the
 * source view and casts it to the field's type; the one-argument constructor uses the activity
 * window's decor view as that source. Click listeners are DebouncingOnClickListener instances, and
 * each clickable view is kept in a field so unbind can detach its listener. unbind works once: it
 * clears target, so a second call throws IllegalStateException.
 */
package com.telrevio.zdj.ui.me;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.telrevio.zdj.R;

public class IncomeCenterActivity_ViewBinding implements Unbinder {
  private IncomeCenterActivity target;

  /**
   * Held only so unbind can remove their click listeners; tv_yue is also a bound field, the other
   * four are click targets only.
   */
  private View tvYueView;
  private View tvDaiQesView;
  private View tvDaoQesView;
  private View llKanbanView;
  private View tvOnWithdrawView;

  /**
   * Uses the whole window as the lookup root, so every id must be in the activity's content view.
   */
  public IncomeCenterActivity_ViewBinding(IncomeCenterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public IncomeCenterActivity_ViewBinding(final IncomeCenterActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup that finds no view or the wrong type fails at once; the quoted description
    // names the field in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.commonTitle = Utils.findRequiredViewAsType(source, R.id.commonTitle, "field 'commonTitle'", TextView.class);
    target.tvLeiji = Utils.findRequiredViewAsType(source, R.id.tv_leiji, "field 'tvLeiji'", TextView.class);
    // tv_yue is both a field and a click target, so it is found once with findRequiredView, then
    // cast for the field and given a listener.
    view = Utils.findRequiredView(source, R.id.tv_yue, "field 'tvYue' and method 'onViewClicked'");
    target.tvYue = Utils.castView(view, R.id.tv_yue, "field 'tvYue'", TextView.class);
    tvYueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvYidao = Utils.findRequiredViewAsType(source, R.id.tv_yidao, "field 'tvYidao'", TextView.class);
    target.tvDaiDao = Utils.findRequiredViewAsType(source, R.id.tv_daidao, "field 'tvDaiDao'", TextView.class);
    target.tvDayIncome = Utils.findRequiredViewAsType(source, R.id.tv_day_income, "field 'tvDayIncome'", TextView.class);
    target.tvTodayIncome = Utils.findRequiredViewAsType(source, R.id.tv_today_income, "field 'tvTodayIncome'", TextView.class);
    target.tvMonthIncome = Utils.findRequiredViewAsType(source, R.id.tv_month_income, "field 'tvMonthIncome'", TextView.class);
    target.tvLastMonthIncome = Utils.findRequiredViewAsType(source, R.id.tv_last_month_income, "field 'tvLastMonthIncome'", TextView.class);
    target.rbToday = Utils.findRequiredViewAsType(source, R.id.rb_today, "field 'rbToday'", RadioButton.class);
    target.rbYesday = Utils.findRequiredViewAsType(source, R.id.rb_yestoday, "field 'rbYesday'", RadioButton.class);
    target.rbSevenDay = Utils.findRequiredViewAsType(source, R.id.rb_sevenday, "field 'rbSevenDay'", RadioButton.class);
    target.rbMonth = Utils.findRequiredViewAsType(source, R.id.rb_month, "field 'rbMonth'", RadioButton.class);
    target.rbYear = Utils.findRequiredViewAsType(source, R.id.rb_year, "field 'rbYear'", RadioButton.class);
    target.rbMenu = Utils.findRequiredViewAsType(source, R.id.rg_menu, "field 'rbMenu'", RadioGroup.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_record, "field 'recyclerView'", RecyclerView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    target.tvYouDay = Utils.findRequiredViewAsType(source, R.id.tv_you_day, "field 'tvYouDay'", TextView.class);
    target.tvYouToday = Utils.findRequiredViewAsType(source, R.id.tv_you_today, "field 'tvYouToday'", TextView.class);
    target.tvTuanDay = Utils.findRequiredViewAsType(source, R.id.tv_tuan_day, "field 'tvTuanDay'", TextView.class);
    target.tvTuanToday = Utils.findRequiredViewAsType(source, R.id.tv_tuan_today, "field 'tvTuanToday'", TextView.class);
    // These ids have no field, so the view is found only to attach the listener and is kept solely
    // for unbind.
    view = Utils.findRequiredView(source, R.id.tv_dai_qes, "method 'onViewClicked'");
    tvDaiQesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dao_qes, "method 'onViewClicked'");
    tvDaoQesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_kanban, "method 'onViewClicked'");
    llKanbanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_on_withdraw, "method 'onViewClicked'");
    tvOnWithdrawView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    IncomeCenterActivity target = this.target;
    // Guards against a second unbind, since target is set to null below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields makes the activity's refreshLayout null checks skip their work for
    // replies that arrive after unbind.
    target.toolbar = null;
    target.commonTitle = null;
    target.tvLeiji = null;
    target.tvYue = null;
    target.tvYidao = null;
    target.tvDaiDao = null;
    target.tvDayIncome = null;
    target.tvTodayIncome = null;
    target.tvMonthIncome = null;
    target.tvLastMonthIncome = null;
    target.rbToday = null;
    target.rbYesday = null;
    target.rbSevenDay = null;
    target.rbMonth = null;
    target.rbYear = null;
    target.rbMenu = null;
    target.refreshLayout = null;
    target.recyclerView = null;
    target.tvEmpty = null;
    target.tvYouDay = null;
    target.tvYouToday = null;
    target.tvTuanDay = null;
    target.tvTuanToday = null;

    // Listeners are removed so the views no longer hold a callback that reaches the activity.
    tvYueView.setOnClickListener(null);
    tvYueView = null;
    tvDaiQesView.setOnClickListener(null);
    tvDaiQesView = null;
    tvDaoQesView.setOnClickListener(null);
    tvDaoQesView = null;
    llKanbanView.setOnClickListener(null);
    llKanbanView = null;
    tvOnWithdrawView.setOnClickListener(null);
    tvOnWithdrawView = null;
  }
}
