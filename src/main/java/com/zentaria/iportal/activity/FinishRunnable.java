/*
 * Runnable that finishes the AtyFunctionsSearchList it holds, so closing that screen can be
 * scheduled or posted.
 */
package com.zentaria.iportal.activity;

class FinishRunnable implements Runnable {
	final AtyFunctionsSearchList searchActivity;

	FinishRunnable(AtyFunctionsSearchList searchActivity) {
		this.searchActivity = searchActivity;
	}

	@Override
	public void run() {
		this.searchActivity.finish();
	}
}
