package l4;

import kotlin.coroutines.Continuation;

public interface Flow {
   /**
    * Every implementation receives a FlowCollector plus the continuation to resume.
    */
   Object collect(FlowCollector collector, Continuation continuation);
}
