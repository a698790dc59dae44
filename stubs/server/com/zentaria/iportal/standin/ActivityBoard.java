/*
 * Stand-in for the app's portal server (test code, not part of the app): the activities open for
 * enrollment with their items, loaded from standin/activities.properties, and the enrollments the
 * users make.
 */
package com.zentaria.iportal.standin;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

/** Each PortalServer loads a fresh copy; its endpoints change only that copy, under its lock. */
final class ActivityBoard {

	static final String FILE = "/standin/activities.properties";

	static final class Activity {
		String id, title, place, host, start;
		int views;
		/** Item names by item id, in the order listed. */
		final Map<String, String> items = new LinkedHashMap<String, String>();
	}

	/** One user's enrollment in one activity. */
	static final class Enrollment {
		String empNo, itemId, phone, time;
		Activity activity;
	}

	final List<Activity> activities = new ArrayList<Activity>();
	private final List<Enrollment> enrollments = new ArrayList<Enrollment>();

	static ActivityBoard load() throws IOException {
		Properties file = DataFile.load(FILE);
		ActivityBoard board = new ActivityBoard();
		for (String id : DataFile.list(file.getProperty("activities"))) {
			Activity activity = new Activity();
			activity.id = id;
			activity.title = file.getProperty(id + ".title");
			activity.place = file.getProperty(id + ".place");
			activity.host = file.getProperty(id + ".host");
			activity.start = file.getProperty(id + ".start");
			activity.views = Integer.parseInt(file.getProperty(id + ".views", "0"));
			for (String item : DataFile.list(file.getProperty(id + ".items"))) {
				activity.items.put(item, file.getProperty(id + ".item." + item));
			}
			board.activities.add(activity);
		}
		return board;
	}

	/** The activity with this id, or null. */
	synchronized Activity activity(String id) {
		for (Activity activity : activities) {
			if (activity.id.equals(id)) {
				return activity;
			}
		}
		return null;
	}

	/** The user's enrollment in the activity, or null. */
	synchronized Enrollment enrollment(User user, Activity activity) {
		for (Enrollment enrollment : enrollments) {
			if (enrollment.empNo.equals(user.getEmpNo()) && enrollment.activity == activity) {
				return enrollment;
			}
		}
		return null;
	}

	synchronized void enroll(Enrollment enrollment) {
		enrollments.add(enrollment);
	}

	/** The user's enrollments, newest first. */
	synchronized List<Enrollment> enrollments(User user) {
		List<Enrollment> found = new ArrayList<Enrollment>();
		for (Enrollment enrollment : enrollments) {
			if (enrollment.empNo.equals(user.getEmpNo())) {
				found.add(0, enrollment);
			}
		}
		return found;
	}
}
