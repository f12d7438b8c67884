package com.almetix.file.vault.ui.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.File;
import java.nio.file.Files;

/** Encrypting beside the file, then decrypting. */
public class MyDataTest {
    @Rule
    public TemporaryFolder dir = new TemporaryFolder();

    @Test
    public void aWrongPasswordLeavesThePlainFileBesideTheEncryptedOneAsItWas() throws Exception {
        byte[] text = "the plain text of a note".getBytes();
        File plain = new File(dir.getRoot(), "note.txt");
        File encrypted = new File(dir.getRoot(), "note.txt.fenc");
        // About one wrong key in 256 still yields valid padding; a new salt each round gets past that.
        do {
            Files.write(plain.toPath(), text);
            assertTrue(new MyData(plain, "1234").encrypt());
        } while (new MyData(encrypted, "4321").decrypt());
        assertArrayEquals(text, Files.readAllBytes(plain.toPath()));

        assertTrue(new MyData(encrypted, "1234").decrypt());
        assertArrayEquals(text, Files.readAllBytes(plain.toPath()));
    }
}
