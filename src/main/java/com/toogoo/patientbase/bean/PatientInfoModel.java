/*
 * Holds a user's avatar URL, name, mobile and membership icon URL; having no setters, it can be
 * filled by Gson from same-named JSON keys.
 */
package com.toogoo.patientbase.bean;

public class PatientInfoModel {

    private String avatar;
    private String name;
    private String mobile;
    private String memberShipLevUrl;

    public String getAvatar() {
        return avatar;
    }

    public String getName() {
        return name;
    }

    public String getMobile() {
        return mobile;
    }

    public String getMemberShipLevUrl() {
        return memberShipLevUrl;
    }
}
