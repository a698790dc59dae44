package com.zentaria.iportal.api;

import java.text.DecimalFormat;

public class PercentUtil{
	public static String formatPercent(int used,int total) {
		
		// total 0 gives Infinity, or NaN when used is also 0. The "%" pattern multiplies by 100:
		// 1/3 gives "33.33%", and 1/200 gives "0.50%" because one integer digit is forced.
		double f=used*1.0/(total*1.0);
		
		DecimalFormat df=new DecimalFormat("#0.00%");
		return df.format(f);
	}
}
