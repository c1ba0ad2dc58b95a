/*
 * Builds a new village from a typed name and a chosen badge image. Each change to the name field
 * sends the full text to the host through UpdateCallBackListener. The badge URLs are the stored
 * addImg prefix plus Constants.BASEPIC, a 1-based number and ".png". All of them are preloaded,
 * and they are shown three at a time starting at the zero-based index CENTER. The arrows move
 * CENTER by three, and tapping a slot highlights it and stores its 1-based badge number in the
 * public picPosition field. The host must be a VillageActivity that implements
 * UpdateCallBackListener.
 */
package com.telrevio.zdj.ui.game.villageFragment;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.telrevio.zdj.R;
import com.telrevio.zdj.base.BaseFragment;
import com.telrevio.zdj.listener.UpdateCallBackListener;
import com.telrevio.zdj.ui.game.VillageActivity;
import com.telrevio.zdj.utils.Constants;
import com.telrevio.zdj.utils.SpUtils;

import java.util.ArrayList;
import java.util.List;

public class VillageBuildFragment extends BaseFragment {

    public static VillageBuildFragment newInstance() {
        VillageBuildFragment fragment = new VillageBuildFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }


    @BindView(R.id.et_input_name)
    EditText etInputName;
    @BindView(R.id.iv_hz1)
    ImageView ivHz1;
    @BindView(R.id.iv_hz2)
    ImageView ivHz2;
    @BindView(R.id.iv_hz3)
    ImageView ivHz3;
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.linear_hz1)
    LinearLayout linearHz1;
    @BindView(R.id.linear_hz2)
    LinearLayout linearHz2;
    @BindView(R.id.linear_hz3)
    LinearLayout linearHz3;

    @BindView(R.id.tv_hz_num)
    TextView tvHzNum;


    private UpdateCallBackListener mListener;
    private String TAG = "VillageBuildFragment";
    private List<String> picList = new ArrayList<>();
    /**
     * 1-based badge number of the selected slot, or -1 until a slot is tapped; paging does not
     * reset it.
     */
    public int picPosition = -1;
    /**
     * Zero-based index in picList of the image in the first slot; the other two slots show
     * CENTER+1 and CENTER+2.
     */
    private int CENTER = 0;
    /**
     * URL prefix read from shared preferences under the key addImg.
     */
    private String aliyun;
    /**
     * Cast of the host, needed to read maxid; init throws ClassCastException for any other host.
     */
    private VillageActivity activity;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (!(activity instanceof UpdateCallBackListener)) {
            throw new IllegalArgumentException("activity must implements UpdateCallBackListener ");
        }
        mListener = (UpdateCallBackListener) activity;

    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_village_build;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        aliyun = SpUtils.getSharePreStr("addImg");
        activity = (VillageActivity) getActivity();
        etInputName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Sends the whole current text on every change, not just the edited part.
                mListener.updateCallBack(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        initPic();
        // The count shown comes from activity.maxid, while the number of URLs built comes from
        // Constants.MAXID.
        tvHzNum.setText("共" + activity.maxid + "个徽章可选择");
    }

    //初始化  图片
    private void initPic() {
        // Badge i+1 gets the URL index i, so picList.get(n) holds badge number n+1; preload warms
        // Glide's cache so paging displays quickly.
        for (int i = 0; i < Constants.MAXID; i++) {
            Glide.with(getContext())
                    .load(aliyun + Constants.BASEPIC + (i + 1) + ".png")
                    .preload();
            picList.add(aliyun + Constants.BASEPIC + (i + 1) + ".png");
        }
        initGlide();
    }

    //初始化图片
    private void initGlide() {
        // Fills the three slots starting at CENTER, which needs at least CENTER+3 URLs.
        Glide.with(getContext())
                .load(picList.get(CENTER))
                .into(ivHz1);
        Glide.with(getContext())
                .load(picList.get(CENTER + 1))
                .into(ivHz2);
        Glide.with(getContext())
                .load(picList.get(CENTER + 2))
                .into(ivHz3);
    }


    @OnClick({R.id.iv_left, R.id.iv_right, R.id.linear_hz1, R.id.linear_hz2, R.id.linear_hz3})
    public void onClickViewed(View view) {
        switch (view.getId()) {
            // Back one page: highlights are cleared and CENTER is clamped at 0, so from 3 it goes
            // to 0, and from 0 it goes to -3 and then back to 0, reloading the first page.
            case R.id.iv_left:
                // 中心点减 3
                CENTER = CENTER - 3;
                linearHz1.setBackground(null);
                linearHz2.setBackground(null);
                linearHz3.setBackground(null);

                if (CENTER < 0) {
                    CENTER = 0;
                }
                Glide.with(getContext())
                        .load(picList.get(CENTER))
                        .into(ivHz1);
                Glide.with(getContext())
                        .load(picList.get(CENTER + 1))
                        .into(ivHz2);
                Glide.with(getContext())
                        .load(picList.get(CENTER + 2))
                        .into(ivHz3);

                ivHz1.setVisibility(View.VISIBLE);
                ivHz2.setVisibility(View.VISIBLE);
                ivHz3.setVisibility(View.VISIBLE);


                break;
            // Forward one page: if CENTER reaches Constants.MAXID it is set to MAXID-3 and the
            // method returns without reloading. If MAXID were 9, CENTER 6 would become 9, then be
            // clamped to 6, leaving the images unchanged but the highlights cleared.
            case R.id.iv_right:
                // 中心点加 3
                CENTER = CENTER + 3;
                linearHz1.setBackground(null);
                linearHz2.setBackground(null);
                linearHz3.setBackground(null);

                if (CENTER >= Constants.MAXID) {
                    CENTER = Constants.MAXID - 3;
                    return;
                }
                Log.e(TAG, "center:" + CENTER);
                Glide.with(getContext())
                        .load(picList.get(CENTER))
                        .into(ivHz1);
                Glide.with(getContext())
                        .load(picList.get(CENTER + 1))
                        .into(ivHz2);
                Glide.with(getContext())
                        .load(picList.get(CENTER + 2))
                        .into(ivHz3);


                ivHz1.setVisibility(View.VISIBLE);
                ivHz2.setVisibility(View.VISIBLE);
                ivHz3.setVisibility(View.VISIBLE);
                break;
            // Highlights only the first slot and records its badge number.
            case R.id.linear_hz1:
                // 选中第一个
                linearHz1.setBackground(getResources().getDrawable(R.drawable.shape_hz_bg));
                linearHz2.setBackground(null);
                linearHz3.setBackground(null);
                // Converts to a 1-based badge number: CENTER 3 gives badge 4, and the log
                // subtracts one to look its URL up again.
                picPosition = CENTER + 1;
                Log.e(TAG, "position1:" + picPosition + "url1:" + picList.get(picPosition - 1));

                break;
            case R.id.linear_hz2:
                // 选中第二个
                linearHz2.setBackground(getResources().getDrawable(R.drawable.shape_hz_bg));
                linearHz1.setBackground(null);
                linearHz3.setBackground(null);
                // CENTER 3 gives badge 5, stored at picList index 4.
                picPosition = CENTER + 2;
                Log.e(TAG, "position2:" + picPosition + "url2:" + picList.get(picPosition - 1));

                break;

            case R.id.linear_hz3:
                // 选中第三个
                linearHz3.setBackground(getResources().getDrawable(R.drawable.shape_hz_bg));
                linearHz1.setBackground(null);
                linearHz2.setBackground(null);
                picPosition = CENTER + 3;
                Log.e(TAG, "position3:" + picPosition + "url3:" + picList.get(picPosition - 1));
                break;


        }
    }


    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the host reference so the detached fragment does not keep the activity.
        mListener = null;
    }

}
