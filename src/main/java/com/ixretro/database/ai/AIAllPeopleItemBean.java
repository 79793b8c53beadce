/*
 * Holds one person of the people list for display, with a selection flag and an ordering by count.
 * The getters and setters only pass values through.
 */
package com.ixretro.database.ai;

/**
 * 人物库列表项. initial (the first letter of the label) and checked are set by the screens. People
 * compare by how often they were seen (count).
 */
public class AIAllPeopleItemBean implements Comparable<AIAllPeopleItemBean> {

    private String lid;
    private String label;
    private String cover;
    private int count;
    private int push;
    private int status;
    private String initial;
    /**
     * Public, unlike the other fields, so it can be set directly as well as through setChecked.
     */
    public boolean checked;

    public String getLid() {
        return lid;
    }

    public void setLid(String lid) {
        this.lid = lid;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getPush() {
        return push;
    }

    public void setPush(int push) {
        this.push = push;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getInitial() {
        return initial;
    }

    public void setInitial(String initial) {
        this.initial = initial;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    @Override
    public int compareTo(AIAllPeopleItemBean other) {
        // Orders by count ascending, so a count of 3 sorts before 7. Integer.compare avoids the
        // overflow that subtracting the counts could cause. Equal counts compare as 0, so a stable
        // sort keeps their given order.
        return Integer.compare(count, other.count);
    }
}
