/*
 * Plain bean holding three strings (caller, enContent and enKey), with a getter and setter for
 * each and no validation; every field starts null.
 */
package com.ralnedex.lingoskill.http.object;

public class PostContent {
    private String caller;
    private String enContent;
    private String enKey;

    public String getCaller() {
        return this.caller;
    }

    public String getEnContent() {
        return this.enContent;
    }

    public String getEnKey() {
        return this.enKey;
    }

    public void setCaller(String caller) {
        this.caller = caller;
    }

    public void setEnContent(String enContent) {
        this.enContent = enContent;
    }

    public void setEnKey(String enKey) {
        this.enKey = enKey;
    }
}
