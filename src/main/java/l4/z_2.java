package l4;

import i4.Q_2;

public final class z_2 extends T3.c_2 {
   public B_2 A;
   public Q_2 B;
   public Object C;
   public Object D;
   public int F;
   public A_2 y;
   public h_2 z;
   public final A_2 E;

   public z_2(A_2 owner, R3.d_2 completion) {
      super(completion);
      E = owner;
   }

   @Override
   public final Object i(Object result) {
      D = result;
      F |= Integer.MIN_VALUE;
      // The return value of E.a is dropped, so i() always answers COROUTINE_SUSPENDED after
      // storing the result in D.
      E.a(null, this);
      return S3.a_2.COROUTINE_SUSPENDED;
   }
}
