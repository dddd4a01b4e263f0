/*
 * Holds one picker entry: getPickerViewText gives the wheel label from name, and getId gives the
 * matching id.
 */
package com.albeza.common.lib.bean;

import com.contrarywind.interfaces.IPickerViewData;

/**
 * A province, city or district of the city picker: its area code and name.
 */
public class Cityinfo implements IPickerViewData {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    @Override
    public String getPickerViewText() {
        return name;
    }
}
