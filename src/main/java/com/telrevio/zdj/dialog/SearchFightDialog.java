/*
 * Runs the opponent search for the fight screen and caches the found opponent's pictures before
 * handing over. Tapping the start text sends a search request and saves the returned cookie and
 * formhash. If an opponent is found, every picture path of that opponent goes into fightPics, and
 * Glide preloads them one at a time. Each load callback bumps cacheCount or cacheLoseCount, and
 * their sum is the index of the next picture to load. When all pictures have been tried, the
 * dialog closes and the search result goes to the listener; any key on the dialog instead closes
 * it and finishes the host activity.
 */
package com.telrevio.zdj.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.telrevio.zdj.R;
import com.telrevio.zdj.api.MyObserver;
import com.telrevio.zdj.app.MyApp;
import com.telrevio.zdj.base.BaseDialog;
import com.telrevio.zdj.listener.SearchFightListener;
import com.telrevio.zdj.ui.game.FightLueDuoActivity;
import com.telrevio.zdj.ui.game.bean.SearchFightBean;
import com.telrevio.zdj.utils.AtyUtils;
import com.telrevio.zdj.utils.SpUtils;
import com.telrevio.zdj.widget.Logger;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @desc 寻找对战的dialog
 */
public class SearchFightDialog extends BaseDialog {

    private SearchFightListener mListener;
    private ImageView ivSearch;
    private TextView tvSearchB;
    /**
     * Count of pictures whose preload failed; added to cacheCount it gives the index in fightPics
     * of the picture to load next.
     */
    private int cacheLoseCount = 0;
    private int cacheCount = 0;//缓存过的个数
    private String TAG = "SearchFightDialog";
    private List<String> fightPics = new ArrayList<>();//需要缓存的数据
    /**
     * Blocks a second request while one is pending; reset only when the search fails or finds
     * nobody, so after a successful search the button stays disabled.
     */
    private boolean isSearchNow = false;//是否正在寻找对手


    /**
     * Prefix read from shared preferences once, at construction, and put before every picture path
     * when it is loaded.
     */
    private String addImg;

    public SearchFightDialog(Context context, SearchFightListener listener) {
        super(context);
        this.mListener = listener;
         addImg = SpUtils.getSharePreStr("addImg");
    }

    @Override
    public Dialog initDialog(final Context context) {
        View dialogView = View.inflate(context, R.layout.dialog_search_fight, null);
        ivSearch = (ImageView) dialogView.findViewById(R.id.iv_search);
        tvSearchB = (TextView) dialogView.findViewById(R.id.tv_begin_search);
        tvSearchB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The flag and the disabled button together keep repeated taps from starting
                // parallel searches.
                if (!isSearchNow) {
                    isSearchNow = true;
                    tvSearchB.setEnabled(false);
                    tvSearchB.setText("寻找攻击中...");
                    searchFight();
                }
            }
        });

        Dialog dialog = new Dialog(context, R.style.DaZhuanPan);
        // Any key event, not just back, reaches this listener; the cast requires the dialog to be
        // built with a FightLueDuoActivity context, and returning false leaves the event
        // unconsumed.
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {//设置点击返回退出
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                FightLueDuoActivity luDuoActivity = (FightLueDuoActivity) context;
                dismissDialog();
                luDuoActivity.finish();
                return false;
            }
        });
        dialog.setContentView(dialogView);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        window.setWindowAnimations(android.R.style.Animation_InputMethod);
        return dialog;
    }

    private void searchFight() {
        // The animated search picture plays while the request runs; the outcome branches below
        // replace it with the still picture.
        Glide.with(context).asGif().load(R.mipmap.xunzhao).into(ivSearch);
        Map<String, Object> params = new HashMap<>();
        params.put("acflag", "search");
        MyApp.getService()
                .searchFight(params)
                .subscribeOn(Schedulers.io())//请求数据的事件发生在io线程
                .observeOn(AndroidSchedulers.mainThread())//请求完成后在主线程更显示
                .subscribe(new MyObserver<SearchFightBean>(context) {
                    @Override
                    public void onSuccess(SearchFightBean search) {

                        // Cookie and formhash are stored before the flags are checked, so they are
                        // saved even when the search reports a failure.
                        SpUtils.putSharePre("MY_COOKIE", search.getCcccck());
                        SpUtils.putSharePre("Formhash", search.getFormhash());
                        // flag other than 1 shows the server's msg; flag 1 with doget other than 1
                        // means no opponent, and both re-enable the button for another try.
                        if (search.getFlag() == 1) {
                            if (search.getDoget() == 1) {
                                cacheData(search);
                            } else {
                                Glide.with(context).load(R.mipmap.xunzhaoyan).into(ivSearch);
                                AtyUtils.showShort(context, "对手未找到，可以重新寻找对手", true);
                                isSearchNow = false;
                                tvSearchB.setText("寻找攻击");
                                tvSearchB.setEnabled(true);
                            }
                        } else {
                            isSearchNow = false;
                            tvSearchB.setText("寻找攻击");
                            AtyUtils.showShort(context, search.getMsg(), true);
                            tvSearchB.setEnabled(true);
                        }


                    }

                });


    }

    //缓存该对战的图片
    private void cacheData(SearchFightBean search) {
        // Order is the four pose pictures, then the values of both skill maps; duplicate paths are
        // kept and preloaded again, and the list is never empty here, so beginStore's first get is
        // in range.
        fightPics.add(search.getHis().getXue());
        fightPics.add(search.getHis().getDead());
        fightPics.add(search.getHis().getDuo());
        fightPics.add(search.getHis().getStand());
        for (String key : search.getHisjinengpai().keySet()) {
            fightPics.add(search.getHisjinengpai().get(key));
        }
        for (Integer s : search.getHisjineng().keySet()) {
            fightPics.add(search.getHisjineng().get(s));
        }
        beginStore(search);
    }

    //开始缓存图片
    private void beginStore(final SearchFightBean search) {
        // The type is taken from the first dot onward, so "a/b.gif" gives ".gif" and takes the GIF
        // branch, while "a/b.c.gif" gives ".c.gif" and loads as a plain drawable; a path with no
        // dot makes indexOf return -1 and substring throw.
        if (fightPics.get(cacheCount + cacheLoseCount).substring(fightPics.get(cacheCount + cacheLoseCount).indexOf(".")).equals(".gif")) {//gif图片特殊处理
            Glide.with(context)
                    .asGif()
                    .load(addImg + fightPics.get(cacheCount + cacheLoseCount))
                    .apply(new RequestOptions()
                            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    )
                    .listener(new RequestListener<GifDrawable>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                            // The failure count is raised first, so cacheCount + cacheLoseCount -
                            // 1 in the log points back at the path that just failed, e.g.
                            // cacheCount 2 and cacheLoseCount now 1 logs index 2.
                            cacheLoseCount++;
                            Logger.e("SearchFight", "缓存失败个数：" + cacheLoseCount + " 失败连接：" + addImg + fightPics.get(cacheCount + cacheLoseCount - 1));
                            storeNextOrStart(search);
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                            // Exactly one counter moves per callback, which is what lets
                            // storeNextOrStart detect the end by a plain sum.
                            cacheCount++;
                            Logger.e(TAG, "cache:" + cacheCount);
                            storeNextOrStart(search);
                            return false;
                        }
                    })
                    .skipMemoryCache(true)
                    .preload();// Cache preloaded images
        } else {
            // Same chain as the GIF branch, but decoded as a Drawable for every other extension.
            Glide.with(context)
                    .asDrawable()
                    .load(addImg + fightPics.get(cacheCount + cacheLoseCount))
                    .apply(new RequestOptions()
                            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    )
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            cacheLoseCount++;
                            Logger.e(TAG, "缓存失败个数：" + cacheLoseCount + " 缓存失败连接：" + addImg + fightPics.get(cacheCount + cacheLoseCount - 1));
                            storeNextOrStart(search);
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            cacheCount++;
                            Log.e(TAG, "cache:" + cacheCount);
                            storeNextOrStart(search);
                            return false;
                        }
                    })
                    .skipMemoryCache(true)
                    .preload();// Cache preloaded images
        }

    }

    /**
     * When every picture has been handled, loaded or failed, the dialog closes, the image goes
     * back to its still frame and the found opponent is handed to the listener; otherwise the
     * next picture is cached.
     */
    private void storeNextOrStart(SearchFightBean search) {
        // Failed pictures count toward completion, so the fight starts even if every preload
        // failed.
        if (cacheCount + cacheLoseCount == fightPics.size()) {
            Logger.e(TAG, "完成缓存======");
            dismissDialog();
            AtyUtils.showShort(context, "开始对战！", true);
            Glide.with(context).load(R.mipmap.xunzhaoyan).into(ivSearch);
            if (mListener != null) {
                mListener.callListener(search);
            }
        } else {
            // The next load is started from inside the previous load's callback, so only one
            // picture request is in flight at a time.
            beginStore(search);
        }
    }
}
