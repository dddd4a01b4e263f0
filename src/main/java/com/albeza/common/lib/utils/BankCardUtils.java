/*
 * Validation, masking and formatting helpers for bank card numbers, Chinese resident ID numbers
 * and mobile numbers. The ID check runs as a chain in isIdCardInvalid: a format regex first, then
 * the two-digit region prefix against provinceCodes, then an age range based on the birth year,
 * then the weighted mod-11 check character. Before the check character is tested, a 15-digit
 * number is widened to 18 digits. Bank cards get a Luhn check digit test only when they are 16
 * characters long. addBankCardFormatter attaches a stateful TextWatcher that regroups an EditText
 * into blocks of four as the user types. The string helpers return an empty string for null or
 * empty input, and the card, phone and ID masks return a fixed placeholder when the input is too
 * short to mask.
 */
package com.albeza.common.lib.utils;

import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

import java.util.Calendar;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BankCardUtils {

    /**
     * Shared instance, created lazily by getInstance; the ID checks are instance methods, so
     * callers reach them through it or through a new object.
     */
    public static BankCardUtils instance;

    /**
     * Two-digit region prefixes that isProvinceCodeValid accepts as the first two characters of an
     * ID number.
     */
    private String[] provinceCodes = new String[]{"11", "12", "13", "14", "15", "21", "22",
            "23", "31", "32", "33", "34", "35", "36", "37", "41", "42", "43", "44", "45",
            "46", "50", "51", "52", "53", "54", "61", "62", "63", "64", "65", "71", "81",
            "82", "91"};

    public BankCardUtils() {
    }

    /**
     * The three callbacks share state: beforeTextChanged snapshots the old text, onTextChanged
     * decides whether a regroup is due, and afterTextChanged rewrites the text and places the
     * cursor.
     */
    public static void addBankCardFormatter(final EditText editText) {
        editText.addTextChangedListener(new TextWatcher() {
            int previousLength, currentLength;
            // Set in onTextChanged and consumed in afterTextChanged; it also stops the nested
            // callbacks that setText triggers from regrouping a second time.
            boolean reformatPending = false;
            int cursorPos = 0;
            private char[] charBuffer;
            private StringBuffer digitBuffer = new StringBuffer();
            // Number of spaces in the text before the edit, compared with the number of spaces
            // inserted afterwards to shift the cursor.
            int spaceCount = 0;

            @Override
            public void afterTextChanged(Editable s) {
                if (reformatPending) {
                    // Cursor position after the user's edit, shifted right later if regrouping
                    // adds more spaces than the old text had.
                    cursorPos = editText.getSelectionEnd();
                    int i = 0;
                    // Every space is stripped first, so regrouping always starts from the bare
                    // characters; i advances only when nothing was deleted at that position.
                    while (i < digitBuffer.length()) {
                        if (digitBuffer.charAt(i) == ' ') {
                            digitBuffer.deleteCharAt(i);
                        } else {
                            i++;
                        }
                    }
                    int j = 0;
                    // The positions 4, 9, 14 and so on allow for each space already inserted, so
                    // each group holds four characters: "12345678" becomes "1234 5678". Because
                    // the buffer grows as spaces go in, the loop reaches the later positions.
                    for (int i1 = 0; i1 < digitBuffer.length(); i1++) {
                        if (i1 == 4 || i1 == 9 || i1 == 14 || i1 == 19 || i1 == 24 || i1 == 29) {
                            digitBuffer.insert(i1, ' ');
                            j++;
                        }
                    }
                    // Typing "5" after "1234": the old text had 0 spaces and j is now 1, so the
                    // cursor moves from 5 to 6, just after "1234 5". When spaces are lost, as on
                    // deletion, the cursor stays where it is.
                    if (j > spaceCount) {
                        cursorPos += (j - spaceCount);
                    }
                    charBuffer = new char[digitBuffer.length()];
                    digitBuffer.getChars(0, digitBuffer.length(), charBuffer, 0);
                    String newString = digitBuffer.toString();

                    // Clamp so that setSelection receives an index inside the rebuilt text.
                    if (cursorPos > newString.length()) {
                        cursorPos = newString.length();
                    } else if (cursorPos < 0) {
                        cursorPos = 0;
                    }

                    // setText re-enters all three callbacks synchronously while reformatPending is
                    // still true, so the nested onTextChanged clears it and the nested
                    // afterTextChanged does nothing.
                    editText.setText(newString);

                    Selection.setSelection(editText.getText(), cursorPos);
                    reformatPending = false;
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Snapshot taken before each edit: the old length for onTextChanged and the old
                // space count for the cursor shift.
                previousLength = s.length();

                if (digitBuffer.length() > 0) {
                    digitBuffer.delete(0, digitBuffer.length());
                }
                spaceCount = 0;

                for (int i = 0; i < s.length(); i++) {
                    if (s.charAt(i) == ' ') {
                        spaceCount++;
                    }
                }

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                currentLength = s.length();

                // digitBuffer was emptied in beforeTextChanged, so it now holds exactly the new
                // text.
                digitBuffer.append(s.toString());

                if (currentLength != previousLength) {
                    int dataLength = currentLength;
                    // Regroup only when the length changed and is more than 3 characters; a call
                    // that arrives while a regroup is pending, which is the one made by setText
                    // itself, clears the flag instead.
                    if (dataLength <= 3 || reformatPending) {
                        reformatPending = false;
                    } else {
                        reformatPending = true;
                    }
                } else {
                    reformatPending = false;
                }
            }

        });
    }

    /**
     * 将15位身份证号码升级为18位：在第六位后补"19"，再对前17位数字加权求和 S = Sum(Ai * Wi)，
     * 计算模 Y = mod(S, 11)，通过模得到对应的校验码。 Wi: 7 9 10 5 8 4 2 1 6 3 7 9 10 5 8 4 2
     * Y: 0 1 2 3 4 5 6 7 8 9 10 校验码: 1 0 X 9 8 7 6 5 4 3 2
     */
    private String upgradeIdCard(String idCard) {
        int[] wi = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};// 加权因子
        String[] vi = {"1", "0", "X", "9", "8", "7", "6", "5", "4", "3", "2"};// 校验码
        int ai;
        // Other lengths pass through unchanged. Example: if the weighted sum of the 17 digits is s
        // = 35, then 35 % 11 = 2 and vi[2] gives "X".
        if (15 == idCard.length()) {
            // 15位
            String idCardWithYear = idCard.substring(0, 6);
            // Inserting "19" turns the 6-digit birth date of a 15-digit number (two-digit year)
            // into the 8-digit form with a 19xx year.
            idCardWithYear = idCardWithYear + "19";
            idCardWithYear = idCardWithYear + idCard.substring(6);
            int s = 0;
            for (int i = 0; i < 17; i++) {
                ai = Integer.parseInt(idCardWithYear.substring(i, i + 1));
                s = s + ai * wi[i];
            }
            int yi = s % 11;
            idCard = idCardWithYear + vi[yi];
        }
        return idCard;
    }

    /**
     * 验证年龄是否合法
     *
     * @param idCard 15位或18位身份证
     */
    private boolean isAgeInRange(String idCard) {
        Calendar curDate = Calendar.getInstance();
        int curYear = curDate.get(Calendar.YEAR);
        int curMonth = curDate.get(Calendar.MONTH);
        int curDay = curDate.get(Calendar.DAY_OF_MONTH);

        int length = idCard.length();
        //老的15位身份证
        if (length == 15) {
            String year = idCard.substring(6, 8);
            String month = idCard.substring(8, 10);
            String day = idCard.substring(10, 12);
            int birthYear = Integer.parseInt("19" + year);
            // Age is the difference of calendar years: a birth year ten years before the current
            // one gives age 10. Here the accepted range is 3 to 100; for 18-digit numbers it is 3
            // to 150.
            int age = curYear - birthYear;
            if (age >= 3 && age <= 100) {//年龄范围
                return true;
            }
        }
        //新的18位身份证
        if (length == 18) {
            String year = idCard.substring(6, 10);
            String month = idCard.substring(10, 12);
            String day = idCard.substring(12, 14);
            int birthYear = Integer.parseInt(year);
            int age = curYear - birthYear;
            if (age >= 3 && age <= 150) {//年龄范围
                return true;
            }
        }
        return false;
    }

    /**
     * 判断第18位校验值
     */
    private boolean hasValidCheckCode(String idCard) {
        // After upgrading, a 15-digit number carries a check character computed by the same
        // formula below, so it passes this check; only 18-digit input is tested against its own
        // last character.
        idCard = upgradeIdCard(idCard);

        if (18 == idCard.length()) {
            int[] wi = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};// 加权因子
            String[] vi = {"1", "0", "X", "9", "8", "7", "6", "5", "4", "3", "2"};// 校验码
            int s = 0;
            for (int i = 0; i < 17; i++) {
                s = s + Integer.parseInt(idCard.substring(i, i + 1)) * wi[i];
            }
            int y = s % 11;
            String m = vi[y];
            // The caller upper-cases the ID, so a trailing lowercase x still matches "X" in vi.
            if (m.equals(idCard.substring(17, 18))) {
                return true;// 检验位正确
            }
        }
        return false;
    }

    /**
     * 验证地址编码
     */
    private boolean isProvinceCodeValid(String idCard) {
        // Assumes at least two characters; isIdCardInvalid ensures this by running the format
        // check first.
        String id = idCard.substring(0, 2);

        boolean isValid = false;
        for (String provinceCode : provinceCodes) {
            if (id.equals(provinceCode)) {
                isValid = true;
                break;
            }
        }
        return isValid;
    }

    /**
     * Luhn算法：校验银行卡卡号（仅16位卡号校验校验位） <br/>
     * 将未带检验位的卡号从右依次编号，位于奇数位号上的数字乘以 2 <br/>
     * 将奇位乘积的个十位全部相加，再加上所有偶数位上的数字 <br/>
     * 将加法和加上校验位能被 10 整除。
     */
    public static boolean isValidBankCard(String cardno) {
        if (TextUtils.isEmpty(cardno))
            return false;
        // Only 16-character numbers get the Luhn test: the first 15 digits produce the expected
        // last digit.
        if (cardno.length() == 16) {

            // Any non-digit character makes the card number invalid.
            if (!cardno.matches("\\d+")) {
                return false;
            }
            char bit = calcLuhnCheckDigit(cardno.substring(0, cardno.length() - 1));
            return cardno.charAt(cardno.length() - 1) == bit;
        } else {
            if (cardno.length() > 13) {//非16位卡号：不对卡bin做校验，长度大于13即视为合法
                return true;
            }
            return false;
        }

    }

    /**
     * 获取校验码
     *
     * @param nonCheckCodeCardId 不含校验位的卡号
     * @return 校验位
     */
    public static char calcLuhnCheckDigit(String nonCheckCodeCardId) {
        if (nonCheckCodeCardId == null || nonCheckCodeCardId.trim().length() == 0
                || !nonCheckCodeCardId.matches("\\d+")) {
            //如果传的不是数字则抛出异常
            throw new IllegalArgumentException("Bank card code must be number!");
        }
        char[] chs = nonCheckCodeCardId.trim().toCharArray();
        int luhmSum = 0;
        // j counts from the rightmost payload digit. Even j are doubled because those positions
        // become odd once the check digit is appended. A doubled digit is reduced to its digit
        // sum, so 8 gives 16, which becomes 7.
        for (int i = chs.length - 1, j = 0; i >= 0; i--, j++) {
            int k = chs[i] - '0';
            if (j % 2 == 0) {
                k *= 2;
                k = k / 10 + k % 10;
            }
            luhmSum += k;
        }
        // Example: the payload 7992739871 sums to 67, so the check digit is 10 - 7 = 3; a sum
        // ending in 0 gives '0' rather than 10.
        return (luhmSum % 10 == 0) ? '0' : (char) ((10 - luhmSum % 10) + '0');
    }

    /**
     * 验证身份证号码，不合法时返回 true
     */
    public boolean isIdCardInvalid (String idCard) {
        if (TextUtils.isEmpty(idCard)) {
            return true;
        }
        // Order matters: the regex check guarantees the length and digits that the substring and
        // parseInt calls in the later checks rely on.
        if (!isValidIdCardNumber(idCard)) {
            return true;
        }
        if (!isProvinceCodeValid(idCard)) {
            return true;
        }
        if (!isAgeInRange(idCard)) {
            return true;
        }
        if (!hasValidCheckCode(idCard.toUpperCase())) {
            return true;
        }
        return false;
    }

    // 始终返回 false
    private boolean matchBirthday(String y, String m, String d, String birthday) {
        return false;
    }

    private boolean isValidIdCardNumber(String idcard) {
        if (idcard == null) {
            return false;
        }
        //身份证号码只能为15位或18位其它不合法
        String reg = "^[1-9]([0-9]{14}|[0-9]{17}|[0-9]{16}[Xx])$";
        // Pattern.matches requires the whole string to match: a nonzero first digit followed by 14
        // more digits, by 17 more digits, or by 16 more digits plus X or x.
        return Pattern.matches(reg, idcard);
    }

    public static boolean isMobileNumber(String mobileNo) {
        if (TextUtils.isEmpty(mobileNo)) {
            return false;
        }
        boolean isValid = false;
        // 匹配首位为1、其后为3-8的手机号码
        String expression = "^[1][3-8]+\\d{9}";
        // String.matches anchors to the whole input, so the [3-8]+ run and the nine digits must
        // together consume everything after the leading 1.
        isValid = mobileNo.matches(expression);
        return isValid;
    }

    public static String maskName(String custName) {
        if (TextUtils.isEmpty(custName)) {
            return "";
        }
        // Keeps the first and last character around a single star, so "ABC" becomes "A*C".
        return custName.substring(0, 1) + "*" + custName.substring(custName.length() - 1);
    }

    public static String maskBankCard(String custCardNO) {
        if (TextUtils.isEmpty(custCardNO)) {
            return "";
        }
        if (custCardNO.length() < 14) {
            return "未知卡号";
        }
        // Always 11 stars, whatever the length: a 16-digit number shows its first 6 and last 4
        // digits in a 21-character result.
        return custCardNO.substring(0, 6) + "***********"
                + custCardNO.substring(custCardNO.length() - 4, custCardNO.length());
    }

    public static String maskPhone(String phone) {
        if (TextUtils.isEmpty(phone)) {
            return "";
        }
        if (phone.length() < 11) {
            return "未知手机号";
        }
        // An 11-digit number keeps its first 3 and last 4 digits, with 4 stars in between.
        return phone.substring(0, 3) + "****"
                + phone.substring(phone.length() - 4, phone.length());
    }

    public static String formatMaskedCard(String cardNo) {
        if (TextUtils.isEmpty(cardNo)) {
            return "";
        }
        if (cardNo.length() < 14) {
            return "未知卡号";
        }
        // Shows only the last four characters behind three fixed star groups, whatever the card's
        // length.
        return "**** **** **** " + cardNo.substring(cardNo.length() - 4, cardNo.length());
    }

    public static String stripChinaCountryCode(String num) {
        if (TextUtils.isEmpty(num)) {
            return "";
        }
        // Only a literal "+86" prefix is removed; other forms of the country code are returned
        // unchanged.
        if (num.startsWith("+86")) {
            num = num.substring(3);
        }
        return num;
    }

    public static String removeWhitespace(String orig) {
        if (orig != null) {
            // The \s* branch already covers tabs, returns and newlines, and it also matches empty
            // runs, which replaceAll turns into nothing; the net effect removes all whitespace.
            Pattern p = Pattern.compile("\\s*|\t|\r|\n");
            Matcher m = p.matcher(orig);
            return m.replaceAll("");
        } else {
            return "";
        }
    }

    public static String maskIdCard(String cardno) {
        if (TextUtils.isEmpty(cardno))
            return "";
        if (cardno.length() < 15)
            return "未知卡号";
        // Numbers containing X or x have every character from index 2 up to the last two replaced
        // by 14 stars. All-digit numbers go through the regex, which keeps the first and last two
        // digits around 13 stars; for 18 digits its middle part takes exactly 14 digits.
        if (cardno.toLowerCase().contains("x")) {
            StringBuilder stringBuilder = new StringBuilder(cardno);
            stringBuilder.replace(2, cardno.length() - 2, "**************");
            return stringBuilder.toString();
        } else {
            return cardno.replaceAll("(\\d{2})\\d{" + (cardno.length() - 4) + "}(\\d{2})", "$1*************$2");
        }

    }

    public static String formatWithSpaces(String accountNo) {
        if (TextUtils.isEmpty(accountNo)) {
            return "";
        }
        int size = accountNo.length();
        String spaced = "";
        int secs = size / 4;
        int remainder = size % 4;
        // Each full block of four is followed by a space, so "12345678" gives "1234 5678 " with a
        // trailing space, while "123456" gives "1234 56".
        for (int j = 0; j < secs; j++) {
            spaced += accountNo.substring(j * 4, (j + 1) * 4) + " ";
        }
        if (remainder > 0) {
            spaced += accountNo.substring(secs * 4);
        }
        return spaced;
    }

    public static String lastFourDigits(String accountNo) {
        if (accountNo == null) {
            return "";
        }
        // Strings of four characters or fewer are returned whole.
        if (accountNo.length() > 4) {
            return accountNo.substring(accountNo.length() - 4);
        } else {
            return accountNo;
        }
    }


    public static BankCardUtils getInstance() {
        // Created on the first call; later calls return the same object for as long as instance is
        // not reassigned.
        if (instance == null) {
            instance = new BankCardUtils();
        }
        return instance;
    }
}
