/*
 * Base64-encodes a string's UTF-8 bytes as one unbroken line, since NO_WRAP adds no line breaks.
 */
package telvotra.net.pdf.utils;

import android.util.Base64;

import java.nio.charset.Charset;

/**
 * 编码
 */
public class Encryption {

    public static String getBase64(String str) {
        return Base64.encodeToString(str.getBytes(Charset.forName("UTF-8")), Base64.NO_WRAP);
    }
}
