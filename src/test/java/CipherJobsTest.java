/*
 * JUnit tests for the static handles CryptoStrings.cipher and Base64Codec.codec. They check that
 * each handle holds an AES/CBC cipher, that initCipher keys a handle to decrypt and wraps bad
 * arguments, that storeBytes files labelled arrays in a handle's table, that wrapException wraps
 * once and appends details, and that the decode table inverts both encode tables. Every test uses
 * the same static handles, so table entries and cipher modes carry over from one test to the next.
 */
import static org.junit.Assert.*;

import java.lang.reflect.Field;
import java.util.Hashtable;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.junit.Test;

public class CipherJobsTest
{

	static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";
	/**
	 * Sixteen ASCII characters give 16 bytes, which is a 128-bit AES key; the IV below is the
	 * 16-byte block that CBC needs.
	 */
	static final byte[] KEY = "0123456789abcdef".getBytes();
	static final byte[] IV = "fedcba9876543210".getBytes();

	@Test
	public void handlesMadeAtLoadHoldTheCipher()
	{
		for (CipherHandle handle : new CipherHandle[] { CryptoStrings.cipher, Base64Codec.codec })
			assertEquals(TRANSFORMATION, ((Cipher) ((CipherState) handle).cipher).getAlgorithm());
	}

	@Test
	public void initCipherKeysAHandleToDecrypt() throws Exception
	{
		Cipher encrypt = Cipher.getInstance(TRANSFORMATION);
		encrypt.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(KEY, "AES"), new IvParameterSpec(IV));
		byte[] sealed = encrypt.doFinal("short text".getBytes("UTF-8"));

		assertSame(CryptoStrings.cipher, CipherInit.initCipher(CryptoStrings.cipher, KEY, false, IV));
		Cipher decrypt = (Cipher) ((CipherState) CryptoStrings.cipher).cipher;
		assertEquals("short text", new String(decrypt.doFinal(sealed), "UTF-8"));
		// With true, the same call returns null instead of the handle.
		assertNull(CipherInit.initCipher(CryptoStrings.cipher, KEY, true, IV));
	}

	@Test
	public void initCipherWrapsABadCallWithItsDetail() throws Exception
	{
		CipherException nullKey = initCipherFailure(null, IV);
		CipherException nullIv = initCipherFailure(KEY, null);
		assertTrue(nullKey.getCause() instanceof IllegalArgumentException);
		// The detail lists the call's arguments separated by commas and closes with a parenthesis.
		assertTrue(nullKey.detail.contains(",false,") && nullKey.detail.endsWith(")"));
		// The details differ, so they reflect which argument was null.
		assertNotEquals(nullKey.detail, nullIv.detail);
	}

	static CipherException initCipherFailure(byte[] key, byte[] iv) throws Exception
	{
		try
		{
			CipherInit.initCipher(CryptoStrings.cipher, key, false, iv);
		} catch (CipherException ce)
		{
			return ce;
		}
		// Reached only when initCipher returned without throwing.
		throw new AssertionError("no failure");
	}

	@Test
	public void storeBytesPutsLabelledEntries()
	{
		byte[] first = { 1, 2 };
		byte[] second = { 3 };
		ByteStore.storeBytes(Base64Codec.codec, first, "first", -67);
		ByteStore.storeBytes(Base64Codec.codec, second, "second", -100);
		Hashtable table = (Hashtable) ((CipherState) Base64Codec.codec).table;
		assertSame(first, table.get("first"));
		assertSame(second, table.get("second"));
	}

	@Test
	public void storeBytesSkipsStatusMinus66AndWrapsAFailure()
	{
		// Status -66 leaves the table unchanged.
		ByteStore.storeBytes(Base64Codec.codec, new byte[1], "skipped", -66);
		assertFalse(((Hashtable) ((CipherState) Base64Codec.codec).table).containsKey("skipped"));
		try
		{
			// A null handle makes storeBytes fail with a NullPointerException, which is wrapped so
			// that the detail ends with the status.
			ByteStore.storeBytes(null, new byte[1], "lost", -67);
			fail("no failure");
		} catch (CipherException ce)
		{
			assertTrue(ce.getCause() instanceof NullPointerException);
			assertTrue(ce.detail.endsWith(",-67)"));
		}
	}

	@Test
	public void wrapExceptionWrapsOnceAndAddsLaterDetails()
	{
		IllegalStateException cause = new IllegalStateException();
		CipherException wrapped = ErrorWrapper.wrapException(cause, "inner(1)");
		assertSame(cause, wrapped.getCause());
		assertEquals("inner(1)", wrapped.detail);
		// Wrapping a CipherException again returns the same object and appends the new detail
		// after a space, so "inner(1)" plus "outer(2)" becomes "inner(1) outer(2)".
		assertSame(wrapped, ErrorWrapper.wrapException(wrapped, "outer(2)"));
		assertEquals("inner(1) outer(2)", wrapped.detail);
	}

	@Test
	public void decodeTableUndoesBothEncodeTables() throws Exception
	{
		// Each of the 64 characters in both private encode tables must decode back to its own
		// index.
		for (char[] table : new char[][] { privateTable(Base64Codec.class, "encodeTable"), privateTable(ErrorWrapper.class, "urlEncodeTable") })
			for (int idx = 0; idx < 64; idx++)
				assertEquals(idx, Base64Codec.decodeTable[table[idx]]);
		assertEquals(-1, Base64Codec.decodeTable['=']);
	}

	static char[] privateTable(Class<?> owner, String name) throws Exception
	{
		Field field = owner.getDeclaredField(name);
		// The tables are private, so reflection must lift access checks before reading them.
		field.setAccessible(true);
		return (char[]) field.get(null);
	}
}
