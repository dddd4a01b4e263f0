/*
 * One selectable option holding a key, a value, a description and a checked flag, all fixed when
 * constructed.
 */
package com.albeza.albeza_v2.bean;

public class OptionTypeInfo {

    private String description;
    private String key;
    private String value;
    private boolean checked;

    /**
     * Parameter order is key, value, description, checked, which differs from the field order, so
     * positional calls must follow this list.
     */
    public OptionTypeInfo(String key, String value, String description, boolean checked) {
        this.key = key;
        this.value = value;
        this.description = description;
        this.checked = checked;
    }

    public String getDescription() {
        return description;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    public boolean isChecked() {
        return checked;
    }
}
