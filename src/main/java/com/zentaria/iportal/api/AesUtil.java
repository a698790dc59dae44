/*
 * Encrypts strings with AES in CBC mode with PKCS5 padding and returns the ciphertext as one line
 * of Base64 text. The key is read once from the JNI manager when the class loads, and the IV comes
 * from the static iv array. encrypt passes that stored key to encryptWithKey, which does the work.
 */
package com.zentaria.iportal.api;

import android.util.Base64;

import com.zentaria.iportal.jni.JniManager;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AesUtil {
	/**
	 * Static fields initialize in text order, so this must stay above key, which calls
	 * jni.getAesKey().
	 */
	static JniManager jni =JniManager.getInstance();
	// aes的key和iv
	private static final String key = jni.getAesKey();
	/**
	 * Read by every encryptWithKey call. Because it is public and mutable, a change here affects
	 * all later encryptions.
	 */
	public static byte[] iv = new byte[16];

	public static String encrypt(String str) throws UnsupportedEncodingException, InvalidAlgorithmParameterException,
			InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException,
			NoSuchPaddingException {
		return encryptWithKey(str, key);
	}

	public static String encryptWithKey(String str, String key) throws UnsupportedEncodingException,
			InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException,
			IllegalBlockSizeException, NoSuchPaddingException {
		byte[] raw = str.getBytes("UTF-8");
		// 利用CBC模式
		IvParameterSpec iv_parameter = new IvParameterSpec(iv);

		// The key string's UTF-8 bytes become the AES key. They must be 16, 24 or 32 bytes long,
		// or cipher.init throws InvalidKeyException.
		SecretKeySpec key_spec = new SecretKeySpec(key.getBytes("UTF-8"), "AES");
		Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
		cipher.init(Cipher.ENCRYPT_MODE, key_spec, iv_parameter);

		// 对拿到的字节数组进行AES加密
		byte[] aes_byte = cipher.doFinal(raw);

		// NO_WRAP leaves out line breaks. For example, a 5-byte input pads to one 16-byte block,
		// which encodes to 24 Base64 characters.
		String base64_str = Base64.encodeToString(aes_byte, Base64.NO_WRAP);
		return base64_str;
	}

}
