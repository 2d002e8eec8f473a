package com.velbevo.meipinxiu.beans;

/**
 * A step of the report progress view: its name and status.
 */
public class ReportBean {
    private String name;
    private int status;

    public ReportBean(String name, int status) {
        this.name = name;
        this.status = status;
    }

    public String getName() {
        return name;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
