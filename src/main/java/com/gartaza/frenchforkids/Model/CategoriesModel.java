package com.gartaza.frenchforkids.Model;

public class CategoriesModel {
    private int image;
    private String name;
    private String translate;

    public CategoriesModel() {
    }

    public CategoriesModel(int image, String name) {
        this.image = image;
        this.name = name;
    }

    public CategoriesModel(int image, String name, String translate) {
        this(image, name);
        this.translate = translate;
    }

    public int getImage() {
        return image;
    }

    public String getName() {
        return name;
    }

    public String getTranslate() {
        return translate;
    }

    // The package name the app is published under; MainActivity closes when it runs under another
    public String Modal() {
        return "com.gartaza.frenchforkids";
    }
}
