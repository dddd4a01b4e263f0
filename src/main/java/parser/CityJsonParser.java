/*
 * Turns one JSON string into the three nested lists a cascading city picker uses, aligned by
 * index: provinces, then each province's cities, then each city's districts. The calls must run in
 * that order, since parseCities takes the province list and parseDistricts takes the city lists,
 * and each call parses the whole string again.
 */
package parser;

import com.albeza.common.lib.bean.Cityinfo;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

/**
 * Reads the city picker data. The JSON holds, under the given keys, the province list and maps
 * from a province code to its cities and from a city code to its districts:
 * {"area0":[{"id":"440000","name":"广东省"}],"area1":{"440000":[...]},"area2":{"440300":[...]}}
 */
public class CityJsonParser {
    /**
     * The TypeToken keeps ArrayList<Cityinfo> as a full generic type, which Gson needs to build
     * Cityinfo objects instead of maps.
     */
    private static final Type LIST_TYPE = new TypeToken<ArrayList<Cityinfo>>() {}.getType();
    private final Gson gson = new Gson();

    public ArrayList<Cityinfo> parseProvinces(String json, String key) {
        return toList(root(json).getAsJsonArray(key));
    }

    public ArrayList<ArrayList<Cityinfo>> parseCities(String json, String key, ArrayList<Cityinfo> provinces) {
        JsonObject citiesByProvince = root(json).getAsJsonObject(key);
        ArrayList<ArrayList<Cityinfo>> cities = new ArrayList<>();
        for (Cityinfo province : provinces) {
            // One entry per province, in province order, so cities.get(i) belongs to
            // provinces.get(i); a province code with no entry gives an empty list.
            cities.add(toList(citiesByProvince.getAsJsonArray(province.getId())));
        }
        return cities;
    }

    public ArrayList<ArrayList<ArrayList<Cityinfo>>> parseDistricts(String json, String key, ArrayList<ArrayList<Cityinfo>> cities) {
        JsonObject districtsByCity = root(json).getAsJsonObject(key);
        ArrayList<ArrayList<ArrayList<Cityinfo>>> districts = new ArrayList<>();
        for (ArrayList<Cityinfo> provinceCities : cities) {
            ArrayList<ArrayList<Cityinfo>> provinceDistricts = new ArrayList<>();
            for (Cityinfo city : provinceCities) {
                // For example, province 440000 with cities [440300] gives districts.get(0).get(0)
                // = the list under "440300" in the districts object.
                provinceDistricts.add(toList(districtsByCity.getAsJsonArray(city.getId())));
            }
            districts.add(provinceDistricts);
        }
        return districts;
    }

    private static JsonObject root(String json) {
        return new JsonParser().parse(json).getAsJsonObject();
    }

    /**
     * A missing entry (a city without districts) gives an empty list.
     */
    private ArrayList<Cityinfo> toList(JsonArray array) {
        return array == null ? new ArrayList<Cityinfo>() : gson.<ArrayList<Cityinfo>>fromJson(array, LIST_TYPE);
    }
}
