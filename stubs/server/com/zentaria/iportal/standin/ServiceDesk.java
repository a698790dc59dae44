/*
 * Stand-in for the app's portal server (test code, not part of the app): the customer service of
 * the main screen, its message types and the questions the users send with their answers, loaded
 * from standin/service.properties.
 */
package com.zentaria.iportal.standin;

import java.io.IOException;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.TreeMap;

/** Each PortalServer loads a fresh copy; its endpoints change only that copy, under its lock. */
final class ServiceDesk {

	static final String FILE = "/standin/service.properties";

	/** A message type: name (MType) and page below the server's base URL. */
	final List<String[]> types = new ArrayList<String[]>();

	static final class Question {
		String date, category, subject, content, device, answerDate = "", answer = "";
	}

	/** Each user's questions, oldest first. */
	private final Map<String, List<Question>> questions = new HashMap<String, List<Question>>();

	static ServiceDesk load() throws IOException {
		Properties file = DataFile.load(FILE);
		ServiceDesk desk = new ServiceDesk();
		for (String type : DataFile.list(file.getProperty("types"))) {
			desk.types.add(new String[] { file.getProperty(type + ".name"), file.getProperty(type + ".page") });
		}
		Map<String, TreeMap<Integer, Question>> sent = new HashMap<String, TreeMap<Integer, Question>>();
		for (String name : file.stringPropertyNames()) {
			int at = name.indexOf(".message.");
			if (at < 0) {
				continue;
			}
			String[] fields = file.getProperty(name).split("\\|", -1);
			Question question = new Question();
			question.date = fields[0];
			question.category = fields[1];
			question.subject = fields[2];
			question.content = fields[3];
			question.answerDate = fields[4];
			question.answer = fields[5];
			sent.computeIfAbsent(name.substring(0, at), k -> new TreeMap<Integer, Question>())
					.put(Integer.parseInt(name.substring(at + 9)), question);
		}
		for (Map.Entry<String, TreeMap<Integer, Question>> user : sent.entrySet()) {
			desk.questions.put(user.getKey(), new ArrayList<Question>(user.getValue().values()));
		}
		return desk;
	}

	/** Stores a question the user sends now, not answered yet. */
	synchronized void ask(String empNo, String category, String subject, String content, String device) {
		Question question = new Question();
		question.date = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy/MM/dd HH:mm"));
		question.category = category;
		question.subject = subject;
		question.content = content;
		question.device = device;
		questions.computeIfAbsent(empNo, k -> new ArrayList<Question>()).add(question);
	}

	/** The user's questions, oldest first. */
	synchronized List<Question> questions(String empNo) {
		return new ArrayList<Question>(questions.getOrDefault(empNo, new ArrayList<Question>()));
	}
}
