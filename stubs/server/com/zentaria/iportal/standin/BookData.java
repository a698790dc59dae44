/*
 * Stand-in for the app's portal server (test code, not part of the app): its library of books,
 * loaded from its starting data standin/books.properties and the files under standin/books/
 * (stubs/data).
 */
package com.zentaria.iportal.standin;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The catalogue, the categories, each user's shelf, the comments, who praised or opened which book.
 * Each PortalServer loads a fresh copy; its endpoints change only that copy. Every method locks
 * this object.
 */
public final class BookData {

	static final String BOOKS_FILE = "/standin/books.properties";
	static final String FILES = "/standin/books/";
	/** Books in one page of a list. */
	static final int PAGE_SIZE = 5;
	private static final Pattern PDF_PAGE = Pattern.compile(
			"/Filter\\s*/DCTDecode[^>]*?/Length\\s+(\\d+)[^>]*>>\\s*stream\\r?\\n");

	/** One book, magazine or magazine issue. */
	public static final class Book {
		final String id;
		String title, author, summary, intro, published, price, type, category, cover, file, web, magazine;
		boolean recommended;
		int ups, looks, downs;

		Book(String id) {
			this.id = id;
		}

		public int getUps() {
			return ups;
		}

		public int getDowns() {
			return downs;
		}
	}

	private final String baseUrl;
	final Map<String, Book> books = new LinkedHashMap<String, Book>();
	final Map<String, String> categories = new LinkedHashMap<String, String>();
	final Set<String> fixed = new LinkedHashSet<String>();
	private final Map<String, List<String>> shelves = new LinkedHashMap<String, List<String>>();
	/** Per book: the comments, oldest first, each {empNo, text, time}. */
	final Map<String, List<String[]>> comments = new LinkedHashMap<String, List<String[]>>();
	/** "empNo/bookId" of each praise and of each book a user has opened. */
	final Set<String> praised = new LinkedHashSet<String>();
	final Set<String> opened = new LinkedHashSet<String>();

	private BookData(String baseUrl) {
		this.baseUrl = baseUrl;
	}

	static BookData load(String baseUrl) throws IOException {
		Properties file = DataFile.load(BOOKS_FILE);
		BookData data = new BookData(baseUrl);
		for (String id : DataFile.list(file.getProperty("books"))) {
			Book book = new Book(id);
			book.title = file.getProperty(id + ".title");
			book.author = file.getProperty(id + ".author");
			book.summary = file.getProperty(id + ".summary");
			book.intro = file.getProperty(id + ".intro");
			book.published = file.getProperty(id + ".published");
			book.price = file.getProperty(id + ".price");
			book.type = file.getProperty(id + ".type");
			book.category = file.getProperty(id + ".category");
			book.cover = file.getProperty(id + ".cover");
			book.file = file.getProperty(id + ".file");
			book.web = file.getProperty(id + ".web");
			book.magazine = file.getProperty(id + ".magazine");
			book.recommended = Boolean.parseBoolean(file.getProperty(id + ".recommended"));
			book.ups = Integer.parseInt(file.getProperty(id + ".ups", "0"));
			book.looks = Integer.parseInt(file.getProperty(id + ".looks", "0"));
			book.downs = Integer.parseInt(file.getProperty(id + ".downs", "0"));
			data.books.put(id, book);
			List<String[]> bookComments = new ArrayList<String[]>();
			for (String comment : file.getProperty("comments." + id, "").split(";")) {
				if (!comment.isEmpty()) {
					bookComments.add(comment.split("\\|"));
				}
			}
			data.comments.put(id, bookComments);
		}
		for (String category : DataFile.list(file.getProperty("categories"))) {
			data.categories.put(category.substring(0, category.indexOf(':')), category.substring(category.indexOf(':') + 1));
		}
		data.fixed.addAll(DataFile.list(file.getProperty("fixed")));
		for (String name : file.stringPropertyNames()) {
			if (name.startsWith("shelf.")) {
				data.shelves.put(name.substring("shelf.".length()), DataFile.list(file.getProperty(name)));
			}
		}
		return data;
	}

	public synchronized Book book(String id) {
		return id == null ? null : books.get(id);
	}

	/** The user's shelf: the fixed books, then the user's own. */
	public synchronized List<String> shelf(String empNo) {
		List<String> shelf = new ArrayList<String>(fixed);
		List<String> own = shelves.get(empNo);
		if (own != null) {
			shelf.addAll(own);
		}
		return shelf;
	}

	/** Adds a book to the user's shelf; false when it is there already. */
	synchronized boolean addToShelf(String empNo, String bookId) {
		if (shelf(empNo).contains(bookId)) {
			return false;
		}
		if (!shelves.containsKey(empNo)) {
			shelves.put(empNo, new ArrayList<String>());
		}
		return shelves.get(empNo).add(bookId);
	}

	/** Takes a book off the user's shelf; false when it is not there or is fixed. */
	synchronized boolean removeFromShelf(String empNo, String bookId) {
		List<String> own = shelves.get(empNo);
		return !fixed.contains(bookId) && own != null && own.remove(bookId);
	}

	/** The bytes of a file under standin/books/, or null. */
	static byte[] file(String name) {
		if (name == null || name.contains("/")) {
			return null;
		}
		try (InputStream in = BookData.class.getResourceAsStream(FILES + name)) {
			return in == null ? null : in.readAllBytes();
		} catch (IOException e) {
			return null;
		}
	}

	/** The pictures of a PDF's pages (a page is one JPEG picture), in page order. */
	static List<byte[]> pdfPages(byte[] pdf) {
		List<byte[]> pages = new ArrayList<byte[]>();
		Matcher m = PDF_PAGE.matcher(new String(pdf, StandardCharsets.ISO_8859_1));
		while (m.find()) {
			int length = Integer.parseInt(m.group(1));
			byte[] page = new byte[length];
			System.arraycopy(pdf, m.end(), page, 0, length);
			pages.add(page);
		}
		return pages;
	}

	/** A text book's chapters, each from its "Chapter" heading line, as {heading, text}. */
	static List<String[]> chapters(byte[] txt) {
		List<String[]> chapters = new ArrayList<String[]>();
		for (String line : new String(txt, StandardCharsets.UTF_8).split("\n")) {
			if (line.startsWith("Chapter ") || chapters.isEmpty()) {
				chapters.add(new String[] { line.trim(), "" });
			}
			String[] chapter = chapters.get(chapters.size() - 1);
			chapter[1] += line + "\n";
		}
		return chapters;
	}

	/** Where the app fetches one of a book's files: kind cover, book, or chapter (with num). */
	String fileUrl(Book book, String kind) {
		return baseUrl + BookFileEndpoint.PATH + "?id=" + book.id + "&kind=" + kind;
	}

	/** True when the keyword (case ignored) is in the book's title, author or summary; "" matches all. */
	static boolean matches(Book book, String keyword) {
		String word = keyword == null ? "" : keyword.toLowerCase(Locale.ROOT);
		return (book.title + " " + book.author + " " + book.summary).toLowerCase(Locale.ROOT).contains(word);
	}

	/** A book's fields as the lists and the details give them (each reader takes those it needs). */
	synchronized Map<String, String> fields(Book book, String empNo) {
		byte[] file = book.file == null ? null : file(book.file);
		Map<String, String> fields = new LinkedHashMap<String, String>();
		fields.put("ID", book.id);
		fields.put("COVER_URL", fileUrl(book, "cover"));
		fields.put("IS_FIX", fixed.contains(book.id) ? "1" : "0");
		fields.put("TYPE", book.type);
		fields.put("TITLE", book.title);
		fields.put("SIZE", file == null ? "0" : String.valueOf(file.length / 1024.0));
		fields.put("PRICE", book.price);
		fields.put("SUMMARY", book.summary);
		fields.put("BRIEF_INTRO", book.intro);
		fields.put("AUTHOR", book.author);
		fields.put("PUBLISH_TIME", book.published);
		fields.put("UP_TIMES", String.valueOf(book.ups));
		fields.put("LOOK_TIMES", String.valueOf(book.looks));
		fields.put("DOWN_TIMES", String.valueOf(book.downs));
		fields.put("STYLE_FLAG", book.web == null ? "0" : "2");
		fields.put("WEB_URL", book.web == null ? "" : fileUrl(book, "book"));
		fields.put("IS_NEW", opened.contains(empNo + "/" + book.id) ? "0" : "1");
		return fields;
	}

	synchronized Json row(Book book, String empNo) {
		Json row = Json.object();
		for (Map.Entry<String, String> field : fields(book, empNo).entrySet()) {
			row.put(field.getKey(), field.getValue());
		}
		return row;
	}

	/**
	 * One page (1-based) of the books as {resultKey: {IsOK, Msg, BookList}}: IsOK 1 with the page's
	 * books, 2 when the page is past the last.
	 */
	synchronized Json page(String resultKey, List<Book> list, String page, String empNo) {
		int number = Math.max(1, Integer.parseInt(page));
		Json rows = Json.array();
		int from = (number - 1) * PAGE_SIZE;
		for (int i = from; i < Math.min(list.size(), from + PAGE_SIZE); i++) {
			rows.add(row(list.get(i), empNo));
		}
		boolean empty = from >= list.size();
		return Json.object().put(resultKey, Json.object().put("IsOK", empty ? "2" : "1")
				.put("Msg", empty ? "沒有更多書了。" : "").put("BookList", rows));
	}

	/** The catalogue's books (not the magazines' issues) that match the keyword, in catalogue order. */
	synchronized List<Book> catalogue(String keyword) {
		List<Book> list = new ArrayList<Book>();
		for (Book book : books.values()) {
			if (book.magazine == null && matches(book, keyword)) {
				list.add(book);
			}
		}
		return list;
	}
}
