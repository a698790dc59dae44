// Stand-in for the FBReader engine's plugin interface (PluginApi): the broadcast that asks plugins
// for their actions, the intent that runs one, and an action as plugins describe it.
package org.geometerplus.android.fbreader.api;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

public final class PluginApi {

	public static final String ACTION_REGISTER = "android.fbreader.action.plugin.REGISTER";
	public static final String ACTION_RUN = "android.fbreader.action.plugin.RUN";

	public static final class ActionInfo implements Parcelable {

		private final String myId;

		public ActionInfo(Uri id) {
			myId = id.toString();
		}

		public Uri getId() {
			return Uri.parse(myId);
		}

		public int describeContents() {
			return 0;
		}

		public void writeToParcel(Parcel parcel, int flags) {
			parcel.writeString(myId);
		}

		public static final Parcelable.Creator<ActionInfo> CREATOR = new Parcelable.Creator<ActionInfo>() {
			public ActionInfo createFromParcel(Parcel parcel) {
				return new ActionInfo(Uri.parse(parcel.readString()));
			}

			public ActionInfo[] newArray(int size) {
				return new ActionInfo[size];
			}
		};
	}
}
