/*
 * Province, city and district lists for a three-level picker, held as static caches that are
 * parsed once from the city.json asset. The lists line up by index: cities.get(p) holds the cities
 * of province p, and districts.get(p).get(c) holds the districts of city c in province p. The
 * getters that take a Context load the data on first use. The name and address getters read the
 * caches directly, so one of those getters or loadCityData must have run first, and the indices
 * passed must be valid for these lists.
 */
package com.albeza.common.lib.utils;

import android.content.Context;

import com.albeza.common.lib.bean.Cityinfo;

import com.bigkoo.pickerview.view.OptionsPickerView;
import parser.CityJsonParser;

import java.util.ArrayList;

public class CityPickerData {

    private static ArrayList<Cityinfo> provinces;
    private static ArrayList<ArrayList<Cityinfo>> cities;
    private static ArrayList<ArrayList<ArrayList<Cityinfo>>> districts;
    private static OptionsPickerView pickerView;

    public static String getFullAddress(int provinceIndex, int cityIndex, int districtIndex) {
        StringBuffer address = new StringBuffer(provinces.get(provinceIndex).getPickerViewText());
        // A city with an empty district list yields "Province-City"; otherwise districtIndex is
        // read as well and the result is "Province-City-District".
        if (districts.get(provinceIndex).get(cityIndex).size() == 0) {
            address.append("-");
            address.append(cities.get(provinceIndex).get(cityIndex).getPickerViewText());
        } else {
            address.append("-");
            address.append(cities.get(provinceIndex).get(cityIndex).getPickerViewText());
            address.append("-");
            address.append(districts.get(provinceIndex).get(cityIndex).get(districtIndex).getPickerViewText());
        }
        return address.toString();
    }



    public static String getCityName(int provinceIndex, int cityIndex) {
        String cityName = cities.get(provinceIndex).get(cityIndex).getPickerViewText();
        // A city name of one character or less falls back to the province's name.
        if (cityName.length() > 1) {
            return cityName;
        }
        return provinces.get(provinceIndex).getPickerViewText();
    }

    public static String getDistrictName(int provinceIndex, int cityIndex, int districtIndex) {
        // Returns "" when the city has no districts or when the district name is one character or
        // less.
        if (districts.get(provinceIndex).get(cityIndex).size() > 0) {
            String districtName = districts.get(provinceIndex).get(cityIndex).get(districtIndex).getPickerViewText();
            if (districtName.length() > 1) {
                return districtName;
            }
        }
        return "";
    }

    public static ArrayList<Cityinfo> getProvinces(Context context) {
        loadCityData(context);
        return provinces;
    }

    public static ArrayList<ArrayList<Cityinfo>> getCities(Context context) {
        loadCityData(context);
        return cities;
    }

    public static ArrayList<ArrayList<ArrayList<Cityinfo>>> getDistricts(Context context) {
        loadCityData(context);
        return districts;
    }

    public static String getProvinceName(int provinceIndex) {
        String provinceName = provinces.get(provinceIndex).getPickerViewText();
        if (provinceName.length() > 1) {
            return provinceName;
        }
        return provinces.get(provinceIndex).getPickerViewText();
    }

    public static void loadCityData(Context context) {
        // Parses again only while any list is still null. Each level is parsed with the previous
        // level passed in, so provinces must come before cities and cities before districts.
        if (provinces == null || cities == null || districts == null) {
            String json = AssetUtils.readAssetFile(context, "city.json");
            CityJsonParser cityJsonParser = new CityJsonParser();
            provinces = cityJsonParser.parseProvinces(json, "area0");
            cities = cityJsonParser.parseCities(json, "area1", provinces);
            districts = cityJsonParser.parseDistricts(json, "area2", cities);
        }
    }
}
