// Stand-in for the FBReader engine's application core (ZLApplication): the running reader's
// actions by id and its popup panels. Only what the app calls, and what the stand-ins need.
package org.geometerplus.zlibrary.core.application;

import java.util.HashMap;
import java.util.Map;

public abstract class ZLApplication {

	private static ZLApplication ourInstance;

	/** The reader made last, or null before the first. */
	public static ZLApplication Instance() {
		return ourInstance;
	}

	private final Map<String, ZLAction> myIdToActionMap = new HashMap<String, ZLAction>();
	private final Map<String, PopupPanel> myPopups = new HashMap<String, PopupPanel>();
	private PopupPanel myActivePopup;

	protected ZLApplication() {
		ourInstance = this;
	}

	public final void addAction(String actionId, ZLAction action) {
		myIdToActionMap.put(actionId, action);
	}

	public final void removeAction(String actionId) {
		myIdToActionMap.remove(actionId);
	}

	/** Registers the action under the id, in place of the one there, and runs it. */
	public final void runAction(String actionId, ZLAction action) {
		addAction(actionId, action);
		action.run();
	}

	public final PopupPanel getPopupById(String id) {
		return myPopups.get(id);
	}

	public final PopupPanel getActivePopup() {
		return myActivePopup;
	}

	public final void showPopup(String id) {
		hideActivePopup();
		myActivePopup = myPopups.get(id);
		if (myActivePopup != null) {
			myActivePopup.show_();
		}
	}

	public final void hideActivePopup() {
		if (myActivePopup != null) {
			myActivePopup.hide_();
			myActivePopup = null;
		}
	}

	/** Something the reader does, run by its id. */
	public static abstract class ZLAction {
		protected abstract void run();
	}

	/** A panel shown over the text by its id; it registers itself with the reader. */
	public static abstract class PopupPanel {
		protected final ZLApplication Application;

		protected PopupPanel(ZLApplication application) {
			Application = application;
			application.myPopups.put(getId(), this);
		}

		public abstract String getId();

		protected abstract void show_();

		protected abstract void hide_();
	}
}
