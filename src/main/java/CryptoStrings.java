/**
 * Holds one shared CipherHandle, created once at class load. It is built by passing a decoded
 * literal, the number 2 and a fresh CipherState(2) to CipherProvider.create. The literal is
 * decoded with the same two-step XOR scheme as CipherInit but with different keys.
 */
final class CryptoStrings
{
    static CipherHandle cipher;
    
    static 
    {
        // Runs on first use of the class, and any exception thrown here surfaces as
        // ExceptionInInitializerError.
        CryptoStrings.cipher = CipherProvider.create(decodeChars(xorChars("1&6}k2 J\002c30P\002I\024\007\014<O")), 2, new CipherState(2));
    }
    
    private static char[] xorChars(final String s) {
        final char[] charArray = s.toCharArray();
        if (charArray.length < 2) {
            final char[] array = charArray;
            final int n = 0;
            // Only a single-character input is changed, by XOR with 0x28.
            array[n] ^= 0x28;
        }
        return charArray;
    }
    
    // Undoes the position-dependent XOR applied to the embedded string.
    private static String decodeChars(final char[] array) {
        int length = array.length;
        char[] array2 = array;
        int length2 = length;
        for (int i = 0; i < length2; ++i) {
            length = array2[i];
            int n = 0;
            Label_0049: {
                Label_0048: {
                    // Keys by index modulo 5 are 112, 99, 101 and 82, then 40 for remainder 4. For
                    // example, index 9 has 9 % 5 = 4, so it uses 40.
                    switch (i % 5) {
                        case 0: {
                            n = 112;
                            break;
                        }
                        case 1: {
                            n = 99;
                            break;
                        }
                        case 2: {
                            n = 'e';
                            break;
                        }
                        case 3: {
                            n = 82;
                            break;
                        }
                        default: {
                            break Label_0048;
                        }
                    }
                    break Label_0049;
                }
                n = '(';
            }
            final char c = (char)(length ^ n);
            array2[i] = c;
        }
        return new String(array2).intern();
    }
}
