/*
 * Holds a single int succCount, which reads 0 when unfilled, the same as an explicit zero.
 */
package com.albeza.albeza_v2.bean;

public class ActCodeResultInfo {

    public static class DataBean {

        private int succCount;

        public int getSuccCount() {
            return succCount;
        }
    }
}
