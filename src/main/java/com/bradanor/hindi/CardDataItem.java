package com.bradanor.hindi;

/**
 * One card of a card stack: its category, message and 1-based card number.
 */
public class CardDataItem {
    public String content;
    public String description;
    public int imageNum;
}
