package l4;

public final class n_2 extends T3.c_2 {
   public o_2 B;
   public h_2 C;
   public Throwable D;
   public long E;
   public Object y;
   public int z;
   public final o_2 A;

   public n_2(o_2 owner, T3.c_2 completion) {
      super(completion);
      A = owner;
   }

   @Override
   public final Object i(Object result) {
      // The result goes into y and z's top bit is set before re-entering A.a.
      y = result;
      z |= Integer.MIN_VALUE;
      return A.a(null, this);
   }
}
