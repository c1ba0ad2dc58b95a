/*
 * Shows a list of invite codes fetched from the inviteInit service and lets the user pick one.
 * initOther runs once while the dialog is built and again on each tap of the change button. Each
 * run empties the shared list and requests acflag "change"; on a flag-1 reply it refills the list
 * and rebinds the item click handler. Tapping an item's tv_add view passes that item to the
 * listener and closes the dialog. setCancelable is never called here.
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
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telrevio.zdj.R;
import com.telrevio.zdj.api.MyObserver;
import com.telrevio.zdj.app.MyApp;
import com.telrevio.zdj.base.BaseDialog;
import com.telrevio.zdj.listener.UserDialogCallListener;
import com.telrevio.zdj.ui.common.OtherCodeAdapter;
import com.telrevio.zdj.ui.common.bean.ChangeCodeBean;
import com.telrevio.zdj.ui.common.bean.InviteInitBean;
import com.telrevio.zdj.utils.AtyUtils;
import com.telrevio.zdj.utils.SpUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 众多的邀请码
 */

public class InviteCodeDialog extends BaseDialog {

    private RecyclerView recyclerView;
    private OtherCodeAdapter adapter;
    /**
     * Handed to the adapter, so clearing or filling it changes what the adapter shows. Item
     * positions from the adapter index this same list.
     */
    private List<ChangeCodeBean> codeBeanList = new ArrayList<>();
    private UserDialogCallListener mListener;

    public InviteCodeDialog(Context context, UserDialogCallListener mListener) {
        super(context);
        this.mListener = mListener;
    }

    @Override
    public Dialog initDialog(Context context) {
        View layoutView = View.inflate(context, R.layout.dialog_invite_code, null);
        ImageView ivClose = (ImageView) layoutView.findViewById(R.id.iv_close);
        recyclerView = (RecyclerView) layoutView.findViewById(R.id.recycler_code);
        // Must be built before initOther runs, because initOther calls notifyDataSetChanged on it
        // right away.
        adapter = new OtherCodeAdapter(R.layout.item_other_code, codeBeanList);

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissDialog();
            }
        });

        TextView tv_change = (TextView) layoutView.findViewById(R.id.tv_change);
        tv_change.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                initOther();
            }
        });
        // Runs before the adapter is attached to recyclerView. The reply is handled later, on the
        // main thread, through the observer.
        initOther();
        LinearLayoutManager manager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);


        Dialog dialog = new Dialog(context, R.style.SimpleDialog);
        dialog.setContentView(layoutView);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);
        window.setWindowAnimations(android.R.style.Animation_InputMethod);


        return dialog;
    }

    private void initOther() {
        // Clearing before the request empties the shown list at once, so a failed request leaves
        // the list empty.
        if (codeBeanList != null) {
            codeBeanList.clear();
            adapter.notifyDataSetChanged();
        }
        Map<String, Object> map = new HashMap<>();
        map.put("acflag", "change");
        map.put("yaocode", "");
        MyApp.getService().inviteInit(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new MyObserver<InviteInitBean>(context) {
            @Override
            public void onSuccess(InviteInitBean inviteInitBean) {
                // The cookie and form hash are saved from every reply, before the flag is checked.
                SpUtils.putSharePre("MY_COOKIE", inviteInitBean.getCcccck());
                SpUtils.putSharePre("Formhash", inviteInitBean.getFormhash());
                if (inviteInitBean.getFlag() == 1) {
                    // The list was emptied when this request started, and setNewData is handed
                    // that same list object.
                    codeBeanList.addAll(inviteInitBean.getYapspace());
                    adapter.setNewData(codeBeanList);
                    // Set again on every successful reply; each call replaces the previous
                    // handler.
                    adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                        @Override
                        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                            switch (view.getId()) {
                                // Only the tv_add child reacts; other child clicks fall through
                                // the switch.
                                case R.id.tv_add:
                                    if (mListener != null) {
                                        mListener.callback(codeBeanList.get(position));
                                    }
                                    dismissDialog();
                                    break;
                            }
                        }
                    });
                } else {
                    // For any flag other than 1, the server's message is shown and the list stays
                    // as it was cleared.
                    AtyUtils.showShort(context, inviteInitBean.getMsg(), true);
                }
            }
        });
    }
}
