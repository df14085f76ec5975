/**
 * Encodes a single char to a one-byte Windows-1252 code. A counter shared with CipherHandle
 * decides whether characters outside Latin-1 are looked up or simply truncated. Each call bumps
 * encodeCount, and when Rs2Applet.flowFlag is set the call also advances CipherHandle.count, which
 * changes how later calls behave.
 */
final class Cp1252Codec
{

	static int encodeCount;
	static int tally;

	static final byte encodeChar(byte seed, char ch)
	{
		int count = CipherHandle.count;
		byte result;

		try
		{
			label0:
			{
				encodeCount++;
				// Characters 1 to 127 pass through unchanged. Zero falls into the lookup path
				// below and becomes 63 unless the shared count is non-zero.
				if (ch <= 0 || ch >= '\u0080')
				{
					if ('\u00a0' > ch || '\u00ff' < ch)
					{
						// With a non-zero count the char is cut to its low byte, so U+20AC
						// (0x20AC) gives 0xAC, that is -84.
						if (count != 0)
						{
							result = (byte) ch;
							break label0;
						}
						// Otherwise the chain maps the characters that Windows-1252 places at 0x80
						// to 0x9F, for example U+20AC to -128 (0x80) and U+2122 to -103 (0x99).
						if ('\u20ac' == ch)
						{
							result = -128;
							break label0;
						}
						if (ch == '\u201a')
						{
							result = -126;
							break label0;
						}
						if (ch == '\u0192')
						{
							result = -125;
							break label0;
						}
						if (ch == '\u201e')
						{
							result = -124;
							break label0;
						}
						if ('\u2026' == ch)
						{
							result = -123;
							break label0;
						}
						if ('\u2020' == ch)
						{
							result = -122;
							break label0;
						}
						if (ch == '\u2021')
						{
							result = -121;
							break label0;
						}
						if (ch == '\u02c6')
						{
							result = -120;
							break label0;
						}
						if (ch == '\u2030')
						{
							result = -119;
							break label0;
						}
						if (ch == '\u0160')
						{
							result = -118;
							break label0;
						}
						if ('\u2039' == ch)
						{
							result = -117;
							break label0;
						}
						if (ch == '\u0152')
						{
							result = -116;
							break label0;
						}
						if (ch == '\u017d')
						{
							result = -114;
							break label0;
						}
						if (ch == '\u2018')
						{
							result = -111;
							break label0;
						}
						if (ch == '\u2019')
						{
							result = -110;
							break label0;
						}
						if ('\u201c' == ch)
						{
							result = -109;
							break label0;
						}
						if (ch == '\u201d')
						{
							result = -108;
							break label0;
						}
						if (ch == '\u2022')
						{
							result = -107;
							break label0;
						}
						if (ch == '\u2013')
						{
							result = -106;
							break label0;
						}
						if (ch == '\u2014')
						{
							result = -105;
							break label0;
						}
						if (ch == '\u02dc')
						{
							result = -104;
							break label0;
						}
						if (ch == '\u2122')
						{
							result = -103;
							break label0;
						}
						if (ch == '\u0161')
						{
							result = -102;
							break label0;
						}
						if ('\u203a' == ch)
						{
							result = -101;
							break label0;
						}
						if (ch == '\u0153')
						{
							result = -100;
							break label0;
						}
						if (ch == '\u017e')
						{
							result = -98;
							break label0;
						}
						if (ch == '\u0178')
						{
							result = -97;
							break label0;
						}
						// Any character with no entry, such as U+0100, is replaced by 63, the code
						// of '?'.
						result = 63;
					} else
					{
						// U+00A0 to U+00FF have the same value in Latin-1, so the low byte is
						// already the code.
						result = (byte) ch;
					}
				} else
				{
					result = (byte) ch;
				}
			}
		} catch (RuntimeException re)
		{
			// The seed is used only here, in the detail of the wrapped exception.
			throw ErrorWrapper.wrapException(re, errorPrefix + seed + ',' + ch + ')');
		}
		// The incremented snapshot is written back to CipherHandle, so later calls see the new
		// value in the count check above.
		if (Rs2Applet.flowFlag)
		{
			count++;
			CipherHandle.count = count;
		}
		return result;
	}

	private static final char[] decodeChars(String encoded)
	{
		char[] chars = encoded.toCharArray();

		if (chars.length < 2)
			chars[0] ^= 10;
		return chars;
	}

	private static final String decodeString(char[] encoded)
	{
		for (int idx = 0; idx < encoded.length; idx++)
		{
			int key;
			switch (idx % 5)
			{
			case 0:
				key = 8;
				break;
			case 1:
				key = 70;
				break;
			case 2:
				key = 90;
				break;
			case 3:
				key = 19;
				break;
			default:
				key = 10;
				break;
			}
			encoded[idx] = (char) (encoded[idx] ^ key);
		}
		return new String(encoded).intern();
	}

	private static final String errorPrefix = decodeString(decodeChars("K6k!?:\0055wokh?}ig\042?Pbi4r"));
}
