package com.altevia.common.crypto;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encrypts a password before it is sent: AES with the protocol's key, as Base64.
 */
public class PasswordEncryptor {
    /** The key the app and the server share for the service password. */
    private static final byte[] KEY = "cp-service-pwd16".getBytes(StandardCharsets.UTF_8);
    private static final PasswordEncryptor INSTANCE = new PasswordEncryptor();

    public static PasswordEncryptor getInstance() {
        return INSTANCE;
    }

    public String encrypt(String password) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(KEY, "AES"));
            return Base64.encodeToString(cipher.doFinal(password.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
