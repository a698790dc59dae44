/*
 * Stand-in for the app's portal server (test code, not part of the app): the AES of the request
 * parameters, as the app's AesUtil does it.
 */
package com.zentaria.iportal.standin;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES/CBC/PKCS5Padding with the key's UTF-8 bytes and a 16 zero-byte IV; cipher text travels as
 * Base64 without line breaks.
 */
public final class ParamCipher {

	private final SecretKeySpec key;

	public ParamCipher(String aesKey) {
		key = new SecretKeySpec(aesKey.getBytes(StandardCharsets.UTF_8), "AES");
	}

	/** The text of a parameter the app encrypted (already URL-decoded). */
	public String decrypt(String base64) throws GeneralSecurityException {
		byte[] plain = cipher(Cipher.DECRYPT_MODE).doFinal(Base64.getDecoder().decode(base64));
		return new String(plain, StandardCharsets.UTF_8);
	}

	/** What the app sends for text before URL encoding: for tests that build requests. */
	public String encrypt(String text) throws GeneralSecurityException {
		byte[] secret = cipher(Cipher.ENCRYPT_MODE).doFinal(text.getBytes(StandardCharsets.UTF_8));
		return Base64.getEncoder().encodeToString(secret);
	}

	private Cipher cipher(int mode) throws GeneralSecurityException {
		Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
		cipher.init(mode, key, new IvParameterSpec(new byte[16]));
		return cipher;
	}
}
