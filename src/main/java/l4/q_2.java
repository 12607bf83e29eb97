package l4;

public final class q_2 extends T3.c_2 {
   public Object B;
   public h_2 C;
   public Object y;
   public int z;
   public final b1.n_2 A;

   public q_2(b1.n_2 owner, R3.d_2 completion) {
      super(completion);
      A = owner;
   }

   @Override
   public final Object i(Object result) {
      // The result goes into y and z's top bit is set before re-entering A.g.
      y = result;
      z |= Integer.MIN_VALUE;
      return A.g(null, this);
   }
}
