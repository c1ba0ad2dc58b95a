/*
 * Builds a three-level province, city and area picker from a list of AddressInfo and reports the
 * chosen address through a listener. The constructor first flattens the nested data into three
 * parallel lists, indexed by province, then city, then area. It then builds the OptionsPickerView,
 * which receives those lists once in setPicker. show() stores the listener before displaying, and
 * the selection callback reads it only when confirm is pressed. A confirmed selection becomes a
 * "province-city-area" label plus the chosen area's id.
 */
package com.telrevio.zdj.widget.pickview;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.telrevio.zdj.R;
import com.telrevio.zdj.ui.trace.bean.AddressInfo;
import com.telrevio.zdj.widget.pickview.bean.AddressBean;

import java.util.ArrayList;
import java.util.List;

public class AddressPickView {
    /**
     * Created in build(); the confirm and cancel click handlers inside the custom layout call back
     * into this same instance.
     */
    private OptionsPickerView<AddressBean> pvCustomOptions;
    private final Context            context;
    private       AreaListener       areaListener;

    /**
     * Parallel lists: cityList.get(i) holds the cities of provinceList.get(i), and
     * areaList.get(i).get(j) holds the areas of city j in province i, so one index triple
     * addresses all three levels.
     */
    private List<AddressBean>           provinceList = new ArrayList<>();
    private List<List<AddressBean>>     cityList  = new ArrayList<>();
    private List<List<List<AddressBean>>> areaList = new ArrayList<>();


    /**
     * init must run before build, because setPicker hands the lists to the picker at build time.
     */
    public AddressPickView(Context context, List<AddressInfo> mData) {
        this.context=context;
        init(mData);
        build();
    }

    /**
     * 构建三级地址选择器
     */
    public AddressPickView build() {
      // Invoked when returnData() is called, with the three wheel positions; nothing is reported
      // if no listener was set through show().
      pvCustomOptions = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                if (areaListener != null) {
                    String areaName = echoName(options1, option2, options3);
                    String code=echoCode(options1, option2, options3);
                    areaListener.onAreaPick(areaName,code);
                }
            }
        })
                .setLayoutRes(R.layout.pickerview_area_options, new CustomListener() {


                    @Override
                    public void customLayout(View v) {
                      // The custom layout replaces the picker's default buttons, so the selection
                      // callback only fires because the confirm handler calls returnData itself.
                      final Button tv_confirm = (Button) v.findViewById(R.id.tv_confirm);
                      final ImageView iv_cancel = (ImageView) v.findViewById(R.id.iv_cancel);
                      final TextView  wheel_title = (TextView) v.findViewById(R.id.wheel_title);
                        tv_confirm.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // returnData runs before dismiss so the callback receives the
                                // wheel positions while the picker is still showing.
                                pvCustomOptions.returnData();
                                pvCustomOptions.dismiss();
                            }
                        });

                        iv_cancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                pvCustomOptions.dismiss();
                            }
                        });
                    }
                })
                .isDialog(false)
                .setOutSideCancelable(false)
                .setContentTextSize(15)
                .isRestoreItem(false)
                .setLineSpacingMultiplier(2.5f)
                .build();
        pvCustomOptions.setPicker(provinceList, cityList, areaList);

        return this;
    }

    //选择地址回显
    private String echoName(int option1, int option2, int option3) {
        // Joins the three names with dashes, e.g. indices (0,1,2) give province 0's name, its city
        // 1's name and that city's area 2, separated by "-"; any failed lookup is caught and
        // yields an empty string.
        try {
            String str =
                    provinceList.get(option1).name + "-" +
                            cityList.get(option1).get(option2).name + "-" +
                            areaList.get(option1).get(option2).get(option3).name;

            return str;
        }catch (Exception e){
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Returns the id of the area at the same index triple that echoName uses, converted to a
     * string by concatenation.
     */
    private String echoCode(int option1, int option2, int option3) {
        String str =areaList.get(option1).get(option2).get(option3).id;
        return ""+str;
    }


    /**
     * Each call replaces the previous listener, so only the latest caller gets the pick.
     */
    public void show(AreaListener listener) {
        this.areaListener = listener;
        pvCustomOptions.show();
    }

    /**
     * 初始化地址数据
     */
    private void init(List<AddressInfo> cityList) {
        // Clearing first means a repeated init replaces the data instead of appending; a null list
        // leaves all three levels empty.
        provinceList.clear();
        this.cityList.clear();
        areaList.clear();

        if (cityList == null) {
            return;
        }


        ArrayList<AddressBean> item;
        ArrayList<List<AddressBean>> cityItem;

        for (int i = 0; i < cityList.size(); i++) { //遍历1级地址

            AddressInfo bean = cityList.get(i);
            // Each AddressInfo is stored directly as a first-level AddressBean entry.
            provinceList.add(bean);

            cityItem = new ArrayList<>();//2级城市
            // The per-province area list is added before it is filled; filling it afterwards works
            // because the same list object is shared.
            areaList.add(cityItem);
            item = new ArrayList<>();

            // For each city, the city goes into the second-level list and a copy of its areas goes
            // into the matching third-level slot, keeping the indices aligned.
            for (AddressInfo.CityBean cityBean: bean.city){
               ArrayList<AddressBean> areas = new ArrayList<>();
               item.add(cityBean);
                for (int j=0;j<cityBean.area.size();j++){
                    areas.add(cityBean.area.get(j));
                }
                cityItem.add(areas);
            }
           this.cityList.add(item);
        }
    }

    /**
     * Receives the joined display name and the selected area's id.
     */
    public interface AreaListener {
        void onAreaPick(String address,String code);
    }


}
