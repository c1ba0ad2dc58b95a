/*
 * Binds order rows for the all-orders list. Before any row fills, setOtherData must supply the
 * goods map keyed by gid and setBlindData the blind-box map keyed by mhid; while goods is null,
 * convert leaves every row as laid out. A gid of "0" marks a blind-box order that reads its name
 * and price from mBlindData, any other gid reads from goods, and an order whose key is absent from
 * its map is not bound. Each branch then sets status and actions from ispay, isdel and isfa, and
 * sets prices from payshop.
 */
package com.telrevio.zdj.ui.me.adapter;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.telrevio.zdj.R;
import com.telrevio.zdj.ui.me.bean.GoodsArrBean;
import com.telrevio.zdj.ui.me.bean.ManghearrBean;
import com.telrevio.zdj.ui.me.bean.OrderDate;
import com.telrevio.zdj.ui.me.bean.SpaceBean;
import com.telrevio.zdj.utils.AtyUtils;

import java.util.List;
import java.util.Map;

/**
 * 全部订单
 */
public class OrderAllAdapter extends BaseQuickAdapter<OrderDate, BaseViewHolder> {

    /**
     * Goods details keyed by the gid string. The guard in convert treats null as no data yet.
     */
    private Map<String, GoodsArrBean> goods;

    /**
     * Blind-box details keyed by mhid. They are read for blind-box orders, and for the name prefix
     * of goods orders with a non-zero mhid.
     */
    private Map<Integer, ManghearrBean> mBlindData;

    /**
     * Only stores the map and does not notify the adapter, so rows already on screen keep their
     * old content until they are bound again.
     */
    public void setOtherData(Map<String, GoodsArrBean> goods) {
        this.goods = goods;
    }

    /**
     * Like setOtherData, this only stores the reference and redraws nothing.
     */
    public void setBlindData(Map<Integer, ManghearrBean> mangArr) {
        this.mBlindData = mangArr;
    }

    public OrderAllAdapter(int layoutResId, List<OrderDate> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderDate item) {
        // Shared SpaceBean instance. Its addimg prefix builds the goods image URLs below.
        SpaceBean spaceBean = SpaceBean.getInstance();
        if (goods != null) {
            // The comparison is on the gid string, so "0" here is the blind-box marker and not a
            // number.
            if (item.getGid().equals("0")) {
                // Blind-box rows whose mhid is missing from mBlindData are left unbound.
                if (mBlindData.containsKey(item.getMhid())) {
                    helper.setText(R.id.tv_order_number, "拼团号：" + item.getOrderno());
                    // The row name comes from the blind-box entry, not from goods.
                    helper.setText(R.id.tv_good_name, mBlindData.get(item.getMhid()).getName());
                    //操作
                    TextView tv_action1 = helper.getView(R.id.tv_action1);
                    TextView tv_action2 = helper.getView(R.id.tv_action2);

                    RoundedImageView imageView = helper.getView(R.id.iv_good_avar);
                    // mhid 1 to 5 pick the matching local manghe image. Other ids set no image.
                    if (item.getMhid() == 1) {
                        imageView.setImageResource(R.mipmap.manghe1);
                    } else if (item.getMhid() == 2) {
                        imageView.setImageResource(R.mipmap.manghe2);
                    } else if (item.getMhid() == 3) {
                        imageView.setImageResource(R.mipmap.manghe3);
                    } else if (item.getMhid() == 4) {
                        imageView.setImageResource(R.mipmap.manghe4);
                    } else if (item.getMhid() == 5) {
                        imageView.setImageResource(R.mipmap.manghe5);
                    }

                    helper.setText(R.id.tv_good_num, "x" + item.getBuynum());
                    helper.setText(R.id.tv_time, item.getAddtime());
                    // A yunfei of 0 shows free shipping (包邮). Otherwise yunfei is in hundredths,
                    // so 800 shows as "￥8.0".
                    if (item.getYunfei() == 0) {
                        helper.setText(R.id.tv_yunfei, "包邮");
                    } else {
                        helper.setText(R.id.tv_yunfei, "￥" + item.getYunfei() / 100.0f);
                    }

                    // Status rules: ispay "0" (unpaid) shows the guoqi countdown, the action bar
                    // and only tv_action2. "1" (paid) is refined by isdel and isfa. "2" (payment
                    // failed) shows the bar with tv_action2. Other ispay values set no status
                    // text.
                    if (item.getIspay().equals("0")) {
                        helper.setText(R.id.tv_order_state, "未支付");
                        helper.setText(R.id.tv_time_close, "剩" + item.getGuoqi() + "自动关闭");
                        helper.setVisible(R.id.tv_time_close, true);
                        // In this helper, setGone(id, true) makes the view visible and false
                        // removes it, so this line shows the action bar.
                        helper.setGone(R.id.ll_action, true);

                        tv_action1.setVisibility(View.GONE);
                        tv_action2.setVisibility(View.VISIBLE);
                    } else if (item.getIspay().equals("1")) {
                        //未删除
                        if (item.getIsdel().equals("0")) {
                            // A live paid order switches to tv_action1. The bar stays only while
                            // isfa is not "1", the 待发货 case.
                            tv_action1.setVisibility(View.VISIBLE);
                            tv_action2.setVisibility(View.GONE);
                            if (item.getIsfa().equals("1")) {
                                helper.setText(R.id.tv_order_state, "待收货");
                                helper.setGone(R.id.ll_action, false);
                            } else {
                                helper.setText(R.id.tv_order_state, "待发货");
                                helper.setGone(R.id.ll_action, true);
                            }

                        } else if (item.getIsdel().equals("7")) {
                            // isdel "7" and "8" are refund states and both hide the bar. Other
                            // isdel values leave the state text and the bar unchanged.
                            helper.setText(R.id.tv_order_state, "退款中");
                            helper.setGone(R.id.ll_action, false);
                        } else if (item.getIsdel().equals("8")) {
                            helper.setText(R.id.tv_order_state, "已退款");
                            helper.setGone(R.id.ll_action, false);
                        }

                    } else if (item.getIspay().equals("2")) {
                        helper.setText(R.id.tv_order_state, "支付失败");
                        helper.setGone(R.id.ll_action, true);
                        tv_action1.setVisibility(View.GONE);
                        tv_action2.setVisibility(View.VISIBLE);
                    }


                    TextView tv_total = helper.getView(R.id.tv_total);
                    TextView tv_price = helper.getView(R.id.tv_price);

                    // This block runs after the status block and overrides it. A payshop of "0"
                    // prices the order in duihuannum with the ysjiage icon and hides the countdown
                    // and action bar, whatever ispay set.
                    if (item.getPayshop().equals("0")) {
                        Drawable upShaZi = mContext.getResources().getDrawable(R.mipmap.ysjiage);
                        //这一步必须要做,否则不会显示.
                        tv_price.setCompoundDrawablesWithIntrinsicBounds(upShaZi, null, null, null);
                        tv_price.setText(AtyUtils.formatDouble(goods.get(item.getGid()).getDuihuannum()));

                        // The total is totalqty times duihuannum, so "3" times 20.0 gives 60.0
                        // before formatDouble.
                        double money = Double.parseDouble(item.getTotalqty()) * goods.get(item.getGid()).getDuihuannum();

                        tv_total.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.mipmap.ysjiage), null, null, null);
                        tv_total.setText(AtyUtils.formatDouble(money));

                        // Because of this, a paid payshop "0" order awaiting shipping shows no
                        // action bar even though tv_action1 was made visible above.
                        helper.setGone(R.id.tv_time_close, false);
                        helper.setGone(R.id.ll_action, false);
                    } else {
                        // Clearing both compound drawables removes the icon that a recycled row
                        // may still carry from a payshop "0" order.
                        tv_price.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                        tv_total.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);

                        // The blind-box shop price is in hundredths, so 1990 shows as 19.9.
                        // tv_total shows payshop, the paid total in hundredths.
                        helper.setText(R.id.tv_price, "￥" + mBlindData.get(item.getMhid()).getShop_price() / 100.0f);
                        helper.setText(R.id.tv_total, "合计：" + "￥" + AtyUtils.formatDouble((Double.parseDouble(item.getPayshop()) / 100.0)));

                        // setVisible(false) makes the countdown invisible but keeps its space,
                        // unlike setGone above.
                        if (item.getIspay().equals("0")) {
                            helper.setVisible(R.id.tv_time_close, true);
                        } else {
                            helper.setVisible(R.id.tv_time_close, false);
                        }
                    }

                    // These three child views route taps to the adapter's child-click listener, so
                    // one listener receives taps from each of them by view id.
                    helper.addOnClickListener(R.id.tv_action1);
                    helper.addOnClickListener(R.id.tv_action2);

                    helper.addOnClickListener(R.id.linear_order);
                }
            } else {
                //不是盲盒
                if (goods.containsKey(item.getGid())) {
                    // A non-zero mhid puts the blind-box name in 【】 before the goods subject.
                    if (item.getMhid() != 0) {
                        helper.setText(R.id.tv_good_name, "【" + mBlindData.get(item.getMhid()).getName() + "】" + goods.get(item.getGid()).getSubject());
                    } else {
                        helper.setText(R.id.tv_good_name, goods.get(item.getGid()).getSubject());
                    }

                    //操作
                    TextView tv_action1 = helper.getView(R.id.tv_action1);
                    TextView tv_action2 = helper.getView(R.id.tv_action2);

                    // Goods rows label the number 订单号, while blind-box rows label it 拼团号.
                    helper.setText(R.id.tv_order_number, "订单号：" + item.getOrderno());
                    RoundedImageView imageView = helper.getView(R.id.iv_good_avar);

                    // Only goods rows fill the spec line, showing xing after 规格：.
                    helper.setText(R.id.tv_detail_name, "规格：" + item.getXing());

                    helper.setText(R.id.tv_good_num, "x" + item.getBuynum());
                    helper.setText(R.id.tv_time, item.getAddtime());
                    if (item.getYunfei() == 0) {
                        helper.setText(R.id.tv_yunfei, "包邮");
                    } else {
                        helper.setText(R.id.tv_yunfei, "￥" + item.getYunfei() / 100.0f);
                    }

                    // The image URL is SpaceBean's addimg prefix joined to picurlsm. Failed loads
                    // show icon_empty.
                    Glide
                            .with(mContext)
                            .load(spaceBean.getAddimg() + goods.get(item.getGid()).getPicurlsm())
                            .error(R.mipmap.icon_empty)
                            .into(imageView);

                    // Same status rules as the blind-box branch above.
                    if (item.getIspay().equals("0")) {
                        helper.setText(R.id.tv_order_state, "未支付");
                        helper.setText(R.id.tv_time_close, "剩" + item.getGuoqi() + "自动关闭");
                        helper.setVisible(R.id.tv_time_close, true);
                        helper.setGone(R.id.ll_action, true);

                        tv_action1.setVisibility(View.GONE);
                        tv_action2.setVisibility(View.VISIBLE);
                    } else if (item.getIspay().equals("1")) {
                        //未删除
                        if (item.getIsdel().equals("0")) {
                            tv_action1.setVisibility(View.VISIBLE);
                            tv_action2.setVisibility(View.GONE);
                            if (item.getIsfa().equals("1")) {
                                helper.setText(R.id.tv_order_state, "待收货");
                                helper.setGone(R.id.ll_action, false);
                            } else {
                                helper.setText(R.id.tv_order_state, "待发货");
                                helper.setGone(R.id.ll_action, true);
                            }

                        } else if (item.getIsdel().equals("7")) {
                            helper.setText(R.id.tv_order_state, "退款中");
                            helper.setGone(R.id.ll_action, false);
                        } else if (item.getIsdel().equals("8")) {
                            helper.setText(R.id.tv_order_state, "已退款");
                            helper.setGone(R.id.ll_action, false);
                        }

                    } else if (item.getIspay().equals("2")) {
                        helper.setText(R.id.tv_order_state, "支付失败");
                        helper.setGone(R.id.ll_action, true);
                        tv_action1.setVisibility(View.GONE);
                        tv_action2.setVisibility(View.VISIBLE);
                    }


                    TextView tv_total = helper.getView(R.id.tv_total);
                    TextView tv_price = helper.getView(R.id.tv_price);

                    // Same payshop override as the blind-box branch. It also hides the countdown
                    // and the bar that the status block set.
                    if (item.getPayshop().equals("0")) {
                        Drawable upShaZi = mContext.getResources().getDrawable(R.mipmap.ysjiage);
                        //这一步必须要做,否则不会显示.
                        tv_price.setCompoundDrawablesWithIntrinsicBounds(upShaZi, null, null, null);
                        tv_price.setText(AtyUtils.formatDouble(goods.get(item.getGid()).getDuihuannum()));

                        double money = Double.parseDouble(item.getTotalqty()) * goods.get(item.getGid()).getDuihuannum();

                        tv_total.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.mipmap.ysjiage), null, null, null);
                        tv_total.setText(AtyUtils.formatDouble(money));

                        helper.setGone(R.id.tv_time_close, false);
                        helper.setGone(R.id.ll_action, false);
                    } else {
                        tv_price.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                        tv_total.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);

                        // shop_price here is a string in hundredths, so "1990" parses to 1990 and
                        // shows as "￥19.9".
                        helper.setText(R.id.tv_price, "￥" + Integer.parseInt(goods.get(item.getGid()).getShop_price()) / 100.0f);
                        helper.setText(R.id.tv_total, "合计：" + "￥" + AtyUtils.formatDouble((Double.parseDouble(item.getPayshop()) / 100.0)));

                        if (item.getIspay().equals("0")) {
                            helper.setVisible(R.id.tv_time_close, true);
                        } else {
                            helper.setVisible(R.id.tv_time_close, false);
                        }
                    }

                    // Same click routing as the blind-box branch.
                    helper.addOnClickListener(R.id.tv_action1);
                    helper.addOnClickListener(R.id.tv_action2);

                    helper.addOnClickListener(R.id.linear_order);
                }
            }

        }
    }
}
