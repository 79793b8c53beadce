/*
 * Gson-mapped country entry (dial code, English and Chinese names, ISO code) that also serves as
 * an item in the indexable list. The getters turn missing JSON values into empty strings, and
 * phoneCode, set after parsing, chooses which name is indexed and shown.
 */
package com.ixretro.core.widget.citydialog.model;

import com.google.gson.annotations.SerializedName;

import me.yokeyword.indexablerv.IndexableEntity;

public class CountryInfo implements IndexableEntity {
    @SerializedName("dialCode")
    private String dialCode;
    @SerializedName("en")
    private String nameEn;
    @SerializedName("cn")
    private String nameCn;
    @SerializedName("code")
    private String isoCode;
    private boolean checked;
    /**
     * Defaults to 0; the dialog sets it to 86 for a zh-cn value, which switches indexing and
     * labels to nameCn.
     */
    private int phoneCode = 0;

    @Override // me.yokeyword.indexablerv.IndexableEntity
    public String getFieldIndexBy() {
        // Returns the raw field, so it can be null where getNameCn or getNameEn would give "".
        return this.phoneCode == 86 ? this.nameCn : this.nameEn;
    }

    public String getDialCode() {
        return this.dialCode == null ? "" : this.dialCode;
    }

    public String getNameCn() {
        return this.nameCn == null ? "" : this.nameCn;
    }

    public String getNameEn() {
        return this.nameEn == null ? "" : this.nameEn;
    }

    public String getIsoCode() {
        return this.isoCode == null ? "" : this.isoCode;
    }

    public int getPhoneCode() {
        return this.phoneCode;
    }

    public void setPhoneCode(int phoneCode) {
        this.phoneCode = phoneCode;
    }

    @Override // me.yokeyword.indexablerv.IndexableEntity
    public void setFieldIndexBy(String str) {
    }

    @Override // me.yokeyword.indexablerv.IndexableEntity
    public void setFieldPinyinIndexBy(String str) {
    }

    @Override
    public String toString() {
        return "CountryInfo{countryNameCn='" + this.nameCn + "', countryNameEn='" + this.nameEn + "', countryTranslate='" + this.isoCode + "', countryCode='" + this.dialCode + "', isChecked=" + this.checked + '}';
    }
}
