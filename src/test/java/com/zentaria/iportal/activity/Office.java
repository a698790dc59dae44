package com.zentaria.iportal.activity;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/** For the office forms' tests: the views of a screen. */
final class Office {

	private Office() {
	}

	/** The views of this type and id under the root, in drawing order. */
	static <T extends View> List<T> views(View root, Class<T> type, int id) {
		List<T> found = new ArrayList<T>();
		if (root.getId() == id && type.isInstance(root)) {
			found.add(type.cast(root));
		}
		if (root instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
				found.addAll(views(((ViewGroup) root).getChildAt(i), type, id));
			}
		}
		return found;
	}
}
