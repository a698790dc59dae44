/*
 * Holds Android attribute IDs under prefix 0x7f01 that name styleable attributes rather than
 * holding values. Code for a custom view reads each attribute's value from layout XML or a theme
 * through obtainStyledAttributes and TypedArray getters. The 52 entry indices run from 0x00 to
 * 0x33, but the fields are not listed in index order.
 */
package com.zentaria.iportal_pz_android;

/**
 * Each field is a constant variable, so javac copies its value into any class that reads it; a
 * changed value reaches those callers only after they are recompiled.
 */
public final class R$attr {
    public static final int activeColor = 0x7f01000e;
    public static final int activeRadius = 0x7f010016;
    public static final int activeType = 0x7f010014;
    /**
     * aspect holds the lowest index, 0x7f010000, which is entry 0, yet it is declared after
     * activeType; declaration order here does not follow index order.
     */
    public static final int aspect = 0x7f010000;
    public static final int arrowGreenUp = 0x7f010007;
    public static final int arrowRedUp = 0x7f010008;
    public static final int btnNormal = 0x7f010002;
    public static final int btnTouched = 0x7f010003;
    public static final int centered = 0x7f010011;
    public static final int childHeight = 0x7f01000c;
    public static final int childWidth = 0x7f01000b;
    public static final int circleGreen = 0x7f010005;
    public static final int circleNormal = 0x7f010004;
    public static final int circleRed = 0x7f010006;
    public static final int circleSeparation = 0x7f010015;
    public static final int clipPadding = 0x7f010026;
    public static final int fadeDelay = 0x7f010032;
    public static final int fadeLength = 0x7f010033;
    public static final int fadeOut = 0x7f010012;
    public static final int fades = 0x7f010031;
    public static final int fillColor = 0x7f010020;
    public static final int footerColor = 0x7f010027;
    public static final int footerIndicatorHeight = 0x7f01002a;
    public static final int footerIndicatorStyle = 0x7f010029;
    public static final int footerIndicatorUnderlinePadding = 0x7f01002b;
    public static final int footerLineHeight = 0x7f010028;
    public static final int footerPadding = 0x7f01002c;
    public static final int gapWidth = 0x7f010025;
    public static final int inactiveColor = 0x7f01000f;
    public static final int inactiveType = 0x7f010013;
    public static final int labelerClass = 0x7f010009;
    public static final int labelerFormat = 0x7f01000a;
    public static final int line = 0x7f010001;
    public static final int linePosition = 0x7f01002d;
    public static final int lineWidth = 0x7f010024;
    public static final int pageColor = 0x7f010021;
    public static final int radius = 0x7f010010;
    public static final int selectedBold = 0x7f01002e;
    public static final int selectedColor = 0x7f01001d;
    public static final int sidebuffer = 0x7f01000d;
    public static final int snap = 0x7f010022;
    public static final int strokeColor = 0x7f010023;
    public static final int strokeWidth = 0x7f01001e;
    public static final int titlePadding = 0x7f01002f;
    public static final int topPadding = 0x7f010030;
    public static final int unselectedColor = 0x7f01001f;
    /**
     * IDs such as 0x7f010017 can be passed as the defStyleAttr argument of obtainStyledAttributes,
     * where the theme's value for that attribute selects a default style; the six vpi entries take
     * consecutive indices 0x17 to 0x1c.
     */
    public static final int vpiCirclePageIndicatorStyle = 0x7f010017;
    public static final int vpiIconPageIndicatorStyle = 0x7f010018;
    public static final int vpiLinePageIndicatorStyle = 0x7f010019;
    public static final int vpiTabPageIndicatorStyle = 0x7f01001b;
    public static final int vpiTitlePageIndicatorStyle = 0x7f01001a;
    /**
     * This ID decodes to package 0x7f, type 0x01, entry 0x1c = 28; the highest index in the file
     * is fadeLength at 0x33 = 51, giving 52 entries counted from 0.
     */
    public static final int vpiUnderlinePageIndicatorStyle = 0x7f01001c;
}
