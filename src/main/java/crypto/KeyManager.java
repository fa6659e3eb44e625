package crypto;

import java.security.NoSuchAlgorithmException;

import javax.crypto.NoSuchPaddingException;

/** Makes the key under an alias. */
public interface KeyManager {
    Object create(String alias, Object params) throws NoSuchAlgorithmException, NoSuchPaddingException;
}
