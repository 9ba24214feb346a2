/*
 * Shows a dialog with a province wheel and a city wheel, both fed from TABLE. In TABLE each
 * province row starts with a one-element name entry, and every later entry is a city name followed
 * by its districts. Picking a province stores its index and refills the city wheel through
 * fillCities, while picking a city only records its text. The select button reports the pair and
 * dismisses the dialog.
 */
package com.solronia.yitongjiaoyu.widge;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;

import com.solronia.yitongjiaoyu.databinding.CitySelectorDialogBinding;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Picks a province and one of its cities; the handler gets "province - city".
 */
public class CitySelector {

    public interface ResultHandler {
        void handle(String city);
    }

    /** Per province: its name, then per city its name followed by its districts. */
    static final String[][][] TABLE = {
            {{"北京"}, {"东城", "东华门街道", "景山街道"}, {"海淀", "中关村街道", "学院路街道"}},
            {{"上海"}, {"黄浦", "南京东路街道", "外滩街道"}, {"浦东新区", "陆家嘴街道", "花木街道"}},
            {{"广东"}, {"广州", "天河区", "越秀区"}, {"深圳", "福田区", "南山区"}},
            {{"浙江"}, {"杭州", "西湖区", "滨江区"}, {"宁波", "海曙区", "鄞州区"}},
    };

    private final Dialog dialog;
    private final List<String> cities = new ArrayList<>();
    private int province;
    private String city;

    public CitySelector(Context context, ResultHandler handler) {
        CitySelectorDialogBinding binding = CitySelectorDialogBinding.inflate(LayoutInflater.from(context));
        dialog = new Dialog(context);
        dialog.setContentView(binding.getRoot());
        List<String> provinces = provinces();
        binding.capitalPv.setData(provinces);
        binding.capitalPv.setOnSelectListener(text -> {
            province = provinces.indexOf(text);
            fillCities(binding);
        });
        binding.cityPv.setOnSelectListener(text -> city = text);
        fillCities(binding);
        binding.tvCancle.setOnClickListener(v -> dialog.dismiss());
        binding.tvSelect.setOnClickListener(v -> {
            handler.handle(TABLE[province][0][0] + " - " + city);
            dialog.dismiss();
        });
    }

    private void fillCities(CitySelectorDialogBinding binding) {
        cities.clear();
        cities.addAll(cities(province));
        // Defaults to the first city, so confirming without touching the city wheel still yields a
        // name.
        city = cities.get(0);
        binding.cityPv.setData(cities);
    }

    static List<String> provinces() {
        List<String> names = new ArrayList<>();
        for (String[][] row : TABLE) {
            names.add(row[0][0]);
        }
        return names;
    }

    static List<String> cities(int province) {
        List<String> names = new ArrayList<>();
        // Starts at 1 because index 0 of every province row holds the province's own name.
        for (int i = 1; i < TABLE[province].length; i++) {
            names.add(TABLE[province][i][0]);
        }
        return names;
    }

    static List<String> districts(int province, int city) {
        // city is a 0-based index into cities(), so it is shifted past the name row, and
        // subList(1, ...) drops the city's own name; for example province 0, city 1 reads
        // TABLE[0][2] and returns its two districts.
        String[] row = TABLE[province][city + 1];
        return Arrays.asList(row).subList(1, row.length);
    }

    public void show() {
        dialog.show();
    }
}
