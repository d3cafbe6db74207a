/*
 * Static helpers for signing and text encoding: encodeToString signs a string with HMAC-SHA1 and
 * puts the access key in front, while the other methods do URL-safe Base64 decoding and UTF-8 URL
 * encoding or decoding. Failures are caught, printed and turned into an empty string, so callers
 * cannot tell an error from an empty result.
 */
package com.solvatec.speechtotext.speech_to_text_Net;

import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * 鉴权
 */

public class Base64Utils {
    private final static String ENCODING = "UTF-8";
    private final static String MAC_NAME = "HmacSHA1";

    private static String accessKey="" ;

    private static String secretKey="";


    //Base64解码
    public static String decodeToString(String token) {
        try {
            // The decoded bytes become a String through the default charset; malformed Base64
            // throws IllegalArgumentException, which is not caught here.
            return new String(Base64.decode(token.getBytes(ENCODING),Base64.URL_SAFE));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return "";
    }

    public static String encodeToString(String source,String accessKey,String secretKey) {
        try {
            // The 20-byte HMAC-SHA1 digest encodes to 27 URL-safe characters with no padding or
            // newline, which gives accessKey:signature.
            return accessKey + ":" + Base64.encodeToString(hmacSHA1(source,secretKey),Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public static String URLDecoderString(String str) {
        String result = "";
        if (null == str) {
            return "";
        }
        try {
            result = URLDecoder.decode(str, ENCODING);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return result;
    }


    //URL 编码
    public static String getURLEncoderString(String str) {
        String result = "";
        if (null == str) {
            return "";
        }
        try {
            // Spaces become '+', so "a b&c" turns into "a+b%26c".
            result = URLEncoder.encode(str, ENCODING);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return result;
    }


    //HmacSHA1 签名
    private static byte[] hmacSHA1(String source, String secretKey) throws Exception {
        byte[] keyByte = secretKey.getBytes(ENCODING);
        SecretKeySpec signKey = new SecretKeySpec(keyByte, MAC_NAME);
        Mac mac = Mac.getInstance(MAC_NAME);
        mac.init(signKey);
        return mac.doFinal(source.getBytes(ENCODING));
    }
}
