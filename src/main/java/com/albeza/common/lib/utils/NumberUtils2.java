/*
 * Static helpers that parse, compare, round and format numbers held as strings or BigDecimal,
 * mostly money amounts. Most methods treat a null or empty string as zero and return a zero
 * default such as 0.0 or "0.00". Text that is not a number makes the Double, Float, Integer or
 * BigDecimal parsing throw NumberFormatException. Amounts are rounded HALF_UP to two places; the
 * three-decimal formatters truncate with ROUND_DOWN.
 */
package com.albeza.common.lib.utils;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.regex.Pattern;

/**
 * - 数字帮助类
 */
public class NumberUtils2 {
    /** 金额格式 */
    private static final DecimalFormat AMOUNT_FORMAT = new DecimalFormat("##,##0.00");
    /** 十进制的基数 */
    private static final int DECIMAL_BASE = 10;
    /** 保留的小数位长度 */
    private static final int DECIMAL_SCALE = 2;


    /**
     * Null or empty gives 0.0; anything else goes straight to Double.parseDouble, which ignores
     * surrounding whitespace and throws NumberFormatException for non-numeric text.
     */
    public static double parseDouble(String text) {
        double number = 0.00;
        if(TextUtils.isEmpty(text)){
            number = 0.00;
        }else {
            number = Double.parseDouble(text);
        }
        return number;
    }

    /**
     * Same null and empty rule as parseDouble; a float keeps only about seven significant digits,
     * so long inputs lose precision.
     */
    public static float parseFloat(String str) {
        float number = 0.00f;
        if(TextUtils.isEmpty(str)){
            number = 0.00f;
        }else {
            number = Float.parseFloat(str);
        }
        return number;
    }
    /**
     * Text containing a dot is parsed as a float and truncated toward zero, so "3.99" gives 3 and
     * "-2.5" gives -2. Float precision means "123456789.5" becomes 123456792. Text without a dot
     * goes to Integer.parseInt, which throws for values outside the int range.
     */
    public static int parseInt(String text) {
        int number = 0;
        if(TextUtils.isEmpty(text)){
            number = 0;
        }else if (text.contains(".")){
            number = (int)Float.parseFloat(text);
        }else {
            number = Integer.parseInt(text);
        }
        return number;
    }
    /**
     * 格式化金额
     * @param amount 金额原始数字字符串
     * @return 带有","分隔符的金额字符串，最后一位是小数位，并且保留两位小数
     */
    public static String formatAmount(String amount) {
        String numString = "0.00";
        if (!TextUtils.isEmpty(amount)) {
            // new BigDecimal accepts only a plain decimal or exponent form and throws
            // NumberFormatException for anything else, including leading or trailing spaces.
            BigDecimal item = new BigDecimal(amount);
            // 使用格式
            numString = AMOUNT_FORMAT.format(item);
        }
        return numString;
    }

    /**
     * 比较金额大小
     * @param srcAmount 比较的数,作为基数，返回-1,代表源数比基数小，0代表相等，1代表大于基数
     * @param destAmount 目标数字
     * @return 如果存在null，则返回0，表示相等
     */
    public static int compareAmounts(BigDecimal srcAmount, BigDecimal destAmount) {
        // A null on either side reports 0, the same as equal values. compareTo ignores scale, so
        // 1.0 and 1.00 compare as 0.
        int resultNum = 0;
        if (srcAmount != null && destAmount != null) {
            return srcAmount.compareTo(destAmount);
        }
        return resultNum;
    }

    /**
     * 金额乘以100（元转分）
     */
    public static BigDecimal toCents(String nums){
        // Empty input returns a BigDecimal with scale 0, unlike the scale-2 result of the other
        // branch. Example: "12.345" times 100 is 1234.500, which setScale turns into 1234.50.
        if(TextUtils.isEmpty(nums)){
            return new BigDecimal(0.00d);
        }else{
            BigDecimal decimal = new BigDecimal(nums);
            BigDecimal resultBD = decimal.multiply(new BigDecimal(100));
            resultBD = resultBD.setScale(DECIMAL_SCALE, BigDecimal.ROUND_HALF_UP);
            return resultBD;
        }
    }

    /**
     * 判断是否是有效的数字
     * @param text 待验证的字符串
     * @return true:是符合数字的正确格式;false:不是正确的数字格式
     */
    public static boolean isNumeric(String text){
        // Accepts an optional sign, digits, and at most one dot with digits on both sides: "-12.5"
        // and "+3" match, while ".5", "5." and "" do not. A null argument throws
        // NullPointerException from matcher, and the pattern is compiled again on every call.
        Pattern pattern = Pattern.compile("^[-\\+]?([0-9]+\\.?)?[0-9]+$");
        return pattern.matcher(text).matches();
    }

    /**
     * 按百分比计算金额 amount * profit / 100，保留两位小数
     */
    public static double calculatePercent(String amount, String profit) {
        // If either string is null or empty the result is 0.0, and the other string is not parsed.
        if(TextUtils.isEmpty(amount) || TextUtils.isEmpty(profit)){
            return 0.00d;
        }
        //利率
        BigDecimal dProfit = BigDecimal.valueOf(parseDouble(profit)).movePointLeft(2);

        // Example: amount "1000" and profit "3.5" give 1000 × 0.035 = 35.000, scaled to 35.00 and
        // returned as 35.0.
        BigDecimal operateAmount = new BigDecimal(amount).multiply(dProfit)
                .setScale(2, BigDecimal.ROUND_HALF_UP);
        return parseDouble(operateAmount.toString());
    }

    /**
     * 判断是否为0
     * @param num 要判断的数字
     * @return true:是0;false:不是0
     */
    public static boolean isZero(String num) {
        if(TextUtils.isEmpty(num)){
            return true;
        }
        // compareTo ignores scale, so "0", "0.00" and "-0.0" all count as zero; non-numeric text
        // throws NumberFormatException.
        BigDecimal item = new BigDecimal(num);
        return item.compareTo(BigDecimal.ZERO) != 0 ? false : true;
    }
    /**
     * 格式化小数位数，转换成3位小数
     * @param str 原始强制数字
     * @return 保留三位小数的字符串
     */
    public static String formatThreeDecimals(String str) {
        if (TextUtils.isEmpty(str) || str.equals(".")) {
            return "0.000";
        }
        // ROUND_DOWN truncates toward zero: "1.2349" gives "1.234", "-1.2349" gives "-1.234", and
        // shorter input is padded, so "2" gives "2.000". The "." check is needed because new
        // BigDecimal(".") throws.
        BigDecimal b = new BigDecimal(str);
        return b.setScale(3, BigDecimal.ROUND_DOWN).toString();
    }

    /**
     * 格式化小数位数，转换成3位小数
     * @param bigDecimal big
     * @return 保留三位小数的字符串
     */
    public static String formatBigThreeDecimals(BigDecimal bigDecimal) {
        if (bigDecimal == null) {
            return "0.000";
        }
        // Same truncation to three places as formatThreeDecimals; a null argument yields "0.000".
        return bigDecimal.setScale(3, BigDecimal.ROUND_DOWN).toString();
    }


    /**
     * 除法运算 price / divideNumber，保留两位小数
     * @param price 被除数
     * @param divideNumber 除数
     * @return 除以后的结果
     */
    public static String divideAmount(String price, String divideNumber){
        if (TextUtils.isEmpty(price)){
            return "0.00";
        }
        // Any zero value, such as "0" or "0.0", is guarded before divide.
        if (isZero(divideNumber)){
            return "0.00";
        }
        // DECIMAL128 keeps 34 significant digits, so a quotient that does not terminate, such as
        // 10 / 3, does not throw ArithmeticException the way a divide without a MathContext would.
        BigDecimal bigDecimal = new BigDecimal(price).divide(new BigDecimal(divideNumber), MathContext.DECIMAL128);
        // The "0.00" pattern has no grouping and rounds HALF_UP once it is set, so 10 / 3 prints
        // "3.33" and 1234.5 prints "1234.50", with no comma as in formatAmount.
        DecimalFormat df = new DecimalFormat("0.00");
        // 最后保留2位小数
        df.setRoundingMode(RoundingMode.HALF_UP);
        return df.format(bigDecimal);
    }


    public static String formatDouble(double d){
        // Double.toString gives the shortest decimal form of the double, so 2.675 rounds from
        // "2.675" to "2.68" instead of from its slightly smaller binary value, which would give
        // 2.67.
        return new BigDecimal(Double.toString(d)).setScale(2,BigDecimal.ROUND_HALF_UP).toString();
    }

    public static String formatFloat(float f){
        // Float.toString gives the shortest form at float precision; 1.005f becomes "1.005" and
        // then "1.01" with HALF_UP.
        return new BigDecimal(Float.toString(f)).setScale(2,BigDecimal.ROUND_HALF_UP).toString();
    }

    public static String formatInt(int i){
        // Always appends two zero decimals, so 7 gives "7.00".
        return new BigDecimal(Integer.toString(i)).setScale(2,BigDecimal.ROUND_HALF_UP).toString();
    }

    /**
     * 格式化小数位数，转换成两位小数
     * @param str 原始强制数字
     * @return 保留两位小数的字符串
     */
    public static String formatTwoDecimals(String str) {
        // Empty input, a lone ".", and the literal text "null" in any letter case all give "0.00";
        // otherwise "3.145" rounds HALF_UP to "3.15".
        if (TextUtils.isEmpty(str) || str.equals(".") || str.equalsIgnoreCase("null")) {
            return "0.00";
        }
        BigDecimal b = new BigDecimal(str);
        return b.setScale(2, BigDecimal.ROUND_HALF_UP).toString();
    }

    /**
     * 格式化小数位数，转换成两位小数
     * @param bigDecimal 原始强制数字 bigDemical
     * @return 保留两位小数的字符串
     */
    public static String formatBigTwoDecimals(BigDecimal bigDecimal){
        if (bigDecimal == null) {
            // Unlike formatBigThreeDecimals, a null argument here gives an empty string rather
            // than a zero value.
            return "";
        }
        return bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).toString();
    }
}
