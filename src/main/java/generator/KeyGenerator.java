/*
 * Builds random keys by drawing each character independently and uniformly, using a SecureRandom,
 * from a fixed alphabet.
 */
package generator;

import java.security.SecureRandom;

public class KeyGenerator {
    private static final String ALPHANUMERIC = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
    private static final String SYMBOLS = "!\"#$%&'()*+,-./:;<=>?@[\\]^_`{|}~";
    private static final SecureRandom RANDOM = new SecureRandom();

    /**
     * Mode 0 draws from letters and digits, mode 1 from letters, digits and printable symbols.
     */
    public static String generateKey(int length, int mode) {
        // Any mode but 0 uses 94 characters, the 62 letters and digits plus 32 symbols; a length
        // of 0 gives an empty key.
        String chars = mode == 0 ? ALPHANUMERIC : ALPHANUMERIC + SYMBOLS;
        StringBuilder key = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            key.append(chars.charAt(RANDOM.nextInt(chars.length())));
        }
        return key.toString();
    }
}
