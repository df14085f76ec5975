/*
 * Builds a decrypting Cipher and stores it in a caller's handle. The static block runs five
 * embedded literals through xorChars and then decodeChars. initCipher uses one of the results as
 * the key algorithm name and another as the transformation name. When a RuntimeException occurs,
 * it is wrapped with a message assembled from the other decoded pieces.
 */
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

final class CipherInit
{
    static int initCount;
    static String label;
    private static final String[] strings;
    
    static {
        strings = new String[] { decodeChars(xorChars("3\026M\020a")), decodeChars(xorChars("\013Q\023Vy:q\015WhfQ\015Wh\013Q\023Vy:\020")), decodeChars(xorChars("\011}0")), decodeChars(xorChars("&M\017R")), decodeChars(xorChars("\011}0\021_\012{LnW\013kVn},\134\012P{")) };
    }
    
    /**
     * The handle must be a CipherState, or the cast throws ClassCastException, which is then
     * wrapped. With skipInit true, null is returned and no Cipher is created, though the key is
     * still built first.
     */
    static final CipherHandle initCipher(CipherHandle handle, final byte[] keyBytes, final boolean skipInit, final byte[] ivBytes) throws NoSuchPaddingException, NoSuchAlgorithmException, InvalidKeyException, InvalidAlgorithmParameterException {
        try {
            // Incremented on every call, including calls that throw or skip initialisation.
            ++CipherInit.initCount;
            // SecretKeySpec throws IllegalArgumentException for a null or empty key, and the catch
            // below wraps it.
            final SecretKeySpec key = new SecretKeySpec(keyBytes, CipherInit.strings[2]);
            if (!skipInit) {
                ((CipherState)handle).cipher = Cipher.getInstance(CipherInit.strings[4]);
                ((Cipher)((CipherState)handle).cipher).init(Cipher.DECRYPT_MODE, key, new IvParameterSpec(ivBytes));
                // The same handle object that was passed in is returned, now holding the
                // initialised cipher. Checked exceptions from getInstance and init propagate
                // unwrapped.
                return handle;
            }
            return null;
        }
        catch (RuntimeException ex) {
            // For each reference argument, the message uses strings[3] if it is null and
            // strings[0] otherwise. These are joined by commas with the skipInit value between
            // strings[1] and a closing parenthesis.
            throw ErrorWrapper.wrapException(ex, CipherInit.strings[1] + ((handle == null) ? CipherInit.strings[3] : CipherInit.strings[0]) + ',' + ((keyBytes == null) ? CipherInit.strings[3] : CipherInit.strings[0]) + ',' + skipInit + ',' + ((ivBytes == null) ? CipherInit.strings[3] : CipherInit.strings[0]) + ')');
        }
    }
    
    /**
     * A string of two or more characters comes back as its char array unchanged. A one-character
     * string has that character XORed with 0x1c.
     */
    private static char[] xorChars(final String s) {
        final char[] charArray = s.toCharArray();
        if (charArray.length < 2) {
            final char[] array = charArray;
            final int n = 0;
            array[n] ^= '\u001c';
        }
        return charArray;
    }
    
    // Undoes the position-dependent XOR applied to the embedded strings.
    private static String decodeChars(final char[] array) {
        int length = array.length;
        char[] array2 = array;
        int length2 = length;
        // The key cycles through five values by index. For example, index 7 gives 7 % 5 = 2, so
        // the character is XORed with 99, and index 4 falls to the default and uses 28.
        for (int i = 0; i < length2; ++i) {
            length = array2[i];
            int n = 0;
            Label_0049: {
                Label_0048: {
                    switch (i % 5) {
                        case 0: {
                            n = 72;
                            break;
                        }
                        case 1: {
                            n = 56;
                            break;
                        }
                        case 2: {
                            n = 99;
                            break;
                        }
                        case 3: {
                            n = 62;
                            break;
                        }
                        default: {
                            break Label_0048;
                        }
                    }
                    break Label_0049;
                }
                n = 28;
            }
            final char c = (char)(length ^ n);
            array2[i] = c;
        }
        // The input array is overwritten in place before the interned String is built from it.
        return new String(array2).intern();
    }
}
