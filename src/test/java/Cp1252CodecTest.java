/*
 * Checks Cp1252Codec.encodeChar against the JDK windows-1252 charset for each nonzero char, and
 * checks that NUL gives 63.
 */
import static org.junit.Assert.assertEquals;

import java.nio.charset.Charset;

import org.junit.Test;

public class Cp1252CodecTest
{

	@Test
	public void encodeCharAgreesWithWindows1252()
	{
		Charset windows1252 = Charset.forName("windows-1252");
		// The char wraps to 0 after 0xFFFF, which ends the loop, and the first argument cycles
		// from 1 to 77.
		for (char ch = 1; ch != 0; ch++)
			assertEquals("char " + (int) ch, String.valueOf(ch).getBytes(windows1252)[0], Cp1252Codec.encodeChar((byte) (1 + ch % 77), ch));
		assertEquals(63, Cp1252Codec.encodeChar((byte) 5, '\0'));
	}
}
