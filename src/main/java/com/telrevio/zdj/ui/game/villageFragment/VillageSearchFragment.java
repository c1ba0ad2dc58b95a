/*
 * Searches for a village by the text it is given, shows the single result in a list, and lets the
 * user join it after a confirm dialog. searchVillage replaces the list with the one returned
 * village and stores the member cap in cunminmax. Tapping a row stores its position in posi and
 * opens the dialog, whose confirm button compares that village's member count with cunminmax
 * before addVillage sends the join request. Both requests store the cookie and formhash from the
 * reply, and flag 2 sends the user to login, so a search must succeed before any row exists to
 * tap.
 */
package com.telrevio.zdj.ui.game.villageFragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telrevio.zdj.R;
import com.telrevio.zdj.api.MyObserver;
import com.telrevio.zdj.app.MyApp;
import com.telrevio.zdj.base.BaseBean;
import com.telrevio.zdj.base.BaseFragment;
import com.telrevio.zdj.dialog.DefaultMesDialog;
import com.telrevio.zdj.listener.HintDialogListener;
import com.telrevio.zdj.ui.common.LoginActivity;
import com.telrevio.zdj.ui.game.VillageDetailActivity;
import com.telrevio.zdj.ui.game.adapter.VillageAdapter;
import com.telrevio.zdj.ui.game.bean.SearchVillageBean;
import com.telrevio.zdj.ui.game.bean.VillagerItemBean;
import com.telrevio.zdj.utils.ActivityCollector;
import com.telrevio.zdj.utils.AtyUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VillageSearchFragment extends BaseFragment {


    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    /**
     * Backing list shared with villageAdapter; after a successful search it holds exactly one
     * village.
     */
    private List<VillagerItemBean> villages;
    private VillageAdapter villageAdapter;
    /**
     * Position of the last tapped row, read later by the confirm button and addVillage; stays -1
     * until a row is tapped.
     */
    private int posi = -1;
    /**
     * Member cap from the last successful search; 0 until then, which makes every join attempt
     * fail the capacity check.
     */
    private int cunminmax;

    /**
     * The arguments bundle is empty, so the fragment needs no setup from its caller.
     */
    public static VillageSearchFragment newInstance() {

        Bundle args = new Bundle();

        VillageSearchFragment fragment = new VillageSearchFragment();
        fragment.setArguments(args);
        return fragment;
    }




    @Override
    public int getContentViewId() {
        return R.layout.fragment_village_search;
    }


    @Override
    protected void init(Bundle savedInstanceState) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        villages = new ArrayList<>();
        recyclerView.setLayoutManager(layoutManager);
        // The adapter is given the same list instance that searchVillage later clears and refills.
        villageAdapter = new VillageAdapter(R.layout.item_village, villages);
        villageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position is saved before the dialog opens because the confirm handler runs
                // later and reads villages.get(posi).
                posi = position;
                dialog("确认加入" + villages.get(position).getClname() + "村落吗？").show();
            }
        });
        recyclerView.setAdapter(villageAdapter);
    }


    /**
     * The search text is sent as the clid field with acflag search; the call runs on an IO thread,
     * the reply is handled on the main thread, and the subscription is tied to this fragment's
     * lifecycle.
     */
    public void searchVillage(String searchStr) {
        Map<String, Object> map = new HashMap<>();
        map.put("acflag", "search");
        map.put("clid", searchStr);
        MyApp.getService().searchVillage(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindToLifecycle())
                .subscribe(new MyObserver<SearchVillageBean>(getActivity(), false) {
                    @Override
                    public void onSuccess(SearchVillageBean searchVillageBean) {
                        // Cookie and formhash are stored before the flag is checked, so they are
                        // updated even when the search fails.
                        setBackCookie(searchVillageBean.getCcccck());
                        setBackFormhash(searchVillageBean.getFormhash());

                        if (searchVillageBean.getFlag()==1) {
                            // Clearing first means a new search replaces the old row rather than
                            // adding to it: two searches still leave one row.
                            villages.clear();
                            villages.add(searchVillageBean.getCunluo());
                            cunminmax = searchVillageBean.getCunminmax();
                            villageAdapter.setNewData(villages);
                            // The adapter also receives the cap, separately from the cunminmax
                            // field that the confirm check uses.
                            villageAdapter.setAll(searchVillageBean.getCunminmax());
                        } else if (searchVillageBean.getFlag()==2) {
                            // Flag 2 opens LoginActivity and passes it to
                            // ActivityCollector.removeAllNoSetActivity.
                            startActivity(new Intent(getContext(), LoginActivity.class));
                            ActivityCollector.removeAllNoSetActivity(LoginActivity.class);
                        } else {
                            // Any flag other than 1 or 2 only shows the server's message.
                            AtyUtils.showShort(getContext(), searchVillageBean.getMsg(), false);
                        }
                    }
                });

    }


    /**
     * Builds, but does not show, a confirm dialog from dialog_update_gg showing hint; cancel only
     * dismisses it.
     */
    private AlertDialog dialog(String hint) {

            final AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
            View dialog = View.inflate(getContext(), R.layout.dialog_update_gg, null);
            final AlertDialog dialo = builder.setView(dialog).create();
            dialog.findViewById(R.id.tv_hint_cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialo.dismiss();
                }
            });

            TextView text = dialog.findViewById(R.id.tv_hint_message);
            text.setText(hint);
            TextView textView = dialog.findViewById(R.id.tv_hint_confirm);
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialo.dismiss();
                    // Joining needs a strictly smaller member count: with cunminmax 20, allman 19
                    // calls addVillage, while allman 20 shows the capacity hint.
                    if (villages.get(posi).getAllman() < cunminmax) {
                       addVillage();
                    } else {
                        DefaultMesDialog defaultMesDialog = new DefaultMesDialog(getContext());
                        // Both listener bodies are empty, so the hint dialog only informs the
                        // user.
                        defaultMesDialog.showHintDialog("容量超出,无法加入", new HintDialogListener() {
                            @Override
                            public void clickConfirmButton() {

                            }

                            @Override
                            public void clickCancelButton() {

                            }
                        });
                    }
                }
            });
        return dialo;

    }

    /**
     * Sends a join request with acflag addcunluo and the clid of the village at posi.
     */
    private void addVillage() {
        Map<String, Object> map = new HashMap<>();
        map.put("acflag", "addcunluo");
        map.put("clid", villages.get(posi).getClid());
        MyApp.getService().addVillage(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindToLifecycle())
                .subscribe(new MyObserver<BaseBean>(getActivity(), false) {
                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        setBackFormhash(baseBean.getFormhash());
                        setBackCookie(baseBean.getCcccck());
                        // On success the detail screen opens and the host activity finishes, so
                        // back does not return to the search.
                        if (baseBean.getFlag()==1) {// 加入成功
                            startActivity(new Intent(getContext(), VillageDetailActivity.class));
                            getActivity().finish();
                        } else if(baseBean.getFlag()==2){
                            startActivity(new Intent(getContext(), LoginActivity.class));
                            ActivityCollector.removeAllNoSetActivity(LoginActivity.class);
                        }else {
                            AtyUtils.showShort(getContext(), baseBean.getMsg(), true);
                        }
                    }
                });

    }
}
