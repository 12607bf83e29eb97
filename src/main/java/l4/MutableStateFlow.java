package l4;

/**
 * Both collectable through Flow.collect and able to accept values through FlowCollector.emit.
 */
public interface MutableStateFlow extends StateFlow, Flow, FlowCollector {
}
