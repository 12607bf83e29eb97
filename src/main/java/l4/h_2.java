package l4;

import kotlin.coroutines.Continuation;

public interface h_2 {
   /**
    * Receives one value per call along with the continuation to resume.
    */
   Object g(Object value, Continuation continuation);
}
