/*
 * Fills one row per draw period with five reward percentages, the period number and five pooled
 * totals. Each total string is shortened to ten-thousands with a "w" suffix using the same length
 * rule for all five fields.
 */
package com.telrevio.zdj.ui.game.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrevio.zdj.R;
import com.telrevio.zdj.ui.game.bean.RecordItemBean;

import java.util.List;

public class KiJRecordAdapter extends BaseQuickAdapter<RecordItemBean, BaseViewHolder> {

    public KiJRecordAdapter(int layoutResId, List<RecordItemBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RecordItemBean item) {
        // bilv values are shown as they are, with a percent sign appended and no scaling.
        helper.setText(R.id.tv_reward1, "奖励:" + item.getBilv1() + "%");
        helper.setText(R.id.tv_reward2,"奖励:" + item.getBilv2() + "%");
        helper.setText(R.id.tv_reward3, "奖励:" + item.getBilv3() + "%");
        helper.setText(R.id.tv_reward4, "奖励:" + item.getBilv4() + "%");
        helper.setText(R.id.tv_reward5, "奖励:" + item.getBilv5() + "%");
        helper.setText(R.id.tv_qi, "第" + item.getQinum() + "期开奖");
        // The rule works only on string length, so it treats the value as a plain digit string. A
        // value such as "1234.5" has length 6 and would show as "12w".
        String num = item.getMaoshow1();
        // Lengths 1 to 4 show as they are, 5 shows the first digit plus "w", and 6 or more show
        // the digits above the ten-thousands plus "w", so "123456" becomes "12w". An empty
        // string sets nothing, leaving the recycled text.
        if(num.length() == 5){
            // The value is truncated, not rounded, so "19999" shows as "1w".
            helper.setText(R.id.tv_allnum1, num.substring(0, 1) + "w");
        }else if(num.length() >=1 && num.length() < 5){
            helper.setText(R.id.tv_allnum1, num);
        }else if(num.length() >= 6){
            // All leading digits are kept, so "12345678" shows as "1234w".
            helper.setText(R.id.tv_allnum1, num.substring(0, num.length() - 4) + "w");
        }

        // Same rule as the first field.
        String num2 = item.getMaoshow2();
        if(num2.length() == 5){
            helper.setText(R.id.tv_allnum2, num2.substring(0, 1) + "w");
        }else if(num2.length() >=1 && num2.length() < 5){
            helper.setText(R.id.tv_allnum2, num2);
        }else if(num2.length() >= 6){
            helper.setText(R.id.tv_allnum2, num2.substring(0, num2.length() - 4) + "w");
        }

        String num3 = item.getMaoshow3();
        // Same outcome with the branches reordered.
        if(num3.length() >=1 && num3.length() < 5){
            helper.setText(R.id.tv_allnum3, num3);
        }else if(num3.length() == 5){
            helper.setText(R.id.tv_allnum3, num3.substring(0, 1) + "w");
        }else if(num3.length() >= 6){
            // For a 5-character string, substring(0, length - 4) is also the first character. The
            // separate length-5 branch therefore gives the same text as this one would.
            helper.setText(R.id.tv_allnum3, num3.substring(0, num3.length() - 4) + "w");
        }

        // Fields four and five follow the third field's branch order.
        String num4 = item.getMaoshow4();
        if(num4.length() >=1 && num4.length() < 5){
            helper.setText(R.id.tv_allnum4, num4);
        }else if(num4.length() == 5){
            helper.setText(R.id.tv_allnum4, num4.substring(0, 1) + "w");
        }else if(num4.length() >= 6){
            helper.setText(R.id.tv_allnum4, num4.substring(0, num4.length() - 4) + "w");
        }

        String num5 = item.getMaoshow5();
        if(num5.length() >=1 && num5.length() < 5){
            helper.setText(R.id.tv_allnum5, num5);
        }else if(num5.length() == 5){
            helper.setText(R.id.tv_allnum5, num5.substring(0, 1) + "w");
        }else if(num5.length() >= 6){
            helper.setText(R.id.tv_allnum5, num5.substring(0, num5.length() - 4) + "w");
        }
    }
}
