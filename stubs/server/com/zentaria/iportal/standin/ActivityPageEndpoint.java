/*
 * Stand-in for the app's portal server (test code, not part of the app): an activity's page
 * (ServiceUrls.activityDetailUrl, opened by a row's "detail" in the activity list).
 */
package com.zentaria.iportal.standin;

/**
 * ?activity_id= the activity's id (the list row's title field): the activity's place, host, start
 * and items as a web page; an unknown activity: no page.
 */
final class ActivityPageEndpoint implements FileEndpoint {

	static final String PATH = "eispwf/ActivityHTML/ActivityDetail.html";

	private final ActivityBoard activities;

	ActivityPageEndpoint(ActivityBoard activities) {
		this.activities = activities;
	}

	@Override
	public byte[] file(Request request) {
		ActivityBoard.Activity activity = activities.activity(request.plain("activity_id"));
		return activity == null ? null
				: NoticePageEndpoint.page(activity.title, activity.start + "，" + activity.place + "，" + activity.host,
						String.join("、", activity.items.values()));
	}
}
