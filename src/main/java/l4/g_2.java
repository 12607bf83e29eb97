package l4;

import kotlin.coroutines.Continuation;

public interface g_2 {
   /**
    * Every implementation receives an h_2 collector plus the continuation to resume.
    */
   Object a(h_2 collector, Continuation continuation);
}
