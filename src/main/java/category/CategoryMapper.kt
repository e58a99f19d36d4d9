package category

/** The same mapper as app.category.CategoryMapper under the name RelabelFileActivity imports. */
typealias CategoryMapper = app.category.CategoryMapper
