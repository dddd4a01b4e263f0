/*
 * Pairs a name with a value, both set once by the constructor and readable only through getters.
 */
package com.albeza.albeza_v2.bean;

public class SelectItem {

    private String name;
    private String value;

    public SelectItem(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
