/*
 * Extracts a zip archive into a folder, one entry at a time.
 */
package com.telnonix.kaoyan.education.providers.downloads;

import com.telnonix.kaoyan.education.frame.util.Utility;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Unpacks a downloaded question-bank archive.
 */
public class ZipPackageTool {

	/** Writes every entry of the zip file at zipPath under destDir, keeping its folders. */
	public static void unzip(String zipPath, String destDir) throws IOException {
		InputStream in = new FileInputStream(zipPath);
		try {
			ZipInputStream zip = new ZipInputStream(in);
			for (ZipEntry entry; (entry = zip.getNextEntry()) != null; ) {
				File file = new File(destDir, entry.getName());
				if (entry.isDirectory()) {
					file.mkdirs();
					continue;
				}
				// An archive may list a file before its folder or omit folder entries, so the
				// parent is created here; an existing file is overwritten.
				file.getParentFile().mkdirs();
				OutputStream out = new FileOutputStream(file);
				try {
					// The zip stream reads only to the end of the current entry, so the copy
					// writes just this file.
					Utility.copy(zip, out);
				} finally {
					out.close();
				}
			}
		} finally {
			in.close();
		}
	}
}
