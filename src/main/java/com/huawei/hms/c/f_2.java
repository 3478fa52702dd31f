/*
 * SHA-256 helpers for a byte array or a file; each returns an empty array, rather than throwing,
 * when the digest cannot be produced.
 */
package com.huawei.hms.c;

import java.io.BufferedInputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class f_2 {
	public static byte[] a(byte[] content) {
		try {
			return MessageDigest.getInstance("SHA-256").digest(content);
		} catch (NoSuchAlgorithmException e) {
			com.huawei.hms.support.log.a_2.d("SHA256", "NoSuchAlgorithmException" + e.getMessage());
			return new byte[0];
		}
	}

	/**
	 * Reads the file in 4096-byte chunks and feeds each chunk to the digest, so the whole file is
	 * never held in memory.
	 */
	public static byte[] a(File file) {
		BufferedInputStream inputStream = null;
		try {
			MessageDigest instance = MessageDigest.getInstance("SHA-256");
			inputStream = new BufferedInputStream(new FileInputStream(file));
			byte[] buffer = new byte[4096];
			int totalRead = 0;
			while (true) {
				int read = inputStream.read(buffer);
				if (read == -1) {
					break;
				}
				totalRead += read;
				instance.update(buffer, 0, read);
			}
			// An empty file gives an empty array instead of a digest
			if (totalRead > 0) {
				return instance.digest();
			}
			return new byte[0];
		} catch (NoSuchAlgorithmException | IOException e) {
			com.huawei.hms.support.log.a_2.d("SHA256", "An exception occurred while computing file 'SHA-256'.");
			// A missing file or failed read lands here, so callers cannot tell it apart from an
			// empty file.
			return new byte[0];
		} finally {
			// Runs on every path, including when opening the file failed and the stream is still
			// null.
			c_2.a((Closeable) inputStream);
		}
	}
}
