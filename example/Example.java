/*
 * Encrypts a fixed greeting with AES/CBC using a hard-coded key and IV. It then has
 * CipherInit.initCipher key the shared CryptoStrings.cipher handle to decrypt it, stores the
 * plaintext in the Base64Codec.codec handle's table under "greeting", and reads it back to print.
 */
import java.util.Hashtable;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class Example
{

	public static void main(String[] args) throws Exception
	{
		byte[] key = "0123456789abcdef".getBytes("UTF-8");
		byte[] iv = "fedcba9876543210".getBytes("UTF-8");
		Cipher encrypt = Cipher.getInstance("AES/CBC/PKCS5Padding");
		encrypt.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
		byte[] sealed = encrypt.doFinal("hello, world".getBytes("UTF-8"));

		// With false as the third argument, the tests show initCipher returns the handle with its
		// cipher set to decrypt.
		CipherHandle handle = CipherInit.initCipher(CryptoStrings.cipher, key, false, iv);
		byte[] opened = ((Cipher) ((CipherState) handle).cipher).doFinal(sealed);
		// The tests show status -66 skips storing, while -67 stores the entry.
		ByteStore.storeBytes(Base64Codec.codec, opened, "greeting", -67);

		// Both handle fields are typed Object, so each must be cast.
		byte[] stored = (byte[]) ((Hashtable) ((CipherState) Base64Codec.codec).table).get("greeting");
		System.out.println("greeting: " + new String(stored, "UTF-8"));
	}
}
