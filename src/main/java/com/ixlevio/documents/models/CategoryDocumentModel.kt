package com.ixlevio.documents.models

/**
 * Model representing a category.
 *
 * @property categoryName Name of the category.
 * @property categoryIcon Icon of the category.
 * @property entityType Type of the entity associated with the category.
 */
data class CategoryDocumentModel(
    val categoryName: String,
    val categoryIcon: Int,
    val entityType: String
)
