/*
 * Shows a two-column grid of avatars fetched from the server and lets the user either buy one or
 * set one as the active avatar. init starts the list request in initData and wires item clicks.
 * Each click stores the tapped position in listIndex and a mode in diffConfirm, then opens a
 * confirmation dialog whose confirm button reads both to call goBuyYS or doSetVisual. After a
 * successful set, setPicCache merges the avatar's image paths into a JSON list kept in shared
 * preferences and deletes the listed files. beginStore then shows a progress dialog that posts a
 * SetVisualEvent when it finishes. Every server reply stores its cookie and formhash first, and a
 * flag of 2 sends the user to LoginActivity.
 */
package com.telrevio.zdj.ui.game;

import android.content.Intent;
import android.os.Bundle;
import android.util.ArrayMap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.telrevio.zdj.R;
import com.telrevio.zdj.api.MyObserver;
import com.telrevio.zdj.app.MyApp;
import com.telrevio.zdj.base.BaseActivity;
import com.telrevio.zdj.bean.SetVisualEvent;
import com.telrevio.zdj.dialog.GameProgressBarDialog;
import com.telrevio.zdj.listener.DialogCallBackListener;
import com.telrevio.zdj.ui.common.LoginActivity;
import com.telrevio.zdj.ui.game.adapter.VisualItemAdapter;
import com.telrevio.zdj.ui.game.bean.AllgenderBean;
import com.telrevio.zdj.ui.game.bean.DoSetVisualBean;
import com.telrevio.zdj.ui.game.bean.MyHeroBean;
import com.telrevio.zdj.ui.game.bean.VisualDataBean;
import com.telrevio.zdj.ui.game.bean.VisualRoomBean;
import com.telrevio.zdj.utils.ActivityCollector;
import com.telrevio.zdj.utils.AtyUtils;
import com.telrevio.zdj.utils.GlideCacheUtil;
import com.telrevio.zdj.utils.SpUtils;
import com.telrevio.zdj.utils.StatusBarUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class VisualHoomActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    private VisualItemAdapter adapter;
    /**
     * Balance shown in tvYushi, kept as a string; goBuyYS parses it and subtracts the bought
     * item's price.
     */
    private String yushi;
    /**
     * Position in allgenderBeans of the last tapped item; doSetVisual and goBuyYS both read it, so
     * the click handler sets it before the dialog opens.
     */
    private int listIndex = 0;
    /**
     * Id of the avatar currently in use, handed to the adapter so it can mark that item.
     */
    private String useid;
    /**
     * 0 makes the dialog's confirm button buy the item, 1 makes it set the item as the active
     * avatar.
     */
    private int diffConfirm = 0;
    private String TAG = "VisualHoomActivity==";

    /**
     * picBitmaps receives the getMyjinengpai paths, while picGifs receives the five my paths and
     * the getMyjineng paths; both lists go to GameProgressBarDialog.
     */
    private List<String> picBitmaps = new ArrayList<>();
    private List<String> picGifs = new ArrayList<>();
    /**
     * Folder prefix read from shared preferences and joined with each delgif entry to form the
     * path that is deleted.
     */
    private String addImg;

    private Gson gson;
    /**
     * Replaced by the PICFILESLOCATION JSON in setPicCache when that value is non-empty, then
     * extended and written back.
     */
    List<String> oldlist = new ArrayList<>();//已经下载好的形象

    private MyHeroBean myHeroBean;
    /**
     * Raw JSON read once in getOldUrlCache; listType is the Gson type used to parse it as
     * List<String>.
     */
    private String sharePreStr = "";
    private Type listType;
    @BindView(R.id.tv_yushi)
    TextView tvYushi;
    private List<String> delPics = new ArrayList<>();
    @BindView(R.id.iv_more_yushi)
    ImageView ivMoreYushi;

    @Override
    protected void init(Bundle savedInstanceState) throws Exception {
        StatusBarUtil.statusBarHide(this);
        addImg = SpUtils.getSharePreStr("addImg");
        // Must run before any set, because setPicCache relies on sharePreStr and listType.
        getOldUrlCache();
        gson = new Gson();
        // The result comes back through AndroidSchedulers.mainThread(), so onSuccess runs only
        // after init returns and the adapter below already exists.
        initData();

        // An isTest value of 1 hides the button that opens JadeChangeActivitly.
        if (SpUtils.getSharePreInt("isTest") == 1) {
            ivMoreYushi.setVisibility(View.GONE);
        } else {
            ivMoreYushi.setVisibility(View.VISIBLE);
        }

        final GridLayoutManager manager = new GridLayoutManager(this, 2);
        recyclerView.setLayoutManager(manager);
        // The adapter holds the same allgenderBeans list that initData fills later.
        adapter = new VisualItemAdapter(R.layout.item_visual, allgenderBeans);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    // A tap on the item body means buy (diffConfirm 0); a tap on tv_state2 means
                    // use (diffConfirm 1).
                    case R.id.linear_visual:
                        listIndex = position;
                        diffConfirm = 0;
                        dialog("点击确定购买形象").show();
                        break;
                    case R.id.tv_state2:
                        listIndex = position;
                        diffConfirm = 1;
                        dialog("点击确定使用该形象").show();
                        break;
                }
            }
        });
    }

    private void getOldUrlCache() {
        sharePreStr = SpUtils.getSharePreStr("PICFILESLOCATION");
        listType = new TypeToken<List<String>>() {
        }.getType();
    }

    /**
     * 设置/使用形象
     */
    private void doSetVisual() {
        // The request names the item at listIndex by its id with acflag "doset".
        Map<String, Object> map = new ArrayMap<>();
        map.put("acflag", "doset");
        map.put("avtid", allgenderBeans.get(listIndex).getId());
        MyApp.getService().doSetVisual(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new MyObserver<DoSetVisualBean>(this, false) {
                    @Override
                    public void onSuccess(DoSetVisualBean doSetVisualBean) {
                        // Cookie and formhash are stored before the flag is checked, so even
                        // failed replies refresh them.
                        setBackFormhash(doSetVisualBean.getFormhash());
                        setBackCookie(doSetVisualBean.getCcccck());
                        // Flag 1 is success, 2 requires a new login, and any other value shows the
                        // server's message.
                        if (doSetVisualBean.getFlag() == 1) {
                            useid = doSetVisualBean.getSetid();
                            adapter.setUserId(useid);
                            adapter.notifyDataSetChanged();
                            // The new avatar's data is copied into the MyHeroBean singleton so
                            // other screens can read it.
                            myHeroBean = MyHeroBean.getInstance();
                            myHeroBean.setMy(doSetVisualBean.getMy());
                            myHeroBean.setMyjineng(doSetVisualBean.getMyjineng());
                            myHeroBean.setMyjinengpai(doSetVisualBean.getMyjinengpai());
                            myHeroBean.setJgxuezhen(doSetVisualBean.getJgxuezhen());
                            setPicCache(doSetVisualBean);
                        } else if (doSetVisualBean.getFlag() == 2) {
                            startActivity(new Intent(getContext(), LoginActivity.class));
                            ActivityCollector.removeAllNoSetActivity(LoginActivity.class);
                        } else {
                            AtyUtils.showShort(VisualHoomActivity.this, doSetVisualBean.getMsg(), true);
                        }
                    }
                });
    }

    /**
     * Collects the image paths of the newly set avatar, records them in the stored list, deletes
     * the files named in delgif, then starts the progress dialog.
     */
    private void setPicCache(DoSetVisualBean doSetVisualBean) {
        if (!sharePreStr.equals("")) {
            oldlist = gson.fromJson(sharePreStr, listType);
        }
        // The five my keys are added in this fixed order.
        picGifs.add(doSetVisualBean.getMy().get("xue"));
        picGifs.add(doSetVisualBean.getMy().get("dead"));
        picGifs.add(doSetVisualBean.getMy().get("duo"));
        picGifs.add(doSetVisualBean.getMy().get("stand"));
        picGifs.add(doSetVisualBean.getMy().get("run"));

        // Each path is appended to oldlist only if absent, so existing entries are not repeated;
        // for example oldlist ["a"] with xue "a" and dead "b" becomes ["a","b"].
        if (!oldlist.contains(doSetVisualBean.getMy().get("xue"))) {
            oldlist.add(doSetVisualBean.getMy().get("xue"));
        }

        if (!oldlist.contains(doSetVisualBean.getMy().get("dead"))) {
            oldlist.add(doSetVisualBean.getMy().get("dead"));
        }

        if (!oldlist.contains(doSetVisualBean.getMy().get("duo"))) {
            oldlist.add(doSetVisualBean.getMy().get("duo"));
        }

        if (!oldlist.contains(doSetVisualBean.getMy().get("stand"))) {
            oldlist.add(doSetVisualBean.getMy().get("stand"));
        }

        if (!oldlist.contains(doSetVisualBean.getMy().get("run"))) {
            oldlist.add(doSetVisualBean.getMy().get("run"));
        }

        // Skill card paths go to picBitmaps and skill paths to picGifs; each is also merged into
        // oldlist without repeats.
        for (Integer key : doSetVisualBean.getMyjinengpai().keySet()) {
            picBitmaps.add(doSetVisualBean.getMyjinengpai().get(key));
            if (!oldlist.contains(doSetVisualBean.getMyjinengpai().get(key))) {
                oldlist.add(doSetVisualBean.getMyjinengpai().get(key));
            }
        }
        for (Integer key : doSetVisualBean.getMyjineng().keySet()) {
            picGifs.add(doSetVisualBean.getMyjineng().get(key));
            if (!oldlist.contains(doSetVisualBean.getMyjineng().get(key))) {
                oldlist.add(doSetVisualBean.getMyjineng().get(key));
            }
        }

        // Each delgif name is prefixed with addImg to form the file path passed to
        // deleteFolderFile.
        delPics.addAll(doSetVisualBean.getDelgif());
        for (int i = 0; i < delPics.size(); i++) {
            GlideCacheUtil.getInstance().deleteFolderFile(addImg + delPics.get(i), true);
        }
        // Saved before beginStore, so the stored list already holds the new paths when the dialog
        // starts.
        SpUtils.putSharePre("PICFILESLOCATION", gson.toJson(oldlist));
        beginStore();
    }

    /**
     * The callback posts SetVisualEvent(1) and shows "设置成功！" once GameProgressBarDialog reports
     * completion.
     */
    private void beginStore() {
        new GameProgressBarDialog(getContext(), picBitmaps, picGifs, new DialogCallBackListener() {
            @Override
            public void callback() {
                EventBus.getDefault().post(new SetVisualEvent(1));
                AtyUtils.showShort(getContext(), "设置成功！", true);

            }
        }).showDialog();
    }

    /**
     * Requests the avatar list with acflag "avat" and fills the balance, the in-use id and the
     * grid from the reply.
     */
    private void initData() {
        Map<String, Object> map = new HashMap<>();
        map.put("acflag", "avat");
        MyApp.getService().getVisualRoom(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new MyObserver<VisualRoomBean>(this, true) {
                    @Override
                    public void onSuccess(VisualRoomBean visualRoomBean) {
                        setBackCookie(visualRoomBean.getCcccck());
                        setBackFormhash(visualRoomBean.getFormhash());
                        if (visualRoomBean.getFlag() == 1) {
                            yushi = visualRoomBean.getYushi();
                            useid = visualRoomBean.getUseid();
                            // Items are appended to the existing list, and setNewData is given
                            // that same list.
                            allgenderBeans.addAll(visualRoomBean.getAllgender());
                            adapter.setUserId(visualRoomBean.getUseid());
                            adapter.setNewData(allgenderBeans);
                            // An empty yushi leaves tvYushi with the text from the layout.
                            if (!visualRoomBean.getYushi().equals("")) {
                                tvYushi.setText(visualRoomBean.getYushi());
                            }
                        } else if (visualRoomBean.getFlag() == 2) {
                            startActivity(new Intent(getContext(), LoginActivity.class));
                            ActivityCollector.removeAllNoSetActivity(LoginActivity.class);
                        } else {
                            AtyUtils.showShort(getContext(), visualRoomBean.getMsg(), true);
                        }
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_visual_hoom;
    }


    @OnClick({R.id.iv_back, R.id.iv_more_yushi})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_more_yushi:
                startActivity(new Intent(getContext(), JadeChangeActivitly.class));
                break;

        }
    }

    /**
     * The one list behind the grid; listIndex always refers to positions in it.
     */
    List<AllgenderBean> allgenderBeans = new ArrayList<>();

    /**
     * Builds a new dialog from dialog_update_gg on each call; confirm dismisses it and reads
     * diffConfirm at click time, not at build time.
     */
    private AlertDialog dialog(String str) {
        AlertDialog.Builder newInstance = new AlertDialog.Builder(this);
        View view1 = View.inflate(this, R.layout.dialog_update_gg, null);
        AlertDialog alertDialog = newInstance.setView(view1).create();
        view1.findViewById(R.id.tv_hint_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
        ((TextView) view1.findViewById(R.id.tv_hint_message)).setText(str);
        view1.findViewById(R.id.tv_hint_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                if (diffConfirm == 1) {
                    doSetVisual();
                } else {
                    goBuyYS();
                }
            }
        });
        return alertDialog;
    }

    /**
     * 购买形象
     */
    private void goBuyYS() {
        Map<String, Object> map = new HashMap<>();
        map.put("acflag", "dobuy");
        map.put("avtid", allgenderBeans.get(listIndex).getId());
        MyApp.getService().goBuyVisual(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new MyObserver<VisualDataBean>(this, false) {
                    @Override
                    public void onSuccess(VisualDataBean visualDataBean) {
                        int summary;
                        int price;
                        int summarys;
                        setBackCookie(visualDataBean.getCcccck());
                        setBackFormhash(visualDataBean.getFormhash());
                        if (visualDataBean.getFlag() == 1) {
                            // For example, yushi "500" and price "120" give 380, which is both
                            // stored back into yushi and displayed.
                            summary = Integer.parseInt(yushi);
                            price = Integer.parseInt(allgenderBeans.get(listIndex).getPrice());
                            summarys = summary - price;
                            yushi = String.valueOf(summarys);
                            tvYushi.setText(summarys + "");
                            //更新状态
                            allgenderBeans.get(listIndex).setIsbuy(1);
                            adapter.setNewData(allgenderBeans);
                            AtyUtils.showShort(VisualHoomActivity.this, "购买成功！", true);
                        } else if (visualDataBean.getFlag() == 2) {
                            startActivity(new Intent(getContext(), LoginActivity.class));
                            ActivityCollector.removeAllNoSetActivity(LoginActivity.class);
                        } else {
                            AtyUtils.showShort(VisualHoomActivity.this, visualDataBean.getMsg(), true);
                        }

                    }
                });
    }
}
