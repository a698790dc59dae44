/*
 * Stand-in for the app's portal server (test code, not part of the app): the banners and notices
 * of "notice delivery" and the likes the users give, loaded from standin/notices.properties.
 */
package com.zentaria.iportal.standin;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Properties;
import java.util.Set;

/** Each PortalServer loads a fresh copy; its endpoints change only that copy, under its lock. */
final class NoticeBoard {

	static final String FILE = "/standin/notices.properties";
	/** Notice type that stands for every type. */
	static final String ALL_TYPES = "0";

	static final class Banner {
		String type, jumpin, link, key, enroll;
	}

	static final class Notice {
		String id, doc, type, published, subject, summary, isNew;
		int views, likes;
		final Set<String> likedBy = new LinkedHashSet<String>();
	}

	final List<Banner> banners = new ArrayList<Banner>();
	private final List<Notice> notices = new ArrayList<Notice>();

	static NoticeBoard load() throws IOException {
		Properties file = DataFile.load(FILE);
		NoticeBoard board = new NoticeBoard();
		for (String id : DataFile.list(file.getProperty("banners"))) {
			Banner banner = new Banner();
			banner.type = file.getProperty(id + ".type", "1");
			banner.jumpin = file.getProperty(id + ".jumpin", "");
			banner.link = file.getProperty(id + ".link", "");
			banner.key = file.getProperty(id + ".key", "");
			banner.enroll = file.getProperty(id + ".enroll");
			board.banners.add(banner);
		}
		for (String id : DataFile.list(file.getProperty("notices"))) {
			Notice notice = new Notice();
			notice.id = id;
			notice.doc = file.getProperty(id + ".doc", id);
			notice.type = file.getProperty(id + ".type");
			notice.published = file.getProperty(id + ".published");
			notice.subject = file.getProperty(id + ".subject");
			notice.summary = file.getProperty(id + ".summary");
			notice.isNew = file.getProperty(id + ".new", "0");
			notice.views = Integer.parseInt(file.getProperty(id + ".views", "0"));
			notice.likes = Integer.parseInt(file.getProperty(id + ".likes", "0"));
			board.notices.add(notice);
		}
		board.notices.sort(Comparator.comparing((Notice n) -> n.published).reversed());
		return board;
	}

	/** The notices of a type (ALL_TYPES: of every type), newest first. */
	synchronized List<Notice> ofType(String type) {
		List<Notice> found = new ArrayList<Notice>();
		for (Notice notice : notices) {
			if (ALL_TYPES.equals(type) || notice.type.equals(type)) {
				found.add(notice);
			}
		}
		return found;
	}

	/** The notice with this ID, or null. */
	synchronized Notice notice(String id) {
		for (Notice notice : notices) {
			if (notice.id.equals(id)) {
				return notice;
			}
		}
		return null;
	}

	/** The notice's page is viewed once more. */
	synchronized void view(Notice notice) {
		notice.views++;
	}

	/** The user likes the notice: false when the user has liked it before (a like counts once). */
	synchronized boolean like(Notice notice, User user) {
		return notice.likedBy.add(user.getEmpNo());
	}
}
