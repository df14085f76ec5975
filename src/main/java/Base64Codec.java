/**
 * Builds static lookup tables between 6-bit values and Base64 characters, and at class load
 * creates a shared CipherHandle from a string that its own XOR helpers restore. The decode table
 * maps every other byte to -1 and accepts both '+' and '*' for 62 and both '/' and '-' for 63,
 * while the encode table emits only '+' and '/'.
 */
class Base64Codec extends ByteStore
{

	static long spare;
	static int[] decodeTable = new int[128];
	static {
		for (int idx = 0; idx < decodeTable.length; idx++)
			decodeTable[idx] = -1;

		for (int idx = 65; idx <= 90; idx++)
			decodeTable[idx] = idx - 65;

		for (int idx = 97; idx <= 122; idx++)
			decodeTable[idx] = 26 + (idx - 97);

		for (int idx = 48; idx <= 57; idx++)
			decodeTable[idx] = 52 + (idx - 48);

		decodeTable[43] = decodeTable[42] = 62;
		decodeTable[47] = decodeTable[45] = 63;
	}

	Object holder;

	Base64Codec(int counter)
	{
		super(counter);
	}

	static CipherHandle codec = CipherProvider.create(decodeString(decodeChars("?/;\022\042<)Gm*=9]m\000\032\016\001S\006")), 2, new CipherState(2));

	private static final char[] decodeChars(String encoded)
	{
		char[] chars = encoded.toCharArray();

		// A one-character input also has its single char XORed with 97 before decodeString runs.
		if (chars.length < 2)
			chars[0] ^= 97;
		return chars;
	}

	private static final String decodeString(char[] encoded)
	{
		for (int idx = 0; idx < encoded.length; idx++)
		{
			int key;
			// The key repeats every five characters, so index 7 uses the key for 7 % 5 = 2, which
			// is 104.
			switch (idx % 5)
			{
			case 0:
				key = 126;
				break;
			case 1:
				key = 106;
				break;
			case 2:
				key = 104;
				break;
			case 3:
				key = 61;
				break;
			default:
				key = 97;
				break;
			}
			encoded[idx] = (char) (encoded[idx] ^ key);
		}
		return new String(encoded).intern();
	}

	private static char encodeTable[] = new char[64];

	static {
		for (int idx = 0; idx < 26; idx++)
			encodeTable[idx] = (char) (65 + idx);

		for (int idx = 26; idx < 52; idx++)
			encodeTable[idx] = (char) (97 + idx - 26);

		for (int idx = 52; idx < 62; idx++)
			encodeTable[idx] = (char) (48 + idx - 52);

		encodeTable[62] = '+';
		encodeTable[63] = '/';
	}

}
