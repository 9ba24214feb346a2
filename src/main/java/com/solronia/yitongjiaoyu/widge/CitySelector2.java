/*
 * A three-wheel address picker that reuses CitySelector's static lookups over its TABLE. Province
 * and city are kept as indices and the district as text. A new province resets the city to 0,
 * reloads the city wheel and refills the districts, and a new city only refills the districts. The
 * select button builds the text straight from TABLE using those indices.
 */
package com.solronia.yitongjiaoyu.widge;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;

import com.solronia.yitongjiaoyu.databinding.CitySelectorDialog2Binding;

import java.util.List;

/**
 * Picks a province, a city and a district (CitySelector's table); the handler gets
 * "province - city - district".
 */
public class CitySelector2 {

    public interface ResultHandler {
        void handle(String address);
    }

    private final Dialog dialog;
    private int province;
    private int city;
    private String district;

    public CitySelector2(Context context, ResultHandler handler) {
        CitySelectorDialog2Binding binding = CitySelectorDialog2Binding.inflate(LayoutInflater.from(context));
        dialog = new Dialog(context);
        dialog.setContentView(binding.getRoot());
        List<String> provinces = CitySelector.provinces();
        binding.capitalPv2.setData(provinces);
        binding.capitalPv2.setOnSelectListener(text -> {
            province = provinces.indexOf(text);
            // Reset before reloading, so fillDistricts never indexes a city that the new province
            // lacks.
            city = 0;
            binding.cityPv2.setData(CitySelector.cities(province));
            fillDistricts(binding);
        });
        binding.cityPv2.setOnSelectListener(text -> {
            // Rebuilds the province's city list to map the chosen text back to its index.
            city = CitySelector.cities(province).indexOf(text);
            fillDistricts(binding);
        });
        binding.townPv2.setOnSelectListener(text -> district = text);
        binding.cityPv2.setData(CitySelector.cities(province));
        fillDistricts(binding);
        binding.tvCancle.setOnClickListener(v -> dialog.dismiss());
        binding.tvSelect.setOnClickListener(v -> {
            handler.handle(CitySelector.TABLE[province][0][0] + " - " + CitySelector.TABLE[province][city + 1][0]
                    + " - " + district);
            dialog.dismiss();
        });
    }

    private void fillDistricts(CitySelectorDialog2Binding binding) {
        List<String> districts = CitySelector.districts(province, city);
        // Pre-selects the first district, so confirming right after a cascade still reports one.
        district = districts.get(0);
        binding.townPv2.setData(districts);
    }

    public void show() {
        dialog.show();
    }
}
