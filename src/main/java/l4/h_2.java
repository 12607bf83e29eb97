package l4;

public interface h_2 {
   /**
    * Receives one value per call along with the continuation to resume.
    */
   Object g(Object value, R3.d_2 continuation);
}
