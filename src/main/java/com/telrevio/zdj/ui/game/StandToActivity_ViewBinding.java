/*
 * Wires a StandToActivity to its layout by finding each required view by id and casting it into a
 * field of the activity. Eleven clickable views get a debouncing listener that passes the clicked
 * view to the activity's single handler onClickViewed, which must therefore tell the views apart
 * itself, for example by id. The binder keeps its own references to those clickable views so that
 * unbind can detach their listeners, including the three that have no field on the activity.
 * Construct it after the content view is set; unbind clears everything once and throws if called
 * again.
 */
package com.telrevio.zdj.ui.game;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.telrevio.zdj.R;

public class StandToActivity_ViewBinding implements Unbinder {
	private StandToActivity target;

	/**
	 * These are the views that carry a click listener, held here because unbind must reach them
	 * after the activity's fields are nulled; the last three have no activity field at all.
	 */
	private View strongHold1View;
	private View strongHold2View;
	private View strongHold3View;
	private View strongHold4View;
	private View strongHold5View;
	private View strongHold6View;
	private View btnAttackView;
	private View linearFuhuoView;
	private View ivHowplayView;
	private View relaShouView;
	private View ivBackView;

	/**
	 * Searches the whole window's decor view for every id.
	 */
	public StandToActivity_ViewBinding(StandToActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	/**
	 * target is final so the anonymous listeners below can capture it; they call the activity
	 * directly rather than through this.target, so each attached listener holds its own reference
	 * to the activity.
	 */
	public StandToActivity_ViewBinding(final StandToActivity target, View source) {
		this.target = target;

		target.relaMapBg = Utils.findRequiredViewAsType(source, R.id.rela_map_bg, "field 'relaMapBg'", RelativeLayout.class);
		View view;
		// Clickable views are first found as a plain View so the same reference can be cast into
		// the activity field and also kept for listener removal; the description string names both
		// field and method in the exception thrown if the id is missing.
		view = Utils.findRequiredView(source, R.id.linear_strongHold1, "field 'strongHold1' and method 'onClickViewed'");
		target.strongHold1 = Utils.castView(view, R.id.linear_strongHold1, "field 'strongHold1'", LinearLayout.class);
		strongHold1View = view;
		// DebouncingOnClickListener drops rapid repeat clicks, so a fast double tap on a
		// stronghold should reach onClickViewed only once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onClickViewed(clicked);
			}
		});
		view = Utils.findRequiredView(source, R.id.linear_strongHold2, "field 'strongHold2' and method 'onClickViewed'");
		target.strongHold2 = Utils.castView(view, R.id.linear_strongHold2, "field 'strongHold2'", LinearLayout.class);
		strongHold2View = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onClickViewed(clicked);
			}
		});
		view = Utils.findRequiredView(source, R.id.linear_strongHold3, "field 'strongHold3' and method 'onClickViewed'");
		target.strongHold3 = Utils.castView(view, R.id.linear_strongHold3, "field 'strongHold3'", LinearLayout.class);
		strongHold3View = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onClickViewed(clicked);
			}
		});
		view = Utils.findRequiredView(source, R.id.linear_strongHold4, "field 'strongHold4' and method 'onClickViewed'");
		target.strongHold4 = Utils.castView(view, R.id.linear_strongHold4, "field 'strongHold4'", LinearLayout.class);
		strongHold4View = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onClickViewed(clicked);
			}
		});
		view = Utils.findRequiredView(source, R.id.linear_strongHold5, "field 'strongHold5' and method 'onClickViewed'");
		target.strongHold5 = Utils.castView(view, R.id.linear_strongHold5, "field 'strongHold5'", LinearLayout.class);
		strongHold5View = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onClickViewed(clicked);
			}
		});
		view = Utils.findRequiredView(source, R.id.linear_strongHold6, "field 'strongHold6' and method 'onClickViewed'");
		target.strongHold6 = Utils.castView(view, R.id.linear_strongHold6, "field 'strongHold6'", LinearLayout.class);
		strongHold6View = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onClickViewed(clicked);
			}
		});
		// From here, display-only views are found and cast in one step and get no listener; a
		// missing id or a view of the wrong class fails with an exception naming the field.
		target.relaVs = Utils.findRequiredViewAsType(source, R.id.rela_vs, "field 'relaVs'", RelativeLayout.class);
		target.ivVillage1 = Utils.findRequiredViewAsType(source, R.id.iv_village1, "field 'ivVillage1'", ImageView.class);
		target.ivVillage2 = Utils.findRequiredViewAsType(source, R.id.iv_village2, "field 'ivVillage2'", ImageView.class);
		target.ivVillage3 = Utils.findRequiredViewAsType(source, R.id.iv_village3, "field 'ivVillage3'", ImageView.class);
		target.ivVillage4 = Utils.findRequiredViewAsType(source, R.id.iv_village4, "field 'ivVillage4'", ImageView.class);
		target.ivVillage5 = Utils.findRequiredViewAsType(source, R.id.iv_village5, "field 'ivVillage5'", ImageView.class);
		target.ivVillage6 = Utils.findRequiredViewAsType(source, R.id.iv_village6, "field 'ivVillage6'", ImageView.class);
		target.ivHead1 = Utils.findRequiredViewAsType(source, R.id.iv_head1, "field 'ivHead1'", RoundedImageView.class);
		target.ivHead2 = Utils.findRequiredViewAsType(source, R.id.iv_head2, "field 'ivHead2'", RoundedImageView.class);
		target.ivHead3 = Utils.findRequiredViewAsType(source, R.id.iv_head3, "field 'ivHead3'", RoundedImageView.class);
		target.ivHead4 = Utils.findRequiredViewAsType(source, R.id.iv_head4, "field 'ivHead4'", RoundedImageView.class);
		target.ivHead5 = Utils.findRequiredViewAsType(source, R.id.iv_head5, "field 'ivHead5'", RoundedImageView.class);
		target.ivHead6 = Utils.findRequiredViewAsType(source, R.id.iv_head6, "field 'ivHead6'", RoundedImageView.class);
		target.linearShou = Utils.findRequiredViewAsType(source, R.id.linea_shou, "field 'linearShou'", LinearLayout.class);
		// The attack button and the fuhuo layout are both fields and click sources, so each also
		// gets a binder reference for unbinding.
		view = Utils.findRequiredView(source, R.id.btn_attack, "field 'btnAttack' and method 'onClickViewed'");
		target.btnAttack = Utils.castView(view, R.id.btn_attack, "field 'btnAttack'", Button.class);
		btnAttackView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onClickViewed(clicked);
			}
		});
		view = Utils.findRequiredView(source, R.id.linear_fuhuo, "field 'linearFuhuo' and method 'onClickViewed'");
		target.linearFuhuo = Utils.castView(view, R.id.linear_fuhuo, "field 'linearFuhuo'", LinearLayout.class);
		linearFuhuoView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onClickViewed(clicked);
			}
		});
		// These ten labels and images are only bound, not listened to, so unbind needs no binder
		// reference for them, only the null assignments on the activity.
		target.tvMyStartNum = Utils.findRequiredViewAsType(source, R.id.tv_my_start_num, "field 'tvMyStartNum'", TextView.class);
		target.ivMyling = Utils.findRequiredViewAsType(source, R.id.iv_my_ling, "field 'ivMyling'", ImageView.class);
		target.tvMyName = Utils.findRequiredViewAsType(source, R.id.tv_my_name, "field 'tvMyName'", TextView.class);
		target.ivDilv = Utils.findRequiredViewAsType(source, R.id.iv_di_lv, "field 'ivDilv'", ImageView.class);
		target.ivDiling = Utils.findRequiredViewAsType(source, R.id.iv_di_ling, "field 'ivDiling'", ImageView.class);
		target.tvDiname = Utils.findRequiredViewAsType(source, R.id.tv_di_name, "field 'tvDiname'", TextView.class);
		target.tvDiStartNum = Utils.findRequiredViewAsType(source, R.id.tv_di_start_num, "field 'tvDiStartNum'", TextView.class);
		target.ivImg2 = Utils.findRequiredViewAsType(source, R.id.iv_img2, "field 'ivImg2'", ImageView.class);
		target.tvFuhuo = Utils.findRequiredViewAsType(source, R.id.tv_fuhuo, "field 'tvFuhuo'", TextView.class);
		target.ivMyLv = Utils.findRequiredViewAsType(source, R.id.iv_my_lv, "field 'ivMyLv'", ImageView.class);
		// From here the views are click-only: the activity has no field for them, so the binder's
		// stored reference is the only handle to their listener.
		view = Utils.findRequiredView(source, R.id.iv_howplay, "method 'onClickViewed'");
		ivHowplayView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onClickViewed(clicked);
			}
		});
		view = Utils.findRequiredView(source, R.id.rela_shou, "method 'onClickViewed'");
		relaShouView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onClickViewed(clicked);
			}
		});
		view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClickViewed'");
		ivBackView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onClickViewed(clicked);
			}
		});
	}

	@Override
	public void unbind() {
		StandToActivity target = this.target;
		// A second call finds target null and throws rather than touching fields that were already
		// cleared.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		// Each of the 33 activity fields set in the constructor is nulled, so the activity no
		// longer references views from its layout.
		target.relaMapBg = null;
		target.strongHold1 = null;
		target.strongHold2 = null;
		target.strongHold3 = null;
		target.strongHold4 = null;
		target.strongHold5 = null;
		target.strongHold6 = null;
		target.relaVs = null;
		target.ivVillage1 = null;
		target.ivVillage2 = null;
		target.ivVillage3 = null;
		target.ivVillage4 = null;
		target.ivVillage5 = null;
		target.ivVillage6 = null;
		target.ivHead1 = null;
		target.ivHead2 = null;
		target.ivHead3 = null;
		target.ivHead4 = null;
		target.ivHead5 = null;
		target.ivHead6 = null;
		target.linearShou = null;
		target.btnAttack = null;
		target.linearFuhuo = null;
		target.tvMyStartNum = null;
		target.ivMyling = null;
		target.tvMyName = null;
		target.ivDilv = null;
		target.ivDiling = null;
		target.tvDiname = null;
		target.tvDiStartNum = null;
		target.ivImg2 = null;
		target.tvFuhuo = null;
		target.ivMyLv = null;

		// Listeners are removed through the binder's references rather than the activity's fields,
		// which are already null; after this, a click on any of the eleven views no longer reaches
		// onClickViewed.
		strongHold1View.setOnClickListener(null);
		strongHold1View = null;
		strongHold2View.setOnClickListener(null);
		strongHold2View = null;
		strongHold3View.setOnClickListener(null);
		strongHold3View = null;
		strongHold4View.setOnClickListener(null);
		strongHold4View = null;
		strongHold5View.setOnClickListener(null);
		strongHold5View = null;
		strongHold6View.setOnClickListener(null);
		strongHold6View = null;
		btnAttackView.setOnClickListener(null);
		btnAttackView = null;
		linearFuhuoView.setOnClickListener(null);
		linearFuhuoView = null;
		// The three click-only views are detached the same way; without this their listeners would
		// keep holding the captured activity.
		ivHowplayView.setOnClickListener(null);
		ivHowplayView = null;
		relaShouView.setOnClickListener(null);
		relaShouView = null;
		ivBackView.setOnClickListener(null);
		ivBackView = null;
	}
}
