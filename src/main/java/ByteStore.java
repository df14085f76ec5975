import java.util.Hashtable;

/**
 * Provides a static helper that files a byte array under a label in a CipherState's Hashtable,
 * gated by a status threshold. Failures are reported through ErrorWrapper with a note of which
 * arguments were null.
 */
class ByteStore extends ErrorWrapper
{

	Object payload;
	ByteStore(int counter)
	{
		super(counter);
	}

	static int putCount;

	static final void storeBytes(CipherHandle target, byte entry[], String label, int status)
	{
		try
		{
			// Only statuses below -66 store anything: -67 puts the entry, while -66 returns at
			// once.
			if (status >= -66)
				return;
			Hashtable hashtable = (Hashtable) ((CipherState) target).table;
			hashtable.put(label, entry);
			putCount++;
		} catch (RuntimeException re)
		{
			// A bad cast, or a null label or entry rejected by Hashtable, ends up here; the detail
			// marks each reference argument as null or set and appends the status.
			throw ErrorWrapper.wrapException(re, errorLabels[2] + (target != null ? errorLabels[1] : errorLabels[0]) + ',' + (entry != null ? errorLabels[1] : errorLabels[0]) + ','
					+ (label != null ? errorLabels[1] : errorLabels[0]) + ',' + status + ')');
		}
	}

	private static final char[] decodeChars(String encoded)
	{
		char[] chars = encoded.toCharArray();

		if (chars.length < 2)
			chars[0] ^= 102;
		return chars;
	}

	private static final String[] errorLabels =
	{ decodeString(decodeChars("3?\032O")), decodeString(decodeChars("&dX\015\033")), decodeString(decodeChars("\0373\002F5)%\004FH.>\031Q\003\0373\002F\025u")) };

	private static final String decodeString(char[] encoded)
	{
		for (int idx = 0; idx < encoded.length; idx++)
		{
			int key;
			switch (idx % 5)
			{
			case 0:
				key = 93;
				break;
			case 1:
				key = 74;
				break;
			case 2:
				key = 118;
				break;
			case 3:
				key = 35;
				break;
			default:
				key = 102;
				break;
			}
			encoded[idx] = (char) (encoded[idx] ^ key);
		}
		return new String(encoded).intern();
	}

}
