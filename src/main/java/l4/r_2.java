package l4;

/**
 * Both collectable through Flow.collect and able to accept values through FlowCollector.emit.
 */
public interface r_2 extends y_2, Flow, FlowCollector {
}
