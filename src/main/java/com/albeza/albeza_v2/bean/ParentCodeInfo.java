/*
 * A DataBean that carries only an id string, readable through its getter.
 */
package com.albeza.albeza_v2.bean;

public class ParentCodeInfo {

    public static class DataBean {
        private String id;

        public String getId() {
            return id;
        }
    }
}
