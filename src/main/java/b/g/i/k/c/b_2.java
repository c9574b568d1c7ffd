/*
 * Byte grid stored row-major as a[y][x], with width b and height c; method a reads a cell, method
 * b writes a byte, and method c writes 1 or 0 from a flag. toString prints one line per row,
 * showing each cell as " 0", " 1" or two spaces for any other value. For example, a 2x1 grid with
 * cells 1 and 5 gives " 1  " and a newline.
 */
package b.g.i.k.c;

public final class b_2 {
   public final byte[][] a;
   public final int b;
   public final int c;

   public b_2(int width, int height) {
      this.a = new byte[height][width];
      this.b = width;
      this.c = height;
   }
   public byte a(int x, int y) {
      return this.a[y][x];
   }
   public void b(int x, int y, int value) {
      this.a[y][x] = (byte)value;
   }
   public void c(int x, int y, boolean flag) {
      this.a[y][x] = flag?(byte)1:(byte)0;
   }

   public String toString() {
      StringBuilder result = new StringBuilder(this.b * 2 * this.c + 2);
      for (int y = 0; y < this.c; ++y) {
         byte[] cellY = this.a[y];
         for (int x = 0; x < this.b; ++x) {
            byte cellX=cellY[x];
            switch(cellX) {
               case 0:result.append(" 0");break;
               case 1:result.append(" 1");break;
               default:result.append("  ");
            }
         }
         result.append('\n');
      }
      return result.toString();
   }
}
