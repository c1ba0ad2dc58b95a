/*
 * Wires the views of CaiCatActivity's layout into its fields and sends every clickable one to the
 * single onViewClicked handler, which tells them apart by the View it receives. The constructor
 * does all lookups and listener registration in one pass, and unbind reverses both by nulling the
 * activity's fields and detaching each listener. Every clickable view is also kept in a private
 * field of this class, because unbind needs it even when the activity holds no field for it.
 * Binding must come first, and unbind may run only once.
 */
package com.telrevio.zdj.ui.game;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrevio.zdj.R;

public class CaiCatActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, which is how a second unbind is detected.
   */
  private CaiCatActivity target;

  /**
   * Clickable views kept only so unbind can detach their listeners; for views whose description
   * names only a method, these are the sole references held.
   */
  private View viewIvBack;
  private View viewLinearLookInfo;
  private View viewRelaHeimao;
  private View viewRelaYlDetail;
  private View viewRelaFenmao;
  private View viewLinearYaobtn;
  private View viewRelaHongmao;
  private View viewRelaLanmao;
  private View viewRelaLvmao;
  private View viewLinearWanfa;
  private View viewTvCatUpgrade;
  private View viewTvMyRecord;
  private View viewTvKjRecord;
  private View viewTvDouUpgrade;
  private View viewTvDrawReward;

  /**
   * Binds against the whole window by using its decor view as the root, so the activity's layout
   * must already be set before this runs.
   */
  public CaiCatActivity_ViewBinding(CaiCatActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup searches source by id and throws if the view is missing or of another class; the
   * quoted text only names the field or method in that error. Every view listed here must
   * therefore exist in the layout, or binding fails as a whole.
   */
  public CaiCatActivity_ViewBinding(final CaiCatActivity target, View source) {
    this.target = target;

    View view;
    // A view that is both a field and a click target is found once, cast to the field's type,
    // stored, and then given its listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    // The debouncing base drops any further click on any debounced view until the main thread has
    // run the re-enable it posts, so a rapid double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_record, "field 'tvMyRecord' and method 'onViewClicked'");
    target.tvMyRecord = Utils.castView(view, R.id.tv_my_record, "field 'tvMyRecord'", TextView.class);
    viewTvMyRecord = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The id tv_kj_record fills the field tvKjReward; unbind clears that same field name, so the
    // two places must change together.
    view = Utils.findRequiredView(source, R.id.tv_kj_record, "field 'tvKjReward' and method 'onViewClicked'");
    target.tvKjReward = Utils.castView(view, R.id.tv_kj_record, "field 'tvKjReward'", TextView.class);
    viewTvKjRecord = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views are found and cast in one call with no listener, so unbind only nulls
    // their fields.
    target.tvLv = Utils.findRequiredViewAsType(source, R.id.tv_lv, "field 'tvLv'", TextView.class);
    target.tvMyDounum = Utils.findRequiredViewAsType(source, R.id.tv_my_dounum, "field 'tvMyDounum'", TextView.class);
    target.tvQuanNum = Utils.findRequiredViewAsType(source, R.id.tv_quan_num, "field 'tvQuanNum'", TextView.class);
    target.tvAllQuan = Utils.findRequiredViewAsType(source, R.id.tv_all_quan, "field 'tvAllQuan'", TextView.class);
    // The layout id MyProgressbar fills the field progressBar.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.MyProgressbar, "field 'progressBar'", ProgressBar.class);
    target.tvString = Utils.findRequiredViewAsType(source, R.id.tv_string, "field 'tvString'", TextView.class);
    target.tvBarText = Utils.findRequiredViewAsType(source, R.id.tv_bar_text, "field 'tvBarText'", TextView.class);
    target.tvQi = Utils.findRequiredViewAsType(source, R.id.tv_qi, "field 'tvQi'", TextView.class);
    target.tvCatQi = Utils.findRequiredViewAsType(source, R.id.tv_cat_qi, "field 'tvCatQi'", TextView.class);
    target.tvBaifenbi = Utils.findRequiredViewAsType(source, R.id.tv_baifenbi, "field 'tvBaifenbi'", TextView.class);
    target.tvRewardQuan = Utils.findRequiredViewAsType(source, R.id.tv_reward_quan, "field 'tvRewardQuan'", TextView.class);
    target.linearMyCat = Utils.findRequiredViewAsType(source, R.id.linear_mycat, "field 'linearMyCat'", LinearLayout.class);
    target.tvGetReward = Utils.findRequiredViewAsType(source, R.id.tv_get_reward, "field 'tvGetReward'", TextView.class);
    // relaYlDetail is both shown and clicked, so it gets a field and a listener.
    view = Utils.findRequiredView(source, R.id.rela_yl_detail, "field 'relaYlDetail' and method 'onViewClicked'");
    target.relaYlDetail = Utils.castView(view, R.id.rela_yl_detail, "field 'relaYlDetail'", RelativeLayout.class);
    viewRelaYlDetail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivMyCat = Utils.findRequiredViewAsType(source, R.id.iv_my_cat, "field 'ivMyCat'", ImageView.class);
    target.ivImgCat = Utils.findRequiredViewAsType(source, R.id.iv_img_cat, "field 'ivImgCat'", ImageView.class);
    target.tvMyCatName = Utils.findRequiredViewAsType(source, R.id.tv_my_cat_name, "field 'tvMyCatName'", TextView.class);
    // From here on the views are click-only: the activity has no field for them, and onViewClicked
    // sees them only as its View argument.
    view = Utils.findRequiredView(source, R.id.linear_look_info, "method 'onViewClicked'");
    viewLinearLookInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rela_heimao, "method 'onViewClicked'");
    viewRelaHeimao = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rela_fenmao, "method 'onViewClicked'");
    viewRelaFenmao = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_yaobtn, "method 'onViewClicked'");
    viewLinearYaobtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rela_hongmao, "method 'onViewClicked'");
    viewRelaHongmao = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rela_lanmao, "method 'onViewClicked'");
    viewRelaLanmao = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rela_lvmao, "method 'onViewClicked'");
    viewRelaLvmao = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_wanfa, "method 'onViewClicked'");
    viewLinearWanfa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cat_upgrade, "method 'onViewClicked'");
    viewTvCatUpgrade = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dou_upgrade, "method 'onViewClicked'");
    viewTvDouUpgrade = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_draw_reward, "method 'onViewClicked'");
    viewTvDrawReward = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears every field the constructor set, then detaches and drops each listener view, so the
   * activity no longer reaches views of a finished layout and those views no longer reach the
   * activity.
   */
  @Override
  public void unbind() {
    CaiCatActivity target = this.target;
    // A second call finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the binding counts as released even though the rest of the method works on
    // the local copy.
    this.target = null;

    target.ivBack = null;
    target.tvMyRecord = null;
    target.tvKjReward = null;
    target.tvLv = null;
    target.tvMyDounum = null;
    target.tvQuanNum = null;
    target.tvAllQuan = null;
    target.progressBar = null;
    target.tvString = null;
    target.tvBarText = null;
    target.tvQi = null;
    target.tvCatQi = null;
    target.tvBaifenbi = null;
    target.tvRewardQuan = null;
    target.linearMyCat = null;
    target.tvGetReward = null;
    target.relaYlDetail = null;
    target.ivMyCat = null;
    target.ivImgCat = null;
    target.tvMyCatName = null;

    // Each listener is removed before its reference is dropped; nulling the field alone would
    // leave the view holding a listener that still refers to the activity.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewLinearLookInfo.setOnClickListener(null);
    viewLinearLookInfo = null;
    viewRelaHeimao.setOnClickListener(null);
    viewRelaHeimao = null;
    viewRelaYlDetail.setOnClickListener(null);
    viewRelaYlDetail = null;
    viewRelaFenmao.setOnClickListener(null);
    viewRelaFenmao = null;
    viewLinearYaobtn.setOnClickListener(null);
    viewLinearYaobtn = null;
    viewRelaHongmao.setOnClickListener(null);
    viewRelaHongmao = null;
    viewRelaLanmao.setOnClickListener(null);
    viewRelaLanmao = null;
    viewRelaLvmao.setOnClickListener(null);
    viewRelaLvmao = null;
    viewLinearWanfa.setOnClickListener(null);
    viewLinearWanfa = null;
    viewTvCatUpgrade.setOnClickListener(null);
    viewTvCatUpgrade = null;
    viewTvMyRecord.setOnClickListener(null);
    viewTvMyRecord = null;
    viewTvKjRecord.setOnClickListener(null);
    viewTvKjRecord = null;
    viewTvDouUpgrade.setOnClickListener(null);
    viewTvDouUpgrade = null;
    viewTvDrawReward.setOnClickListener(null);
    viewTvDrawReward = null;
  }
}
