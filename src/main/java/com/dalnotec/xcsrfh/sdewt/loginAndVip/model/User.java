package com.dalnotec.xcsrfh.sdewt.loginAndVip.model;

/**
 * The account the backend returns on login (ApiModel.obj); UserSessionManager keeps it as JSON in
 * the prefs "userShared", password included for the silent re-login. isVip is 1 for a member,
 * vipType "0" a permanent one, vipDay the days left (negative: permanent).
 */
public class User {
    private String id = "";
    private String username = "";
    private String password = "";
    private String nickName = "";
    private String loginType = "";
    private int isVip;
    private String vipType = "";
    private String vipDay = "";
    public String vipTimes = "";
    private String orderNo = "";

    public String getId() {
        return id;
    }

    public String getUsername() {
        return username;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getNickName() {
        return nickName;
    }

    public String getLoginType() {
        return loginType;
    }

    public int getIsVip() {
        return isVip;
    }

    public void setIsVip(int isVip) {
        this.isVip = isVip;
    }

    public String getVipType() {
        return vipType;
    }

    public String getVipDay() {
        return vipDay;
    }

    public String getOrderNo() {
        return orderNo;
    }
}
