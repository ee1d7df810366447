/*
 * Encrypts a string with an RSA public key given as encoded text. loadPublicKey decodes that text
 * through EncodingUtil into X.509 key bytes and builds the key. encrypt then runs the UTF-8 bytes
 * through an RSA/ECB/PKCS1Padding cipher chunk by chunk and joins the output. encrypt logs
 * failures to ExceptionLogger instead of throwing them, so any caught exception leaves it
 * returning null.
 */
package sdk.mobile.module.ClickTimeUtils.crypto;

import sdk.mobile.module.ClickTimeUtils.log.ExceptionLogger;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

public class RsaUtil {

    public static byte[] encrypt(String plainText, String pubKey) {
    	
    	byte[] plainTextByte = null;
    	ByteArrayOutputStream byteArrayOutputStream = null;

        try {
            // get the RSA public key
            PublicKey publicKey = loadPublicKey("RSA", pubKey);

            // encrypt the plain text using the public key
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, publicKey);
            byte[] plainByte = plainText.getBytes("UTF-8");
            int blockSize = cipher.getBlockSize();
            byteArrayOutputStream = new ByteArrayOutputStream();
            // Empty plaintext skips the loop and returns an empty array, not null. Otherwise the
            // input is cut into blockSize chunks, with the last chunk taking what remains: 250
            // bytes with a block size of 117 gives chunks of 117, 117 and 16.
            for (int i = 0; i < plainByte.length; i += blockSize) {
            	// Each doFinal is a separate RSA operation, so the result is a sequence of
            	// independently padded ciphertext blocks rather than one ciphertext.
            	byte[] doFinal = cipher.doFinal(plainByte, i,
						plainByte.length - i < blockSize ? plainByte.length
								- i : blockSize);
				byteArrayOutputStream.write(doFinal);
			}
            plainTextByte = byteArrayOutputStream.toByteArray();
            
            return plainTextByte;
        } catch (Exception e) {
			ExceptionLogger.log(e);
        } finally{
			try {
				if(byteArrayOutputStream != null) byteArrayOutputStream.close();
			} catch (IOException e) {
				ExceptionLogger.log(e);
			}
		}
        
        return plainTextByte;
    }

    /**
     * The decoded store must be an X.509 SubjectPublicKeyInfo encoding for the named algorithm.
     * Unlike encrypt, this method throws its errors to the caller.
     */
    public static PublicKey loadPublicKey(String algorithm, String store)
            throws NoSuchAlgorithmException, Exception{

        byte[] keyBytes = EncodingUtil.decode(store);
        X509EncodedKeySpec x509EncodedKeySpec = new X509EncodedKeySpec(keyBytes);
        KeyFactory keyFactory = KeyFactory.getInstance(algorithm);
        return keyFactory.generatePublic(x509EncodedKeySpec);
    }
    
}
