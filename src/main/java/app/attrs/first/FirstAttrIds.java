/*
 * Four consecutive int constants; as static final literals they compile inline into every class
 * that reads them.
 */
package app.attrs.first;

public final class FirstAttrIds {
  public static final int attrOne = 2130772011;

  public static final int attrTwo = 2130772012;

  public static final int attrThree = 2130772013;

  public static final int attrFour = 2130772014;
}
