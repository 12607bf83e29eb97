// Stand-in for kotlinx-coroutines' SafeCollector (kotlinx.coroutines.flow.internal): a field type only.
package m4;

public class t_2 {
}
