/*
 * Tracks the state of a pair of input boxes: a focus flag and the current text for each. The
 * constructor starts both boxes unfocused with empty text, so getters return "" rather than null
 * until a setter stores something else. The setters store their values as given, and toString
 * prints all four fields.
 */
package com.dalmevio.rentcustomer.entity;

public class CoolEditTextEntity {

    /**
     * 第一个输入框是否获取焦点
     */
    private boolean firstFocus;

    /**
     * 第二个输入框是否获取焦点
     */
    private boolean secondFocus;

    /**
     * 第一个输入框的内容
     */
    private String firstInputText;

    /**
     * 第二个输入框的内容
     */
    private String secondInputText;

    /**
     * Starts with empty strings rather than null, so callers can use the text before anything has
     * been typed.
     */
    public CoolEditTextEntity() {
        this.firstFocus = false;
        this.secondFocus = false;
        this.firstInputText = "";
        this.secondInputText = "";

    }

    /**
     * 第一个输入框的内容
     */
    public String getFirstInputText() {
        return firstInputText;

    }

    /**
     * 第二个输入框的内容
     */
    public String getSecondInputText() {
        return secondInputText;
    }

    /**
     * 第一个输入框是否获取焦点
     */
    public boolean isFirstFocus() {
        return firstFocus;
    }

    /**
     * 第二个输入框是否获取焦点
     */
    public boolean isSecondFocus() {
        return secondFocus;
    }

    /**
     * 设置第一个输入框是否获取焦点
     */
    public void setFirstFocus(boolean one) {
        this.firstFocus = one;
    }

    /**
     * 设置第一个输入框的内容
     */
    public void setFirstInputText(String inputText) {
        // Accepts null, which replaces the empty-string default.
        this.firstInputText = inputText;
    }

    /**
     * 设置第二个输入框是否获取焦点
     */
    public void setSecondFocus(boolean two) {
        this.secondFocus = two;
    }

    /**
     * 设置第二个输入框的内容
     */
    public void setSecondInputText(String secondText) {
        // Like setFirstInputText, this stores null as given.
        this.secondInputText = secondText;
    }

    @Override
    public String toString() {
        // The texts are wrapped in single quotes. For example, firstInputText 'abc' appears as
        // firstInputText='abc', and a null text prints as 'null'.
        return "CoolEditTextEntity{" +
                "firstFocus=" + firstFocus +
                ", secondFocus=" + secondFocus +
                ", firstInputText='" + firstInputText + '\'' +
                ", secondInputText='" + secondInputText + '\'' +
                '}';
    }
}
