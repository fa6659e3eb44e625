package crypto;

import java.security.NoSuchAlgorithmException;

import javax.crypto.NoSuchPaddingException;

/** Gives the key under an alias. */
public interface KeyAccessor {
    Object getKey(String alias) throws NoSuchAlgorithmException, NoSuchPaddingException;
}
