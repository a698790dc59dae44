/*
 * Stand-in for the app's portal server (test code, not part of the app): the leave forms, leave
 * balances, overtime, attendance and entrance data it holds, loaded from its starting data file
 * standin/hr.properties (stubs/data).
 */
package com.zentaria.iportal.standin;

import java.io.IOException;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.TreeMap;

/**
 * The employees' shifts, leave balances, overtime and card records (kept by days before today, the
 * only days the app asks for), entrance gates and refused passes as the data file gives them, and
 * the leave forms: those of the file and those filed since, which a cancel changes. Every method
 * locks this object.
 */
public final class HrData {

	static final String FILE = "/standin/hr.properties";
	static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy/MM/dd HH:mm");
	static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy/MM/dd");

	/** A leave form. */
	public static final class Leave {
		String code;
		String empNo;
		String mainType;
		String subType;
		LocalDateTime start;
		LocalDateTime end;
		double hours;
		String reason;
		String status;
		String signer;
		LocalDateTime filed;
		LocalDateTime cancelled;
		String cancelReason;
		/** The deputies: employee number, name, and the text the app sends with them. */
		final List<String[]> deputies = new ArrayList<String[]>();

		public String code() {
			return code;
		}

		public String status() {
			return status;
		}

		public String reason() {
			return reason;
		}

		public String cancelReason() {
			return cancelReason;
		}

		public List<String[]> deputies() {
			return new ArrayList<String[]>(deputies);
		}
	}

	private final Properties file = new Properties();
	private final Map<String, Leave> leaves = new LinkedHashMap<String, Leave>();

	static HrData load() throws IOException {
		HrData data = new HrData();
	data.file.putAll(DataFile.load(FILE));
		for (String name : new TreeMap<Object, Object>(data.file).keySet().toArray(new String[0])) {
			int at = name.indexOf(".leave.");
			if (at > 0) {
				String[] f = data.file.getProperty(name).split("\\|", -1);
				Leave leave = new Leave();
				leave.code = name.substring(at + 7);
				leave.empNo = name.substring(0, at);
				leave.mainType = f[0];
				leave.subType = f[1];
				leave.start = LocalDateTime.parse(f[2], TIME);
				leave.end = LocalDateTime.parse(f[3], TIME);
				leave.hours = Double.parseDouble(f[4]);
				leave.reason = f[5];
				leave.status = f[6];
				leave.signer = f[7];
				leave.filed = LocalDateTime.parse(f[8], TIME);
				data.leaves.put(leave.code, leave);
			}
		}
		return data;
	}

	/** The "|" separated fields of a data line, or null when the file has none. */
	synchronized String[] fields(String key) {
		String value = file.getProperty(key);
		return value == null ? null : value.split("\\|", -1);
	}

	/** The name of an area or BU code ("areas" or "bus"), or the code itself. */
	synchronized String name(String list, String code) {
		for (String pair : file.getProperty(list, "").split(",")) {
			if (pair.startsWith(code + ":")) {
				return pair.substring(code.length() + 1);
			}
		}
		return code;
	}

	/** The working hours of the employee's shift between two times, weekends left out. */
	synchronized double workHours(String empNo, LocalDateTime start, LocalDateTime end) {
		long minutes = 0;
		String[] shift = fields(empNo + ".shift");
		for (LocalDate day = start.toLocalDate(); !day.isAfter(end.toLocalDate()); day = day.plusDays(1)) {
			if (day.getDayOfWeek() == DayOfWeek.SATURDAY || day.getDayOfWeek() == DayOfWeek.SUNDAY) {
				continue;
			}
			for (String span : shift[1].split(",")) {
				LocalDateTime from = day.atTime(LocalTime.parse(span.substring(0, 5)));
				LocalDateTime to = day.atTime(LocalTime.parse(span.substring(6)));
				LocalDateTime a = from.isAfter(start) ? from : start;
				LocalDateTime b = to.isBefore(end) ? to : end;
				minutes += Math.max(0, ChronoUnit.MINUTES.between(a, b));
			}
		}
		return minutes / 60.0;
	}

	/** The hours of the employee's forms (not cancelled) of a main type starting in a year. */
	synchronized double takenHours(String empNo, String mainType, int year) {
		double hours = 0;
		for (Leave leave : leaves.values()) {
			if (leave.empNo.equals(empNo) && leave.mainType.equals(mainType) && leave.start.getYear() == year
					&& !"已取消".equals(leave.status)) {
				hours += leave.hours;
			}
		}
		return hours;
	}

	/** The employee's leave forms by their start. */
	public synchronized List<Leave> leaves(String empNo) {
		List<Leave> found = new ArrayList<Leave>();
		for (Leave leave : leaves.values()) {
			if (leave.empNo.equals(empNo)) {
				found.add(leave);
			}
		}
		found.sort(Comparator.comparing((Leave leave) -> leave.start));
		return found;
	}

	synchronized Leave leave(String code) {
		return leaves.get(code);
	}

	/** Files a leave form waiting for the signer; its code is LF, the day and a number. */
	synchronized Leave file(String empNo, String mainType, String subType, LocalDateTime start, LocalDateTime end,
			String reason, String signer) {
		Leave leave = new Leave();
		leave.filed = LocalDateTime.now().truncatedTo(ChronoUnit.MINUTES);
		String prefix = "LF" + leave.filed.toLocalDate().format(DateTimeFormatter.BASIC_ISO_DATE);
		int number = 1;
		while (leaves.containsKey(String.format("%s%03d", prefix, number))) {
			number++;
		}
		leave.code = String.format("%s%03d", prefix, number);
		leave.empNo = empNo;
		leave.mainType = mainType;
		leave.subType = subType;
		leave.start = start;
		leave.end = end;
		leave.hours = workHours(empNo, start, end);
		leave.reason = reason;
		leave.status = "簽核中";
		leave.signer = signer;
		leaves.put(leave.code, leave);
		return leave;
	}

	synchronized void addDeputy(Leave leave, String empNo, String name, String text) {
		leave.deputies.add(new String[] { empNo, name, text });
	}

	synchronized void cancel(Leave leave, String reason) {
		leave.status = "已取消";
		leave.cancelReason = reason;
		leave.cancelled = LocalDateTime.now().truncatedTo(ChronoUnit.MINUTES);
	}

	/** A line of the employee kept by days before today ("overtime", "cards") for a day, or null. */
	synchronized String[] onDay(String empNo, String kind, LocalDate day) {
		return fields(empNo + "." + kind + "." + ChronoUnit.DAYS.between(day, LocalDate.now()));
	}

	/** The days before today with a line of this kind for the employee, and their lines. */
	synchronized Map<LocalDate, String[]> days(String empNo, String kind) {
		Map<LocalDate, String[]> found = new TreeMap<LocalDate, String[]>();
		String prefix = empNo + "." + kind + ".";
		for (String name : file.stringPropertyNames()) {
			if (name.startsWith(prefix)) {
				found.put(LocalDate.now().minusDays(Long.parseLong(name.substring(prefix.length()))), fields(name));
			}
		}
		return found;
	}

	/** The numbered lines of the employee of a kind ("gate", "exception"), in number order. */
	synchronized List<String[]> numbered(String empNo, String kind) {
		Map<Integer, String[]> found = new TreeMap<Integer, String[]>();
		String prefix = empNo + "." + kind + ".";
		for (String name : file.stringPropertyNames()) {
			if (name.startsWith(prefix)) {
				found.put(Integer.valueOf(name.substring(prefix.length())), fields(name));
			}
		}
		return new ArrayList<String[]>(found.values());
	}
}
