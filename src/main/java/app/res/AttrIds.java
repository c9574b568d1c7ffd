/*
 * Holds two fixed int arrays, built once in the static initializer: themeAttrs with 18 consecutive
 * values and layoutAttrs with four. Only the array references are final, so the entries themselves
 * can still be written.
 */
package app.res;

public final class AttrIds {
   public static final int[] themeAttrs;
   public static final int[] layoutAttrs;
   static {
      themeAttrs = new int[]{
              2130968876,
              2130968877,
              2130968878,
              2130968879,
              2130968880,
              2130968881,
              2130968882,
              2130968883,
              2130968884,
              2130968885,
              2130968886,
              2130968887,
              2130968888,
              2130968889,
              2130968890,
              2130968891,
              2130968892,
              2130968893
      };
      layoutAttrs = new int[]{
              2130968936,
              2130969234,
              2130969401,
              2130969402
      };
   }
}
