/*
 * Reads an encrypted text asset, decrypts it with AES in CBC mode and returns the plain text. Each
 * of the three public getters pairs one asset name with a key built from a constant plus a fixed
 * suffix. Read failures come back as an empty string together with a long toast. A private helper
 * also registers an image file path in the MediaStore.
 */
package sysatec.chattranslate.translator.stylisttextchat.chatTranslate.helper;

import android.content.ContentValues;
import android.content.Context;
import android.provider.MediaStore;
import android.util.Log;
import android.widget.Toast;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import sysatec.chattranslate.translator.stylisttextchat.chatTranslate.voicetranslator.chat_Constants;

public class chat_FileIOUtils {
	/**
	 * The key's US-ASCII bytes must number exactly 16 to form an AES-128 key; otherwise the empty
	 * string is returned without decrypting.
	 */
	private static String decrypt(String key, byte[] encrypted)
	{
		byte[] keyBytes = key.getBytes(Charset.forName("US-ASCII"));
		if (keyBytes.length != 16)
			return "";
		// 16 byte key for AES
		SecretKeySpec secretKey = new SecretKeySpec(keyBytes, "AES");
		Cipher cipher = null;

		try {
			cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		} catch (NoSuchPaddingException e) {
			e.printStackTrace();
		}

		// Set the mode of the cipher to decrypt
		try {
			cipher.init(Cipher.DECRYPT_MODE, secretKey, new IvParameterSpec(new byte[16]));
		} catch (InvalidAlgorithmParameterException e) {
			e.printStackTrace();
		} catch (InvalidKeyException e) {
			e.printStackTrace();
		}

		String output = null;
		try {
			byte[] result = cipher.doFinal(encrypted);  // Decrypt the ciphertext
			output = new String(result, Charset.forName("US-ASCII"));
		} catch (BadPaddingException e) {
			e.printStackTrace();
			// When the padding or block size is wrong, the key itself is returned in place of
			// plain text, so callers cannot spot this case by checking for an empty result.
			output = key;
		} catch (IllegalBlockSizeException e) {
			e.printStackTrace();
			output = key;
		}

		return output;

	}


	public static String getData(Context context) {
		return readSttContent(context, "provider", chat_Constants.subjectD + "Image");
	}

	public static String getOData(Context context) {
		return readSttContent(context, "oprovider", chat_Constants.subjectO + "About");
	}

	public static String getFData(Context context) {
		return readSttContent(context,  "data", chat_Constants.subjectL + "Share");
	}

	private static String readSttContent(Context context, String usedPro, String usedKey) {

		String result;
		try {

			// The whole asset is read in one call into a buffer sized by available(), then passed
			// to decrypt.
			InputStream ConfigFile = context.getAssets().open(usedPro + ".txt");
			int size = ConfigFile.available();
			byte[] buffer = new byte[size];
			ConfigFile.read(buffer);
			ConfigFile.close();

			result = decrypt(usedKey, buffer);
		} catch (IOException e) {
			Toast.makeText(context, "File read Failed: " + e.toString(), Toast.LENGTH_LONG).show();
			Log.e("File", "File read failed: " + e.toString());
			result = "";
		} catch (Exception e) {
			Toast.makeText(context, "File  " + e.toString(), Toast.LENGTH_LONG).show();
			Log.e("File", e.toString());
			result = "";
		}

		return result;
	}


	/**
	 * Inserts a MediaStore image row pointing at filePath, marked as JPEG and stamped with the
	 * current time as its date taken.
	 */
	private static void addImageToGallery(final String filePath, final Context context) {

		ContentValues values = new ContentValues();

		values.put(MediaStore.Images.Media.DATE_TAKEN, System.currentTimeMillis());
		values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
		values.put(MediaStore.MediaColumns.DATA, filePath);

		context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
	}

}
