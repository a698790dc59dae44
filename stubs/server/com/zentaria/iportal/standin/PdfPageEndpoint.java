/*
 * Stand-in for the app's portal server (test code, not part of the app): downfile.ashx, the picture
 * of one page of a PDF book (ServiceUrls.downloadFileUrl, shown by AtyReadPDFOnline).
 */
package com.zentaria.iportal.standin;

import java.util.List;

/** filename = the book's PDF file, pageindex = the page (from 1): the page's JPEG picture. */
final class PdfPageEndpoint implements FileEndpoint {

	static final String PATH = "eispwf/appnotice/downfile.ashx";

	@Override
	public byte[] file(Request request) {
		String name = request.plain("filename");
		byte[] pdf = name == null || !name.endsWith(".pdf") ? null : BookData.file(name);
		if (pdf == null) {
			return null;
		}
		List<byte[]> pages = BookData.pdfPages(pdf);
		int page = Integer.parseInt(request.plain("pageindex"));
		return page < 1 || page > pages.size() ? null : pages.get(page - 1);
	}
}
