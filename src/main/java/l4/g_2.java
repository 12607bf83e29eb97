package l4;

public interface g_2 {
   /**
    * Every implementation receives an h_2 collector plus the continuation to resume.
    */
   Object a(h_2 collector, R3.d_2 continuation);
}
