/*
 * Static holder for the level reached, read at start and written back by save as its decimal text
 * with no newline.
 */
package com.SymeRo.androidgames.archerthyw;

import com.SymeRo.androidgames.DarmanoidFramework.FileIO;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;

/**
 * The level reached, kept in a file of the app's own. A missing or unreadable file leaves level 1.
 */
public class Settings {
	public static int level = 1;
	public final static String file = ".archerthyw";
	
	public static void load(FileIO files) {
		BufferedReader in = null;
		try {
			in = new BufferedReader(new InputStreamReader(files.readFile(file)));
			// Only the first line counts and spaces around it are trimmed, so " 7 " gives 7; an
			// empty file makes readLine return null and trim throw, leaving level as it was.
			level = Integer.parseInt(in.readLine().trim());
		} catch (IOException e) {
			// no saved level yet: keep the default
		} catch (RuntimeException e) {
			// unreadable file: keep the default
		} finally {
			try {
				if (in != null)
					in.close();
			} catch (IOException e) {
			}
		}
	}
	
	public static void save(FileIO files) {
		BufferedWriter out = null;
		try {
			out = new BufferedWriter(new OutputStreamWriter(files.writeFile(file)));
			out.write(Integer.toString(level));
		} catch (IOException e) {
		} finally {
			try {
				// Closing flushes the BufferedWriter, so the digits reach the file only here.
				if (out != null)
					out.close();
			} catch (IOException e) {
			}
		}
	}
}
