/*
 * Holds the data for one row of a settings list: a title, text content, an image resource id, a
 * code string, a span size and several display flags. It implements MultiItemEntity, and
 * getItemType returns the same value as the type field. A multi-type adapter that reads
 * getItemType therefore picks the row's layout from whatever setType last stored.
 */
package com.ixretro.abegal.setting.ui.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class ItemOfSettingBean implements MultiItemEntity {
    private int spanSize;
    private String title;
    /**
     * Defaults to 0, so an item whose type is never set reports item type 0 to the adapter.
     */
    private int      type         = 0;
    private String   code;
    private int      image;
    /**
     * Starts as an empty string rather than null, so getContent returns non-null until setContent
     * is given null.
     */
    private String   content      = "";
    private boolean  needShowTips;
    private boolean  isOpen;
    private boolean  needShowDetailButton;
    private boolean  needShowButton;
    private boolean  needUpdate;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public int getSpanSize() {
        return spanSize;
    }

    public void setSpanSize(int spanSize) {
        this.spanSize = spanSize;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getImage() {
        return image;
    }

    public void setImage(int image) {
        this.image = image;
    }

    public boolean isNeedShowTips() {
        return needShowTips;
    }

    public void setNeedShowTips(boolean needShowTips) {
        this.needShowTips = needShowTips;
    }

    public boolean isOpen() {
        return isOpen;
    }

    /**
     * Writes the isOpen field; the matching getter is isOpen, not getOpen.
     */
    public void setOpen(boolean open) {
        isOpen = open;
    }

    public boolean isNeedShowDetailButton() {
        return needShowDetailButton;
    }

    public void setNeedShowDetailButton(boolean needShowDetailButton) {
        this.needShowDetailButton = needShowDetailButton;
    }

    public boolean isNeedShowButton() {
        return needShowButton;
    }

    public void setNeedShowButton(boolean needShowButton) {
        this.needShowButton = needShowButton;
    }

    public boolean isNeedUpdate() {
        return needUpdate;
    }

    public void setNeedUpdate(boolean needUpdate) {
        this.needUpdate = needUpdate;
    }

    @Override
    public int getItemType() {
        // Reads the same field as getType, so changing the type after the item is in the adapter's
        // data changes the view type it reports.
        return type;
    }
}
