/*
 * Shows a bottom dialog where the user picks one variant (sku) of a product and a quantity, then
 * either opens the order confirmation screen or, for type "3", binds the variant to a box through
 * a server call. The constructor fills price and labels from type, then getSku fetches the variant
 * list asynchronously and adds one flow item per variant. Tapping an item sets the shared
 * selection state (sId, strSpecification, stock, goodsNum). The plus and minus buttons and the
 * confirm button all read that state. Nothing can be confirmed while sId is still "0".
 */
package com.telrevio.zdj.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.library.AutoFlowLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.telrevio.zdj.R;
import com.telrevio.zdj.api.MyObserver;
import com.telrevio.zdj.app.MyApp;
import com.telrevio.zdj.base.BaseBean;
import com.telrevio.zdj.base.BaseDialog;
import com.telrevio.zdj.event.UpdateCZBlindEvent;
import com.telrevio.zdj.listener.HintDialogListener;
import com.telrevio.zdj.ui.blind.BlindShowActivity;
import com.telrevio.zdj.ui.me.bean.SpaceBean;
import com.telrevio.zdj.ui.trace.ConfirmOrderActivity;
import com.telrevio.zdj.ui.trace.GoodDetailActivity;
import com.telrevio.zdj.ui.trace.bean.GoodsBean;
import com.telrevio.zdj.ui.trace.bean.PrepareOrderBean;
import com.telrevio.zdj.ui.trace.bean.SkuBean;
import com.telrevio.zdj.ui.trace.bean.SkuChildBean;
import com.telrevio.zdj.utils.ActivityCollector;
import com.telrevio.zdj.utils.AtyUtils;
import com.telrevio.zdj.utils.SpUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 选择规格dialog
 */

public class SkuSelectDialog extends BaseDialog {

    private RoundedImageView commodityPic;
    private TextView goodsPrice, goodsInventory;
    private TextView chooseSpecification, tvSpecification1;
    private ImageView goodsClose;
    private TextView tvAffirm, tvGoodsNum;
    private ImageView ivMinus, ivAdd;
    private RelativeLayout relaChooseNum;
    private AutoFlowLayout flowLayout1;
    private LinearLayout llSpecification1;
    /**
     * sId holds the sid of the picked variant, and "0" means nothing is picked, which the confirm
     * button rejects with a prompt.
     */
    private String xID1 = "0", sId = "0";//选择的规格
    /**
     * stock stays -1 until a variant is picked, which blocks the plus button. It then holds allnum
     * minus buynum, e.g. 10 and 3 give 7. goodsNum is the chosen quantity, kept between 1 and
     * stock.
     */
    private int stock = -1, allNum, buyNum, goodsNum = 1;
    private String strSpecification;//规格UI显示使用
    /**
     * Null until getSku succeeds; the item click handler indexes into its sku list.
     */
    private SkuBean mSkuBean;
    private GoodsBean goodsBean;
    private String type = "", gid;
    /**
     * Shown as the price and copied into the order only when type is "1".
     */
    private double duihuannum;//兑换时的兑换数量
    private TextView tv_shop_type;
    /**
     * Sent with the "setgoods" request in chooseGoods.
     */
    private int mhdid;

    /**
     * The views written here are used right after super(context), so initDialog must already have
     * set those fields by then. type must not be null, because equals is called on it.
     */
    public SkuSelectDialog(Context context, String gid, GoodsBean goodsEntity, String type, double duihuannum, int mhdid) {
        super(context);
        this.gid = gid;
        this.goodsBean = goodsEntity;
        this.type = type;
        this.duihuannum = duihuannum;
        this.mhdid = mhdid;
        if (type.equals("1")) {//兑换价格
            goodsPrice.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.mipmap.ysjiage), null, null, null);
            goodsPrice.setCompoundDrawablePadding(10);
            goodsPrice.setText(AtyUtils.formatDouble(duihuannum));
            tv_shop_type.setText("兑换数量");
            tvAffirm.setText("立即兑换");
        } else if (type.equals("3")) {//盲盒购买
            // shop_price is divided by 100.0, so 1990 becomes 19.9 before formatting.
            goodsPrice.setText("￥" + AtyUtils.formatDouble(goodsEntity.getShop_price() / 100.0));
            tvAffirm.setText("选择商品");
            // The quantity row is hidden because chooseGoods never sends goodsNum.
            relaChooseNum.setVisibility(View.GONE);
        } else {
            goodsPrice.setText("￥" + AtyUtils.formatDouble(goodsEntity.getShop_price() / 100.0));
            tv_shop_type.setText("购买数量");
            tvAffirm.setText("立即购买");
        }
        // The image URL is the prefix from SpaceBean plus the goods picurl, with a fallback icon
        // if loading fails.
        Glide
                .with(context)
                .load(SpaceBean.getInstance().getAddimg() + goodsEntity.getPicurl())
                .error(R.mipmap.icon_empty)
                .into(commodityPic);

        // The request is asynchronous, so the variant options appear only after the response
        // arrives.
        getSku(gid);//获取商品的型号
    }

    /**
     * Inflates the layout, wires every listener to the shared selection fields and returns a
     * full-width dialog aligned to the bottom.
     */
    @Override
    public Dialog initDialog(Context context) {
        final Context myContext = context;
        View view = View.inflate(context, R.layout.dialog_specification, null);
        commodityPic = view.findViewById(R.id.round_goods_picture);
        goodsPrice = view.findViewById(R.id.tv_goods_price);
        goodsInventory = view.findViewById(R.id.tv_goods_inventory);
        tv_shop_type = view.findViewById(R.id.tv_shop_type);
        chooseSpecification = view.findViewById(R.id.tv_choose_specification);
        goodsClose = view.findViewById(R.id.iv_goods_close);
        tvSpecification1 = view.findViewById(R.id.tv_specification1);
        flowLayout1 = view.findViewById(R.id.flowLayout1);
        llSpecification1 = view.findViewById(R.id.ll_specification1);
        tvAffirm = view.findViewById(R.id.tv_affirm);
        ivMinus = view.findViewById(R.id.iv_minus_goods);
        tvGoodsNum = view.findViewById(R.id.tv_goods_num);
        ivAdd = view.findViewById(R.id.iv_add_goods);
        relaChooseNum = view.findViewById(R.id.rela_choose_num);
        flowLayout1.setOnItemClickListener(new AutoFlowLayout.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                // position maps straight into the sku list because getSku adds the views in list
                // order. Items only exist after mSkuBean is set.
                SkuChildBean guigeBean = mSkuBean.getSku().get(position);
                // xID1 starts as "0" and becomes "1" after the first pick, so this branch can
                // only fire before the first pick.
                if (xID1.equals("0") && sId.equals(guigeBean.getSid())) {//取消选中
                    strSpecification = "";
                    sId = "0";
                    chooseSpecification.setText("请选择规格:未选择 ");
                } else {
                    if(mSkuBean.getSku() != null){//选择规格
                        xID1 = "1";
                        // Tapping the already picked variant clears the pick, and the inventory
                        // then shows that variant's full allnum.
                        if(sId.equals(guigeBean.getSid())){//取消选择
                            sId = "0";
                            chooseSpecification.setText("请选择规格");
                            strSpecification = "";
                            goodsInventory.setText("库存：" + guigeBean.getAllnum());
                        }else{
                            sId = guigeBean.getSid();
                            if (TextUtils.isEmpty(guigeBean.getXing2())) {//只有第一层规格
                                strSpecification = guigeBean.getXing1();
                            } else {//整理第一层的规格和第二层的规格
                                strSpecification = guigeBean.getXing1() + " " + guigeBean.getXing2();
                            }
                            allNum = guigeBean.getAllnum();
                            buyNum = guigeBean.getBuynum();
                            // A sold-out variant can still be picked. This label text is what the
                            // confirm button later checks to refuse the order.
                            if ((allNum - buyNum) == 0) {
                                chooseSpecification.setText("库存不足");
                            } else {
                                chooseSpecification.setText("已选择 " + strSpecification);
                            }
                            stock = guigeBean.getAllnum() - guigeBean.getBuynum();
                            goodsInventory.setText("库存：" + stock);
                            // Quantity resets to 1 so a count chosen for the previous variant
                            // cannot exceed the new stock.
                            goodsNum = 1;
                            tvGoodsNum.setText(String.valueOf(goodsNum));
                        }

                    }
                }
            }
        });
        goodsClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissDialog();
            }
        });
        ivMinus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Floor of one item: at 1 the button only shows a toast.
                if (goodsNum > 1) {
                    goodsNum--;
                    tvGoodsNum.setText(goodsNum + "");
                } else {
                    AtyUtils.showShort(context, "最少购买一件", true);
                }

            }
        });
        ivAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a picked variant there is no stock bound, so the increase is refused.
                if (stock == -1) {
                    AtyUtils.showShort(context, "请选择规格", true);
                    return;
                }
                // Ceiling is stock: with stock 3 the count goes 1, 2, 3, and the next tap shows
                // the toast.
                if (goodsNum < stock) {
                    goodsNum++;
                    tvGoodsNum.setText(goodsNum + "");
                } else {
                    AtyUtils.showShort(context, "购买数量不能超出库存数量", true);
                }
            }
        });
        tvAffirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The bean is filled only on the non-"3" path below.
                PrepareOrderBean prepareOrderBean = new PrepareOrderBean();
                if (sId.equals("0")) {
                    AtyUtils.showShort(context, "请选择规格", true);
                } else {
                    // Type "3" asks for confirmation, then calls the server, with no order screen.
                    if (type.equals("3")) {//盲盒购买
                        DefaultHintDialog dialog = new DefaultHintDialog(myContext);
                        dialog.showHintDialog("每个盲盒仅能选择一次发货商品，选择后不能更改，确定选择该商品？", new HintDialogListener() {
                            @Override
                            public void clickConfirmButton() {
                                chooseGoods();
                            }

                            @Override
                            public void clickCancelButton() {

                            }
                        });
                    } else {
                        // This compares against the exact string set on a sold-out pick, so both
                        // texts must change together.
                        if (chooseSpecification.getText().toString().equals("库存不足")) {
                            AtyUtils.showShort(context, "库存不足！", true);
                        } else {
                            // Copies the goods fields plus the current selection into the bean
                            // handed to the confirmation screen.
                            prepareOrderBean.setPicurl(goodsBean.getPicurl());
                            prepareOrderBean.setBiaoqian(goodsBean.getBiaoqian());
                            prepareOrderBean.setFencheng(goodsBean.getFencheng());
                            prepareOrderBean.setSubject(goodsBean.getSubject());
                            prepareOrderBean.setSubjectfu(goodsBean.getSubjectfu());
                            prepareOrderBean.setGid(goodsBean.getGid());
                            prepareOrderBean.setPicurlsm(goodsBean.getPicurlsm());
                            prepareOrderBean.setShop_price(goodsBean.getShop_price());
                            prepareOrderBean.setBuynum(goodsNum);
                            prepareOrderBean.setStrSpecification(strSpecification);
                            prepareOrderBean.setSid(sId);  //型号id
                            prepareOrderBean.setHasxh(goodsBean.getHasxh());
                            prepareOrderBean.setType(type);
                            prepareOrderBean.setStock(stock);
                            if (type.equals("1")){//兑换
                                prepareOrderBean.setDuihuannum(duihuannum);
                            }
                            Intent intent = new Intent(context, ConfirmOrderActivity.class);
                            // The extra key is spelled "preprare", so a reader of this intent must
                            // use the same string.
                            intent.putExtra("preprare", prepareOrderBean);
                            context.startActivity(intent);
                            // The dialog closes only after the order screen is started; the
                            // earlier error branches keep it open.
                            dismissDialog();
                        }
                    }
                }
            }
        });
        // Uses bottom gravity with the toast window animation.
        return initMatchDialog(view, context, Gravity.BOTTOM, android.R.style.Animation_Toast);
    }

    /**
     * 选择盲盒商品
     */
    private void chooseGoods() {
        // Sends the box id, goods gid and picked sid with the "setgoods" action.
        Map<String, Object> map = new HashMap<>();
        map.put("acflag", "setgoods");
        map.put("mhdid", mhdid);
        map.put("gid", goodsBean.getGid());
        map.put("sid", sId);
        MyApp.getService()
                .setgood(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObserver<BaseBean>(context) {
                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        // Cookie and formhash from the response are saved before the flag is
                        // checked, so they update even when the server reports failure.
                        SpUtils.putSharePre("MY_COOKIE", baseBean.getCcccck());
                        SpUtils.putSharePre("Formhash", baseBean.getFormhash());
                        if (baseBean.getFlag() == 1) {
                            AtyUtils.showShort(context, "选择成功！", true);
                            // Posts an update event, then closes this dialog and any open goods
                            // detail or box screens so the user does not return to a finished
                            // choice.
                            EventBus.getDefault().post(new UpdateCZBlindEvent(1));
                            dismissDialog();
                            GoodDetailActivity goodDetailActivity = ActivityCollector.getActivity(GoodDetailActivity.class);//关闭已开启的物品详情
                            if (goodDetailActivity != null){
                                goodDetailActivity.finish();
                            }
                            BlindShowActivity blindShowActivity = ActivityCollector.getActivity(BlindShowActivity.class);//关闭已打开的Aty
                            if (blindShowActivity != null){
                                blindShowActivity.finish();
                            }
                        } else {
                            // Any flag other than 1 shows the server's message.
                            AtyUtils.showShort(context, baseBean.getMsg(), true);
                        }
                    }
                });
    }

    /**
     * 获取商品的型号
     */
    private void getSku(String gid) {
        // Fetches the variant list for gid with the "gdxinghao" action and builds one flow item
        // per variant.
        Map<String, Object> map = new HashMap<>();
        map.put("acflag", "gdxinghao");
        map.put("gid", gid);
        MyApp.getService()
                .getSku(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObserver<SkuBean>(context) {
                    @Override
                    public void onSuccess(SkuBean mSkuBean) {
                        // Same storing of cookie and formhash as in chooseGoods.
                        SpUtils.putSharePre("MY_COOKIE", mSkuBean.getCcccck());
                        SpUtils.putSharePre("Formhash", mSkuBean.getFormhash());
                        // Flag 2 is silently ignored, and any flag other than 1 or 2 shows the
                        // server message.
                        if (mSkuBean.getFlag() == 1) {
                            if(mSkuBean!=null){//设置型号值
                                SkuSelectDialog.this.mSkuBean = mSkuBean;
                                // The specification section is made visible only when at least one
                                // variant exists.
                                if(mSkuBean.getSku().size() != 0){
                                    llSpecification1.setVisibility(View.VISIBLE);
                                    for(int i =0;i<mSkuBean.getSku().size();i++){
                                        View view = View.inflate(context, R.layout.item_guige_type, null);
                                        SkuChildBean guigeBean = mSkuBean.getSku().get(i);
                                        allNum = 0;
                                        int allnum = guigeBean.getAllnum();
                                        int buynum = guigeBean.getBuynum();
                                        TextView tvFlow = view.findViewById(R.id.tv_flow);
                                        // Sold-out variants get gray text but stay clickable.
                                        if((allnum - buynum) == 0){
                                            tvFlow.setTextColor(context.getResources().getColor(R.color.textGray));
                                        }else{
                                            tvFlow.setTextColor(context.getResources().getColor(R.color.black));
                                        }
                                        // The section header is set to the same xhone value on
                                        // every pass.
                                        tvSpecification1.setText(mSkuBean.getXhone());
                                        // The label is built the same way as strSpecification in
                                        // the click handler: xing1, plus " " and xing2 when xing2
                                        // is not empty.
                                        if (TextUtils.isEmpty(mSkuBean.getSku().get(i).getXing2())) {//只有第一层规格
                                            tvFlow.setText(mSkuBean.getSku().get(i).getXing1());
                                        } else {//整理第一层的规格和第二层的规格
                                            tvFlow.setText(mSkuBean.getSku().get(i).getXing1() + " " + mSkuBean.getSku().get(i).getXing2());
                                        }
                                        flowLayout1.addView(view);
                                    }
                                }
                            }
                        }else if(mSkuBean.getFlag() ==2){
                        }else{
                            AtyUtils.showShort(context,mSkuBean.getMsg(),false);
                        }
                    }

                });
    }
}
