/*
 * Four more consecutive int constants, also inlined as compile-time values wherever they are read.
 */
package app.attrs.first;

public final class SecondAttrIds {
  public static final int attrOne = 2130837537;

  public static final int attrTwo = 2130837538;

  public static final int attrThree = 2130837539;

  public static final int attrFour = 2130837540;
}
