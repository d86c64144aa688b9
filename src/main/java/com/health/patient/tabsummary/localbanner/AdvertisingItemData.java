/*
 * Holds one banner advertising item: an icon URL, a function id and a web URL, each with a
 * matching Desc string. isSupportFunction checks the function id against a fixed set of ids, so
 * callers can tell which items this app can handle. getWebURL returns an empty string instead of
 * null, while the other getters return their fields as stored.
 */
package com.health.patient.tabsummary.localbanner;

import com.google.common.base.Strings;

import java.util.HashSet;
import java.util.Set;

/**
 *  封装“广告数据”数据
 */
public class AdvertisingItemData {

    // 存放支持的功能id
    private static final Set<String> SUPPORTED_FEATURE_SETS = new HashSet<>();

    static {
        // Matching uses HashSet.contains, so an id must equal one of these strings exactly,
        // including case.
        SUPPORTED_FEATURE_SETS.add("bhMyMembership");
        SUPPORTED_FEATURE_SETS.add("addbhsigndoctor");
        SUPPORTED_FEATURE_SETS.add("membershipCenter");
        SUPPORTED_FEATURE_SETS.add("availableconsultdoctorlist");
        SUPPORTED_FEATURE_SETS.add("membershipCenterNotOpen"); // 会员中心未开通
        SUPPORTED_FEATURE_SETS.add("internetyuyueguahao");
        SUPPORTED_FEATURE_SETS.add("internetappointlist");
    }


    private String iconurl;
    private String functionid;
    private String webURL;

    private String iconurlDesc;
    private String functionidDesc;
    private String webURLDesc;


    public void setWebURL(String webURL) {
        this.webURL = webURL;
    }

    public String getWebURL() {
        // Null is turned into an empty string here, so callers need no null check for the web URL.
        return Strings.nullToEmpty(webURL);
    }


    public String getIconurl() {
        return iconurl;
    }


    public void setIconurl(String iconurl) {
        this.iconurl = iconurl;
    }


    public String getFunctionid() {
        return functionid;
    }

    public void setFunctionid(String functionid) {
        this.functionid = functionid;
    }


    public String getIconurlDesc() {
        return iconurlDesc;
    }


    public void setIconurlDesc(String iconurlDesc) {
        this.iconurlDesc = iconurlDesc;
    }


    public String getWebURLDesc() {
        return webURLDesc;
    }

    public void setWebURLDesc(String webURLDesc) {
        this.webURLDesc = webURLDesc;
    }


    public String getFunctionidDesc() {
        return functionidDesc;
    }


    public void setFunctionidDesc(String functionidDesc) {
        this.functionidDesc = functionidDesc;
    }


    // 没有功能id时视为支持
    public boolean isSupportFunction() {
        // Examples: a null or "" id returns true; "membershipCenter" returns true;
        // "MembershipCenter" returns false, because the match is case-sensitive.
        return Strings.isNullOrEmpty(functionid)
                ? true
                : SUPPORTED_FEATURE_SETS.contains(functionid);
    }
}
