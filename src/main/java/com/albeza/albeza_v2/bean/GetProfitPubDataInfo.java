/*
 * Wraps a server reply: the outer object carries a numeric code, a success flag, a message, a
 * count and one nested DataBean. The nested bean holds balance, freeze, cap, safe-line and ladder
 * rate values, all as strings. Both levels are plain serializable beans whose getters and setters
 * pass values through unchanged, so nothing here checks that success agrees with code or that data
 * is present. Field names in DataBean use snake_case, and the ladder maxima begin with a capital
 * letter, so any binding that matches keys to field names depends on that exact spelling.
 */
package com.albeza.albeza_v2.bean;

import java.io.Serializable;

public class GetProfitPubDataInfo implements Serializable {

    /**
     * An unset int reads as 0 and an unset success reads as false, so a bean that was never filled
     * looks like a failed reply with code 0; nothing ties code and success together.
     */
    private int code;
    private boolean success;
    private String message;
    /**
     * count is a single int stored beside one DataBean, not a list length, and it is not checked
     * against data.
     */
    private int count;
    /**
     * data stays null until setData runs, so callers must check it before reading any balance or
     * rate.
     */
    private DataBean data;

    public int getCode() {
        return code;
    }

    public int getCount() {
        return count;
    }

    public DataBean getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     * Declared static so it can be created and serialized without an enclosing
     * GetProfitPubDataInfo. A non-static inner class would keep a hidden reference to the outer
     * object and pull it into serialization.
     */
    public static class DataBean implements Serializable {
        /**
         * default_status: 0-非默认，1-默认
         */

        private String balance;
        /**
         * Amounts such as available_balance, pre_freeze_amount, freeze_amount and retain_amount
         * are strings, so any sum or comparison among them needs parsing first, and a missing
         * value is null rather than zero.
         */
        private String available_balance;
        private String pre_freeze_amount;
        private String capping;
        private String freeze_amount;
        private String safe_line;
        private String retain_amount;
        private String idCardStatus;
        /**
         * Ladder1_Max to Ladder4_Max start with a capital L, while their accessors are
         * getLadder1_Max and setLadder1_Max and so on. Field-based binding sees the key with the
         * capital letter, so renaming these fields to lower case changes which key fills them.
         */
        private String Ladder1_Max;
        private String Ladder2_Max;
        private String Ladder3_Max;
        private String Ladder4_Max;
        /**
         * Each rate pairs with the Ladder max of the same number only by name. The declaration
         * order, with ladder1_rate placed after rate_type, has no effect on access or binding by
         * name.
         */
        private String ladder2_rate;
        private String ladder3_rate;
        private String ladder4_rate;
        private String rate_type;
        private String ladder1_rate;
        private String single_num_amount;
        /**
         * Because default_status is a string, it must be compared with string values such as "1",
         * not as a number, and a missing value is null.
         */
        private String default_status;
        private String rate;

        public String getAvailable_balance() {
            return available_balance;
        }

        public String getBalance() {
            return balance;
        }

        public String getCapping() {
            return capping;
        }

        public String getDefault_status() {
            return default_status;
        }

        public String getFreeze_amount() {
            return freeze_amount;
        }

        public String getIdCardStatus() {
            return idCardStatus;
        }

        public String getLadder1_Max() {
            return Ladder1_Max;
        }

        public String getLadder1_rate() {
            return ladder1_rate;
        }

        public String getLadder2_Max() {
            return Ladder2_Max;
        }

        public String getLadder2_rate() {
            return ladder2_rate;
        }

        public String getLadder3_Max() {
            return Ladder3_Max;
        }

        public String getLadder3_rate() {
            return ladder3_rate;
        }

        public String getLadder4_Max() {
            return Ladder4_Max;
        }

        public String getLadder4_rate() {
            return ladder4_rate;
        }

        public String getPre_freeze_amount() {
            return pre_freeze_amount;
        }

        public String getRate() {
            return rate;
        }

        public String getRate_type() {
            return rate_type;
        }

        public String getRetain_amount() {
            return retain_amount;
        }

        public String getSafe_line() {
            return safe_line;
        }

        public String getSingle_num_amount() {
            return single_num_amount;
        }

        public void setAvailable_balance(String available_balance) {
            this.available_balance = available_balance;
        }

        public void setBalance(String balance) {
            this.balance = balance;
        }

        public void setCapping(String capping) {
            this.capping = capping;
        }

        public void setDefault_status(String default_status) {
            this.default_status = default_status;
        }

        public void setFreeze_amount(String freeze_amount) {
            this.freeze_amount = freeze_amount;
        }

        public void setIdCardStatus(String idCardStatus) {
            this.idCardStatus = idCardStatus;
        }

        public void setLadder1_Max(String Ladder1_Max) {
            this.Ladder1_Max = Ladder1_Max;
        }

        public void setLadder1_rate(String ladder1_rate) {
            this.ladder1_rate = ladder1_rate;
        }

        public void setLadder2_Max(String Ladder2_Max) {
            this.Ladder2_Max = Ladder2_Max;
        }

        public void setLadder2_rate(String ladder2_rate) {
            this.ladder2_rate = ladder2_rate;
        }

        public void setLadder3_Max(String Ladder3_Max) {
            this.Ladder3_Max = Ladder3_Max;
        }

        public void setLadder3_rate(String ladder3_rate) {
            this.ladder3_rate = ladder3_rate;
        }

        public void setLadder4_Max(String Ladder4_Max) {
            this.Ladder4_Max = Ladder4_Max;
        }

        public void setLadder4_rate(String ladder4_rate) {
            this.ladder4_rate = ladder4_rate;
        }

        public void setPre_freeze_amount(String pre_freeze_amount) {
            this.pre_freeze_amount = pre_freeze_amount;
        }

        public void setRate(String rate) {
            this.rate = rate;
        }

        public void setRate_type(String rate_type) {
            this.rate_type = rate_type;
        }

        public void setRetain_amount(String retain_amount) {
            this.retain_amount = retain_amount;
        }

        public void setSafe_line(String safe_line) {
            this.safe_line = safe_line;
        }

        public void setSingle_num_amount(String single_num_amount) {
            this.single_num_amount = single_num_amount;
        }
    }
}
