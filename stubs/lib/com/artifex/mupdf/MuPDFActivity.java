// Stand-in for the MuPDF viewer's activity (MuPDFActivity): shows the PDF file named by the
// intent's data path, one picture per page, for PDFs whose pages are single JPEG pictures (as the
// portal's scanned books are); other PDFs show no pages.
package com.artifex.mupdf;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MuPDFActivity extends Activity {

	private static final Pattern PICTURE = Pattern.compile("/Filter\\s*/DCTDecode[^>]*?/Length\\s+(\\d+)[^>]*>>\\s*stream\\r?\\n");

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LinearLayout pages = new LinearLayout(this);
		pages.setOrientation(LinearLayout.VERTICAL);
		try {
			byte[] pdf = Files.readAllBytes(Paths.get(getIntent().getData().getPath()));
			Matcher m = PICTURE.matcher(new String(pdf, StandardCharsets.ISO_8859_1));
			while (m.find()) {
				ImageView page = new ImageView(this);
				page.setAdjustViewBounds(true);
				page.setImageBitmap(BitmapFactory.decodeByteArray(pdf, m.end(), Integer.parseInt(m.group(1))));
				pages.addView(page);
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		ScrollView scroll = new ScrollView(this);
		scroll.addView(pages);
		setContentView(scroll);
	}
}
