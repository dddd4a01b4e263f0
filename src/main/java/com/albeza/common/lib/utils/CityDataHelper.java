/*
 * Singleton holding three parallel lists of provinces, the cities of each province and the
 * districts of each city, all indexed alike, so provinceList[i] owns cityList[i] and
 * districtList[i]. init rebuilds them from CityPickerData on every call, and the getters return
 * the live lists, which change at the next init. getAddress reads them by picker index.
 */
package com.albeza.common.lib.utils;

import android.content.Context;

import com.albeza.common.lib.bean.Cityinfo;

import java.util.ArrayList;

/**
 * The province/city/district lists of CityPickerData cut down to a business region: init keeps
 * the provinces and cities whose name or code the region strings contain.
 */
public class CityDataHelper {
    /**
     * Created on the first getInstance and never replaced; holding the application context means
     * no activity is kept alive.
     */
    private static CityDataHelper instance;
    private final Context context;
    private final ArrayList<Cityinfo> provinceList = new ArrayList<>();
    private final ArrayList<ArrayList<Cityinfo>> cityList = new ArrayList<>();
    private final ArrayList<ArrayList<ArrayList<Cityinfo>>> districtList = new ArrayList<>();

    private CityDataHelper(Context context) {
        this.context = context;
    }

    public static CityDataHelper getInstance(Context context) {
        if (instance == null) {
            instance = new CityDataHelper(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * Both region strings must be non-null, since inRegion calls contains on them; clearing first
     * makes a second init replace the lists instead of adding to them.
     */
    public void init(String strProvince, String strCity) {
        provinceList.clear();
        cityList.clear();
        districtList.clear();
        ArrayList<Cityinfo> provinces = CityPickerData.getProvinces(context);
        ArrayList<ArrayList<Cityinfo>> cities = CityPickerData.getCities(context);
        ArrayList<ArrayList<ArrayList<Cityinfo>>> districts = CityPickerData.getDistricts(context);
        // Assumes the source lists line up by index: cities.get(p) belongs to provinces.get(p),
        // and districts.get(p).get(c) to cities.get(p).get(c).
        for (int p = 0; p < provinces.size(); p++) {
            if (!inRegion(strProvince, provinces.get(p))) {
                continue;
            }
            ArrayList<Cityinfo> keptCities = new ArrayList<>();
            ArrayList<ArrayList<Cityinfo>> keptDistricts = new ArrayList<>();
            for (int c = 0; c < cities.get(p).size(); c++) {
                if (inRegion(strCity, cities.get(p).get(c))) {
                    keptCities.add(cities.get(p).get(c));
                    // Districts are copied together with their city so the kept lists stay
                    // aligned; a matching city keeps all its districts, because districts are not
                    // filtered.
                    keptDistricts.add(districts.get(p).get(c));
                }
            }
            // A province in the region with no matching city is dropped, so provinceList never
            // holds a province without cities.
            if (!keptCities.isEmpty()) {
                provinceList.add(provinces.get(p));
                cityList.add(keptCities);
                districtList.add(keptDistricts);
            }
        }
    }

    private static boolean inRegion(String region, Cityinfo info) {
        // Matching is by substring: the region string "440000,450000" keeps an entry whose id is
        // "440000", and also any entry whose name or id appears anywhere in the string.
        return region.contains(info.getPickerViewText()) || region.contains(info.getId());
    }

    public ArrayList<Cityinfo> getProvinceList() {
        return provinceList;
    }

    public ArrayList<ArrayList<Cityinfo>> getCityList() {
        return cityList;
    }

    public ArrayList<ArrayList<ArrayList<Cityinfo>>> getDistrictList() {
        return districtList;
    }

    /**
     * "province-city", or "province-city-district" when the city has districts.
     */
    public String getAddress(int provinceIndex, int cityIndex, int districtIndex) {
        // The indices refer to the filtered lists, not to the full CityPickerData lists; an
        // out-of-range value throws IndexOutOfBoundsException.
        String address = provinceList.get(provinceIndex).getPickerViewText() + "-"
                + cityList.get(provinceIndex).get(cityIndex).getPickerViewText();
        ArrayList<Cityinfo> districts = districtList.get(provinceIndex).get(cityIndex);
        // districtIndex is not read when the city has no districts.
        if (districts.isEmpty()) {
            return address;
        }
        return address + "-" + districts.get(districtIndex).getPickerViewText();
    }
}
