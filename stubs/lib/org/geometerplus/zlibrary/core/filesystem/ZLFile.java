// Stand-in for the FBReader engine's file (ZLFile): a plain file on disk; archives are not read.
package org.geometerplus.zlibrary.core.filesystem;

import java.io.File;
import java.util.Collections;
import java.util.List;

public final class ZLFile {

	private final File myFile;

	private ZLFile(File file) {
		myFile = file;
	}

	public static ZLFile createFileByPath(String path) {
		return path == null ? null : new ZLFile(new File(path));
	}

	public boolean isArchive() {
		return false;
	}

	public List<ZLFile> children() {
		return Collections.emptyList();
	}

	public boolean exists() {
		return myFile.isFile();
	}

	public String getPath() {
		return myFile.getAbsolutePath();
	}

	/** The name without its folder, as the library titles a plain-text book. */
	public String getShortName() {
		return myFile.getName();
	}
}
