/*
 * Describes one app version entry: an id, an integer version number, a description and an update
 * URL, with plain accessors. Because the version is an int, two versions compare in ordinary
 * numeric order, and an unset entry reads 0.
 */
package com.telvinix.warmtimedido.beans;

public class VersionJson {

    private int versionId;
    private int versionEdition;//版本号
    private String versionDescribe;//版本描述
    private String versionURL;//版本更新路径

    public int getVersionId() {
        return versionId;
    }

    public void setVersionId(int versionId) {
        this.versionId = versionId;
    }

    public int getVersionEdition() {
        return versionEdition;
    }

    public void setVersionEdition(int versionEdition) {
        this.versionEdition = versionEdition;
    }

    public String getVersionDescribe() {
        return versionDescribe;
    }

    public void setVersionDescribe(String versionDescribe) {
        this.versionDescribe = versionDescribe;
    }

    public String getVersionURL() {
        return versionURL;
    }

    public void setVersionURL(String versionURL) {
        this.versionURL = versionURL;
    }
}
