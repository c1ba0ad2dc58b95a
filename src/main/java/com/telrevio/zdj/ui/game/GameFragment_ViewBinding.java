/*
 * Wires a GameFragment to its inflated layout. The constructor looks up each view by resource id
 * inside the given root view and stores it in a field of the fragment. It attaches click listeners
 * that all funnel into the fragment's single onViewClick handler. Views that take clicks are also
 * kept in this object's own fields, so unbind can later detach their listeners. Binding must
 * happen after the layout is inflated, and unbind may run only once; it nulls the fragment's view
 * fields and the listener references.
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

import com.makeramen.roundedimageview.RoundedImageView;
import com.telrevio.zdj.R;
import com.telrevio.zdj.view.CustomView;
import com.telrevio.zdj.view.XGridView;

public class GameFragment_ViewBinding implements Unbinder {
    /**
     * The fragment being bound; unbind sets it to null, and that null is also the marker that the
     * bindings were already cleared.
     */
    private GameFragment target;

    /**
     * Views that received a click listener, kept so unbind can call setOnClickListener(null) on
     * each; fifteen in all, four of which (shou, howPlay, rank, visualHoom) are not stored on the
     * fragment and are reachable only through these fields.
     */
    private View gatherClickView;
    private View drawRewardClickView;
    private View caidanClickView;
    private View exchangeClickView;
    private View funtingClickView;
    private View fightClickView;
    private View technicalClickView;
    private View driftingClickView;
    private View villageClickView;
    private View tongjiClickView;
    private View zcCatClickView;
    private View shouClickView;
    private View howPlayClickView;
    private View rankClickView;
    private View visualHoomClickView;

    /**
     * Takes the fragment and the root view of its inflated layout, unlike the activity bindings
     * below, which derive the root from the window's decor view. Every lookup is required: a
     * missing id makes the Utils call throw, and the description string such as "field 'cellGrid'"
     * names the member in that error.
     */
    public GameFragment_ViewBinding(final GameFragment target, View source) {
        this.target = target;

        // Scratch holder reused for each view that needs both a field and a listener; every such
        // lookup overwrites it, so each listener is attached before the next findRequiredView.
        View view;
        // findRequiredViewAsType finds and casts in one step; if the view under month_grid is not
        // an XGridView, the type check throws instead of leaving a wrongly typed field.
        target.cellGrid = Utils.findRequiredViewAsType(source, R.id.month_grid, "field 'cellGrid'", XGridView.class);
        target.ivFigure1 = Utils.findRequiredViewAsType(source, R.id.iv_figure1, "field \'ivFigure1\'", ImageView.class);
        target.ivFigure2 = Utils.findRequiredViewAsType(source, R.id.iv_figure2, "field \'ivFigure2\'", ImageView.class);
        // Views with clicks are found untyped first, then castView narrows the same instance for
        // the field, so the field and the listener's view are one object.
        view = Utils.findRequiredView(source, R.id.gather_line, "field 'gather' and method 'onViewClick'");
        target.gather = Utils.castView(view, R.id.gather_line, "field 'gather'", LinearLayout.class);
        // Remembered here rather than read back from target.gather, because unbind nulls the
        // fragment fields before it detaches the listeners.
        gatherClickView = view;
        // The debouncing listener forwards to doClick only when it is enabled; a second click, on
        // this or any other debounced view, that arrives before the re-enable posted to the main
        // thread has run is dropped.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every listener in this class calls the same handler with the clicked view, so
                // onViewClick can tell the fifteen sources apart only from v itself.
                target.onViewClick(v);
            }
        });
        target.pbRole1 = Utils.findRequiredViewAsType(source, R.id.pb_role1, "field \'pbRole1\'", ProgressBar.class);
        target.pbRole2 = Utils.findRequiredViewAsType(source, R.id.pb_role2, "field \'pbRole2\'", ProgressBar.class);
        target.customHH = Utils.findRequiredViewAsType(source, R.id.custom_hh, "field \'customHH\'", CustomView.class);
        target.gameBg = Utils.findRequiredViewAsType(source, R.id.relative_game, "field \'gameBg\'", RelativeLayout.class);
        target.customGk = Utils.findRequiredViewAsType(source, R.id.custom_guanka, "field \'customGk\'", CustomView.class);
        target.tvLeave = Utils.findRequiredViewAsType(source, R.id.tv_leave, "field \'tvLeave\'", TextView.class);
        target.tvEnergy = Utils.findRequiredViewAsType(source, R.id.tv_energy, "field \'tvEnergy\'", TextView.class);
        target.tvMiaoAdd = Utils.findRequiredViewAsType(source, R.id.tv_miao_add, "field \'tvMiaoAdd\'", TextView.class);
        target.pbLv = Utils.findRequiredViewAsType(source, R.id.pb_lv, "field \'pbLv\'", ProgressBar.class);
        target.ivPlaceHolder = Utils.findRequiredViewAsType(source, R.id.iv_placeholder, "field \'ivPlaceHolder\'", ImageView.class);
        target.ivNext = Utils.findRequiredViewAsType(source, R.id.iv_next, "field \'ivNext\'", ImageView.class);
        target.ivRun = Utils.findRequiredViewAsType(source, R.id.iv_run, "field \'ivRun\'", ImageView.class);
        target.relaNext = Utils.findRequiredViewAsType(source, R.id.rela_next, "field \'relaNext\'", RelativeLayout.class);
        target.tvPmd = Utils.findRequiredViewAsType(source, R.id.tv_pmd, "field \'tvPmd\'", TextView.class);
        // Same find, cast, remember and listen sequence as gather; the pattern repeats for each
        // clickable view that also has a field.
        view = Utils.findRequiredView(source, R.id.tv_draw_reward, "field 'tvDrawReward' and method 'onViewClick'");
        target.tvDrawReward = Utils.castView(view, R.id.tv_draw_reward, "field 'tvDrawReward'", TextView.class);
        drawRewardClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        target.ivPlaceholder1 = Utils.findRequiredViewAsType(source, R.id.iv_placeholder1, "field \'ivPlaceholder1\'", ImageView.class);
        target.head = Utils.findRequiredViewAsType(source, R.id.head, "field \'head\'", RoundedImageView.class);
        target.linearRole1 = Utils.findRequiredViewAsType(source, R.id.linear_role1, "field \'linearRole1\'", LinearLayout.class);
        target.tvRoleLv1 = Utils.findRequiredViewAsType(source, R.id.tv_role_lv1, "field \'tvRoleLv1\'", TextView.class);
        target.tvRoleBar1 = Utils.findRequiredViewAsType(source, R.id.tv_role_bar1, "field \'tvRoleBar1\'", TextView.class);
        target.linearRole2 = Utils.findRequiredViewAsType(source, R.id.linear_role2, "field \'linearRole2\'", LinearLayout.class);
        target.tvRoleLv2 = Utils.findRequiredViewAsType(source, R.id.tv_role_lv2, "field \'tvRoleLv2\'", TextView.class);
        target.tvRoleBar2 = Utils.findRequiredViewAsType(source, R.id.tv_role_bar2, "field \'tvRoleBar2\'", TextView.class);
        // The field name ivTenchnicalGif and the id iv_technical_gif are spelled differently; the
        // lookup uses only the id, and the string only labels errors.
        target.ivTenchnicalGif = Utils.findRequiredViewAsType(source, R.id.iv_technical_gif, "field \'ivTenchnicalGif\'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.iv_caidan, "field 'ivCaidan' and method 'onViewClick'");
        target.ivCaidan = Utils.castView(view, R.id.iv_caidan, "field 'ivCaidan'", ImageView.class);
        caidanClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        target.tvFightNum = Utils.findRequiredViewAsType(source, R.id.tv_fight_num, "field \'tvFightNum\'", TextView.class);
        target.relaBaoji = Utils.findRequiredViewAsType(source, R.id.relative_baoji, "field \'relaBaoji\'", RelativeLayout.class);
        target.customBj = Utils.findRequiredViewAsType(source, R.id.custom_bj, "field \'customBj\'", CustomView.class);
        target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field \'ivBg\'", ImageView.class);
        target.ivHuntingGif = Utils.findRequiredViewAsType(source, R.id.iv_hunting_gif, "field \'ivHuntingGif\'", ImageView.class);
        target.imgBg = Utils.findRequiredViewAsType(source, R.id.img_bg, "field 'imgBg'", ImageView.class);
        target.relaHead = Utils.findRequiredViewAsType(source, R.id.rela_head, "field \'relaHead\'", RelativeLayout.class);
        target.image = Utils.findRequiredViewAsType(source, R.id.image, "field \'image\'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.rela_exchange, "field 'relaExchange' and method 'onViewClick'");
        target.relaExchange = Utils.castView(view, R.id.rela_exchange, "field 'relaExchange'", RelativeLayout.class);
        exchangeClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        target.relaUser = Utils.findRequiredViewAsType(source, R.id.rela_user, "field \'relaUser\'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.rela_funting, "field 'relaFunting' and method 'onViewClick'");
        target.relaFunting = Utils.castView(view, R.id.rela_funting, "field 'relaFunting'", RelativeLayout.class);
        funtingClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rela_fight, "field 'relaFight' and method 'onViewClick'");
        target.relaFight = Utils.castView(view, R.id.rela_fight, "field 'relaFight'", RelativeLayout.class);
        fightClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rela_technical, "field 'relaTechnical' and method 'onViewClick'");
        target.relaTechnical = Utils.castView(view, R.id.rela_technical, "field 'relaTechnical'", RelativeLayout.class);
        technicalClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        // The child containers bound here are plain fields with no listener; only the
        // rela_funting, rela_fight and rela_technical views above take clicks.
        target.relaFuntingChild = Utils.findRequiredViewAsType(source, R.id.rela_funting_child, "field \'relaFuntingChild\'", RelativeLayout.class);
        target.relaGn = Utils.findRequiredViewAsType(source, R.id.rela_gn, "field \'relaGn\'", RelativeLayout.class);
        target.relaFightChild = Utils.findRequiredViewAsType(source, R.id.rela_fight_child, "field \'relaFightChild\'", RelativeLayout.class);
        target.relaTechnicalChild = Utils.findRequiredViewAsType(source, R.id.rela_technical_child, "field \'relaTechnicalChild\'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.rela_drifting, "field 'relaDrifting' and method 'onViewClick'");
        target.relaDrifting = Utils.castView(view, R.id.rela_drifting, "field 'relaDrifting'", RelativeLayout.class);
        driftingClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rela_village, "field 'relaVillage' and method 'onViewClick'");
        target.relaVillage = Utils.castView(view, R.id.rela_village, "field 'relaVillage'", RelativeLayout.class);
        villageClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        target.ivCunluoGif = Utils.findRequiredViewAsType(source, R.id.iv_cunluo_gif, "field \'ivCunluoGif\'", ImageView.class);
        target.relaDh = Utils.findRequiredViewAsType(source, R.id.rela_dh, "field \'relaDh\'", RelativeLayout.class);
        // The field ivMyDog is bound from id iv_my_gou; only the id has to match the layout.
        target.ivMyDog = Utils.findRequiredViewAsType(source, R.id.iv_my_gou, "field \'ivMyDog\'", ImageView.class);
        target.relaShouChild = Utils.findRequiredViewAsType(source, R.id.rela_shou_child, "field \'relaShouChild\'", RelativeLayout.class);
        target.pbCaiCat = Utils.findRequiredViewAsType(source, R.id.pb_caicat, "field \'pbCaiCat\'", ProgressBar.class);
        view = Utils.findRequiredView(source, R.id.tv_tongji, "field 'tvTongji' and method 'onViewClick'");
        target.tvTongji = Utils.castView(view, R.id.tv_tongji, "field 'tvTongji'", TextView.class);
        tongjiClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_zccat, "field 'tvZcCat' and method 'onViewClick'");
        target.tvZcCat = Utils.castView(view, R.id.tv_zccat, "field 'tvZcCat'", TextView.class);
        zcCatClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        // This view and the three after it get a listener but no fragment field, so their
        // description names only the method, and a click is the only way the fragment sees them.
        view = Utils.findRequiredView(source, R.id.rela_shou, "method 'onViewClick'");
        shouClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_how_play, "method 'onViewClick'");
        howPlayClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_rank, "method 'onViewClick'");
        rankClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        // Last of the fifteen listeners; unbind detaches all of them in the same order they were
        // attached here.
        view = Utils.findRequiredView(source, R.id.tv_visual_hoom, "method 'onViewClick'");
        visualHoomClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
    }

    /**
     * Releases the bindings in two phases. First every view field on the fragment is nulled, then
     * each remembered click view has its listener removed and its reference dropped. A second call
     * finds this.target already null and throws IllegalStateException, so each binding is unbound
     * exactly once.
     */
    @Override
    public void unbind() {
        GameFragment target = this.target;
        if(target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Cleared before anything else, so any repeat call takes the throwing branch even if a
            // later step here did not complete.
            this.target = null;
            // Drops the fragment's references to its views; after unbind, the fragment must not
            // read these fields.
            target.cellGrid = null;
            target.ivFigure1 = null;
            target.ivFigure2 = null;
            target.gather = null;
            target.pbRole1 = null;
            target.pbRole2 = null;
            target.customHH = null;
            target.gameBg = null;
            target.customGk = null;
            target.tvLeave = null;
            target.tvEnergy = null;
            target.tvMiaoAdd = null;
            target.pbLv = null;
            target.ivPlaceHolder = null;
            target.ivNext = null;
            target.ivRun = null;
            target.relaNext = null;
            target.tvPmd = null;
            target.tvDrawReward = null;
            target.ivPlaceholder1 = null;
            target.head = null;
            target.linearRole1 = null;
            target.tvRoleLv1 = null;
            target.tvRoleBar1 = null;
            target.linearRole2 = null;
            target.tvRoleLv2 = null;
            target.tvRoleBar2 = null;
            target.ivTenchnicalGif = null;
            target.ivCaidan = null;
            target.tvFightNum = null;
            target.relaBaoji = null;
            target.customBj = null;
            target.ivBg = null;
            target.ivHuntingGif = null;
            target.imgBg = null;
            target.relaHead = null;
            target.image = null;
            target.relaExchange = null;
            target.relaUser = null;
            target.relaFunting = null;
            target.relaFight = null;
            target.relaTechnical = null;
            target.relaFuntingChild = null;
            target.relaGn = null;
            target.relaFightChild = null;
            target.relaTechnicalChild = null;
            target.relaDrifting = null;
            target.relaVillage = null;
            target.ivCunluoGif = null;
            target.relaDh = null;
            target.ivMyDog = null;
            target.relaShouChild = null;
            target.pbCaiCat = null;
            target.tvTongji = null;
            target.tvZcCat = null;
            // Removing the listener drops the anonymous listener, which captured target; without
            // this, a view still alive elsewhere could call onViewClick on an unbound fragment.
            gatherClickView .setOnClickListener(null);
            gatherClickView = null;
            drawRewardClickView .setOnClickListener(null);
            drawRewardClickView = null;
            caidanClickView .setOnClickListener(null);
            caidanClickView = null;
            exchangeClickView .setOnClickListener(null);
            exchangeClickView = null;
            funtingClickView .setOnClickListener(null);
            funtingClickView = null;
            fightClickView .setOnClickListener(null);
            fightClickView = null;
            technicalClickView .setOnClickListener(null);
            technicalClickView = null;
            driftingClickView .setOnClickListener(null);
            driftingClickView = null;
            villageClickView .setOnClickListener(null);
            villageClickView = null;
            tongjiClickView .setOnClickListener(null);
            tongjiClickView = null;
            zcCatClickView .setOnClickListener(null);
            zcCatClickView = null;
            shouClickView .setOnClickListener(null);
            shouClickView = null;
            howPlayClickView .setOnClickListener(null);
            howPlayClickView = null;
            rankClickView .setOnClickListener(null);
            rankClickView = null;
            visualHoomClickView .setOnClickListener(null);
            visualHoomClickView = null;
        }
    }
}
