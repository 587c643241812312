package com.entity;

/**
 * A message category. CategoryActivity only declares lists of it.
 */
public class CategoryEntity {
}
