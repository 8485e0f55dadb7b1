/*
 * Declares an empty class with no fields or methods, so an instance carries no data.
 */
package com.lorbenia.mqds.http.message.category;

public class CategoryResponse{
}
