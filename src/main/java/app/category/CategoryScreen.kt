package app.category

/** The label list holder CategoryManager, under the name its log tag is taken from. */
typealias CategoryScreen = CategoryManager
