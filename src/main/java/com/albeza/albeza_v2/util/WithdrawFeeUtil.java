/*
 * Computes withdrawal fees with BigDecimal. calculateFee chooses a scheme by the rate type string
 * of a WithdrawCashInfo; an unmatched type leaves the fee null, and any exception, such as a null
 * type or rate field, is printed and whatever fee was set so far is returned.
 */
package com.albeza.albeza_v2.util;

import com.albeza.albeza_v2.bean.WithdrawCashInfo;

import java.math.BigDecimal;

public class WithdrawFeeUtil {

    // 最小金额
    public static BigDecimal minAmount(BigDecimal... moneys) { // moneys 是一个数组
        // Replaces the running minimum only with a strictly smaller amount, so (5, 3, 3.0) returns
        // the first 3; calling with no arguments throws ArrayIndexOutOfBoundsException.
        BigDecimal min = moneys[0];
        for (int i = 0; i < moneys.length - 1; i++) {
            if (min.compareTo(moneys[i + 1]) == 1) {
                min = moneys[i + 1];
            }
        }
        return min;
    }

    public static BigDecimal calculateFee(WithdrawCashInfo rateInfo, BigDecimal money) {
        BigDecimal fee = null;
        try {
            switch (rateInfo.getRateType()) { // 1:单笔固定金额 2:费率 3:费率+保底+封顶 4:费率+固定值 5:阶梯
                case "1":
                    fee = rateInfo.getSingleNumAmount();
                    break;
                case "2":
                    // The rate is a percentage, so 1000 at rate 0.6 gives 6.0; dividing by 100
                    // always terminates, so this unscaled divide cannot throw.
                    fee = money.multiply(rateInfo.getRate()).divide(new BigDecimal(100));
                    break;
                case "3":
                    // Clamps the percentage fee between safeLine and capping: at rate 0.6, an
                    // amount of 100 gives 0.6, raised to a safeLine of 2, and 10000 gives 60, cut
                    // to a capping of 20.
                    if (money.multiply(rateInfo.getRate()).divide(new BigDecimal(100)).compareTo(rateInfo.getCapping()) == 1) { // 封顶
                        fee = rateInfo.getCapping();
                    } else if (money.multiply(rateInfo.getRate()).divide(new BigDecimal(100)).compareTo(rateInfo.getSafeLine()) == -1) {
                        // 保底
                        fee = rateInfo.getSafeLine();
                    } else {
                        fee = money.multiply(rateInfo.getRate()).divide(new BigDecimal(100));
                    }
                    break;
                case "4":
                    fee = (money.multiply(rateInfo.getRate()).divide(new BigDecimal(100)))
                            .add(rateInfo.getSingleNumAmount());
                    break;
                case "5": // 阶梯计算的时候应该是算出落在哪个阶梯里面.
                    // Takes the first ladder whose maximum exceeds money, lower bounds inclusive,
                    // and money at or above ladder4Max also uses ladder4Rate; the rate multiplies
                    // money with no division. Every check runs, so with non-ascending maxima a
                    // later match overrides an earlier one.
                    if (money.compareTo(rateInfo.getLadder1Max()) == -1) {
                        fee = money.multiply(rateInfo.getLadder1Rate());
                    }
                    if (money.compareTo(rateInfo.getLadder1Max()) != -1 && money.compareTo(rateInfo.getLadder2Max()) == -1) {
                        fee = money.multiply(rateInfo.getLadder2Rate());
                    }
                    if (money.compareTo(rateInfo.getLadder2Max()) != -1 && money.compareTo(rateInfo.getLadder3Max()) == -1) {
                        fee = money.multiply(rateInfo.getLadder3Rate());
                    }
                    if (money.compareTo(rateInfo.getLadder3Max()) != -1 && money.compareTo(rateInfo.getLadder4Max()) == -1) {
                        fee = money.multiply(rateInfo.getLadder4Rate());
                    }
                    if (money.compareTo(rateInfo.getLadder4Max()) != -1) {
                        fee = money.multiply(rateInfo.getLadder4Rate());
                    }
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return fee;
    }

}
