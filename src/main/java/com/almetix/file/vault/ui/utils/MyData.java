/*
 * Encrypts a file into "<name>.fenc" and decrypts such a file back, using AES in CBC mode with a
 * 256-bit key derived by PBKDF2-HMAC-SHA1 from the password and a random 8-byte salt. The file and
 * password are held as fields and read at each call, so both methods return false unless the file
 * exists and the password is set. Encryption appends the salt and IV after the ciphertext.
 * Decryption reads that 24-byte trailer, cuts it off the file in place so that only ciphertext is
 * streamed, writes the result to a ".part" file that is renamed on success, and then appends the
 * trailer again.
 */
package com.almetix.file.vault.ui.utils;

import android.util.Log;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.InvalidParameterSpecException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

public class MyData {

    /**
     * Both directions must use this same transformation. PKCS5 padding makes the ciphertext a
     * multiple of the 16-byte AES block.
     */
    private static final String ALGO_VIDEO_ENCRYPTOR = "AES/CBC/PKCS5Padding";
    /**
     * For encrypt this is the plain file; for decrypt it is the ".fenc" file, whose name must end
     * in that five-character suffix.
     */
    private File file;
    private String password;

    public MyData(File file, String password) {
        this.file = file;
        this.password = password;
    }

    private File getFile() {
        return this.file;
    }

    void setFile(File file) {
        this.file = file;
    }

    String getPassword() {
        return this.password;
    }

    void setPassword(String password) {
        this.password = password;
    }

    /**
     * Writes "<name>.fenc" next to the file: the ciphertext followed by the 8-byte salt
     * and the 16-byte IV.
     */
    public boolean encrypt() {
        if (this.file != null && this.file.exists() && this.password != null) {
            FileInputStream fis = null;
            FileOutputStream fos = null;
            try {
                fis = new FileInputStream(this.file);
                byte[] salt = new byte[8];
                new SecureRandom().nextBytes(salt);
                // The iteration count, key length and salt must match those in decrypt exactly, or
                // a different key results.
                SecretKey pbeKey = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1").generateSecret(new PBEKeySpec(this.password.toCharArray(), salt, 65536, 256));
                Key secretKey = new SecretKeySpec(pbeKey.getEncoded(), "AES");
                Cipher cipher = Cipher.getInstance(ALGO_VIDEO_ENCRYPTOR);
                // No IV is passed, so the provider generates one, which is read back on the next
                // line.
                cipher.init(Cipher.ENCRYPT_MODE, secretKey);
                byte[] iv = cipher.getParameters().getParameterSpec(IvParameterSpec.class).getIV();
                // For example, "/x/a.jpg" becomes "/x/a.jpg.fenc", and any existing file of that
                // name is truncated.
                fos = new FileOutputStream(this.file.getParent() + "/" + this.file.getName() + ".fenc");
                byte[] buffer = new byte[64];
                while (true) {
                    int len = fis.read(buffer);
                    if (len != -1) {
                        // update may return null while it holds back a partial block, hence the
                        // null checks. For a 100-byte file, the first read of 64 gives 64 bytes
                        // and the second read of 36 gives 32.
                        byte[] cipher_text = cipher.update(buffer, 0, len);
                        if (cipher_text != null) {
                            fos.write(cipher_text);
                        }
                    } else {
                        // doFinal pads the last 4 held bytes to one block of 16, so 100 bytes of
                        // plaintext give 112 of ciphertext and a file of 136 bytes with the
                        // trailer. An empty file still gives one 16-byte block.
                        byte[] cipher_text2 = cipher.doFinal();
                        if (cipher_text2 != null) {
                            fos.write(cipher_text2);
                        }
                        fis.close();
                        fos.flush();
                        // Salt then IV: decrypt depends on this order and these sizes, reading the
                        // salt at length-24 and the IV at length-16.
                        fos.write(salt);
                        fos.write(iv);
                        fos.close();
                        return true;
                    }
                }
            } catch (NoSuchAlgorithmException e) {
                Log.e("TAG", "encrypt:11 " + e.getMessage());
                e.printStackTrace();
            } catch (FileNotFoundException e) {
                Log.e("TAG", "encrypt:22 " + e.getMessage());
                e.printStackTrace();
            } catch (InvalidKeySpecException e) {
                Log.e("TAG", "encrypt:33 " + e.getMessage());
                e.printStackTrace();
            } catch (BadPaddingException e) {
                Log.e("TAG", "encrypt:44 " + e.getMessage());
                e.printStackTrace();
            } catch (InvalidKeyException e) {
                Log.e("TAG", "encrypt:55 " + e.getMessage());
                e.printStackTrace();
            } catch (NoSuchPaddingException e) {
                Log.e("TAG", "encrypt:66 " + e.getMessage());
                e.printStackTrace();
            } catch (InvalidParameterSpecException e) {
                Log.e("TAG", "encrypt:77 " + e.getMessage());
                e.printStackTrace();
            } catch (IOException e) {
                Log.e("TAG", "encrypt:88 " + e.getMessage());
                e.printStackTrace();
            } catch (IllegalBlockSizeException e) {
                Log.e("TAG", "encrypt:99 " + e.getMessage());
                e.printStackTrace();
            } finally {
                closeQuietly(fis);
                closeQuietly(fos);
            }
            return false;
        }
        return false;
    }

    /**
     * Strips the trailing salt and IV, decrypts into the file name without ".fenc" and
     * puts the salt and IV back on the encrypted file. A wrong password leaves that name as it was.
     */
    public boolean decrypt() throws Exception {
        if (this.file != null && this.file.exists() && this.password != null) {
            // Opened read-write because the trailer is cut off and rewritten on this same file.
            RandomAccessFile randomAccessFile = new RandomAccessFile(this.file, "rw");
            byte[] salt = new byte[8];
            byte[] iv = new byte[16];
            FileInputStream fis = null;
            FileOutputStream fos = null;
            boolean trailerCut = false;
            try {
                // For the 136-byte example, the salt sits at 112 to 119 and the IV at 120 to 135,
                // and setLength(112) leaves only ciphertext. A file shorter than 24 bytes makes
                // seek throw before any change, so nothing is restored or lost.
                randomAccessFile.seek(this.file.length() - 24);
                randomAccessFile.read(salt, 0, 8);
                randomAccessFile.seek(this.file.length() - 16);
                randomAccessFile.read(iv, 0, 16);
                randomAccessFile.setLength(this.file.length() - 24);
                // Set only once the cut has succeeded, so the finally block appends the trailer
                // back only when it was really removed.
                trailerCut = true;
                SecretKey pbeKey = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1").generateSecret(new PBEKeySpec(this.password.toCharArray(), salt, 65536, 256));
                Key secretKey = new SecretKeySpec(pbeKey.getEncoded(), "AES");
                Cipher cipher = Cipher.getInstance(ALGO_VIDEO_ENCRYPTOR);
                // The IV read from the trailer is passed explicitly here, where encrypt let the
                // provider choose it.
                cipher.init(Cipher.DECRYPT_MODE, secretKey, new IvParameterSpec(iv));
                fis = new FileInputStream(this.file);
                // Drops the last five characters, the ".fenc" suffix. The output is written beside it
                // and replaces that name only once the padding check passes.
                File out = new File(this.file.getParent() + "/" + this.file.getName().substring(0, this.file.getName().length() - 5));
                // For "/x/a.jpg.fenc" this gives "/x/a.jpg" and "/x/a.jpg.part".
                File part = new File(out.getPath() + ".part");
                fos = new FileOutputStream(part);
                byte[] buffer = new byte[64];
                while (true) {
                    int len = fis.read(buffer);
                    if (len == -1) {
                        break;
                    }
                    byte[] cipher_text = cipher.update(buffer, 0, len);
                    if (cipher_text != null) {
                        fos.write(cipher_text);
                    }
                }
                try {
                    // doFinal checks and strips the padding. Any failure here, such as the padding
                    // check failing, closes and deletes the partial output and returns false,
                    // while the outer finally still restores the trailer.
                    byte[] cipher_text2 = cipher.doFinal();
                    if (cipher_text2 != null) {
                        fos.write(cipher_text2);
                    }
                } catch (Exception e) {
                    closeQuietly(fos);
                    part.delete();
                    return false;
                }
                // A failed close of the decrypted copy still reaches the caller.
                fos.close();
                // The outcome of the rename becomes the method's result.
                return part.renameTo(out);
            } finally {
                // The salt and IV go back on the encrypted file whatever the outcome. After the cut,
                // file.length() is the ciphertext length, so the salt and then the IV are appended
                // in their original order.
                try {
                    if (trailerCut) {
                        randomAccessFile.seek(this.file.length());
                        randomAccessFile.write(salt);
                        // Seeking to the current length again lands after the salt just written.
                        // In the example the file grows from 112 to 120, then to 136 with the IV.
                        randomAccessFile.seek(this.file.length());
                        randomAccessFile.write(iv);
                    }
                } finally {
                    // Nested so the streams and the file are closed even if restoring the trailer
                    // throws.
                    closeQuietly(fis);
                    closeQuietly(fos);
                    closeQuietly(randomAccessFile);
                }
            }
        }
        return false;
    }

    /**
     * Ignores null and swallows IOException from close, so cleanup in finally blocks cannot
     * replace the method's own result or exception.
     */
    private static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
