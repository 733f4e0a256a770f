/*
 * Reads a bundled asset, decrypts it with AES in CBC mode, and returns the plaintext as an ASCII
 * string. loadProviderKey names the asset and builds the key, readEncryptedAsset loads the bytes,
 * and decryptAes does the cipher work. Any failure along the way yields an empty string rather
 * than an exception.
 */
package app.quaveno;

import android.content.Context;
import android.util.Log;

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

import tts.StringIds;

public class QuaveNo
{
    public static String loadProviderKey(Context context) {
        // The key is "PLACEHOLDER" (11 characters) followed by a string resource, so the resource
        // must add exactly 5 characters for decryptAes to accept the 16-character key.
        return readEncryptedAsset(context, "oprovider", "PLACEHOLDER" + context.getResources().getString(StringIds.about_s));
    }
    private static String readEncryptedAsset(Context context, String assetName, String keyString) {
        try {
            // The caller's asset name gets ".txt" appended, so "oprovider" opens oprovider.txt.
            InputStream inpstream = context.getAssets().open(assetName + ".txt");
            int size = inpstream.available();
            byte[] buffer = new byte[size];
            inpstream.read(buffer);
            inpstream.close();

            return decryptAes(keyString, buffer);
        } catch (IOException e) {
            Log.e("File", "File read failed: " + e.toString());
        } catch (Exception e) {
            Log.e("File", e.toString());
        }
        // Reached after either catch has logged, so callers get "" alike for a missing asset, a
        // wrong-length key or a failed decryption.
        return "";
    }
    private static String decryptAes(String key, byte[] encrypted) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        byte[] bytes = key.getBytes(Charset.forName("US-ASCII"));
        // A 16-byte key selects AES-128; any other length returns "" without decrypting.
        if (bytes.length != 16) {
            return "";
        }
        SecretKeySpec secretKeySpec = new SecretKeySpec(bytes, "AES");
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        // The IV is fixed, so the asset must have been encrypted with this same IV.
        cipher.init(Cipher.DECRYPT_MODE, secretKeySpec, new IvParameterSpec(new byte[16]));
        byte[] original = cipher.doFinal(encrypted);
        return new String(original, Charset.forName("US-ASCII"));
    }
}
