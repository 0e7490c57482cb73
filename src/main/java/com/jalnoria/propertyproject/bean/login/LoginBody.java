/*
 * Holds a user name and password for a login request; both are set once by the constructor and
 * read only through getters.
 */
package com.jalnoria.propertyproject.bean.login;

public class LoginBody {
    private String userName;
    private String password;

    public LoginBody(String userName, String password) {
        this.userName = userName;
        this.password = password;
    }

    public String getUserName() {
        return userName;
    }

    public String getPassword() {
        return password;
    }
}
