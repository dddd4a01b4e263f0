/*
 * A plain holder for withdrawal settings and balances, with a private field and a public getter
 * and setter for each value and no other logic. Every field starts as null until its setter runs,
 * and nothing here checks, converts or defaults a value, so a caller must handle nulls itself.
 * Money and rate values are BigDecimal, except retain_amount, which is held as text. Status values
 * and rateType are also text.
 */
package com.albeza.albeza_v2.bean;

import java.math.BigDecimal;

public class WithdrawCashInfo {

    /**
     * Keeps the name avaliBalance exactly as written, since the getter and setter pair is built on
     * that spelling and renaming the field alone would not change the accessor names.
     */
    private BigDecimal avaliBalance;
    private BigDecimal capping;
    /**
     * Snake_case and camelCase names sit side by side, and each accessor copies its field's
     * spelling, as in getDefault_status, so renaming a field means renaming its accessors too.
     */
    private String default_status;
    private BigDecimal freeze_amount;
    private String idCardStatus;
    /**
     * Four ladder steps each pair a Max with a Rate, numbered 1 to 4. Nothing here orders them or
     * requires all four to be set, so a reader must check every pair for null.
     */
    private BigDecimal ladder1Max;
    private BigDecimal ladder1Rate;
    private BigDecimal ladder2Max;
    private BigDecimal ladder2Rate;
    private BigDecimal ladder3Max;
    private BigDecimal ladder3Rate;
    private BigDecimal ladder4Max;
    private BigDecimal ladder4Rate;
    private BigDecimal pre_freeze_amount;
    private BigDecimal rate;
    /**
     * rateType is free text next to the single rate value; nothing here links the two or checks
     * which one applies.
     */
    private String rateType;
    /**
     * Unlike the other amounts, this one is a String, so arithmetic needs a parse by the caller,
     * which fails on an empty or non-numeric value.
     */
    private String retain_amount;
    private BigDecimal safeLine;
    private BigDecimal singleNumAmount;

    public BigDecimal getAvaliBalance() {
        return avaliBalance;
    }

    public BigDecimal getCapping() {
        return capping;
    }

    public String getDefault_status() {
        return default_status;
    }

    public BigDecimal getFreeze_amount() {
        return freeze_amount;
    }

    public String getIdCardStatus() {
        return idCardStatus;
    }

    public BigDecimal getLadder1Max() {
        return ladder1Max;
    }

    public BigDecimal getLadder1Rate() {
        return ladder1Rate;
    }

    public BigDecimal getLadder2Max() {
        return ladder2Max;
    }

    public BigDecimal getLadder2Rate() {
        return ladder2Rate;
    }

    public BigDecimal getLadder3Max() {
        return ladder3Max;
    }

    public BigDecimal getLadder3Rate() {
        return ladder3Rate;
    }

    public BigDecimal getLadder4Max() {
        return ladder4Max;
    }

    public BigDecimal getLadder4Rate() {
        return ladder4Rate;
    }

    public BigDecimal getPre_freeze_amount() {
        return pre_freeze_amount;
    }

    public BigDecimal getRate() {
        return rate;
    }

    public String getRateType() {
        return rateType;
    }

    public String getRetain_amount() {
        return retain_amount;
    }

    public BigDecimal getSafeLine() {
        return safeLine;
    }

    public BigDecimal getSingleNumAmount() {
        return singleNumAmount;
    }

    /**
     * The setters store the given reference as is, so the same BigDecimal may be shared with the
     * caller. BigDecimal is immutable, so sharing it does no harm.
     */
    public void setAvaliBalance(BigDecimal avaliBalance) {
        this.avaliBalance = avaliBalance;
    }

    public void setCapping(BigDecimal capping) {
        this.capping = capping;
    }

    public void setDefault_status(String default_status) {
        this.default_status = default_status;
    }

    public void setFreeze_amount(BigDecimal freeze_amount) {
        this.freeze_amount = freeze_amount;
    }

    public void setIdCardStatus(String idCardStatus) {
        this.idCardStatus = idCardStatus;
    }

    public void setLadder1Max(BigDecimal ladder1Max) {
        this.ladder1Max = ladder1Max;
    }

    public void setLadder1Rate(BigDecimal ladder1Rate) {
        this.ladder1Rate = ladder1Rate;
    }

    public void setLadder2Max(BigDecimal ladder2Max) {
        this.ladder2Max = ladder2Max;
    }

    public void setLadder2Rate(BigDecimal ladder2Rate) {
        this.ladder2Rate = ladder2Rate;
    }

    public void setLadder3Max(BigDecimal ladder3Max) {
        this.ladder3Max = ladder3Max;
    }

    public void setLadder3Rate(BigDecimal ladder3Rate) {
        this.ladder3Rate = ladder3Rate;
    }

    public void setLadder4Max(BigDecimal ladder4Max) {
        this.ladder4Max = ladder4Max;
    }

    public void setLadder4Rate(BigDecimal ladder4Rate) {
        this.ladder4Rate = ladder4Rate;
    }

    public void setPre_freeze_amount(BigDecimal pre_freeze_amount) {
        this.pre_freeze_amount = pre_freeze_amount;
    }

    public void setRate(BigDecimal rate) {
        this.rate = rate;
    }

    public void setRateType(String rateType) {
        this.rateType = rateType;
    }

    public void setRetain_amount(String retain_amount) {
        this.retain_amount = retain_amount;
    }

    public void setSafeLine(BigDecimal safeLine) {
        this.safeLine = safeLine;
    }

    public void setSingleNumAmount(BigDecimal singleNumAmount) {
        this.singleNumAmount = singleNumAmount;
    }
}
