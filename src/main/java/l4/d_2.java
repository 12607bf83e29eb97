package l4;

public final class d_2 extends T3.c_2 {
   public int A;
   public Object y;
   public final e_2 z;

   public d_2(e_2 owner, R3.d_2 completion) {
      super(completion);
      z = owner;
   }

   @Override
   public final Object i(Object result) {
      y = result;
      // The top bit flags resumption, and z.g then reads the result from y.
      A |= Integer.MIN_VALUE;
      return z.g(null, this);
   }
}
