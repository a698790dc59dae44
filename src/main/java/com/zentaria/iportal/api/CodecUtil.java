/*
 * Hex and MD5 helpers, plus a network check. md5Bytes returns the raw 16-byte MD5 digest of a
 * string's UTF-8 bytes, and md5Hex returns that digest as 32 lower-case hex digits. toHexString
 * and toHexChar turn any byte range into lower-case hex. isNetworkAvailable asks
 * ConnectivityManager for the active network.
 */
package com.zentaria.iportal.api;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 
 * <p>功能说明 :</p>
 * <p>
 * 	common class to convert the normal character to the MD5 encrypt character.
 * </p>
 */
public class CodecUtil {
	/** 
     * 获得十六进制字符 
     */  
    public static char toHexChar(int number) {  
    	
        // Only the low 4 bits count: 0x3C masks to 12, which becomes 'c', and 0 to 9 become '0' to
        // '9'.
        if ((number &= 0xf) >= 10) {  
        	
            return ((char) (number - 10 + 'a'));  
        } else {  
        	
            return ((char) (number + '0'));  
        }  
    }
   
	/** 
     * 转换成十六进制字符串 
     * @param b   bytes
     * @param off offset
     * @param len length
     */  
    public static String toHexString(byte[] b, int off, int len) {  
    	
        StringBuffer s = new StringBuffer(len * 2);  
        
        for (int i = off; i < off + len; i++) {  
        	
            // The shift keeps the sign, but toHexChar masks to 4 bits, so byte -1 still gives
            // "ff". Indexes off to off+len-1 are read, and a range past the end of the array
            // throws ArrayIndexOutOfBoundsException.
            s.append(toHexChar(b[i] >> 4));  
            s.append(toHexChar(b[i]));  
        }  
        
        return s.toString();  
    } 

	public static boolean isNetworkAvailable(Context context) {

		ConnectivityManager connectivityManager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();
		// With no active network the info is null, and a network that exists but is not connected
		// also counts as unavailable.
		if (activeNetInfo != null && activeNetInfo.isConnected()) {
			return true;
		}
		return false;
	}
	
	/**
	 * @return byte[]
	 * @throws UnsupportedEncodingException
	 * @throws NoSuchAlgorithmException
	 */
	public static byte[] md5Bytes(String str) throws UnsupportedEncodingException,
			NoSuchAlgorithmException {
		
		MessageDigest messageDigest = MessageDigest.getInstance("MD5");
		
		messageDigest.update(str.getBytes("UTF-8"));
		
		return messageDigest.digest();
	}
	
	/**
	 * @return String
	 * @throws UnsupportedEncodingException
	 * @throws NoSuchAlgorithmException
	 */
	public static String md5Hex(final String str) throws UnsupportedEncodingException,
			NoSuchAlgorithmException {
		
		final MessageDigest md = MessageDigest.getInstance("MD5");
		md.update(str.getBytes("UTF-8"));
		byte[] sig = md.digest();
		
		StringBuffer outputBuffer = new StringBuffer();
		for (int i = 0; i < sig.length; ++i) {
			// Masking with 0xf0 before the shift removes sign extension, and forDigit with radix
			// 16 gives lower-case letters, matching toHexString.
			outputBuffer.append(Character.forDigit((sig[i] & 0xf0) >> 4, 16));
			outputBuffer.append(Character.forDigit(sig[i] & 0x0f, 16));
		}
		return outputBuffer.toString();
	}
	
	
}
