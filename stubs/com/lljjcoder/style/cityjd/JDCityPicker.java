/*
 * Stand-in for the city picker (com.lljjcoder), which no registry serves: a dialog with one
 * column each for province, city and district, over a small built-in table.
 */
package com.lljjcoder.style.cityjd;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;

/**
 * Offers only the four provinces in TABLE, while the library's picker lists every region of the
 * country from its own data.
 */
public class JDCityPicker {
    /** Province, its cities, each city's districts. */
    private static final String[][][] TABLE = {
            {{"北京市"}, {"北京市", "东城区", "西城区", "朝阳区", "海淀区"}},
            {{"上海市"}, {"上海市", "黄浦区", "徐汇区", "浦东新区"}},
            {{"广东省"}, {"广州市", "天河区", "越秀区", "海珠区"}, {"深圳市", "福田区", "南山区", "宝安区"}},
            {{"浙江省"}, {"杭州市", "上城区", "西湖区", "滨江区"}, {"宁波市", "海曙区", "江北区", "鄞州区"}},
    };

    private Context context;
    private OnCityItemClickListener listener;

    public void init(Context context) {
        this.context = context;
    }

    /** The stand-in always picks province, city and district (the one show type). */
    public void setConfig(JDCityConfig config) {
    }

    public void setOnCityItemClickListener(OnCityItemClickListener listener) {
        this.listener = listener;
    }

    public void showCityPicker() {
        NumberPicker province = column();
        NumberPicker city = column();
        NumberPicker district = column();
        String[] provinces = new String[TABLE.length];
        for (int i = 0; i < TABLE.length; i++) {
            provinces[i] = TABLE[i][0][0];
        }
        setValues(province, provinces);
        Runnable fillDistricts = () -> setValues(district, districts(province.getValue(), city.getValue()));
        Runnable fillCities = () -> {
            setValues(city, cities(province.getValue()));
            fillDistricts.run();
        };
        fillCities.run();
        province.setOnValueChangedListener((picker, oldVal, newVal) -> fillCities.run());
        city.setOnValueChangedListener((picker, oldVal, newVal) -> fillDistricts.run());

        LinearLayout columns = new LinearLayout(context);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
        columns.addView(province, params);
        columns.addView(city, params);
        columns.addView(district, params);

        // Shows a centred AlertDialog with three number wheels, while the library's picker slides
        // up a bottom window with one tab per level.
        new AlertDialog.Builder(context)
                .setView(columns)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    if (listener != null) {
                        String[] row = TABLE[province.getValue()][city.getValue() + 1];
                        listener.onSelected(new ProvinceBean(TABLE[province.getValue()][0][0]),
                                new CityBean(row[0]), new DistrictBean(row[district.getValue() + 1]));
                    }
                })
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> {
                    if (listener != null) {
                        listener.onCancel();
                    }
                })
                .setOnCancelListener(dialog -> {
                    if (listener != null) {
                        listener.onCancel();
                    }
                })
                .show();
    }

    private NumberPicker column() {
        NumberPicker picker = new NumberPicker(context);
        picker.setWrapSelectorWheel(false);
        return picker;
    }

    private static String[] cities(int province) {
        String[] names = new String[TABLE[province].length - 1];
        for (int i = 0; i < names.length; i++) {
            names[i] = TABLE[province][i + 1][0];
        }
        return names;
    }

    private static String[] districts(int province, int city) {
        String[] row = TABLE[province][city + 1];
        String[] names = new String[row.length - 1];
        System.arraycopy(row, 1, names, 0, names.length);
        return names;
    }

    private static void setValues(NumberPicker picker, String[] values) {
        // The old values must go before the range shrinks, or the picker rejects the range.
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(values.length - 1);
        picker.setDisplayedValues(values);
        picker.setValue(0);
    }
}
