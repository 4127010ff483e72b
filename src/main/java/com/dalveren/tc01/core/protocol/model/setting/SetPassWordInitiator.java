/*
 * Serializable model of a set-password command holding the password and a separate length field.
 * Setting one does not change the other, and the password coder test shows that decoding fills the
 * length from the decoded password.
 */
package com.dalveren.tc01.core.protocol.model.setting;

import java.io.Serializable;

/**
 * @Description:设置密码执行者
 */

public class SetPassWordInitiator implements Serializable {

    //密码
    private String password;
    //密码长度
    private int passwordlength;

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public int getPasswordlength() {
        return passwordlength;
    }

    public void setPasswordlength(int passwordlength) {
        this.passwordlength = passwordlength;
    }

    @Override
    public String toString() {
        return "SetPassWordInitiator{" +
                "password='" + password + '\'' +
                ", passwordlength=" + passwordlength +
                '}';
    }
}
