/*
 * Single-method callback that delivers an AcListGroups result to whoever registered it.
 */
package com.zentaria.iportal.activity;

import com.zentaria.iportal.bean.AcListGroups;

public interface OnResultCallback {
	/**
	 * 用于回调选择结果
	 */
	public abstract void onResult(AcListGroups result);
}
