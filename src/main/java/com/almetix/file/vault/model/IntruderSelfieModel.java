package com.almetix.file.vault.model;

import java.io.Serializable;

/**
 * A photo taken by the hidden camera after a wrong PIN: its file name and absolute path.
 */
public class IntruderSelfieModel implements Serializable {
    private final String name;
    private final String path;

    public IntruderSelfieModel(String name, String path) {
        this.name = name;
        this.path = path;
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }
}
