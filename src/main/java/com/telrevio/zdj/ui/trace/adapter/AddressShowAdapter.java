/*
 * Lists saved addresses, showing each contact, phone, joined address, a coloured tag label and a
 * default marker. The type passed at construction picks the mode. For "1" only the default marker
 * is set; any other value also shows a selection check driven by the item's select flag.
 * setDefalut must be called with the default address id before rows are bound, because convert
 * calls equals on aid for every row. Taps on ll_address and iv_edit are reported as child clicks
 * to the adapter's owner.
 */
package com.telrevio.zdj.ui.trace.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrevio.zdj.R;
import com.telrevio.zdj.ui.trace.bean.MyaddlistBean;

import java.util.List;

public class AddressShowAdapter extends BaseQuickAdapter<MyaddlistBean, BaseViewHolder> {
    /**
     * Display mode fixed at construction; in mode "1" iv_default is never touched.
     */
    private String type;
    /**
     * Id of the default address; a row whose aid equals it shows tv_defalut.
     */
    private String aid;

    public AddressShowAdapter(int layoutResId, List<MyaddlistBean> data, String type) {
        super(layoutResId, data);
        this.type = type;
    }

    public void setDefalut(String aid) {
        this.aid = aid;
    }

    @Override
    protected void convert(BaseViewHolder helper, MyaddlistBean item) {
        helper.setText(R.id.tv_name, item.getLinkman());
        helper.setText(R.id.tv_phone, item.getMobile());
        // The four parts are joined with no separator between them.
        helper.setText(R.id.tv_address, item.getProvince() + item.getCity() + item.getQuyu() + item.getStreet());
        TextView tvDefault=helper.getView(R.id.tv_defalut);
        // Tags "1", "2" and "3" choose the label text (家 home, 公司 company, 学校 school), its colour
        // and its background; any other tag hides the label.
        if(item.getTag().equals("1")){
            helper.setText(R.id.tv_address_type,"家");
            helper.setVisible(R.id.tv_address_type,true);
            helper.setTextColor(R.id.tv_address_type,mContext.getResources().getColor(R.color.redshop));
            helper.setBackgroundRes(R.id.tv_address_type,R.drawable.shape_upload_pink_radiu5);
        }else if(item.getTag().equals("2")){
            helper.setText(R.id.tv_address_type,"公司");
            helper.setVisible(R.id.tv_address_type,true);
            helper.setTextColor(R.id.tv_address_type,mContext.getResources().getColor(R.color.companycolor));
            helper.setBackgroundRes(R.id.tv_address_type,R.drawable.shape_upload_blue_radiu5);
        }else if(item.getTag().equals("3")){
            helper.setText(R.id.tv_address_type,"学校");
            helper.setVisible(R.id.tv_address_type,true);
            helper.setTextColor(R.id.tv_address_type,mContext.getResources().getColor(R.color.colorschool));
            helper.setBackgroundRes(R.id.tv_address_type,R.drawable.shape_upload_green_radiu5);
        }else {
            // The label is hidden rather than left alone so that a recycled row does not keep an
            // earlier tag.
            helper.setVisible(R.id.tv_address_type,false);
        }
        if (type.equals("1")) {
            if (aid.equals(item.getAid())) {
                tvDefault.setVisibility(View.VISIBLE);
            } else {
                tvDefault.setVisibility(View.GONE);
            }
        } else {
            if (aid.equals(item.getAid())) {
                tvDefault.setVisibility(View.VISIBLE);
            } else {
                tvDefault.setVisibility(View.GONE);
            }
            //显示地址选中与否
            if (1 == item.getSelect()) {
                helper.setVisible(R.id.iv_default,true);
            } else {
                helper.setVisible(R.id.iv_default,false);
            }
        }
        // Registered as child clicks, so the owner's item-child click listener receives taps on
        // the row body and on the edit icon.
        helper.addOnClickListener(R.id.ll_address);
        helper.addOnClickListener(R.id.iv_edit);
    }
}
