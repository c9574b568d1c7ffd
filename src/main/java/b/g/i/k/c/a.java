/*
 * Holds two byte arrays, a and b, in final fields set by the constructor.
 */
package b.g.i.k.c;

public final class a {
   public final byte[] a;
   public final byte[] b;

   public a(byte[] first, byte[] second) {
      this.a = first;
      this.b = second;
   }
}
