/*
 * Holds a user's income for today and the accumulated total as two mutable double fields.
 */
package com.albeza.albeza_v2.i;

/**
 * 封装了用户的收益信息
 *
 */
public class IncomeInfo {
	/**
	 * 累计收益
	 */
	private double accumulatedIncome;

	/**
	 * 今日收益
	 */
	private double todayIncome;

	/**
	 * Today's income comes first here, the reverse of the field order, so swapping the arguments
	 * quietly exchanges the two values.
	 */
	public IncomeInfo(double todayIncome, double accumulatedIncome) {
		this.accumulatedIncome = accumulatedIncome;
		this.todayIncome = todayIncome;
	}

	public double getAccumulatedIncome() {
		return accumulatedIncome;
	}

	public double getTodayIncome() {
		return todayIncome;
	}

	public void setAccumulatedIncome(double accumulatedIncome) {
		this.accumulatedIncome = accumulatedIncome;
	}

	public void setTodayIncome(double todayIncome) {
		this.todayIncome = todayIncome;
	}

}
