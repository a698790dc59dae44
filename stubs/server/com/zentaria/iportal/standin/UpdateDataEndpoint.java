/*
 * Stand-in for the app's portal server (test code, not part of the app): USD, the offline tables
 * changed since a time (ServiceUrlBuilder.buildServiceUrl, asked by the app's CheckUpdateTask).
 */
package com.zentaria.iportal.standin;

import java.time.LocalDateTime;
import java.time.format.DateTimeParseException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * s5 = E(json {"UpdateDate":"yyyy/MM/dd HH:mm:ss"}, the time of the data the app holds), s6 =
 * E(the device's uuid, the request's signature). Answers the rows changed after that time, one
 * element per table: {IsOK 1, Msg, TableID, UpdateDate (when the data last changed, for the app's
 * next request), dataTemplate [{UpdateType, data1..n}]}. UpdateType 3 = a row added since (the app
 * inserts it), 1 = a row the app holds that has changed (it deletes and inserts it), 2 = a row the
 * app holds that has been deleted. Nothing changed: one element {IsOK 2, Msg}.
 */
final class UpdateDataEndpoint implements Endpoint {

	static final String PATH = "AppFrame/AppFrame.svc/USD";

	private static final Pattern UPDATE_DATE = Pattern.compile("\"UpdateDate\"\\s*:\\s*\"([^\"]*)\"");

	private final OfflineData data;

	UpdateDataEndpoint(OfflineData data) {
		this.data = data;
	}

	@Override
	public Json answer(Request request) {
		Matcher date = UPDATE_DATE.matcher(String.valueOf(request.secret("s5")));
		request.secret("s6");
		LocalDateTime since;
		try {
			since = LocalDateTime.parse(date.find() ? date.group(1).replace("\\/", "/") : "", OfflineData.TIME);
		} catch (DateTimeParseException e) {
			throw new IllegalArgumentException("s5 gives no UpdateDate", e);
		}
		Json tables = Json.array();
		synchronized (data) {
			String updated = data.updated().format(OfflineData.TIME);
			String tableId = null;
			Json rows = null;
			for (OfflineData.Row row : data.changedSince(since)) {
				boolean added = row.added.isAfter(since);
				if (added && row.deleted) {
					continue;
				}
				if (!row.table.equals(tableId)) {
					if (rows != null) {
						tables.add(table(tableId, updated, rows));
					}
					tableId = row.table;
					rows = Json.array();
				}
				Json item = Json.object().put("UpdateType", row.deleted ? "2" : added ? "3" : "1");
				for (int i = 0; i < row.fields.size(); i++) {
					item.put("data" + (i + 1), row.fields.get(i));
				}
				rows.add(item);
			}
			if (rows != null) {
				tables.add(table(tableId, updated, rows));
			} else {
				tables.add(Json.object().put("IsOK", "2").put("Msg", "離線資料自"
						+ since.format(OfflineData.TIME) + "以來沒有變更。"));
			}
		}
		return Json.object().put("UpdateSqliteDataResult", tables);
	}

	private static Json table(String tableId, String updated, Json rows) {
		return Json.object().put("IsOK", "1").put("Msg", "").put("TableID", tableId).put("UpdateDate", updated)
				.put("dataTemplate", rows);
	}
}
