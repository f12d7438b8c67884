package com.almetix.file.vault.model;

/**
 * A shortcut to another app: the icon name, the store link and the title.
 */
public class AppDataModel {
    private final String iconName;
    private final String link;
    private final String title;

    public AppDataModel(String iconName, String link, String title) {
        this.iconName = iconName;
        this.link = link;
        this.title = title;
    }

    public String getIconName() {
        return iconName;
    }

    public String getLink() {
        return link;
    }

    public String getTitle() {
        return title;
    }
}
