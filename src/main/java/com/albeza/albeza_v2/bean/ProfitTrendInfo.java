/*
 * One trend point in a DataBean: x and y values, both held as strings.
 */
package com.albeza.albeza_v2.bean;

public class ProfitTrendInfo {

    public static class DataBean {

        private String x;
        private String y;

        public String getX() {
            return x;
        }

        public String getY() {
            return y;
        }
    }
}
