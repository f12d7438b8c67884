package com.almetix.file.vault.core.db;

/**
 * The single app user: the PIN and the recovery answer (the e-mail address).
 */
public class User {
    private final String pwd;
    private final String answer;

    public User(String pwd, String answer) {
        this.pwd = pwd;
        this.answer = answer;
    }

    public String getPwd() {
        return pwd;
    }

    public String getAnswer() {
        return answer;
    }
}
