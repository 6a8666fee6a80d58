/*
 * Summarises one album on the device: its category, name, the path of its first image, how many
 * images it holds, and whether it is selected. It is a plain holder with no logic, and unlike most
 * entities here it is not Serializable.
 */
package com.dalmevio.rentcustomer.entity;

/**
 * 获取本机相册信息
 */
public class CategoryImageEntity {

    private String category;
    private String name;
    /**
     * A path string only; nothing here checks that the file exists.
     */
    private String firstImagePath;
    private int imageCount;
    /**
     * Starts false and changes only through setSelected.
     */
    private boolean selected;
    
    public String getCategory() {
        return category;
    }
    
    public String getFirstImagePath() {
        return firstImagePath;
    }
    
    public int getImageCount() {
        return imageCount;
    }
    
    public String getName() {
        return name;
    }
    
    public boolean isSelected() {
        return selected;
    }
    
    public void setCategory(String category) {
        this.category = category;
    }
    
    public void setFirstImagePath(String firstImagePath) {
        this.firstImagePath = firstImagePath;
    }
    
    public void setImageCount(int imageCount) {
        this.imageCount = imageCount;
    }
    
    public void setName(String name) {
        this.name = name;
    }
    
    public void setSelected(boolean selected) {
        this.selected = selected;
    }
    
}
