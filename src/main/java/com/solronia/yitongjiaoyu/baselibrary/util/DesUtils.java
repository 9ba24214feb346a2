/*
 * Turns one JSON string into the Base64 text sent as the form parameter. Any failure is printed
 * and returned as "", so callers never get an exception and must treat "" as failure.
 */
package com.solronia.yitongjiaoyu.baselibrary.util;

import android.util.Base64;

import com.solronia.yitongjiaoyu.baselibrary.ui.BaseActivity;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

/**
 * The parameter encoding of the form-POST API: the JSON text of the parameters, DES-encrypted
 * (DES/ECB/PKCS5Padding, UTF-8) with the key that {@link BaseActivity#getKeyBytes()} gives, in
 * Base64 without line breaks.
 */
public class DesUtils {

    /** The encoded parameters; "" when there is no usable key (fewer than 8 key bytes). */
    public static String desParams(String json) {
        try {
            // A new Cipher is created on each call, so concurrent callers share no cipher state.
            Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE,
                    SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(BaseActivity.getKeyBytes())));
            // NO_WRAP keeps the output on one line, so it goes into a form field with no newlines
            // to strip.
            return Base64.encodeToString(cipher.doFinal(json.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
