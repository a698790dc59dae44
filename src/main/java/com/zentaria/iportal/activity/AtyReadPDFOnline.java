/*
 * Pages through a document as images. The URL list comes from the URLS intent extra, a
 * PdfImagePagerAdapter given this activity feeds the ViewPager, and viewing opens on the first
 * page.
 */
package com.zentaria.iportal.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;

import com.zentaria.iportal.R;

import java.util.ArrayList;
import java.util.List;

public class AtyReadPDFOnline extends AtyBaseLock {

	List<String> list = new ArrayList<String>();

	public static final int INDEX = 2;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.aty_pdf_1);
		list = getIntent().getStringArrayListExtra("URLS");
		ViewPager vPager = (ViewPager) findViewById(R.id.vp_pdf);
		vPager.setAdapter(new PdfImagePagerAdapter(this, AtyReadPDFOnline.this));
		vPager.setCurrentItem(0);
	}
}
