/*
 * Shows a full-screen list of beasts and, after the user confirms in a hint dialog, reports the
 * picked beast's id and position to the listener. initDialog creates the RecyclerView, so setData
 * must be called after it. setData gives each call a new adapter.
 */
package com.telrevio.zdj.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telrevio.zdj.R;
import com.telrevio.zdj.base.BaseDialog;
import com.telrevio.zdj.listener.HintDialogListener;
import com.telrevio.zdj.listener.SummonBeastListener;
import com.telrevio.zdj.ui.game.adapter.ShouListAdapter;
import com.telrevio.zdj.ui.game.bean.AllShouBean;

import java.util.ArrayList;
import java.util.List;

public class SummonBeastDialog extends BaseDialog {

    /**
     * May be null, in which case a confirmed pick does nothing besides closing the hint.
     */
    private SummonBeastListener mListener;
    private RecyclerView recyclerView;
    private List<AllShouBean> allShouBeanList = new ArrayList<>();

    public SummonBeastDialog(Context context,SummonBeastListener listener) {
        super(context);
        mListener = listener;
    }

    @Override
    public Dialog initDialog(Context context) {
        // Builds the dialog with the GameDialog style, fills the window in both directions and
        // closes on a tap outside.
        View view = View.inflate(context, R.layout.dialog_summon_beast, null);
        ImageView ivClose = view.findViewById(R.id.iv_close);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissDialog();
            }
        });
        recyclerView = view.findViewById(R.id.recycler_shou);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        Dialog dialog = new Dialog(context, R.style.GameDialog);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams windowColor = window.getAttributes();
        windowColor.gravity = Gravity.CENTER;
        windowColor.width = ViewGroup.LayoutParams.MATCH_PARENT;
        windowColor.height = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(windowColor);
        window.setWindowAnimations(android.R.style.Animation_InputMethod);
        return dialog;
    }

    /**
     * Replaces the list adapter with one built from the given list. shouid is the currently
     * summoned beast's id, with values above 0 meaning one already exists.
     */
    public void setData(final List<AllShouBean> allShouBeanList,final int shouid){
        ShouListAdapter adapter = new ShouListAdapter(R.layout.item_shou,allShouBeanList);
        recyclerView.setAdapter(adapter);
        // Only clicks on child views inside a row start a summon, not taps on the row itself.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                DefaultHintDialog dialog = new DefaultHintDialog(context);
                String hint ="";
                // With an existing beast the prompt warns it will be replaced. Otherwise it states
                // the yushi cost of the tapped row.
                if(shouid>0){//已有召唤的野兽
                    hint = "召唤此野兽将会丢弃之前召唤的野兽，是否召唤？";
                }else{
                    hint = "确定花费"+allShouBeanList.get(position).getYushi()+"玉石召唤野兽？";
                }
                dialog.showHintDialog(hint, new HintDialogListener() {
                    @Override
                    public void clickConfirmButton() {
                        if(mListener!=null){
                            // Passes the beast's id and its row position; the hint dialog closes
                            // either way.
                            mListener.summonBeastSuccess(allShouBeanList.get(position).getId(),position);
                        }
                        dialog.dismissDialog();
                    }

                    @Override
                    public void clickCancelButton() {

                    }
                });
            }
        });

    }
}
